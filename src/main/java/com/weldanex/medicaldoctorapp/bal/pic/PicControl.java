/*
 * Lazily created singleton that holds the shared picture list. getPicList creates one PicHttp on
 * first use and delegates to it, and PicHttp's handler refills mPicDatas in place.
 */
package com.weldanex.medicaldoctorapp.bal.pic;

import com.weldanex.medicaldoctorapp.bal.pic.inface.PicInface;
import com.weldanex.medicaldoctorapp.dal.pic.PicData;

import java.util.ArrayList;
import java.util.List;

//*****检验列表
public class PicControl {
	

	public List<PicData> mPicDatas;  //此数据发生变化后，需要更新UI
    
	private PicHttp mPicHttp;
	private static PicControl mPicControl;  //单例模式，方便全局数据共享
	
	
	//单例模式需要此方法获取对象
	public static PicControl getPicControl(){
		if (mPicControl == null) {
			mPicControl = new PicControl();
			// init runs before the instance is returned, so mPicDatas is never null when PicHttp
			// clears it.
			mPicControl.init();
		}
		return mPicControl; 
	}
	
	
	public void init(){
		mPicDatas = new ArrayList<PicData>();
	}
	
	public void getPicList(String userId, PicInface inface) {
		if (mPicHttp == null)
			mPicHttp = new PicHttp();
		mPicHttp.httpGetPicData(userId,inface);
	}
	
}
