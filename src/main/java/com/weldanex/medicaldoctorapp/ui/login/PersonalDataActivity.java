/*
 * Collects a doctor's sex, birthday and optional QQ, Weixin and landline values, writes them onto
 * the shared doctor data from DoctorFactory, then moves on to WorkInfoActivity. Text watchers and
 * touch handlers copy input into fields as it changes, and a three-wheel date picker overlay keeps
 * its selection in currentTime until "OK" copies it into the birthday button. While the overlay is
 * open, text input is switched off and the next button cannot be clicked. Both the hardware back
 * key and the header back action pick their target from the static backTarget, which loadData may
 * set from the "improvePatient" extra.
 */
package com.weldanex.medicaldoctorapp.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorFactory;
import com.weldanex.medicaldoctorapp.tools.common.RegularExpression;
import com.weldanex.medicaldoctorapp.tools.wheel.OnWheelChangedListener;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.completeinfo.ImprovePatientInfoActivity;
import com.weldanex.medicaldoctorapp.ui.completeinfo.ImproveServiceInfoActivity;
import com.weldanex.medicaldoctorapp.ui.completeinfo.PresentationActivity;
import com.weldanex.medicaldoctorapp.ui.login.adapter.DateNumericAdapter;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainCastrateActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainMeetingActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 完善个人资料，医生信息页面
 * 
 */
public class PersonalDataActivity extends BaseActivity implements View.OnTouchListener{
	
	/**
	 * Sex choice buttons; a touch release swaps their highlight drawables and records the choice
	 * in mDocSex.
	 */
	ImageButton mBtnWomanDoc,mBtnManDoc;
	Button mBtnBirthday,mBtnMoveNext;
	
	EditText mEtQq,//输入QQ
			 mEtWeixin,//输入微信
			 mEtPlane;//输入座机
	
	/**
	 * Mirrors of the text fields, refreshed on every text change. Each stays null until its field
	 * is first edited, which is how onClick tells untouched optional fields apart.
	 */
	String mDocPlane,//医生座机
		   mDocQq,//医生QQ
		   mDocWeixin,//医生微信
		   mDocSex;//医生性别
	
	/**
	 * Dimmed backdrop and wheel container of the date picker overlay; they are always shown and
	 * hidden together.
	 */
	RelativeLayout mLayoutBg;
	LinearLayout mLayoutWheel;
	TextView mTvChooseBirthday;
	
    /**
     * Date in "yyyy-MM-dd" form, rewritten by updateDays on every wheel move.
     */
    String currentTime;
    /**
     * Decor view, kept only for its window token when hiding the keyboard; peekDecorView can
     * return null, hence the null checks before use.
     */
    View view;
	
	 /**
	  * Area code starting with 0 and a hyphen: 3-digit code with 8 digits, or 4-digit code with 7
	  * or 8 digits. "010-12345678" passes; "010-1234567" fails because a 3-digit code needs 8
	  * digits.
	  */
	 Pattern pPlane = Pattern.compile("0\\d{2}-\\d{8}|0\\d{3}-\\d{7}|0\\d{3}-\\d{8}");
	 /**
	  * A first digit of 1–9 followed by at least four digits, so five digits minimum: "12345"
	  * passes, "01234" and "1234" fail.
	  */
	 Pattern pQq = Pattern.compile("^[1-9][0-9]{4,}");
	 
	 String mFrom;
	 
