/*
 * Sends every GET and POST through one static AsyncHttpClient, created when the class loads, so
 * all requests share its settings; each response goes to the handler the caller passes in.
 */
package com.velmerio.friendgain.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 共用一个AsyncHttpClient的网络请求
 */
public class HttpUtils {

	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void get(String url, AsyncHttpResponseHandler handler) {
		client.get(url, handler);
	}

	public static void postClient(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(url, params, handler);
	}
}
