/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): the request methods the app names, written for this app,
 * not the library's code.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

	/** The HTTP methods the app sends with; the name is the request method. */
	public enum HttpMethod {
		/**
		 * Only GET and POST exist here; the library's HttpMethod also has PUT, DELETE, HEAD and
		 * others.
		 */
		GET, POST
	}
}
