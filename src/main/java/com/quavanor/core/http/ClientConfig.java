package com.quavanor.core.http;

public class ClientConfig {

	public static void configureClient(com.c.a.a.a_2 client) {
		// The values 5, 10000 and 5 with 1500 are passed straight to the client.
		client.a(5);

		client.b(10000);

		client.a(5, 1500);
	}

}
