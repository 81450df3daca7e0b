/*
 * Shows a guide screen whose one button leads to PersonalDataActivity for completing the profile.
 * onCreate calls initHeader, initView and loadData in that order, so mImageBtn is found before
 * loadData styles it from the "type" intent extra. A click starts PersonalDataActivity with
 * improvePatient set to "4", closes this screen and records a true state through
 * MedicalDoctorApplication.setDocInfoState.
 */
package com.weldanex.medicaldoctorapp.ui.completeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.login.PersonalDataActivity;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class ImprovePatientInfoActivity extends BaseActivity {
	Button mImageBtn;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_improve_patient_info);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.improve_info_btn) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("improvePatient", "4");
			intent.putExtras(bundle);
			intent.setClass(this, PersonalDataActivity.class);
			startActivity(intent);
			this.finish();
			MedicalDoctorApplication.setDocInfoState(this, true);
		}
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.work_info_guide_func);
		mImageBtn = (Button) findViewById(R.id.improve_info_btn);
	}

	@Override
	public void loadData() {
		String type = getIntent().getStringExtra("type");
		System.out.println("-----------------------type===" + type);
		// Type "0" gives the auditing background and makes the button unclickable, and "-2" gives
		// the selector background and makes it clickable. Any other value leaves the layout's own
		// look and clickability.
		if(type.equals("0")) {
			mImageBtn.setBackgroundResource(R.drawable.auditing);
			mImageBtn.setClickable(false);
		} else if (type.equals("-2")) {
			mImageBtn.setBackgroundResource(R.drawable.improve_selector);
			mImageBtn.setClickable(true);
		}
	}

}
