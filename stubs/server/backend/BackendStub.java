// Stand-in for the app's backend server (it cannot be had): an HTTP server on loopback that answers
// each route from a JSON file that the run supplies (<fixture dir>/<route>.json, e.g.
// api/Index/getcity.json), or from a plain file that the run supplies at the path itself (e.g.
// Uploads/ic_launcher.png, with the type its name gives), and records the path and parameters of
// every request it gets. A route with no file answers 404. One server runs per JVM; start() points
// lovegolf.base.url at it, and the download host and the pay providers' hosts too
// (lovegolf.download.url, lovegolf.wxpay.url, lovegolf.unionpay.url), whose routes
// (appdownload/app.apk, pay/unifiedorder, sim/getacptn) it answers from files the same way.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendStub {
	/** One request as the server got it. */
	public static class Request {
		public final String path;
		public final Map<String, String> params;

		Request(String path, Map<String, String> params) {
			this.path = path;
			this.params = params;
		}

		@Override
		public String toString() {
			return path + " " + params;
		}
	}

	private static HttpServer server;
	private static volatile Path fixtures;
	private static final List<Request> requests = new ArrayList<Request>();

	/** Starts the server once, answers from the given folder from now on and forgets earlier requests. */
	public static synchronized String start(Path fixtureDir) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", BackendStub::handle);
			server.start();
			System.setProperty("lovegolf.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
			// the update package and the pay providers' servers (WeChat's unified order, the UnionPay
			// test server) are answered here too
			for (String host : new String[] {"lovegolf.download.url", "lovegolf.wxpay.url", "lovegolf.unionpay.url"}) {
				System.setProperty(host, System.getProperty("lovegolf.base.url"));
			}
		}
		fixtures = fixtureDir;
		synchronized (requests) {
			requests.clear();
		}
		return System.getProperty("lovegolf.base.url");
	}

	/** The requests received so far, oldest first. */
	public static List<Request> requests() {
		synchronized (requests) {
			return new ArrayList<Request>(requests);
		}
	}

	/** The latest request to the given path, or null. */
	public static Request last(String path) {
		List<Request> all = requests();
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).path.equals(path)) {
				return all.get(i);
			}
		}
		return null;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = new LinkedHashMap<String, String>();
		decode(exchange.getRequestURI().getRawQuery(), params);
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
			decode(body, params);
		}
		synchronized (requests) {
			requests.add(new Request(path, params));
		}
		Path file = fixtures == null ? null : fixtures.resolve(path.substring(1) + ".json");
		String contentType = "application/json; charset=utf-8";
		if (file != null && !Files.isRegularFile(file) && Files.isRegularFile(fixtures.resolve(path.substring(1)))) {
			// a plain file (a picture, say) that the run supplies at that exact path
			file = fixtures.resolve(path.substring(1));
			String guessed = URLConnection.guessContentTypeFromName(path);
			contentType = guessed == null ? "application/octet-stream" : guessed;
		}
		byte[] out;
		int code;
		if (file != null && Files.isRegularFile(file)) {
			out = Files.readAllBytes(file);
			code = 200;
		} else {
			out = ("no fixture for " + path).getBytes(StandardCharsets.UTF_8);
			code = 404;
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(code, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}

	private static void decode(String text, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}
}
