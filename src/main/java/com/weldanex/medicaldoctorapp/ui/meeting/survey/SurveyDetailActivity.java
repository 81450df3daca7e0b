/*
 * Shows one survey in a WebView and returns to the survey list when the page reports a submit.
 * onCreate reads the push id and the conference id from the "bundle" extra. loadData then loads
 * the survey page URL from the answer control and shows a loading dialog, which onPageFinished
 * dismisses. The page calls clickonAndroid through the AndroidAnswerClick bridge, and that call
 * reopens SurveyInListActivity and finishes this screen.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.survey;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.bal.meeting.answer.answerhttp.AnswerHttp;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class SurveyDetailActivity extends BaseActivity {
	private int surveyPushId;
	private WebView mWebView;
	private Dialog mDialog;
	private AnswerHttp answerHttp;
	Handler mHandler = new Handler();
	DoctorSurveyPush doctorSurveyPush;
	int mDoctorSurveyConferenceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_survey_detail);
		// getBundleExtra returns null when the caller supplied no "bundle" extra, so this screen
		// must be started with one that holds both ids.
		Bundle mBundle = getIntent().getBundleExtra("bundle");
		surveyPushId = mBundle.getInt("answerSurveyPushId");
		mDoctorSurveyConferenceId = mBundle.getInt("mDoctorSurveyConferenceId");
		System.out.println("------------------接收到的ID222222===="
				+ mDoctorSurveyConferenceId);
		System.out.println("--------------------1111111111===" + surveyPushId);
		initHeader();
		initView();
		loadData();

	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.survey_detail_title);
		mWebView = (WebView) findViewById(R.id.show_answer_survey_detail);
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void loadData() {
		showProgressDialog();
		mWebView.getSettings().setJavaScriptEnabled(true);
		MeetingControl
				.getMeetingControl()
				.getAnswerControl()
				.getWebUrl(surveyPushId + "", "1");
		// The bridge is registered before loadUrl so the loaded page can reach it. JavaScript must
		// be enabled for the page to call it.
		mWebView.addJavascriptInterface(new DemoJavaScriptInterfaceSubmit(),
				"AndroidAnswerClick");
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mDialog.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Each link is loaded in this same WebView instead of being handed to another app.
				view.loadUrl(url);
				return true;
			}
		});
		mWebView.loadUrl(MeetingControl
				.getMeetingControl()
				.getAnswerControl()
				.getWebUrl(surveyPushId + "", "1"));
	}

	private void showProgressDialog() {
		mDialog = LoadingDialog.createLoadingDialog(SurveyDetailActivity.this,
				"加载中....");
		mDialog.show();
	}

	public final class DemoJavaScriptInterfaceSubmit {
		@JavascriptInterface
		public void clickonAndroid(String order) {
			// Bridge methods run off the main thread, so the navigation is posted to mHandler.
			// That handler was created on the main thread along with the activity.
			mHandler.post(new Runnable() {
				@Override
				public void run() {

					Intent intent = new Intent(SurveyDetailActivity.this,
							SurveyInListActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("conferenceId", mDoctorSurveyConferenceId);
					// A name of 1 tells SurveyInListActivity to go back to the meeting detail.
					// With CLEAR_TOP, a list already in the task is brought forward and the
					// screens above it are closed.
					intent.putExtra("name", 1);
					startActivity(intent);
					finish();
					toast("提交成功");
				}

			});
		}
	}
}
