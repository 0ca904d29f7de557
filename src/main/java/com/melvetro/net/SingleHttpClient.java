package com.melvetro.net;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * The one HttpClient all WebTasks share; its pooled connection manager makes it safe across
 * threads.
 */
@SuppressWarnings("deprecation")
public class SingleHttpClient {

	private static HttpClient httpClient = null;

	/**
	 * Synchronized so that two threads making the first call at the same time cannot each build
	 * their own client.
	 */
	public static synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			httpClient = new DefaultHttpClient(new PoolingClientConnectionManager());
		}
		return httpClient;
	}
}
