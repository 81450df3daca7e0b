/*
 * Sends favorites list and favorite-delete requests, building parameters from a PageOracle through
 * entityUtil and reporting through AllCollectInface. The list handler stores the parsed result on
 * the CollectControl passed in before handing it to the callback. Both failure paths report
 * through getDeleteResult with -1 and Constant.httpError.
 */
package com.weldanex.medicaldoctorapp.bal.personal.collect.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldanex.medicaldoctorapp.bal.personal.collect.CollectControl;
import com.weldanex.medicaldoctorapp.bal.personal.collect.inface.AllCollectInface;
import com.weldanex.medicaldoctorapp.entity.DataBankFavorite;
import com.weldanex.medicaldoctorapp.system.util.entityUtil;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.List;
import java.util.Map;

public class CollectHttp {

	/*
	 * 获取收藏列表接口 ---网络请求接口
	 */
	public void getHttpDataBankFavoriteList(PageOracle pageOracle, final AllCollectInface allCollectInface, final CollectControl collectControl) {
		HttpUtils.post(Constant.Url_CollectList_Code, entityUtil.getHttpClientRequestParams(pageOracle),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode,
							String jsonData) {
						// entityUtil.getHttpList also receives the callback; each success replaces
						// the stored list rather than appending to it.
						collectControl.mDataBankFavoriteList = (List<DataBankFavorite>) entityUtil.getHttpList(jsonData,  DataBankFavorite.class, allCollectInface);
						allCollectInface.getDataBankFavoriteList(collectControl.mDataBankFavoriteList);
					}

					@Override
					public void onFailure(Throwable throwable,
							String content) {
						// List failures go through getDeleteResult with -1 and the generic error
						// text, as the list callback takes only a list.
						allCollectInface.getDeleteResult(-1, Constant.httpError);
						super.onFailure(throwable, content);
					}
				}, null);
	}
	
	/*
	 * 删除收藏 ---网络请求接口
	 */
	public void getDeleteRusult(PageOracle pageOracle, final AllCollectInface allCollectInface) {
		HttpUtils.post(Constant.Url_CollectDelete_Code, entityUtil.getHttpClientRequestParams(pageOracle),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode,
							String jsonData) {
						Map map = entityUtil.getHttpResult(jsonData);
						// The result map's type and msg are cast directly to Integer and String
						// and passed on unchanged.
						allCollectInface.getDeleteResult((Integer) map.get("type"),(String) map.get("msg"));

						super.onSuccess(statusCode, jsonData);
					}

					@Override
					public void onFailure(Throwable throwable,
							String content) {
						allCollectInface.getDeleteResult(-1, Constant.httpError);
						super.onFailure(throwable, content);
					}
				}, null);
	}

}
