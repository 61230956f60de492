package com.quavanor.apistub;

/** The property detail paths of the API (filled by the issue that brings those screens). */
class PropertyDetailApi {
	static void register(ApiServer server) {
	}
}
