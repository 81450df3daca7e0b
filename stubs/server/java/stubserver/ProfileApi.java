package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's server (see {@link StubServer}).
 *
 * The doctor's profile (20502): the first complete submission (personal data, work information and
 * the four pictures, with auditType 0: waiting for audit) and the later resubmission of the head
 * and work place pictures alone; also the own page's introduction (resume) alone. Everything is
 * stored into the doctor's record in AccountApi.doctors, which the log-in (20504) returns. Each
 * stored picture is served at "profile/picture/ID/FIELD", the address kept in the record.
 */
public class ProfileApi implements StubServer.Api {

	/** Posted text parameter -> field of the doctor's record (the same names). */
	private static final String[] TEXT_FIELDS = { "name", "birthDate", "sex", "province", "city", "qq",
			"weixin", "tel", "hospital", "department", "jobName", "duty", "researchField", "resume" };
	/** Posted file -> field of the doctor's record holding the picture's address. */
	private static final String[][] PICTURE_FIELDS = { { "pictureUrlFile", "pictureUrl" },
			{ "workEnvirPictureFile", "workEnvirPicture" }, { "licensedPictureFile", "licensedPicture" },
			{ "workPictureFile", "workPicture" } };

	/** The stored pictures by their path. */
	public static Map<String, byte[]> pictures;

	private StubServer server;

	@Override
	public void register(StubServer server) {
		this.server = server;
		pictures = new HashMap<String, byte[]>();
		server.on("20502", this::savePersonalData);
		server.onPrefix("profile/picture/", request -> pictures.get(request.path));
	}

	private Object savePersonalData(StubServer.Request request) {
		JSONObject doctor = AccountApi.doctor(request.get("id"));
		if (doctor == null) {
			return StubServer.reply(-1, "用户不存在", null);
		}
		for (String field : TEXT_FIELDS) {
			if (request.get(field) != null) {
				doctor.put(field, request.get(field));
			}
		}
		for (String[] picture : PICTURE_FIELDS) {
			byte[] data = request.files.get(picture[0]);
			if (data != null) {
				String path = "profile/picture/" + doctor.getString("id") + "/" + picture[1];
				pictures.put(path, data);
				doctor.put(picture[1], server.url() + path);
			}
		}
		if (request.get("auditType") != null) {
			doctor.put("auditType", request.getInt("auditType", doctor.getIntValue("auditType")));
			return StubServer.reply(1, "提交成功,请等待审核", null);
		}
		if (request.files.isEmpty() && request.get("resume") != null) {
			// the own page's introduction (EditIntroduceActivity): id and resume alone
			return StubServer.reply(1, "简介已保存", null);
		}
		return StubServer.reply(1, "照片已更新", null);
	}
}
