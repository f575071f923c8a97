/*
 * Lazily builds and caches an OkHttp client with 30-second connect, write and read timeouts,
 * returned to later callers of getClient.
 */
package com.lorvatia.download.service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

	public static OkHttpClient client;

	public static OkHttpClient getClient() {
		if(client == null){
			final OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
			builder.connectTimeout(30, TimeUnit.SECONDS);
			builder.writeTimeout(30, TimeUnit.SECONDS);
			builder.readTimeout(30, TimeUnit.SECONDS);
			client = builder.build();
		}
		return client;
	}
}
