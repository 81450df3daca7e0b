/*
 * Shows one saved library entry as HTML. initView reads the entry's column id and title from the
 * launching intent, and loadData asks the information control for that column's message.
 * getDataBankMsg then renders the returned content in a WebView.
 */
package com.weldanex.medicaldoctorapp.ui.showself;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.Information.InformationControl;
import com.weldanex.medicaldoctorapp.bal.Information.inface.InformationDetailInface;
import com.weldanex.medicaldoctorapp.entity.DataBankMsg;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class CollectDetailActivity extends BaseActivity implements InformationDetailInface {
	private WebView mWebView;
	TextView mTvTitle;
	DataBankMsg mDataBankMsg;
	private int mFavofiteId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coolect_detail);
		initHeader();
		initView();
		loadData();

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void initView() {
		setHeanderTitle(getIntent().getStringExtra("mFavofiteName"));
		// The id defaults to 0 when the intent carries no extra under this key.
		mFavofiteId = getIntent().getIntExtra("mFavofiteId", 0);
		mWebView = (WebView) findViewById(R.id.show_colect_detail);
	}

	@Override
	public void loadData() {
		mDataBankMsg = new DataBankMsg();
		mDataBankMsg.setDataBankColumnId(mFavofiteId);
		InformationControl.getInformationControl().getDataBankMsg(mDataBankMsg, this,
				InformationControl.getInformationControl());

	}

	@Override
	public void UiState(int num, String message) {
	}

	@Override
	public void getDataBankMsg(DataBankMsg dataBankMsg) {
		// JavaScript is enabled before the HTML is loaded so that scripts in the content can run.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links tapped inside the page load in this same WebView; returning true tells the
				// WebView the URL was handled here.
				view.loadUrl(url);
				return true;
			}
		});

		// The content is an HTML string, not a URL, so it is loaded as data with about:blank as
		// its base.
		mWebView.loadDataWithBaseURL("about:blank", dataBankMsg.getContent(), "text/html", "utf-8", null);
	}

	@Override
	public void collection(int num, String message) {

	}

}
