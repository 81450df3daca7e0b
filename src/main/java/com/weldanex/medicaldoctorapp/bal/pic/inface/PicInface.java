/*
 * Callback that receives the shared picture list and whether the request succeeded.
 */
package com.weldanex.medicaldoctorapp.bal.pic.inface;

import com.weldanex.medicaldoctorapp.dal.pic.PicData;

import java.util.List;

//业务接口列表
//方便通过接口回调形式进行Http访问、刷新UI等界面的操作
public interface PicInface {

	
	public void getListPic(List<PicData> mPicDatas,boolean state);
	
}
