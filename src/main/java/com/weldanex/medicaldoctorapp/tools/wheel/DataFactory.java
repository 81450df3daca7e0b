/*
 * Builds lists of strings for wheel pickers from questionnaire beans and fixed option sets, all
 * through one lazily created shared DataFactory. There are three kinds of builder. Name lists keep
 * only beans whose isView is 1 and cut names longer than ten characters. Option lists parse the
 * date or price JSON text of the last bean in a list and sort the values as strings. Fixed lists
 * return hard-coded labels. Every builder makes a new list on each call and the class keeps no
 * state besides its instance, so calls can come in any order.
 */
package com.weldanex.medicaldoctorapp.tools.wheel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;
import com.weldanex.medicaldoctorapp.ui.service.adapter.CreatServiceQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelOneBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelOneQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelThreeBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelThreeQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelTwoBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelTwoQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelOneBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelOneQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelThreeBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelThreeQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelTwoBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelTwoQuesBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataFactory {

	/**
	 * Shared instance: null until the first call to instance(), and every later call returns this
	 * same object.
	 */
	private static DataFactory instance = null;

	// 获取实例方法
	public static DataFactory instance() {

		// This unlocked check skips synchronization once the instance exists, so only the earliest
		// calls pay for the lock.
		if (instance == null) {
			synchronized (DataFactory.class) {
				// Checked again under the lock because a thread that waited for the lock may find
				// that another thread has already built the instance; without this check a second
				// instance could be created.
				if (instance == null) {
					instance = new DataFactory();
				}
			}
		}
		return instance;
	}

	/**
	 * Private, so the class can be reached only through instance().
	 */
	private DataFactory() {

	}

	/**
	 * 随访问卷
	 * @param data
	 * @return
	 */
	public List<String> initWheelRecordStateForQuestionnaire(List<CreatServiceQuesBean> data){
		// Keeps only beans whose isView is 1, in input order. A name over ten characters becomes
		// its first ten characters plus "...", so a 12-character name shows as 13 characters,
		// while a name of exactly ten is kept whole.
		List<String> mData = new ArrayList<String>(data.size());
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsView() == 1) {
				if (data.get(i).getName().length() > 10) {
					String str = data.get(i).getName().substring(0, 10);
					mData.add(str + "...");
				} else {
					mData.add(data.get(i).getName());
				}
			}
		}
		return mData;
	}
	
	/**
	 * 健康档案(问卷种类)
	 */
	public List<String> initWheelQuestionnaire(List<ServeQusetionnaire> data) {
		// Copies every questionnaire name in input order with no filtering or cutting, so the
		// result has exactly one entry per input bean.
		List<String> mData = new ArrayList<String>(data.size());
		for (int i = 0; i < data.size(); i++) {
			mData.add(data.get(i).getQusetionnaireName());
		}
		return mData;
	}

	/**
	 * 问卷时间
	 */
	public List<String> initWheelRecordStateForTime() {
		// Seven fixed options stored as text in ascending numeric order, so a wheel shows them
		// exactly as written.
		List<String> data = new ArrayList<String>(7);
		data.add("30");
		data.add("45");
		data.add("60");
		data.add("90");
		data.add("120");
		data.add("180");
		data.add("360");
		return data;
	}

	/**
	 * 问卷价钱
	 */
	public List<String> initWheelRecordStateForPrice() {
		// Ten fixed price options as text in ascending order; the list grows past its starting
		// capacity of seven as items are added.
		List<String> data = new ArrayList<String>(7);
		data.add("150");
		data.add("190");
		data.add("210");
		data.add("230");
		data.add("280");
		data.add("330");
		data.add("390");
		data.add("440");
		data.add("500");
		data.add("800");
		return data;
	}

	/**
	 * 医生科室
	 */
	public List<String> initWheelRecordStateForDoctorRoom() {
		// Nine fixed department labels; the general "other" entry comes after the specific
		// departments.
		List<String> data = new ArrayList<String>(7);
		data.add("内分泌科");
		data.add("神经内科");
		data.add("肾内科");
		data.add("心内科");
		data.add("呼吸内科");
		data.add("消化内科");
		data.add("血液内科");
		data.add("肿瘤内科");
		data.add("其他科室");
		return data;
	}

	/**
	 * 医生职称
	 */
	public List<String> initWheelRecordStateForDoctorJobTtile() {
		// Five fixed title labels; a wheel position chosen from this list maps back to the label
		// at that index.
		List<String> data = new ArrayList<String>(5);
		data.add("主任医师");
		data.add("副主任医师");
		data.add("主治医师");
		data.add("住院医师");
		data.add("助理医师");
		return data;
	}

	/**
	 * 医生职务
	 */
	public List<String> initWheelRecordStateForDoctorDuty() {
		// Five fixed duty labels, returned in the order they are added.
		List<String> data = new ArrayList<String>(5);
		data.add("院长");
		data.add("副院长");
		data.add("科主任");
		data.add("副主任");
		data.add("医生");
		return data;
	}

	/**
	 * 血糖主页问卷
	 */
	public List<String> initTrace() {
		// Seven fixed blood-glucose time-point labels, running from fasting through to bedtime.
		List<String> data = new ArrayList<String>(7);
		data.add("空腹血糖");
		data.add("早餐后两小时血糖");
		data.add("午餐前血糖");
		data.add("午餐后两小时血糖");
		data.add("晚餐前血糖");
		data.add("晚餐后两小时血糖");
		data.add("睡前血糖");
		return data;
	}
	
	/**
	 * 血压
	 */
	public List<String> initPress() {
		// Three fixed times of day for blood pressure: morning, noon and evening.
		List<String> data = new ArrayList<String>(3);
		data.add("早晨");
		data.add("中午");
		data.add("晚上");
		return data;
	}

	/**
	 * 医生问卷列表的日期
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForModelDate(List<ModelOneBean> data) {
		List<String> mData = new ArrayList<String>(data.size());
		String JsonData = null;
		// Each pass overwrites JsonData, so only the date text of the last bean is read, and an
		// empty list leaves it null.
		for (int i = 0; i < data.size(); i++) {
			JsonData = data.get(i).getDate();
		}
		// The text is read as a JSON object whose values become the options; its keys are dropped.
		JSONObject jsonObject = JSON.parseObject(JsonData);
		// When parsing gives no object, the empty list is returned as it is.
		if (jsonObject == null) return mData;
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			// toString turns any value type into text, so a number 30 becomes "30".
			String value = entry.getValue().toString();
			mData.add(value);
		}
		// 对列表进行排序
		Collections.sort(mData);
		// Sorting compares strings character by character, so the values "90", "120" and "30" come
		// back as "120", "30", "90".
		return mData;
	}

	/**
	 * 同上
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForModelPrice(List<ModelOneBean> data) {
		// Same steps as initWheelForModelDate but reads the price JSON of the last bean. Values
		// sort as strings, so "1000" comes before "500".
		List<String> mData = new ArrayList<String>(data.size());
		String JsonData = null;
		for (int i = 0; i < data.size(); i++) {
			JsonData = data.get(i).getPrice();
		}
		JSONObject jsonObject = JSON.parseObject(JsonData);
		if (jsonObject == null) return mData;
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			String value = entry.getValue().toString();
			mData.add(value);
		}
		// 对列表进行排序
		Collections.sort(mData);
		return mData;
	}

	/**
	 * 同上
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForModelQues(List<ModelOneQuesBean> data) {
		// Same isView filter and ten-character cut as initWheelRecordStateForQuestionnaire,
		// applied to ModelOneQuesBean items.
		List<String> mData = new ArrayList<String>(data.size());
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsView() == 1) {
				if (data.get(i).getName().length() > 10) {
					String str = data.get(i).getName().substring(0, 10);
					mData.add(str + "...");
				} else {
					mData.add(data.get(i).getName());
				}
			}
		}
		return mData;
	}

	/**
	 * 医生问卷列表的日期二
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForModelTwoDate(List<ModelTwoBean> data) {
		// Same steps as initWheelForModelDate for ModelTwoBean: only the last bean's date JSON is
		// parsed, and its values are sorted as strings.
		List<String> mData = new ArrayList<String>(data.size());
		String JsonData = null;
		for (int i = 0; i < data.size(); i++) {
			JsonData = data.get(i).getDate();
		}
		JSONObject jsonObject = JSON.parseObject(JsonData);
		if (jsonObject == null) return mData;
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			String value = entry.getValue().toString();
			mData.add(value);
		}
		// 对列表进行排序
		Collections.sort(mData);
		return mData;
	}
	/**
	 * 同上
	 * @param data
	 * @return
	 */
	public List<String> initWheelForModelTwoPrice(List<ModelTwoBean> data) {
		// Same steps as initWheelForModelPrice for ModelTwoBean: only the last bean's price JSON
		// is used, and an unparsable or absent object gives an empty list.
		List<String> mData = new ArrayList<String>(data.size());
		String JsonData = null;
		for (int i = 0; i < data.size(); i++) {
			JsonData = data.get(i).getPrice();
		}
		JSONObject jsonObject = JSON.parseObject(JsonData);
		if (jsonObject == null) return mData;
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			String value = entry.getValue().toString();
			mData.add(value);
		}
		// 对列表进行排序
		Collections.sort(mData);
		return mData;
	}

	/**
	 * 同上
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForModelTwoQues(List<ModelTwoQuesBean> data) {
		// Same isView filter and ten-character cut as the other name lists, applied to
		// ModelTwoQuesBean items.
		List<String> mData = new ArrayList<String>(data.size());
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsView() == 1) {
				if (data.get(i).getName().length() > 10) {
					String str = data.get(i).getName().substring(0, 10);
					mData.add(str + "...");
				} else {
					mData.add(data.get(i).getName());
				}
			}
		}
		return mData;
	}
	
	/**
	 * 医生问卷列表的日期三
	 * @param data
	 * @return
	 */
	public List<String> initWheelForModelThreeDate(List<ModelThreeBean> data) {
		// Same steps as initWheelForModelDate for ModelThreeBean, reading the date text of the
		// last bean only.
		List<String> mData = new ArrayList<String>(data.size());
		String JsonData = null;
		for (int i = 0; i < data.size(); i++) {
			JsonData = data.get(i).getDate();
		}
		JSONObject jsonObject = JSON.parseObject(JsonData);
		if (jsonObject == null) return mData;
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			String value = entry.getValue().toString();
			mData.add(value);
		}
		// 对列表进行排序
		Collections.sort(mData);
		return mData;
	}

	/**
	 * 同上
	 * @param data
	 * @return
	 */
	public List<String> initWheelForModelThreePrice(List<ModelThreeBean> data) {
		// Same steps as initWheelForModelPrice for ModelThreeBean; the sorted output holds one
		// string per value in the parsed object.
		List<String> mData = new ArrayList<String>(data.size());
		String JsonData = null;
		for (int i = 0; i < data.size(); i++) {
			JsonData = data.get(i).getPrice();
		}
		JSONObject jsonObject = JSON.parseObject(JsonData);
		if (jsonObject == null) return mData;
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			String value = entry.getValue().toString();
			mData.add(value);
		}
		// 对列表进行排序
		Collections.sort(mData);
		return mData;
	}

	/**
	 * 同上
	 * @param data
	 * @return
	 */
	
	public List<String> initWheelForModelThreeQues(List<ModelThreeQuesBean> data) {
		// Same isView filter and ten-character cut as the other name lists, for
		// ModelThreeQuesBean; beans with any other isView value are skipped.
		List<String> mData = new ArrayList<String>(data.size());
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsView() == 1) {
				if (data.get(i).getName().length() > 10) {
					String str = data.get(i).getName().substring(0, 10);
					mData.add(str + "...");
				} else {
					mData.add(data.get(i).getName());
				}
			}
		}
		return mData;
	}
	
	/**
	 * 允许创建问卷 一
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForPublicModelDate(List<PublicModelOneBean> data) {
		// Same steps as initWheelForModelDate for PublicModelOneBean: the date JSON of the last
		// bean is parsed, and its values are returned sorted as strings.
		List<String> mData = new ArrayList<String>(data.size());
		String JsonData = null;
		for (int i = 0; i < data.size(); i++) {
			JsonData = data.get(i).getDate();
		}
		JSONObject jsonObject = JSON.parseObject(JsonData);
		if (jsonObject == null) return mData;
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			String value = entry.getValue().toString();
			mData.add(value);
		}
		// 对列表进行排序
		Collections.sort(mData);
		return mData;
	}

	/**
	 * 同上
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForPublicModelQues(List<PublicModelOneQuesBean> data) {
		// Same isView filter and ten-character cut as the other name lists, for
		// PublicModelOneQuesBean items.
		List<String> mData = new ArrayList<String>(data.size());
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsView() == 1) {
				if (data.get(i).getName().length() > 10) {
					String str = data.get(i).getName().substring(0, 10);
					mData.add(str + "...");
				} else {
					mData.add(data.get(i).getName());
				}
			}
		}
		return mData;
	}
	/**
	 * 允许创建问卷 三
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForPublicModelThreeDate(List<PublicModelThreeBean> data) {
		// Same steps as initWheelForModelDate for PublicModelThreeBean; an empty input list or a
		// missing object yields an empty result.
		List<String> mData = new ArrayList<String>(data.size());
		String JsonData = null;
		for (int i = 0; i < data.size(); i++) {
			JsonData = data.get(i).getDate();
		}
		JSONObject jsonObject = JSON.parseObject(JsonData);
		if (jsonObject == null) return mData;
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			String value = entry.getValue().toString();
			mData.add(value);
		}
		// 对列表进行排序
		Collections.sort(mData);
		return mData;
	}
	
	/**
	 * 同上
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForPublicModelThreeQues(List<PublicModelThreeQuesBean> data) {
		// Same isView filter and ten-character cut as the other name lists, for
		// PublicModelThreeQuesBean items.
		List<String> mData = new ArrayList<String>(data.size());
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsView() == 1) {
				if (data.get(i).getName().length() > 10) {
					String str = data.get(i).getName().substring(0, 10);
					mData.add(str + "...");
				} else {
					mData.add(data.get(i).getName());
				}
			}
		}
		return mData;
	}
	
	/**
	 * 允许创建问卷 二
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForPublicModelTwoDate(List<PublicModelTwoBean> data) {
		// Same steps as initWheelForModelDate for PublicModelTwoBean, reading the date text of the
		// last bean only.
		List<String> mData = new ArrayList<String>(data.size());
		String JsonData = null;
		for (int i = 0; i < data.size(); i++) {
			JsonData = data.get(i).getDate();
		}
		JSONObject jsonObject = JSON.parseObject(JsonData);
		if (jsonObject == null) return mData;
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			String value = entry.getValue().toString();
			mData.add(value);
		}
		// 对列表进行排序
		Collections.sort(mData);
		return mData;
	}
	
	/**
	 * 同上
	 * 
	 * @param data
	 * @return
	 */
	public List<String> initWheelForPublicModelTwoQues(List<PublicModelTwoQuesBean> data) {
		// Same isView filter and ten-character cut as the other name lists, for
		// PublicModelTwoQuesBean items; an 11-character name becomes its first ten characters plus
		// "...".
		List<String> mData = new ArrayList<String>(data.size());
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsView() == 1) {
				if (data.get(i).getName().length() > 10) {
					String str = data.get(i).getName().substring(0, 10);
					mData.add(str + "...");
				} else {
					mData.add(data.get(i).getName());
				}
			}
		}
		return mData;
	}
}
