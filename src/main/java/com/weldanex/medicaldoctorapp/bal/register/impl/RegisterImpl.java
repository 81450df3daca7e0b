/*
 * Used through RegisterFactory: each Register or Login call creates a fresh worker, points it back
 * at this object and stores the listener, and the worker's result returns through getRegister or
 * getRegisterForLogin.
 */
package com.weldanex.medicaldoctorapp.bal.register.impl;

import android.content.Context;

import com.weldanex.medicaldoctorapp.bal.register.RegisterAb;
import com.weldanex.medicaldoctorapp.bal.register.inface.LoginInterface;
import com.weldanex.medicaldoctorapp.bal.register.inface.RegisterInface;

public class RegisterImpl extends RegisterAb{

	@Override
	public void init() {
	}

	@Override
	public void Register(Context context, String name, String phoneNum,
			String mail, String password,RegisterInface registerInface) {
		// Wiring happens before Register so the asynchronous reply can find this object.
		mDoctorRegisterAB = new DoctorRegisterImpl();
		mDoctorRegisterAB.mRegisterAb = this;
		mDoctorRegisterAB.mRegisterInface = registerInface;
		mDoctorRegisterAB.Register(context, name, phoneNum, mail, password);
	}
	
	@Override
	public void getRegister(String state, int type) {
		// Uses the most recently created worker, so overlapping registrations report to the last
		// listener.
		mDoctorRegisterAB.mRegisterInface.getState(state, type);
	}

	@Override
	public void Login(Context context, String phoneNum, String password,LoginInterface loninInterface) {
		mDoctorLoginAB = new DoctorLoginImpl();
		mDoctorLoginAB.mRegisterAb = this;
		mDoctorLoginAB.mLoginInface = loninInterface;
		mDoctorLoginAB.Login(context, phoneNum, password);
	}

	@Override
	public void LoginFirst(Context context) {
		// Only makes sure a login worker exists; no back-reference or listener is assigned here.
		if (mDoctorLoginAB == null) {
			mDoctorLoginAB = new DoctorLoginImpl();
		}
		
	}

	@Override
	public void getRegisterForLogin(String state, int type) {
		mDoctorLoginAB.mLoginInface.getState(state, type);
	}
	
}
