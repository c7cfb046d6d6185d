/*
 * Performs every HTTP exchange over HttpURLConnection: get and post both lead into request.
 * request escapes the URL, sets 15-second connect and read timeouts and writes the form body for a
 * POST. It returns a 2xx answer's body as UTF-8 text. Any other status throws HttpStatusException
 * carrying the error body, which HttpGetNetData maps to FAIL.
 */
package com.campus.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/** The one GET and the one POST of the app; every request runs through them. */
public class HttpGetJson {
	private static final int TIMEOUT = 15000;

	/** The server answered, but with an error status. */
	public static class HttpStatusException extends IOException {
		public final String body;

		public HttpStatusException(int code, String body) {
			super("HTTP " + code);
			this.body = body;
		}
	}

	public String getJson2(String strUrl, Context context) throws IOException {
		return get(strUrl);
	}

	public static String get(String strUrl) throws IOException {
		return request(strUrl, null);
	}

	/** POSTs the pairs form-encoded in UTF-8. */
	public static String post(String strUrl, List<NameValuePair> list)
			throws IOException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : list) {
			if (form.length() > 0) {
				form.append('&');
			}
			// URLEncoder turns spaces into + and escapes JSON punctuation; for example, {"k":1}
			// becomes %7B%22k%22%3A1%7D.
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		return request(strUrl, form.toString());
	}

	private static String request(String strUrl, String form) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(escape(strUrl))
				.openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (form != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			// Integer division keeps only the hundreds digit, so 200 to 299 pass, while 404 gives
			// 4 and throws.
			if (code / 100 != 2) {
				throw new HttpStatusException(code, read(conn.getErrorStream()));
			}
			return read(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	private static String read(InputStream in) throws IOException {
		// getErrorStream may return null, for example when the error answer has no body; that
		// reads as "".
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toString("UTF-8");
	}

	/** %-escapes what a URL can't carry raw; existing %-escapes stay as they are. */
	static String escape(String strUrl) throws IOException {
		StringBuilder builder = new StringBuilder();
		for (byte b : strUrl.getBytes("UTF-8")) {
			// The mask keeps non-ASCII UTF-8 bytes in 128 to 255 rather than negative, so they
			// fall to the escape branch; for example, é (C3 A9) becomes %C3%A9.
			int c = b & 0xff;
			if (c > ' ' && c < 0x7f && "{}\"<>\\^`|#[]".indexOf(c) < 0) {
				builder.append((char) c);
			} else {
				builder.append(String.format("%%%02X", c));
			}
		}
		return builder.toString();
	}
}
