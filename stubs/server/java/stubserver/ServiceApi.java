package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the stand-in for the app's server (see {@link StubServer}).
 *
 * Services and questionnaire packages (ui/service): the service models (20704), a doctor's
 * services (list 20701, create 20702, state 20703, shown to patients 20705), questionnaire
 * packages (create 20601, list 20603, shown 20602) and the statistics page (20804).
 * projectServiceType: 1 running, 0 paused, -1 stopped; questionnaireType: 1 shown, -1 hidden.
 */
public class ServiceApi implements StubServer.Api {

	/** The records; tests read them through these fields. */
	public static JSONArray models, services, questionnaires;

	@Override
	public void register(StubServer server) {
		JSONObject seed = server.seed("services");
		models = seed.getJSONArray("models");
		services = seed.getJSONArray("services");
		questionnaires = seed.getJSONArray("questionnaires");
		server.on("20704", request -> StubServer.reply(1, "成功", models));
		server.on("20701", this::myServices);
		server.on("20702", this::createService);
		server.on("20703", this::changeState);
		server.on("20705", this::changeShown);
		server.on("20603", this::myQuestionnaires);
		server.on("20601", this::createQuestionnaire);
		server.on("20602", this::changeQuestionnaireShown);
		server.on("20804", this::statistics);
	}

	private static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	private JSONArray mine(JSONArray records, String doctorId) {
		JSONArray list = new JSONArray();
		for (int i = 0; i < records.size(); i++) {
			if (records.getJSONObject(i).getString("doctorInfoId").equals(doctorId)) {
				list.add(records.getJSONObject(i));
			}
		}
		return list;
	}

	/** A doctor's paid (isPay 1) or free (isPay 0) services. */
	private Object myServices(StubServer.Request request) {
		if (AccountApi.doctor(request.get("doctorInfoId")) == null) {
			return StubServer.reply(-1, "医生不存在", null);
		}
		JSONArray list = new JSONArray();
		for (Object o : mine(services, request.get("doctorInfoId"))) {
			JSONObject service = (JSONObject) o;
			if (String.valueOf(service.getIntValue("isPay")).equals(request.get("isPay"))) {
				list.add(service);
			}
		}
		return StubServer.reply(1, "成功", list);
	}

	private Object createService(StubServer.Request request) {
		String doctorId = request.get("doctorInfoId");
		if (AccountApi.doctor(doctorId) == null) {
			return StubServer.reply(-1, "医生不存在", null);
		}
		int days = request.getInt("serviceNum", 0);
		int money = request.getInt("money", -1);
		if (empty(request.get("name")) || empty(request.get("msg")) || days <= 0 || money < 0) {
			return StubServer.reply(-1, "服务信息不完整,无法创建", null);
		}
		JSONObject questionnaire = null;
		if (!empty(request.get("questionnaireId"))) {
			questionnaire = StubServer.find(mine(questionnaires, doctorId), "id", request.get("questionnaireId"));
			if (questionnaire == null) {
				return StubServer.reply(-1, "调查表不存在", null);
			}
		}
		String id = String.valueOf(501 + services.size());
		JSONObject service = new JSONObject(true);
		service.put("projectServiceId", id);
		service.put("doctorInfoId", doctorId);
		service.put("projectInfoId", request.get("projectInfoId"));
		service.put("isPay", money > 0 ? 1 : 0);
		// 医生自建的服务按周期(天)计
		service.put("serviceType", 1);
		service.put("projectServiceName", request.get("name"));
		service.put("projectServiceMoney", String.valueOf(money));
		service.put("projectServiceServiceNum", days);
		service.put("projectServiceMsg", request.get("msg"));
		service.put("projectServiceType", 1);
		service.put("projectServiceIsShow", 1);
		service.put("projectServiceIsQuestionnaire", questionnaire == null ? 0 : 1);
		service.put("questionnaireId", questionnaire == null ? null : questionnaire.getString("id"));
		service.put("questionnaireName", questionnaire == null ? null : questionnaire.getString("name"));
		service.put("projectServiceServiceCode", "S" + id);
		service.put("projectServiceOverTime", null);
		services.add(service);
		return StubServer.reply(1, "服务创建成功", null);
	}

