// Stand-in for the WeChat demo's HTTP helper: posts the text to the URL and returns the answer's
// bytes, or null when the call fails.
package net.sourceforge.simcpux;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {
	public static byte[] httpPost(String url, String entity) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml");
			try (OutputStream out = con.getOutputStream()) {
				out.write(entity.getBytes("ISO8859-1"));
			}
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = con.getInputStream()) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) != -1;) {
					bytes.write(buf, 0, n);
				}
				return bytes.toByteArray();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
