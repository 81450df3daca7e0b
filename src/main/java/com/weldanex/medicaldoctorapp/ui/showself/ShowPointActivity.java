/*
 * Shows the doctor's current and settled points and the payout rules. The data is fetched for the
 * logged-in doctor through the integral control while a loading dialog is shown. The apply button
 * opens ApplyForPointActivity unless the current points read 0.
 */
package com.weldanex.medicaldoctorapp.ui.showself;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.personal.PersonalControl;
import com.weldanex.medicaldoctorapp.bal.personal.integral.inface.IntegralInface;
import com.weldanex.medicaldoctorapp.entity.DoctorInfo;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class ShowPointActivity extends BaseActivity implements IntegralInface {

	DoctorInfo					mDoctorInfo;
	TextView					mTvNowPoint, mTvDonePoint, mTvRule;
	Dialog						mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_point);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.apply_button) {
			// Compares the displayed text with 0, the value getDoctorInfo writes when the balance
			// is zero.
			if (mTvNowPoint.getText().equals("0")) {
				toast(getResources().getString(R.string.toast_none_point_msg));
			} else {
				startActivity(new Intent(this, ApplyForPointActivity.class));
			}

		}

	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.show_self_point);
		mTvNowPoint = (TextView) findViewById(R.id.now_point_tv);
		mTvDonePoint = (TextView) findViewById(R.id.done_point_tv);
		mTvRule = (TextView) findViewById(R.id.rule_one);

	}

	@Override
	public void loadData() {
		showProgressDialogForData();
		mDoctorInfo = new DoctorInfo();
		// Only the id is set here; the reply fills in the other values through getDoctorInfo.
		mDoctorInfo.setId(Integer.parseInt(MedicalDoctorApplication.getLoginUserId(this)));
		PersonalControl.getPersonalControl().getIntegralControl()
				.getHttpDoctorInfo(mDoctorInfo, this, PersonalControl.getPersonalControl().getIntegralControl());

	}

	@Override
	public void UiState(int num, String message) {
		// Closes the loading dialog opened in loadData. A num of 1 means success, and any other
		// value toasts the message.
		mDialog.dismiss();
		if (num != 1) {
			toast(message);
		}
	}

	@Override
	public void getDoctorInfo(DoctorInfo doctorInfo) {
		// A zero balance is written as the text 0 so that it matches the check in onClick.
		if (doctorInfo.getIntegral().intValue() == 0) {
			mTvNowPoint.setText("0");
		} else {
			mTvNowPoint.setText(doctorInfo.getIntegral() + "");
		}
		// A null settled total is shown as 0.
		if (doctorInfo.getIntegralLogIntegral() == null) {
			mTvDonePoint.setText("0");
		} else {
			mTvDonePoint.setText(doctorInfo.getIntegralLogIntegral() + "");
		}

		// Each Chinese full stop becomes a line break, so rules such as "A。B。" display as A and B
		// on separate lines.
		mTvRule.setText(doctorInfo.getAccountsContent().replace("。", "\n"));

	}

	@Override
	public void getResult(int num, String message) {

	}

	private void showProgressDialogForData() {
		mDialog = LoadingDialog.createLoadingDialog(ShowPointActivity.this, "加载数据中请稍后.....");
		mDialog.show();
	}

}
