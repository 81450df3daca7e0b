package com.weldanex.medicaldoctorapp.meeting;

import android.app.Activity;
import android.app.ActivityGroup;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.meeting.MeetingCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.allmeeting.AllMeetingDetailActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.allmeeting.SpeakerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 5: meetings and surveys, from the home screen's meetings and surveys entries. */
public class MeetingTest extends AppTestCase {

	/** The meetings hub, opened from the home screen. */
	private ActivityGroup hub() {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		click(home, R.id.main_meeting);
		return next(home);
	}

	/** The list page the hub shows under a tab ("tab_left" all meetings, "tab_right" mine). */
	private Activity tab(ActivityGroup hub, String tab) {
		return hub.getLocalActivityManager().getActivity(tab);
	}

	/** Waits until the list shows this many rows. */
	private AdapterView<?> rows(Activity page, int id, int count) {
		AdapterView<?> list = (AdapterView<?>) page.findViewById(id);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	private View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private void clickItem(AdapterView<?> list, int position) {
		list.performItemClick(row(list, position), position, position);
		idle();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void allMeetingsOpenWithTheirDetailsSpeakersAndPictures() {
		ActivityGroup hub = hub();
		assertTrue(hub instanceof MeetingCategoryActivity);
		Activity all = tab(hub, "tab_left");
		AdapterView<?> list = rows(all, R.id.meeting_list, 3);
		assertEquals("主讲人: 张伟   刘芳", text(row(list, 0), R.id.meeting_compere));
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
		ImageView picture = (ImageView) first.findViewById(R.id.imageview_speaker);
		waitUntil(() -> picture.getDrawable() != null);
	}
}
