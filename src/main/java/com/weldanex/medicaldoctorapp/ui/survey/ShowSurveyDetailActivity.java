/*
 * Shows one survey in a JavaScript-enabled WebView and returns to the survey list when the page
 * reports a submission. onCreate reads the push id first, then initView finds the WebView, and
 * then loadData builds the page URL from that id. A loading dialog opens before the load and is
 * closed when a page finishes. The page can call clickonAndroid on the object it sees as
 * "AndroidAnswerClick". That call is reposted through mHandler to reopen SurveyListActivity, close
 * this screen and show a toast.
 */
package com.weldanex.medicaldoctorapp.ui.survey;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.bal.meeting.answer.answerhttp.AnswerHttp;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class ShowSurveyDetailActivity extends BaseActivity{
	private WebView mWebView; 
	private Dialog mDialog;
	DoctorSurveyPush doctorSurveyPush;
	private AnswerHttp answerHttp;
	 /**
	  * Created during field initialisation, so it is bound to the thread that constructs the
	  * activity. Bridge callbacks use it to get back onto that thread before touching activities.
	  */
	 Handler mHandler = new Handler();
	private int surveyPushId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_survey_detail);
		// Falls back to 0 when the extra is missing. SurveyListActivity puts the clicked item's id
		// here.
		surveyPushId=getIntent().getIntExtra("surveyPushId", 0);
		initHeader();
		initView();
		loadData();
	}
	@Override
	public void initView() {
	 	setHeaderTitle(R.string.survey_detail_title);
	 	mWebView=(WebView) findViewById(R.id.show_survey_detail);
	} 
	@Override
	public void loadData() { 
	  	// The dialog must be assigned before the page can finish, because onPageFinished dismisses
	  	// mDialog.
	  	showProgressDialog();
	  	WebSettings webSettings = mWebView.getSettings();
	  	webSettings.setJavaScriptEnabled(true);
	  	MeetingControl.getMeetingControl().getAnswerControl().getWebUrl(surveyPushId+"", "1");
	  	// Registered before loadUrl below, so the object is present when the first page loads.
	  	mWebView.addJavascriptInterface(new DemoJavaScriptInterfaceSubmit(), "AndroidAnswerClick");  
	  	mWebView.setWebViewClient(new WebViewClient(){
	  		// Returning true after loading the URL here keeps link navigation inside this WebView.
	  		public boolean shouldOverrideUrlLoading(WebView view, String url) {
	  			view.loadUrl(url);
	  			return true;
	  		}   
	  		public void onPageFinished(WebView view, String url) {
	  			super.onPageFinished(view, url);  
	  			// Runs for every finished page, including pages reached by following links.
	  			mDialog.dismiss();
	  		}
	  	});   
	  	mWebView.loadUrl(MeetingControl.getMeetingControl().getAnswerControl().getWebUrl(surveyPushId+"", "1"));  
	} 
	private void showProgressDialog() { 
		mDialog=LoadingDialog.createLoadingDialog(this, "加载中....");
		mDialog.show();
	}
	@Override
	public void onClick(View v) { 
	}
	public final class DemoJavaScriptInterfaceSubmit {  
	    @JavascriptInterface
	    public void clickonAndroid(final String order) {
	        mHandler.post(new Runnable() { 
	            public void run() { 

	            	 Intent intent = new Intent(ShowSurveyDetailActivity.this, SurveyListActivity.class);
	            	 	
		    	  	 // CLEAR_TOP reuses an existing SurveyListActivity in the task and closes
		    	  	 // activities above it. finish() also ends this screen.
		    	  	 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	  	 startActivity(intent);	
		  			 finish();
	            	 toast("提交成功");
	            }   
	        });    
	    } 
	}
}
