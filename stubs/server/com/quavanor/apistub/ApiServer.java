package com.quavanor.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONAware;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's HTTP API, which cannot be had here. A small server on 127.0.0.1 that
 * checks each request's signature and session, keeps its state in memory (seeded from
 * stubs/server/seed.json) and answers in the envelope the app's JsonResponseHandler reads:
 * {"status": 200|400|401, "session": "...", "data": ...}. Each area of the API registers its
 * paths from its own class.
 */
public class ApiServer {
	/** The app key and secret this server accepts (the app's AppConfig carries the same pair). */
	static final String APP_KEY = "freedom-android";
	static final String APP_SECRET = "b6a1f3e0c9d24e57";

	/** One API path: computes the reply's data from the state and the call, or throws Refused. */
	public interface Route {
		Object handle(Call call) throws Refused;
	}

	/** A refused request: status 400 with the message in data, or 401 for a missing session. */
	public static class Refused extends Exception {
		final int status;

		public Refused(String message) {
			this(400, message);
		}

		Refused(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	/** One request: its parameters (query and body), uploaded files and session. */
	public class Call {
		public final String path;
		public final Map<String, String> params;
		public final Map<String, byte[]> files;
		final String session;

		Call(String path, Map<String, String> params, Map<String, byte[]> files) {
			this.path = path;
			this.params = params;
			this.files = files;
			this.session = params.get("session");
		}

		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int intParam(String name, int defaultValue) {
			try {
				return Integer.parseInt(param(name).trim());
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}

		/** One page of the items: its number (from 1) and size come from these parameters. */
		public <T> List<T> page(List<T> items, String pageName, String sizeName, int defaultSize) {
			int size = intParam(sizeName, defaultSize);
			int from = Math.max(0, Math.min(items.size(), (intParam(pageName, 1) - 1) * size));
			return items.subList(from, Math.min(items.size(), from + size));
		}

		/** The logged-in user of this call; 401 when the session is missing or unknown. */
		public JSONObject user() throws Refused {
			String userId = session == null ? null : sessions.get(session);
			if (userId == null) {
				throw new Refused(401, "unauthorized");
			}
			return state.user(userId);
		}
	}

	public final State state;
	/** session token -> user id */
	final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	/** every request the server answered, in order: path and parameters */
	public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final HttpServer http;

	public ApiServer(int port) throws IOException {
		state = new State(new File("stubs/server/seed.json"));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		AccountApi.register(this);
		PropertyApi.register(this);
		PropertyDetailApi.register(this);
		CustomerApi.register(this);
		SquareApi.register(this);
		MicroShopApi.register(this);
		WalletApi.register(this);
		AgencyApi.register(this);
		FriendApi.register(this);
		SignInApi.register(this);
		RankApi.register(this);
		MessageApi.register(this);
	}

	public void route(String path, Route route) {
		routes.put(path, route);
	}

	public ApiServer start() {
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	/** The base URL the app is pointed at, e.g. http://127.0.0.1:41234 */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** Opens a session for a user, as a login does; returns its token. */
	public String openSession(String userId) {
		String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + userId;
		sessions.put(token, userId);
		return token;
	}

	/** The last request to a path, or null. */
	public Map<String, String> lastRequest(String path) {
		synchronized (requests) {
			for (int i = requests.size() - 1; i >= 0; i--) {
				if (path.equals(requests.get(i).get("path"))) {
					return requests.get(i);
				}
			}
		}
		return null;
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = new HashMap<String, String>();
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		parseQuery(exchange.getRequestURI().getRawQuery(), params);
		byte[] body = readAll(exchange.getRequestBody());
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (contentType.startsWith("multipart/form-data")) {
			Multipart.parse(body, contentType, params, files);
		} else {
			parseQuery(new String(body, StandardCharsets.UTF_8), params);
		}
		if (path.startsWith("/files/")) {
			byte[] file = state.files.get(path.substring("/files/".length()));
			reply(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
			return;
		}
		Map<String, String> record = new HashMap<String, String>(params);
		record.put("path", path);
		requests.add(record);
		Call call = new Call(path, params, files);
		JSONObject envelope = new JSONObject(true);
		try {
			Route route = routes.get(path);
			if (route == null) {
				reply(exchange, 404, ("no such path " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
				return;
			}
			checkSignature(params);
			Object data;
			synchronized (state) {
				data = route.handle(call);
			}
			envelope.put("status", 200);
			envelope.put("session", call.session == null ? "" : call.session);
			if (data instanceof Session) {
				envelope.put("session", ((Session) data).token);
				data = ((Session) data).data;
			}
			// a null answer is sent as "data": null
			envelope.put("data", data != null ? data : (JSONAware) () -> "null");
		} catch (Refused refused) {
			envelope.put("status", refused.status);
			envelope.put("session", "");
			envelope.put("data", refused.getMessage());
		} catch (RuntimeException e) {
			e.printStackTrace();
			envelope.put("status", 500);
			envelope.put("session", "");
			envelope.put("data", String.valueOf(e));
		}
		String json = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect);
		reply(exchange, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
	}

	/** A reply that also opens a session (login, registration). */
	static class Session {
		final String token;
		final Object data;

		Session(String token, Object data) {
			this.token = token;
			this.data = data;
		}
	}

	/** signature = SHA-1 of timestamp, app key and secret sorted as strings and joined. */
	private static void checkSignature(Map<String, String> params) throws Refused {
		String timestamp = params.get("timestamp");
		if (!APP_KEY.equals(params.get("appkey")) || timestamp == null || !timestamp.matches("\\d+")) {
			throw new Refused("签名错误");
		}
		List<String> parts = new ArrayList<String>();
		parts.add(timestamp);
		parts.add(APP_KEY);
		parts.add(APP_SECRET);
		Collections.sort(parts);
		if (!sha1(String.join("", parts)).equals(params.get("signature"))) {
			throw new Refused("签名错误");
		}
	}

	static String sha1(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void parseQuery(String query, Map<String, String> params) throws IOException {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void reply(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
