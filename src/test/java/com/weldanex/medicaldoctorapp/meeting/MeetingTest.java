/*
 * Drives the meetings hub and the surveys through the UI as the logged-in doctor, against the stub
 * server, and reads the MeetingApi lists back to confirm each write. Small helpers chain into the
 * path most tests follow: hub() logs in and opens the hub, tab() reaches a page inside it, rows()
 * waits for a list's adapter to hold an exact count, row() builds a row view from that adapter,
 * and clickItem() clicks the row and lets queued work run. Rows are built from the adapter rather
 * than read off the screen, so each row() call reflects the adapter's current data. Tests that
 * stop the server or change connectivity do so after startLoggedIn, so login itself is unaffected.
 */
package com.weldanex.medicaldoctorapp.meeting;

import android.app.Activity;
import android.app.ActivityGroup;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.ui.meeting.MeetingCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.allmeeting.AllMeetingDetailActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.allmeeting.SpeakerActivity;

import org.junit.Test;

import java.lang.reflect.Method;

import stubserver.MeetingApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Meetings and surveys, from the home screen's meetings and surveys entries. */
public class MeetingTest extends AppTestCase {

	/** The meetings hub, opened from the home screen. */
	private ActivityGroup hub(Activity home) {
		// The home screen's meetings button starts the hub, and next(home) returns the activity
		// that click started.
		click(home, R.id.main_meeting);
		return next(home);
	}

