/*
 * Login screen that collects a phone number and password and routes the user by the result the
 * server returns. TextWatchers copy each field into mPhoneNum and mPass on every change, and
 * loadData prefills both from stored credentials. The login button checks that neither value is
 * empty, shows a loading dialog and calls Login with this activity as the LoginInterface. The
 * result arrives in getState: code 100 shows a no-network toast, 101 shows the returned message, 0
 * and 1 store the login state and open the main screen chosen by
 * MedicalDoctorApplication.versions, and -2 opens a prompt that offers a direct login or
 * completing the profile. getState dismisses mDialog, so showProgressDialog must have created it
 * first.
 */
package com.weldanex.medicaldoctorapp.ui.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.register.RegisterFactory;
import com.weldanex.medicaldoctorapp.bal.register.inface.LoginInterface;
import com.weldanex.medicaldoctorapp.tools.common.RegularExpression;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainCastrateActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainMeetingActivity;

public class LoginActivity extends BaseActivity implements LoginInterface {
	private EditText mEtPhoneNum, mEtPass;
	/**
	 * Null until the matching field's text first changes; the watchers below keep them current.
	 */
	private String mPass, mPhoneNum;
	private Dialog mDialog;
	private BasicDialog mBasicDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView();
		loadData();

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Both ids lead to password retrieval, and the login screen closes.
		case R.id.retrieve_password_layout:
		case R.id.forget_pass:
			intent = new Intent(LoginActivity.this,
					RetrievePasswordActivity.class);
			startActivity(intent);
			finish();
			break;

		case R.id.login_btn:
			// Login proceeds only when RegularExpression.isEmputy is false for both values.
			if (RegularExpression.isEmputy(mPhoneNum)
					|| RegularExpression.isEmputy(mPass)) {
				toast(getResources().getString(R.string.toast_login_munge));
			} else {
				showProgressDialog();
			}
			break;
		// Registration opens without finishing, so Back returns to login.
		case R.id.login_join_btn:
			intent = new Intent(LoginActivity.this, RegisteActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void initView() {
		mEtPhoneNum = (EditText) findViewById(R.id.login_edit_tel);
		mEtPass = (EditText) findViewById(R.id.login_edit_pass);
		mEtPhoneNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPhoneNum = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
		mEtPass.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPass = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

	}

	@Override
	public void loadData() {
		// Prefill happens only when both the password and the phone number are stored.
		if (MedicalDoctorApplication.getLoginPassword(LoginActivity.this) != null && MedicalDoctorApplication.getLoginTel(LoginActivity.this) != null) {
			// setText fires the TextWatchers, so prefilled values also land in mPhoneNum and
			// mPass.
			mEtPhoneNum
					.setText(MedicalDoctorApplication.getLoginTel(LoginActivity.this));
			mEtPass.setText(MedicalDoctorApplication.getLoginPassword(LoginActivity.this));
		}
	}

	@Override
	public void getState(String state, int auditType) {
		// Codes checked in order are 100, 101, 1, -2 and 0; any other code only dismisses the
		// loading dialog.
		if (auditType == 100) {
			toast(getResources().getString(R.string.toast_no_network));
		} else if (auditType == 101) {
			toast(state);
		} else if (auditType == 1) {
			MedicalDoctorApplication.setLoginState(LoginActivity.this);
			// versions 0, 1 and 2 pick the main screen; any other value opens nothing, yet login
			// still finishes.
			if (MedicalDoctorApplication.versions == 0) {
				startActivity(new Intent(LoginActivity.this, MainActivity.class));
			} else if (MedicalDoctorApplication.versions == 1) {
				startActivity(new Intent(LoginActivity.this, MainMeetingActivity.class));
			}else if(MedicalDoctorApplication.versions == 2){
				startActivity(new Intent(LoginActivity.this, MainCastrateActivity.class));
			}
			LoginActivity.this.finish();
		} else if (auditType == -2) {
			// The prompt is built once and reused on later -2 results.
			if (mBasicDialog == null) {
				createDialogForSign();
			}
			mBasicDialog.show();
		} else if (auditType == 0) {
			MedicalDoctorApplication.setLoginState(LoginActivity.this);
			if (MedicalDoctorApplication.versions == 0)
				startActivity(new Intent(LoginActivity.this, MainActivity.class));
			else if (MedicalDoctorApplication.versions == 1)
				startActivity(new Intent(LoginActivity.this, MainMeetingActivity.class));
			else if (MedicalDoctorApplication.versions == 2)
				startActivity(new Intent(LoginActivity.this, MainCastrateActivity.class));
			LoginActivity.this.finish();
		}
		// Reached for every code, so the loading dialog closes whatever the outcome.
		mDialog.dismiss();
	}

	private void showProgressDialog() {
		mDialog = LoadingDialog.createLoadingDialog(this, "登录中请稍后.....");
		mDialog.show();
		// The request starts after the dialog is shown; its outcome comes back through getState.
		RegisterFactory.getRegisterAb().Login(LoginActivity.this, mPhoneNum,
				mPass, this);
	}

	private void createDialogForSign() {
		BasicDialog.Builder builder = new BasicDialog.Builder(LoginActivity.this);
		builder.setTitle("提示");
		builder.setMessage("完善信息可以体验更多功能");
		// The confirm choice logs in directly, with the same routing by versions as codes 0 and 1.
		builder.setConfirmButton("直接登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MedicalDoctorApplication.setLoginState(LoginActivity.this);
				if (MedicalDoctorApplication.versions == 0)
					startActivity(new Intent(LoginActivity.this, 
							MainActivity.class));
				else if (MedicalDoctorApplication.versions == 1)
					startActivity(new Intent(LoginActivity.this,
							MainMeetingActivity.class));
				else if(MedicalDoctorApplication.versions == 2){
					startActivity(new Intent(LoginActivity.this, MainCastrateActivity.class));
				}
				LoginActivity.this.finish();
				dialog.dismiss();
			}
		});
		builder.setBackButton("完善信息",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Setting the doc-info state to true before opening PersonalDataActivity
						// means EditPicActivity later skips its "ShowSelf" marker and update
						// flags.
						MedicalDoctorApplication.setDocInfoState(LoginActivity.this, true);
						Intent intent = new Intent();
						intent.setClass(LoginActivity.this,
								PersonalDataActivity.class);
						startActivity(intent);
						LoginActivity.this.finish();
						dialog.dismiss();
					}
				});
		mBasicDialog = builder.create();
	}
}
