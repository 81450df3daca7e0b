/*
 * Robolectric tests of the services hub: paid and community services created from models or by
 * hand, paused, hidden or stopped, questionnaires created and hidden, and the statistics web page.
 * Each test logs in the seeded doctor and opens MyServiceCategoryActivity; hub pages are
 * activities embedded in container views, and page() digs them out. Lists and models load
 * asynchronously from the stub server, so the tests wait on list counts, titles or toasts before
 * acting. Results are checked both on screen and in ServiceApi's static lists, which the app's
 * requests change in place. Stopping the server shows how a screen behaves when its data cannot be
 * loaded.
 */
package com.weldanex.medicaldoctorapp.service;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.service.MyServiceCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.service.StatisticsActivity;
import com.weldanex.medicaldoctorapp.ui.service.communitymodel.PublicServiceModelActivity;
import com.weldanex.medicaldoctorapp.ui.service.communityservice.CreatPublicServiceActivity;
import com.weldanex.medicaldoctorapp.ui.service.communityservice.PublicServiceDetailActivity;
import com.weldanex.medicaldoctorapp.ui.service.paymodel.ServiceModelActivity;
import com.weldanex.medicaldoctorapp.ui.service.payservice.CreatServiceActivity;
import com.weldanex.medicaldoctorapp.ui.service.payservice.MyServiceDetailActivity;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.ShowMyQuestionnaireActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ServiceApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paid and community services, questionnaire packages and the service statistics. */
public class ServiceTest extends AppTestCase {

	/** The services hub, opened from the home screen. */
	private Activity hub() {
		// The seeded doctor; the statistics URL below shows its id is 1001.
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		click(home, R.id.main_service);
		Activity hub = next(home);
		assertTrue(hub instanceof MyServiceCategoryActivity);
		return hub;
	}

	/** The screen a hub shows in its container (a tab started by its LocalActivityManager). */
	private Activity page(Activity hub, int container) {
		// Child 0 of the container is the embedded activity's window decor view, so the container
		// must hold exactly the page wanted.
		View decor = ((ViewGroup) hub.findViewById(container)).getChildAt(0);
		// The cast needs the content view to have been created with the embedded activity as its
		// context.
		return (Activity) ((ViewGroup) decor.findViewById(android.R.id.content)).getChildAt(0).getContext();
	}

	/** Waits until the list holds that many rows, then taps the last one. */
	private void tapLastRow(Activity activity, int id, int rows) {
		ListView list = (ListView) activity.findViewById(id);
		// The list is filled from a server reply, so the test waits for an adapter with exactly
		// this row count; a list that gets more rows than expected keeps waiting.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		View row = list.getAdapter().getView(rows - 1, null, list);
		// The row is built from the adapter rather than taken from the screen, and the id passed
		// is the position, not the adapter's item id.
		list.performItemClick(row, rows - 1, rows - 1);
		// Lets the click's work run, so next() sees the activity it starts.
		idle();
	}

	/** Confirms the BasicDialog on screen, then waits for the server's answer as a toast. */
	private void confirm(String toast) {
		pressDialogButton(R.id.btn_dialog_confirm);
		waitForToast(toast);
	}

	private JSONObject service(String name) {
		// Looks up the record by service name in the stub server's list, which the app's requests
		// have changed.
		return StubServer.find(ServiceApi.services, "projectServiceName", name);
	}

