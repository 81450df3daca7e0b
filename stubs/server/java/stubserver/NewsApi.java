package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 * Part of the stand-in for the app's server (see {@link StubServer}).
 *
 * News and the doctor's own page: information columns by type (22124, paged), an item's detail
 * (22134), collecting it (22141), the doctor's collections (22144) and deleting one (22142); points
 * (22104) and applying to cash them (22111); the own-page profile with the patient count (20505) and
 * the QR code image (20904). Seeded from seed/news.json; the doctors' records are AccountApi's, the
 * doctor-patient relations PatientApi's.
 */
public class NewsApi implements StubServer.Api {

	private JSONArray columns, msgs, favorites, points, applies;
	private String accountsContent;
	private int nextFavoriteId;

	@Override
	public void register(StubServer server) {
		JSONObject seed = server.seed("news");
		columns = seed.getJSONArray("columns");
		msgs = seed.getJSONArray("msgs");
		favorites = seed.getJSONArray("favorites");
		points = seed.getJSONArray("points");
		applies = seed.getJSONArray("applies");
		accountsContent = seed.getString("accountsContent");
		nextFavoriteId = 1;
		for (int i = 0; i < favorites.size(); i++) {
			nextFavoriteId = Math.max(nextFavoriteId, favorites.getJSONObject(i).getIntValue("id") + 1);
		}
		server.on("22124", this::columnList);
		server.on("22134", this::detail);
		server.on("22141", this::collect);
		server.on("22144", this::collectList);
		server.on("22142", this::collectDelete);
		server.on("22104", this::integral);
		server.on("22111", this::integralClear);
		server.on("20505", this::ownPage);
		server.on("20904", request -> qrCode());
	}

	/** One page of the columns of a type: begin, pageSize. */
	private Object columnList(StubServer.Request request) {
		String type = request.get("columnType");
		int begin = request.getInt("begin", 0);
		int pageSize = request.getInt("pageSize", 10);
		JSONArray ofType = new JSONArray();
		for (int i = 0; i < columns.size(); i++) {
			if (columns.getJSONObject(i).getString("columnType").equals(type)) {
				ofType.add(columns.getJSONObject(i));
			}
		}
		JSONObject content = new JSONObject(true);
		content.put("dataBankColumnlist", StubServer.page(ofType, begin, pageSize));
		return StubServer.reply(1, "成功", content);
	}

	/** The item of a column, by dataBankColumnId. */
	private Object detail(StubServer.Request request) {
		JSONObject msg = StubServer.find(msgs, "dataBankColumnId", request.get("dataBankColumnId"));
		if (msg == null) {
			return StubServer.reply(-1, "资料不存在", null);
		}
		return StubServer.reply(1, "成功", msg);
	}

	private Object collect(StubServer.Request request) {
		String msgId = request.get("dataBankMsgId");
		String doctorId = request.get("doctorInfoId");
		if (StubServer.find(msgs, "id", msgId) == null || AccountApi.doctor(doctorId) == null) {
			return StubServer.reply(-1, "资料或医生不存在", null);
		}
		for (int i = 0; i < favorites.size(); i++) {
			JSONObject favorite = favorites.getJSONObject(i);
			if (favorite.getString("doctorInfoId").equals(doctorId) && favorite.getString("dataBankMsgId").equals(msgId)) {
				return StubServer.reply(-1, "已收藏", null);
			}
		}
		JSONObject favorite = new JSONObject(true);
		favorite.put("id", nextFavoriteId++);
		favorite.put("doctorInfoId", Integer.valueOf(doctorId));
		favorite.put("dataBankMsgId", Integer.valueOf(msgId));
		favorite.put("createTime", System.currentTimeMillis());
		favorites.add(favorite);
		return StubServer.reply(1, "收藏成功", null);
	}

	/** The doctor's collections, each with its item's column and content. */
	private Object collectList(StubServer.Request request) {
		String doctorId = request.get("doctorInfoId");
		JSONArray list = new JSONArray();
		for (int i = 0; i < favorites.size(); i++) {
			JSONObject favorite = favorites.getJSONObject(i);
			if (!favorite.getString("doctorInfoId").equals(doctorId)) {
				continue;
			}
			JSONObject msg = StubServer.find(msgs, "id", favorite.get("dataBankMsgId"));
			JSONObject column = StubServer.find(columns, "id", msg.get("dataBankColumnId"));
			JSONObject row = new JSONObject(true);
			row.putAll(favorite);
			row.put("dataBankMsgContent", msg.getString("content"));
			row.put("dataBankMsgDataBankColumnId", msg.getInteger("dataBankColumnId"));
			row.put("dataBankColumnName", column.getString("name"));
			list.add(row);
		}
		return StubServer.reply(1, "成功", list);
	}

