/*
 * Checks the news tabs, news detail and collecting, the doctor's collections, the doctor's own
 * page and points through the UI against the stub server, reading the local CollectDao and
 * AccountApi back to confirm writes. The news hub is a TabActivity whose tab pages tab() rebuilds
 * from their intents, because Robolectric does not start them. rows() subtracts header and footer
 * views so that counts mean data rows. Web content is checked through the shadow's last
 * loadDataWithBaseURL call, which holds HTML the app builds rather than a URL.
 */
package com.weldanex.medicaldoctorapp.news;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.sql.collectsql.CollectDao;
import com.weldanex.medicaldoctorapp.entity.DataBankFavorite;
import com.weldanex.medicaldoctorapp.ui.news.NewsDetailActivity;
import com.weldanex.medicaldoctorapp.ui.showself.ApplyForPointActivity;
import com.weldanex.medicaldoctorapp.ui.showself.CollectDetailActivity;
import com.weldanex.medicaldoctorapp.ui.showself.EditIntroduceActivity;
import com.weldanex.medicaldoctorapp.ui.showself.MyCollectActivity;
import com.weldanex.medicaldoctorapp.ui.showself.ShowPointActivity;
import com.weldanex.medicaldoctorapp.ui.showself.ShowSelfActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News tabs and detail, collections, the doctor's own page and points. */
public class NewsTest extends AppTestCase {

	private Activity showSelf() {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		click(home, R.id.main_showself);
		Activity showSelf = next(home);
		assertTrue(showSelf instanceof ShowSelfActivity);
		return showSelf;
	}

