/*
 * Uploads stored questionnaire records to a server, one HTTP form POST per record, when run on a
 * worker thread. For each record it sends the record's fields plus the logged-in doctor's id and
 * name, and reads the JSON reply. When the reply's "type" is "1", it updates that record in the
 * store with flag "1" and the current time. After the whole list is processed, the callback is
 * told once.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic.count;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.RecordStoreModel;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.UpdataInface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class StatisiticsHttp implements Runnable {
	private HttpClient httpClient;
	/**
	 * One request object is shared by every record, so the posts go out one after another in list
	 * order.
	 */
	private HttpPost httpget;
	private List<RecordStoreModel> list;
	private Context context;
	private UpdataInface updataInface;


	public StatisiticsHttp(HttpClient httpClient, HttpPost httpget,
						   List<RecordStoreModel> list, Context context,UpdataInface updataInface) {
		super();
		this.httpClient = httpClient;
		this.httpget = httpget;
		this.list = list;
		this.context = context;
		this.updataInface = updataInface;
	}


	@Override
	public void run() {
			// An empty list skips the loop, and the callback is still called.
			for (int i = 0; i <list.size(); i++) {

				System.out.println("---------------===lastjson=" + list.get(i).last_json);
				
				//创建一个存储对
				List<NameValuePair> formparams = new ArrayList<NameValuePair>();
				formparams.add(new BasicNameValuePair("palpationQuestionId",list.get(i).palpation_question_id));
				formparams.add(new BasicNameValuePair("palpationQuestionName",list.get(i).palpation_question_name));
				formparams.add(new BasicNameValuePair("mobile", list.get(i).mobile));
				// The doctor's id and name come from the application for each record; they are not
				// fields of the record.
				formparams.add(new BasicNameValuePair("doctorInfoId",MedicalDoctorApplication.getLoginUserId(context)));
				formparams.add(new BasicNameValuePair("doctorInfoName",MedicalDoctorApplication.getLoginUserName(context)));
				formparams.add(new BasicNameValuePair("answerJson",list.get(i).answer_json));
				formparams.add(new BasicNameValuePair("firstVisit", list.get(i).first_visit));
				formparams.add(new BasicNameValuePair("clientType", list.get(i).client_type));
				formparams.add(new BasicNameValuePair("createTime", list.get(i).create_time));
				formparams.add(new BasicNameValuePair("lastJson", list.get(i).last_json));
				
				
				try {
					// 将请求体放入该请求中
					UrlEncodedFormEntity uefEntity = new UrlEncodedFormEntity(
							formparams, "UTF-8");
					// Each pass replaces the previous record's body on the shared request before
					// it is executed.
					httpget.setEntity(uefEntity);
					
					HttpResponse httpResponse = httpClient.execute(httpget);

					// 如果服务器端回应请求
					HttpEntity entity = httpResponse.getEntity();
					if (entity != null) {
						//获取返回的数据
						String json = EntityUtils.toString(entity, "UTF-8");
						// Only a reply whose "type" is "1" changes the store; any other value
						// leaves the record as it was.
						if ("1".equals(JSON.parseObject(json).getString("type"))) {
							Logic.sharedManager().getStoreLogic().upData(list.get(i).answerQuestionnaireId,"1", MedicalDoctorApplication.getNewDate());
						}
						System.out.println("------------------000000=="+ json);
						System.out.println("---------更改数据库");
					}

				} catch (ParseException | IOException | JSONException e) {
					// A record that fails stays unsent for a later upload; the rest still go.
					e.printStackTrace();
				} 
				

			}
			
			// This runs once after the loop, whatever each post returned, so it signals that the
			// batch has ended, not that it succeeded.
			updataInface.State();
	}

}
