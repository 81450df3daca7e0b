package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;

/**
 * Part of the stand-in for the app's server (see {@link StubServer}).
 *
 * Meetings and surveys: the meetings a doctor is invited to (22014), registering for one (22021),
 * the doctor's registrations (22024), one registration (22023) and deleting it (22022); a meeting's
 * talk topics (22044), their replies (22054, paged by begin/page) and adding one (22051); surveys
 * (22064) and a survey's page, where an answer is posted (22065 / 22065.action); materials (22084)
 * and a material's page (22085); votes (22075) and voting (22071); the meetings' and speakers'
 * pictures (meetingpic/NAME). Seeded from seed/meetings.json.
 */
public class MeetingApi implements StubServer.Api {

	/** The records that the app's actions change; tests read them through these fields. */
	public static JSONArray registrations, replies, surveys, votes, ballots;

	private JSONArray meetings, speakers, invitations, topics, materials;
	private StubServer server;

	@Override
	public void register(StubServer server) {
		this.server = server;
		JSONObject seed = server.seed("meetings");
		meetings = seed.getJSONArray("meetings");
		speakers = seed.getJSONArray("speakers");
		invitations = seed.getJSONArray("invitations");
		registrations = seed.getJSONArray("registrations");
		topics = seed.getJSONArray("topics");
		replies = seed.getJSONArray("replies");
		surveys = seed.getJSONArray("surveys");
		materials = seed.getJSONArray("materials");
		votes = seed.getJSONArray("votes");
		ballots = seed.getJSONArray("ballots");
		server.on("22014", this::meetingList);
		server.on("22021", this::apply);
		server.on("22024", this::myMeetings);
		server.on("22023", this::signed);
		server.on("22022", this::delete);
		server.on("22044", this::topicList);
		server.on("22054", this::replyList);
		server.on("22051", this::addReply);
		server.on("22064", this::surveyList);
		server.on("22065", this::surveyPage);
		server.on("22065.action", this::surveyPage);
		server.on("22084", this::materialList);
		server.on("22085", this::materialPage);
		server.on("22075", this::voteList);
		server.on("22071", this::vote);
		server.onPrefix("meetingpic/", this::picture);
	}

	// ---- meetings ----

	/** The meetings the doctor is invited to, as InformPush; type 0 once registered, else 1. */
	private Object meetingList(StubServer.Request request) {
		String doctorId = request.get("doctorId");
		JSONArray list = new JSONArray();
		for (int i = 0; i < invitations.size(); i++) {
			JSONObject invitation = invitations.getJSONObject(i);
			if (!invitation.getString("doctorId").equals(doctorId)) {
				continue;
			}
			JSONObject push = new JSONObject(true);
			push.put("id", invitation.get("id"));
			push.put("doctorId", invitation.get("doctorId"));
			push.put("conferenceId", invitation.get("conferenceId"));
			push.put("source", invitation.get("source"));
			push.put("type", registration(doctorId, invitation.getString("conferenceId")) == null ? 1 : 0);
			putMeeting(push, meeting(invitation.getString("conferenceId")));
			push.put("compereConferenceList", new JSONArray());
			list.add(push);
		}
		return StubServer.reply(1, "成功", page(list, request));
	}

	/** Registers the invited doctor for the invitation's meeting (id = the invitation's id). */
	private Object apply(StubServer.Request request) {
		JSONObject invitation = StubServer.find(invitations, "id", request.get("id"));
		if (invitation == null) {
			return StubServer.reply(2, "会议不存在", null);
		}
		String doctorId = invitation.getString("doctorId");
		if (registration(doctorId, invitation.getString("conferenceId")) != null) {
			return StubServer.reply(2, "您已报名本场会议", null);
		}
		JSONObject registration = new JSONObject(true);
		registration.put("id", nextId(registrations));
		registration.put("conferenceId", invitation.get("conferenceId"));
		registration.put("doctorId", doctorId);
		registration.put("source", invitation.get("source"));
		registrations.add(registration);
		return StubServer.reply(1, "报名成功", null);
	}

	/** The doctor's registrations (doctorInfoId), as ConferenceDoctor. */
	private Object myMeetings(StubServer.Request request) {
		String doctorId = request.get("doctorInfoId");
		JSONArray list = new JSONArray();
		for (int i = 0; i < registrations.size(); i++) {
			if (registrations.getJSONObject(i).getString("doctorId").equals(doctorId)) {
				list.add(conferenceDoctor(registrations.getJSONObject(i)));
			}
		}
		return StubServer.reply(1, "成功", page(list, request));
	}

