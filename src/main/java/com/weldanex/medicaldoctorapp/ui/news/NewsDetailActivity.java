/*
 * Shows one data-bank article in a WebView and lets the doctor add it to favorites. The intent
 * extras give the column id and the title. When a connection exists, onCreate requests the article
 * through InformationControl with this activity as the callback; otherwise it shows the error
 * layout. getDataBankMsg stores the article, reads its favorite state from CollectDao, then posts
 * a task that sets the favorite icon and loads the HTML. CollectionClick sends a favorite request
 * only when mIsCollect is false, and collection records the server's answer in mIsCollect,
 * CollectDao and the icon.
 */
package com.weldanex.medicaldoctorapp.ui.news;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.Information.InformationControl;
import com.weldanex.medicaldoctorapp.bal.Information.inface.InformationDetailInface;
import com.weldanex.medicaldoctorapp.dal.sql.collectsql.CollectDao;
import com.weldanex.medicaldoctorapp.entity.DataBankFavorite;
import com.weldanex.medicaldoctorapp.entity.DataBankMsg;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class NewsDetailActivity extends BaseActivity implements InformationDetailInface {

	public String								mName;
	/**
	 * Column id from the "id" extra; it stays 0 when the intent has no extras.
	 */
	public int									mDataBankColumnId;
	public ImageView						mImageView;
	public CollectDao						mCollectDao;
	public RelativeLayout		 		mHttpEroor;
	public Bundle								mBundle;
	/**
	 * True once the article is a favorite: set from CollectDao when the article arrives and from
	 * the server's answer in collection.
	 */
	public boolean							mIsCollect;
	public ImageView 						mHttpButton;
	
	private WebView 						mWebView;
	private DataBankMsg					mDataBankMsg;
	/**
	 * Null until showProgressDialog first runs, which is why getDataBankMsg checks it before
	 * dismissing.
	 */
	private Dialog										mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		// Extras are read before initView because initView uses mName as the header title.
		mBundle = getIntent().getExtras();
		if (mBundle != null) {
			mDataBankColumnId = mBundle.getInt("id");
			mName = mBundle.getString("name");
		}
		initHeader();
		initView();
		// loadData configures mWebView, so it must come after initView has assigned it and before
		// any content is loaded.
		loadData();
		if (CheckNetWork.isConnect(this)) {
			showProgressDialog();
			DataBankMsg dbMsg = new DataBankMsg();
			dbMsg.setDataBankColumnId(mDataBankColumnId);
			InformationControl.getInformationControl().getDataBankMsg(dbMsg, this,
					InformationControl.getInformationControl());
		}else{
			mWebView.setVisibility(View.GONE);
			mHttpEroor.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {

	}
	/**
	 * 当网络连接不可用时进行重新加载
	 * @param v
	 */
	public void HttpError(View v){
		if (CheckNetWork.isConnect(this)) {
			// Swaps the error layout and the WebView visibilities and repeats onCreate's article
			// request.
			mHttpEroor.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
			DataBankMsg dbMsg = new DataBankMsg();
			dbMsg.setDataBankColumnId(mDataBankColumnId);
			InformationControl.getInformationControl().getDataBankMsg(dbMsg, this,
					InformationControl.getInformationControl());
			
			}else{
				mHttpEroor.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.GONE);
				NewsDetailActivity.this.toast("当前网络不可用，请稍后再试");
			}
		}

	@Override
	public void initView() {
		setHeanderTitle(mName);
		mImageView = (ImageView) findViewById(R.id.collection);
		mWebView = (WebView) findViewById(R.id.news_collect_details);
		mHttpEroor=(RelativeLayout)findViewById(R.id.httpLayout);
		mHttpButton=(ImageView)findViewById(R.id.http_errorimg);
		// A single CollectDao is created on the first initView call and reused for all lookups and
		// writes.
		if (mCollectDao == null) {
			mCollectDao = new CollectDao(this);
		}
	}

	public void CollectionClick(View v) {
		if (mDataBankMsg == null) {
			return;
		}
		// An article that is already a favorite only gives a toast; no request is sent.
		if (!mIsCollect) {
			showProgressDialog();
			DataBankFavorite dbaBankFavorite = new DataBankFavorite();
			// mDataBankMsg is only set once getDataBankMsg receives data, so a click before that
			// is ignored above.
			dbaBankFavorite.setDataBankMsgId(mDataBankMsg.getId());
			// Integer.parseInt throws NumberFormatException if the stored login user id is not
			// numeric.
			dbaBankFavorite.setDoctorInfoId(Integer.parseInt(MedicalDoctorApplication.getLoginUserId(this)));
			InformationControl.getInformationControl().setCollection(dbaBankFavorite, this);
		} else {
			toast("已收藏");
		}
	}

	@Override
	public void loadData() {
		// JavaScript is enabled, and the client loads every followed link in this same WebView by
		// returning true.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url); // 根据传入的参数再去加载新的网页
				return true; // 表示当前WebView可以处理打开新网页的请求，不用借助系统浏览器
			}
		});

	}

	@Override
	public void UiState(int type, String msg) {

	}

	@Override
	public void getDataBankMsg(final DataBankMsg dataBankMsg) {
		// 重新加载时没有显示加载对话框
		if (mDialog != null) {
			mDialog.dismiss();
		}
		if (dataBankMsg != null) {
			this.mDataBankMsg = dataBankMsg;
			// The favorite icon comes from the local CollectDao record for this article id, not
			// from the server.
			mIsCollect = mCollectDao.getCollectId(this.mDataBankMsg.getId());
			// A Handler made with no arguments uses the current thread's Looper, so the icon and
			// page update run after this callback returns.
			Handler handler = new Handler();
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (!mIsCollect) {
						mImageView.setBackgroundResource(R.drawable.collect_no);
					} else {
						mImageView.setBackgroundResource(R.drawable.collect_yes);
					}
					// The article's HTML is loaded as text/html in utf-8 with "about:blank" as its
					// base URL and no history URL.
					mWebView.loadDataWithBaseURL("about:blank",NewsDetailActivity.this.mDataBankMsg.getContent(), "text/html", "utf-8", null);
				}
			});
		}
	}

	@Override
	public void collection(int type, String msg) {
		// The dialog shown by CollectionClick before the favorite request is closed here.
		mDialog.dismiss();
		// Type 1 writes 1 to CollectDao and shows the favorite icon; any other type writes 0 and
		// leaves the icon as it was.
		if (type == 1) {
			toast("收藏成功");
			mIsCollect = true;
			mCollectDao.inertforupdata(mDataBankMsg.getId(), 1);
			mImageView.setBackgroundResource(R.drawable.collect_yes);
		} else {
			mIsCollect = false;
			toast("收藏失败");
			mCollectDao.inertforupdata(mDataBankMsg.getId(), 0);
		}

	}


	private void showProgressDialog() {
		mDialog = LoadingDialog.createLoadingDialog(NewsDetailActivity.this, "加载中....");
		mDialog.show();
	}
}
