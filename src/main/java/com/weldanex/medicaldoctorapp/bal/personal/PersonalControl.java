/*
 * Singleton entry point for the personal center that lazily builds one CollectControl and one
 * IntegralControl and returns the same instances on every later call. The fields are public, so
 * reading them directly gives null until the matching getter has run.
 */
package com.weldanex.medicaldoctorapp.bal.personal;

import com.weldanex.medicaldoctorapp.bal.personal.collect.CollectControl;
import com.weldanex.medicaldoctorapp.bal.personal.integral.IntegralControl;

public class PersonalControl {

	public CollectControl mCollectControl;
	public IntegralControl mIntegralControl;
	private static PersonalControl mPersonalControl;
	/**
	 * 单例创建
	 */
	public static PersonalControl getPersonalControl() {
		if (mPersonalControl == null) 
			mPersonalControl = new PersonalControl();
		return mPersonalControl;
	}
	
	public IntegralControl getIntegralControl(){
		if(mIntegralControl == null)
			mIntegralControl = new IntegralControl();
		return mIntegralControl;
	}
	
	public CollectControl getCollectControl(){
		if(mCollectControl == null)
			mCollectControl = new CollectControl();
		return mCollectControl;
	}

}
