/*
 * Entry screen for treatment, statistics and upload. A TextWatcher copies the phone field into
 * mStrTel on every edit. Starting treatment needs a non-empty value that passes the mobile-number
 * check. The number is then stored on the Logic singleton before start() runs. start() returning
 * "1" opens the consent screen, and any other value opens the second questionnaire. Statistics and
 * upload check the network first and show NoHttpActivity when offline. When online, statistics
 * picks its screen from the count logic's result.
 */
package com.weldanex.medicaldoctorapp.ui.treatment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.common.RegularExpression;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.weldanex.medicaldoctorapp.ui.treatment.question.second.SecondTreatQuestionnaireActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.AllCountActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.MyCountActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.NoDataStatisticsActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.NoHttpActivity;

/**
 * 治疗（主页）
 */
public class TreatmentMainActivity extends BaseActivity {
	EditText mEtTel;
	/**
	 * Null until the first edit, which is why both null and empty are checked.
	 */
	String mStrTel;
	String first_visit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_treatment);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_treatment_now:
			if (mStrTel == null || mStrTel.length() == 0) {
				toast(getResources().getString(R.string.toast_none_tel_msg));
			} else {
				if (!RegularExpression.isMobileTel(mStrTel)) {
					toast(getResources().getString(R.string.toast_wrong_tel));
				} else {
					// TEL is assigned before start() is called.
					Logic.sharedManager().TEL = mStrTel;
					first_visit = Logic.sharedManager().start();
					// Called on the returned string, so a null result throws.
					if (first_visit.equals("1")) {
						startActivity(new Intent(this, ConsentActivity.class));
					} else {
						startActivity(new Intent(this,
								SecondTreatQuestionnaireActivity.class));
					}
				}
			}
			break;
		case R.id.btn_statistics:
			if (CheckNetWork.isConnect(this)) {
				// A result of 0 opens the no-data screen. Any other value opens MyCountActivity.
				if (Logic.sharedManager().getCountLogic().start() == 0) {
					Intent intent = new Intent();
					intent.setClass(this, NoDataStatisticsActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(this, MyCountActivity.class);
					startActivity(intent);
				}
			} else {
				// Only the offline statistics path passes a "name" extra. The offline upload path
				// sends none.
				Bundle bundle = new Bundle();
				Intent intent = new Intent();
				bundle.putString("name", "我的统计");
				intent.putExtras(bundle);
				intent.setClass(this, NoHttpActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.btn_upload_data:
			if (CheckNetWork.isConnect(this)) {
				Intent intent = new Intent();
				intent.setClass(this, AllCountActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(this, NoHttpActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void loadData() {
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.treatment_title);
		mEtTel = (EditText) findViewById(R.id.patienter_tel);
		mEtTel.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Runs on every change, so clearing the field leaves "" and the length check
				// catches it.
				mStrTel = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

}
