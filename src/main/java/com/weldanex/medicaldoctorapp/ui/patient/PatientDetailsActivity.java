/*
 * Shows one patient's record to the logged-in doctor: profile values, medications, services, and
 * two charts of blood glucose and blood pressure readings. onCreate asks PatientControl for the
 * patient and passes this activity as the PatientInface callback; getPatient then fills the text
 * views, both lists and both charts from the returned Patient. Each chart has a ViewPager of
 * reading kinds and shares a year/month wheel. A page change or a wheel confirm goes through
 * renderChartByState, which shows a loading dialog and requests one month of readings; the
 * matching getList callback dismisses the dialog and redraws, or shows a placeholder image. The
 * field type (0 glucose, 1 pressure) picks the chart, and the name extra "other" switches the
 * bottom bar and the extras passed on.
 */
package com.weldanex.medicaldoctorapp.ui.patient;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.patient.PatientControl;
import com.weldanex.medicaldoctorapp.bal.patient.inface.PatientInface;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.dal.patient.PatientBloodGlucose;
import com.weldanex.medicaldoctorapp.dal.patient.PatientBloodPressure;
import com.weldanex.medicaldoctorapp.dal.patient.PatientMedications;
import com.weldanex.medicaldoctorapp.dal.patient.PatientServe;
import com.weldanex.medicaldoctorapp.tools.mylistview.MyListView;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.MyPressureTraceView;
import com.weldanex.medicaldoctorapp.tools.rewrite.MyTraceView;
import com.weldanex.medicaldoctorapp.tools.wheel.DataFactory;
import com.weldanex.medicaldoctorapp.tools.wheel.OnWheelChangedListener;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.login.adapter.DateNumericAdapter;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.ViewPagerAdapter;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.details.MedicationsAdapter;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.details.ServeAdapter;
import com.weldanex.medicaldoctorapp.ui.patient.auditserve.ServeAuditActivity;
import com.weldanex.medicaldoctorapp.ui.patient.chat.Chat;
import com.weldanex.medicaldoctorapp.ui.patient.questionnaire.QuestionnaireMain;
import com.weldanex.medicaldoctorapp.ui.patient.remarks.RemarksMainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 患者信息展示详情
 */
public class PatientDetailsActivity extends BaseActivity implements PatientInface {

	public Bundle mBundle;
	public TextView mPatientName, mPatientAge, mPatientSex;
	public TextView mPatientBMI, mPatientBG, mPatientBF, mPatientBP;
	public TextView mPatientHBa;
	public TextView mPatientmmollone, mPatientmmolltwo;
	public TextView mPatientmmohgone, mPatientmmohgtwo;
	public TextView mPatientmmolone, mPatientmmoltwo;
	public TextView mPatientmmolthree, mPatientmmolfour;
	public TextView mPatientghigtonetime, mPatientghigttowtime, mPatientghigtthreetime;
	public TextView mPatientsmoke, mPatientrum;
	public TextView mPatientother, mPatientotherOne;
	/**
	 * Both lists are non-clickable MyListViews whose adapters start empty and are refreshed from
	 * getPatient.
	 */
	public MyListView mPatientMedicineListView, mPatientServeListView;
	public List<PatientMedications> mPatientMedicationsList = new ArrayList<PatientMedications>();
	public List<PatientServe> mPatientServe = new ArrayList<PatientServe>();
	public MedicationsAdapter mMedicationsAdapter;
	public ServeAdapter mServeAdapter;
	public LinearLayout mBottonLinearOne, mBottonLinearTwo, mBottonLinearThree, mBottonLinearFour;
	RelativeLayout mBottonLinearFive;
	public LinearLayout wvDate;

