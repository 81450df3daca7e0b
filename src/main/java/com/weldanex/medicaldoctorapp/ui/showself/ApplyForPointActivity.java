/*
 * Collects a payout request for a doctor's points. The account holder name and the bank card
 * number are copied into fields by text watchers, and the bank button is filled in from the card's
 * first six digits. Tapping apply checks the fields, fills an AccountsApply with the logged-in
 * doctor's id and name, shows a loading dialog and hands the request to the integral control,
 * which answers through getResult. On success a confirmation dialog appears, and its button
 * returns to ShowPointActivity.
 */
package com.weldanex.medicaldoctorapp.ui.showself;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.personal.PersonalControl;
import com.weldanex.medicaldoctorapp.bal.personal.integral.inface.IntegralInface;
import com.weldanex.medicaldoctorapp.entity.AccountsApply;
import com.weldanex.medicaldoctorapp.entity.DoctorInfo;
import com.weldanex.medicaldoctorapp.tools.common.BankInfo;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class ApplyForPointActivity extends BaseActivity implements IntegralInface {

	/**
	 * Loading dialog shown while the payout request runs; showProgressDialogForData creates it and
	 * getResult dismisses it.
	 */
	Dialog				mDialog;
	EditText			mEtName, mEtCardNum;
	Button				mBtnBank;
	/**
	 * These copy the two edit texts through the watchers and stay null until the user first types
	 * in each field.
	 */
	String				mOwnCardName, mBankCardNum;
	AccountsApply		mAccountsApply;
	BasicDialog			mBasicDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.point_apply_button) {
			// Checks run in order: empty name, then empty card, then a card shorter than 16
			// characters. A 15-digit number therefore gets the wrong-card toast and nothing is
			// sent.
			if (mOwnCardName == null || mOwnCardName.length() == 0) {
				toast(getResources().getString(R.string.toast_name_msg));
			} else if (mBankCardNum == null || mBankCardNum.length() == 0) {
				toast(getResources().getString(R.string.toast_emputy_card_msg));
			} else if (mBankCardNum.length() < 16) {
				toast(getResources().getString(R.string.toast_wrong_card_msg));
			} else {
				// The dialog is shown before the request goes out, so getResult has a dialog to
				// dismiss when the answer comes.
				showProgressDialogForData();
				mAccountsApply.setDoctorId(Integer.parseInt(MedicalDoctorApplication
						.getLoginUserId(this)));
				mAccountsApply.setDoctorName(MedicalDoctorApplication
						.getLoginUserName(this));
				mAccountsApply.setName(mOwnCardName);
				mAccountsApply.setBankCard(mBankCardNum);
				// The bank name is whatever the button shows at that moment, as set by the card
				// watcher.
				mAccountsApply.setBankName(mBtnBank.getText().toString());

				PersonalControl.getPersonalControl().getIntegralControl()
						.getHttpAccountsApply(mAccountsApply, this);
			}
		}
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.show_self_point_title);
		mEtName = (EditText) findViewById(R.id.point_name_et);
		mEtCardNum = (EditText) findViewById(R.id.point_bank_num_et);
		mBtnBank = (Button) findViewById(R.id.point_bank);
		mEtName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mOwnCardName = s.toString();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mEtCardNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mBankCardNum = s.toString();
				// The bank is looked up from the prefix only when the text is exactly six
				// characters long. Longer input keeps the label found at six, and lengths from one
				// to five leave the label as it was.
				if (mBankCardNum.length() == 6) {
					char[] newChar = new char[mBankCardNum.length()];
					for (int i = 0; i < newChar.length; i++) {
						newChar[i] = mBankCardNum.charAt(i);
					}
					// The lookup result is split at dots, and only the part before the first dot
					// is used.
					String[] str = BankInfo.getNameOfBank(newChar, 0).split(
							"[.]");

					// When the lookup returns its no-information text, the button shows the
					// other-bank label instead.
					if ("暂无信息".equals(str[0])) {
						mBtnBank.setText("其他");
					} else {
						mBtnBank.setText(str[0]);
					}

				} else if (mBankCardNum.length() == 0) {
					mBtnBank.setText("");
				}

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

	@Override
	public void loadData() {
		// Created once here; each valid tap in onClick overwrites its fields before sending.
		mAccountsApply = new AccountsApply();

	}

	@Override
	public void UiState(int num, String message) {

	}

	@Override
	public void getDoctorInfo(DoctorInfo doctorInfo) {

	}

	@Override
	public void getResult(int num, String message) {
		// Closes the loading dialog opened in onClick. A num of 1 means success, and any other
		// value shows the server's message.
		mDialog.dismiss();
		if (num == 1) {
			// The confirmation dialog is built on the first success and reused after that.
			if (mBasicDialog == null) {
				createDialog();
			}
			mBasicDialog.show();
		} else {
			toast(message);
		}
	}

	private void showProgressDialogForData() {
		mDialog = LoadingDialog.createLoadingDialog(ApplyForPointActivity.this,
				"结算中请稍后.....");
		mDialog.show();
	}

	private void createDialog() {
		BasicDialog.Builder builder = new BasicDialog.Builder(ApplyForPointActivity.this);
		builder.setTitle("提示");
		builder.setMessage("您的申请已提交\n我们会尽快处理");
		builder.setBackButton("知道了", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent();
				// With CLEAR_TOP, if ShowPointActivity is already in the task, the activities
				// above it, this screen among them, are closed on the way back.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(ApplyForPointActivity.this,
						ShowPointActivity.class);
				startActivity(intent);

			}
		});
		mBasicDialog = builder.create();
	}

}
