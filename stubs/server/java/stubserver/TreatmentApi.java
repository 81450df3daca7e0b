package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Part of the stand-in for the app's server (see {@link StubServer}).
 *
 * Treatment (palpation) records: upload of a visit record (22601.action), the cloud chart data
 * (22404) and the statistics pages (22604.action for one doctor, 22604 for all doctors), all
 * computed from the records the server holds.
 */
public class TreatmentApi implements StubServer.Api {

	/** The uploaded visit records; seeded with other doctors' records. */
	public static JSONArray records;

	private static final String[] AGE_GROUPS = { "<30", "31-40", "41-50", "51-60", ">60" };

	@Override
	public void register(StubServer server) {
		records = server.seed("treatment").getJSONArray("records");
		server.on("22601.action", this::upload);
		server.on("22404", this::chart);
		server.on("22604.action", this::statisticsPage);
		server.on("22604", this::statisticsPage);
	}

	private Object upload(StubServer.Request request) {
		String mobile = request.get("mobile");
		String answerJson = request.get("answerJson");
		if (mobile == null || mobile.isEmpty() || answerJson == null || answerJson.isEmpty()) {
			return StubServer.reply(-1, "数据不完整", null);
		}
		JSONObject record = new JSONObject(true);
		record.put("id", records.size() + 1);
		for (String field : new String[] { "palpationQuestionId", "palpationQuestionName", "mobile", "doctorInfoId",
				"doctorInfoName", "answerJson", "firstVisit", "clientType", "createTime", "lastJson" }) {
			record.put(field, request.get(field));
		}
		records.add(record);
		return StubServer.reply(1, "上传成功", null);
	}

	/** Records per age group of the patient and the average HbA1c of each group. */
	private Object chart(StubServer.Request request) {
		int[] count = new int[AGE_GROUPS.length];
		double[] hba = new double[AGE_GROUPS.length];
		int[] hbaCount = new int[AGE_GROUPS.length];
		int first = 0;
		Set<String> patients = new LinkedHashSet<String>();
		for (int i = 0; i < records.size(); i++) {
			JSONObject record = records.getJSONObject(i);
			patients.add(record.getString("mobile"));
			if ("1".equals(record.getString("firstVisit"))) {
				first++;
			}
			JSONObject answer = parse(record.getString("answerJson"));
			// 复诊记录不再问年龄，取上次（首诊）的答案
			Double age = number(answer.getString("年龄"));
			if (age == null) {
				age = number(parse(record.getString("lastJson")).getString("年龄"));
			}
			if (age == null) {
				continue;
			}
			int group = age <= 30 ? 0 : age <= 40 ? 1 : age <= 50 ? 2 : age <= 60 ? 3 : 4;
			count[group]++;
			Double value = number(answer.getString("HbA1c"));
			if (value != null) {
				hba[group] += value;
				hbaCount[group]++;
			}
		}
		JSONArray groups = new JSONArray();
		for (int g = 0; g < AGE_GROUPS.length; g++) {
			JSONObject element = new JSONObject(true);
			element.put("name", AGE_GROUPS[g]);
			element.put("count", count[g]);
			element.put("avgHbA1c", hbaCount[g] == 0 ? 0 : Math.round(hba[g] / hbaCount[g] * 100) / 100.0);
			groups.add(element);
		}
		JSONObject content = new JSONObject(true);
		content.put("total", records.size());
		content.put("patients", patients.size());
		content.put("firstVisit", first);
		content.put("followUp", records.size() - first);
		content.put("ageGroups", groups);
		return StubServer.reply(1, "成功", content);
	}

	/** An HTML page with the visits and patients per month, of one doctor when doctorInfoId is given. */
	private Object statisticsPage(StubServer.Request request) {
		String doctorId = request.get("doctorInfoId");
		Map<String, int[]> months = new TreeMap<String, int[]>();
		Map<String, Set<String>> monthPatients = new TreeMap<String, Set<String>>();
		int total = 0;
		Set<String> patients = new LinkedHashSet<String>();
		for (int i = 0; i < records.size(); i++) {
			JSONObject record = records.getJSONObject(i);
			if (doctorId != null && !doctorId.equals(record.getString("doctorInfoId"))) {
				continue;
			}
			String time = record.getString("createTime");
			String month = time == null || time.length() < 7 ? "" : time.substring(0, 7);
			if (!months.containsKey(month)) {
				months.put(month, new int[2]);
				monthPatients.put(month, new LinkedHashSet<String>());
			}
			months.get(month)[0]++;
			if ("1".equals(record.getString("firstVisit"))) {
				months.get(month)[1]++;
			}
			monthPatients.get(month).add(record.getString("mobile"));
			patients.add(record.getString("mobile"));
			total++;
		}
		StringBuilder html = new StringBuilder();
		html.append("<html><head><meta charset=\"utf-8\"><script>")
				.append("function setTimeDate(m){var rows=document.getElementsByTagName('tr');")
				.append("for(var i=1;i<rows.length;i++){rows[i].style.display=rows[i].id==m?'':'none';}}")
				.append("</script></head><body>");
		html.append("<h3>").append(doctorId == null ? "全部统计" : "我的统计").append("</h3>");
		html.append("<p>就诊记录 <b id=\"total\">").append(total).append("</b> 条，患者 <b id=\"patients\">")
				.append(patients.size()).append("</b> 位</p>");
		html.append("<table><tr><th>月份</th><th>就诊</th><th>首诊</th><th>患者</th></tr>");
		for (Map.Entry<String, int[]> month : months.entrySet()) {
			html.append("<tr id=\"").append(month.getKey()).append("\"><td>").append(month.getKey())
					.append("</td><td>").append(month.getValue()[0]).append("</td><td>").append(month.getValue()[1])
					.append("</td><td>").append(monthPatients.get(month.getKey()).size()).append("</td></tr>");
		}
		html.append("</table></body></html>");
		return html.toString();
	}

	private static JSONObject parse(String json) {
		try {
			JSONObject object = json == null ? null : JSON.parseObject(json);
			return object == null ? new JSONObject() : object;
		} catch (RuntimeException e) {
			return new JSONObject();
		}
	}

	private static Double number(String value) {
		try {
			return value == null ? null : Double.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
