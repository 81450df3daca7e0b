package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server: a small HTTP server on 127.0.0.1 that answers the interface
 * codes (the last part of each Constant.Url_* address) from records it keeps in memory, seeded
 * from the JSON files under seed/. Each area's endpoints are an {@link Api}; the app is pointed at
 * this server through the system property "doctorport.url", read where Constant.Url_TITLE is built.
 */
public class StubServer {

	/** One area's endpoints: registers its codes and seeds its records. */
	public interface Api {
		void register(StubServer server);
	}

	/** Answers one interface code from the posted parameters. */
	public interface Endpoint {
		Object answer(Request request);
	}

	/** A request's path, its parameters (query string and form body) and its uploaded files. */
	public static class Request {
		public final String path;
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();

		Request(String path) {
			this.path = path;
		}

		public String get(String name) {
			return params.get(name);
		}

		public int getInt(String name, int fallback) {
			String value = params.get(name);
			try {
				return value == null ? fallback : Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				return fallback;
			}
		}
	}

	/** The areas' endpoints; each area adds its Api here. */
	static Api[] apis() {
		// PatientApi before AuditApi: PatientApi.register clears PatientApi.relationLists, which AuditApi fills.
		return new Api[] {
				new AccountApi(),
				new TreatmentApi(),
				new MeetingApi(),
				new HomeApi(),
				new NewsApi(),
				new ProfileApi(),
				new ServiceApi(),
				new PatientApi(),
				new AuditApi(),
		};
	}

	private static StubServer instance;

	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	/** Endpoints answering every path under a prefix ("pic/", ...), by prefix. */
	private final Map<String, Endpoint> prefixes = new HashMap<String, Endpoint>();
	/** The requests received per code (path) since the last reset. */
	private final Map<String, Integer> counts = new HashMap<String, Integer>();
	private HttpServer http;
	private int port;

	/** The running server, started on first use; sets "doctorport.url" to its address. */
	public static synchronized StubServer get() {
		if (instance == null) {
			instance = new StubServer();
			instance.start(Integer.getInteger("stubserver.port", 0));
			System.setProperty("doctorport.url", instance.url());
		}
		return instance;
	}

	private StubServer() {
		reset();
	}

	/** Forgets every change and reloads the seed records. */
	public synchronized void reset() {
		endpoints.clear();
		prefixes.clear();
		counts.clear();
		for (Api api : apis()) {
			api.register(this);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + port + "/";
	}

	public void on(String code, Endpoint endpoint) {
		endpoints.put(code, endpoint);
	}

	/**
	 * Answers every path that starts with the prefix (e.g. "pic/") and has no endpoint of its own:
	 * files and pictures served under a path. The endpoint reads the path from the request and
	 * answers null (404) for one it doesn't know.
	 */
	public void onPrefix(String prefix, Endpoint endpoint) {
		prefixes.put(prefix, endpoint);
	}

	/** How many requests for this code (path) came in since the last reset, answered or not. */
	public synchronized int count(String code) {
		Integer count = counts.get(code);
		return count == null ? 0 : count;
	}

	/** A fresh copy of seed/NAME.json, read from the class path. */
	public JSONObject seed(String name) {
		try (InputStream in = StubServer.class.getResourceAsStream("/seed/" + name + ".json")) {
			return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts listening; port 0 picks a free one, which later restarts keep. */
	public synchronized void start(int wanted) {
		try {
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		port = http.getAddress().getPort();
		http.createContext("/", this::handle);
		http.start();
	}

	/** Stops listening, so that requests fail as with the server down. */
	public void stop() {
		HttpServer running;
		// Stopped outside the lock: stop waits for the dispatcher, which may be waiting for it.
		synchronized (this) {
			running = http;
			http = null;
		}
		if (running != null) {
			running.stop(0);
		}
	}

	/** Starts listening again on the same port. */
	public void restart() {
		stop();
		start(port);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
		Request request = new Request(path);
		parseForm(exchange.getRequestURI().getRawQuery(), request);
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			Multipart.parse(body, type, request);
		} else if (body.length > 0) {
			parseForm(new String(body, StandardCharsets.UTF_8), request);
		}
		Object answer;
		synchronized (this) {
			counts.put(path, count(path) + 1);
			Endpoint endpoint = endpoints.get(path);
			for (Map.Entry<String, Endpoint> prefix : prefixes.entrySet()) {
				if (endpoint == null && path.startsWith(prefix.getKey())) {
					endpoint = prefix.getValue();
				}
			}
			answer = endpoint == null ? null : endpoint.answer(request);
		}
		byte[] out;
		int status = 200;
		String contentType = "application/json; charset=utf-8";
		if (answer == null) {
			status = 404;
			out = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
		} else if (answer instanceof byte[]) {
			out = (byte[]) answer;
			contentType = "application/octet-stream";
		} else if (answer instanceof String) {
			out = ((String) answer).getBytes(StandardCharsets.UTF_8);
			contentType = "text/html; charset=utf-8";
		} else {
			out = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static void parseForm(String form, Request request) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			request.params.put(key, value);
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

	/** The reply most endpoints give: {"type":..,"msg":..,"content":..}. */
	public static JSONObject reply(int type, String msg, Object content) {
		JSONObject reply = new JSONObject(true);
		reply.put("type", type);
		reply.put("msg", msg);
		if (content != null) {
			reply.put("content", content);
		}
		return reply;
	}

	/** The first record in a list whose field equals the value, or null. */
	public static JSONObject find(JSONArray records, String field, Object value) {
		for (int i = 0; i < records.size(); i++) {
			JSONObject record = records.getJSONObject(i);
			if (value != null && String.valueOf(value).equals(record.getString(field))) {
				return record;
			}
		}
		return null;
	}

	/** The page of a list from "begin", "pageSize" records long (10 when not sent). */
	public static JSONArray page(JSONArray list, Request request) {
		return page(list, request.getInt("begin", 0), request.getInt("pageSize", 10));
	}

	/** The records of a list from index begin (0 when below), at most size of them. */
	public static JSONArray page(JSONArray list, int begin, int size) {
		JSONArray page = new JSONArray();
		for (int i = Math.max(begin, 0); i < list.size() && page.size() < size; i++) {
			page.add(list.get(i));
		}
		return page;
	}

	/** The current time, "yyyy-MM-dd HH:mm:ss". */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The current time to the millisecond, "yyyy-MM-dd HH:mm:ss.SSS", so that later records sort after earlier ones. */
	public static String nowMillis() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
	}

	/** Text put into an HTML page: &, < and > escaped; null as "". */
	public static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** A picture of one colour, as PNG. */
	public static byte[] png(int width, int height, Color color) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		return png(image);
	}

	/** The image as PNG. */
	public static byte[] png(BufferedImage image) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
