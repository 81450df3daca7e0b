/*
 * Sends two POST requests built from a PageOracle and reports each outcome through an
 * IntegralInface callback. getHttpDoctorInfo parses the reply into a DoctorInfo and stores it on
 * the given IntegralControl's mDoctorInfo before handing the same object to the callback. It
 * reports a failure through UiState(-1, Constant.httpError). getHttpResult reads "type" and "msg"
 * from the parsed result map and passes them to getResult, or passes -1 and the same error text on
 * failure.
 */
package com.weldanex.medicaldoctorapp.bal.personal.integral.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldanex.medicaldoctorapp.bal.personal.integral.IntegralControl;
import com.weldanex.medicaldoctorapp.bal.personal.integral.inface.IntegralInface;
import com.weldanex.medicaldoctorapp.entity.DoctorInfo;
import com.weldanex.medicaldoctorapp.system.util.entityUtil;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.Map;

public class IntegralHttp {
	
	
	/** 获取用户信息 */
	public void getHttpDoctorInfo(PageOracle pageOracle, final IntegralInface inface,
			final IntegralControl control) {
		HttpUtils.post(Constant.Url_Integral_Code,
				entityUtil.getHttpClientRequestParams(pageOracle),
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						// The control's field is set before the callback runs, so code reading
						// control.mDoctorInfo inside getDoctorInfo sees the new value; inface is
						// also handed to the parser.
						control.mDoctorInfo = (DoctorInfo) entityUtil.getHttpClass(JsonData,DoctorInfo.class,inface);
						inface.getDoctorInfo(control.mDoctorInfo);
						super.onSuccess(statusCode, JsonData);
					}
					@Override
					public void onFailure(Throwable error, String content) {
						inface.UiState(-1, Constant.httpError);
						super.onFailure(error, content);
					}
				}, null);
	}
	
	public void getHttpResult(PageOracle pageOracle, final IntegralInface inface) {
		HttpUtils.post(Constant.Url_IntegralClear_Code,
				entityUtil.getHttpClientRequestParams(pageOracle),
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						Map map = entityUtil.getHttpResult(JsonData);
						// The casts require the map to hold an Integer under "type" and a String
						// under "msg"; any other value type throws ClassCastException here.
						inface.getResult((Integer)map.get("type"), (String)map.get("msg"));
						super.onSuccess(statusCode, JsonData);
					}
					@Override
					public void onFailure(Throwable error, String content) {
						inface.getResult(-1, Constant.httpError);
						super.onFailure(error, content);
					}
				}, null);
	}
	
}
