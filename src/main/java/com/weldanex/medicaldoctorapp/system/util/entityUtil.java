/*
 * Bridges app beans and server JSON: getHttpClientRequestParams turns a PageOracle bean into loopj
 * RequestParams by reflection, and the other methods parse replies with fastjson. The reply
 * helpers read an envelope object with content, msg and type keys, parse content into the
 * requested class, then pass type and msg to HttpUiState.UiState. Parse failures are caught and
 * printed, leaving null or an empty map as the result.
 */
package com.weldanex.medicaldoctorapp.system.util;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurvey.Panel;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurveycss.QuestionCss;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class entityUtil {
	/**
	 * Calls each public method whose name starts with get, inherited ones included, and adds
	 * non-null results as strings; for example getConferenceId() returning 7 becomes key
	 * conferenceId with value "7". Returns null only if the class lookup fails.
	 */
	@SuppressLint("DefaultLocale")
	public static RequestParams getHttpClientRequestParams(PageOracle po) {

			try {
				RequestParams params = new RequestParams();
				Map<String, Object> map = new HashMap<String, Object>();
				Class<?> c = Class.forName(po.getClass().getName());
				Method[] m = c.getMethods();
				for (int i = 0; i < m.length; i++) {
					String method = m[i].getName();
					// getClass is skipped because it would otherwise add a class key holding the
					// class name.
					if (method.startsWith("get") && !method.equals("getClass")) {
						try {
							// A getter that needs arguments or throws is skipped silently, so one
							// bad getter doesn't abort the whole request.
							Object value = m[i].invoke(po);
							if (value != null) {
								String key = method.substring(3);
								key = key.substring(0, 1).toLowerCase()
										+ key.substring(1);
								params.put(key, value.toString());
								map.put(method, value);
							}
						} catch (Exception e) {
						}
					}
				}
				return params;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			return null;
		}
	/**
	 * Bad JSON throws before UiState, so the callback is skipped and null returned; missing
	 * content still runs the callback and returns null, and a missing type reads as 0.
	 */
	public static List<?> getHttpList(String json,Class<?> c,HttpUiState httpUiState){
		List<?> list = null;
		try {	
			String contentJson = JSON.parseObject(json).getString("content");
		    if(contentJson != null){
		    	 list =JSON.parseArray(contentJson, c);
		    }
			String msg = JSON.parseObject(json).getString("msg");
			int type = JSON.parseObject(json).getIntValue("type");
			httpUiState.UiState(type, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Appends parsed content to allList in place and returns that same list; allList must be
	 * non-null whenever content parses, or AddList throws outside the try.
	 */
	public static List getHttpAddList(String json,Class<?> c,HttpUiState httpUiState,List allList){
		List addList = null;
		try {	
			String contentJson = JSON.parseObject(json).getString("content");
		    if(contentJson != null){
		    	 addList =JSON.parseArray(contentJson, c);
		    }
			String msg = JSON.parseObject(json).getString("msg");
			int type = JSON.parseObject(json).getIntValue("type");
			httpUiState.UiState(type, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 return AddList(addList,allList);
	}
	public static List AddList(List addList,List allList){
		 if (addList != null) {
			 allList.addAll(addList);
		 }
		 return allList;
	}
	public static void getHttpResult(String json,HttpUiState httpUiState){
		try {		
			String msg = JSON.parseObject(json).getString("msg");
			int type = JSON.parseObject(json).getIntValue("type");
			httpUiState.UiState(type, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	public static Map getHttpResult(String json){
		Map map = new HashMap();
		try {		
			String msg = JSON.parseObject(json).getString("msg");
			map.put("type", JSON.parseObject(json).getIntValue("type"));
			map.put("msg",  msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * c must name a PageOracle subclass; otherwise the cast fails inside the try, UiState is
	 * skipped and null is returned.
	 */
	public static PageOracle getHttpClass(String json,Class<?> c,HttpUiState httpUiState){
		PageOracle po = null;
		try {			
			String contentJson = JSON.parseObject(json).getString("content");
			if(contentJson != null){
			po = (PageOracle) JSON.parseObject(contentJson, c);
			}
			String msg = JSON.parseObject(json).getString("msg");
			int type = JSON.parseObject(json).getIntValue("type");
			httpUiState.UiState(type, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return po;
	}
	public static  List<Panel> getPrescriptionSurvey(String json){
		List<Panel> list = null;
		try {
			list = JSON.parseArray(json, Panel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static  List<QuestionCss> getCssData(String json){
		List<QuestionCss> list = null;
		try {
			list = JSON.parseArray(json, QuestionCss.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}


	public static void main(String[] args) {
		
	}
}
