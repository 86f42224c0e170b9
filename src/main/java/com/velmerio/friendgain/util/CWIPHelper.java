/*
 * Issues GET and POST requests through HttpUtils and hands each outcome to a caller-supplied
 * CWIPHelpe callback. Both methods log the URL and wrap the callback in an
 * AsyncHttpResponseHandler. They pass flag and openFlag back untouched, so one callback
 * implementation can tell which request a response belongs to. Only successful bodies are logged,
 * and they are decoded with the platform default charset.
 */
package com.velmerio.friendgain.util;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class CWIPHelper {
	/**
	 * Returns at once. Success or failure arrives later through mHelpe, carrying the same flag and
	 * openFlag given here.
	 */
	public static void getHttp(final CWIPHelpe mHelpe, String url,
			final int flag, final int openFlag) {
		LogUtil.logYang("url--" + url);

		HttpUtils.get(url, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				LogUtil.logYang("res---" + new String(responseBody));
				mHelpe.success(statusCode, headers, responseBody, flag,
						openFlag);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// Failures are not logged; the error and whatever body arrived go straight to the
				// callback.
				mHelpe.failure(statusCode, headers, responseBody, error, flag,
						openFlag);
			}
		});
	}

	public static void postHttp(final CWIPHelpe mHelpe, String url,
			RequestParams params, final int flag, final int openFlag) {
		LogUtil.logYang("url--" + url);

		HttpUtils.postClient(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				LogUtil.logYang("res---" + new String(responseBody));

				mHelpe.success(statusCode, headers, responseBody, flag,
						openFlag);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				mHelpe.failure(statusCode, headers, responseBody, error, flag,
						openFlag);

			}

		});
	}

	public static interface CWIPHelpe {
		public void success(int statusCode, Header[] headers,
				byte[] responseBody, int flag, int openFlag);

		public void failure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error, int flag, int openFlag);
	}
}
