package com.quavanor.core.http;

public class ClientConfig {

	public static void configureClient(com.loopj.android.http.AsyncHttpClient client) {
		// The values 5, 10000 and 5 with 1500 are passed straight to the client.
		client.setMaxConnections(5);

		client.setTimeout(10000);

		client.setMaxRetriesAndTimeout(5, 1500);
	}

}
