/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): one request of HttpUtils, run on its own thread with
 * HttpURLConnection, written for this app, not the library's code. The callback's methods run on the
 * main looper. When the system property zuzu.server is set (a base such as http://127.0.0.1:8765,
 * without a trailing slash), the request goes there, keeping the URL's path and query.
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.HttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpHandler<T> implements Runnable {

	/** Least time between two onLoading calls, but for the last one. */
	private static final long LOADING_RATE = 1000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final HttpMethod method;
	private final String url;
	private final String target;
	private final int connTimeout;
	private final int soTimeout;
	private final RequestCallBack<T> callBack;
	private final boolean hasParams;
	private final List<String[]> headers = new ArrayList<String[]>();
	private final List<String[]> bodyParams = new ArrayList<String[]>();
	private final Map<String, Object> fileParams = new LinkedHashMap<String, Object>();
	private final HttpEntity bodyEntity;
	private volatile boolean cancelled;
	private long lastLoading;

	/**
	 * Takes a copy of params (may be null); target is the file to write the reply to, or null to
	 * hand the reply over as a String.
	 */
	public HttpHandler(HttpMethod method, String url, RequestParams params, String target,
			int connTimeout, int soTimeout, RequestCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.target = target;
		this.connTimeout = connTimeout;
		this.soTimeout = soTimeout;
		this.callBack = callBack;
		hasParams = params != null;
		if (params != null) {
			headers.addAll(params.headers);
			bodyParams.addAll(params.bodyParams);
			fileParams.putAll(params.fileParams);
			bodyEntity = params.bodyEntity;
		} else {
			bodyEntity = null;
		}
	}

	/** Stops the request: no more callbacks are made. */
	public void cancel() {
		// Only sets the flag, so the connection stays open until the next read or the end of the
		// reply, whereas xUtils aborts the request at once.
		cancelled = true;
	}

	@Override
	public void run() {
		post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(requestUrl()).openConnection();
			conn.setConnectTimeout(connTimeout);
			conn.setReadTimeout(soTimeout);
			conn.setRequestMethod(method.name());
			for (String[] header : headers) {
				conn.addRequestProperty(header[0], header[1]);
			}
			if (method == HttpMethod.POST && hasParams && !writeBody(conn)) {
				return;
			}
			final int code = conn.getResponseCode();
			if (code >= 300) {
				final String msg = conn.getResponseMessage();
				post(new Runnable() {
					@Override
					public void run() {
						callBack.onFailure(new HttpException(code, msg), msg);
					}
				});
				return;
			}
			long total = conn.getContentLengthLong();
			InputStream in = conn.getInputStream();
			Object result;
			if (target == null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				if (!copy(in, out, total, false)) {
					return;
				}
				result = new String(out.toByteArray(), StandardCharsets.UTF_8);
			} else {
				File file = new File(target);
				OutputStream out = new FileOutputStream(file);
				try {
					if (!copy(in, out, total, false)) {
						return;
					}
				} finally {
					out.close();
				}
				result = file;
			}
			in.close();
			@SuppressWarnings("unchecked")
			final ResponseInfo<T> info = new ResponseInfo<T>((T) result);
			post(new Runnable() {
				@Override
				public void run() {
					callBack.onSuccess(info);
				}
			});
		} catch (final IOException | URISyntaxException e) {
			post(new Runnable() {
				@Override
				public void run() {
					callBack.onFailure(new HttpException(e), e.getMessage());
				}
			});
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** The URL to connect to: with zuzu.server set, that base plus the URL's path and query. */
	private String requestUrl() throws URISyntaxException {
		URI uri = new URI(url);
		String server = System.getProperty("zuzu.server");
		if (server != null) {
			uri = new URI(server + uri.getRawPath()
					+ (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
		}
		return uri.toASCIIString();
	}

	/** Sends the body; false when cancelled meanwhile. */
	private boolean writeBody(HttpURLConnection conn) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		String contentType;
		if (bodyEntity != null) {
			bodyEntity.writeTo(body);
			contentType = bodyEntity.getContentType() == null ? null : bodyEntity
					.getContentType().getValue();
		} else if (!fileParams.isEmpty()) {
			String boundary = "----xutils" + Long.toHexString(System.nanoTime());
			contentType = "multipart/form-data; boundary=" + boundary;
			for (String[] param : bodyParams) {
				writeAscii(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ param[0] + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n");
				body.write(String.valueOf(param[1]).getBytes(StandardCharsets.UTF_8));
				writeAscii(body, "\r\n");
			}
			for (Map.Entry<String, Object> part : fileParams.entrySet()) {
				Object value = part.getValue();
				String fileName = value instanceof File ? ((File) value).getName() : part.getKey();
				writeAscii(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ part.getKey() + "\"; filename=\"" + fileName
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
				InputStream in = value instanceof File ? new FileInputStream((File) value)
						: (InputStream) value;
				try {
					copy(in, body, -1, null);
				} finally {
					in.close();
				}
				writeAscii(body, "\r\n");
			}
			writeAscii(body, "--" + boundary + "--\r\n");
		} else {
			contentType = "application/x-www-form-urlencoded; charset=UTF-8";
			StringBuilder form = new StringBuilder();
			for (String[] param : bodyParams) {
				if (form.length() > 0) {
					form.append('&');
				}
				// A null value is sent as the bare name.
				form.append(URLEncoder.encode(param[0], "UTF-8"));
				if (param[1] != null) {
					form.append('=').append(URLEncoder.encode(param[1], "UTF-8"));
				}
			}
			writeAscii(body, form.toString());
		}
		byte[] bytes = body.toByteArray();
		conn.setDoOutput(true);
		conn.setFixedLengthStreamingMode(bytes.length);
		if (contentType != null) {
			conn.setRequestProperty("Content-Type", contentType);
		}
		OutputStream out = conn.getOutputStream();
		try {
			return copy(new ByteArrayInputStream(bytes), out, bytes.length, true);
		} finally {
			out.close();
		}
	}

	private static void writeAscii(OutputStream out, String text) throws IOException {
		out.write(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Copies in to out; with isUploading non-null it reports onLoading(total, copied, isUploading).
	 * False when cancelled meanwhile.
	 */
	private boolean copy(InputStream in, OutputStream out, long total, Boolean isUploading)
			throws IOException {
		byte[] buffer = new byte[8192];
		long current = 0;
		int n;
		while ((n = in.read(buffer)) != -1) {
			if (cancelled) {
				return false;
			}
			out.write(buffer, 0, n);
			current += n;
			if (isUploading != null) {
				loading(total, current, isUploading, current == total);
			}
		}
		if (isUploading != null && current != total) {
			loading(total, current, isUploading, true);
		}
		return !cancelled;
	}

	private void loading(final long total, final long current, final boolean isUploading,
			boolean last) {
		long now = System.currentTimeMillis();
		if (last || now - lastLoading >= LOADING_RATE) {
			lastLoading = now;
			post(new Runnable() {
				@Override
				public void run() {
					callBack.onLoading(total, current, isUploading);
				}
			});
		}
	}

	/** Runs the callback step on the main looper unless the request was cancelled by then. */
	private void post(final Runnable step) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					step.run();
				}
			}
		});
	}
}
