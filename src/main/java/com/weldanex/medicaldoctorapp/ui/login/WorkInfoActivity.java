package com.weldanex.medicaldoctorapp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorFactory;
import com.weldanex.medicaldoctorapp.bal.hospital.HospitalFactory;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.ProvinceData;
import com.weldanex.medicaldoctorapp.tools.wheel.DataFactory;
import com.weldanex.medicaldoctorapp.tools.wheel.OnWheelChangedListener;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.login.adapter.ChooseAdapter;
import com.weldanex.medicaldoctorapp.ui.login.adapter.ChooseCityAdapter;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;

import java.util.List;

public class WorkInfoActivity extends BaseActivity{
	Button mBtnHospital, mBtnRoom, mBtnDutyTitle, mBtnDuty,mBtnMoveNext;
	EditText mEtWorspace, mEtIntroduce;
	String mWorkspace, mIntroduce;
	String mRoom, mDuty, mDutyTitle;
	TextView mTvHospital;
	/**
	 * Public static, so this window outlives the activity instance and can be reached from other
	 * classes without a reference to the activity.
	 */
	public static PopupWindow mPopupWindow;
	//选择框上部部分的ListView:
	public ListView mChooseCityListView, mChooseDistrictListView;
	//自定义选择的适配器：
	ChooseCityAdapter chooseAdapter;
	//有一个inflate的布局:可以通过LayoutInflater生成的布局：
	View mChooseView;
	ChooseAdapter mchooseAdapter;
	View mBackGroundView;
	/**
	 * Static and read by onClick and the popup's dismiss listener. mProvinceName is set when a
	 * province row is tapped. mHospitalName and mCityName are not assigned in this class. Values
	 * left from an earlier visit persist, so a non-null mHospitalName already passes the move-next
	 * check.
	 */
	public static String mHospitalName;
	public static String mProvinceName;
	public static String mCityName;
	