	private Object changeState(StubServer.Request request) {
		JSONObject service = StubServer.find(mine(services, String.valueOf(request.get("doctorInfoId"))),
				"projectServiceId", request.get("id"));
		int state = request.getInt("type", 2);
		if (service == null) {
			return StubServer.reply(-1, "服务不存在", null);
		}
		if (state != 0 && state != 1 && state != -1) {
			return StubServer.reply(-1, "服务状态不正确", null);
		}
		if (service.getIntValue("projectServiceType") == -1) {
			return StubServer.reply(-1, "服务已终止,不能再修改", null);
		}
		service.put("projectServiceType", state);
		return StubServer.reply(1, state == 1 ? "服务已开启" : state == 0 ? "服务已暂停" : "服务已终止", null);
	}

	private Object changeShown(StubServer.Request request) {
		JSONObject service = StubServer.find(services, "projectServiceId", request.get("id"));
		int shown = request.getInt("isShow", -1);
		if (service == null) {
			return StubServer.reply(-1, "服务不存在", null);
		}
		if (shown != 0 && shown != 1) {
			return StubServer.reply(-1, "参数不正确", null);
		}
		service.put("projectServiceIsShow", shown);
		return StubServer.reply(1, shown == 1 ? "服务已显示" : "服务已隐藏", null);
	}

	private Object myQuestionnaires(StubServer.Request request) {
		if (AccountApi.doctor(request.get("doctorInfoId")) == null) {
			return StubServer.reply(-1, "医生不存在", null);
		}
		return StubServer.reply(1, "成功", mine(questionnaires, request.get("doctorInfoId")));
	}

	private Object createQuestionnaire(StubServer.Request request) {
		String doctorId = request.get("doctorInfoId");
		if (AccountApi.doctor(doctorId) == null) {
			return StubServer.reply(-1, "医生不存在", null);
		}
		JSONArray questions;
		try {
			questions = JSONArray.parseArray(request.get("content"));
		} catch (RuntimeException e) {
			questions = null;
		}
		if (empty(request.get("name")) || questions == null || questions.isEmpty()) {
			return StubServer.reply(-1, "调查表信息不完整,无法创建", null);
		}
		JSONObject questionnaire = new JSONObject(true);
		questionnaire.put("id", String.valueOf(301 + questionnaires.size()));
		questionnaire.put("doctorInfoId", doctorId);
		questionnaire.put("name", request.get("name"));
		questionnaire.put("questionnaireType", 1);
		questionnaire.put("content", request.get("content"));
		questionnaires.add(questionnaire);
		return StubServer.reply(1, "调查表创建成功", null);
	}

	private Object changeQuestionnaireShown(StubServer.Request request) {
		JSONObject questionnaire = StubServer.find(questionnaires, "id", request.get("id"));
		int shown = request.getInt("questionnaireType", 0);
		if (questionnaire == null) {
			return StubServer.reply(-1, "调查表不存在", null);
		}
		if (shown != 1 && shown != -1) {
			return StubServer.reply(-1, "参数不正确", null);
		}
		questionnaire.put("questionnaireType", shown);
		return StubServer.reply(1, shown == 1 ? "调查表已显示" : "调查表已隐藏", null);
	}

	/** The statistics page: the doctor's services counted by kind and state. */
	private Object statistics(StubServer.Request request) {
		JSONObject doctor = AccountApi.doctor(request.get("doctorInfoId"));
		if (doctor == null) {
			return "<html><body><p>医生不存在</p></body></html>";
		}
		int[] paid = new int[4], free = new int[4];// 合计,进行中,已暂停,已停止
		for (Object o : mine(services, doctor.getString("id"))) {
			JSONObject service = (JSONObject) o;
			int[] row = service.getIntValue("isPay") == 1 ? paid : free;
			int state = service.getIntValue("projectServiceType");
			row[0]++;
			row[state == 1 ? 1 : state == 0 ? 2 : 3]++;
		}
		StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>服务统计</title></head><body>");
		page.append("<h3>").append(doctor.getString("name")).append("医生的服务统计</h3>");
		page.append("<table><tr><th></th><th>合计</th><th>进行中</th><th>已暂停</th><th>已停止</th></tr>");
		appendRow(page, "有偿服务", paid);
		appendRow(page, "公益服务", free);
		page.append("</table><p>调查表:").append(mine(questionnaires, doctor.getString("id")).size())
				.append("</p></body></html>");
		return page.toString();
	}

	private static void appendRow(StringBuilder page, String name, int[] counts) {
		page.append("<tr><td>").append(name).append("</td>");
		for (int count : counts) {
			page.append("<td>").append(count).append("</td>");
		}
		page.append("</tr>");
	}
}