	/** Who signed up: the registration by id, or by conferenceId and doctorInfoId. */
	private Object signed(StubServer.Request request) {
		JSONObject registration = request.get("id") != null
				? StubServer.find(registrations, "id", request.get("id"))
				: registration(request.get("doctorInfoId"), request.get("conferenceId"));
		if (registration == null) {
			return StubServer.reply(2, "未报名本场会议", null);
		}
		return StubServer.reply(1, "成功", conferenceDoctor(registration));
	}

	private Object delete(StubServer.Request request) {
		JSONObject registration = StubServer.find(registrations, "id", request.get("id"));
		if (registration == null) {
			return StubServer.reply(2, "会议不存在", null);
		}
		registrations.remove(registration);
		return StubServer.reply(1, "删除成功", null);
	}

	// ---- talks ----

	/** The topics of a meeting, for a doctor registered for it. */
	private Object topicList(StubServer.Request request) {
		String conferenceId = request.get("conferenceId");
		JSONArray list = new JSONArray();
		if (registration(request.get("doctorId"), conferenceId) != null) {
			for (int i = 0; i < topics.size(); i++) {
				JSONObject topic = topics.getJSONObject(i);
				if (!topic.getString("conferenceId").equals(conferenceId)) {
					continue;
				}
				JSONObject push = new JSONObject(true);
				push.put("conferenceId", topic.get("conferenceId"));
				push.put("doctorId", request.getInt("doctorId", 0));
				push.put("interactionQuestionsConferencePushType",
						request.getInt("interactionQuestionsConferencePushType", 0));
				push.put("interactionQuestionsId", topic.get("questionsId"));
				push.put("interactionQuestionsConferenceId", topic.get("id"));
				push.put("interactionQuestionsTitle", topic.get("title"));
				push.put("interactionQuestionsContent", topic.get("content"));
				push.put("interactionQuestionsConferenceType", topic.get("type"));
				list.add(push);
			}
		}
		return StubServer.reply(1, "成功", page(list, request));
	}

	/** A topic's replies, oldest first, one page from begin. */
	private Object replyList(StubServer.Request request) {
		String topicId = request.get("interactionQuestionsConferenceId");
		JSONArray list = new JSONArray();
		for (int i = 0; i < replies.size(); i++) {
			JSONObject reply = replies.getJSONObject(i);
			if (reply.getString("topicId").equals(topicId)) {
				list.add(replyOf(reply));
			}
		}
		return StubServer.reply(1, "成功", page(list, request));
	}

	private Object addReply(StubServer.Request request) {
		JSONObject topic = StubServer.find(topics, "id", request.get("interactionQuestionsConferenceId"));
		String content = request.get("content");
		if (topic == null) {
			return StubServer.reply(2, "话题不存在", null);
		}
		if (topic.getIntValue("type") == -1) {
			return StubServer.reply(2, "话题已关闭", null);
		}
		if (content == null || content.trim().isEmpty()) {
			return StubServer.reply(2, "评论内容不能为空", null);
		}
		JSONObject reply = new JSONObject(true);
		reply.put("topicId", topic.get("id"));
		reply.put("doctorId", request.get("doctorInfoId"));
		reply.put("doctorName", request.get("doctorName"));
		reply.put("content", content);
		String time = request.get("createTime");
		reply.put("createTime", time != null ? time : StubServer.now());
		replies.add(reply);
		return StubServer.reply(1, "评论成功", null);
	}

	// ---- surveys ----

	/** The doctor's surveys, as DoctorSurveyPush; those of one meeting when conferenceId is sent. */
	private Object surveyList(StubServer.Request request) {
		String doctorId = request.get("doctorId");
		String conferenceId = request.get("conferenceId");
		JSONArray list = new JSONArray();
		for (int i = 0; i < surveys.size(); i++) {
			JSONObject survey = surveys.getJSONObject(i);
			if (!survey.getString("doctorId").equals(doctorId)
					|| (conferenceId != null && !conferenceId.equals(survey.getString("conferenceId")))) {
				continue;
			}
			JSONObject push = new JSONObject(true);
			push.put("id", survey.get("id"));
			push.put("doctorId", survey.get("doctorId"));
			push.put("conferenceId", survey.get("conferenceId"));
			push.put("doctorSurveyTitle", survey.get("title"));
			push.put("doctorSurveyIntegral", survey.get("integral"));
			push.put("isWrite", survey.get("isWrite"));
			JSONObject meeting = meeting(survey.getString("conferenceId"));
			if (meeting != null) {
				JSONObject conference = new JSONObject(true);
				conference.put("name", meeting.get("name"));
				push.put("conference", conference);
			}
			list.add(push);
		}
		return StubServer.reply(1, "成功", page(list, request));
	}