	@Test
	public void paidServiceFromAModelIsListedThenPausedAndHidden() {
		Activity hub = hub();
		// Switches the hub to the paid tab; the community test relies on the community page being
		// what the hub shows without this click.
		click(hub, R.id.service_category_pay);
		CreatServiceActivity creat = open(page(hub, R.id.service_category_content), R.id.creat_service);
		ServiceModelActivity hubOfModels = open(creat, R.id.show_model_button);
		Activity models = page(hubOfModels, R.id.service_model_content);
		// The model screen loads its model from the server; the title 日常监控 shows it has arrived.
		waitUntil(() -> "日常监控".equals(text(models, R.id.title)));
		pick(models, R.id.service_model_price);
		// a turn of the wheel that is then cancelled keeps the price confirmed before
		click(models, R.id.service_model_price);
		((WheelView) models.findViewById(R.id.wheel_value_price)).setCurrentItem(1);
		click(models, R.id.btn_wheel_state_cancel);
		pick(models, R.id.service_model_date);
		pick(models, R.id.service_model_questionnaire);
		// The price is still 150元 after the cancelled turn to index 1, and it is stored as the
		// bare number 150.
		assertEquals("150元", text(models, R.id.service_model_price));
		assertEquals("糖尿病随访", text(models, R.id.service_model_questionnaire));
		MyServiceCategoryActivity back = open(models, R.id.service_model_questionnaire_save);
		assertEquals("服务创建成功", lastToast());
		assertTrue(models.isFinishing());
		JSONObject created = service("日常监控");
		assertEquals("150", created.getString("projectServiceMoney"));
		// 301 is the id behind the questionnaire 糖尿病随访 chosen on this screen.
		assertEquals("301", created.getString("questionnaireId"));

		// 回到有偿服务页签，新服务在列表最后
		Activity list = page(back, R.id.service_category_content);
		// Two rows: the service already listed plus the new one at the end.
		tapLastRow(list, R.id.service_creat_list, 2);
		Activity detail = next(list);
		assertTrue(detail instanceof MyServiceDetailActivity);
		// The period shows as the server's projectServiceServiceNum followed by 天.
		assertEquals(created.getIntValue("projectServiceServiceNum") + "天", text(detail, R.id.service_date));
		click(detail, R.id.service_paused);
		confirm("服务已暂停");
		// 0 in projectServiceType is the paused state; pausing also brings up the paused layout
		// with its hide button.
		assertEquals(0, created.getIntValue("projectServiceType"));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.service_paused_layout).getVisibility());
		click(detail, R.id.service_hidden_in_pause);
		confirm("服务已隐藏");
		// After hiding, projectServiceIsShow is 0 and the button offers 显示 instead.
		assertEquals(0, created.getIntValue("projectServiceIsShow"));
		assertEquals("显示", text(detail, R.id.service_hidden_in_pause));
	}

	@Test
	public void aModelThatCannotBeLoadedClosesItsScreen() {
		Activity hub = hub();
		click(hub, R.id.service_category_pay);
		CreatServiceActivity creat = open(page(hub, R.id.service_category_content), R.id.creat_service);
		// The server is stopped after the create screen opens but before the model screen loads
		// its model.
		server.stop();
		Activity models = page(open(creat, R.id.show_model_button), R.id.service_model_content);
		// With no reply, the model screen closes itself and shows the no-network toast.
		waitUntil(() -> models.isFinishing());
		assertEquals(creat.getString(R.string.toast_no_network), lastToast());
	}

	@Test
	public void paidServiceWithAnEmptyFieldIsRefusedAndCreatedOnceComplete() {
		Activity hub = hub();
		click(hub, R.id.service_category_pay);
		CreatServiceActivity creat = open(page(hub, R.id.service_category_content), R.id.creat_service);
		// Waits for the dialog shown while the create screen loads to close before typing.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		type(creat, R.id.et_service_content, "每周电话随访一次");
		type(creat, R.id.creat_service_date, "60");
		type(creat, R.id.creat_service_price, "200");
		click(creat, R.id.creat_service_save_button);
		// The title is empty and no questionnaire is picked, so saving is refused with the
		// incomplete-fields toast.
		assertEquals(creat.getString(R.string.toast_service_unfull_msg), lastToast());
		// The refused save must leave the stub server's list at two services.
		assertEquals(2, ServiceApi.services.size());

		type(creat, R.id.et_service_title, "电话随访");
		pick(creat, R.id.creat_service_questionnaire_button);
		assertTrue(open(creat, R.id.creat_service_save_button) instanceof MyServiceCategoryActivity);
		assertEquals("服务创建成功", lastToast());
		JSONObject created = service("电话随访");
		// The typed 60 arrives as the service period, and isPay 1 marks a paid service.
		assertEquals(60, created.getIntValue("projectServiceServiceNum"));
		assertEquals(1, created.getIntValue("isPay"));
		assertEquals("糖尿病随访", created.getString("questionnaireName"));
	}

	@Test
	public void communityServiceFromAModelIsListedThenPausedAndStopped() {
		Activity hub = hub();
		// No tab click here, so the page shown first yields the community service's create screen.
		CreatPublicServiceActivity creat = open(page(hub, R.id.service_category_content), R.id.creat_service);
		PublicServiceModelActivity hubOfModels = open(creat, R.id.show_model_button);
		Activity models = page(hubOfModels, R.id.service_model_content);
		waitUntil(() -> "日常监控".equals(text(models, R.id.title)));
		pick(models, R.id.service_model_date);
		pick(models, R.id.service_model_questionnaire);
		MyServiceCategoryActivity back = open(models, R.id.service_model_questionnaire_save);
		assertEquals("服务创建成功", lastToast());
		JSONObject created = service("日常监控");
		assertEquals(0, created.getIntValue("isPay"));
		// isPay 0 marks a community service; 30 days is the period the date wheel gives when
		// picked with no index.
		assertEquals(30, created.getIntValue("projectServiceServiceNum"));

		// 回到公益服务页签：合约服务和新建的医生自建服务
		Activity list = page(back, R.id.service_category_content);
		// Two rows: the contract service and the doctor's new one.
		tapLastRow(list, R.id.service_public_list, 2);
		Activity detail = next(list);
		assertTrue(detail instanceof PublicServiceDetailActivity);
		assertEquals("服务码:" + created.getString("projectServiceServiceCode"), text(detail, R.id.public_service_code));
		click(detail, R.id.service_paused);
		confirm("服务已暂停");
		click(detail, R.id.service_stoped_in_pause);
		confirm("服务已终止");
		// -1 in projectServiceType is the stopped state, shown with the gone layout.
		assertEquals(-1, created.getIntValue("projectServiceType"));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.service_gone_layout).getVisibility());
	}

	@Test
	public void questionnaireIsCreatedListedAndHidden() {
		Activity hub = hub();
		click(hub, R.id.service_category_questionnaire);
		// The questionnaire tab's create button is found in the hub's own views, not inside an
		// embedded page.
		CreatQuestionnaireActivity creat = open(hub, R.id.creat_questionnaire_button);
		type(creat, R.id.et_service_title, "用药随访");
		click(creat, R.id.creat_questionnaire_item_button);
		type(creat, R.id.et_question_content, "是否按时服药?");
		click(creat, R.id.submit_question);
		click(creat, R.id.creat_questionnaire_save_button);
		// Waits until the latest dialog has a confirm button, so the button is pressed on the
		// dialog that appears after saving.
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm) != null);
		pressDialogButton(R.id.btn_dialog_confirm);
		assertTrue(creat.isFinishing());
		JSONObject created = StubServer.find(ServiceApi.questionnaires, "name", "用药随访");
		// 1 marks a visible questionnaire; hiding it below sets -1 and the button then offers 显示.
		assertEquals(1, created.getIntValue("questionnaireType"));

		click(hub, R.id.service_category_questionnaire);
		// Three rows, the new questionnaire last; its screen lists the single question added
		// above.
		tapLastRow(hub, R.id.my_questionnaire_list, 3);
		Activity show = next(hub);
		assertTrue(show instanceof ShowMyQuestionnaireActivity);
		ListView questions = (ListView) show.findViewById(R.id.show_questionnaire_list);
		assertEquals(1, questions.getAdapter().getCount());
		click(show, R.id.isview_questionnaire_button);
		confirm("调查表已隐藏");
		assertEquals(-1, created.getIntValue("questionnaireType"));
		assertEquals("显示", text(show, R.id.isview_questionnaire_button));
	}

	@Test
	public void statisticsPageOfTheDoctorOpens() {
		Activity showSelf = open(startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD), R.id.main_showself);
		StatisticsActivity statistics = open(showSelf, R.id.meeting_show_self_statistics_button);
		// The page is the server's report 20804 for doctor 1001 with clientType 1, loaded into the
		// WebView.
		assertEquals(server.url() + "20804?doctorInfoId=1001&clientType=1",
				shadowOf((WebView) statistics.findViewById(R.id.show_question_web)).getLastLoadedUrl());
		assertEquals(View.GONE, statistics.findViewById(R.id.httpLayout).getVisibility());
	}
}
