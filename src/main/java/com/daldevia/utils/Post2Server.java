/*
 * Sends one blocking form POST and reports the outcome only through the log, so callers never
 * learn whether it worked. Post joins the pairs into a UTF-8 form body in list order and writes
 * it. It then reads the whole reply from the success or error stream and logs the status code and
 * text under the caller's tag. The calling thread waits up to 10 s to connect and up to 10 s for
 * each read.
 */
package com.daldevia.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class Post2Server {

	/**
	 * Posts params form-encoded to url and logs the answer, or the failure, under tag; never throws.
	 */
	public static void Post(String url, List<NameValuePair> params, String tag) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair pair : params) {
				if (body.length() > 0)
					body.append('&');
				// A null value is sent as empty; for example, (gameId, 100029) and (channelId,
				// null) give gameId=100029&channelId=.
				body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			// Codes of 400 and above come on the error stream, which can be null; the null check
			// then logs an empty answer.
			InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) != -1;)
					answer.write(buffer, 0, n);
				in.close();
			}
			Log.d(tag, "Post " + url + " -> " + code + " " + answer.toString("UTF-8"));
		} catch (Exception e) {
			Log.e(tag, "Post " + url + " failed: " + e);
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