	/**
	 * The survey's page (id = the survey push's id). Posting "answer" stores it, marks the survey
	 * filled in and answers with a page that tells the app through its AndroidAnswerClick bridge.
	 */
	private Object surveyPage(StubServer.Request request) {
		JSONObject survey = StubServer.find(surveys, "id", request.get("id"));
		if (survey == null) {
			return page("问卷不存在", "<p>问卷不存在</p>");
		}
		String answer = request.get("answer");
		if (answer != null && !answer.trim().isEmpty()) {
			survey.put("answer", answer);
			survey.put("isWrite", 1);
			return page(survey.getString("title"), "<p>提交成功</p><script>"
					+ "window.AndroidAnswerClick.clickonAndroid('" + survey.getString("id") + "');</script>");
		}
		StringBuilder body = new StringBuilder();
		body.append("<form method=\"post\" action=\"22065.action?id=").append(survey.getString("id"))
				.append("&clientType=").append(request.get("clientType")).append("\">");
		for (Object question : survey.getJSONArray("questions")) {
			body.append("<p>").append(question).append("</p>");
		}
		body.append("<textarea name=\"answer\"></textarea><button type=\"submit\">提交</button></form>");
		return page(survey.getString("title"), body.toString());
	}

	// ---- materials ----

	private Object materialList(StubServer.Request request) {
		String conferenceId = request.get("conferenceId");
		JSONArray list = new JSONArray();
		for (int i = 0; i < materials.size(); i++) {
			JSONObject material = materials.getJSONObject(i);
			if (material.getString("conferenceId").equals(conferenceId)) {
				JSONObject accessory = new JSONObject(true);
				accessory.put("id", material.get("id"));
				accessory.put("conferenceId", material.get("conferenceId"));
				accessory.put("name", material.get("name"));
				list.add(accessory);
			}
		}
		return StubServer.reply(1, "成功", page(list, request));
	}

	private Object materialPage(StubServer.Request request) {
		JSONObject material = StubServer.find(materials, "id", request.get("id"));
		if (material == null) {
			return page("资料不存在", "<p>资料不存在</p>");
		}
		return page(material.getString("name"), "<p>" + material.getString("content") + "</p>");
	}

	// ---- votes ----

	/** A meeting's votes, as VotePush; content is the doctor's choice, absent before voting. */
	private Object voteList(StubServer.Request request) {
		String conferenceId = request.get("conferenceId");
		String doctorId = request.get("doctorId");
		JSONArray list = new JSONArray();
		for (int i = 0; i < votes.size(); i++) {
			JSONObject vote = votes.getJSONObject(i);
			if (!vote.getString("conferenceId").equals(conferenceId)) {
				continue;
			}
			JSONObject push = new JSONObject(true);
			push.put("id", vote.get("id"));
			push.put("voteId", vote.get("voteId"));
			push.put("voteConferenceId", vote.get("id"));
			push.put("conferenceId", vote.get("conferenceId"));
			push.put("doctorId", request.getInt("doctorId", 0));
			push.put("voteTitle", vote.get("title"));
			JSONObject ballot = ballot(vote.getString("id"), doctorId);
			if (ballot != null) {
				push.put("content", ballot.get("content"));
			}
			push.put("voteStatisticsList", vote.getJSONArray("options").clone());
			list.add(push);
		}
		return StubServer.reply(1, "成功", page(list, request));
	}

	/** One vote of a doctor (doctorId) for an option (content) of a vote (id). */
	private Object vote(StubServer.Request request) {
		JSONObject vote = StubServer.find(votes, "id", request.get("id"));
		if (vote == null) {
			return StubServer.reply(2, "投票不存在", null);
		}
		String doctorId = request.get("doctorId");
		if (ballot(vote.getString("id"), doctorId) != null) {
			return StubServer.reply(2, "您已投过票", null);
		}
		JSONObject option = StubServer.find(vote.getJSONArray("options"), "content", request.get("content"));
		if (option == null) {
			return StubServer.reply(2, "选项不存在", null);
		}
		option.put("voteNum", option.getIntValue("voteNum") + 1);
		JSONObject ballot = new JSONObject(true);
		ballot.put("voteId", vote.get("id"));
		ballot.put("doctorId", doctorId);
		ballot.put("content", option.get("content"));
		ballots.add(ballot);
		return StubServer.reply(1, "投票成功", null);
	}

	// ---- records ----

	private JSONObject meeting(String id) {
		return StubServer.find(meetings, "id", id);
	}

