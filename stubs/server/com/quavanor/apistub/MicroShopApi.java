package com.quavanor.apistub;

/** The microshop paths of the API (filled by the issue that brings those screens). */
class MicroShopApi {
	static void register(ApiServer server) {
	}
}
