/*
 * Uploads a list of stored palpation records to a server, one form POST per record, and is meant
 * to be run as a Runnable. The constructor opens the palpation SQLite database through the
 * PalpationDao singleton. run then builds URL-encoded form fields from each RecordStoreModel plus
 * the logged-in doctor's id and name, and prints each response body.
 */
package com.weldanex.medicaldoctorapp.bal.palpation.http;

import android.content.Context;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.dal.palpationdb.PalpationDao;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.RecordStoreModel;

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

public class PalpationHttp implements Runnable {

	private HttpClient httpClient;
	private List<RecordStoreModel> list;
	private HttpPost httpget;
	private Context context;

	public PalpationHttp(HttpClient httpClient, HttpPost httpget, List<RecordStoreModel> list, Context context) {
		this.httpClient = httpClient;
		this.httpget = httpget;
		this.list = list;
		this.context = context;
		// The database is opened at construction, so this happens on the constructing thread
		// before run starts.
		PalpationDao.getPalpationDao().openSQLite(context);
	}

	@Override
	public void run() {
		// An IOException from any record ends the whole loop, so later records are not sent, while
		// a ParseException only moves on to the next record.
		try {
			for (int i = 0; i < list.size(); i++) {
				List<NameValuePair> formparams = new ArrayList<NameValuePair>();
				formparams.add(new BasicNameValuePair("palpationQuestionId", list.get(i).palpation_question_id));
				formparams.add(new BasicNameValuePair("palpationQuestionName", list.get(i).palpation_question_name));
				formparams.add(new BasicNameValuePair("mobile", list.get(i).mobile));
				// Doctor id and name are read from the application for every record, not taken
				// from the record itself.
				formparams.add(new BasicNameValuePair("doctorInfoId", MedicalDoctorApplication.getLoginUserId(context)));
				formparams.add(new BasicNameValuePair("doctorInfoName", MedicalDoctorApplication.getLoginUserName(context)));
				formparams.add(new BasicNameValuePair("answerJson", list.get(i).answer_json));
				formparams.add(new BasicNameValuePair("firstVisit", list.get(i).first_visit));
				formparams.add(new BasicNameValuePair("clientType", list.get(i).client_type));
				formparams.add(new BasicNameValuePair("createTime", list.get(i).create_time));
				try {
					UrlEncodedFormEntity uefEntity;
					uefEntity = new UrlEncodedFormEntity(formparams, "UTF-8");
					// The one HttpPost is reused for every record, and setting the entity replaces
					// the previous record's form body.
					httpget.setEntity(uefEntity);
					HttpResponse response = httpClient.execute(httpget);
					HttpEntity entity = response.getEntity();
					// A response with no entity is skipped silently, and a body that does arrive
					// is only logged.
					if (entity != null) {
						String jsonStr = EntityUtils.toString(entity, "UTF-8");
						System.out.println("------------------000000==" + jsonStr);
						System.out.println("---------更改数据库");
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