	private JSONObject registration(String doctorId, String conferenceId) {
		for (int i = 0; i < registrations.size(); i++) {
			JSONObject registration = registrations.getJSONObject(i);
			if (registration.getString("doctorId").equals(doctorId)
					&& registration.getString("conferenceId").equals(conferenceId)) {
				return registration;
			}
		}
		return null;
	}

	private JSONObject ballot(String voteId, String doctorId) {
		for (int i = 0; i < ballots.size(); i++) {
			JSONObject ballot = ballots.getJSONObject(i);
			if (ballot.getString("voteId").equals(voteId) && ballot.getString("doctorId").equals(doctorId)) {
				return ballot;
			}
		}
		return null;
	}

	private JSONObject conferenceDoctor(JSONObject registration) {
		JSONObject doctor = new JSONObject(true);
		doctor.put("id", registration.get("id"));
		doctor.put("doctorInfoId", registration.get("doctorId"));
		doctor.put("conferenceId", registration.get("conferenceId"));
		doctor.put("source", registration.get("source"));
		putMeeting(doctor, meeting(registration.getString("conferenceId")));
		return doctor;
	}

	/** The meeting's fields under the names InformPush and ConferenceDoctor share. */
	private void putMeeting(JSONObject into, JSONObject meeting) {
		into.put("conferenceName", meeting.get("name"));
		into.put("conferenceType", meeting.get("type"));
		into.put("conferenceStartTime", meeting.get("startTime"));
		into.put("conferenceOverTime", meeting.get("overTime"));
		into.put("conferenceAddress", meeting.get("address"));
		into.put("conferenceContent", meeting.get("content"));
		into.put("conferencePhone", meeting.get("phone"));
		JSONArray pictures = new JSONArray();
		for (Object name : meeting.getJSONArray("pictures")) {
			JSONObject picture = new JSONObject(true);
			picture.put("url", server.url() + "meetingpic/" + name);
			pictures.add(picture);
		}
		into.put("conferencePictureList", pictures);
		JSONArray specialists = new JSONArray();
		for (Object id : meeting.getJSONArray("speakers")) {
			JSONObject speaker = StubServer.find(speakers, "id", id);
			JSONObject specialist = new JSONObject(true);
			specialist.put("specialistName", speaker.get("name"));
			specialist.put("specialistSex", speaker.get("sex"));
			specialist.put("specialistJobName", speaker.get("jobName"));
			specialist.put("specialistDepartmentName", speaker.get("departmentName"));
			specialist.put("specialistHospitalName", speaker.get("hospitalName"));
			specialist.put("specialistResume", speaker.get("resume"));
			if (speaker.getString("picture") != null) {
				specialist.put("specialistPicture", server.url() + "meetingpic/" + speaker.getString("picture"));
			}
			specialists.add(specialist);
		}
		into.put("specialistConferenceList", specialists);
	}

	private static JSONObject replyOf(JSONObject reply) {
		JSONObject out = new JSONObject(true);
		out.put("interactionQuestionsConferenceId", reply.get("topicId"));
		out.put("doctorInfoId", reply.get("doctorId"));
		out.put("doctorName", reply.get("doctorName"));
		out.put("content", reply.get("content"));
		out.put("createTime", reply.get("createTime"));
		return out;
	}

	/** The rows from "begin", as many as "page" (or "pageSize") asks for; all when neither is sent. */
	private static JSONArray page(JSONArray list, StubServer.Request request) {
		return StubServer.page(list, request.getInt("begin", 0),
				request.getInt("page", request.getInt("pageSize", Integer.MAX_VALUE)));
	}

	private static int nextId(JSONArray records) {
		int next = 1;
		for (int i = 0; i < records.size(); i++) {
			next = Math.max(next, records.getJSONObject(i).getIntValue("id") + 1);
		}
		return next;
	}

	private static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3>" + body + "</body></html>";
	}

	/** A meeting's or speaker's picture at "meetingpic/NAME", one colour per kind; null (404) for another name. */
	private Object picture(StubServer.Request request) {
		String name = request.path.substring("meetingpic/".length());
		for (int i = 0; i < speakers.size(); i++) {
			if (name.equals(speakers.getJSONObject(i).getString("picture"))) {
				return StubServer.png(64, 64, new Color(0xA5D6A7));
			}
		}
		for (int i = 0; i < meetings.size(); i++) {
			if (meetings.getJSONObject(i).getJSONArray("pictures").contains(name)) {
				return StubServer.png(64, 64, new Color(0x90CAF9));
			}
		}
		return null;
	}
}
