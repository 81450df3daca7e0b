/*
 * Home screen for a signed-in doctor: it routes taps to feature screens, rotates a guide banner
 * and shows a two-page options pager with dot indicators. Several paths post the stored mobile and
 * password to the login endpoint. At creation this checks the session and shows a re-login prompt
 * when the answer is not success. It can also refresh the cached profile when opened with the
 * "ConfirmInfo" extra. Before opening three gated features, it runs an audit check that copies the
 * returned profile into app settings and DoctorFactory's shared doctor data. That check then picks
 * the next screen from auditType.
 */
package com.weldanex.medicaldoctorapp.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorFactory;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.completeinfo.ImprovePatientInfoActivity;
import com.weldanex.medicaldoctorapp.ui.completeinfo.ImproveServiceInfoActivity;
import com.weldanex.medicaldoctorapp.ui.completeinfo.PresentationActivity;
import com.weldanex.medicaldoctorapp.ui.customerservice.CustomerServiceActivity;
import com.weldanex.medicaldoctorapp.ui.login.LoginActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.MeetingCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.more.MoreActivity;
import com.weldanex.medicaldoctorapp.ui.news.NewsCategoryListActivity;
import com.weldanex.medicaldoctorapp.ui.patient.PatientMainActivity;
import com.weldanex.medicaldoctorapp.ui.service.MyServiceCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.showself.ShowSelfActivity;
import com.weldanex.medicaldoctorapp.ui.survey.SurveyListActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.TreatmentMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnPageChangeListener for the guide pager only; the options pager gets its own
 * anonymous listener in init.
 */
