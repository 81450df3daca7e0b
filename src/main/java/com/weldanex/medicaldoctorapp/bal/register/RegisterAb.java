package com.weldanex.medicaldoctorapp.bal.register;

import android.content.Context;

import com.weldanex.medicaldoctorapp.bal.register.inface.LoginInterface;
import com.weldanex.medicaldoctorapp.bal.register.inface.RegisterInface;

public abstract class RegisterAb {
	public DoctorRegisterAB mDoctorRegisterAB;
	public DoctorLoginAB mDoctorLoginAB;
	
	/**
	 * 实现注册的初始化
	 */
	public abstract void init();
	
	/**
	 * 封装注册接口
	 * @param context
	 * @param name
	 * @param phoneNum
	 * @param mail
	 * @param password
	 * @param registerInface
	 */
	public abstract void Register(Context context,String name,String phoneNum,
			String mail,String password,
			RegisterInface registerInface);
	
	/**
	 * Called by the registration step with the server msg and result code, and forwards them to
	 * the registration listener.
	 */
	public abstract void getRegister(String state, int type);
	
	/**
	 * 封装登陆接口
	 * @param context
	 * @param phoneNum
	 * @param password
	 * @param loninInterface
	 */
	public abstract void Login(Context context, String phoneNum,
			String password, LoginInterface loninInterface);
	
	public abstract void LoginFirst(Context context);
	
	
	/**
	 * Login counterpart of getRegister: forwards the server msg and result code to the login
	 * listener.
	 */
	public abstract void getRegisterForLogin(String state,int type);
}
