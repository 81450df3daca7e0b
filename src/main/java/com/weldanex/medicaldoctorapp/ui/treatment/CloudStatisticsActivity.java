/*
 * Shows a chart page bundled as a local asset and feeds it data fetched from the server. loadData
 * turns on JavaScript, loads android.html, and starts a POST to the chart URL. Both loads run
 * asynchronously. The response is passed to the page's getJson function twice: once when the page
 * finishes and once when the request finishes. Whichever happens later therefore delivers the
 * data. The loading dialog opens in initView and closes in the request's onFinish.
 * toJsStringContent escapes the text so it fits inside a single-quoted JavaScript literal.
 */
package com.weldanex.medicaldoctorapp.ui.treatment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class CloudStatisticsActivity extends BaseActivity{
	private WebView mWebView;
	/**
	 * Raw response body. It stays null until the request succeeds.
	 */
	private String jsonData;
	Dialog mDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cloud_statistics);
		initHeader();
		initView();
		loadData();
	}
	@Override
	public void initView() {
		setHeaderTitle(R.string.treatment_cloud_statistics);
		mWebView=(WebView) findViewById(R.id.cloud_statistics_web);
		// Shown here, before loadData starts the request, so mDialog is set by the time onFinish
		// dismisses it.
		showProgressDialogForData();
	}
	@Override
	public void onClick(View v) { 
	}
	@Override
	public void loadData() { 
	  //加载本地网页
	  WebSettings webSettings = mWebView.getSettings();
	  // 设置webview运行javascript
	  webSettings.setJavaScriptEnabled(true);
	  //提高渲染的优先级
	  webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
	  mWebView.setWebViewClient(new WebViewClient(){
	  		public boolean shouldOverrideUrlLoading(WebView view, String url) {
	  			view.loadUrl(url);
	  			return true; 
	  		}  
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// If the page loads before the response arrives, jsonData is still null and the
				// text "null" is passed. onFinish injects again later.
				mWebView.loadUrl("javascript:getJson('"+toJsStringContent(jsonData)+"')");
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
	  	});  
	  mWebView.loadUrl("file:///android_asset/android.html");
	  // Started right after the page load begins. The two complete in whichever order the network
	  // and the WebView allow.
	  httpRequestData();
	}
	private void httpRequestData() {
		RequestParams params=new RequestParams();
		HttpUtils.post(Constant.Url_Chart_Code, params, new AsyncHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, String JsonData) {
				super.onSuccess(statusCode, JsonData);
				// Only stores the body. Injection into the page happens in onFinish.
				jsonData=JsonData;
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// On failure jsonData keeps its previous value, and onFinish still runs.
				toast(getResources().getString(R.string.toast_no_network));
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Runs after success or failure, so the page always receives a getJson call and
				// the dialog always closes.
				mWebView.loadUrl("javascript:getJson('"+toJsStringContent(jsonData)+"')");
				mDialog.dismiss();
			}
		},null);
	}
	private void showProgressDialogForData() { 
		mDialog=LoadingDialog.createLoadingDialog(this, "请求数据中请稍后.....");
		mDialog.show();
	}
	private static String toJsStringContent(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				// Four lowercase hex digits per char. A surrogate pair becomes two escapes, which
				// JavaScript joins back into one character.
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
}
