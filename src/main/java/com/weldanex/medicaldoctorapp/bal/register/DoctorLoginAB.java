/*
 * Base for the login worker: RegisterAb creates a subclass, sets both fields, then calls Login,
 * and results return through mRegisterAb to mLoginInface.
 */
package com.weldanex.medicaldoctorapp.bal.register;

import android.content.Context;

import com.weldanex.medicaldoctorapp.bal.register.inface.LoginInterface;
import com.weldanex.medicaldoctorapp.dal.doctor.DoctorData;

public abstract class DoctorLoginAB {
	public RegisterAb mRegisterAb;
	public LoginInterface mLoginInface;
	
	public abstract void Login(Context context,String phoneNumber,String password);
    
	public abstract void LoginFirst(DoctorData doctorData,Context context);
}