public class MainMeetingActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	/**
	 * Audit state from the last successful check: 0, -2 and 1 each select a route in onFinish,
	 * -100 marks a server refusal, and -5 is the value before any check. It persists across
	 * checks, so only a parsed success or refusal changes it.
	 */
	private int auditType=-5;
	
	private ViewPager mGuideViewPager;
	private ViewpagerGuideAdapter mGuideAdapter;
	private List<View> mGuidepagerViews;
	private LinearLayout mGuidepager1, mGuidepager2, mGuidepager3;

	private ViewPager mOptionsViewPager;
	private ViewpagerOptionsAdapter mOptionsAdapter;
	private List<View> mOptionspagerViews;
	private RelativeLayout mOptionsPage1, mOptionsPage2;

	private ImageView mImagePointOne, mImagePointTwo;

	/**
	 * Each dialog is built lazily on first need and then reused, so repeated triggers show the
	 * same instance.
	 */
	private BasicDialog mBasicDialogExit, mBasicDialogReLogin, mBasicDialog;
	/**
	 * Holds whichever loading dialog was opened most recently; the onFinish callbacks dismiss this
	 * reference, not the one their own call created.
	 */
	private Dialog mDialog;
	
	/**
	 * Launch extra that, when equal to "ConfirmInfo", triggers a profile refresh in loadData.
	 */
	private String mFrom;

	/**
	 * Set true in onPause; onCreate runs the session check only while it is still false.
	 */
	private boolean isCheckPassWord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_main);
		
		// initView binds the indicator dots before init, whose options-pager listener changes
		// their backgrounds.
		initView();
		loadData();
		init();
		if (!isCheckPassWord) {
			httpRequestReLogin();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marks that the screen has been left once, so the flag no longer reads false.
		isCheckPassWord = true;
	}

	@Override
	protected void onDestroy() {
		// Stops the banner timer so ViewPagerTask no longer fires after the screen is gone;
		// shutdownNow also interrupts a running tick.
		if (scheduled != null) {
			scheduled.shutdownNow();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_showself:
			// Show-self, patient and service are gated on the stored completion flag. While it is
			// false, the tap starts an audit check with code 2, 0 or 1 respectively instead of
			// opening the screen. A successful audit with auditType 1 sets the flag, so later taps
			// go straight through.
			if (!MedicalDoctorApplication.getCompletionInfo(this)) {
				showProgressDialog(2);
			} else {
				startActivity(new Intent(MainMeetingActivity.this,
						ShowSelfActivity.class));
			}
			break;
		case R.id.main_news:
			startActivity(new Intent(MainMeetingActivity.this,
					NewsCategoryListActivity.class));
			break;
		case R.id.main_connectionus:
			startActivity(new Intent(MainMeetingActivity.this,
					CustomerServiceActivity.class));
			break;
		case R.id.main_more:
			startActivity(new Intent(MainMeetingActivity.this,
					MoreActivity.class));
			break;
		case R.id.main_treatment:
			startActivity(new Intent(MainMeetingActivity.this,
					TreatmentMainActivity.class));
			break;
		case R.id.main_patient:
			if (!MedicalDoctorApplication.getCompletionInfo(this)) {
				showProgressDialog(0);
			} else {
				startActivity(new Intent(MainMeetingActivity.this,
						PatientMainActivity.class));
			}
			break;
		case R.id.main_service:
			if (!MedicalDoctorApplication.getCompletionInfo(this)) {
				showProgressDialog(1);
			} else {
				startActivity(new Intent(MainMeetingActivity.this,
						MyServiceCategoryActivity.class));
			}
			break;
		case R.id.main_meeting:
			startActivity(new Intent(MainMeetingActivity.this,
					MeetingCategoryActivity.class));
			break;
		case R.id.main_survey:
			startActivity(new Intent(MainMeetingActivity.this,
					SurveyListActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void initView() {
		// Only the two options-page indicator dots are bound here; the pagers are looked up in
		// init.
		mImagePointOne = (ImageView) findViewById(R.id.image_first_point);
		mImagePointTwo = (ImageView) findViewById(R.id.image_second_point);
	}

	@Override
	public void loadData() {
		Intent intent = getIntent();
		if(intent != null){
			mFrom = intent.getStringExtra("mFrom");
			// Comparing with the literal on the right is guarded by the null check, so a launch
			// without the extra skips the refresh.
			if(mFrom != null && mFrom.equals("ConfirmInfo")){
				showProgressDialogForData();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts; repeat events from a held key are ignored, so the exit
		// prompt is not shown repeatedly.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (mBasicDialogExit == null) {
				createDialogForExit();
			}
			mBasicDialogExit.show();
		}
		// Returning false does not mark the key as handled by this method.
		return false;
	}

	// 退出Dialog
	private void createDialogForExit() {
		// Exit confirmation: cancel just closes the dialog, confirm closes it and finishes this
		// screen.
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("确认退出？");
		builder.setBackButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setConfirmButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		mBasicDialogExit = builder.create();
	}

	// 重新登陆Dialog
	private void createDialogForReLogin() {
		// Shown when the stored credentials no longer log in: cancelling finishes this screen
		// without logging in, and confirming opens the login screen.
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("您的密码已被修改请重新登陆");
		builder.setBackButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		builder.setConfirmButton("登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent();
				// FLAG_ACTIVITY_CLEAR_TOP reuses an existing login screen in the task and removes
				// the screens above it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(MainMeetingActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		});
		mBasicDialogReLogin = builder.create();
	}

	// 重新登录Http
	private void httpRequestReLogin() {
		// Silent session check: it reposts the saved mobile and password and only reacts when the
		// server answers with a type other than 1.
		RequestParams params = new RequestParams();
		params.put("mobile", MedicalDoctorApplication.getLoginTel(this));
		params.put("password", MedicalDoctorApplication.getLoginPassword(this));
		HttpUtils.post(Constant.Url_User_Login, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						try {
							// fastjson's getIntValue yields 0 when "type" is absent, so a reply
							// without it also triggers the re-login prompt.
							int type = JSON.parseObject(JsonData).getIntValue(
									"type");
							if (type != 1) {
								if (mBasicDialogReLogin == null) {
									createDialogForReLogin();
								}
								mBasicDialogReLogin.show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable throwable,
							String responseBody) {
						super.onFailure(throwable, responseBody);
					}
				}, null);
	}

	private void showProgressDialog(int type) {
		// The loading dialog stays up until onFinish of the audit request dismisses it.
		mDialog = LoadingDialog.createLoadingDialog(MainMeetingActivity.this,
				"检测中请稍后.....");
		mDialog.show();
		httpRequestCheckInfo(type);
	}

	private void createDialog() {
		BasicDialog.Builder builder = new BasicDialog.Builder(
				MainMeetingActivity.this);
		builder.setTitle("提示");
		builder.setMessage("您的账号正在审核中,请耐心等待!");
		builder.setConfirmButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		mBasicDialog = builder.create();
	}

	/**
	 * Audit check behind the gated features. It re-logs in with the stored credentials, caches the
	 * returned profile and records auditType. In onFinish it routes by the code: 0 patient info, 1
	 * service info, 2 presentation. For example, type 1 with auditType -2 opens
	 * ImproveServiceInfoActivity with extra "type" = "-2".
	 */
	private void httpRequestCheckInfo(int type) {
		RequestParams params = new RequestParams();
		params.put("mobile", MedicalDoctorApplication.getLoginTel(this));
		params.put("password", MedicalDoctorApplication.getLoginPassword(this));
		HttpUtils.post(Constant.Url_User_Login, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						try {
							JSONObject jsonObject = JSON
									.parseObject(JsonData);
							int Type = jsonObject.getIntValue("type");
							System.out
									.println("-------------------type === "
											+ Type);
							// Type 1 means the credentials were accepted and "content" holds the
							// account records.
							if (Type == 1) {
								JSONArray jsonArray = jsonObject
										.getJSONArray("content");
								// Every element writes to the same settings and doctor fields, so
								// with several elements the last one wins. An empty array changes
								// nothing but still reaches setDoctorData below.
								for (int i = 0; i < jsonArray.size(); i++) {
									JSONObject o = jsonArray.getJSONObject(i);

									// Captured before the profile copy so onFinish can route on
									// it; getIntValue gives 0 if the key is missing.
									auditType = o.getIntValue("auditType");

									MedicalDoctorApplication
											.setLoginUserId(MainMeetingActivity.this,
													o.getString("id"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorId(o.getString("id"));

									MedicalDoctorApplication.setLoginTel(
											MainMeetingActivity.this,
											o.getString("mobile"));
									MedicalDoctorApplication
											.setLoginPassWord(MainMeetingActivity.this, o.getString("password"));
									MedicalDoctorApplication
											.setLoginUserProjectInfoId(MainMeetingActivity.this, o.getString("projectInfoId"));
									// The doctor-info state is reset to false on every successful
									// check.
									MedicalDoctorApplication
											.setDocInfoState(MainMeetingActivity.this,
													false);
									
									// Picture URLs are written even when absent, as null, so a
									// removed photo clears the stored value instead of keeping an
									// old one.
									if(o.getString("pictureUrl") != null){
										MedicalDoctorApplication.setLoginDocPic(
												MainMeetingActivity.this, o.getString("pictureUrl"));
									}else{
										MedicalDoctorApplication.setLoginDocPic(
												MainMeetingActivity.this, null);
									}
									
									 if(o.getString("workEnvirPicture") != null){
											MedicalDoctorApplication.setLoginWorkPic(
													MainMeetingActivity.this, o.getString("workEnvirPicture"));
									 	}else{
									 		MedicalDoctorApplication.setLoginWorkPic(
													MainMeetingActivity.this,null);
									 	}
									
									 // These two are stored as returned, null included, without
									 // the presence check used for the pictures above.
									 MedicalDoctorApplication.setLoginLicensedPic(MainMeetingActivity.this,
												o.getString("licensedPicture"));
									 	
									 MedicalDoctorApplication.setLoginPermitPic(MainMeetingActivity.this,
											o.getString("workPicture"));

									DoctorFactory.getmDoctorAb().mDoctorData
									.setDoctorName(o.getString("name"));
							        MedicalDoctorApplication.setLoginUserName(MainMeetingActivity.this,
											o.getString("name"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorBirth(o
													.getString("birthDate"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorSex(o.getString("sex"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorHospital(o
													.getString("hospital"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorDepartmentName(o
													.getString("department"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorLevelName(o
													.getString("jobName"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorThesis(o
													.getString("duty"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorDetails(o
													.getString("resume"));
									MedicalDoctorApplication.setIntroduce(MainMeetingActivity.this, o.getString("resume"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorCode(o
													.getString("doctorCode"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorTel(o.getString("mobile"));
									DoctorFactory.getmDoctorAb().mDoctorData
											.setDoctorEmail(o.getString("email"));
								    DoctorFactory.getmDoctorAb().mDoctorData.
								    setDoctorIsCode(o.getInteger("isBlock"));
							        // The four optional contact fields are only written when
							        // present, so a missing key leaves the earlier value in the
							        // shared doctor data.
							        if(o.getString("qq") != null ){
								        DoctorFactory.getmDoctorAb().mDoctorData.
								        setDoctorQQ(o.getString("qq"));
							        }
							       if(o.getString("weixin") != null ){
							    	   DoctorFactory.getmDoctorAb().mDoctorData.
							    	   setDoctorMicroLetter(o.getString("weixin"));
							       }
							       if(o.getString("tel") != null ){
								       DoctorFactory.getmDoctorAb().mDoctorData.
								       setDoctorSpecialPlane(o.getString("tel"));
							       }
							       if(o.getString("researchField") != null ){
								    	   DoctorFactory.getmDoctorAb().mDoctorData.
								    	   setDoctorDomain(o.getString("researchField")); 
								       }
								}
								// Hands the filled shared doctor data back to DoctorFactory along
								// with this screen as context.
								DoctorFactory.getmDoctorAb().setDoctorData(
										DoctorFactory.getmDoctorAb().mDoctorData,
										MainMeetingActivity.this);
							} else {
								// On a refusal, -100 matches no routing branch in onFinish, so
								// only the server's "msg" toast is shown.
								auditType = -100;
								toast(jsonObject.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable throwable,
							String responseBody) {
						super.onFailure(throwable, responseBody);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// onFinish follows both success and failure, so the loading dialog is
						// dismissed on every outcome before routing.
						mDialog.dismiss();
						// Codes 0 and -2 open the info-completion screen for that feature, passing
						// the code as a string extra. Code 1 saves the completion flag and opens
						// the feature itself. Any other auditType opens nothing.
						if(type == 0){
							if (auditType == 0) {
								Intent intent = new Intent();
								intent.putExtra("type", "0");
								intent.setClass(MainMeetingActivity.this,
										ImprovePatientInfoActivity.class);
								startActivity(intent);
							} else if(auditType == -2){
								Intent intent = new Intent();
								intent.putExtra("type", "-2");
								intent.setClass(MainMeetingActivity.this,
										ImprovePatientInfoActivity.class);
								startActivity(intent);
							}else if(auditType == 1){
								// Saving the flag here is what lets later taps in onClick skip the
								// audit check.
								MedicalDoctorApplication.setCompletionInfo(MainMeetingActivity.this, true);
								Intent intent = new Intent(MainMeetingActivity.this, PatientMainActivity.class);
								startActivity(intent);								
							}
						} else if(type == 1){
							if (auditType == 0) {
								Intent intent = new Intent();
								intent.putExtra("type", "0");
								intent.setClass(MainMeetingActivity.this,
										ImproveServiceInfoActivity.class);
								startActivity(intent);
							} else if(auditType == -2){
								Intent intent = new Intent();
								intent.putExtra("type", "-2");
								intent.setClass(MainMeetingActivity.this,
										ImproveServiceInfoActivity.class);
								startActivity(intent);
							} else if(auditType == 1){
								MedicalDoctorApplication.setCompletionInfo(MainMeetingActivity.this, true);
								Intent intent = new Intent(MainMeetingActivity.this, MyServiceCategoryActivity.class);
								startActivity(intent);
							}
						} else if(type == 2){
							if (auditType == 0) {
								Intent intent = new Intent();
								intent.putExtra("type", "0");
								intent.setClass(MainMeetingActivity.this,
										PresentationActivity.class);
								startActivity(intent);
							} else if(auditType == -2){
								Intent intent = new Intent();
								intent.putExtra("type", "-2");
								intent.setClass(MainMeetingActivity.this,
										PresentationActivity.class);
								startActivity(intent);
							} else if(auditType == 1){
								MedicalDoctorApplication.setCompletionInfo(MainMeetingActivity.this, true);
								Intent intent = new Intent(MainMeetingActivity.this,
										ShowSelfActivity.class);
								startActivity(intent);
							}
						}
					}
				}, null);
	}

	/************************************************************ task ****************************************************************/
	private int currentPage = 0; // 当前页
	private ScheduledExecutorService scheduled;

	private class ViewPagerTask implements Runnable {
		@Override
		public void run() {
			// Advances the banner with wrap-around: with three guide pages, page 2 goes to 0.
			currentPage = (currentPage + 1) % mGuidepagerViews.size();
			// The task runs on the executor thread, so the page change is posted to the handler
			// rather than done here.
			handler.sendEmptyMessage(0);
		}

		/**
		 * Created when the task object is built in init on the main thread; with no Looper
		 * argument it binds to that thread's looper, so handleMessage may touch the pager.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				mGuideViewPager.setCurrentItem(currentPage);
			}
		};
	}

	/************************************************************ ViewPager ***********************************************************/
	private void init() {
		// Both lists are filled by initViews before the adapters receive them; ViewPagerTask
		// relies on the guide list being non-empty for its modulo.
		mGuidepagerViews = new ArrayList<View>();
		mOptionspagerViews = new ArrayList<View>();

		initViews();

		// 向导页
		mGuideViewPager = (ViewPager) findViewById(R.id.main_guide_view_pager);
		// The adapter keeps this same list, so getCount reflects the three views added in
		// initViews.
		mGuideAdapter = new ViewpagerGuideAdapter(mGuidepagerViews);
		mGuideViewPager.setAdapter(mGuideAdapter);
		mGuideViewPager.setOnPageChangeListener(this);
		// One background thread drives the banner and is shut down in onDestroy.
		scheduled = Executors
				.newSingleThreadScheduledExecutor();
		ViewPagerTask task = new ViewPagerTask();
		// First advance after 3 seconds, then every 3 seconds at a fixed rate.
		scheduled.scheduleAtFixedRate(task, 3, 3, TimeUnit.SECONDS);

		// 选项页
		mOptionsViewPager = (ViewPager) findViewById(R.id.main_options_view_pager);
		mOptionsAdapter = new ViewpagerOptionsAdapter(mOptionspagerViews);
		mOptionsViewPager.setAdapter(mOptionsAdapter);
		mOptionsViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrollStateChanged(int state) {

					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageSelected(int tag) {
						// Page 0 highlights the first dot; any other page, with two pages only
						// page 1, highlights the second.
						if (tag == 0) {
							mImagePointOne
									.setBackgroundResource(R.drawable.main_selected_point);
							mImagePointTwo
									.setBackgroundResource(R.drawable.main_select_point);
						} else {
							mImagePointOne
									.setBackgroundResource(R.drawable.main_select_point);
							mImagePointTwo
									.setBackgroundResource(R.drawable.main_selected_point);
						}
					}
				});
		mOptionsPage1 = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.main_options_pager_item1, null);
		mOptionsPage2 = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.main_options_pager_item2, null);
	}

	private void initViews() {
		// Each page view is inflated once without a parent and kept; the adapters attach and
		// detach these same instances as pages scroll.
		mGuidepager1 = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.main_pager_item1, null);
		mGuidepager2 = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.main_pager_item2, null);
		mGuidepager3 = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.main_pager_item3, null);

		mOptionsPage1 = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.main_options_pager_item1, null);
		mOptionsPage2 = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.main_options_pager_item2, null);

		// List order is page order: guide item 1, 2 and 3 become positions 0, 1 and 2.
		mGuidepagerViews.add(mGuidepager1);
		mGuidepagerViews.add(mGuidepager2);
		mGuidepagerViews.add(mGuidepager3);

		mOptionspagerViews.add(mOptionsPage1);
		mOptionspagerViews.add(mOptionsPage2);
	}

	/*********************************** 向导页适配器 ****************************************/
	public class ViewpagerGuideAdapter extends PagerAdapter {

		/**
		 * Shared with the activity's guide list, not copied, so position indexes into it.
		 */
		private List<View> views;

		public ViewpagerGuideAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the cached view so it can be added again later; a view may have only one
			// parent at a time.
			container.removeView(views.get(position));
		}

		@Override
		public int getCount() {

			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {

			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough here.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// Attaches the prebuilt view and returns it as the page's key object.
			container.addView(views.get(position));
			return views.get(position);
		}
	}

	/********************************** 选项页适配器 *************************************/
	public class ViewpagerOptionsAdapter extends PagerAdapter {

		/**
		 * Shared with the activity's options list; the two options pages are served by position.
		 */
		private List<View> views;

		public ViewpagerOptionsAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaches the cached view so the next instantiateItem can reattach it without a
			// parent conflict.
			container.removeView(views.get(position));
		}

		@Override
		public int getCount() {

			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {

			// Works because instantiateItem below returns the view object as its key.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			container.addView(views.get(position));
			return views.get(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int tag) {
		// Syncs the banner counter with manual swipes so the next timed tick continues from the
		// page the user chose.
		currentPage = tag;
	}
	
	/*****************************************************获取个人信息*****************************************************/
	private void showProgressDialogForData() {
		// Same loading text as the audit check; onFinish of the profile request dismisses it.
		mDialog = LoadingDialog.createLoadingDialog(MainMeetingActivity.this,"检测中请稍后.....");
		mDialog.show();
		httpRequestForData();
	}
	
	/**
	 * 获取个人信息
	 */
	private void httpRequestForData() {
		// Profile refresh used after confirming info. It posts the same login request and caches
		// the profile fields exactly as the audit check does. It does not read auditType, show a
		// message on refusal or open any screen.
		RequestParams params = new RequestParams();
		params.put("mobile", MedicalDoctorApplication.getLoginTel(this));// 电话
		params.put("password", MedicalDoctorApplication.getLoginPassword(this));// 密码
		HttpUtils.post(Constant.Url_User_Login, params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String JsonData) {
						try {
							JSONObject jsonObject = JSON
									.parseObject(JsonData);
							int Type = jsonObject.getIntValue("type");
							// Any type other than 1 is ignored silently here, unlike
							// httpRequestCheckInfo, which toasts the server message.
							if (Type == 1) {
								JSONArray jsonArray = jsonObject.getJSONArray("content");
								for (int i = 0; i < jsonArray.size(); i++) {
									JSONObject o = jsonArray.getJSONObject(i);

									MedicalDoctorApplication.setLoginUserId(MainMeetingActivity.this, o.getString("id"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorId(o.getString("id"));

									MedicalDoctorApplication.setLoginTel(MainMeetingActivity.this,o.getString("mobile"));
									MedicalDoctorApplication.setLoginPassWord(MainMeetingActivity.this, o.getString("password"));
									MedicalDoctorApplication.setLoginUserProjectInfoId(MainMeetingActivity.this, o.getString("projectInfoId"));
									MedicalDoctorApplication.setDocInfoState(MainMeetingActivity.this,false);
									
									if(o.getString("pictureUrl") != null){
										MedicalDoctorApplication.setLoginDocPic(MainMeetingActivity.this, o.getString("pictureUrl"));
									 }else{
										 MedicalDoctorApplication.setLoginDocPic(MainMeetingActivity.this, null);
									 }
									
									 if(o.getString("workEnvirPicture") != null){
										MedicalDoctorApplication.setLoginWorkPic(MainMeetingActivity.this, o.getString("workEnvirPicture"));
									 }else{
										MedicalDoctorApplication.setLoginWorkPic(MainMeetingActivity.this, null);
									 }
									
									 MedicalDoctorApplication.setLoginLicensedPic(MainMeetingActivity.this, o.getString("licensedPicture"));
									 MedicalDoctorApplication.setLoginPermitPic(MainMeetingActivity.this, o.getString("workPicture"));

									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorName(o.getString("name"));
							        MedicalDoctorApplication.setLoginUserName(MainMeetingActivity.this,o.getString("name"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorBirth(o.getString("birthDate"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSex(o.getString("sex"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorHospital(o.getString("hospital"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDepartmentName(o.getString("department"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorLevelName(o.getString("jobName"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorThesis(o.getString("duty"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDetails(o.getString("resume"));
									MedicalDoctorApplication.setIntroduce(MainMeetingActivity.this, o.getString("resume"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorCode(o.getString("doctorCode"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorTel(o.getString("mobile"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorEmail(o.getString("email"));
								    DoctorFactory.getmDoctorAb().mDoctorData.setDoctorIsCode(o.getInteger("isBlock"));
							        if(o.getString("qq") != null ){
								        DoctorFactory.getmDoctorAb().mDoctorData.setDoctorQQ(o.getString("qq"));
							        }
							       if(o.getString("weixin") != null ){
							    	   DoctorFactory.getmDoctorAb().mDoctorData.setDoctorMicroLetter(o.getString("weixin"));
							       }
							       if(o.getString("tel") != null ){
								       DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSpecialPlane(o.getString("tel"));
							       }
							       if(o.getString("researchField") != null ){
								    	   DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDomain(o.getString("researchField")); 
								       }
								}
								// Only reached when type is 1, after all elements of "content"
								// were copied.
								DoctorFactory.getmDoctorAb().setDoctorData(
										DoctorFactory.getmDoctorAb().mDoctorData,
										MainMeetingActivity.this);
							} 
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable throwable,
							String responseBody) {
						super.onFailure(throwable, responseBody);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Closes the loading dialog whether the request succeeded, failed or
						// returned an unparseable body.
						mDialog.dismiss();
					}
				}, null);
	}
}
