/*
 * Sends the doctor's phone number and password to the login endpoint and turns the asynchronous
 * reply into a callback through the owning RegisterAb. On success it saves credentials and account
 * fields in MedicalDoctorApplication, clears the local camera folder when a different account logs
 * in, and for auditType 1 fills and saves the shared DoctorData from DoctorFactory. The listener
 * gets a message plus a code: the auditType on success, 101 for rejected logins and 100 for
 * network failure. mRegisterAb must be set before Login is called.
 */
package com.weldanex.medicaldoctorapp.bal.register.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorFactory;
import com.weldanex.medicaldoctorapp.bal.register.DoctorLoginAB;
import com.weldanex.medicaldoctorapp.dal.doctor.DoctorData;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.io.File;

public class DoctorLoginImpl extends DoctorLoginAB {
	@Override
	public void Login(Context context, String phoneNumber, String password) {
		httpRequestLogin(context, phoneNumber, password);
	}
	
	/**
	 * Written by the response handler and read by set; state holds the last server msg and type
	 * the last auditType, and both persist between calls on this instance.
	 */
	String path = "";
	String state;
	int type;
	private void httpRequestLogin(final Context context,final String phoneNumber,final String password) {
		
		RequestParams mRequestParams = new RequestParams();
		mRequestParams.put("mobile", phoneNumber);
		mRequestParams.put("password", password);
		// The handler runs later, so Login returns before any result is known.
		HttpUtils.post(Constant.Url_User_Login, mRequestParams,
				new AsyncHttpResponseHandler() {

					// Network failure reports code 100 with whatever msg state holds from an
					// earlier reply, or null if none has arrived.
					public void onFailure(
							Throwable arg0, String arg1) {
						super.onFailure(arg0, arg1);
						set(state, 100);
					}

					public void onSuccess(int arg0, String arg1) {
						System.out.println("------------------------登陆接口返回的JsonData===");
						/**
						 * 对Json进行解析
						 */
						try {
							JSONObject mJsonObject = JSON.parseObject(arg1);

							state = mJsonObject.getString("msg");
							int resultType = mJsonObject.getIntValue("type");
							// A reply type of 1 means accepted; -1, -3 and -4 all map to code 101;
							// any other type, or a parse error, reaches no branch and calls no
							// listener.
							if (resultType == 1) {
								// The typed phone and password are stored first; for auditType 1
								// they are overwritten below with the values the server returns.
								MedicalDoctorApplication.setLoginState(context);
								MedicalDoctorApplication.setLoginTel(context, phoneNumber);
								MedicalDoctorApplication.setLoginPassWord(context, password);
								JSONArray jsonArray = mJsonObject.getJSONArray("content");
								for (int i = 0; i < jsonArray.size(); i++) {
									JSONObject mJsonValue = jsonArray
											.getJSONObject(i);
									// Compares the stored user id with the returned one before it
									// is overwritten, so photos are removed only when the account
									// changes, e.g. stored id A, returned id B.
									if (MedicalDoctorApplication.getLoginUserId(context)!=null) {
										if (!mJsonValue.getString("id").equals(MedicalDoctorApplication.getLoginUserId(context))) {
											/*
											 * 登录账号发生改变，删除之前保存的照片
											 */
											File iconFile =  new File(context.getFilesDir() + File.separator + "MedLink_Doctor"+ File.separator + "camera");      
											DeleteFile(iconFile);
										}
									}
									
									MedicalDoctorApplication.setLoginUserName(context, mJsonValue
											.getString("name"));
									MedicalDoctorApplication.setLoginUserEmail(context,
											mJsonValue.getString("email"));
									MedicalDoctorApplication.setLoginUserId(context,
											mJsonValue.getString("id"));
									
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorId(mJsonValue.getString("id"));
									// auditType becomes the success code; with several content
									// entries the last one wins, and with an empty array type
									// keeps its earlier value.
									type = mJsonValue.getIntValue("auditType");
									// Everything up to the setDoctorData call, including the
									// DoctorData profile fields, runs only for auditType 1; other
									// audit states store only name, email and id.
									if(type == 1){
										MedicalDoctorApplication.setLoginTel(context, mJsonValue
												.getString("mobile"));
									MedicalDoctorApplication.setLoginPassWord(context, mJsonValue
												.getString("password"));
									MedicalDoctorApplication.setLoginUserProjectInfoId(context,mJsonValue
												.getString("projectInfoId"));
									MedicalDoctorApplication.setDocInfoState(context, false);
									if (mJsonValue.getString("pictureUrl")!=null) {
										MedicalDoctorApplication.setLoginDocPic(context,mJsonValue
												.getString("pictureUrl"));
									}else {
										MedicalDoctorApplication.setLoginDocPic(context,null);
									}
									
									if (mJsonValue.getString("workEnvirPicture")!=null) {
										MedicalDoctorApplication.setLoginWorkPic(context,mJsonValue
												.getString("workEnvirPicture"));
									}else {
										MedicalDoctorApplication.setLoginWorkPic(context,null);
									}
									
									MedicalDoctorApplication.setLoginLicensedPic(context,mJsonValue
												.getString("licensedPicture"));
									MedicalDoctorApplication.setLoginPermitPic(context,mJsonValue
												.getString("workPicture"));
									
									
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorName(mJsonValue.getString("name"));
									
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorBirth(mJsonValue.getString("birthDate"));
									
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSex(mJsonValue.getString("sex"));
									
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorHospital(mJsonValue.getString("hospital"));
									
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDepartmentName(mJsonValue.getString("department"));
									
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorLevelName(mJsonValue.getString("jobName"));
									
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorThesis(mJsonValue.getString("duty"));
									
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDetails(mJsonValue.getString("resume"));
									MedicalDoctorApplication.setIntroduce(context, mJsonValue.getString("resume"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorCode(mJsonValue.getString("doctorCode"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorTel(mJsonValue.getString("mobile"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorEmail(mJsonValue.getString("email"));
									DoctorFactory.getmDoctorAb().mDoctorData.setDoctorIsCode(mJsonValue.getInteger("isBlock"));
									
									// Optional contact fields are set only when present, so an
									// absent key leaves the earlier value on the shared
									// DoctorData.
									if (mJsonValue.getString("qq")!=null) {
										DoctorFactory.getmDoctorAb().mDoctorData.setDoctorQQ(mJsonValue.getString("qq"));
									} 
									if (mJsonValue.getString("weixin")!=null) {
										DoctorFactory.getmDoctorAb().mDoctorData.setDoctorMicroLetter(mJsonValue.getString("weixin"));
									} 
									if (mJsonValue.getString("tel")!=null) {
										DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSpecialPlane(mJsonValue.getString("tel"));
									} 
									if (mJsonValue.getString("researchField")!=null) {
										DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDomain(mJsonValue.getString("researchField"));
									} 
									
									// Passes the updated shared DoctorData to setDoctorData once
									// per accepted entry.
									DoctorFactory.getmDoctorAb().setDoctorData(DoctorFactory.getmDoctorAb().mDoctorData,context);
								} 
								}
								
								
								set(state,type);
							} else if (resultType == -1) {
								set(state,101);
							} else if (resultType == -3) {
								set(state,101);
							} else if (resultType == -4) {
								set(state,101);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Reached after the parsing block, including when a JSONException was
						// caught.
						super.onSuccess(arg0, arg1);
					}
				}, null);
		
	}
	
	/**
	 * Forwards to RegisterAb.getRegisterForLogin, which hands the pair to the login listener;
	 * mRegisterAb must be non-null.
	 */
	public void set (String state,int type){
		mRegisterAb.getRegisterForLogin(state,type);
	}

	/**
	 * Skips the network and passes the given DoctorData straight to setDoctorData.
	 */
	@Override
	public void LoginFirst(DoctorData doctorData,Context context) {
		DoctorFactory.getmDoctorAb().setDoctorData(doctorData,context);
	}
	
	/**
	 * Deletes a file or a folder tree depth first, children before their folder, since File.delete
	 * removes only empty folders; a missing path does nothing.
	 */
	public void DeleteFile(File file) {  
		  
		  if (file.exists()) {         
			  if (file.isFile()) {     //   如果文件存在并且是一个文件            
				  file.delete();       
				  }else if(file.isDirectory()){   
					  File files[] = file.listFiles();   
					  // listFiles returns null when the folder cannot be read; in that case, or
					  // when it is empty, the folder itself is deleted and recursion stops.
					  if(files==null||files.length==0){
						  file.delete();
						  return;
					  }   
	            for (File f : files) {                   
	            	DeleteFile(f);  //递规的方式删除文件夹     
	               
					}
	            System.out.println("-----------------------进删除了");
	              file.delete();// 删除文件夹  
	              
	            }     
	  } 
		  
	  }

}
