/*
 * Base for the registration worker; RegisterAb sets mRegisterAb and mRegisterInface before calling
 * Register so the reply can be routed back.
 */
package com.weldanex.medicaldoctorapp.bal.register;

import android.content.Context;

import com.weldanex.medicaldoctorapp.bal.register.inface.RegisterInface;

public abstract class DoctorRegisterAB {
	public RegisterAb mRegisterAb;
    public RegisterInface mRegisterInface;
	
	public  abstract void Register(Context context,String name,String phoneNum,
			String mail,String password);
	
}
