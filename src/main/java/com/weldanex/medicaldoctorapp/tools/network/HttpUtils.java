package com.weldanex.medicaldoctorapp.tools.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.entity.StringEntity;

/**
 * 
 * @類名： HttpUtils
 * @描述：http請求工具類
 */
public class HttpUtils {
	/**
	 * One shared client for the whole process, so the headers and timeout set on it apply to every
	 * request made through this class.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	static {
		// 10 * 1000 ms, that is 10 seconds.
		client.setTimeout(10 * 1000); // 设置链接超时

	}

	public static void post(String url, RequestParams params,
			JsonHttpResponseHandler responseHandler) {
		client.post(url, params, responseHandler);
	}

	public static void post(Context context, String url,
			StringEntity entity, JsonHttpResponseHandler responseHandler) {
		// The entity is sent as the body with content type application/json.
		client.post(context, url, entity, "application/json", responseHandler);
	}

	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler, String controlId) {
		// addHeader is applied to the shared client, so once it is set the header also goes out on
		// later requests that pass no controlId.
		if (null != controlId) {
			client.addHeader("X-Nailbook-Uid", controlId);
		}
		client.get(url, params, responseHandler);
	}
	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler, String controlId) {
		if (null != controlId) {
			client.addHeader("X-Nailbook-Uid", controlId);
		}
		client.post(url, params, responseHandler);
	}
}
