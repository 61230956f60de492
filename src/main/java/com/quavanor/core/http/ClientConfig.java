/*
 * Gives the shared client at most five connections, with the library's default timeout, retry
 * count and retry delay.
 */
package com.quavanor.core.http;

import com.loopj.android.http.AsyncHttpClient;

public class ClientConfig {

	public static void configureClient(AsyncHttpClient client) {
		client.setMaxConnections(5);

		client.setTimeout(AsyncHttpClient.DEFAULT_SOCKET_TIMEOUT);

		client.setMaxRetriesAndTimeout(AsyncHttpClient.DEFAULT_MAX_RETRIES, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
	}

}
