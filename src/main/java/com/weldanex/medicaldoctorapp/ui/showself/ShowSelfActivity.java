/*
 * Builds the screen where the logged-in doctor views their own profile. It fetches the profile
 * from the server, fills the text views, and caches the QR code and avatar images as JPEG files in
 * internal storage. It also lets the user switch between the contact and introduction tabs,
 * enlarge the QR code, and open related screens. onCreate runs initView and then loadData.
 * loadData calls showProgressDialog(0), which creates the loading dialog and starts
 * httpRequestPainterNum. That request's onSuccess stores server values in fields, and its onFinish
 * reads them to fill the views and choose between local files and downloads for each image. File
 * paths and picture URLs are kept through MedicalDoctorApplication, so later visits can reuse the
 * cached files.
 */
package com.weldanex.medicaldoctorapp.ui.showself;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorFactory;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.login.ConfirmInfoActivity;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.service.StatisticsActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One activity handles the whole profile screen: the click dispatch, the network requests, the
 * image caching and the handling of the back key.
 */
public class ShowSelfActivity extends BaseActivity{
	ScrollView mScrolView;
	RelativeLayout mLayoutPrivateInfo,mLayoutFindMe,mLayoutIntroduce,mLayoutPcCode,mLayoutScrool,mLayoutDoctorShow;
	LinearLayout mLayoutQcCode,mLayoutMeetingDoctorShow;
	ImageView mImageDocIcon;
	ImageView mImageQcCode;
	ImageView mImageBigQcCode;
	Button mBtnFindme,mBtnIntroduce;
	TextView mTvDocName,mTvDocSex,mTvDocJobTitle,mTvDocDuty,mTvDocHospital,mTvDocRoom,mTvDocWorkspace,mTvDocIntroduce,mTvBirthday,
	mTvTel,mTvEmail,mTvPlane,mTvWeixin,mTvQQ,mTvDoctorCode,mTvPainterNum;
	ToggleButton mTbnDocCode;
	/**
	 * Set in initView to the same camera folder that saveFile writes into, so the scan methods can
	 * find files that earlier visits saved.
	 */
	File sdDir = null;
	private ImageLoader imageLoader;
	DisplayImageOptions options;
	Dialog mDialog;
	/**
	 * Picture URLs from the latest profile response. They are compared with the URLs stored in the
	 * application to decide whether a picture must be downloaded again.
	 */
	String tempDocPicUrl,tempWorkPicUrl;
	/**
	 * Holds the isBlock value read from the profile response.
	 */
	int isView;
	/**
	 * Avatar bitmap that onFinish and the image callbacks assign. The locals named mBitmap in
	 * onClick and initView hide this field inside those methods.
	 */
	Bitmap mBitmap;
	/**
	 * Chooses the hide (0) or show (1) message and request when showProgressDialog is called with
	 * 1.
	 */
	int DocCodeType;
	Runnable connectNet;
	int mLastY;
	//个人信息
	String mDepartment,mPainterNum,mName,mSex,mHospital,mDoctorCode,mJobName,mBirthday,
	mTel,mEmail,mWeixin,mPlane,mQq,mDuty,mResearchField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before loadData, because loadData and the request's onFinish write
		// into the views that initView looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showself);
		initHeader();
		initView();
		loadData();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the stored introduction each time the screen comes to the front, so a value
		// stored while another screen was showing replaces the text. A null value leaves the
		// current text as it is.
		if(MedicalDoctorApplication.getIntroduce(ShowSelfActivity.this)!=null){
			mTvDocIntroduce.setText(MedicalDoctorApplication.getIntroduce(ShowSelfActivity.this));
		}
	}


	@Override
	public void onClick(View v) {
		// Click handler that dispatches on the view id. The panels shown or hidden here are
		// overlays and tabs inside the same layout.
		switch (v.getId()) {

		case R.id.show_private_info:
			mLayoutPrivateInfo.setVisibility(View.GONE);
			break;
		case R.id.show_private_info_button:
			mLayoutPrivateInfo.setVisibility(View.VISIBLE);
			// An alpha of 150 out of 255 makes the overlay background about 59% opaque, so the
			// profile behind it stays faintly visible.
			mLayoutPrivateInfo.getBackground().setAlpha(150);
			break;
		case R.id.detail:
			Intent intent = new Intent();
			// Tags the launch with mFrom=ShowSelf, so ConfirmInfoActivity can tell which screen
			// opened it.
			intent.putExtra("mFrom", "ShowSelf");
			intent.setClass(ShowSelfActivity.this,ConfirmInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.show_self_findme_button:
			// Tab switch: the selector and unselector drawables and colours are swapped so that
			// only one tab looks selected, and only its panel is visible.
			mBtnFindme.setBackgroundResource(R.drawable.show_self_selector);
			mBtnIntroduce.setBackgroundResource(R.drawable.show_self_unselector);
			mBtnFindme.setTextColor(getResources().getColor(R.color.show_self_selector));
			mBtnIntroduce.setTextColor(getResources().getColor(R.color.show_self_unselector));
			mLayoutFindMe.setVisibility(View.VISIBLE);
			mLayoutIntroduce.setVisibility(View.GONE);
			break;
		case R.id.show_self_introduce_button:
			// The introduction tab re-reads the stored text before it is shown, picking up a value
			// saved since the last refresh.
			mTvDocIntroduce.setText(MedicalDoctorApplication.getIntroduce(ShowSelfActivity.this));
			mBtnFindme.setBackgroundResource(R.drawable.show_self_unselector);
			mBtnIntroduce.setBackgroundResource(R.drawable.show_self_selector);
			mBtnFindme.setTextColor(getResources().getColor(R.color.show_self_unselector));
			mBtnIntroduce.setTextColor(getResources().getColor(R.color.show_self_selector));
			mLayoutFindMe.setVisibility(View.GONE);
			mLayoutIntroduce.setVisibility(View.VISIBLE);
			break;
		case R.id.show_self_image_pc_code:
			mLayoutPcCode.setVisibility(View.VISIBLE);
			mLayoutPcCode.getBackground().setAlpha(150);
			// Decodes the cached QR code from the recorded path. If no file is there, decodeFile
			// gives null, extractThumbnail passes the null through, and the ImageView is cleared.
			Bitmap mBitmap=BitmapFactory.decodeFile(MedicalDoctorApplication.getQcCodeHomeAdress(ShowSelfActivity.this));
			// Centre-crops the image and scales it to 300 by 300 pixels for the enlarged view.
			mBitmap = ThumbnailUtils.extractThumbnail(mBitmap, 300,300);
			mImageBigQcCode.setImageBitmap(mBitmap);
			break;
		case R.id.show_self_introduce_edit:
			Intent intent2 = new Intent();
			// Passes the current introduction as "content", so the editor opens with the existing
			// text.
			intent2.putExtra("content",mTvDocIntroduce.getText().toString() );
			intent2.setClass(ShowSelfActivity.this,EditIntroduceActivity.class);
			startActivity(intent2);
			break;
		case R.id.show_self_statistics_button:
			Intent intent3 = new Intent();
			intent3.setClass(ShowSelfActivity.this, StatisticsActivity.class);
			startActivity(intent3);
			break;
		case R.id.meeting_show_self_statistics_button:
			Intent intent4 = new Intent();
			intent4.setClass(ShowSelfActivity.this, StatisticsActivity.class);
			startActivity(intent4);
			break;
		case R.id.meeting_show_self_collect_button:
			Intent intent5 = new Intent();
			intent5.setClass(ShowSelfActivity.this, MyCollectActivity.class);
			startActivity(intent5);
			break;
		case R.id.meeting_show_self_point_button:
			Intent intent6 = new Intent();
			intent6.setClass(ShowSelfActivity.this, ShowPointActivity.class);
			startActivity(intent6);
			break;
		case R.id.show_private_big_pc_code:
			// Tapping the enlarged QR overlay hides it again.
			mLayoutPcCode.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void initView() {
		setHeaderTitle(R.string.show_self_title);
		// Same folder that saveFile builds one directory level at a time: the files dir, then the
		// app folder, then camera.
		sdDir = new File(getFilesDir() +File.separator+ "MedLink_Doctor" +
				File.separator+"camera");
		mScrolView = (ScrollView) findViewById(R.id.detail_scrollview);
		mLayoutPrivateInfo = (RelativeLayout) findViewById(R.id.show_private_info);
		mLayoutFindMe = (RelativeLayout) findViewById(R.id.show_self_findme);
		mLayoutIntroduce=(RelativeLayout) findViewById(R.id.show_self_introduce);
		mLayoutPcCode=(RelativeLayout) findViewById(R.id.show_private_big_pc_code);
		mLayoutScrool=(RelativeLayout) findViewById(R.id.scrollview_layout);
		mImageDocIcon = (ImageView) findViewById(R.id.show_private_doctor_icon);
		mLayoutDoctorShow = (RelativeLayout) findViewById(R.id.doctor_statistics_layout);
		mLayoutMeetingDoctorShow = (LinearLayout) findViewById(R.id.meeting_statistics_layout);
		mBtnFindme = (Button) findViewById(R.id.show_self_findme_button);
		mBtnIntroduce = (Button) findViewById(R.id.show_self_introduce_button);
		mLayoutQcCode = (LinearLayout) findViewById(R.id.layout_pc_code);
		mImageQcCode = (ImageView) findViewById(R.id.show_self_image_pc_code);
		mImageBigQcCode = (ImageView) findViewById(R.id.big_qc_code);
		mTvDocName = (TextView) findViewById(R.id.doctor_name);
		mTvDocSex = (TextView) findViewById(R.id.doctor_sex);
		mTvDocJobTitle = (TextView) findViewById(R.id.job_title);
		mTvDocDuty = (TextView) findViewById(R.id.job_duty);
		mTvDocHospital = (TextView) findViewById(R.id.job_hospital);
		mTvDocRoom = (TextView) findViewById(R.id.job_room);
		mTvDocWorkspace = (TextView) findViewById(R.id.job_work_introduce);
		mTvDocIntroduce = (TextView) findViewById(R.id.show_self_introduce_tv);
		// ScrollingMovementMethod lets the introduction scroll inside its own bounds, even though
		// the text view sits inside a ScrollView.
		mTvDocIntroduce.setMovementMethod(ScrollingMovementMethod.getInstance());  
		mTvDocIntroduce.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Asks the parent to stop intercepting touches, so a drag on the introduction
				// scrolls the text rather than the outer ScrollView. Returning false lets the text
				// view still handle the event itself.
				v.getParent().requestDisallowInterceptTouchEvent(true);  
				return false;
			}
		});
		mTvBirthday = (TextView) findViewById(R.id.tv_doc_birthday);
		mTvTel = (TextView) findViewById(R.id.tv_doc_tel);
		mTvEmail = (TextView) findViewById(R.id.tv_doc_email);
		mTvPlane = (TextView) findViewById(R.id.tv_doc_plane);
		mTvWeixin = (TextView) findViewById(R.id.tv_doc_weixin);
		mTvQQ = (TextView) findViewById(R.id.tv_doc_qq);
		mTvDoctorCode = (TextView) findViewById(R.id.tv_doctor_code);
		mTvPainterNum = (TextView) findViewById(R.id.show_private_painter_num);
		mTbnDocCode = (ToggleButton) findViewById(R.id.show_self_toggle);
		// The toggle is forced off and made unclickable, so it only displays a state.
		mTbnDocCode.setChecked(false);
		mTbnDocCode.setClickable(false);
		// The default avatar resource is cropped to 150 by 150 and then rounded. It stays on
		// screen until a cached or downloaded avatar replaces it in onFinish.
		Bitmap mBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.show_private_doctor_icon);
		mBitmap = getRoundedCornerBitmap(ThumbnailUtils.extractThumbnail(mBitmap, 150,150));
		mImageDocIcon.setImageBitmap(mBitmap);
		
		// The versions value picks which statistics block becomes visible: 0 and 2 show the doctor
		// layout, and 1 shows the meeting layout. Any other value changes neither.
		if(MedicalDoctorApplication.versions == 0){
			mLayoutDoctorShow.setVisibility(View.VISIBLE);
		}else if(MedicalDoctorApplication.versions == 1){
			mLayoutMeetingDoctorShow.setVisibility(View.VISIBLE);
		}else if(MedicalDoctorApplication.versions == 2){
			mLayoutDoctorShow.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void loadData() {
		imageLoader=ImageLoader.getInstance();
		//调用图片加载配置
		creatImageLoaderOptions();
		showProgressDialog(0);

		// Fills the text views from the data held by DoctorFactory right away. The onFinish of the
		// profile request later overwrites these same views with server values.
		DoctorFactory.getmDoctorAb().getDoctorData(MedicalDoctorApplication.getLoginUserId(ShowSelfActivity.this),ShowSelfActivity.this);
		mTvDocName.setText(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorName());
		mTvDocSex.setText(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorSex());
		mTvDocJobTitle.setText(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorLevelName());
		mTvDocDuty.setText(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorThesis());
		mTvDocHospital.setText(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorHospital());
		mTvDocRoom.setText(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorDepartmentName());
		mTvDocWorkspace.setText(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorDomain());
	}

	
	/**
	 * Draws an opaque rounded rectangle as a mask onto a transparent ARGB_8888 bitmap of the same
	 * size. SRC_IN then keeps the source pixels only where the mask is. The corner radius is half
	 * the width using integer division, so a 150 by 150 input gets radius 75 and becomes a full
	 * circle. A null input returns null.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {  

        if(bitmap == null){  
            return null;  
        }  
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);  
        final Canvas canvas = new Canvas(output);  
        // Only the alpha of this colour matters under SRC_IN. Because it is fully opaque, the
        // source pixels inside the mask are kept unchanged.
        final int color = 0xff424242;  
        final Paint paint = new Paint();  
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());  
        final RectF rectF = new RectF(rect);  
        final float roundPx = bitmap.getWidth()/2;  
  
        paint.setAntiAlias(true);  
        // Clears the canvas to fully transparent, so the corners outside the mask stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);  
        paint.setColor(color);  
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);  
  
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
        canvas.drawBitmap(bitmap, rect, rect, paint);  
  
        return output;  
    } 
	
	/**
	 * Posts the user id and isBlock=sign to the personal-data URL. It shows the server's msg as a
	 * toast and dismisses the dialog that showProgressDialog(1) created.
	 */
	private void httpRequestForisHidenCode(final int sign){
		RequestParams params = new RequestParams();
		params.put("id", MedicalDoctorApplication.getLoginUserId(ShowSelfActivity.this));
		params.put("isBlock", String.valueOf(sign));
		HttpUtils.post(Constant.Url_PersonalData, params,  new AsyncHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, String JsonData) {
				try {
					JSONObject mJSONObject = JSONObject.parseObject(JsonData);
					String msg=mJSONObject.getString("msg");
					toast(msg);
					mDialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}
		}, null);
	}
	
	/**
	 * Profile request keyed by doctorInfoId. onSuccess copies fields out of content and
	 * content.doctorInfo when type is 1, and otherwise shows msg. onFinish runs after success or
	 * failure and applies those fields to the views and images.
	 */
	private void httpRequestPainterNum(){
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(ShowSelfActivity.this));
		HttpUtils.post(Constant.Url_PainterNum_Code, params,  new AsyncHttpResponseHandler(){

			@SuppressWarnings("null")
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				try {
					System.out.println("---------------------------自我展示的json==="+JsonData);
					JSONObject mJSONObject = JSONObject.parseObject(JsonData);
					int type=mJSONObject.getIntValue("type");
					if(type==1){
						JSONObject ContentObject = mJSONObject.getJSONObject("content");
						// The patient count sits directly under content, while every other value
						// comes from the nested doctorInfo object.
						mPainterNum = ContentObject.getString("doctorPatientNum");
						JSONObject doctorInfoObject = ContentObject.getJSONObject("doctorInfo");
						//医生码 
						mDoctorCode = doctorInfoObject.getString("doctorCode");
						//隐匿控制
						isView=doctorInfoObject.getIntValue("isBlock");
						//医生头像
						tempDocPicUrl = doctorInfoObject.getString("pictureUrl");
						//诊所图
						tempWorkPicUrl = doctorInfoObject.getString("workEnvirPicture");
						//姓名
						mName = doctorInfoObject.getString("name");
						//性别
						mSex = doctorInfoObject.getString("sex");
						//医院
						mHospital = doctorInfoObject.getString("hospital");
						//科室
						mDepartment = doctorInfoObject.getString("department");
						//职称
						mJobName = doctorInfoObject.getString("jobName");
						//出生日期
						mBirthday = doctorInfoObject.getString("birthDate");
						//手机
						mTel = doctorInfoObject.getString("mobile");
						//邮箱
						mEmail = doctorInfoObject.getString("email");
						//微信
						if(doctorInfoObject.getString("weixin")!=null){
							// The optional keys (weixin, tel, qq, duty, researchField) overwrite
							// their field only when present, so an absent key keeps the previous
							// value.
							mWeixin = doctorInfoObject.getString("weixin");
						}
						//固定
						if(doctorInfoObject.getString("tel")!=null){
							mPlane = doctorInfoObject.getString("tel");
						}
						//qq
						if(doctorInfoObject.getString("qq")!=null){
							mQq = doctorInfoObject.getString("qq");
						}
						//职务
						if(doctorInfoObject.getString("duty")!=null){
							mDuty = doctorInfoObject.getString("duty");
						}
						//研究方向
						if(doctorInfoObject.getString("researchField")!=null){
							mResearchField = doctorInfoObject.getString("researchField");
						}
						//个人简介
						MedicalDoctorApplication.setIntroduce(ShowSelfActivity.this,doctorInfoObject.getString("resume"));
						
					}else{
						String msg=mJSONObject.getString("msg");
						toast(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// The failure path also dismisses the dialog. onFinish still runs afterwards and
				// fills the views with whatever the fields hold.
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}
			@Override
			public void onFinish() {
				super.onFinish();
				// The loopj handler calls onFinish after onSuccess or onFailure, so the fields set
				// in onSuccess are already in place here.
				mTvPainterNum.setText(mPainterNum);
				mTvDoctorCode.setText(mDoctorCode);
				
				mTvDocName.setText(mName);
				mTvDocSex.setText(mSex);
				mTvDocJobTitle.setText(mJobName);
				mTvDocDuty.setText(mDuty);
				mTvDocHospital.setText(mHospital);
				mTvDocRoom.setText(mDepartment);
				mTvDocWorkspace.setText(mResearchField);
				mTvBirthday.setText(mBirthday);
				mTvTel.setText(mTel);
				mTvEmail.setText(mEmail);
				// The optional contact fields are set only when non-null, so a view otherwise
				// keeps its text from the layout.
				if(mPlane != null){
					mTvPlane.setText(mPlane);
				}
				if(mWeixin != null){
					mTvWeixin.setText(mWeixin);
				}
				if(mQq != null){
					mTvQQ.setText(mQq);
				}
				// The QR code is taken from the cache when IMG_qc_code.jpg is found; the scan also
				// records its path. Otherwise it is downloaded, saved with type 0 so its path is
				// recorded, and then decoded from that path.
				if(scanSDCardForPcCode(sdDir,".jpg")){
					Bitmap mBitmap=BitmapFactory.decodeFile(MedicalDoctorApplication.getQcCodeHomeAdress(ShowSelfActivity.this));
					mImageQcCode.setImageBitmap(mBitmap);
				}else{

					// The image URL is built from the system property doctorport.url, with a
					// default base, plus a fixed suffix.
					imageLoader.loadImage(System.getProperty("doctorport.url", "http://app-host.example/") + "20904", options, new ImageLoadingListener() {
						
						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							//加载失败时调用
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							try {
								saveFile(loadedImage,"IMG_qc_code",0);
							} catch (IOException e) {
								e.printStackTrace();
							}finally{
								// Decoding runs in finally, so display is attempted even when
								// saving fails. If nothing was recorded, the ImageView is cleared.
								Bitmap mBitmap=BitmapFactory.decodeFile(MedicalDoctorApplication.getQcCodeHomeAdress(ShowSelfActivity.this));
								mImageQcCode.setImageBitmap(mBitmap);
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							//取消加载图片时
						}
					});
				
				}
				//当工作环境图不为空的时候并且和保存的图不一样的时候不读本地
				if(tempWorkPicUrl!=null&&!tempWorkPicUrl.equals(MedicalDoctorApplication.getLoginWorkPic(ShowSelfActivity.this))){
					MedicalDoctorApplication.setLoginWorkPic(ShowSelfActivity.this, tempWorkPicUrl);
					imageLoader.loadImage(MedicalDoctorApplication.getLoginWorkPic(ShowSelfActivity.this), options, new ImageLoadingListener() {
						
						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if(loadedImage!=null){
								try {
									saveFile(loadedImage,"IMG_work_pic",2);
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							
						}
					});
				}
				
				// Four avatar cases. A new URL is stored and downloaded. An unchanged URL with a
				// cached file is decoded locally. An unchanged URL without a file is downloaded
				// again. A null URL falls back to the default drawable. Each outcome ends by
				// dismissing the loading dialog.
				if(tempDocPicUrl!=null){
					if(!tempDocPicUrl.equals(MedicalDoctorApplication.getLoginDocPic(ShowSelfActivity.this))){
						MedicalDoctorApplication.setLoginDocPic(ShowSelfActivity.this, tempDocPicUrl);
						imageLoader.loadImage(MedicalDoctorApplication.getLoginDocPic(ShowSelfActivity.this), options, new ImageLoadingListener() {
							
							@Override
							public void onLoadingStarted(String imageUri, View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {
								mDialog.dismiss();
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								if(loadedImage!=null){
									try {
										saveFile(loadedImage,"IMG_doc_pic",1);
										// After saving, the avatar is decoded again from the
										// recorded path rather than taken from loadedImage. It is
										// then cropped to 150 by 150 and rounded like the default
										// icon.
										mBitmap=BitmapFactory.decodeFile(MedicalDoctorApplication.getDocPicHomeAdress(ShowSelfActivity.this));
										mBitmap = ThumbnailUtils.extractThumbnail(mBitmap, 150,150);
										mBitmap= getRoundedCornerBitmap(mBitmap);
										mImageDocIcon.setImageBitmap(mBitmap);
									} catch (IOException e) {
										e.printStackTrace();
									}finally{
									      mDialog.dismiss();
									    }
								}else{
		                              mDialog.dismiss();
									}
							}
							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								mDialog.dismiss();
							}
						});
					}else{
						if(scanSDCardForDcoPic(sdDir,".jpg")){
							mBitmap=BitmapFactory.decodeFile(MedicalDoctorApplication.getDocPicHomeAdress(ShowSelfActivity.this));
							mBitmap = ThumbnailUtils.extractThumbnail(mBitmap, 150,150);
							mBitmap= getRoundedCornerBitmap(mBitmap);
							mImageDocIcon.setImageBitmap(mBitmap);
							mDialog.dismiss();
						}else{
							imageLoader.loadImage(MedicalDoctorApplication.getLoginDocPic(ShowSelfActivity.this), options, new ImageLoadingListener() {
								
								@Override
								public void onLoadingStarted(String imageUri, View view) {
								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
									mDialog.dismiss();
								}

								@Override
								public void onLoadingComplete(String imageUri,
										View view, Bitmap loadedImage) {
									if(loadedImage!=null){
										try {
											saveFile(loadedImage,"IMG_doc_pic",1);
											mBitmap=BitmapFactory.decodeFile(MedicalDoctorApplication.getDocPicHomeAdress(ShowSelfActivity.this));
											mBitmap = ThumbnailUtils.extractThumbnail(mBitmap, 150,150);
											mBitmap= getRoundedCornerBitmap(mBitmap);
											mImageDocIcon.setImageBitmap(mBitmap);
										} catch (IOException e) {
											e.printStackTrace();
										}finally{
										      mDialog.dismiss();
										    }
									}else{
			                              mDialog.dismiss();
										}
								}
								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									mDialog.dismiss();
								}
							});
						}
					}
				}else{
					mBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.show_private_doctor_icon);
					mBitmap = ThumbnailUtils.extractThumbnail(mBitmap, 150,150);
					mBitmap= getRoundedCornerBitmap(mBitmap);
					mImageDocIcon.setImageBitmap(mBitmap);
					mDialog.dismiss();
				}
			}
		}, null);
	}
	
	private void creatImageLoaderOptions(){
		// RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888, halving memory.
		// Decoded images are cached in memory, fade in over 100 ms, and the launcher icon stands
		// in for an empty URI.
		options=new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.ic_launcher)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(true)
		.displayer(new FadeInBitmapDisplayer(100))
		.build();
	}
	/**
	 * 扫描本地目录中的二维码
	 */
	private boolean scanSDCardForPcCode(File path,String lastName //图片后缀名
			) {
		// Returns true only when IMG_qc_code.jpg sits directly in path. A match inside a subfolder
		// still records that file's path through the recursive call, but the recursive result is
		// not returned.
		ArrayList<File> list = new ArrayList<File>();
		boolean sign=false;
		// listFiles gives null when the folder does not exist yet, for example before the first
		// save. The method then returns false, and the caller downloads the image.
		File[] files = path.listFiles();
		if(files!=null){
			for (File f : files) {
				if (f.isDirectory()) {
					scanSDCardForPcCode(f,lastName);
				} else {
					if (f.getName().equals("IMG_qc_code.jpg")) {
						sign=true;
						MedicalDoctorApplication.setQcCodeHomeAdress(ShowSelfActivity.this, f.getAbsolutePath());
						break;
					}
				}
			}
		}
		return sign;
	}
	
	private boolean scanSDCardForDcoPic(File path,String lastName //图片后缀名
			) {
		// Same search as the QR code scan, but for IMG_doc_pic.jpg, and it records the avatar path
		// instead.
		ArrayList<File> list = new ArrayList<File>();
		boolean sign=false;
		File[] files = path.listFiles();
		if(files!=null){
			for (File f : files) {
				if (f.isDirectory()) {
					scanSDCardForDcoPic(f,lastName);
				} else {
					if (f.getName().equals("IMG_doc_pic.jpg")) {
						sign=true;
						MedicalDoctorApplication.setDocPicHomeAdress(ShowSelfActivity.this, f.getAbsolutePath());
						break;
					}
				}
			}
		}
		return sign;
	}
	
	/**
	 * Creates the loading dialog and starts the matching request. doWhat 0 fetches the profile,
	 * and doWhat 1 sends DocCodeType as isBlock. show() runs after the request starts, but loopj
	 * delivers its callbacks later on the main thread, so they dismiss a dialog that is already
	 * showing.
	 */
	private void showProgressDialog(int doWhat) {
		if(doWhat==0){
			mDialog = LoadingDialog.createLoadingDialog(ShowSelfActivity.this, "请求数据中请稍后.....");
			httpRequestPainterNum();
		}else if(doWhat==1){
			if(DocCodeType==0){
				mDialog = LoadingDialog.createLoadingDialog(ShowSelfActivity.this, "隐藏医生码中请稍后.....");
				httpRequestForisHidenCode(DocCodeType);
			}else if(DocCodeType==1){
				mDialog = LoadingDialog.createLoadingDialog(ShowSelfActivity.this, "公开医生码中请稍后.....");
				httpRequestForisHidenCode(DocCodeType);
			}
		}
		mDialog.show();
	}

	@Override
	public void backClickListener() {
		// A visibility of 0 is View.VISIBLE. The first back press closes the enlarged QR overlay,
		// and a later press finishes the activity.
		if(mLayoutPcCode.getVisibility()==0){
			mLayoutPcCode.setVisibility(View.GONE);
		}else{
			finish();
		}
	}
	
	/**设置 点击返回键*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key follows the same rule as the header's back button. The method returns false
		// for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//判断是否显示二维码大图
			if(mLayoutPcCode.getVisibility()==0){
				mLayoutPcCode.setVisibility(View.GONE);
			}else{
				finish();
			}
		}
		return false;
	}
	
	public void saveFile(Bitmap bm, String fileName,int type) throws IOException { 
		// File.mkdir creates only one directory level, so the app folder and then camera are each
		// created in turn.
		File dirFile = new File(getFilesDir(), "MedLink_Doctor");
		if (!dirFile.isDirectory()) {
			dirFile.mkdir();
		}
		dirFile = new File(dirFile.getAbsoluteFile(), "camera");
		if (!dirFile.isDirectory()) {
			dirFile.mkdir();
		}
		// The file is named fileName plus .jpg, and a file of the same name from an earlier save
		// is overwritten.
		File myCaptureFile = new File(dirFile.getPath()+File.separator
				+fileName+".jpg"); 
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
		// Quality 100 keeps JPEG loss as small as possible. An IOException from opening or writing
		// the stream reaches the caller before any path is recorded.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, bos); 
		bos.flush();
		bos.close();
		// Only type 0 (QR code) and type 1 (avatar) record the saved path. Other types, such as
		// the work picture's 2, are written without recording one.
		if(type==0){
			MedicalDoctorApplication.setQcCodeHomeAdress(ShowSelfActivity.this, myCaptureFile.getAbsolutePath());
		}else if(type==1){
			
			MedicalDoctorApplication.setDocPicHomeAdress(ShowSelfActivity.this, myCaptureFile.getAbsolutePath());
		}
		
	}
}
