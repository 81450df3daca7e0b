/*
 * Shows a guide screen whose button sends the user to PersonalDataActivity with improvePatient set
 * to "5". initView must run before loadData, which sets the button's background and clickability
 * from the "type" intent extra. A click starts the next screen, closes this one and sets the
 * doctor-info state to true.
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

public class ImproveServiceInfoActivity extends BaseActivity {
	Button mImageBtn;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_improve_service_info);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.improve_info_btn) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("improvePatient", "5");
			intent.putExtras(bundle);
			intent.setClass(this, PersonalDataActivity.class);
			startActivity(intent);
			// finish only schedules this activity to close, so setDocInfoState on the next line
			// still runs.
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
		// "0" shows the auditing image with clicks disabled, "-2" shows the selector with clicks
		// enabled, and other values change nothing.
		if(type.equals("0")) {
			mImageBtn.setBackgroundResource(R.drawable.auditing);
			mImageBtn.setClickable(false);
		} else if (type.equals("-2")) {
			mImageBtn.setBackgroundResource(R.drawable.improve_selector);
			mImageBtn.setClickable(true);
		}
	}
}
