/*
 * Shows one questionnaire page in a WebView, taking its title from the launching intent's "one"
 * extra and its URL from "two". initView opens a loading dialog, turns on JavaScript and starts
 * the load. The WebViewClient closes the dialog when the page finishes or fails, and on failure it
 * blanks the view and shows the network-error layout. HttpError loads the same URL again when the
 * network check passes; otherwise the error layout stays visible.
 */
package com.weldanex.medicaldoctorapp.ui.patient.questionnaire;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class QuestionnaireLook extends BaseActivity {
	public String mServename;
	public String mPatientUrl;
	public Bundle mBundle;
	public RelativeLayout mHttpEroor;
	public ImageView mHttpButton;
	public WebView mWebView;
	/**
	 * Each showProgressDialog call replaces this dialog, so the page callbacks dismiss whichever
	 * one was shown last.
	 */
	private Dialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lookquest);
		mBundle = this.getIntent().getExtras();
		// Without extras, both the title and the URL stay null when initView uses them.
		if (mBundle != null) {
			mServename = mBundle.getString("one");
			mPatientUrl = mBundle.getString("two");
		}
		// The extras are read first because initView uses mServename and mPatientUrl.
		initHeader();
		initView();
	}

	@Override
	public void onClick(View v) {

	}

	private void showProgressDialog(String msg) {
		mDialog = LoadingDialog.createLoadingDialog(this, msg);
		mDialog.show();
	}

	@Override
	public void initView() {
		setHeanderTitle(mServename);
		mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
		mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
		mWebView = (WebView) findViewById(R.id.auditserve_webview);
		WebSettings webSettings = mWebView.getSettings();
		showProgressDialog("加载中...");
		webSettings.setJavaScriptEnabled(true);
		mWebView.loadUrl(mPatientUrl);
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
			public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Loading empty HTML clears the page the WebView was showing, and the transparent
				// background lets mHttpEroor show on its own.
				mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
				mWebView.setBackgroundColor(0); // 设置背景色
				mDialog.dismiss();
				mHttpEroor.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps every followed link inside this
				// WebView.
				view.loadUrl(url);
				return true;
			}
		});

	}

	/**
	 * Takes a View, so it can act as the retry click handler.
	 */
	public void HttpError(View v) {
		if (CheckNetWork.isConnect(this)) {
			showProgressDialog("加载中...");
			mHttpEroor.setVisibility(View.GONE);
			mWebView.loadUrl(mPatientUrl);
		} else {
			mHttpEroor.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void loadData() {

	}

}
