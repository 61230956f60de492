package com.quavanor.apistub;

/** The wallet paths of the API (filled by the issue that brings those screens). */
class WalletApi {
	static void register(ApiServer server) {
	}
}