	// 滚轮布局，控件，内容
	RelativeLayout wheelBgLayout;
	LinearLayout wheelLayout;
	WheelView wvStateRoom,wvStateJobTitle,wvStateDuty;
	WheelTextAdapter StateRoomAdapter,StateJobAdapter,StateDutyAdapter;
	List<String> stateRoomWheelContents,stateJobTitleWheelContents,stateDutyWheelContents;
	String tempText;
	/**
	 * Record which wheel the overlay shows; each opening sets one flag, and OK or cancel clears
	 * the first one found in the order room, job title, duty.
	 */
	boolean isRoom,isDutyTitle,isDuty;
	TextView mTvWheelViewTitle;
		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_info);
		initHeader();
		initView();
		loadData();
	}
	
	@Override
	public void backClickListener() {
		Intent intent = new Intent();
		intent.setClass(this, PersonalDataActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, PersonalDataActivity.class));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.work_info_hospital_more:
		case R.id.info_name:
			// Opens the province list for both the hospital button and its arrow and dims the
			// screen behind it; the dimming view is hidden again by the popup's dismiss listener.
			showWindow(v, HospitalFactory.getHospitalAb().getProvincePrm(this, 1));
			mBackGroundView.setVisibility(View.VISIBLE);
			// Alpha runs 0 to 255, so 150 leaves the backdrop about 59% opaque.
			mBackGroundView.getBackground().setAlpha(150);
			break;
		// Copies the wheel's current value, kept up to date by the change listeners, into the
		// button that opened the wheel.
		case R.id.btn_wheel_state_ok:
			setButtonClickable(true);
			setVisibilityGone();
			if (isRoom) {
				mBtnRoom.setText(mRoom);
				isRoom = false;
			}else if (isDutyTitle) {
				mBtnDutyTitle.setText(mDutyTitle);
				isDutyTitle = false;
			}else if (isDuty) {
				mBtnDuty.setText(mDuty);
				isDuty = false;
			}
			break;
		case R.id.work_info_room_more:	
		case R.id.info_room: 
			// Move-next is made unclickable while a wheel is open, so the form cannot be submitted
			// from behind the overlay; OK and cancel restore it.
			setButtonClickable(false);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			wheelLayout.setVisibility(View.VISIBLE);
			wvStateRoom.setVisibility(View.VISIBLE);
			wvStateJobTitle.setVisibility(View.GONE);
			wvStateDuty.setVisibility(View.GONE);
			
			mTvWheelViewTitle.setText(getResources().getString(R.string.work_info_room_title));
			isRoom = true;
			break;
		case R.id.work_info_duty_title_more:
		case R.id.info_duty_title:	
			setButtonClickable(false);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			wheelLayout.setVisibility(View.VISIBLE);
			wvStateRoom.setVisibility(View.GONE);
			wvStateJobTitle.setVisibility(View.VISIBLE);
			wvStateDuty.setVisibility(View.GONE);
			
			mTvWheelViewTitle.setText(getResources().getString(R.string.work_info_job_title));
			isDutyTitle = true;
			break;
		case R.id.work_info_duty_more:	
		case R.id.info_duty:	
			setButtonClickable(false);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			wheelLayout.setVisibility(View.VISIBLE);
			wvStateRoom.setVisibility(View.GONE);
			wvStateJobTitle.setVisibility(View.GONE);
			wvStateDuty.setVisibility(View.VISIBLE);
			
			mTvWheelViewTitle.setText(getResources().getString(R.string.work_info_duty_title));
			isDuty = true;
			break;
		// Closes the wheel without touching the button text; the tracked value such as mRoom keeps
		// whatever the wheel last pointed at.
		case R.id.btn_wheel_state_cancel:
			setButtonClickable(true);
			setVisibilityGone();
			if (isRoom) {
				isRoom = false;
			}else if (isDutyTitle) {
				isDutyTitle = false;
			}else if (isDuty) {
				isDuty = false;
			}
			break;
		case R.id.info_workspace:
			// Tapping the specialty field only hides the wheel overlay; the open-wheel flag and
			// move-next's clickability stay as they were.
			setVisibilityGone();
			break;
		case R.id.work_info_move_next:
			// Hospital, the three wheel-chosen buttons and the introduction are required.
			// Specialty is optional.
			if(mHospitalName == null || mBtnRoom.getText().length() == 0 || mBtnDutyTitle.getText().length() == 0 
					|| mBtnDuty.getText().length() == 0 || mEtIntroduce.getText().length() == 0){
				toast(getResources().getString(R.string.toast_completion_personaldata));
			}else{
				DoctorFactory.getmDoctorAb().mDoctorData.setDoctorHospital(mHospitalName);//医院
				DoctorFactory.getmDoctorAb().mDoctorData.setDoctorProvince(mProvinceName);//省
				DoctorFactory.getmDoctorAb().mDoctorData.setDoctorCity(mCityName);//市
				DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDepartmentName(mBtnRoom.getText().toString());//科室
				DoctorFactory.getmDoctorAb().mDoctorData.setDoctorLevelName(mBtnDutyTitle.getText().toString());//职称
				DoctorFactory.getmDoctorAb().mDoctorData.setDoctorThesis(mBtnDuty.getText().toString());//职务
				DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDetails(mIntroduce);//个人简介
				MedicalDoctorApplication.setIntroduce(this, mIntroduce);
				
				// mWorkspace stays null until the specialty field is first edited, so an untouched
				// field leaves the doctor's domain unchanged.
				if(mWorkspace != null){
					DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDomain(mWorkspace);//专业领域
				}
				//填完信息后进入确认信息页面，标记为第一次
				Intent intent = new Intent();
				intent.putExtra("isFirst", "yes");
				intent.setClass(this, ConfirmInfoActivity.class);
				startActivity(intent);
				finish();	
			}
			break;
			
		default:
			break;
		}
		
	}

	/**
	 * Hides the wheel overlay and resets each wheel to show 8 rows; loadData set them to 4.
	 */
	private void setVisibilityGone() {
		wheelBgLayout.setVisibility(View.GONE);
		wheelLayout.setVisibility(View.GONE);
		wvStateRoom.setVisibleItems(8); 
		wvStateJobTitle.setVisibleItems(8); 
		wvStateDuty.setVisibleItems(8); 
	}

	/**
	 * Only move-next is affected; the other buttons stay clickable while a wheel is open.
	 */
	private void setButtonClickable(boolean isClickable) {
		if (isClickable) {
			mBtnMoveNext.setClickable(true);
		}else {
			mBtnMoveNext.setClickable(false);
		}
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.work_info_title);
		
		wheelBgLayout = (RelativeLayout) findViewById(R.id.wheel_bg);
		wheelLayout = (LinearLayout) findViewById(R.id.wheel_layout);
		wvStateRoom = (WheelView) findViewById(R.id.wheel_state_room);
		wvStateJobTitle = (WheelView) findViewById(R.id.wheel_state_job_title);
		wvStateDuty = (WheelView) findViewById(R.id.wheel_state_duty);
		mBackGroundView = findViewById(R.id.set_backgroud_alpha);
		mBtnHospital = (Button) findViewById(R.id.info_name);
		mBtnRoom = (Button) findViewById(R.id.info_room);
		mBtnDutyTitle = (Button) findViewById(R.id.info_duty_title);
		mBtnDuty = (Button) findViewById(R.id.info_duty);
		mEtWorspace = (EditText) findViewById(R.id.info_workspace);
		mEtIntroduce = (EditText) findViewById(R.id.info_introduce);
		mTvHospital = (TextView) findViewById(R.id.hospital_name);
		mTvWheelViewTitle = (TextView) findViewById(R.id.wheel_state_title);
		mBtnMoveNext = (Button) findViewById(R.id.work_info_move_next);
		
		mEtWorspace.setOnClickListener(this);
		mEtWorspace.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mWorkspace = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		mEtIntroduce.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mIntroduce = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});

		// newValue is the wheel position, used directly as an index into the list that backs that
		// wheel's adapter.
		wvStateRoom.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mRoom = stateRoomWheelContents.get(newValue);
			}
		});
		
		wvStateJobTitle.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mDutyTitle = stateJobTitleWheelContents.get(newValue);
			}
		});
		
		wvStateDuty.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mDuty = stateDutyWheelContents.get(newValue);
			}
		});
	}

	@Override
	public void loadData() {
		// Each wheel starts at its first item with 4 rows visible.
		stateRoomWheelContents = DataFactory.instance().initWheelRecordStateForDoctorRoom();
		stateJobTitleWheelContents = DataFactory.instance().initWheelRecordStateForDoctorJobTtile();
		stateDutyWheelContents = DataFactory.instance().initWheelRecordStateForDoctorDuty();
		StateRoomAdapter = new WheelTextAdapter(this, stateRoomWheelContents);
		wvStateRoom.setViewAdapter(StateRoomAdapter);
		wvStateRoom.setCurrentItem(0);
		wvStateRoom.setVisibleItems(4); 
		
		StateJobAdapter = new WheelTextAdapter(this, stateJobTitleWheelContents);
		wvStateJobTitle.setViewAdapter(StateJobAdapter);
		wvStateJobTitle.setCurrentItem(0);
		wvStateJobTitle.setVisibleItems(4); 
		
		StateDutyAdapter = new WheelTextAdapter(this, stateDutyWheelContents);
		wvStateDuty.setViewAdapter(StateDutyAdapter);
		wvStateDuty.setCurrentItem(0);
		wvStateDuty.setVisibleItems(4); 
		
		
		// The change listeners fire only when a wheel moves. Seeding with item 0 means OK on an
		// unmoved wheel still writes its first entry instead of null.
		mRoom = stateRoomWheelContents.get(0);
		mDutyTitle = stateJobTitleWheelContents.get(0);
		mDuty = stateDutyWheelContents.get(0);
		
	}
	
	// 选择框
		public void showWindow(View v , final List mData) {
			// A new view, adapter and window are built on every call; the province list is the
			// first ListView in the inflated layout.
			mChooseView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.choose_popwindow, null);
			mChooseCityListView = (ListView) mChooseView.findViewById(R.id.choose_citylistview);
			mchooseAdapter = new ChooseAdapter(this, mData);

			mChooseCityListView.setAdapter(mchooseAdapter);
			// 初始化PopupWindow：
			WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			// 1/3 屏幕
			mPopupWindow = new PopupWindow(mChooseView, windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay().getHeight()/3);
			
			mPopupWindow.setFocusable(true);
			mPopupWindow.setOutsideTouchable(true);
			// The popup gets a background drawable so that outside touches and the back key can
			// dismiss it.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			// popwindow显示在中间
			int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - mPopupWindow.getWidth() / 2;
			Log.i("coder", "xPos:" + xPos);
			mPopupWindow.showAsDropDown(v, xPos, 0);
			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					mBackGroundView.setVisibility(View.GONE);
					if(mHospitalName != null)
					mTvHospital.setText(mHospitalName);
				}
			});
			
			mChooseCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// packageCityPrm runs before the province's city list is read. That list then
					// backs the second ListView in the same popup, together with the tapped
					// province row's position.
					mchooseAdapter.refresh(mData);
					ProvinceData mProvinceData = mchooseAdapter.getProvince(position);
					mProvinceName = mProvinceData.getmProvinceName();
					System.out.println("------------------provice===" + mProvinceName);
					HospitalFactory.getHospitalAb().packageCityPrm(WorkInfoActivity.this, mProvinceData);
					mChooseDistrictListView = (ListView) mChooseView.findViewById(R.id.choose_districtlistview);
					chooseAdapter = new ChooseCityAdapter(mChooseView, WorkInfoActivity.this, mProvinceData.getmCityList(), position);
					mChooseDistrictListView.setAdapter(chooseAdapter);
				}
			});
		
		}

}
