/*
 * Joins the first candidate word of each entry in a dictation result's ws array into one string.
 */
package com.weldanex.medicaldoctorapp.tools.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 语音听写结果解析
 */
public class JsonParser {

	/**
	 * 取出听写结果中的文字：依次拼接 ws 中每个词的第一个候选 cw[0].w
	 */
	public static String parseIatResult(String json) {
		StringBuffer ret = new StringBuffer();
		try {
			JSONObject joResult = new JSONObject(new JSONTokener(json));
			JSONArray words = joResult.getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				JSONObject obj = items.getJSONObject(0);
				ret.append(obj.getString("w"));
			}
		} catch (JSONException e) {
			// Text appended before a JSON failure is still returned, so input that cannot be
			// parsed at all gives an empty string.
			e.printStackTrace();
		}
		return ret.toString();
	}
}
