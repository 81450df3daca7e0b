/*
 * Shows the logged-in user's name, phone and email, read from MedicalDoctorApplication, with a
 * button that opens PersonalDataActivity with improvePatient "6". onCreate calls initView before
 * loadData, so the three text views and mBtn exist when loadData fills and styles them. A click
 * also closes this screen and sets the doctor-info state to true.
 */
package com.weldanex.medicaldoctorapp.ui.completeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.login.PersonalDataActivity;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class PresentationActivity extends BaseActivity {
	TextView mTvName,mTvTel,mTvEmail;
	Button mBtn;
	@Override
	public void onCreate(Bundle savedInstanceStant) {
		super.onCreate(savedInstanceStant);
		setContentView(R.layout.activity_presentation);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.presentation_btn) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("improvePatient","6");
			intent.putExtras(bundle);
			intent.setClass(this, PersonalDataActivity.class);
			startActivity(intent);
			// finish does not stop this method, so the state flag is still set after the next
			// screen has been started.
			this.finish();
			MedicalDoctorApplication.setDocInfoState(this, true);
		}
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.show_self_presentation);
		mTvName = (TextView) findViewById(R.id.self_name);
		mTvTel = (TextView) findViewById(R.id.self_mobile);
		mTvEmail = (TextView) findViewById(R.id.self_mail);
		mBtn = (Button) findViewById(R.id.presentation_btn); 
	}

	@Override
	public void loadData() {
		mTvName.setText(MedicalDoctorApplication.getLoginUserName(this));
		mTvTel.setText(MedicalDoctorApplication.getLoginTel(this));
		mTvEmail.setText(MedicalDoctorApplication.getLoginUserEmail(this));
		String type = getIntent().getStringExtra("type");
		// Type "0" shows the auditing background and blocks clicks, "-2" shows the selector and
		// allows them, and any other value keeps the layout's state.
		if(type.equals("0")) {
			mBtn.setBackgroundResource(R.drawable.auditing);
			mBtn.setClickable(false);
		} else if (type.equals("-2")) {
			mBtn.setBackgroundResource(R.drawable.improve_selector);
			mBtn.setClickable(true);
		}
	}
}
