package com.quavanor.apistub;

/** The square paths of the API (filled by the issue that brings those screens). */
class SquareApi {
	static void register(ApiServer server) {
	}
}
