/*
 * Listens on loopback only; port 0 takes a free port, which port() reports. Counts live in memory,
 * keyed gameId/channelId.
 */
package statistics;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the install statistics server that StatisticsUtils posts to: takes the form POST to
 * /activateCountAction!addActivateCount.action, counts activations per game and channel, prints each
 * one with its device id and answers with the count.
 */
public class StatisticsServer {
	private final Map<String, Integer> counts = new HashMap<String, Integer>();
	private final HttpServer server;

	public StatisticsServer(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/activateCountAction!addActivateCount.action", exchange -> {
			int status = 405;
			String answer = "POST only";
			if ("POST".equals(exchange.getRequestMethod())) {
				Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
				String gameId = form.get("gameId"), channelId = form.get("channelId");
				if (gameId == null || channelId == null) {
					status = 400;
					answer = "gameId and channelId needed";
				} else {
					status = 200;
					answer = String.valueOf(add(gameId, channelId));
					System.out.println("StatisticsServer: activation game " + gameId + " channel " + channelId
							+ " device " + form.get("deviceId") + ", count " + answer);
				}
			}
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(status, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public synchronized int count(String gameId, String channelId) {
		Integer count = counts.get(gameId + "/" + channelId);
		return count == null ? 0 : count;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized int add(String gameId, String channelId) {
		int count = count(gameId, channelId) + 1;
		counts.put(gameId + "/" + channelId, count);
		return count;
	}

	private static Map<String, String> parse(String body) throws java.io.IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			// Pairs lacking '=' or a name are skipped; a repeated name keeps its last value.
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return form;
	}
}
