/*
 * Gets its counts, pending-record list and patient count from StoreLogic through the Logic
 * singleton. setHttp posts a list of records on a new thread, and every call shares one lazily
 * created HttpClient. getLongTime reports whether the stored update time is more than seven whole
 * days before the application's current date.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic.count;

import android.content.Context;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.RecordStoreModel;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.UpdataInface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class CountLogic {
   /**
    * Created once inside the synchronized getHttpOneClient and reused by every later setHttp call.
    */
   private static HttpClient httpClient = null;
   public long start() {
	   
	   return Logic.sharedManager().getStoreLogic().getCount();
   }
 //获取还没上传成功的 记录 RecordStoreModel 集合
   public List<RecordStoreModel> getHttpList() {
	   
	   return Logic.sharedManager().getStoreLogic().getHttpList();		
	   }
   public int getPatintNum(String doctorid) {
	   
	   return Logic.sharedManager().getStoreLogic().getPatientNum(doctorid);
   }
   public void setHttp(List<RecordStoreModel> list,Context context ,UpdataInface updataInface) {
		HttpPost httppost = new HttpPost(
				System.getProperty("doctorport.url", "http://upload.example/") + "22601.action");
		StatisiticsHttp palpationHttp = new StatisiticsHttp(
				getHttpOneClient(), httppost, list,context,updataInface);
		// StatisiticsHttp runs as a Runnable on its own thread, so setHttp returns without
		// waiting.
		new Thread(palpationHttp, "线程1").start();
	}
		private static synchronized org.apache.http.client.HttpClient getHttpOneClient() {
			if (httpClient == null) {
			HttpParams httpParameters = new BasicHttpParams();
			httpClient = new DefaultHttpClient(httpParameters);
		}
			return httpClient;
	}
		//是否大于7天没上传
		public boolean getLongTime(){
			boolean is;
			String updatatime = Logic.sharedManager().getStoreLogic().getUpdataTime();
			System.out.println("-----------updatatime=" + updatatime);
			long time = getTDOA(updatatime);
			System.out.println("---------===time=" +time);

			// Strictly greater: exactly 7 days gives false and 8 days gives true.
			if(time>7){
				is=true;
			}else {
				is =false;
			}
			return is;
		};

	public long getTDOA(String updateTime) {
		long days=0;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d1 = df.parse(MedicalDoctorApplication.getNewDate());
			Date d2 = df.parse(updateTime);
			long diff = d1.getTime() - d2.getTime();
			// Integer division drops partial days, so 7 days 23 hours counts as 7. A parse
			// failure, including a null updateTime, is swallowed and leaves 0. A future update
			// time gives a negative count.
			days = diff / (1000 * 60 * 60 * 24);
		} catch (Exception e) {
		}
		return days;
	}

}
