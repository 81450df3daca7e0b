/*
 * Posts a new doctor's name, phone, email and password to the registration endpoint and reports
 * the server's msg and type through RegisterAb.getRegister to the register listener.
 */
package com.weldanex.medicaldoctorapp.bal.register.impl;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.bal.register.DoctorRegisterAB;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorRegisterImpl extends DoctorRegisterAB {
	
	@Override
	public void Register(Context context, String name, String phoneNum,
			String mail, String password) {
		httpRequestRegiste(context, name, phoneNum, mail, password);
	}

	/**
	 * 向网络接口提交注册信息
	 * 
	 * @param context
	 */
	private void httpRequestRegiste(final Context context, final String name,
			final String phoneNum, final String mail,
			final String password) {
		RequestParams mRequestParams = new RequestParams();
		/**
		 * 姓名、手机号、邮箱、密码
		 */
		mRequestParams.put("name", name);
	    mRequestParams.put("mobile", phoneNum);
	    mRequestParams.put("email", mail);
		mRequestParams.put("password", password);
		HttpUtils.post(Constant.Url_User_Registered, mRequestParams,
				new AsyncHttpResponseHandler() {

					// Network failure reports the fixed message "Faild" with code 100.
					@Override
					public void onFailure(
							Throwable error, String content) {
						super.onFailure(error, content);
						set("Faild",100);
						
					}

					@Override
					public void onSuccess(int arg0, String arg1) {
						System.out.println("-------------------jsondata"+"=="+arg1);
						try {
							// org.json throws JSONException when msg or type is missing; it is
							// caught below and then no listener call happens.
							JSONObject mJsonObject = new JSONObject(arg1);
							String state = mJsonObject.getString("msg");
							int type = mJsonObject.getInt("type");
							// Only a type of 1 saves name, phone and email locally; the password
							// is not stored here.
							if (type == 1) {
								MedicalDoctorApplication
										.setLoginUserName(context,name);
								MedicalDoctorApplication.setLoginTel(context,
										phoneNum);
								
								MedicalDoctorApplication
										.setLoginUserEmail(context,mail);
							}
							set(state,type);
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(arg0, arg1);
					}
				}, null);
	}

	/**
	 * Requires mRegisterAb set beforehand, as RegisterImpl.Register does.
	 */
	public void set (String state, int type){
		mRegisterAb.getRegister(state, type);
	}
}
