package com.quavanor.apistub;

/** The signin paths of the API (filled by the issue that brings those screens). */
class SignInApi {
	static void register(ApiServer server) {
	}
}
