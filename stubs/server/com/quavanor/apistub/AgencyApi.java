package com.quavanor.apistub;

/** The agency paths of the API (filled by the issue that brings those screens). */
class AgencyApi {
	static void register(ApiServer server) {
	}
}