	public Button btnWheelOk, btnWheelCancel;
	public ImageButton mMsgmmhgCalendar, mMsgmmolCalendar;
	// ViewPager
	public ViewPager mPressViewPager, mTraceViewPager;
	public ImageButton mPressLeft, mPressRight, mTraceLeft, mTraceRight;
	public HorizontalScrollView mhsc, mhscpress;
	/**
	 * currentTime is the query date for glucose readings and currentPressTime the one for pressure
	 * readings, both as yyyy-MM-dd. The Record types are the label strings built in renderByState
	 * and renderChartbyPress.
	 */
	public String currentTime, PressRecordType, currentPressTime, TraceRecordType;
	public MyTraceView view;
	public MyPressureTraceView viewpress;
	/**
	 * Page indexes of the pressure (0..2) and glucose (0..6) pagers, mapped to record type strings
	 * when a chart is requested.
	 */
	public int currentPress, currentState;
	public ImageView mPressImage, mTraceImage;
	/**
	 * 0 means the glucose chart and 1 the pressure chart; read by ClickOk, updateDays and
	 * renderChartByState, written by the calendar buttons and both pager listeners.
	 */
	public int type;
	/**
	 * Set to 1 once the chat screen has been opened, and forwarded to PatientCasePicActivity.
	 */
	public int state = 0;
	public RelativeLayout mBottomRLayout, mBoRelativeLayoutTwo;
	HashMap<String, Object> mMap;
	public HashMap<String, Object> mMapHight, mMapLow;
	/**
	 * Glucose chart series: one map per reading with keys "date" (MM-dd) and "value".
	 */
	List<HashMap<String, Object>> mData = new ArrayList<HashMap<String, Object>>();
	public List<HashMap<String, Object>> mDataHight = new ArrayList<HashMap<String, Object>>();
	public List<HashMap<String, Object>> mDataLow = new ArrayList<HashMap<String, Object>>();
	public Patient mPatient;
	public String mDoctorid, mPatientid;
	public ScrollView mScrollView;
	private Dialog mDialog;
    private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patientdetails);
		// Without extras, mDoctorid and mPatientid stay null and the patient request is still sent
		// with them.
		mBundle = getIntent().getExtras();
		if (mBundle != null) {
		    name = mBundle.getString("name");
			mPatientid = mBundle.getString("patientid");
			mDoctorid = MedicalDoctorApplication.getLoginUserId(this);
		}
		// The request goes out before the views are looked up. The getPatient callback posts its
		// work, and that work reads views set by initView, initTrace and initPress.
		PatientControl.getPatientControl().getPatient(mDoctorid, mPatientid, this);
		initHeader();
		initView();
		// initView has already run initWheelDate once. After both calls, currentTime is the first
		// day of the current month, because updateDays runs while type is still 0.
		// currentPressTime keeps today's date from initView.
		initWheelDate();
		initTrace();
		initPress();
		
	}

	@Override
	public void backClickListener() {
		// Returns to PatientMainActivity with FLAG_ACTIVITY_CLEAR_TOP and forwards the "other"
		// mode flag so that screen opens in the same mode.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if("other".equals(name))
		{
		    bundle.putString("name", "other");
		}
		intent.putExtras(bundle);
		intent.setClass(PatientDetailsActivity.this, PatientMainActivity.class);
		startActivity(intent);
		finish();
		super.backClickListener();
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key repeats the header back behaviour before handing the event to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if("other".equals(name))
			{
			    bundle.putString("name", "other");
			}
			intent.putExtras(bundle);
			intent.setClass(PatientDetailsActivity.this, PatientMainActivity.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Opens the case pictures only once getPatient has stored a patient, since the patient's
		// name is needed.
		if (v.getId() == R.id.ib_header_right) {
		    if (mPatient == null) {
		        return;
		    }
		    if("other".equals(name))
            {
		        Intent intent = new Intent();
		        Bundle bundle = new Bundle();
		        bundle.putString("patientid", mPatientid);
		        bundle.putString("doctorid", mDoctorid);
		        bundle.putString("name", name);
                // The "doctorname" key carries the patient's name; "state" tells the next screen
                // whether chat was opened here.
                bundle.putString("doctorname", mPatient.patientName);
                bundle.putInt("state", state);
                intent.putExtras(bundle);
                intent.setClass(PatientDetailsActivity.this, PatientCasePicActivity.class);
                startActivity(intent);
            }
		    else{
		        Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("patientid", mPatientid);
                bundle.putString("doctorid", mDoctorid);
                bundle.putString("doctorname", mPatient.patientName);
                bundle.putInt("state", state);
                intent.putExtras(bundle);
                intent.setClass(PatientDetailsActivity.this, PatientCasePicActivity.class);
                startActivity(intent);
		    }
		}
	}

	/**
	 * Kept in mDialog so the chart callbacks can dismiss it when results arrive.
	 */
	private void showProgressDialog(String msg) {
		mDialog = LoadingDialog.createLoadingDialog(this, msg);
		mDialog.show();
	}

	/*** 确认按钮 */
	public void ClickOk(View v) {
		// Hides the wheel and reloads whichever chart type the last calendar button or pager
		// selected, using the date updateDays already wrote.
		wvDate.setVisibility(View.GONE);
		renderChartByState(type);
	}

	/*** 取消按钮 */
	public void ClickCancel(View v) {
		// Cancel only hides the wheel. Dates picked while it was open stay in currentTime or
		// currentPressTime, because updateDays writes them on every wheel change.
		wvDate.setVisibility(View.GONE);
	}

	/*** type为血压 */
	public void MsgmmhgCalendar(View v) {
		// Works as a toggle. type is set only when opening, so wheel turns afterwards write into
		// that chart's date field.
		if (wvDate.getVisibility() == View.VISIBLE) {
			wvDate.setVisibility(View.GONE);
		} else {
			type = 1;
			wvDate.setVisibility(View.VISIBLE);
		}
	}

	/*** type为血糖 */
	public void MsgmmolCalendar(View v) {
		if (wvDate.getVisibility() == View.VISIBLE) {
			wvDate.setVisibility(View.GONE);
		} else {
			type = 0;
			wvDate.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initView() {
		setHeanderTitle("基本病历");
		setHeaderOption(R.drawable.msg_pic);
		mBottomRLayout = (RelativeLayout) findViewById(R.id.bottom_column);
		mBoRelativeLayoutTwo= (RelativeLayout) findViewById(R.id.bottom_column_two);
		// In "other" mode the second bottom bar replaces the default one, and the touch listener
		// shows and hides that bar instead.
		if("other".equals(name))
        {
            mBoRelativeLayoutTwo.setVisibility(View.VISIBLE);
            mBottomRLayout.setVisibility(View.GONE);
        }
		mScrollView = (ScrollView) findViewById(R.id.mscrollview);
		// Shows or hides the bottom bar depending on scroll direction and position.
		mScrollView.setOnTouchListener(new TouchListenerImpl());
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		currentTime = formater.format(new Date());
		currentPressTime = formater.format(new Date());
		initWheelDate();
		initPaient();
		// wvDate is looked up after initWheelDate because that method uses only the two wheels,
		// not their container.
		wvDate = (LinearLayout) findViewById(R.id.wheel_layout);
		mMsgmmhgCalendar = (ImageButton) findViewById(R.id.msg_mmhg_calendar);
		mMsgmmolCalendar = (ImageButton) findViewById(R.id.msg_mmol_calendar);
		mBottonLinearOne = (LinearLayout) findViewById(R.id.msgbottonone);
		mBottonLinearTwo = (LinearLayout) findViewById(R.id.msgbottontwo);
		mBottonLinearThree = (LinearLayout) findViewById(R.id.msgbottonthree);
		mBottonLinearFour = (LinearLayout) findViewById(R.id.msgbottonfout);
		mBottonLinearFive = (RelativeLayout) findViewById(R.id.msgbuttonfive);
	}


	public void initPress() {
		mPressLeft = (ImageButton) findViewById(R.id.btn_press_tab_left);
		mPressRight = (ImageButton) findViewById(R.id.btn_press_tab_right);
		mPressViewPager = (ViewPager) findViewById(R.id.pager_press_tab);
		mhscpress = (HorizontalScrollView) findViewById(R.id.sc_pressure);
		viewpress = (MyPressureTraceView) findViewById(R.id.myView_pressure);
		mPressImage= (ImageView) findViewById(R.id.myVieTwo);
	
		// One label view per pressure reading kind. PressTabLeft/Right and renderChartbyPress
		// assume exactly three pages.
		List<String> list = DataFactory.instance().initPress();
		List<View> views = new ArrayList<View>(10);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (String item : list) {
			TextView tv = (TextView) inflater.inflate(R.layout.item_record_state, null);
			tv.setText(item);
			views.add(tv);
		}

		ViewPagerAdapter adapter = new ViewPagerAdapter(views);
		mPressViewPager.setAdapter(adapter);
		mPressViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Any page change, by swipe or by the arrow buttons, reloads the pressure chart
				// for the new reading kind.
				currentPress = position;
				type = 1;
				renderChartByState(type);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Builds the systolic and diastolic series for MyPressureTraceView from a list of pressure
	 * readings. The placeholder image is hidden first.
	 */
	public void loadPress(List<PatientBloodPressure> data) {
		mPressImage.setVisibility(View.GONE);
		// New lists on each call, so a reload replaces the previous series instead of adding to
		// it.
		mDataHight = new ArrayList<HashMap<String, Object>>();
		mDataLow = new ArrayList<HashMap<String, Object>>();
		// Sorts in place by record time string. For yyyy-MM-dd strings, text order equals date
		// order.
		Collections.sort(data, new DateComparatorPress());
		int size = data.size();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat ft = new SimpleDateFormat("MM-dd");
		Date[] dateValues = new Date[size];
		String[] date = new String[size];
		double[] priceValues_hight = new double[size];
		double[] priceValues_low = new double[size];
		for (int i = 0; i < size; ++i) {
			// init values
			try {
				mMapHight = new HashMap<String, Object>();
				mMapLow = new HashMap<String, Object>();
				// Only the leading year-month-day is parsed, then reformatted as month-day for the
				// x-axis label; the same label goes into both series.
				dateValues[i] = format.parse(data.get(i).getRecordTiem());
				date[i] = ft.format(dateValues[i]);
				priceValues_hight[i] = data.get(i).getSystolicPressure();
				priceValues_low[i] = data.get(i).getDiastolicPressure();
				mMapHight.put("date", date[i]);
				mMapHight.put("value", priceValues_hight[i]);
				mDataHight.add(mMapHight);
				mMapLow.put("date", date[i]);
				mMapLow.put("value", priceValues_low[i]);
				mDataLow.add(mMapLow);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		viewpress.setData(mDataHight,mDataLow,300);
	}

	/**
	 * Wraps from the first of the three pages to the last; the page change triggers a reload
	 * through onPageSelected.
	 */
	public void PressTabLeft(View v) {
		int pageCurrent = mPressViewPager.getCurrentItem();
		if (pageCurrent == 0) {
			pageCurrent = 2;
			mPressViewPager.setCurrentItem(pageCurrent);
		} else {
			mPressViewPager.setCurrentItem(pageCurrent - 1);
		}
	}

	/**
	 * Wraps from the last page back to the first.
	 */
	public void PressTabRight(View v) {
		int pageCurrent = mPressViewPager.getCurrentItem();
		if (pageCurrent == 2) {
			pageCurrent = 0;
			mPressViewPager.setCurrentItem(pageCurrent);
		} else {
			mPressViewPager.setCurrentItem(pageCurrent + 1);
		}
	}

	public void initTrace() {
		mTraceLeft = (ImageButton) findViewById(R.id.btn_trace_tab_left);
		mTraceRight = (ImageButton) findViewById(R.id.btn_trace_tab_right);
		mTraceViewPager = (ViewPager) findViewById(R.id.pager_trace_tab);
		mhsc = (HorizontalScrollView) findViewById(R.id.sc);
		view = (MyTraceView) findViewById(R.id.myView);
		mTraceImage= (ImageView) findViewById(R.id.myViewOne);
	
		// Seven glucose reading kinds are assumed by TraceTabLeft/Right and renderByState.
		List<String> list = DataFactory.instance().initTrace();
		List<View> views = new ArrayList<View>(10);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (String item : list) {
			TextView tv = (TextView) inflater.inflate(R.layout.item_record_state, null);
			tv.setText(item);
			views.add(tv);
		}

		ViewPagerAdapter adapter = new ViewPagerAdapter(views);
		mTraceViewPager.setAdapter(adapter);
		mTraceViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Stores the glucose page index and reloads the glucose chart for that reading
				// kind.
				currentState = position;
				type = 0;
				renderChartByState(type);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Wraps from page 6 back to 0, covering the seven glucose pages.
	 */
	public void TraceTabRight(View v) {
		int pageCurrent = mTraceViewPager.getCurrentItem();
		if (pageCurrent == 6) {
			pageCurrent = 0;
			mTraceViewPager.setCurrentItem(pageCurrent);
		} else {
			mTraceViewPager.setCurrentItem(pageCurrent + 1);
		}
	}

	public void TraceTabLeft(View v) {
		int pageCurrent = mTraceViewPager.getCurrentItem();
		if (pageCurrent == 0) {
			pageCurrent = 6;
			mTraceViewPager.setCurrentItem(pageCurrent);
		} else {
			mTraceViewPager.setCurrentItem(pageCurrent - 1);
		}
	}

	@SuppressLint("SimpleDateFormat")
	public void loadTrace(List<PatientBloodGlucose> data) {
		mTraceImage.setVisibility(View.GONE);
		int size = data.size();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat ft = new SimpleDateFormat("MM-dd");
		Date[] dateValues = new Date[size];
		String[] dateTime = new String[size];
		double[] priceValues = new double[size];
		for (int i = 0; i < size; ++i) {
			// init values
			try {
				mMap = new HashMap<String, Object>();
				// Parses the leading year-month-day and keeps only month-day as the point label.
				dateValues[i] = format.parse(data.get(i).getRecordTiem());
				dateTime[i] = ft.format(dateValues[i]);
				priceValues[i] = data.get(i).getRecordValue();
				mMap.put("date", dateTime[i]);
				mMap.put("value", priceValues[i]);
				mData.add(mMap);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
         view.setData(mData, 33);
	}

	/*** 初始化患者信息 */
	public void initPaient() {

		mPatientName = (TextView) findViewById(R.id.msg_patientName);
		mPatientAge = (TextView) findViewById(R.id.msg_patientAge);
		mPatientSex = (TextView) findViewById(R.id.msg_patinetSex);
		mPatientBMI = (TextView) findViewById(R.id.msg_bmi_text);
		mPatientBG = (TextView) findViewById(R.id.msg_diagonse_bg);
		mPatientBF = (TextView) findViewById(R.id.msg_diagonse_bf);
		mPatientBP = (TextView) findViewById(R.id.msg_diagnose_bp);
		mPatientHBa = (TextView) findViewById(R.id.msg_hba_num_text);
		mPatientmmollone = (TextView) findViewById(R.id.msg_mmoll_one);
		mPatientmmolltwo = (TextView) findViewById(R.id.msg_mmoll_two);
		mPatientmmohgone = (TextView) findViewById(R.id.msg_mmohg_one);
		mPatientmmohgtwo = (TextView) findViewById(R.id.msg_mmohg_two);
		mPatientmmolone = (TextView) findViewById(R.id.msg_mmol_one);
		mPatientmmoltwo = (TextView) findViewById(R.id.msg_mmol_two);
		mPatientmmolthree = (TextView) findViewById(R.id.msg_mmol_three);
		mPatientmmolfour = (TextView) findViewById(R.id.msg_mmol_four);
		mPatientghigtonetime = (TextView) findViewById(R.id.msg_higtone_time);
		mPatientghigttowtime = (TextView) findViewById(R.id.msg_higttwo_time);
		mPatientghigtthreetime = (TextView) findViewById(R.id.msg_higtthree_time);
		mPatientsmoke = (TextView) findViewById(R.id.msg_smoke_num);
		mPatientrum = (TextView) findViewById(R.id.msg_rum_num);
		mPatientother = (TextView) findViewById(R.id.msg_other);
		mPatientotherOne = (TextView) findViewById(R.id.msg_otherone);
		mPatientMedicineListView = (MyListView) findViewById(R.id.patient_medications);
		mPatientServeListView = (MyListView) findViewById(R.id.patient_serve);
		// Adapters start with no data and are filled by refresh in getPatient. Both lists are
		// disabled, so rows do not react to taps.
		mMedicationsAdapter = new MedicationsAdapter(this, null);
		mPatientMedicineListView.setAdapter(mMedicationsAdapter);
		mPatientMedicineListView.setEnabled(false);
		mServeAdapter = new ServeAdapter(this, null);
		mPatientServeListView.setAdapter(mServeAdapter);
		mPatientServeListView.setEnabled(false);
	}

	/*** 备注信息 */
	public void MsgBottomOne(View v) {
		// Opens remarks for this doctor and patient without the mode flag; MsgBottomFive is the
		// variant that passes it.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("doctorid", mDoctorid);
		bundle.putString("patientid", mPatientid);
		intent.putExtras(bundle);
		intent.setClass(PatientDetailsActivity.this, RemarksMainActivity.class);
		startActivity(intent);
	}

	/*** 评审信息 */
	public void MsgBottomTwo(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("doctorid", mDoctorid);
		bundle.putString("patientid", mPatientid);
		intent.putExtras(bundle);
		intent.setClass(PatientDetailsActivity.this, ServeAuditActivity.class);
		startActivity(intent);
	}

	/*** 咨询信息 */
	public void MsgBottomThree(View v) {
		// Chat is offered only when the patient has a service list, and getPatient must have
		// finished.
		if (mPatient == null || mPatient.getPatientServeList() == null) {
			toast("该患者未参与服务，不可互动交流");
		} else {
			// Marks that chat was opened; the header button later passes this flag on.
			state = 1;
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("doctorid", mDoctorid);
			bundle.putString("patientid", mPatientid);
			bundle.putString("patientname", mPatient.patientName);
			bundle.putString("doctorname", MedicalDoctorApplication.getLoginUserName(this));
			intent.putExtras(bundle);
			intent.setClass(PatientDetailsActivity.this, Chat.class);
			startActivity(intent);
		}
	}

	/*** 问卷信息 */
	public void MsgBottomFour(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("doctorid", mDoctorid);
		bundle.putString("patientid", mPatientid);
		intent.putExtras(bundle);
		intent.setClass(PatientDetailsActivity.this, QuestionnaireMain.class);
		startActivity(intent);
	}
	/**
	 * Bottom action for "other" mode: opens remarks with the name extra so that screen knows the
	 * mode.
	 */
	public void MsgBottomFive(View v)
	{
	    Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("doctorid", mDoctorid);
        bundle.putString("patientid", mPatientid);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        intent.setClass(PatientDetailsActivity.this, RemarksMainActivity.class);
        startActivity(intent);
	}

	@Override
	public void loadData() {

	}

	/**
	 * Orders glucose readings by comparing their record time strings.
	 */
	public class DateComparator implements Comparator<PatientBloodGlucose> {
		@Override
		public int compare(PatientBloodGlucose t1, PatientBloodGlucose t2) {
			return t1.recordTiem.compareTo(t2.recordTiem);
		}
	}

	public class DateComparatorPress implements Comparator<PatientBloodPressure> {
		@Override
		public int compare(PatientBloodPressure t1, PatientBloodPressure t2) {
			return t1.getRecordTiem().compareTo(t2.getRecordTiem());
		}
	}

	public void renderChartbyPress() {
		String recordType = null;
		// Maps page 0..2 to the morning, noon and evening record type sent to the server. Any
		// other index leaves recordType null.
		switch (currentPress) {
		case 0:
			recordType = "早晨";
			break;
		case 1:
			recordType = "中午";
			break;
		case 2:
			recordType = "晚上";
			break;
		}
		// One month of pressure readings for currentPressTime; the result comes back through
		// getListPatientBloodPressure.
		PatientControl.getPatientControl().getPressOneMon(mPatientid, recordType, currentPressTime, this);
	}

	public void renderByState() {
		String recordType = null;
		// Maps the seven glucose pages, from fasting to bedtime, to the record type strings the
		// request expects.
		switch (currentState) {
		case 0:
			recordType = "空腹血糖";
			break;
		case 1:
			recordType = "早餐后两小时血糖";
			break;
		case 2:
			recordType = "午餐前血糖";
			break;
		case 3:
			recordType = "午餐后两小时血糖";
			break;
		case 4:
			recordType = "晚餐前血糖";
			break;
		case 5:
			recordType = "晚餐后两小时血糖";
			break;
		case 6:
			recordType = "睡前血糖";
			break;
		}
		// The result comes back through getListPatientBloodGlucose.
		PatientControl.getPatientControl().getTraceOneMon(mPatientid, recordType, currentTime, this);
	}

	public void renderChartByState(int type) {
		// The dialog is shown before the request, and each list callback dismisses it.
		showProgressDialog("加载中...");
		switch (type) {
		case 0:
			renderByState();
			break;
		case 1:
			renderChartbyPress();
			break;
		}
	}

	void initWheelDate() {
		Calendar calendar = Calendar.getInstance();
		// Sets up the month and year wheels; any change of either wheel rewrites the active
		// chart's date through updateDays.
		WheelView month = (WheelView) findViewById(R.id.month);
		WheelView year = (WheelView) findViewById(R.id.year);
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays(year, month);
			}
		};

		int curMonth = calendar.get(Calendar.MONTH);
		// Month items are 0-based like Calendar.MONTH, so setCurrentItem(curMonth) selects the
		// current month directly.
		DateNumericAdapter monAdapter = new DateNumericAdapter(this, 1, 12, curMonth);
		monAdapter.setItemResource(R.layout.wheel_text_item);
		monAdapter.setItemTextResource(R.id.text);
		month.setViewAdapter(monAdapter);
		month.setCyclic(true);
		month.setCurrentItem(curMonth);
		month.addChangingListener(listener);

		// year
		int curYear = calendar.get(Calendar.YEAR);
		// Years run from ten years back to twenty ahead, so item 10 is the current year;
		// updateDays relies on this offset.
		DateNumericAdapter yearAdapter = new DateNumericAdapter(this, curYear - 10, curYear + 20, curYear);
		yearAdapter.setItemResource(R.layout.wheel_text_item);
		yearAdapter.setItemTextResource(R.id.text);
		year.setViewAdapter(yearAdapter);
		year.setCurrentItem(10);
		year.addChangingListener(listener);
		updateDays(year, month);
	}

	/**
	 * Turns the wheel positions into the first day of the chosen month. Year item 12 gives the
	 * current year plus 2, and month item 2 gives March, because Calendar.MONTH is 0-based. The
	 * result is formatted as yyyy-MM-dd with day 01.
	 */
	void updateDays(WheelView year, WheelView month) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 10 + year.getCurrentItem());
		calendar.set(Calendar.MONTH, month.getCurrentItem());
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Only the date of the chart last chosen by type changes; the other chart keeps its date.
		if (type == 0) {
			currentTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));
		} else if (type == 1) {
			currentPressTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));
		}
	}

	@Override
	public void getPatient(Patient patient, boolean finish) {
		// When finish is false, nothing is stored and only the network toast appears.
		if (finish) {
			mPatient = patient;
			// Posted to the calling thread's looper, so the view updates run after the current
			// callback returns.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					if (mPatient.getPatientMedicationsList() != null) {
						mPatientMedicationsList = mPatient.getPatientMedicationsList();
						mMedicationsAdapter.refresh(mPatientMedicationsList);
					} else {
						// A missing list becomes one placeholder row so the list still shows a
						// message.
						PatientMedications medications = new PatientMedications();
						medications.MedicationsName = "无用药记录";
						mPatientMedicationsList.add(medications);
						mMedicationsAdapter.refresh(mPatientMedicationsList);
					}
					if (mPatient.getPatientServeList() != null) {
						mPatientServe = mPatient.getPatientServeList();
						mServeAdapter.refresh(mPatientServe);
					} else {
						PatientServe patientServe = new PatientServe();
						patientServe.patientServeName = "暂未参与服务";
						mPatientServe.add(patientServe);
						mServeAdapter.refresh(mPatientServe);
					}
					// With no glucose or pressure list, the chart keeps its old content and the
					// placeholder image is shown instead.
					if (mPatient.getPatientBloodGlucosesList() != null) {
						loadTrace(mPatient.getPatientBloodGlucosesList());
					} else {
					    new Handler().post(new Runnable() {
                            
                            @Override
                            public void run() {
                                mTraceImage.setVisibility(View.VISIBLE);
                            }
                        });
					}
					if (mPatient.getPatientBloodPressuresList() != null) {
						loadPress(mPatient.getPatientBloodPressuresList());
					} else {
					    new Handler().post(new Runnable() {
	                            
	                            @Override
	                            public void run() {
	                                mPressImage.setVisibility(View.VISIBLE);
	                            }
	                        });
					}
		            	
					mPatientName.setText(mPatient.getPatientName());
					mPatientAge.setText(mPatient.getPatientAge() + "岁");
					// Sex code "1" shows male; any other value shows female.
					if (mPatient.getPatientSex().equals("1")) {
						mPatientSex.setText("男");
					} else {
						mPatientSex.setText("女");
					}
					mPatientBMI.setText(mPatient.getBMI());
					mPatientBP.setText(mPatient.getPatientQuestMsg().getPatientTypeBloodPressure());
					mPatientBF.setText(mPatient.getPatientQuestMsg().getPatientTypeBloodFat());
					mPatientBG.setText(mPatient.getPatientQuestMsg().getPatientTypeBloodglucose());
					mPatientHBa.setText(mPatient.getPatientGSP());
					mPatientmmollone.setText(mPatient.getPatientFastingBloodglucose());
					mPatientmmolltwo.setText(mPatient.getPatientBreakfastBloodglucose());
					mPatientmmohgone.setText(mPatient.getPatientStretchPressure());
					mPatientmmohgtwo.setText(mPatient.getPatientDiastolicPressure());
					mPatientmmolone.setText(mPatient.getPatientGlycerineFat());
					mPatientmmoltwo.setText(mPatient.getPatientLDL());
					mPatientmmolthree.setText(mPatient.getPatientHDL());
					mPatientmmolfour.setText(mPatient.getPatientCholesterol());
					mPatientghigtonetime.setText(mPatient.getPatientQuestMsg().getPatientTimeBloodglucose());
					mPatientghigttowtime.setText(mPatient.getPatientQuestMsg().getPatientTimeBloodPressure());
					mPatientghigtthreetime.setText(mPatient.getPatientQuestMsg().getPatientTimeBloodFat());
					mPatientotherOne.setText(MedicalDoctorApplication.getText(mPatient.PatientOther));
					mPatientother.setText(MedicalDoctorApplication.getText(mPatient.PatientOhterOne));
					mPatientsmoke.setText(mPatient.PatientSmoke);
					mPatientrum.setText(mPatient.PatientRum);
				}
			});

		} else {
			toast("网络未连接,请检查网络!");
		}
	}

	@Override
	public void getListPatientBloodPressure(List<PatientBloodPressure> mBpList, boolean finish) {
		// Closes the dialog opened by renderChartByState before any result handling, including on
		// failure.
		mDialog.dismiss();
		if (finish) {
			// An empty result leaves the previous pressure series drawn and shows the placeholder
			// image over it.
			if (mBpList.size() > 0) {
				loadPress(mBpList);
			} else {
			    new Handler().post(new Runnable() {
                    
                    @Override
                    public void run() {
                        mPressImage.setVisibility(View.VISIBLE);
                    }
                });
	                
			}
		}

	}

	@Override
	public void getListPatientBloodGlucose(List<PatientBloodGlucose> mBgList, boolean finish) {
		mDialog.dismiss();
		// Cleared before loadTrace so the month result replaces old points, even when the request
		// failed.
		mData.clear();
		if (finish) {
			if (mBgList.size() > 0) {
				loadTrace(mBgList);
			} else {
			    new Handler().post(new Runnable() {
                    
                    @Override
                    public void run() {
                        mTraceImage.setVisibility(View.VISIBLE);
                    }
                });
	                
			}
		}
	}

	/**
	 * Hides the bottom bar while the content is scrolled further down and shows it when scrolling
	 * back up, at the top, or at the very bottom.
	 */
	private class TouchListenerImpl implements View.OnTouchListener {
		int downScrollY = 0;

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			int action = motionEvent.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// The scroll offset at finger-down is the reference for working out the direction
				// on later moves.
				downScrollY = view.getScrollY();
				break;
			case MotionEvent.ACTION_MOVE:
				int scrollY = view.getScrollY();
				int height = view.getHeight();
				// Height of the scroll content, used to detect that the view has reached the end.
				int scrollViewMeasuredHeight = mScrollView.getChildAt(0).getMeasuredHeight();
				if("other".equals(name))
	            {
	                // A smaller offset than at finger-down means the content moved back toward the
	                // top, so the bar is shown.
	                if (downScrollY > scrollY) {
	                    new Handler().post(new Runnable() {
	                        @Override
	                        public void run() {
	                            mBoRelativeLayoutTwo.setVisibility(View.VISIBLE);
	                        }
	                    });
	                } else {
	                    new Handler().post(new Runnable() {
	                        @Override
	                        public void run() {
	                            mBoRelativeLayoutTwo.setVisibility(View.GONE);
	                        }
	                    });
	                }
	                if (scrollY == 0) {
	                    new Handler().post(new Runnable() {
	                        @Override
	                        public void run() {
	                            mBoRelativeLayoutTwo.setVisibility(View.VISIBLE);
	                        }
	                    });

	                }
	                // At the end, for example offset 1200 plus height 800 equal to content 2000,
	                // the bar is shown again.
	                if (scrollY + height == scrollViewMeasuredHeight) {
	                    new Handler().post(new Runnable() {
	                        @Override
	                        public void run() {
	                            mBoRelativeLayoutTwo.setVisibility(View.VISIBLE);
	                        }
	                    });

	                }
	            }
				else
				{
				// Same rules as above, applied to the default bottom bar.
				if (downScrollY > scrollY) {
				    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mBottomRLayout.setVisibility(View.VISIBLE);
                        }
                    });
				} else {
				    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mBottomRLayout.setVisibility(View.GONE);
                        }
                    });
				}
				if (scrollY == 0) {
				    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mBottomRLayout.setVisibility(View.VISIBLE);
                        }
                    });
					
				}
				if (scrollY + height == scrollViewMeasuredHeight) {
				    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mBottomRLayout.setVisibility(View.VISIBLE);
                        }
                    });
					
				}
				}
				break;
			default:
				break;
			}
			// Returning false lets the ScrollView handle the touch and keep scrolling.
			return false;
		}
	}
}
