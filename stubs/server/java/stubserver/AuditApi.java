package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's server (see {@link StubServer}).
 *
 * Patients' requests to a doctor (ui/patient/auditrelation, ui/patient/auditserve).
 *
 * Relation requests: the waiting (20101 type "0") and audited (20101 type "3") lists, which
 * PatientApi's 20101 hands over through {@link PatientApi#relationLists}; the applicant's base
 * questionnaire page (20102); the doctor's decision (20103, "1" accept, "-1" refuse). An accepted
 * request adds a type "1" relation to {@link PatientApi#relations}, which puts the patient into
 * the doctor's patient list; the applicants' records are PatientApi's (seed/patients.json).
 *
 * Service requests for one of the doctor's services ({@link ServiceApi#services}): the waiting list
 * (20107), the audited list (20121), the page of the service questionnaire the patient filled in
 * (20119, ids "q" + request id; other ids are PatientApi's filled questionnaires) and the decision
 * (20108). A passed service joins the patient's services. Request type: "0" waiting, "1" accepted
 * or passed, "-1" refused, "3" passed but not paid yet.
 */
public class AuditApi implements StubServer.Api {

	/** The requests; tests read them through these fields. */
	public static JSONArray relationRequests, serviceRequests;

	@Override
	public void register(StubServer server) {
		JSONObject seed = server.seed("audits");
		relationRequests = seed.getJSONArray("relationRequests");
		serviceRequests = seed.getJSONArray("serviceRequests");
		PatientApi.relationLists.put("0", this::waitingRelations);
		PatientApi.relationLists.put("3", this::auditedRelations);
		server.on("20102", this::baseQuestionnairePage);
		server.on("20103", this::decideRelation);
		server.on("20107", this::waitingServices);
		server.on("20121", this::auditedServices);
		server.on("20119", this::serviceQuestionnairePage);
		server.on("20108", this::decideService);
	}

	/** The doctor's (and, when given, the patient's) requests, newest first by the time field. */
	private static JSONArray requests(JSONArray records, StubServer.Request request, boolean waiting, String timeField) {
		JSONArray list = new JSONArray();
		for (Object o : records) {
			JSONObject record = (JSONObject) o;
			if (record.getString("doctorInfoId").equals(request.get("doctorInfoId"))
					&& (request.get("userId") == null || record.getString("userId").equals(request.get("userId")))
					&& "0".equals(record.getString("type")) == waiting) {
				list.add(record);
			}
		}
		Comparator<Object> byTime = Comparator.comparing(o -> {
			JSONObject record = (JSONObject) o;
			return record.getString(record.get(timeField) != null ? timeField : "createTime");
		});
		list.sort(byTime.reversed());
		return list;
	}

	private Object waitingRelations(StubServer.Request request) {
		JSONArray rows = new JSONArray();
		for (Object o : requests(relationRequests, request, true, "createTime")) {
			JSONObject relation = (JSONObject) o;
			JSONObject patient = PatientApi.patient(relation.getString("userId"));
			JSONObject row = new JSONObject(true);
			row.put("id", relation.getString("id"));
			row.put("userId", patient.getString("id"));
			row.put("userName", patient.getString("name"));
			row.put("userBloodfattype", patient.getString("bloodfattype"));
			row.put("userBloodglucosetype", patient.getString("bloodglucosetype"));
			row.put("userBloodpressuretype", patient.getString("bloodpressuretype"));
			row.put("projectQuestionnaireId", relation.getString("projectQuestionnaireId"));
			row.put("createTime", relation.getString("createTime"));
			rows.add(row);
		}
		return StubServer.reply(1, "成功", StubServer.page(rows, request));
	}

	private Object auditedRelations(StubServer.Request request) {
		JSONArray rows = new JSONArray();
		for (Object o : requests(relationRequests, request, false, "auditTime")) {
			JSONObject relation = (JSONObject) o;
			JSONObject patient = PatientApi.patient(relation.getString("userId"));
			JSONObject row = new JSONObject(true);
			row.put("id", relation.getString("id"));
			row.put("type", relation.getString("type"));
			row.put("userUserId", patient.getString("id"));
			row.put("userName", patient.getString("name"));
			row.put("projectQuestionnaireId", relation.getString("projectQuestionnaireId"));
			row.put("createTime", relation.getString("createTime"));
			rows.add(row);
		}
		return StubServer.reply(1, "成功", StubServer.page(rows, request));
	}

	private static final Map<String, String> BASE_QUESTIONS = new LinkedHashMap<String, String>();
	static {
		BASE_QUESTIONS.put("height", "身高(cm)");
		BASE_QUESTIONS.put("weight", "体重(kg)");
		BASE_QUESTIONS.put("isSmoke", "是否吸烟");
		BASE_QUESTIONS.put("idDrink", "是否饮酒");
		BASE_QUESTIONS.put("hemoglobin", "糖化血红蛋白(%)");
		BASE_QUESTIONS.put("disease", "所患疾病");
		BASE_QUESTIONS.put("complication", "并发症");
		BASE_QUESTIONS.put("bloodPressure_time", "血压测量");
		BASE_QUESTIONS.put("bloodFatness_time", "血脂测量");
		BASE_QUESTIONS.put("bloodSugar_time", "血糖测量");
	}

	/** A patient's base questionnaire (questionnaireType 0): the answers in the patient's record. */
	private Object baseQuestionnairePage(StubServer.Request request) {
		JSONObject patient = PatientApi.patient(request.get("userId"));
		if (patient == null || !"0".equals(request.get("questionnaireType"))) {
			return "<html><body><p>问卷不存在</p></body></html>";
		}
		JSONObject answers = patient.getJSONObject("questionnaire");
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>基本问卷</title></head><body><h3>")
				.append(StubServer.escape(patient.getString("name"))).append("的基本问卷</h3><ol>");
		for (Map.Entry<String, String> question : BASE_QUESTIONS.entrySet()) {
			Object answer = answers.get(question.getKey());
			if (answer != null) {
				String text = answer instanceof JSONArray ? String.join("、", ((JSONArray) answer).toJavaList(String.class))
						: String.valueOf(answer);
				html.append("<li><p>").append(question.getValue()).append("</p><p>")
						.append(StubServer.escape(text.isEmpty() ? "无" : text)).append("</p></li>");
			}
		}
		return html.append("</ol></body></html>").toString();
	}

	/** The doctor accepts ("1") or refuses ("-1") a waiting relation request. */
	private Object decideRelation(StubServer.Request request) {
		JSONObject relation = StubServer.find(relationRequests, "id", request.get("id"));
		String type = request.get("type");
		if (relation == null || !"0".equals(relation.getString("type"))) {
			return StubServer.reply(-1, "该申请不存在或已审核", null);
		}
		if (!"1".equals(type) && !"-1".equals(type)) {
			return StubServer.reply(-1, "审核结果错误", null);
		}
		relation.put("type", type);
		relation.put("auditTime", StubServer.nowMillis());
		if ("1".equals(type)) {
			JSONObject patientRelation = new JSONObject(true);
			patientRelation.put("id", relation.getString("id"));
			patientRelation.put("doctorInfoId", relation.getString("doctorInfoId"));
			patientRelation.put("userId", relation.getString("userId"));
			patientRelation.put("type", "1");
			patientRelation.put("createTime", relation.getString("auditTime"));
			patientRelation.put("projectQuestionnaireId", relation.getString("projectQuestionnaireId"));
			PatientApi.relations.add(patientRelation);
		}
		return StubServer.reply(1, "1".equals(type) ? "已通过" : "已拒绝", null);
	}

	/** One row of the service lists: the request and the service it asks for. */
	private static JSONObject serviceRow(JSONObject serviceRequest) {
		JSONObject service = StubServer.find(ServiceApi.services, "projectServiceId", serviceRequest.getString("projectServiceId"));
		boolean questionnaire = service.getIntValue("projectServiceIsQuestionnaire") == 1;
		JSONObject row = new JSONObject(true);
		row.put("id", serviceRequest.getString("id"));
		row.put("userId", serviceRequest.getString("userId"));
		row.put("projectServiceId", service.getString("projectServiceId"));
		row.put("projectServiceName", service.getString("projectServiceName"));
		row.put("projectServiceMsg", service.getString("projectServiceMsg"));
		row.put("money", service.getString("projectServiceMoney"));
		row.put("serviceNum", service.getString("projectServiceServiceNum"));
		row.put("serviceType", service.getString("serviceType"));
		row.put("isQuestionnaire", questionnaire ? "1" : "0");
		row.put("projectQuestionnaireId", questionnaire ? "q" + serviceRequest.getString("id") : null);
		row.put("createTime", serviceRequest.getString("createTime"));
		row.put("type", serviceRequest.getString("type"));
		return row;
	}

	private Object waitingServices(StubServer.Request request) {
		JSONArray rows = new JSONArray();
		for (Object o : requests(serviceRequests, request, true, "createTime")) {
			rows.add(serviceRow((JSONObject) o));
		}
		return StubServer.reply(1, "成功", StubServer.page(rows, request));
	}

	private Object auditedServices(StubServer.Request request) {
		JSONArray rows = new JSONArray();
		for (Object o : requests(serviceRequests, request, false, "auditTime")) {
			rows.add(serviceRow((JSONObject) o));
		}
		return StubServer.reply(1, "成功", StubServer.page(rows, request));
	}

	/** The service's questionnaire (ServiceApi's package) with the answers given in the request. */
	private Object serviceQuestionnairePage(StubServer.Request request) {
		String id = request.get("id");
		JSONObject serviceRequest = id != null && id.startsWith("q") ? StubServer.find(serviceRequests, "id", id.substring(1)) : null;
		if (serviceRequest == null) {
			String page = PatientApi.questionnairePage(id);
			return page == null ? "<html><body><p>调查表不存在</p></body></html>" : page;
		}
		JSONObject service = StubServer.find(ServiceApi.services, "projectServiceId", serviceRequest.getString("projectServiceId"));
		JSONObject questionnaire = StubServer.find(ServiceApi.questionnaires, "id", service.getString("questionnaireId"));
		JSONArray questions = questionnaire == null ? new JSONArray() : JSON.parseArray(questionnaire.getString("content"));
		JSONArray answers = serviceRequest.getJSONArray("answers");
		JSONObject patient = PatientApi.patient(serviceRequest.getString("userId"));
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
				.append(StubServer.escape(service.getString("projectServiceName"))).append("</title></head><body><h3>")
				.append(StubServer.escape(questionnaire == null ? service.getString("projectServiceName") : questionnaire.getString("name")))
				.append("</h3><p>").append(StubServer.escape(patient == null ? "" : patient.getString("name"))).append("</p><ol>");
		for (int i = 0; i < questions.size(); i++) {
			String answer = answers != null && i < answers.size() ? answers.getString(i) : "未填写";
			html.append("<li><p>").append(StubServer.escape(questions.getJSONObject(i).getString("name"))).append("</p><p>")
					.append(StubServer.escape(answer)).append("</p></li>");
		}
		return html.append("</ol></body></html>").toString();
	}

	/** The doctor passes ("1") or refuses ("-1") a waiting service request. */
	private Object decideService(StubServer.Request request) {
		JSONObject serviceRequest = StubServer.find(serviceRequests, "id", request.get("id"));
		String type = request.get("type");
		if (serviceRequest == null || !"0".equals(serviceRequest.getString("type"))
				|| !serviceRequest.getString("projectServiceId").equals(request.get("projectServiceId"))) {
			return StubServer.reply(-1, "该申请不存在或已审核", null);
		}
		if (!"1".equals(type) && !"-1".equals(type)) {
			return StubServer.reply(-1, "审核结果错误", null);
		}
		serviceRequest.put("type", type);
		serviceRequest.put("auditTime", StubServer.nowMillis());
		if ("1".equals(type)) {
			JSONObject service = StubServer.find(ServiceApi.services, "projectServiceId", serviceRequest.getString("projectServiceId"));
			JSONObject patient = PatientApi.patient(serviceRequest.getString("userId"));
			if (patient.getJSONArray("services") == null) {
				patient.put("services", new JSONArray());
			}
			JSONObject patientService = new JSONObject(true);
			patientService.put("serviceType", service.getIntValue("isPay") == 1 ? "付费服务" : "公益服务");
			patientService.put("projectServiceName", service.getString("projectServiceName"));
			patient.getJSONArray("services").add(patientService);
		}
		return StubServer.reply(1, "1".equals(type) ? "已通过" : "已拒绝", null);
	}
}
