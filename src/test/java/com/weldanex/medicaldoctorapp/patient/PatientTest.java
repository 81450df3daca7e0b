/*
 * Exercises the logged-in doctor's patient screens through their activities' fields as well as
 * their views, reading the PatientApi lists and the shared PatientControl singleton back.
 * details() opens the first patient from patientList() and waits for the name to load, and most
 * tests start from that page, opening remarks, questionnaires, chat or case pictures from its
 * buttons. The chart test draws views into bitmaps under native graphics and checks pixels, since
 * those values only show as drawn points. One test stops the server after the list loads to see
 * how the detail page behaves when its patient cannot load.
 */
package com.weldanex.medicaldoctorapp.patient;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechRecognizer;
import com.weldanex.medicaldoctorapp.dal.patient.PatientServe;
import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.patient.PatientControl;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.MyTraceView;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.patient.ImagePagerActivity;
import com.weldanex.medicaldoctorapp.ui.patient.PatientCasePicActivity;
import com.weldanex.medicaldoctorapp.ui.patient.PatientDetailsActivity;
import com.weldanex.medicaldoctorapp.ui.patient.PatientMainActivity;
import com.weldanex.medicaldoctorapp.ui.patient.chat.Chat;
import com.weldanex.medicaldoctorapp.ui.patient.questionnaire.QuestionnaireLook;
import com.weldanex.medicaldoctorapp.ui.patient.questionnaire.QuestionnaireMain;
import com.weldanex.medicaldoctorapp.ui.patient.remarks.RemarksAddActivity;
import com.weldanex.medicaldoctorapp.ui.patient.remarks.RemarksLookActivity;
import com.weldanex.medicaldoctorapp.ui.patient.remarks.RemarksMainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubserver.PatientApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor's patients, their details and charts, case pictures, chat, remarks and questionnaires. */
public class PatientTest extends AppTestCase {

	/** The details of the doctor's first patient (张伟), loaded. */
	private PatientDetailsActivity details() {
		PatientMainActivity list = patientList();
		// The adapter's order is checked before the click, so the click below is known to open
		// this patient.
		assertEquals("张伟", list.mPatientMainAdapter.getPatient(0).getPatientName());
		// row 0 of the list is its pull-to-refresh header
		list.mPatientMainListView.performItemClick(null, 1, 1);
		PatientDetailsActivity details = next(list);
		// Once the name field is filled the patient's record has arrived, and callers read the
		// page's other fields after this.
		waitUntil(() -> "张伟".equals(text(details, R.id.msg_patientName)));
		return details;
	}

	@Test
	public void detailsWhosePatientCannotLoadStayOnTheirButtons() {
		PatientMainActivity list = patientList();
		// The server stops after the list has loaded, so only the details request fails.
		server.stop();
		list.mPatientMainListView.performItemClick(null, 1, 1);
		PatientDetailsActivity details = next(list);
		waitForToast("网络未连接,请检查网络!");
		// With no patient loaded, the case picture button starts nothing and the chat button shows
		// a refusal toast; getNextStartedActivity returning null confirms that no page was opened.
		click(details, R.id.ib_header_right);
		click(details, R.id.msgbottonthree);
		assertEquals("该患者未参与服务，不可互动交流", lastToast());
		assertNull(shadowOf(details).getNextStartedActivity());
	}

	@Test
	public void patientListShowsOwnAndOtherPatientsAndRemovesAnother() {
		PatientMainActivity list = patientList();
		assertEquals(2, list.mPatientMainAdapter.getCount());
		assertEquals("李芳", list.mPatientMainAdapter.getPatient(1).getPatientName());

		// The right-hand button switches to the other patients, who are loaded on demand into the
		// second list, and that list becomes visible.
		click(list, R.id.patient_right);
		waitUntil(() -> list.mPatientMainOtherAdapter.getCount() == 1);
		assertEquals("赵强", list.mPatientMainOtherAdapter.getPatient(0).patientName);
		assertEquals(View.VISIBLE, list.findViewById(R.id.LinearLayoutListViewTwo).getVisibility());

		// Position 1 is the only data row, after the list's header.
		list.mPatientMainListViewTwo.getOnItemLongClickListener().onItemLongClick(list.mPatientMainListViewTwo, null, 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof BasicDialog && dialog.isShowing());
		pressDialogButton(R.id.btn_dialog_confirm);
		waitUntil(() -> list.mPatientMainOtherAdapter.getCount() == 0);
		assertEquals(View.VISIBLE, list.findViewById(R.id.nomsgtwo).getVisibility());
		// The relation with id 703 is gone from the stub, so the removal reached the server.
		assertNull(StubServer.find(PatientApi.relations, "id", "703"));
	}

