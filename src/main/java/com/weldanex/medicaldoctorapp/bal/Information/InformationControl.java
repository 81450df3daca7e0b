/*
 * Holds one shared instance that keeps the information lists for column types "4", "5" and "6"
 * plus the last fetched detail message, and hands each request to a lazily created
 * InformationHttp. Callers go through getInformationControl, which runs init so the three lists
 * exist before any response arrives. The detail request passes an InformationControl along, and
 * the HTTP layer writes the parsed message back onto it. List results are written onto the shared
 * instance rather than the one passed in. In both cases the callback is called afterwards.
 */
package com.weldanex.medicaldoctorapp.bal.Information;

import com.weldanex.medicaldoctorapp.bal.Information.http.InformationHttp;
import com.weldanex.medicaldoctorapp.bal.Information.inface.InformationDetailInface;
import com.weldanex.medicaldoctorapp.bal.Information.inface.InformationListInface;
import com.weldanex.medicaldoctorapp.entity.DataBankColumn;
import com.weldanex.medicaldoctorapp.entity.DataBankMsg;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.ArrayList;
import java.util.List;

public class InformationControl {
	public InformationHttp mInformationHttp;
	
	/**
	 * Per-column result lists that the HTTP layer clears, replaces or extends as pages arrive.
	 * List callbacks receive whichever list object a field holds at that moment.
	 */
	public List<DataBankColumn> mDataBankColumnListFour;
	public List<DataBankColumn> mDataBankColumnListFive;
	public List<DataBankColumn> mDataBankColumnListSix;
	
	/**
	 * Set by the detail response handler on whichever InformationControl was passed to
	 * getDataBankMsg.
	 */
	public DataBankMsg mDataBankMsg;
	
	private static InformationControl mInformationControl;
	/**
	 * Creates the instance and runs init on the first call, so the list fields are non-null from
	 * then on.
	 */
	public static InformationControl  getInformationControl(){
		if (mInformationControl == null) {
			mInformationControl = new InformationControl();
			mInformationControl.init();
		}
		return mInformationControl;
	}
	public void init(){
		mDataBankColumnListFour = new ArrayList<DataBankColumn>();
		mDataBankColumnListFive = new ArrayList<DataBankColumn>();
		mDataBankColumnListSix = new ArrayList<DataBankColumn>();
	}
	/**
	 * 获取资讯详情信息
	 * @param pageOracle
	 * @param informationDetailInface
	 */
	public void getDataBankMsg(PageOracle pageOracle,InformationDetailInface informationDetailInface,InformationControl informationControl){
		// The HTTP helper is built on first use and then reused by all three request methods.
		if (mInformationHttp == null) {
			mInformationHttp = new InformationHttp();
		}
		mInformationHttp.getDataBankMsg(pageOracle, informationDetailInface,informationControl);
	}
	/**
	 * 收藏或取消收藏
	 * @param pageOracle
	 * @param informationDetailInface
	 */
	public void setCollection(PageOracle pageOracle,InformationDetailInface informationDetailInface){
		if (mInformationHttp == null) {
			mInformationHttp = new InformationHttp();
		}
		mInformationHttp.collection(pageOracle, informationDetailInface);
	}
	/**
	 * 得到资讯列表
	 * @param pageOracle
	 * @param informationListInface
	 */
	public void getDataBankColumn(String columnType,PageOracle pageOracle,InformationListInface informationListInface,InformationControl informationControl){
		if (mInformationHttp == null) {
			mInformationHttp = new InformationHttp();
		}
		mInformationHttp.getDataBankColumnList(columnType, pageOracle, informationListInface,informationControl);
	}
	
	
}
