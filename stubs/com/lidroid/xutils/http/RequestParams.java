/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): headers and body of a request, written for this app, not
 * the library's code. String fields are kept in order (a name may repeat); a file or stream part
 * replaces an earlier part of the same name. With any file or stream part the body is
 * multipart/form-data, otherwise application/x-www-form-urlencoded; a body entity replaces both.
 * HttpUtils.send takes a copy, so a later change does not touch a request already sent.
 */
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

	final List<String[]> headers = new ArrayList<String[]>();
	final List<String[]> bodyParams = new ArrayList<String[]>();
	/** Values are File or InputStream. */
	final Map<String, Object> fileParams = new LinkedHashMap<String, Object>();
	HttpEntity bodyEntity;

	public void addHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, File file) {
		fileParams.put(name, file);
	}

	/** The stream is read to its end when the request is sent; length is what the caller counted. */
	public void addBodyParameter(String name, InputStream stream, long length) {
		// length is ignored and the stream is read to its end, whereas xUtils uses length as the
		// part's content length.
		fileParams.put(name, stream);
	}

	public void setBodyEntity(HttpEntity bodyEntity) {
		this.bodyEntity = bodyEntity;
		bodyParams.clear();
		fileParams.clear();
	}
}
