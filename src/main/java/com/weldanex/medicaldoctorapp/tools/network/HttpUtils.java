package com.weldanex.medicaldoctorapp.tools.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

/**
 * 
 * @類名： HttpUtils
 * @描述：http請求工具類
 */
public class HttpUtils {
	/**
	 * One shared client for the whole process, so the timeout set on it applies to every request
	 * made through this class.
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
		// The header is attached to this request only, so later requests that pass no controlId
		// do not carry it.
		Header[] headers = null;
		if (null != controlId) {
			headers = new Header[] { new BasicHeader("X-Nailbook-Uid", controlId) };
		}
		client.get(null, url, headers, params, responseHandler);
	}
	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler, String controlId) {
		Header[] headers = null;
		if (null != controlId) {
			headers = new Header[] { new BasicHeader("X-Nailbook-Uid", controlId) };
		}
		client.post(null, url, headers, params, null, responseHandler);
	}
}
