package com.quavanor.apistub;

/** The customer paths of the API (filled by the issue that brings those screens). */
class CustomerApi {
	static void register(ApiServer server) {
	}
}
