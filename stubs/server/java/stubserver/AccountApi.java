package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the stand-in for the app's server (see {@link StubServer}).
 *
 * Doctors' accounts: register (20501), log in (20504) and password retrieval (20503).
 * auditType: 1 approved, 0 waiting for audit, -2 profile not filled in yet.
 */
public class AccountApi implements StubServer.Api {

	/** The doctors' records; other areas read and change them through this field. */
	public static JSONArray doctors;

	@Override
	public void register(StubServer server) {
		doctors = server.seed("accounts").getJSONArray("doctors");
		server.on("20501", this::registerDoctor);
		server.on("20504", this::login);
		server.on("20503", this::retrievePassword);
	}

	public static JSONObject doctor(String id) {
		return StubServer.find(doctors, "id", id);
	}

	private Object registerDoctor(StubServer.Request request) {
		String mobile = request.get("mobile");
		if (mobile == null || mobile.isEmpty() || request.get("password") == null) {
			return StubServer.reply(-1, "信息不完整,无法", null);
		}
		if (StubServer.find(doctors, "mobile", mobile) != null) {
			return StubServer.reply(-1, "该手机号已注册,无法重复", null);
		}
		JSONObject doctor = new JSONObject(true);
		doctor.put("id", String.valueOf(1000 + doctors.size() + 1));
		doctor.put("name", request.get("name"));
		doctor.put("mobile", mobile);
		doctor.put("email", request.get("email"));
		doctor.put("password", request.get("password"));
		doctor.put("auditType", -2);
		doctor.put("isBlock", 0);
		doctor.put("projectInfoId", "1");
		doctor.put("doctorCode", "D" + doctor.getString("id"));
		doctors.add(doctor);
		return StubServer.reply(1, "成功", null);
	}

	private Object login(StubServer.Request request) {
		JSONObject doctor = StubServer.find(doctors, "mobile", request.get("mobile"));
		if (doctor == null) {
			return StubServer.reply(-1, "账号不存在", null);
		}
		if (!doctor.getString("password").equals(request.get("password"))) {
			return StubServer.reply(-3, "密码错误", null);
		}
		JSONArray content = new JSONArray();
		content.add(doctor);
		return StubServer.reply(1, "登录成功", content);
	}

	private Object retrievePassword(StubServer.Request request) {
		JSONObject doctor = StubServer.find(doctors, "mobile", request.get("mobile"));
		if (doctor == null) {
			return StubServer.reply(-1, "该手机号未注册", null);
		}
		if (request.get("email") != null && !request.get("email").isEmpty()
				&& !request.get("email").equals(doctor.getString("email"))) {
			return StubServer.reply(-1, "邮箱与手机号不符", null);
		}
		return StubServer.reply(1, "密码已发送到" + doctor.getString("email"), null);
	}
}