	private ActivityGroup hub() {
		return hub(startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD));
	}

	/** The list page the hub shows under a tab ("tab_left" all meetings, "tab_right" mine). */
	private Activity tab(ActivityGroup hub, String tab) {
		// Tab pages are children of the group's LocalActivityManager, so they are fetched by tag
		// rather than through a started intent.
		return hub.getLocalActivityManager().getActivity(tab);
	}

	/** My first meeting (the seed's registration for meeting 1), opened from the hub's right tab. */
	private Activity myMeeting(Activity home) {
		ActivityGroup hub = hub(home);
		click(hub, R.id.meeting_tab_right);
		Activity mine = tab(hub, "tab_right");
		// The right tab holds exactly one seeded row, and waiting for that count makes sure the
		// list has loaded before row 0 is clicked.
		clickItem(rows(mine, R.id.my_meeting_list, 1), 0);
		return next(mine);
	}

	/** The replies of meeting 1's first talk topic. */
	private Activity talkDetail() {
		Activity meeting = myMeeting(startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD));
		click(meeting, R.id.meeting_detail_talk);
		Activity talks = next(meeting);
		// Talk rows are clicked as views here rather than through performItemClick, and idle()
		// runs the queued start before next() looks for it.
		row(rows(talks, R.id.talk_list, 2), 0).performClick();
		idle();
		return next(talks);
	}

	private Adapter adapter(AdapterView<?> list) {
		Adapter adapter = list.getAdapter();
		// A list with header or footer views wraps its adapter in a HeaderViewListAdapter, whose
		// count includes those extras; unwrapping leaves the data rows only, so a list with one
		// header and 3 meetings counts 3, not 4.
		return adapter instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** Waits until the list shows this many rows. */
	private AdapterView<?> rows(Activity page, int id, int count) {
		AdapterView<?> list = (AdapterView<?>) page.findViewById(id);
		// The adapter is checked for null first because it may not be set yet; the count must
		// match exactly, so a list that overshoots never ends the wait.
		waitUntil(() -> list.getAdapter() != null && adapter(list).getCount() == count);
		return list;
	}

	private View row(AdapterView<?> list, int position) {
		// Passing null as convertView makes the adapter inflate a new row on each call, so a row
		// fetched after the data changes shows the new values, while views fetched earlier keep
		// the old ones.
		return adapter(list).getView(position, null, list);
	}

	/** The row's icon comes to hold the meeting's 64x64 picture from the server. */
	private void showsServerPicture(View row, int id) {
		ImageView icon = (ImageView) row.findViewById(id);
		// A drawable that is not a BitmapDrawable, or a bitmap of any other width, keeps the wait
		// going, so only a 64-pixel-wide picture ends it.
		waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 64);
	}

	/** The survey page's submit method, which a WebView hands the page only when annotated. */
	private Method bridgeMethod(Object bridge) throws NoSuchMethodException {
		// getMethod finds only public methods, so a non-public submit method fails here with
		// NoSuchMethodException; the assertion below then checks the annotation a WebView needs
		// before it exposes the method to page scripts.
		Method submit = bridge.getClass().getMethod("clickonAndroid", String.class);
		assertNotNull(submit.getAnnotation(JavascriptInterface.class));
		return submit;
	}

	private void clickItem(AdapterView<?> list, int position) {
		// The row view is built fresh, and the position is also passed as the id, so a listener
		// that reads the id sees the same index.
		list.performItemClick(row(list, position), position, position);
		idle();
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private String loadedUrl(Activity activity, int id) {
		// The shadow records the last URL passed to loadUrl, so this reads what the page asked to
		// load.
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void allMeetingsOpenWithTheirDetailsSpeakersAndPictures() {
		ActivityGroup hub = hub();
		assertTrue(hub instanceof MeetingCategoryActivity);
		Activity all = tab(hub, "tab_left");
		AdapterView<?> list = rows(all, R.id.meeting_list, 3);
		// The row joins the meeting's speakers with three spaces; the detail page below shows the
		// same text once trimmed.
		assertEquals("主讲人: 张伟   刘芳", text(row(list, 0), R.id.meeting_compere));
		showsServerPicture(row(list, 0), R.id.meeting_icon);
		clickItem(list, 0);
		Activity detail = next(all);
		assertTrue(detail instanceof AllMeetingDetailActivity);
		assertEquals("糖尿病诊疗新进展学术会议", text(detail, R.id.meeting_name));
		assertEquals("2025-06-10 09:00", text(detail, R.id.meeting_date));
		assertEquals("张伟   刘芳", text(detail, R.id.meeting_speaker).trim());
		assertEquals("010-88880001", text(detail, R.id.content_num1));
		assertEquals("已报名", text(detail, R.id.attend_btn));
		click(detail, R.id.expert_button);
		Activity speakers = next(detail);
		assertTrue(speakers instanceof SpeakerActivity);
		AdapterView<?> speakerList = rows(speakers, R.id.list_speaker, 2);
		View first = row(speakerList, 0);
		assertEquals("张伟", text(first, R.id.speaker_name));
		assertEquals("第一人民医院", text(first, R.id.speaker_hospital));
		// The speaker's own picture from the server, scaled to 90x90, replaces the default one.
		ImageView picture = (ImageView) first.findViewById(R.id.imageview_speaker);
		waitUntil(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 90);
	}

	@Test
	public void signingUpPutsAMeetingInMyMeetingsWhereItOpensAndCanBeDeleted() {
		ActivityGroup hub = hub();
		Activity all = tab(hub, "tab_left");
		// Row 1 is a meeting the doctor has not yet signed up for, so its button text differs from
		// row 0's registered state checked in the previous test.
		clickItem(rows(all, R.id.meeting_list, 3), 1);
		Activity detail = next(all);
		assertEquals("报名", text(detail, R.id.attend_btn));
		click(detail, R.id.attend_btn);
		waitForToast("你已报名成功，请届时参加会议");
		assertEquals("已报名", text(detail, R.id.attend_btn));
		// The seed held one registration, for meeting 1, so a second one proves the sign-up
		// reached the server.
		assertEquals(2, MeetingApi.registrations.size());
		// Back opens the hub on my meetings, which now holds both.
		click(detail, R.id.ib_header_back);
		ActivityGroup again = next(detail);
		Activity mine = tab(again, "tab_right");
		// Two rows now: the seeded meeting and the new one, which row 1 then opens.
		AdapterView<?> list = rows(mine, R.id.my_meeting_list, 2);
		showsServerPicture(row(list, 0), R.id.my_meeting_icon);
		clickItem(list, 1);
		Activity meeting = next(mine);
		assertEquals("内分泌科青年医师论坛", text(meeting, R.id.meeting_detail_name));
		click(meeting, R.id.metting_detail_button);
		Activity introduce = next(meeting);
		assertEquals("青年医师病例分享与讨论。", text(introduce, R.id.meeting_introduce_content));
		assertEquals("2025-06-30", text(introduce, R.id.meeting_introduce_date));
		// The detail page's grid lists the meeting's experts, and its first cell opens an expert
		// page started from the same meeting activity.
		clickItem((AdapterView<?>) meeting.findViewById(R.id.meeting_detail_gridview), 0);
		Activity expert = next(meeting);
		assertEquals("陈强", text(expert, R.id.expert_name));
		assertEquals("第二人民医院", text(expert, R.id.expert_hospital));
		// A long press asks before deleting.
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), 1, 1);
		pressDialogButton(R.id.btn_dialog_confirm);
		waitForToast("已成功删除本场会议");
		assertEquals(1, adapter(list).getCount());
		assertEquals(1, MeetingApi.registrations.size());
		// Only meeting 1's registration remains, which confirms that row 1 was the newly added
		// meeting.
		assertEquals("1", MeetingApi.registrations.getJSONObject(0).getString("conferenceId"));
	}

	@Test
	public void talkTopicsShowTheirRepliesAndTakeANewOne() {
		Activity talk = talkDetail();
		assertEquals("二甲双胍失效后何时起始胰岛素？", text(talk, R.id.talk_title_name));
		AdapterView<?> replies = rows(talk, R.id.TalkListView, 2);
		assertEquals("赵敏", text(row(replies, 0), R.id.talkdetail_name));
		((EditText) talk.findViewById(R.id.doctor_chat_edit)).setText("先评估胰岛功能。");
		click(talk, R.id.doctor_chat_send);
		// The server's replies grow from the two seeded ones to three; the new reply sits at index
		// 2 and carries the logged-in doctor's name, which the app attaches.
		waitUntil(() -> MeetingApi.replies.size() == 3);
		assertEquals("先评估胰岛功能。", MeetingApi.replies.getJSONObject(2).getString("content"));
		assertEquals("王明", MeetingApi.replies.getJSONObject(2).getString("doctorName"));
		assertEquals(3, adapter(replies).getCount());
	}

	@Test
	public void anEmptyReplyIsRefused() {
		Activity talk = talkDetail();
		rows(talk, R.id.TalkListView, 2);
		// With the edit box empty the send is refused, and the server still holds exactly two
		// replies.
		click(talk, R.id.doctor_chat_send);
		assertEquals("请输入您的评论内容", lastToast());
		assertEquals(2, MeetingApi.replies.size());
		// a reply the server never gets is taken back, and the doctor is told
		server.stop();
		((EditText) talk.findViewById(R.id.doctor_chat_edit)).setText("先评估胰岛功能。");
		click(talk, R.id.doctor_chat_send);
		waitForToast(Constant.httpError);
		// After the failed send the list is back to the two seeded rows, so the unsent reply is
		// not kept.
		assertEquals(2, adapter((AdapterView<?>) talk.findViewById(R.id.TalkListView)).getCount());
	}

	@Test
	public void surveysListOpenAndTakeAnAnswer() throws Exception {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		click(home, R.id.main_survey);
		Activity surveys = next(home);
		AdapterView<?> list = rows(surveys, R.id.servey_list, 2);
		assertEquals("来自:糖尿病诊疗新进展学术会议", text(row(list, 0), R.id.servey_from));
		assertEquals("未填写", text(row(list, 0), R.id.servey_state));
		clickItem(list, 0);
		Activity survey = next(surveys);
		// The survey page is loaded from the stub server with the survey id and clientType
		// appended; the meeting's own survey list below is expected to load this same URL.
		String page = server.url() + "22065.action?id=41&clientType=1";
		assertEquals(page, loadedUrl(survey, R.id.show_survey_detail));
		// Stands in for the page's form (no JS here), so that the list the app reloads shows the answer.
		postForm(page, "answer=30");
		Object bridge = shadowOf((WebView) survey.findViewById(R.id.show_survey_detail))
				.getJavascriptInterface("AndroidAnswerClick");
		// The bridge method is invoked the way the page's script would call it, with survey id 41;
		// idle() lets whatever it queued run before the toast is read.
		bridgeMethod(bridge).invoke(bridge, "41");
		idle();
		assertEquals("提交成功", lastToast());
		// Submitting moves on to a freshly loaded list, where row 0 reads as filled in because of
		// the form post above.
		Activity listed = next(survey);
		assertEquals("已填写", text(row(rows(listed, R.id.servey_list, 2), 0), R.id.servey_state));
		// The meeting's own surveys open the same page.
		Activity meeting = myMeeting(home);
		click(meeting, R.id.meeting_detail_survey);
		Activity inMeeting = next(meeting);
		clickItem(rows(inMeeting, R.id.answer_list, 1), 0);
		Activity answer = next(inMeeting);
		assertEquals(page, loadedUrl(answer, R.id.show_answer_survey_detail));
		// For the second WebView only the bridge's public annotated method is checked; nothing is
		// submitted twice.
		bridgeMethod(shadowOf((WebView) answer.findViewById(R.id.show_answer_survey_detail))
				.getJavascriptInterface("AndroidAnswerClick"));
	}

	@Test
	public void materialsListAndOpenOne() {
		Activity meeting = myMeeting(startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD));
		click(meeting, R.id.meeting_detail_material);
		Activity materials = next(meeting);
		// Two materials and a blank cell that fills the row of three.
		AdapterView<?> grid = rows(materials, R.id.material_gridview, 3);
		assertEquals("指南解读讲义", text(row(grid, 0), R.id.material_item_name));
		row(grid, 0).performClick();
		idle();
		// The material page's URL carries the material id 51, and its path has no .action suffix,
		// unlike the survey page's.
		assertEquals(server.url() + "22085?id=51&clientType=1", loadedUrl(next(materials), R.id.show_material_detail));
	}

	@Test
	public void votingCountsAndShowsTheResult() {
		Activity meeting = myMeeting(startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD));
		click(meeting, R.id.meeting_detail_vote);
		Activity votes = next(meeting);
		// Each question row nests its own options list, and option rows are rebuilt through that
		// inner adapter, so row(options, 2) reflects the count after the vote.
		View question = row(rows(votes, R.id.vote_list, 1), 0);
		assertEquals("您最常用的降糖方案是？", text(question, R.id.vote_out_title));
		AdapterView<?> options = (AdapterView<?>) question.findViewById(R.id.vote_out_list);
		View insulin = row(options, 2);
		// Option 2 starts at 2 votes; after the click it shows 3, and the stub's stored voteNum
		// for that option matches.
		assertEquals("2", text(insulin, R.id.votenum));
		insulin.findViewById(R.id.vote_options_buuton).performClick();
		waitForToast("投票成功");
		assertEquals("3", text(row(options, 2), R.id.votenum));
		// After one vote the buttons of the other options are disabled, so only one vote per
		// question gets through.
		assertFalse(row(options, 0).findViewById(R.id.vote_options_buuton).isEnabled());
		JSONObject option = MeetingApi.votes.getJSONObject(0).getJSONArray("options").getJSONObject(2);
		assertEquals(3, option.getIntValue("voteNum"));
		// The ballot stored on the server carries the chosen option's text.
		assertEquals("胰岛素", MeetingApi.ballots.getJSONObject(0).getString("content"));
	}

	@Test
	public void offlineTheListShowsTheErrorLayoutAndAFailedRequestIsToldOf() {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		ConnectivityManager connectivity = context().getSystemService(ConnectivityManager.class);
		// The current network info is saved so it can be restored before the retry.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network the list page shows its error layout, which is checked straight
		// after the hub opens.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity all = tab(hub(home), "tab_left");
		View error = all.findViewById(R.id.httpLayout);
		assertEquals(View.VISIBLE, error.getVisibility());
		// Back online but with the server down, the retry reports the failure.
		shadowOf(connectivity).setActiveNetworkInfo(online);
		server.stop();
		// Clicking the error layout retries: the layout hides, the stopped server makes the
		// request fail with the shared error toast, and the list stays empty.
		error.performClick();
		waitForToast(Constant.httpError);
		assertEquals(View.GONE, error.getVisibility());
		assertEquals(0, adapter((AdapterView<?>) all.findViewById(R.id.meeting_list)).getCount());
	}
}
