package com.quavanor.apistub;

/** The message paths of the API (filled by the issue that brings those screens). */
class MessageApi {
	static void register(ApiServer server) {
	}
}