	 String backTargetText;
	 /**
	  * Held so setButtonClickable(true) can put it back, because setting TYPE_NULL replaces the
	  * field's input handling.
	  */
	 NumberKeyListener mPlaneKeyListener;
	 /**
	  * Static, so a value set by one launch carries over to later instances in the same process.
	  * 4, 5 and 6 pick a completion page on back; any other value goes to a main screen.
	  */
	 public static int backTarget=4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_data);
		// initView must run before loadData, which looks up the wheels and overwrites currentTime.
		initHeader();
		initView();
		loadData();
	}
	
	@Override
	public void onClick(View v) {
		
		// Requires a birthday on the button and a chosen sex; the optional fields are not checked
		// again here.
		if(v.getId()==R.id.base_info_move_next){
			if(RegularExpression.isEmputy(mBtnBirthday.getText().toString())
					|| RegularExpression.isEmputy(mDocSex)){
				toast(getResources().getString(R.string.toast_completion_personaldata));
			}else{
				// The button text is the date last confirmed with "OK"; currentTime follows the
				// wheel even when it was cancelled.
				DoctorFactory.getmDoctorAb().mDoctorData.setDoctorBirth(mBtnBirthday.getText().toString());
				DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSex(mDocSex);
				// Copied only if edited at least once, so a field cleared after typing still sends
				// an empty string.
				if(mDocQq!=null)
					DoctorFactory.getmDoctorAb().mDoctorData.setDoctorQQ(mDocQq);
				if(mDocWeixin!=null)
					DoctorFactory.getmDoctorAb().mDoctorData.setDoctorMicroLetter(mDocWeixin);
				if(mDocPlane!=null)
					DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSpecialPlane(mDocPlane);
				Intent intent=new Intent();
				intent.setClass(this, WorkInfoActivity.class);
				
				startActivity(intent);
				// Finishing keeps back navigation from WorkInfoActivity from returning to this
				// page.
				finish();
			}
		}else if(v.getId() == R.id.info_birthday){
			mLayoutBg.setVisibility(View.VISIBLE);
			// Alpha 150 of 255 leaves the backdrop partly see-through.
			mLayoutBg.getBackground().setAlpha(150);
			 mLayoutWheel.setVisibility(View.VISIBLE);
			 mTvChooseBirthday.setText(getResources().getString(R.string.info_choose_birthday));
			 // Blocks typing and the next button while the wheel has the screen.
			 setButtonClickable(false);
			 
			 //隐藏软键盘
			 if (view != null) {  
				 if (view.getWindowToken() != null) {  
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);  
				}
			} 
			 
		}else if(v.getId() == R.id.btn_wheel_state_cancel){
			 // Cancel hides the overlay without touching the button text.
			 mLayoutBg.setVisibility(View.GONE);
			 mLayoutWheel.setVisibility(View.GONE);
			 setButtonClickable(true);
		}else if(v.getId() == R.id.btn_wheel_state_ok){
			 mLayoutBg.setVisibility(View.GONE);
			 mLayoutWheel.setVisibility(View.GONE);
			 setButtonClickable(true);
			 
			 mBtnBirthday.setText(currentTime);
		}
	}
	
	/**
	 * true gives QQ number input and Weixin text input, and gives the landline field its
	 * digit-and-hyphen listener back; false sets TYPE_NULL on all three fields and disables the
	 * next button.
	 */
	private void setButtonClickable(boolean isClickable){
		if(isClickable){
			mEtQq.setInputType(InputType.TYPE_CLASS_NUMBER);
			mEtWeixin.setInputType(InputType.TYPE_CLASS_TEXT);
			mEtPlane.setKeyListener(mPlaneKeyListener);
			mBtnMoveNext.setClickable(true);
			
		}else{
			mEtQq.setInputType(InputType.TYPE_NULL);
			mEtWeixin.setInputType(InputType.TYPE_NULL);
			mEtPlane.setInputType(InputType.TYPE_NULL);
			mBtnMoveNext.setClickable(false);
		}
	}
	

	@Override
	public void initView() {
		setHeaderTitle(R.string.info_title);
		
		mBtnWomanDoc=(ImageButton) findViewById(R.id.info_woman_doctor);
		mBtnManDoc=(ImageButton) findViewById(R.id.info_man_doctor);
		mBtnBirthday=(Button) findViewById(R.id.info_birthday);
		mEtQq=(EditText) findViewById(R.id.info_edit_qq);
		mEtWeixin=(EditText) findViewById(R.id.info_edit_weixin);
		mEtPlane=(EditText) findViewById(R.id.info_edit_tel);
		mLayoutBg = (RelativeLayout) findViewById(R.id.wheel_bg);
	    mLayoutWheel = (LinearLayout) findViewById(R.id.wheel_layout);
	    mTvChooseBirthday=(TextView) findViewById(R.id.wheel_state_title);
	    mBtnMoveNext=(Button) findViewById(R.id.base_info_move_next);
	    
	    // Touch listeners, not click listeners: onTouch acts on ACTION_UP and returns false so the
	    // button still gets the event.
	    mBtnWomanDoc.setOnTouchListener(this);
	    mBtnManDoc.setOnTouchListener(this);
	    // Checks the QQ value when the field loses focus and is non-empty. A mismatch only hides
	    // the keyboard and shows a toast; mDocQq keeps the value and onClick sends it.
	    mEtQq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!TextUtils.isEmpty(mDocQq) && !hasFocus){
					Matcher m = pQq.matcher(mDocQq);
					if(!m.matches()){
						//关闭键盘
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
						imm.hideSoftInputFromWindow(mEtPlane.getWindowToken(),
				                InputMethodManager.HIDE_NOT_ALWAYS);
						Toast.makeText(PersonalDataActivity.this, "正确填写QQ号码", Toast.LENGTH_SHORT).show();
					}
				}
				
			}
		});
	    
	    mEtQq.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mDocQq=s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	    
	    mEtWeixin.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mDocWeixin=s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	    
	    // Accepts only digits and '-' while reporting a text input type, so keys outside that set
	    // are dropped.
	    mEtPlane.setKeyListener(mPlaneKeyListener = new NumberKeyListener() {
            
            @Override
            public int getInputType() {
                return android.text.InputType.TYPE_CLASS_TEXT;
            }
            
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = { '0', '1', '2', '3', '4', '5', '6', '7',
                        '8', '9','-' };
                return numberChars;
            }
            
        });
	    
	    mEtPlane.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mDocPlane=s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	  
	    // Same check-on-blur as the QQ field, using pPlane; a bad number is still kept in
	    // mDocPlane.
	    mEtPlane.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!TextUtils.isEmpty(mDocPlane) && !hasFocus){
					Matcher m = pPlane.matcher(mDocPlane);
					if(!m.matches()){
						//关闭键盘
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
						imm.hideSoftInputFromWindow(mEtPlane.getWindowToken(),
				                InputMethodManager.HIDE_NOT_ALWAYS);
						Toast.makeText(PersonalDataActivity.this, "正确填写电话号码:010-12345678", Toast.LENGTH_SHORT).show();
					}
				}
				
			}
		});
	}

	@Override
	public void loadData() {
		// initWheelDate sets currentTime through updateDays first; the next lines then replace it
		// with today's date, so before any wheel move "OK" writes today.
		initWheelDate();
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        currentTime = formater.format(new Date());
        view = getWindow().peekDecorView();
        
        Intent intent=new Intent();
		Bundle bundle=getIntent().getExtras();
		
		// backTarget changes only when the intent carries extras; otherwise the static value stays
		// as it was.
		if (bundle!=null) {
			backTargetText=bundle.getString("improvePatient");
			System.out.println("-----personalData backTargetText:"+backTargetText);
			// Whenever extras exist, "improvePatient" must hold an integer string; parseInt throws
			// NumberFormatException for null or non-numeric text.
			backTarget= Integer.parseInt(backTargetText);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (v.getId()) {
		case R.id.info_woman_doctor:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {  
	        }else if (event.getAction() == MotionEvent.ACTION_UP) {  
	        	mBtnWomanDoc.setBackgroundResource(R.drawable.info_woman_icon_hl);
	        	mBtnManDoc.setBackgroundResource(R.drawable.info_man_icon);
	        	mDocSex= "女";
	        }
			break;
			
		case R.id.info_man_doctor:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {  
	        }else if (event.getAction() == MotionEvent.ACTION_UP) {  
	        	mBtnWomanDoc.setBackgroundResource(R.drawable.info_woman_icon);
	        	mBtnManDoc.setBackgroundResource(R.drawable.info_man_icon_hl);
	        	mDocSex= "男";
	        }
			break;

		default:
			break;
		}
		
		return false;
	}
	
	/**
     * 滚轮代码段，监听，加载数据。
     */
    @SuppressLint("ResourceAsColor") void initWheelDate() {  
        Calendar calendar = Calendar.getInstance();  
        WheelView month = (WheelView) findViewById(R.id.month);  
        WheelView year = (WheelView) findViewById(R.id.year);  
        WheelView day = (WheelView) findViewById(R.id.day);  
         
        OnWheelChangedListener listener = new OnWheelChangedListener() {  
            public void onChanged(WheelView wheel, int oldValue, int newValue) {  
                updateDays(year, month, day);  
            }  
        };
 
        int curMonth = calendar.get(Calendar.MONTH);  
        DateNumericAdapter monAdapter = new DateNumericAdapter(this, 1, 12, curMonth);  
        monAdapter.setItemResource(R.layout.wheel_text_item);
        monAdapter.setItemTextResource(R.id.text);  
        month.setViewAdapter(monAdapter);  
        month.setCyclic(true);  
        // Index 10 is read by updateDays as Calendar.MONTH 10, November; curMonth is only handed
        // to the adapter.
        month.setCurrentItem(10);
        month.addChangingListener(listener);  
        
        int curYear = calendar.get(Calendar.YEAR);  
        DateNumericAdapter yearAdapter = new DateNumericAdapter(this, curYear-100, curYear+20, curYear);  
        yearAdapter.setItemResource(R.layout.wheel_text_item);  
        yearAdapter.setItemTextResource(R.id.text);  
        year.setViewAdapter(yearAdapter);  
        // The year range runs from curYear-100 to curYear+20, so index 100 is this year;
        // updateDays converts an index back as this year + index - 100, so index 70 means 30 years
        // ago.
        year.setCurrentItem(100);  
        year.addChangingListener(listener);  

        
        // Builds the day adapter before the day index is set.
        updateDays(year, month, day);  
        // DAY_OF_MONTH is 1-based while wheel indices are 0-based.
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);  
        day.addChangingListener(listener);  
    }  
  
    /** 
     * Updates day wheel. Sets max days according to selected month and year 
     */  
    void updateDays(WheelView year, WheelView month, WheelView day) {  
        Calendar calendar = Calendar.getInstance();  
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem()-100);  
        calendar.set(Calendar.MONTH, month.getCurrentItem());  
  
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);  
        DateNumericAdapter dayAdapter = new DateNumericAdapter(this, 1, maxDays, maxDays - 1);  
        dayAdapter.setItemResource(R.layout.wheel_text_item);  
        dayAdapter.setItemTextResource(R.id.text);  
        day.setViewAdapter(dayAdapter);  
        day.setCyclic(true);  
        // Example: the 31st is picked (index 30) and the month moves to a 30-day month, so curDay
        // becomes min(30, 31) = 30 and the wheel goes to index 29.
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);  
        day.setCurrentItem(curDay - 1, true);  
  
        // set date string  
        calendar.set(Calendar.DATE, curDay);  
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");  
        currentTime = formater.format(new Date(calendar.getTimeInMillis()));  
    }  
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		 if(backTarget==4){
    			 System.out.println("----patient value 4");
    			 Intent intent=new Intent();
    			 intent.putExtra("type", "-2");
    		     intent.setClass(this, ImprovePatientInfoActivity.class);
    		     startActivity(intent);
				 finish();
    		 }else if(backTarget==5){
    			 System.out.println("----service value 5");
    			 Intent intent=new Intent();
    			 intent.putExtra("type", "-2");
    		     intent.setClass(this, ImproveServiceInfoActivity.class);
    		     startActivity(intent);
				 finish();
    		 }else if(backTarget==6){
    			 Intent intent=new Intent();
    			 intent.putExtra("type", "-2");
    		     intent.setClass(this, PresentationActivity.class);
    		     startActivity(intent);
				 finish();
    		 }else {
    			 Intent intent = new Intent();
    		     // CLEAR_TOP returns to an existing main screen in the task, dropping the
    		     // activities above it.
    		     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	         if(MedicalDoctorApplication.versions==0){
    	        	 intent.setClass(this, MainActivity.class);
    	         }else if(MedicalDoctorApplication.versions==1){
    	        	 intent.setClass(this, MainMeetingActivity.class);
    	         }else if(MedicalDoctorApplication.versions==2){
    	        	 intent.setClass(this, MainCastrateActivity.class);
    	         }
    	         startActivity(intent);
    	         finish();
    			}
        }
    	  return false;
    	}
    
    @Override
    public void backClickListener() {
	    	super.backClickListener();
	    	if(backTarget==4){
	   			 System.out.println("----patient value 4");
	   			 Intent intent=new Intent();
	   			 intent.putExtra("type", "-2");
	   		     intent.setClass(this, ImprovePatientInfoActivity.class);
	   		     startActivity(intent);
					 finish();
	   		 }else if(backTarget==5){
	   			 System.out.println("----service value 5");
	   			 Intent intent=new Intent();
	   			 intent.putExtra("type", "-2");
	   		     intent.setClass(this, ImproveServiceInfoActivity.class);
	   		     startActivity(intent);
					 finish();
	   		 }else if(backTarget==6){
	   			 Intent intent=new Intent();
	   			 intent.putExtra("type", "-2");
	   		     intent.setClass(this, PresentationActivity.class);
	   		     startActivity(intent);
					 finish();
	   		 }else {
	    			Intent intent = new Intent();
	    		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	        if(MedicalDoctorApplication.versions==0){
	    	        	intent.setClass(this, MainActivity.class);
	    	        }else if(MedicalDoctorApplication.versions==1){
	    	        	intent.setClass(this, MainMeetingActivity.class);
	    	        }else if(MedicalDoctorApplication.versions==2){
	    	        	intent.setClass(this, MainCastrateActivity.class);
	    	        }
	    	         startActivity(intent);
	    	         finish();
	   			}
    }
}
