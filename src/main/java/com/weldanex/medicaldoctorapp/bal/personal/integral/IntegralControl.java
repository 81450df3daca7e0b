/*
 * Front for personal-center and points requests: each method builds the IntegralHttp once and
 * forwards the PageOracle and IntegralInface to it.
 */
package com.weldanex.medicaldoctorapp.bal.personal.integral;

import com.weldanex.medicaldoctorapp.bal.personal.integral.http.IntegralHttp;
import com.weldanex.medicaldoctorapp.bal.personal.integral.inface.IntegralInface;
import com.weldanex.medicaldoctorapp.entity.DoctorInfo;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

public class IntegralControl {
	public IntegralHttp mIntegralHttp;
	/**
	 * This class never writes mDoctorInfo itself; getHttpDoctorInfo hands integralControl to
	 * IntegralHttp along with the callback.
	 */
	public DoctorInfo mDoctorInfo;
	
	
	/*
	 * 个人中心 ----网络请求接口
	 */
	public void getHttpDoctorInfo(PageOracle pageOracle, final IntegralInface integralInface, IntegralControl integralControl){
		if(mIntegralHttp == null){
			mIntegralHttp = new IntegralHttp();
		}
		mIntegralHttp.getHttpDoctorInfo(pageOracle ,integralInface,integralControl);
	}
	
	/*
	 * 积分列表 ---网络请求接口
	 */
	public void getHttpAccountsApply(PageOracle pageOracle, final IntegralInface integralInface){
		if(mIntegralHttp == null){
			mIntegralHttp = new IntegralHttp();
		}
		mIntegralHttp.getHttpResult(pageOracle,integralInface);
	}

}
