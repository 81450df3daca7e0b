/*
 * Displays a patient's page in a WebView, with the URL and header title taken from the patienturl
 * and patientname extras set by PatientAuditAlreadyActivity. initView enables JavaScript, shows a
 * loading dialog and loads the URL; the WebViewClient closes that dialog when the page finishes or
 * fails, and on failure blanks the view and shows the error layout, whose retry handler HttpError
 * reloads the same URL. mDialog is shared by these paths and by the back-key and scroll handlers,
 * which also dismiss it.
 */
package com.weldanex.medicaldoctorapp.ui.patient.auditrelation;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

//审核已通过患者
public class PatientAuditAlreadyDetailsActivity extends BaseActivity  {

	public WebView mWebView;
	
	public RelativeLayout mHttpEroor;
	
	public ImageView mHttpButton;
	
	public String mPatientUrl;
	
	public String mPatientName;
	
	public Bundle mBundle;

	// Dialog
	private Dialog mDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patientauditstaydetails);
		
		mBundle = this.getIntent().getExtras();
		// Without extras both fields stay null, so the header title and loaded URL are null.
		if(mBundle!=null){
			mPatientUrl = mBundle.getString("patienturl");
			mPatientName = mBundle.getString("patientname");
		}
		
		initHeader();
		initView();
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press pauses this WebView and closes the loading dialog; held
		// repeats are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mWebView.onPause();
			mDialog.dismiss();
			System.out.println("------back");
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// pauseTimers acts on every WebView in the process, not only this one.
		if (event.getAction() == MotionEvent.ACTION_SCROLL) {
			mWebView.pauseTimers();
			mDialog.dismiss();
			System.out.println("------back");
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		
	}

	//初始化布局
	@Override
	public void initView() {
		setHeanderTitle(mPatientName);
		mWebView = (WebView) findViewById(R.id.auditstaybasewebview);
		mHttpEroor = (RelativeLayout)findViewById(R.id.httpLayout);
		mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// The dialog is created before loading starts so onPageFinished or onReceivedError has one
		// to dismiss.
		showProgressDialog("加载中...");
		mWebView.loadUrl(mPatientUrl);
		//监听页面加载
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mDialog.dismiss();
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Loading an empty HTML string replaces the WebView's own error page, leaving a
				// blank view under the error layout.
				mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
						null);
				mWebView.setBackgroundColor(0); // 空白
				mDialog.dismiss();
				mHttpEroor.setVisibility(View.VISIBLE);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links open inside this WebView instead of being handed to another app.
				view.loadUrl(url);
				return true;
			}
		});
	}
	
	@Override
	public void loadData() {}
	
	// 显示对话框
	private void showProgressDialog(String message) {
		mDialog = LoadingDialog.createLoadingDialogAddBackKey(this, message);
		mDialog.show();
	}

	//http reload
	public void HttpError(View v) {
		if (CheckNetWork.isConnect(this)) {
			// The reload is posted to this thread's message queue and runs after the click handler
			// returns; each run creates a new dialog in mDialog.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					mHttpEroor.setVisibility(View.GONE);
					showProgressDialog("加载中...");
					mWebView.loadUrl(mPatientUrl);
				}
			});
		} else {
			mHttpEroor.setVisibility(View.VISIBLE);
			Toast.makeText(this, "网络未连接,请检查网络.", 1000).show();
		}

	}

	//在WebView内打开页面中的链接
	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	
}
