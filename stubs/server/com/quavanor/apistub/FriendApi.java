package com.quavanor.apistub;

/** The friend paths of the API (filled by the issue that brings those screens). */
class FriendApi {
	static void register(ApiServer server) {
	}
}
