/*
 * Shows the 全部统计 statistics page in a WebView and lets the user pick a year and month to push into
 * that page. onCreate binds the views, configures the WebView and then starts the load, so
 * mWebView exists before it is configured. A loading dialog is shown before the page is requested
 * and is dismissed when the page finishes or fails. The year and month wheels keep currentTime as
 * a "yyyy-MM" string, which ClickOk passes to the page's setTimeDate script function.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.statistics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.tools.wheel.OnWheelChangedListener;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.login.adapter.DateNumericAdapter;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AllCountActivity extends BaseActivity {
	WebView mWebView;
	/**
	 * Loading dialog created by showProgressDialog; the WebView client dismisses it, so it must be
	 * shown before any loadUrl or those callbacks would dereference null.
	 */
	Dialog mDialog;
	Dialog mDialogHttp;
	public LinearLayout wvDate;
	public ImageView mImageView;
	/** 日期值 */
	public String currentTime;

	public Button btnWheelOk;
	public Button btnWheelCancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_cout);
		initHeader();
		initView();
		webViewSetting();
		loadData();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void webViewSetting() {
		WebSettings webSettings = mWebView.getSettings(); // 开启javaScript支持
		webSettings.setJavaScriptEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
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
				// On a load error the failed page is replaced by an empty HTML document with a
				// transparent background (color 0), and the spinner is closed so it does not stay
				// up.
				mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
						null);
				mWebView.setBackgroundColor(0);
				mDialog.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 设置在webView点击打开的新链接在当前浏览器显示而不跳转到新的浏览器中
				view.loadUrl(url);
				// Returning true tells the WebView this URL was handled here, after loading it
				// into this same view.
				return true;
			}
		});
	}

	/**
	 * 设置监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The header's right option button shows or hides the date wheel panel.
		case R.id.ib_header_right: {
			if (wvDate.getVisibility() == View.VISIBLE) {
				wvDate.setVisibility(View.GONE);
			} else {
				wvDate.setVisibility(View.VISIBLE);
			}
		}
			break;
		}
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		setHeanderTitle("全部统计");
		setHeaderOption(R.drawable.webviewtime_selector);
		mWebView = (WebView) findViewById(R.id.show_all_count_web);
		wvDate = (LinearLayout) findViewById(R.id.wheel_layout);
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM");
		currentTime = formater.format(new Date());
		initWheelDate();
		mImageView = (ImageView) findViewById(R.id.nocountimage);
	}

	/**
	 * 加载数据
	 */
	@Override
	public void loadData() {
		showProgressDialog();
		// The base address comes from the doctorport.url system property, or the fixed default
		// when it is unset; the path and query are appended unchanged.
		mWebView.loadUrl(System.getProperty("doctorport.url", "http://stats.example/") + "22604?clientType=1");
	}

	private void showProgressDialog() {
		mDialog = LoadingDialog.createLoadingDialog(this, "加载数据");
		mDialog.show();
	}

	/********************************* 年月日控件 ********************************************/
	/**
	 * 初始化wheel日期
	 */
	void initWheelDate() {
		Calendar calendar = Calendar.getInstance();

		final WheelView month = (WheelView) findViewById(R.id.month);
		final WheelView year = (WheelView) findViewById(R.id.year);

		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays(year, month);
			}
		};

		// month
		int curMonth = calendar.get(Calendar.MONTH);
		// Item index equals the zero-based Calendar.MONTH while the labels run 1 to 12, so index 4
		// shows 5 and updateDays can pass the index straight to Calendar.MONTH.
		DateNumericAdapter monAdapter = new DateNumericAdapter(this, 1, 12,
				curMonth);
		monAdapter.setItemResource(R.layout.wheel_text_item);
		monAdapter.setItemTextResource(R.id.text);
		month.setViewAdapter(monAdapter);
		month.setCyclic(true);
		month.setCurrentItem(curMonth);
		month.addChangingListener(listener);

		// year
		int curYear = calendar.get(Calendar.YEAR);
		// Covers 10 years back to 20 ahead, 31 items; item 10 is the current year, which is why
		// updateDays subtracts 10.
		DateNumericAdapter yearAdapter = new DateNumericAdapter(this,
				curYear - 10, curYear + 20, curYear);
		yearAdapter.setItemResource(R.layout.wheel_text_item);
		yearAdapter.setItemTextResource(R.id.text);
		year.setViewAdapter(yearAdapter);
		year.setCurrentItem(10);
		year.addChangingListener(listener);

		// Sets currentTime from the default wheel positions before any wheel is moved.
		updateDays(year, month);
	}

	/**
	 * 按所选年月更新日期值
	 */
	void updateDays(final WheelView year, final WheelView month) {
		Calendar calendar = Calendar.getInstance();
		// Year is rebuilt from the item index: index 12 means current year + 2, and month index 2
		// then formats as that year followed by "-03". Day is fixed at 1 so a short month cannot
		// roll over into the next one.
		calendar.set(Calendar.YEAR,
				calendar.get(Calendar.YEAR) + year.getCurrentItem() - 10);
		calendar.set(Calendar.MONTH, month.getCurrentItem());
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
		currentTime = format1.format(new Date(calendar.getTimeInMillis()));
	}

	/**
	 * wheel确定
	 * 
	 */
	public void ClickOk(View v) {
		wvDate.setVisibility(View.GONE);
		// Runs the page's setTimeDate function with the chosen "yyyy-MM" string; the loaded page
		// must define that function.
		mWebView.loadUrl("javascript:setTimeDate('" + currentTime + "' )");
	}

	/**
	 * wheel取消
	 */
	public void ClickCancel(View v) {
		wvDate.setVisibility(View.GONE);
	}

	/************************** dialog */
	private void createDialogForExit() {
		// Built on first use by showHttpDialog and reused afterwards; its one button hides
		// mImageView, closes the dialog and finishes the activity.
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setMessage("请关爱患者健康,积极为患者就诊上传数据后便可以查看统计图");
		builder.setBackButton("现场就诊", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				mImageView.setVisibility(View.GONE);
				dialog.dismiss();
				finish();
			}
		});
		mDialogHttp = builder.create();
	}

	private void showHttpDialog() {
		if (mDialogHttp == null)
			createDialogForExit();
		mDialogHttp.show();
	}
}
