package com.quavanor.apistub;

/** The rank paths of the API (filled by the issue that brings those screens). */
class RankApi {
	static void register(ApiServer server) {
	}
}
