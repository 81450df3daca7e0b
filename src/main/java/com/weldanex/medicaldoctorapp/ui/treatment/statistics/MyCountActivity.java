/*
 * Shows the logged-in user's own statistics page in a WebView, after first checking for locally
 * stored records that have not been uploaded. loadData either offers to upload those records,
 * shows a reminder dialog when the count logic's getLongTime returns true, or loads the page at
 * once. An upload passes the records to setHttp with this activity as the callback while mHandler
 * animates a progress bar. When State is called, mHandler waits out the bar's remaining time and
 * then loads the page. mDestroyed and onDestroy stop delayed messages from touching views after
 * the activity is gone.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.statistics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.MyProgressBar;
import com.weldanex.medicaldoctorapp.tools.wheel.OnWheelChangedListener;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.login.adapter.DateNumericAdapter;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.RecordStoreModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
public class MyCountActivity extends BaseActivity implements UpdataInface {
	WebView mWebView;
	Dialog mDialog;
	/** 日期值 */
	public String currentTime;
	public LinearLayout wvDate;
	public Button btnWheelOk;
	public Button btnWheelCancel;
	public MyProgressBar mProgressBar;
	Animation animation;
	RelativeLayout mLayout;
	RelativeLayout mGifLayout;
	public ImageView mCountImage;
	/**
	 * 进度条设置
	 */
	public int progress;
	private ImageView mImageGif;

	Dialog mDialogHttp;
	/** 本地的统计时间 */
	public boolean time;
	/** 本月就诊人数提示 */
	TextView tv_sign;
	Dialog mDialogTime;

	// Pending records from the count logic, kept so the upload button sends the same list whose
	// size the dialog showed.
	List<RecordStoreModel> mHttpList;

	// Assigned from mImageGif's background only when the upload button is pressed; message 3 stops
	// it.
	AnimationDrawable anim = null;
	private boolean mDestroyed;
	/**
	 * Handler发送消息
	 */
	public Handler mHandler = new Handler() {
		// Runs on the main looper, because the Handler is created with the activity. Message 4
		// advances the progress bar, message 3 ends an upload and loads the page, and messages 1
		// and 2 play the label animation again.
		@Override
		public void handleMessage(Message msg) {
			// Also drops messages sent after onDestroy cleared the queue, such as a late State
			// call posting message 3.
			if (mDestroyed)
				return;
			switch (msg.what) {
			case 1:
				setAnimation(mLayout, 2, false);
				break;
			case 2: {
				// Type 3 loads no animation, so this plays again whatever setAnimation last stored
				// in the animation field.
				setAnimation(mLayout, 3, true);
			}
				break;
			case 3:
				// Stops the progress ticks so the bar stops advancing once the page load begins.
				mHandler.removeMessages(4);// 清除进度条handler发送的消息；
				mGifLayout.setVisibility(View.GONE);// 隐藏gif动画；
				// anim is already set here: message 3 is handled on this thread only after the
				// upload click handler that assigned anim has returned.
				anim.stop();// 关闭gif动画
				showProgressDialog();// 开启加载框；
				mWebView.loadUrl(System.getProperty("doctorport.url", "http://stats.example/") + "22604.action?doctorInfoId="
						+ MedicalDoctorApplication.getLoginUserId(Logic
								.sharedManager().mContext) + "&clientType=1");// 加载web页面；
				break;
			case 4: {
				// Advances the bar by 1 every 50 ms, so from 0 it reaches 100 after about 5
				// seconds and the ticks stop.
				progress = mProgressBar.getProgress();
				if (progress >= 100) {
					mHandler.removeMessages(4);
				} else {
					mProgressBar.setProgress(++progress);
					mHandler.sendEmptyMessageDelayed(4, 50);
				}
			}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cout);
		initHeader();
		initView();
		webViewSetting();
		loadData();
	}

	@Override
	protected void onDestroy() {
		// Set before the queue is cleared so handleMessage ignores anything posted afterwards.
		mDestroyed = true;
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * web数据设置
	 */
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
				// time is set true once a page has loaded; loadData earlier stored the getLongTime
				// result in this field.
				time = true;
				// Shows the overlay label and plays its in-out animation; the end listener hides
				// the label again.
				mLayout.setVisibility(View.VISIBLE);
				setAnimation(mLayout, 2, true);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// On a load error the failed page is replaced by an empty transparent document,
				// and the spinner is closed so it does not stay up.
				mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
						null);
				mWebView.setBackgroundColor(0);
				mDialog.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 设置在webView点击打开的新链接在当前浏览器显示而不跳转到新的浏览器中
				view.loadUrl(url);
				return true;
			}
		});
	}

	/**
	 * Title设置
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_header_right: {
			// The header's right option button shows or hides the date wheel panel.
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
		setHeanderTitle("我的统计");
		setHeaderOption(R.drawable.webviewtime_selector);
		mWebView = (WebView) findViewById(R.id.show_count_web);
		mLayout = (RelativeLayout) findViewById(R.id.anim_text_layout);
		mProgressBar = (MyProgressBar) findViewById(R.id.progressBar1);
		mImageGif = (ImageView) findViewById(R.id.gif_img);
		mGifLayout = (RelativeLayout) findViewById(R.id.gifLayout);
		wvDate = (LinearLayout) findViewById(R.id.wheel_layout);
		mCountImage = (ImageView) findViewById(R.id.countImage);
		tv_sign = (TextView) findViewById(R.id.tv_sign);
		/** 获取当前时间 */
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM");
		currentTime = formater.format(new Date());

		// Patient count for the logged-in user, read through the shared Logic instance and shown
		// in the prompt line.
		int patientNum = Logic
				.sharedManager()
				.getCountLogic()
				.getPatintNum(
						MedicalDoctorApplication.getLoginUserId(Logic
								.sharedManager().mContext));
		tv_sign.setText("您本月一共就诊了" + patientNum + "位患者,请继续保持");
		initWheelDate();
	}

	/**
	 * 加载上传数据
	 */
	@Override
	public void loadData() {
		mHttpList = Logic.sharedManager().getCountLogic().getHttpList();
		// Pending records lead to the upload dialog with their count. With none, getLongTime
		// decides: false loads the page now, and true shows a reminder dialog whose button loads
		// it.
		if (mHttpList.size() > 0) {
			mCountImage.setVisibility(View.VISIBLE);
			showHttpDialog(mHttpList.size() + "");
		} else {
			time = Logic.sharedManager().getCountLogic().getLongTime();
			if (!time) {
				showProgressDialog();
				mWebView.loadUrl(System.getProperty("doctorport.url", "http://stats.example/") + "22604.action?"
						+ "doctorInfoId="
						+ MedicalDoctorApplication.getLoginUserId(Logic
								.sharedManager().mContext) + "&clientType=1");
			} else {
				mCountImage.setVisibility(View.VISIBLE);
				showDialogTime();
			}

		}

	}

	/** ProgressDialog 加载web */
	private void showProgressDialog() {
		mDialog = LoadingDialog.createLoadingDialog(this, "加载数据");
		mDialog.show();
	}

	/** Dialog 有数据未上传 */
	private void showHttpDialog(String str) {
		// The dialog is built once, so its message keeps the count passed on the first call.
		if (mDialogHttp == null)
			createDialogForExit(str);
		mDialogHttp.show();
	}

	/** Dialog 时间短 */
	private void showDialogTime() {
		if (mDialogTime == null)
			createDialogForTime();
		mDialogTime.show();
	}

	/**
	 * 给一个View设置动画
	 * 
	 * @param mView
	 *            当前View
	 * @param type
	 *            动画类型
	 * @param isNeedSenMsg
	 *            是否需要发送消息
	 */
	private void setAnimation(View mView, int type, final boolean isNeedSenMsg) {
		// Only type 2 loads an animation; any other type reuses the one stored in the animation
		// field, so a type 2 call must come first or animation is still null.
		switch (type) {
		case 1:
			break;
		case 2:
			animation = AnimationUtils
					.loadAnimation(this, R.anim.anim_textview_in_out);
			break;
		}
		/**
		 * 监听消失
		 */
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			/**
			 * 动画完成后隐藏
			 */
			@Override
			public void onAnimationEnd(Animation animation) {
				/**
				 * 隐藏
				 */
				new Handler().post(new Runnable() {
					// Hiding is posted rather than done inside onAnimationEnd, so it runs on a
					// later pass of the main loop after the animation callback returns.
					@Override
					public void run() {
						mLayout.setVisibility(View.GONE);
					}
				});
			}
		});
		mView.startAnimation(animation);
	}

	/************************** dialog */
	/* 有数据未上传Dialog **/
	private void createDialogForExit(String str) {
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setMessage("您当前有" + str + "条数据未上传请上传数据后查看最新统计图");
		builder.setBackButton("上传", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Hides the count image, shows the gif panel and starts the progress ticks. It
				// then gives the pending list to setHttp with this activity as the UpdataInface
				// callback, and starts the frame animation from the gif view's background, which
				// the cast requires to be an AnimationDrawable.
				mCountImage.setVisibility(View.GONE);
				mGifLayout.setVisibility(View.VISIBLE);
				mHandler.sendEmptyMessage(4);
				dialog.dismiss();
				Logic.sharedManager().getCountLogic()
						.setHttp(mHttpList, Logic.sharedManager().mContext, MyCountActivity.this);
				Drawable background = mImageGif.getBackground();
				anim = (AnimationDrawable) background;
				anim.start();
			}
		});
		mDialogHttp = builder.create();
	}

	/** 时间短Dialog **/
	private void createDialogForTime() {
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setMessage("关爱患者健康,请您坚持记录就诊信息");
		builder.setBackButton("知道了", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				mCountImage.setVisibility(View.GONE);
				// The same load as loadData's direct path, run only after the reminder is
				// acknowledged.
				showProgressDialog();
				mWebView.loadUrl(System.getProperty("doctorport.url", "http://stats.example/") + "22604.action?"
						+ "doctorInfoId="
						+ MedicalDoctorApplication.getLoginUserId(Logic
								.sharedManager().mContext) + "&clientType=1");
			}
		});
		mDialogTime = builder.create();
	}

	/**
	 * 监听上传状态
	 */
	@Override
	public void State() {
		System.out.println("-----------===pr===" + progress);
		// Delays the page load by the bar's remaining time at 50 ms per step: progress 40 gives
		// (100 - 40) * 50 = 3000 ms, so the bar can reach 100 first; at 100 the delay is 0.
		Message message = new Message();
		message.what = 3;
		mHandler.sendMessageDelayed(message, (100 - progress) * 50);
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
		// Item index equals the zero-based Calendar.MONTH while the labels run 1 to 12, so
		// updateDays can pass the index straight to Calendar.MONTH.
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
		DateNumericAdapter yearAdapter = new DateNumericAdapter(this,
				curYear - 10, curYear + 20, curYear);
		yearAdapter.setItemResource(R.layout.wheel_text_item);
		yearAdapter.setItemTextResource(R.id.text);
		year.setViewAdapter(yearAdapter);
		// The year wheel spans 10 years back to 20 ahead; item 10 is the current year, which
		// updateDays subtracts back out.
		year.setCurrentItem(10);
		year.addChangingListener(listener);

		updateDays(year, month);
	}

	/**
	 * 按所选年月更新日期值
	 */
	void updateDays(final WheelView year, final WheelView month) {
		Calendar calendar = Calendar.getInstance();
		// Index 12 means current year + 2, and month index 2 then gives that year followed by
		// "-03". Day 1 keeps a short month from rolling over.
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
		// must define it.
		mWebView.loadUrl("javascript:setTimeDate('" + currentTime + "' )");
	}

	/**
	 * wheel取消
	 */
	public void ClickCancel(View v) {
		wvDate.setVisibility(View.GONE);
	}

}