	/** Rows of an XListView or ListView, without the XListView's header and footer. */
	private int rows(ListView list) {
		// Header and footer views count in the adapter, so 12 items on a list with one of each
		// means 10 data rows; for a list without them both subtractions are zero.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/**
	 * The activity a tab of the news hub holds. Robolectric's TabHost keeps a tab's intent instead of
	 * starting it, so the tab's activity is built from that intent.
	 */
	@SuppressWarnings("unchecked")
	private Activity tab(TabActivity hub, String tag) throws ClassNotFoundException {
		// The inner shadowOf finds the TabSpec by tag on the TabHost, and the outer one reads back
		// the intent that was given to that spec as its content.
		Intent intent = shadowOf(shadowOf(hub.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		// The class named by the intent's component is loaded by name, so any tab's activity type
		// can be built; the cast is unchecked, hence the suppression.
		Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() runs create, start and resume, bringing the tab's page to the resumed state a
		// real tab would reach.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private String webText(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void newsTabsListByColumnLoadMoreOpenAnItemAndCollectIt() throws Exception {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		TabActivity hub = open(home, R.id.main_news);
		Activity tabOne = tab(hub, "one");
		ListView one = (ListView) tabOne.findViewById(R.id.know_blood_list);
		// The first page holds ten rows, and loading more appends two, for twelve.
		waitUntil(() -> rows(one) == 10);
		// 点底部的“查看更多”加载下一页
		((ViewGroup) one.getAdapter().getView(one.getAdapter().getCount() - 1, null, one)).getChildAt(0).performClick();
		waitUntil(() -> rows(one) == 12);
		ListView two = (ListView) tab(hub, "two").findViewById(R.id.know_blood_list);
		waitUntil(() -> rows(two) == 3);
		// Position 1 is read because position 0 of the wrapped adapter is the list's header view.
		assertEquals("二型糖尿病诊疗指南解读", ((TextView) two.getAdapter().getView(1, null, two)
				.findViewById(R.id.tv_item_knowledgecategorylist_title)).getText().toString());

		one.performItemClick(null, 1, 0);
		Activity detail = next(tabOne);
		assertTrue(detail instanceof NewsDetailActivity);
		assertEquals("糖尿病饮食指导要点", text(detail, R.id.tv_header_title));
		// The detail fills its WebView through loadDataWithBaseURL once the article arrives, so
		// the wait is for that call rather than for a loaded URL.
		waitUntil(() -> shadowOf((WebView) detail.findViewById(R.id.news_collect_details)).getLastLoadDataWithBaseURL() != null);
		assertTrue(webText(detail, R.id.news_collect_details).contains("糖尿病饮食指导要点的正文"));
		click(detail, R.id.collection);
		waitForToast("收藏成功");
		// Collecting also records the news id locally, which getCollectId reports as true.
		assertTrue(new CollectDao(context()).getCollectId(501));

		// 收藏的资料出现在“我的收藏”里
		click(home, R.id.main_showself);
		Activity collect = open(next(home), R.id.meeting_show_self_collect_button);
		ListView list = (ListView) collect.findViewById(R.id.collect_list);
		// Two rows: the one collection the seed already holds plus the one just made.
		waitUntil(() -> rows(list) == 2);
		assertEquals("糖尿病饮食指导要点", ((DataBankFavorite) list.getAdapter().getItem(1)).getDataBankColumnName());
	}

	@Test
	public void myCollectionsListOpenAndDeleteOne() {
		Activity showSelf = showSelf();
		Activity collect = open(showSelf, R.id.meeting_show_self_collect_button);
		assertTrue(collect instanceof MyCollectActivity);
		ListView list = (ListView) collect.findViewById(R.id.collect_list);
		waitUntil(() -> rows(list) == 1);
		list.performItemClick(null, 0, 0);
		Activity detail = next(collect);
		assertTrue(detail instanceof CollectDetailActivity);
		assertEquals("高血压患者的运动建议", text(detail, R.id.tv_header_title));
		waitUntil(() -> shadowOf((WebView) detail.findViewById(R.id.show_colect_detail)).getLastLoadDataWithBaseURL() != null);
		assertTrue(webText(detail, R.id.show_colect_detail).contains("高血压患者的运动建议的正文"));

		// inertforupdata stores id 502 locally, so the getCollectId check after the deletion has a
		// record that it can lose.
		new CollectDao(context()).inertforupdata(502, 1);
		// The null view argument means the listener must not rely on the row view, and the true
		// return value means it consumed the long press.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
		pressDialogButton(R.id.btn_dialog_confirm);
		waitForToast("删除成功");
		assertFalse(new CollectDao(context()).getCollectId(502));
		Activity again = open(showSelf, R.id.meeting_show_self_collect_button);
		// Reopened, the collections page shows its empty-data layout because its only item was
		// deleted.
		waitUntil(() -> again.findViewById(R.id.none_data_layout).getVisibility() == View.VISIBLE);
	}

	@Test
	public void ownPageShowsProfileAndQrCodeAndSavesTheIntroduction() {
		Activity showSelf = showSelf();
		// the name shows from the login at once, so wait for the patient count that comes with the profile
		waitUntil(() -> "2".equals(text(showSelf, R.id.show_private_painter_num)));
		assertEquals("王明", text(showSelf, R.id.doctor_name));
		assertEquals("D1001", text(showSelf, R.id.tv_doctor_code));
		// The QR code counts as shown once the ImageView holds any drawable.
		waitUntil(() -> ((ImageView) showSelf.findViewById(R.id.show_self_image_pc_code)).getDrawable() != null);

		click(showSelf, R.id.show_self_introduce_button);
		assertEquals("从事内分泌临床工作二十年。", text(showSelf, R.id.show_self_introduce_tv));
		Activity edit = open(showSelf, R.id.show_self_introduce_edit);
		assertTrue(edit instanceof EditIntroduceActivity);
		assertEquals("从事内分泌临床工作二十年。", text(edit, R.id.et_edit_introduce));
		// An empty introduction is refused with the resource's toast, and the screen stays open
		// for a second try.
		type(edit, R.id.et_edit_introduce, "");
		click(edit, R.id.edit_introduce_save);
		assertEquals(edit.getString(R.string.toast_edit_introduce), lastToast());
		type(edit, R.id.et_edit_introduce, "擅长糖尿病的综合管理。");
		click(edit, R.id.edit_introduce_save);
		// A successful save finishes the edit screen, and the stub's doctor record then holds the
		// new resume.
		waitUntil(edit::isFinishing);
		assertEquals("擅长糖尿病的综合管理。", AccountApi.doctor("1001").getString("resume"));
	}

	@Test
	public void pointsShowApplyWithBankDetailsAndReadZero() {
		Activity points = open(showSelf(), R.id.meeting_show_self_point_button);
		assertTrue(points instanceof ShowPointActivity);
		waitUntil(() -> "120".equals(text(points, R.id.now_point_tv)));
		assertEquals("30", text(points, R.id.done_point_tv));

		Activity apply = open(points, R.id.apply_button);
		assertTrue(apply instanceof ApplyForPointActivity);
		// 输入到第六位时按卡号识别银行
		type(apply, R.id.point_bank_num_et, "622202");
		((TextView) apply.findViewById(R.id.point_bank_num_et)).append("1234567890123");
		assertEquals("工商银行", text(apply, R.id.point_bank));
		// Submitting without a name is refused with the name toast.
		click(apply, R.id.point_apply_button);
		assertEquals(apply.getString(R.string.toast_name_msg), lastToast());
		type(apply, R.id.point_name_et, "王明");
		click(apply, R.id.point_apply_button);
		// The success dialog appears only after the server replies, so the wait checks that the
		// latest dialog is showing and has a back button.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_back) != null);
		pressDialogButton(R.id.btn_dialog_back);
		// The back button leads to a fresh points page, where the 120 available points have moved
		// into the done total: 30 plus 120 gives 150, leaving 0.
		Activity after = next(apply);
		assertTrue(after instanceof ShowPointActivity);
		waitUntil(() -> "150".equals(text(after, R.id.done_point_tv)));
		assertEquals("0", text(after, R.id.now_point_tv));
	}
}
