package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's server (see {@link StubServer}).
 *
 * A doctor's patients (ui/patient): the doctor's own and other doctors' patients (20101 types "1"
 * and "4"), removing another doctor's patient (20122), a patient's record (20117) with the month's
 * blood glucose (20112) and blood pressure (20110) readings, case pictures (20104, each served at
 * "pic/URL"), chat (list 20115, send 20116), remarks (list 20106, add 20105, edit 20118) and
 * questionnaires (the doctor's packages 20113 from ServiceApi.questionnaires, send 20114, the
 * patient's 20120). The page of a filled questionnaire (20119) is AuditApi's, which shows the ones
 * sent here through {@link #questionnairePage(String)}.
 *
 * Readings and blood-fat records are seeded by month offset (0 this month, -1 last month) and day,
 * so that the charts, which open on the current month, have data.
 */
public class PatientApi implements StubServer.Api {

	/** The patients' records (questionnaire answers, medicines, services, readings). */
	public static JSONArray patients;
	/**
	 * The doctor–patient relations: {id, doctorInfoId, userId, type, createTime,
	 * projectQuestionnaireId}. type "1": the patient is in the doctor's list; "4": another doctor's
	 * patient shown to this doctor. Relation requests (another Api) add records here or change their
	 * type to "1", which puts the patient into the doctor's list (20101 type "1").
	 */
	public static JSONArray relations;
	/**
	 * 20101 lists of other types (e.g. waiting requests), answered by another Api: it puts its
	 * endpoint here under the type it answers. Cleared in register, so StubServer.apis() lists
	 * PatientApi before the Apis that fill it. Types without one are answered from {@link #relations}.
	 */
	public static final Map<String, StubServer.Endpoint> relationLists = new HashMap<String, StubServer.Endpoint>();
	/** Case pictures, chat messages, remarks and the questionnaires sent to patients. */
	public static JSONArray pictures, chats, remarks, sentQuestionnaires;

	@Override
	public void register(StubServer server) {
		JSONObject seed = server.seed("patients");
		patients = seed.getJSONArray("patients");
		relations = seed.getJSONArray("relations");
		pictures = seed.getJSONArray("pictures");
		chats = seed.getJSONArray("chats");
		remarks = seed.getJSONArray("remarks");
		sentQuestionnaires = seed.getJSONArray("sentQuestionnaires");
		relationLists.clear();
		for (Object o : patients) {
			JSONObject patient = (JSONObject) o;
			datePerMonth(patient.getJSONArray("bloodFat"), 10);
			datePerMonth(patient.getJSONArray("glucose"), 7);
			datePerMonth(patient.getJSONArray("pressure"), 8);
		}
		server.on("20101", this::relationList);
		server.on("20122", this::deleteRelation);
		server.on("20117", this::patientRecord);
		server.on("20112", request -> monthReadings(request, "glucose"));
		server.on("20110", request -> monthReadings(request, "pressure"));
		server.on("20104", this::pictureList);
		server.onPrefix("pic/", this::picture);
		server.on("20115", this::chatList);
		server.on("20116", this::addChat);
		server.on("20106", this::remarkList);
		server.on("20105", this::addRemark);
		server.on("20118", this::editRemark);
		server.on("20113", this::doctorQuestionnaires);
		server.on("20114", this::sendQuestionnaire);
		server.on("20120", this::patientQuestionnaires);
	}

	public static JSONObject patient(String id) {
		return StubServer.find(patients, "id", id);
	}

	private static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	/** Turns {month, day} into recordTiem "yyyy-MM-dd HH:00:00" of this month plus the offset. */
	private static void datePerMonth(JSONArray records, int hour) {
		if (records == null) {
			return;
		}
		for (Object o : records) {
			JSONObject record = (JSONObject) o;
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.add(Calendar.MONTH, record.getIntValue("month"));
			calendar.set(Calendar.DAY_OF_MONTH, record.getIntValue("day"));
			calendar.set(Calendar.HOUR_OF_DAY, hour);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			record.put("recordTiem", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime()));
		}
	}

	/** Records sorted by a time field, oldest first. */
	private static JSONArray sorted(JSONArray records, final String field, boolean ascending) {
		JSONArray list = new JSONArray(records == null ? new ArrayList<Object>() : new ArrayList<Object>(records));
		Comparator<Object> byTime = Comparator.comparing(o -> ((JSONObject) o).getString(field));
		list.sort(ascending ? byTime : byTime.reversed());
		return list;
	}

	/** The records whose fields equal the values given in pairs (field, value, ...). */
	private static JSONArray where(JSONArray records, String... fieldValues) {
		JSONArray list = new JSONArray();
		for (Object o : records) {
			JSONObject record = (JSONObject) o;
			boolean match = true;
			for (int i = 0; i < fieldValues.length; i += 2) {
				match &= fieldValues[i + 1] != null && fieldValues[i + 1].equals(record.getString(fieldValues[i]));
			}
			if (match) {
				list.add(record);
			}
		}
		return list;
	}

	private static String bmi(JSONObject patient) {
		JSONObject answers = patient.getJSONObject("questionnaire");
		double height = answers.getDoubleValue("height") / 100;
		return height > 0 ? String.format("%.2f", answers.getDoubleValue("weight") / (height * height)) : "0";
	}

	private static JSONObject lastOf(JSONArray records, String timeField) {
		JSONArray list = sorted(records, timeField, true);
		return list.isEmpty() ? null : list.getJSONObject(list.size() - 1);
	}

	private static JSONArray fatLog(JSONObject patient) {
		JSONArray list = new JSONArray();
		for (Object o : sorted(patient.getJSONArray("bloodFat"), "recordTiem", true)) {
			JSONObject fat = (JSONObject) o;
			JSONObject log = new JSONObject(true);
			for (String field : new String[] { "bloodFatTg", "bloodFatTc", "bloodFatLdl", "bloodFatHdl", "recordTiem" }) {
				log.put(field, fat.get(field));
			}
			list.add(log);
		}
		return list;
	}

	private static JSONObject glucoseLog(JSONObject reading) {
		JSONObject log = new JSONObject(true);
		log.put("recordType", reading.getString("type"));
		log.put("recordValue", reading.get("value"));
		log.put("recordTiem", reading.getString("recordTiem"));
		return log;
	}

	private static JSONObject pressureLog(JSONObject reading) {
		JSONObject log = new JSONObject(true);
		log.put("recordType", reading.getString("type"));
		log.put("systolicPressure", reading.get("systolicPressure"));
		log.put("diastolicPressure", reading.get("diastolicPressure"));
		log.put("recordTiem", reading.getString("recordTiem"));
		return log;
	}

	private static JSONArray glucoseLogs(JSONArray readings) {
		JSONArray list = new JSONArray();
		for (Object o : sorted(readings, "recordTiem", true)) {
			list.add(glucoseLog((JSONObject) o));
		}
		return list;
	}

	/** One row of the relation lists: the patient's summary and the relation's own fields. */
	private static JSONObject relationRow(JSONObject relation, JSONObject patient) {
		JSONObject row = new JSONObject(true);
		row.put("id", relation.getString("id"));
		row.put("type", relation.getString("type"));
		row.put("createTime", relation.getString("createTime"));
		row.put("projectQuestionnaireId", relation.getString("projectQuestionnaireId"));
		row.put("userId", patient.getString("id"));
		row.put("userUserId", patient.getString("id"));
		row.put("userName", patient.getString("name"));
		row.put("userSex", patient.getString("sex"));
		row.put("userAge", patient.getString("age"));
		row.put("userBmi", bmi(patient));
		row.put("userBloodfattype", patient.getString("bloodfattype"));
		row.put("userBloodglucosetype", patient.getString("bloodglucosetype"));
		row.put("userBloodpressuretype", patient.getString("bloodpressuretype"));
		row.put("userHemoglobin", patient.getJSONObject("questionnaire").getString("hemoglobin"));
		row.put("bloodFatLogList", fatLog(patient));
		row.put("bloodGlucoseLogList", glucoseLogs(patient.getJSONArray("glucose")));
		JSONObject pressure = lastOf(patient.getJSONArray("pressure"), "recordTiem");
		row.put("bloodPressureLog", pressure == null ? null : pressureLog(pressure));
		return row;
	}

	/** A doctor's relations of one type, newest first (type "1": the doctor's patients). */
	private Object relationList(StubServer.Request request) {
		String type = request.get("type");
		StubServer.Endpoint other = relationLists.get(type);
		if (other != null) {
			return other.answer(request);
		}
		if (AccountApi.doctor(request.get("doctorInfoId")) == null) {
			return StubServer.reply(-1, "医生不存在", null);
		}
		JSONArray rows = new JSONArray();
		for (Object o : sorted(where(relations, "doctorInfoId", request.get("doctorInfoId"), "type", type), "createTime", false)) {
			JSONObject relation = (JSONObject) o;
			JSONObject patient = patient(relation.getString("userId"));
			if (patient != null) {
				rows.add(relationRow(relation, patient));
			}
		}
		return StubServer.reply(1, "成功", StubServer.page(rows, request));
	}

	/** Removes another doctor's patient from the doctor's list, by the relation's id. */
	private Object deleteRelation(StubServer.Request request) {
		JSONObject relation = StubServer.find(relations, "id", request.get("id"));
		if (relation == null || !"4".equals(relation.getString("type"))) {
			return StubServer.reply(-1, "该患者不存在", null);
		}
		relations.remove(relation);
		return StubServer.reply(1, "删除成功", null);
	}

	private static boolean related(String doctorId, String userId) {
		return !where(relations, "doctorInfoId", doctorId, "userId", userId).isEmpty();
	}

	/** A patient's readings of one kind in the current month, of one type. */
	private static JSONArray thisMonth(JSONObject patient, String kind, String type) {
		String month = new SimpleDateFormat("yyyy-MM").format(new Date());
		JSONArray list = new JSONArray();
		for (Object o : sorted(patient.getJSONArray(kind), "recordTiem", true)) {
			JSONObject reading = (JSONObject) o;
			if (reading.getString("recordTiem").startsWith(month) && type.equals(reading.getString("type"))) {
				list.add(kind.equals("glucose") ? glucoseLog(reading) : pressureLog(reading));
			}
		}
		return list;
	}

	/** The patient's record as the details screen reads it. */
	private Object patientRecord(StubServer.Request request) {
		JSONObject patient = patient(request.get("id"));
		if (patient == null || !related(request.get("doctorInfoId"), request.get("id"))) {
			return StubServer.reply(-1, "患者不存在", null);
		}
		JSONObject answers = patient.getJSONObject("questionnaire");
		JSONObject record = new JSONObject(true);
		record.put("name", patient.getString("name"));
		record.put("sex", patient.getString("sex"));
		record.put("age", patient.getString("age"));
		record.put("bloodfattype", patient.getString("bloodfattype"));
		record.put("bloodglucosetype", patient.getString("bloodglucosetype"));
		record.put("bloodpressuretype", patient.getString("bloodpressuretype"));
		record.put("bloodFatLogList", fatLog(patient));
		record.put("bloodGlucoseLogList", glucoseLogs(patient.getJSONArray("glucose")));
		JSONObject pressure = lastOf(patient.getJSONArray("pressure"), "recordTiem");
		if (pressure != null) {
			record.put("bloodPressureLog", pressureLog(pressure));
		}
		if (patient.get("services") != null) {
			record.put("doctorPatientServiceServiceList", patient.getJSONArray("services"));
		}
		if (patient.get("reminders") != null) {
			JSONArray reminders = new JSONArray();
			for (Object o : patient.getJSONArray("reminders")) {
				reminders.add(o);
			}
			record.put("reminkList", reminders);
		}
		// 图表先显示本月第一个时段（空腹血糖、早晨）
		JSONArray glucose = thisMonth(patient, "glucose", "空腹血糖");
		if (!glucose.isEmpty()) {
			record.put("monthBloodGlucoseLogList", glucose);
		}
		JSONArray pressures = thisMonth(patient, "pressure", "早晨");
		if (!pressures.isEmpty()) {
			record.put("monthBloodPressureLogList", pressures);
		}
		JSONObject questionnaire = new JSONObject(true);
		questionnaire.put("content", answers.toJSONString());
		record.put("projectQuestionnaire", questionnaire);
		return StubServer.reply(1, "成功", record);
	}

	/** A patient's readings ("glucose" or "pressure") of one type in the month of recordTiem. */
	private Object monthReadings(StubServer.Request request, String kind) {
		JSONObject patient = patient(request.get("userId"));
		String time = request.get("recordTiem");
		if (patient == null || time == null || time.length() < 7) {
			return StubServer.reply(-1, "参数错误", null);
		}
		String month = time.substring(0, 7);
		JSONArray list = new JSONArray();
		for (Object o : sorted(patient.getJSONArray(kind), "recordTiem", true)) {
			JSONObject reading = (JSONObject) o;
			if (reading.getString("recordTiem").startsWith(month) && reading.getString("type").equals(request.get("recordType"))) {
				list.add(kind.equals("glucose") ? glucoseLog(reading) : pressureLog(reading));
			}
		}
		return StubServer.reply(1, "成功", list);
	}

	/** The patient's case pictures, newest first. */
	private Object pictureList(StubServer.Request request) {
		JSONArray list = new JSONArray();
		for (Object o : sorted(where(pictures, "userId", request.get("userId")), "createTime", false)) {
			JSONObject picture = (JSONObject) o;
			JSONObject row = new JSONObject(true);
			row.put("url", picture.getString("url"));
			row.put("name", picture.getString("name"));
			row.put("hospital", picture.getString("hospital"));
			row.put("createTime", picture.getString("createTime"));
			list.add(row);
		}
		return StubServer.reply(1, "成功", list);
	}

	/** A case picture at "pic/URL": one colour, 320x240; null (404) for another URL. */
	private Object picture(StubServer.Request request) {
		JSONObject picture = StubServer.find(pictures, "url", request.path.substring("pic/".length()));
		return picture == null ? null : StubServer.png(320, 240, Color.decode(picture.getString("color")));
	}

	/** The messages between a doctor and a patient, ordered by createTime as asked. */
	private Object chatList(StubServer.Request request) {
		JSONArray list = sorted(where(chats, "doctorInfoId", request.get("doctorInfoId"), "userId", request.get("userId")),
				"createTime", !"desc".equals(request.get("sortorder")));
		return StubServer.reply(1, "成功", StubServer.page(list, request));
	}

	private Object addChat(StubServer.Request request) {
		if (empty(request.get("content"))) {
			return StubServer.reply(-1, "信息不能为空", null);
		}
		if (!related(request.get("doctorInfoId"), request.get("userId"))) {
			return StubServer.reply(-1, "患者不存在", null);
		}
		JSONObject message = new JSONObject(true);
		message.put("doctorInfoId", request.get("doctorInfoId"));
		message.put("userId", request.get("userId"));
		message.put("type", 1);
		message.put("doctorInfoName", request.get("doctorInfoName"));
		message.put("content", request.get("content"));
		message.put("createTime", StubServer.now());
		chats.add(message);
		return StubServer.reply(1, "发送成功", null);
	}

	/** A doctor's remarks on a patient, newest first. */
	private Object remarkList(StubServer.Request request) {
		JSONArray list = sorted(where(remarks, "doctorInfoId", request.get("doctorInfoId"), "userId", request.get("userId")),
				"createTime", false);
		return StubServer.reply(1, "成功", StubServer.page(list, request));
	}

	private Object addRemark(StubServer.Request request) {
		if (empty(request.get("title")) || empty(request.get("remark"))) {
			return StubServer.reply(-1, "备注不完整", null);
		}
		if (!related(request.get("doctorInfoId"), request.get("userId"))) {
			return StubServer.reply(-1, "患者不存在", null);
		}
		int id = 800;
		for (Object o : remarks) {
			id = Math.max(id, ((JSONObject) o).getIntValue("id"));
		}
		JSONObject remark = new JSONObject(true);
		remark.put("id", String.valueOf(id + 1));
		remark.put("doctorInfoId", request.get("doctorInfoId"));
		remark.put("userId", request.get("userId"));
		remark.put("title", request.get("title"));
		remark.put("remark", request.get("remark"));
		remark.put("createTime", StubServer.now());
		remarks.add(remark);
		return StubServer.reply(1, "添加成功", null);
	}

	private Object editRemark(StubServer.Request request) {
		JSONObject remark = StubServer.find(remarks, "id", request.get("id"));
		if (remark == null) {
			return StubServer.reply(-1, "备注不存在", null);
		}
		remark.put("title", request.get("title"));
		remark.put("remark", request.get("remark"));
		return StubServer.reply(1, "修改成功", null);
	}

	/** The doctor's questionnaire packages (ServiceApi's), those shown to patients when asked. */
	private Object doctorQuestionnaires(StubServer.Request request) {
		JSONArray list = new JSONArray();
		for (Object o : where(ServiceApi.questionnaires, "doctorInfoId", request.get("doctorInfoId"))) {
			JSONObject questionnaire = (JSONObject) o;
			if (request.get("questionnaireType") == null
					|| request.get("questionnaireType").equals(questionnaire.getString("questionnaireType"))) {
				JSONObject row = new JSONObject(true);
				row.put("id", questionnaire.getString("id"));
				row.put("name", questionnaire.getString("name"));
				list.add(row);
			}
		}
		return StubServer.reply(1, "成功", list);
	}

	private Object sendQuestionnaire(StubServer.Request request) {
		String doctorId = request.get("doctorInfoId");
		JSONObject questionnaire = StubServer.find(where(ServiceApi.questionnaires, "doctorInfoId", doctorId), "id",
				request.get("questionnaireId"));
		if (questionnaire == null) {
			return StubServer.reply(-1, "调查表不存在", null);
		}
		if (!related(doctorId, request.get("userId"))) {
			return StubServer.reply(-1, "患者不存在", null);
		}
		int id = 900;
		for (Object o : sentQuestionnaires) {
			id = Math.max(id, ((JSONObject) o).getIntValue("id"));
		}
		JSONObject sent = new JSONObject(true);
		sent.put("id", String.valueOf(id + 1));
		sent.put("questionnaireId", questionnaire.getString("id"));
		sent.put("name", questionnaire.getString("name"));
		sent.put("doctorInfoId", doctorId);
		sent.put("userId", request.get("userId"));
		sent.put("createTime", StubServer.now());
		sent.put("answers", new JSONArray());
		sentQuestionnaires.add(sent);
		return StubServer.reply(1, "发送成功", null);
	}

	/** The questionnaires the doctor sent to the patient, newest first. */
	private Object patientQuestionnaires(StubServer.Request request) {
		JSONArray list = new JSONArray();
		for (Object o : sorted(where(sentQuestionnaires, "doctorInfoId", request.get("doctorInfoId"), "userId",
				request.get("userId")), "createTime", false)) {
			JSONObject sent = (JSONObject) o;
			JSONObject row = new JSONObject(true);
			row.put("id", sent.getString("id"));
			row.put("name", sent.getString("name"));
			row.put("createTime", sent.getString("createTime"));
			list.add(row);
		}
		return StubServer.reply(1, "成功", StubServer.page(list, request));
	}

	/**
	 * One questionnaire sent to a patient as a page (served at 20119 by AuditApi): its questions
	 * (from the package in ServiceApi) with the patient's answers; null when none has this id.
	 */
	public static String questionnairePage(String id) {
		JSONObject sent = StubServer.find(sentQuestionnaires, "id", id);
		if (sent == null) {
			return null;
		}
		JSONObject questionnaire = StubServer.find(ServiceApi.questionnaires, "id", sent.getString("questionnaireId"));
		JSONArray questions = questionnaire == null ? new JSONArray() : JSON.parseArray(questionnaire.getString("content"));
		JSONArray answers = sent.getJSONArray("answers");
		JSONObject patient = patient(sent.getString("userId"));
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
				.append(StubServer.escape(sent.getString("name"))).append("</title></head><body><h3>")
				.append(StubServer.escape(sent.getString("name"))).append("</h3><p>")
				.append(StubServer.escape(patient == null ? "" : patient.getString("name"))).append("</p><ol>");
		for (int i = 0; i < questions.size(); i++) {
			String answer = answers != null && i < answers.size() ? answers.getString(i) : "未填写";
			html.append("<li><p>").append(StubServer.escape(questions.getJSONObject(i).getString("name"))).append("</p><p>")
					.append(StubServer.escape(answer)).append("</p></li>");
		}
		return html.append("</ol></body></html>").toString();
	}
}
