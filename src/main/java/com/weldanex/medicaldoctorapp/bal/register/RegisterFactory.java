/*
 * Lazily builds one shared RegisterImpl and runs init once when it is first created; later calls
 * return that instance.
 */
package com.weldanex.medicaldoctorapp.bal.register;

import com.weldanex.medicaldoctorapp.bal.register.impl.RegisterImpl;

public class RegisterFactory {
	
	private static RegisterAb mRegisterAb;
	
	public static RegisterAb getRegisterAb(){
		if (mRegisterAb == null) {
			mRegisterAb = new RegisterImpl();
			mRegisterAb.init();
		}
		return mRegisterAb;
	}
}