	/** Draws the wheel and tells whether its centre row holds dark text pixels. */
	private static boolean centreRowDrawn(WheelView wheel) {
		// A 16-pixel band around the vertical centre is scanned; a pixel counts when its alpha is
		// above 0xC0 and its red and green are both below 0x60 (blue is not checked), so a blank
		// or light band returns false.
		Bitmap bitmap = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
		wheel.draw(new Canvas(bitmap));
		for (int y = wheel.getHeight() / 2 - 8; y < wheel.getHeight() / 2 + 8; y++) {
			for (int x = 0; x < wheel.getWidth(); x++) {
				int pixel = bitmap.getPixel(x, y);
				if (pixel >>> 24 > 0xC0 && (pixel >> 16 & 0xFF) < 0x60 && (pixel >> 8 & 0xFF) < 0x60) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * NATIVE graphics mode makes drawing into a Bitmap produce real pixels, which the chart and
	 * wheel checks below read.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void detailsShowRecordAndMonthlyCharts() {
		PatientDetailsActivity details = details();
		assertEquals("56岁", text(details, R.id.msg_patientAge));
		assertEquals("男", text(details, R.id.msg_patinetSex));
		assertEquals("22.86", text(details, R.id.msg_bmi_text));
		assertEquals("7.2%", text(details, R.id.msg_hba_num_text));
		assertEquals("6.8", text(details, R.id.msg_mmoll_one));
		assertEquals("135", text(details, R.id.msg_mmohg_one));
		assertEquals("3.4", text(details, R.id.msg_mmol_two));
		assertEquals("高血压", text(details, R.id.msg_other));
		assertEquals(2, details.mMedicationsAdapter.getCount());
		assertEquals("血糖管理套餐", ((PatientServe) details.mServeAdapter.getItem(0)).patientServeName);
		// this month's morning pressure and fasting glucose
		assertEquals(2, details.mDataHight.size());
		assertEquals(138.0, details.mDataHight.get(0).get("value"));
		// With this month's data present, the empty-chart image stays hidden.
		assertEquals(View.GONE, details.mTraceImage.getVisibility());

		// glucose after breakfast this month, then none before lunch
		click(details, R.id.btn_trace_tab_right);
		// The readings land in the PatientControl singleton rather than in the activity, so the
		// wait reads them from there.
		waitUntil(() -> PatientControl.getPatientControl().mBloodGlucosesList.size() == 2);
		assertEquals(9.5, PatientControl.getPatientControl().mBloodGlucosesList.get(1).recordValue, 0);
		// its point is drawn at 9.5, not at 9: the pixel just inside its top edge has the point's colour
		MyTraceView trace = details.view;
		Bitmap chart = Bitmap.createBitmap(trace.getWidth(), trace.getHeight(), Bitmap.Config.ARGB_8888);
		trace.draw(new Canvas(chart));
		// The day of the month is taken from indexes 8 and 9 of the record time, the day field of
		// a yyyy-MM-dd time, and it picks the point's x on the chart.
		int day = Integer.parseInt(PatientControl.getPatientControl().mBloodGlucosesList.get(1).getRecordTiem().substring(8, 10));
		assertEquals(context().getColor(R.color.point_color), chart.getPixel(trace.getXpoint(day), (int) trace.getYpoint(9.5f) - 12));
		click(details, R.id.btn_trace_tab_right);
		// A second click leaves the chart with no readings, which the page shows by making the
		// trace image visible.
		waitUntil(() -> details.mTraceImage.getVisibility() == View.VISIBLE);

		// morning pressure of last month, chosen on the date wheels
		click(details, R.id.msg_mmhg_calendar);
		assertEquals(View.VISIBLE, details.wvDate.getVisibility());
		// The year wheel has to render dark text on its centre row, the row that shows the picked
		// value.
		assertTrue(centreRowDrawn((WheelView) details.findViewById(R.id.year)));
		Calendar last = Calendar.getInstance();
		int thisYear = last.get(Calendar.YEAR);
		last.set(Calendar.DAY_OF_MONTH, 1);
		last.add(Calendar.MONTH, -1);
		((WheelView) details.findViewById(R.id.year)).setCurrentItem(10 - (thisYear - last.get(Calendar.YEAR)));
		((WheelView) details.findViewById(R.id.month)).setCurrentItem(last.get(Calendar.MONTH));
		click(details, R.id.btn_wheel_ok);
		// Last month's three readings replace this month's two, and index 0 of the high and low
		// series holds its first values.
		waitUntil(() -> details.mDataHight.size() == 3);
		assertEquals(150.0, details.mDataHight.get(0).get("value"));
		assertEquals(95.0, details.mDataLow.get(0).get("value"));
	}

	@Test
	public void casePicturesShowInGridThenFullSize() {
		PatientDetailsActivity details = details();
		click(details, R.id.ib_header_right);
		PatientCasePicActivity pictures = next(details);
		// Three pictures load, and clicking item 1 opens the pager on its second page, which
		// matches the 2/3 indicator.
		waitUntil(() -> pictures.mPatientGridAdapter.getCount() == 3);
		assertEquals("心电图", pictures.mData.get(0).Name);

		pictures.mGridView.performItemClick(null, 1, 1);
		ImagePagerActivity pager = next(pictures);
		assertEquals(1, pager.mPager.getCurrentItem());
		assertEquals("2/3  眼底检查", pager.mIndicator.getText().toString());
		// the pictures served by the stand-in server, loaded into the pages
		waitUntil(() -> {
			for (int i = 0; i < pager.mPager.getChildCount(); i++) {
				if (((ImageView) pager.mPager.getChildAt(i)).getDrawable() == null) {
					return false;
				}
			}
			// With the pager on page 1 and ViewPager's default of one page kept on each side, all
			// three pages are children, so requiring three children with drawables checks that
			// every picture loaded.
			return pager.mPager.getChildCount() == 3;
		});
	}

	@Test
	public void chatShowsHistoryAndSendsTypedAndSpokenMessages() {
		PatientDetailsActivity details = details();
		click(details, R.id.msgbottonthree);
		Chat chat = next(details);
		TextView edit = chat.findViewById(R.id.doctor_chat_edit);
		// 3 + 2 counts the three seeded messages plus the XListView's header and footer.
		waitUntil(() -> chat.<com.weldanex.medicaldoctorapp.tools.customelistview.XListView>findViewById(R.id.doctor_chat_list)
				.getAdapter().getCount() == 3 + 2);

		edit.setText("血糖控制得不错，继续保持。");
		click(chat, R.id.doctor_chat_send);
		// The typed message makes four chats on the stub, so the spoken one below makes five.
		waitForToast("发送成功");

		// speech input: switch to the speech button, speak, and send the recognized text
		tap(chat, R.id.speech_input);
		assertEquals(View.VISIBLE, chat.findViewById(R.id.doctor_chat_button).getVisibility());
		// The phrase passed to speak() is what the edit box is expected to hold after the speech
		// button is pressed.
		SpeechRecognizer.speak("下周来复诊");
		click(chat, R.id.doctor_chat_button);
		waitUntil(() -> "下周来复诊".equals(edit.getText().toString()));
		click(chat, R.id.doctor_chat_send);
		waitUntil(() -> PatientApi.chats.size() == 5);

		// the history read again holds both messages
		click(details, R.id.msgbottonthree);
		Chat again = next(details);
		waitUntil(() -> again.<com.weldanex.medicaldoctorapp.tools.customelistview.XListView>findViewById(R.id.doctor_chat_list)
				.getAdapter().getCount() == 5 + 2);
		// The newest message sits at index 4 and carries the logged-in doctor's name.
		assertEquals("下周来复诊", PatientApi.chats.getJSONObject(4).getString("content"));
		assertEquals("王明", PatientApi.chats.getJSONObject(4).getString("doctorInfoName"));
	}

	@Test
	public void emptyChatMessageIsNotSent() {
		PatientDetailsActivity details = details();
		click(details, R.id.msgbottonthree);
		Chat chat = next(details);
		click(chat, R.id.doctor_chat_send);
		assertEquals("信息不能为空", lastToast());
		// idle() lets any queued work run before the count is read, so a request sent in spite of
		// the refusal would raise the three seeded chats.
		idle();
		assertEquals(3, PatientApi.chats.size());
	}

	@Test
	public void remarksListAddViewAndEdit() {
		PatientDetailsActivity details = details();
		click(details, R.id.msgbottonone);
		RemarksMainActivity remarks = next(details);
		// The list starts with the two seeded remarks.
		waitUntil(() -> remarks.mRemarksMainAdapter.getCount() == 2);
		assertEquals("用药调整", remarks.mRemarksMainAdapter.getRemarks(0).remarkstitle);

		click(remarks, R.id.ib_header_right);
		RemarksAddActivity add = next(remarks);
		add.mRemarksTitle.setText("饮食建议");
		add.mRemarksMsg.setText("晚餐减少主食。");
		click(add, R.id.ib_header_right);
		waitForToast("备注增加成功.");
		RemarksMainActivity list = next(add);
		waitUntil(() -> list.mRemarksMainAdapter.getCount() == 3);
		// A new remark is listed first, so index 0 holds the one just added.
		assertEquals("饮食建议", list.mRemarksMainAdapter.getRemarks(0).remarkstitle);

		// Position 1 is the first remark after the header, which is the one just added.
		list.mRemarksListView.performItemClick(null, 1, 1);
		RemarksLookActivity look = next(list);
		assertEquals("晚餐减少主食。", text(look, R.id.remarkslook_text_context));
		// The header's right button switches the page to edit mode, and a save hides the edit
		// layout and shows the new text.
		click(look, R.id.ib_header_right);
		look.mEditRemarksMsg.setText("晚餐减少主食，多吃蔬菜。");
		click(look, R.id.remarks_edit_save);
		waitUntil(() -> look.mRelativeLayout.getVisibility() == View.GONE);
		assertEquals("晚餐减少主食，多吃蔬菜。", text(look, R.id.remarkslook_text_context));

		// Going back opens a freshly loaded list, whose first remark now holds the edited text
		// from the server.
		click(look, R.id.ib_header_back);
		RemarksMainActivity reread = next(look);
		waitUntil(() -> reread.mRemarksMainAdapter.getCount() == 3);
		assertEquals("晚餐减少主食，多吃蔬菜。", reread.mRemarksMainAdapter.getRemarks(0).remarksmsg);
	}

	@Test
	public void questionnairesSendOneAndReadAnswers() {
		PatientDetailsActivity details = details();
		click(details, R.id.msgbottonfout);
		QuestionnaireMain questionnaires = next(details);
		waitUntil(() -> questionnaires.mPatientQuestAdapter.getCount() == 1);

		click(questionnaires, R.id.ib_header_right);
		// The header's right button fills a wheel with questionnaires that can be sent, and the
		// name of the selected one is read from the activity's field.
		waitUntil(() -> questionnaires.mWheelLayout.getVisibility() == View.VISIBLE);
		assertEquals("糖尿病随访", questionnaires.mQuestionnaireName);
		click(questionnaires, R.id.btn_wheel_state_ok);
		waitForToast("发送成功");
		// startRefresh reloads the list so that the sent questionnaire appears next to the seeded
		// one.
		questionnaires.mQuestListView.startRefresh();
		waitUntil(() -> questionnaires.mPatientQuestAdapter.getCount() == 2);

		// the seeded one, filled in by the patient
		questionnaires.mQuestListView.performItemClick(null, 2, 2);
		QuestionnaireLook look = next(questionnaires);
		assertEquals("糖尿病随访", text(look, R.id.tv_header_title));
		// The answers page loads the shared questionnaire URL constant with the record id 901 and
		// clientType appended.
		assertEquals(Constant.Url_RelationshipSecond_Quest + "?id=901&clientType=1",
				shadowOf((WebView) look.findViewById(R.id.auditserve_webview)).getLastLoadedUrl());
	}
}