	private Object collectDelete(StubServer.Request request) {
		for (int i = 0; i < favorites.size(); i++) {
			JSONObject favorite = favorites.getJSONObject(i);
			if (favorite.getString("id").equals(request.get("id"))
					&& favorite.getString("doctorInfoId").equals(request.get("doctorInfoId"))) {
				favorites.remove(i);
				return StubServer.reply(1, "删除成功", null);
			}
		}
		return StubServer.reply(-1, "收藏不存在", null);
	}

	/** The doctor's points record, created at zero on first use. */
	private JSONObject points(String doctorId) {
		JSONObject record = StubServer.find(points, "doctorId", doctorId);
		if (record == null && AccountApi.doctor(doctorId) != null) {
			record = new JSONObject(true);
			record.put("doctorId", Integer.valueOf(doctorId));
			record.put("integral", 0);
			record.put("integralLogIntegral", 0);
			points.add(record);
		}
		return record;
	}

	private Object integral(StubServer.Request request) {
		JSONObject record = points(request.get("id"));
		if (record == null) {
			return StubServer.reply(-1, "医生不存在", null);
		}
		JSONObject info = new JSONObject(true);
		info.put("id", record.getInteger("doctorId"));
		info.put("integral", record.getInteger("integral"));
		info.put("integralLogIntegral", record.getInteger("integralLogIntegral"));
		info.put("accountsContent", accountsContent);
		return StubServer.reply(1, "成功", info);
	}

	/** An application to cash the points: they move to the settled total and the current ones read zero. */
	private Object integralClear(StubServer.Request request) {
		JSONObject record = points(request.get("doctorId"));
		if (record == null) {
			return StubServer.reply(-1, "医生不存在", null);
		}
		for (String field : new String[] {"name", "bankCard", "bankName"}) {
			if (request.get(field) == null || request.get(field).trim().isEmpty()) {
				return StubServer.reply(-1, "银行信息不完整", null);
			}
		}
		int integral = record.getIntValue("integral");
		if (integral == 0) {
			return StubServer.reply(-1, "当前没有可提现的积分", null);
		}
		JSONObject apply = new JSONObject(true);
		apply.put("doctorId", record.getInteger("doctorId"));
		apply.put("doctorName", request.get("doctorName"));
		apply.put("name", request.get("name"));
		apply.put("bankCard", request.get("bankCard"));
		apply.put("bankName", request.get("bankName"));
		apply.put("integral", integral);
		applies.add(apply);
		record.put("integralLogIntegral", record.getIntValue("integralLogIntegral") + integral);
		record.put("integral", 0);
		return StubServer.reply(1, "申请已提交", null);
	}

	/** The own page: the doctor's record and the number of patients in the doctor's list (relations of type "1"). */
	private Object ownPage(StubServer.Request request) {
		String doctorId = request.get("doctorInfoId");
		JSONObject doctor = AccountApi.doctor(doctorId);
		if (doctor == null) {
			return StubServer.reply(-1, "医生不存在", null);
		}
		JSONObject content = new JSONObject(true);
		int patientNum = 0;
		for (int i = 0; i < PatientApi.relations.size(); i++) {
			JSONObject relation = PatientApi.relations.getJSONObject(i);
			if (doctorId.equals(relation.getString("doctorInfoId")) && "1".equals(relation.getString("type"))) {
				patientNum++;
			}
		}
		content.put("doctorPatientNum", patientNum);
		content.put("doctorInfo", doctor);
		return StubServer.reply(1, "成功", content);
	}

	/** A small PNG standing for the QR code: a dark frame on white. */
	private static byte[] qrCode() {
		BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 60; x++) {
			for (int y = 0; y < 60; y++) {
				boolean frame = x < 6 || y < 6 || x >= 54 || y >= 54;
				image.setRGB(x, y, frame ? Color.BLACK.getRGB() : Color.WHITE.getRGB());
			}
		}
		return StubServer.png(image);
	}
}
