/*
 * Shows the logged-in doctor's service statistics as a web page inside a WebView. onCreate sets up
 * the header, finds the views and then loads the page, so the view fields exist before loadData
 * uses them. Each load first opens a loading dialog, which the WebView client closes when the page
 * finishes. Without a network, a toast appears and the error layout is shown; HttpError hides that
 * layout and retries the same address.
 */
package com.weldanex.medicaldoctorapp.ui.service;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class StatisticsActivity extends BaseActivity {
	private WebView mWebView;
	private RelativeLayout mHttpEroor;
	private int displayWidth, displayHeigh, displayDpi;
	private Dialog mDialog;
	/**
	 * Base address comes from the doctorport.url system property, or the given default, with
	 * 20804? appended so query parameters can follow; the loads add doctorInfoId with the login
	 * user id and clientType=1.
	 */
	String url = System.getProperty("doctorport.url", "http://stats-portal.example/") + "20804?";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Repeats the load done in loadData and relies on the WebView client installed there to close
	 * the dialog it opens.
	 */
	public void HttpError(View view) {
		if (CheckNetWork.isConnect(this)) {
			mHttpEroor.setVisibility(View.GONE);
			showProgressDialog();
			mWebView.loadUrl(url + "doctorInfoId="
					+ MedicalDoctorApplication.getLoginUserId(this)
					+ "&clientType=1");
		} else
			toast("当前网络不可用，请稍后再试");
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.my_service_statistics_title);
		getDisplayParms();
		mWebView = (WebView) findViewById(R.id.show_question_web);
		mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void loadData() {
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Closes the dialog from showProgressDialog; each load path shows one before
				// calling loadUrl.
				mDialog.dismiss();
				super.onPageFinished(view, url);
			}

			@Override
			    public boolean shouldOverrideUrlLoading(WebView view, String url) {
			        // Every followed link loads in this same WebView instead of being handed to
			        // another app.
			        view.loadUrl(url);
			        return true;
			    }
		});
		if (CheckNetWork.isConnect(this)) {
			showProgressDialog();
			mWebView.loadUrl(url + "doctorInfoId="
					+ MedicalDoctorApplication.getLoginUserId(this)
					+ "&clientType=1");
		} else {
			toast("当前网络不可用,请稍后再试");
			mHttpEroor.setVisibility(View.VISIBLE);
		}
	}

	private void getDisplayParms() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		displayWidth = metric.widthPixels; // 屏幕宽度（像素）
		displayHeigh = metric.heightPixels; // 屏幕高度（像素）
		displayDpi = metric.densityDpi; // 屏幕密度（120 / 160 / 240）
	}
	
	private void showProgressDialog() {
		mDialog = LoadingDialog.createLoadingDialog(this, "获取数据中请稍后.....");
		mDialog.show();
	}
}
