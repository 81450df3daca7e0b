package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in for the app's server (see {@link StubServer}).
 *
 * More and customer service: feedback (20201), the version check (20301) and the download of the
 * current version's file ("download/" + its name, the address the check answers with). Seeded from
 * seed/home.json.
 */
public class HomeApi implements StubServer.Api {

	/** The current version: versions, content (what is new), file (its name), fileContent. */
	public static JSONObject version;
	/** The feedback received: doctorInfoId, clientType, content, createTime. */
	public static JSONArray feedback;

	private StubServer server;

	@Override
	public void register(StubServer server) {
		this.server = server;
		JSONObject seed = server.seed("home");
		version = seed.getJSONObject("version");
		feedback = seed.getJSONArray("feedback");
		server.on("20201", this::addFeedback);
		server.on("20301", this::checkVersion);
		server.onPrefix("download/", this::file);
	}

	private Object addFeedback(StubServer.Request request) {
		String content = request.get("content");
		if (content == null || content.trim().isEmpty()) {
			return StubServer.reply(-1, "反馈内容不能为空", null);
		}
		if (AccountApi.doctor(request.get("doctorInfoId")) == null) {
			return StubServer.reply(-1, "用户不存在", null);
		}
		JSONObject record = new JSONObject(true);
		record.put("id", feedback.size() + 1);
		record.put("doctorInfoId", request.get("doctorInfoId"));
		record.put("clientType", request.get("clientType"));
		record.put("content", content);
		record.put("createTime", StubServer.now());
		feedback.add(record);
		return StubServer.reply(1, "成功", null);
	}

	/** type 1 when the app's "versions" is the current one or later; else type 2 with the update. */
	private Object checkVersion(StubServer.Request request) {
		String current = version.getString("versions");
		if (compare(request.get("versions"), current) >= 0) {
			return StubServer.reply(1, "已经是最新版本", null);
		}
		JSONObject update = new JSONObject(true);
		update.put("versions", current);
		update.put("content", version.getString("content"));
		update.put("url", server.url() + "download/" + version.getString("file"));
		return StubServer.reply(2, "有新版本", update);
	}

	/** The current version's file at "download/" + its name; null (404) for another name. */
	private Object file(StubServer.Request request) {
		if (!request.path.equals("download/" + version.getString("file"))) {
			return null;
		}
		return version.getString("fileContent").getBytes(StandardCharsets.UTF_8);
	}

	/** Compares dotted version names part by part as numbers; a missing name is oldest. */
	static int compare(String a, String b) {
		String[] x = a == null || a.isEmpty() ? new String[0] : a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return x.length == 0 ? -1 : 0;
	}

	private static int parse(String part) {
		try {
			return Integer.parseInt(part.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
