/*
 * Posts information requests through HttpUtils, using parameters built from a PageOracle, then
 * turns each JSON reply into entity objects and reports them to a UI callback. The detail request
 * stores the parsed message on the given control before delivering it. The collection request
 * forwards a type and message from the result map. The list request empties one shared column
 * list, chosen by columnType, when fetching the first page, and then fills it through AddList.
 * Failures report -1 with Constant.httpError: through UiState for detail and list requests, and
 * through collection for the toggle.
 */
package com.weldanex.medicaldoctorapp.bal.Information.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldanex.medicaldoctorapp.bal.Information.InformationControl;
import com.weldanex.medicaldoctorapp.bal.Information.inface.InformationDetailInface;
import com.weldanex.medicaldoctorapp.bal.Information.inface.InformationListInface;
import com.weldanex.medicaldoctorapp.entity.DataBankColumnAndRoot;
import com.weldanex.medicaldoctorapp.entity.DataBankMsg;
import com.weldanex.medicaldoctorapp.system.util.entityUtil;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.Map;

public class InformationHttp {
	/**
	 * 获取资讯详情信息
	 * @param pageOracle
	 * @param informationDetailInface
	 */
	public void getDataBankMsg(final PageOracle pageOracle,final InformationDetailInface informationDetailInface,final InformationControl informationControl){
		// Request parameters come only from pageOracle, converted by entityUtil; no other argument
		// is sent.
		HttpUtils.post(Constant.Url_InformationDetail_Code, entityUtil.getHttpClientRequestParams(pageOracle), new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				// The parsed message is cached on informationControl before it is delivered, so a
				// later reader of mDataBankMsg sees the same object the callback got.
				informationControl.mDataBankMsg = (DataBankMsg) entityUtil.getHttpClass(JsonData, DataBankMsg.class, informationDetailInface);
				informationDetailInface.getDataBankMsg(informationControl.mDataBankMsg);
				// In each override the superclass handler runs after the app callbacks.
				super.onSuccess(statusCode, JsonData);
			}
			
			@Override
			public void onFailure( Throwable error, String content) {
				// Any transport failure is reported as UI state -1 with the shared error text.
				informationDetailInface.UiState(-1,Constant.httpError);
				super.onFailure(error, content);
			}
		}, null);
	}
	/**
	 * 收藏或取消收藏
	 * @param pageOracle
	 * @param informationDetailInface
	 */
	public void collection(final PageOracle pageOracle,final InformationDetailInface informationDetailInface){
		HttpUtils.post(Constant.Url_InformationCollection_Code, entityUtil.getHttpClientRequestParams(pageOracle), new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				Map returnMap = entityUtil.getHttpResult(JsonData);
				// The "type" and "msg" entries are cast to Integer and String; a value of another
				// type there throws ClassCastException.
				informationDetailInface.collection((Integer) returnMap.get("type"), (String)returnMap.get("msg"));
				super.onSuccess(statusCode, JsonData);
			}
			
			@Override
			public void onFailure( Throwable error, String content) {
				// Failure goes through the same collection callback with type -1, so the UI
				// handles both outcomes in one method.
				informationDetailInface.collection(-1,Constant.httpError);
				super.onFailure(error, content);
			}
		}, null);
	}
	
	/**
	 * 获取资讯列表
	 * @param pageOracle
	 * @param informationListInface
	 */
	public void getDataBankColumnList(final String columnType,final PageOracle pageOracle,final InformationListInface informationListInface,final InformationControl informationControl){
		HttpUtils.post(Constant.Url_InformationList_Code, entityUtil.getHttpClientRequestParams(pageOracle), new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				// A begin of 0 marks the first page. The matching shared list is emptied before
				// parsing, so a refresh shows no old rows even when the reply carries no list.
				if (pageOracle.getBegin() == 0) {
					if ("4".equals(columnType)) {
						InformationControl.getInformationControl().mDataBankColumnListFour.clear();
					}else if ("5".equals(columnType)) {
						InformationControl.getInformationControl().mDataBankColumnListFive.clear();
					}else if ("6".equals(columnType)) {
						InformationControl.getInformationControl().mDataBankColumnListSix.clear();
					}
				}
				DataBankColumnAndRoot mBankColumnAndRoot = (DataBankColumnAndRoot) entityUtil.getHttpClass(JsonData, DataBankColumnAndRoot.class, informationListInface);
				// AddList receives the same begin offset that decided the clear above, so both
				// steps agree on replace versus append.
				AddList(columnType, pageOracle.getBegin(),mBankColumnAndRoot,informationListInface);
				super.onSuccess(statusCode, JsonData);
			}
			
			@Override
			public void onFailure( Throwable error, String content) {
				// A transport failure on the list request is reported as UI state -1 with the
				// shared error text.
				informationListInface.UiState(-1,Constant.httpError);
				super.onFailure(error, content);
			}
		}, null);
	}
	
	/**
	 * 判断并添加到资讯列表中
	 * @param columnType
	 * @param begin
	 * @param mBankColumnAndRoot
	 * @param informationListInface
	 */
	public void AddList(String columnType, int begin,DataBankColumnAndRoot mBankColumnAndRoot,InformationListInface informationListInface) {
		// For the first page the shared field is replaced by the parsed list object itself. Later
		// pages append to whatever list the field then holds.
		if (begin == 0) {
			if ("4".equals(columnType)) {
				if (mBankColumnAndRoot.getDataBankColumnlist() != null) {
					// Ten or more rows means another page may exist. For example, 10 rows calls
					// getMore(true), while 7 rows or a null list calls getMore(false). The same
					// test repeats in all six branches.
					if (mBankColumnAndRoot.getDataBankColumnlist().size() >= 10) {
						informationListInface.getMore(true);
					}else{
						informationListInface.getMore(false);
					}
					// After this assignment the field and the response entity share one list, so
					// later addAll calls extend that list.
					InformationControl.getInformationControl().mDataBankColumnListFour = mBankColumnAndRoot.getDataBankColumnlist();
				}else{
					// With no list in the reply, the field keeps the list already emptied in
					// onSuccess. That empty list is still delivered below.
					informationListInface.getMore(false);
				}
				// The callback receives the shared field, not the raw reply list.
				informationListInface.getDataBankColumnList(InformationControl.getInformationControl().mDataBankColumnListFour);
			}else if ("5".equals(columnType)) {
				if (mBankColumnAndRoot.getDataBankColumnlist() != null) {
					if (mBankColumnAndRoot.getDataBankColumnlist().size() >= 10) {
						informationListInface.getMore(true);
					}else{
						informationListInface.getMore(false);
					}
					InformationControl.getInformationControl().mDataBankColumnListFive = mBankColumnAndRoot.getDataBankColumnlist();
				}else{
					informationListInface.getMore(false);
				}
				informationListInface.getDataBankColumnList(InformationControl.getInformationControl().mDataBankColumnListFive);
			}else if ("6".equals(columnType)) {
				if (mBankColumnAndRoot.getDataBankColumnlist() != null) {
					if (mBankColumnAndRoot.getDataBankColumnlist().size() >= 10) {
						informationListInface.getMore(true);
					}else{
						informationListInface.getMore(false);
					}
					InformationControl.getInformationControl().mDataBankColumnListSix = mBankColumnAndRoot.getDataBankColumnlist();
				}else{
					informationListInface.getMore(false);
				}
				informationListInface.getDataBankColumnList(InformationControl.getInformationControl().mDataBankColumnListSix) ;
			}
		}else{
			// Pages after the first: begin is not 0, so rows are appended after those already
			// shown.
			if ("4".equals(columnType)) {
				if (mBankColumnAndRoot.getDataBankColumnlist() != null) {
					if (mBankColumnAndRoot.getDataBankColumnlist().size() >= 10) {
						informationListInface.getMore(true);
					}else{
						informationListInface.getMore(false);
					}
					// addAll appends rows in reply order and does not skip rows that are already
					// present, so fetching the same page twice adds it twice.
					InformationControl.getInformationControl().mDataBankColumnListFour.addAll(mBankColumnAndRoot.getDataBankColumnlist());
				}else{
					informationListInface.getMore(false);
				}
				informationListInface.getDataBankColumnList(InformationControl.getInformationControl().mDataBankColumnListFour);
			}else if ("5".equals(columnType)) {
				if (mBankColumnAndRoot.getDataBankColumnlist() != null) {
					if (mBankColumnAndRoot.getDataBankColumnlist().size() >= 10) {
						informationListInface.getMore(true);
					}else{
						informationListInface.getMore(false);
					}
					InformationControl.getInformationControl().mDataBankColumnListFive.addAll(mBankColumnAndRoot.getDataBankColumnlist());
				}else{
					informationListInface.getMore(false);
				}
				informationListInface.getDataBankColumnList(InformationControl.getInformationControl().mDataBankColumnListFive);
			}else if ("6".equals(columnType)) {
				if (mBankColumnAndRoot.getDataBankColumnlist() != null) {
					if (mBankColumnAndRoot.getDataBankColumnlist().size() >= 10) {
						informationListInface.getMore(true);
					}else{
						informationListInface.getMore(false);
					}
					InformationControl.getInformationControl().mDataBankColumnListSix.addAll(mBankColumnAndRoot.getDataBankColumnlist());
				}else{
					informationListInface.getMore(false);
				}
				informationListInface.getDataBankColumnList(InformationControl.getInformationControl().mDataBankColumnListSix);
			}
		}
		// getStop runs after every branch, including a columnType other than "4", "5" or "6",
		// where it is the only callback made.
		informationListInface.getStop();
	}
}
