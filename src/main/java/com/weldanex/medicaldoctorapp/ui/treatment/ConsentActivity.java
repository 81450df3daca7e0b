/*
 * Consent screen with scrollable text. "No" closes it. "Yes" opens FirstTreatQuestionnaireActivity
 * and also closes this screen, so going back from the questionnaire skips the consent.
 * TreatmentMainActivity opens it for a first visit.
 */
package com.weldanex.medicaldoctorapp.ui.treatment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.question.first.FirstTreatQuestionnaireActivity;

public class ConsentActivity extends BaseActivity {
	TextView mTvContant;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consent);
		initHeader();
		initView();
		loadData();
	}
	@Override 
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_no:
			finish();
			break;
		case R.id.btn_yes:
			// Starting the next screen before finish() hands control straight to the
			// questionnaire.
			startActivity(new Intent(this,FirstTreatQuestionnaireActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void loadData() {  
		// Lets the TextView scroll its own content without an enclosing ScrollView.
		mTvContant.setMovementMethod(ScrollingMovementMethod.getInstance());      
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.treatment_consent_title);
		mTvContant=(TextView) findViewById(R.id.tv_contant);
		
	}
}
