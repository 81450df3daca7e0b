/*
 * Registration screen. Five text watchers copy the name, phone, email, password and confirmation
 * into strings as they are typed. The done button validates them and, if all pass, shows a loading
 * dialog and submits through RegisterFactory, passing this activity as the callback. getState
 * receives the result, shows a toast, finishes when type is 1, and dismisses the dialog.
 */
package com.weldanex.medicaldoctorapp.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.register.RegisterFactory;
import com.weldanex.medicaldoctorapp.bal.register.inface.RegisterInface;
import com.weldanex.medicaldoctorapp.tools.common.RegularExpression;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

/**
 * 注册页面
 * 
 */
public class RegisteActivity extends BaseActivity implements RegisterInface{
	
	/**
	 * Created in showProgressDialog; getState dismisses it, so getState may only run after a
	 * submit.
	 */
	private Dialog mDialog;
	
	private EditText mEtName,mEtPhoneNum,mEtMail,mEtPass,mEtPassConfirm;
	/**
	 * Each stays null until its field first changes.
	 */
	private String mName,mPhoneNum,mEmail,mPass,mPassConfirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registe);
		initHeader();
		initView();
		loadData();
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.regist_done://注册完成
			// Checks run in a fixed order (empty, email, all-numeric passwords, mobile number,
			// match), and only the first failure's toast is shown.
			if(RegularExpression.isEmputy(mName) || RegularExpression.isEmputy(mPhoneNum) || RegularExpression.isEmputy(mEmail)
					|| RegularExpression.isEmputy(mPass) || RegularExpression.isEmputy(mPassConfirm)){
				toast(getResources().getString(R.string.toast_munge));
			}else if(!RegularExpression.isEmail(mEmail)){
				toast(getResources().getString(R.string.toast_wrong_email));
			}else if(!RegularExpression.isNumericAll(mPass) || !RegularExpression.isNumericAll(mPassConfirm)){
				toast(getResources().getString(R.string.toast_wrong_password));
			}else if(!RegularExpression.isMobileTel(mPhoneNum)){
				toast(getResources().getString(R.string.toast_wrong_tel));
			}else if(!mPass.equals(mPassConfirm)){
				toast(getResources().getString(R.string.toast_different_password));
			}else{
				// Reached only when every check passes; the request goes out from
				// showProgressDialog.
				showProgressDialog();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.regidte_title);
		
		mEtName=(EditText) findViewById(R.id.registe_edit_name);
		mEtPhoneNum=(EditText) findViewById(R.id.registe_edit_tel);
		mEtMail=(EditText) findViewById(R.id.registe_edit_email);
		mEtPass=(EditText) findViewById(R.id.registe_edit_password);
		mEtPassConfirm=(EditText) findViewById(R.id.registe_edit_password_confirm);
		
		mEtName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mName=s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		mEtPhoneNum.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mPhoneNum=s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		mEtMail.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mEmail=s.toString();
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
				mPass=s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		mEtPassConfirm.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mPassConfirm=s.toString();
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
	}

	@Override
	public void getState(String state, int type) {
		if(state.equals("Faild"))
			toast(getResources().getString(R.string.toast_no_network));
		else{
			if(type==1){
				toast(state+"注册");
				finish();
			}else{
				toast(state+"注册");
			}
			
		}
		mDialog.dismiss();
	}
	
	/**
	 * 显示进度框并提交注册信息
	 */
	private void showProgressDialog(){
		// The dialog is shown before the request starts so it covers the wait; this activity is
		// both the context and the RegisterInface callback.
		mDialog = LoadingDialog.createLoadingDialog(this, "注册中,请稍后.....");
		mDialog.show();
		RegisterFactory.getRegisterAb().Register(this, mName, mPhoneNum, mEmail, mPass, this);
	}

}
