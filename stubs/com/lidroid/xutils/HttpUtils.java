/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): sends requests on background threads and calls the
 * callback on the main looper, written for this app, not the library's code. No reply is cached, so
 * configCurrentHttpCacheExpiry has nothing to set.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;

public class HttpUtils {

	/** Connect timeout, ms. */
	private int timeout = 15 * 1000;
	/** Read timeout, ms. */
	private int soTimeout = 15 * 1000;

	public HttpUtils() {
	}

	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void configSoTimeout(int soTimeout) {
		this.soTimeout = soTimeout;
	}

	/** Replies are never cached here; the app always sets 0 (no caching) where it sets anything. */
	public void configCurrentHttpCacheExpiry(long currRequestExpiry) {
	}

	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		return send(method, url, null, callBack);
	}

	/** The reply body comes to callBack.onSuccess as a UTF-8 String. */
	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		return start(new HttpHandler<T>(method, url, params, null, timeout, soTimeout, callBack));
	}

	/** GETs url into the file target; callBack.onSuccess gets that File. */
	public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
		return start(new HttpHandler<File>(HttpMethod.GET, url, null, target, timeout, soTimeout,
				callBack));
	}

	/**
	 * One new daemon thread per request and no retries; xUtils instead queues requests on a shared
	 * three-thread pool and retries a failed request up to three times.
	 */
	private static <T> HttpHandler<T> start(HttpHandler<T> handler) {
		Thread thread = new Thread(handler, "HttpUtils");
		thread.setDaemon(true);
		thread.start();
		return handler;
	}
}
