/*
 * Front for favorites requests: each method creates the CollectHttp on first use and forwards the
 * PageOracle and callback to it. List results are stored back on a CollectControl, which is passed
 * in explicitly.
 */
package com.weldanex.medicaldoctorapp.bal.personal.collect;

import com.weldanex.medicaldoctorapp.bal.personal.collect.http.CollectHttp;
import com.weldanex.medicaldoctorapp.bal.personal.collect.inface.AllCollectInface;
import com.weldanex.medicaldoctorapp.entity.DataBankFavorite;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.List;

public class CollectControl {
	public CollectHttp mCollectHttp;
	/**
	 * Written by CollectHttp when a list request succeeds, through the collectControl argument;
	 * null before that.
	 */
	public List<DataBankFavorite> mDataBankFavoriteList;
	
	/*
	 * 获取收藏列表 ---网络请求接口
	 */
	public void getDataBankFavoriteList(PageOracle pageOracle, final AllCollectInface allCollectInface, CollectControl collectControl){
		if(mCollectHttp==null)
			mCollectHttp = new CollectHttp();
		// collectControl is the object whose mDataBankFavoriteList receives the parsed result,
		// which need not be this instance.
		mCollectHttp.getHttpDataBankFavoriteList(pageOracle, allCollectInface,collectControl);
	}
	
	/*
	 * 删除收藏 ---网络请求接口
	 */
	public void getDeleteRusult(PageOracle pageOracle, final AllCollectInface allCollectInface){
		if(mCollectHttp==null)
			mCollectHttp = new CollectHttp();
		mCollectHttp.getDeleteRusult(pageOracle, allCollectInface);
	}
}
