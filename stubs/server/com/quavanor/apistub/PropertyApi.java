package com.quavanor.apistub;

/** The property paths of the API (filled by the issue that brings those screens). */
class PropertyApi {
	static void register(ApiServer server) {
	}
}
