/*
 * Drives a patient questionnaire through one shared instance: it looks up a patient's latest saved
 * answer by mobile number, loads either the first-visit survey (1) or the follow-up survey (2)
 * from the local database, and passes it to PalpationUtil to be shown through the callback. Later,
 * insert turns the form's answer map into a PalpationAnswer row and stores it in SQLite. Calls
 * share state through public fields: getIsPalpationState sets mMobile and mPalpationAnswer,
 * getPalpationSurvey sets or clears mPalpationCentre, and insert chooses its branch from
 * mPalpationCentre, so a survey must be loaded before insert runs. Each database query is wrapped
 * in its own open and close of the DAO.
 */
package com.weldanex.medicaldoctorapp.bal.palpation;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.bal.palpation.infaceui.PalpationStyleInface;
import com.weldanex.medicaldoctorapp.bal.palpation.palpationutil.PalpationUtil;
import com.weldanex.medicaldoctorapp.dal.palpationdb.PalpationDao;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer.PalpationAnswer;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer.PalpationCentre;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurvey.Panel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class PalpationControl {

  /**
   * Single shared instance; it is created on the first call to getPalpationControl and reused
   * after that.
   */
  private static PalpationControl mPalpationControl;
  public PalpationCentre mPalpationCentre; // 描述问卷患者首页数据
  public List<Panel> mPanelList; // 描述问卷数据
  public PalpationAnswer mPalpationAnswer; // 问卷答案
  private PalpationUtil mPalpationUtil; // 问卷方法
  public String mMobile; // 病人的手机号
  public List<PalpationAnswer> mList; // 问卷答案实体集合
  /**
   * Copied from the previous record only when a follow-up survey is loaded.
   */
  public int firstVisit; //复诊或者初诊状态记录
  public String time; 
  /**
   * Reassigned only on the follow-up branch of getPalpationSurvey, where it holds the parsed
   * lastJson of the previous visit; a first-visit load leaves it as it was.
   */
  public Map<String, Object> mLastMap = new HashMap<String, Object>();

  private static HttpClient httpClient = null;

  /**
   * Builds one DefaultHttpClient with default parameters on the first call; the method is
   * synchronized, so concurrent callers receive the same client.
   */
  private static synchronized HttpClient getHttpOneClient() {
    if (httpClient == null) {
      HttpParams params = new BasicHttpParams();
      httpClient = new DefaultHttpClient(params);
    }
    return httpClient;
  }

  /**
   * Also calls init on the new instance, so mPanelList is non-null for every caller.
   */
  public static PalpationControl getPalpationControl() {
    if (mPalpationControl == null) {
      mPalpationControl = new PalpationControl();
      mPalpationControl.init();
    }
    return mPalpationControl;
  }

  public void init() {
    mPanelList = new ArrayList<Panel>();
  }

  /**
   * A null pA means the patient has no earlier record, so survey 1 is loaded and mPalpationCentre
   * is cleared; otherwise survey 2 is loaded and the previous visit's data is kept in
   * mPalpationCentre for insert to copy.
   */
  public void getPalpationSurvey(PalpationAnswer pA, Context context, PalpationStyleInface palpationStyleInface) {
    List<String> dataList = new ArrayList<String>();
    PalpationDao.getPalpationDao().openDatabase(context);
    if (pA == null) {
      System.out.println("--------------------wweewer="+pA);
      dataList = PalpationDao.getPalpationDao().getPalpationSurvey(1);
      mPalpationCentre = null;
    } else {
      dataList = PalpationDao.getPalpationDao().getPalpationSurvey(2);
      mPalpationCentre = new PalpationCentre();
      mPalpationCentre.setData(pA);
      // fastjson returns a JSONObject, which implements Map<String, Object>, so it can be assigned
      // directly.
      mLastMap = JSON.parseObject(mPalpationCentre.lastJson);
      firstVisit = pA.firstVisit;
      time = pA.createTime;
    }
    PalpationDao.getPalpationDao().closeSQLite();
    PalpationUitl(mPalpationCentre, dataList, palpationStyleInface);
  }

  /**
   * Stores the mobile number for later use by insert on a first visit and by getData, then loads
   * the matching survey from the lookup result.
   */
  public void getIsPalpationState(Context context, String mobile, PalpationStyleInface palpationStyleInface) {
    mMobile = mobile;
    System.out.println("------------11111====="+mobile);
    PalpationDao.getPalpationDao().openDatabase(context);
    mPalpationAnswer = PalpationDao.getPalpationDao().getPalpationState(mobile);
    System.out.println("------------11111====="+mPalpationAnswer);
    PalpationDao.getPalpationDao().closeSQLite();
    getPalpationSurvey(mPalpationAnswer, context, palpationStyleInface);
  }


  /**
   * Creates the PalpationUtil once and reuses it on later calls.
   */
  public void PalpationUitl(PalpationCentre mPalpationCentre, List<String> list, PalpationStyleInface palpationStyleInface) {
    if (mPalpationUtil == null) {
      mPalpationUtil = new PalpationUtil();
    }
    mPalpationUtil.getPalpation(mPalpationCentre, list, palpationStyleInface);
  }

  // 将登录用户id转为整数,无法解析时返回null
  private static Integer parseUserId(String userId) {
    // Integer.valueOf throws NumberFormatException for null as well as for non-numeric text, so
    // "12" gives 12 while "abc" or null gives null.
    try {
      return Integer.valueOf(userId);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  // 添加问卷,然后存数据库
  public boolean insert(Context context, Map<String, Object> map) {
    mPalpationAnswer = new PalpationAnswer();
    if (mPalpationCentre != null) { // 复诊
      mPalpationAnswer.questionId = 2;
      mPalpationAnswer.http_state = 0;
      mPalpationAnswer.questionName = "medlink就诊记录";
      mPalpationAnswer.createTime = MedicalDoctorApplication
          .getNewDate();
      mPalpationAnswer.mobile = mPalpationCentre.mobile;
      mPalpationAnswer.doctorId = parseUserId(MedicalDoctorApplication
              .getLoginUserId(context));
      mPalpationAnswer.doctorName = MedicalDoctorApplication
          .getLoginUserName(context);

      // The previous visit's baseline values are written into the caller's map, so the stored
      // answerJson contains them; this also changes the map the caller passed in.
      mPalpationAnswer.lastJson = mPalpationCentre.lastJson;
      Map<String, Object> lastmap = JSON.parseObject(mPalpationAnswer.lastJson);
      map.put("性别", lastmap.get("性别"));
      map.put("年龄", lastmap.get("年龄"));
      map.put("吸烟", lastmap.get("吸烟"));
      map.put("腰围", lastmap.get("腰围"));
      map.put("身高", lastmap.get("身高"));
      map.put("体重", lastmap.get("体重"));
      map.put("病史", lastmap.get("病史"));
      // Last visit's current drugs become this visit's prior drugs.
      map.put("既往药物", lastmap.get("本次药物"));
      mPalpationAnswer.answerJson = JSON.toJSONString(map);

      mPalpationAnswer.firstVisit = 0;
      mPalpationAnswer.client_type = 1;
      // "男" is stored as "1"; any other value, including female, is stored as "0".
      if (mPalpationCentre.sex.equals("男")) {
        mPalpationAnswer.sex = "1";
      } else {
        mPalpationAnswer.sex = "0";
      }

      mPalpationAnswer.age = mPalpationCentre.age;
      // Here the test is for "否", so "否" becomes "0" and any other answer becomes "1".
      if (mPalpationCentre.smoke.equals("否")) {
        mPalpationAnswer.smoke = "0";
      } else {
        mPalpationAnswer.smoke = "1";
      }
      mPalpationAnswer.waistline = mPalpationCentre.waistline;
      mPalpationAnswer.bmi = mPalpationCentre.bmi;

      // hbalc keeps the earlier reading, while againHbalc takes the value entered now.
      mPalpationAnswer.hbalc = mPalpationCentre.hbalc;
      mPalpationAnswer.againHbalc = Double.parseDouble((String) map
          .get("HbA1c"));

      // The blood-pressure list holds systolic then diastolic, for example ["130","85"] gives 130
      // and 85. A list with fewer than two entries throws.
      List<String> hypertension = (List<String>) map.get("血压");
      mPalpationAnswer.highPressure = Integer.parseInt(hypertension.get(0));
      mPalpationAnswer.lowPressure = Integer.parseInt(hypertension.get(1));

      mPalpationAnswer.triglyceride = Double.parseDouble((String) map
          .get("甘油三酯"));
      mPalpationAnswer.ldl = Double.parseDouble((String) map.get("低密度脂蛋白"));
      mPalpationAnswer.creatinine = Double.parseDouble((String) map.get("肌酐"));

      mPalpationAnswer.lastHypoglycemicDrugs = mPalpationCentre.lastHypoglycemicDrugs;
      mPalpationAnswer.lastHypoglycemicDrugsNum = mPalpationCentre.lastHypoglycemicDrugsNum;
      List<String> thisMedicine = (List<String>) map.get("本次药物");
      mPalpationAnswer.presentHypoglycemicDrugs = MedicalDoctorApplication
          .getText(JSON.toJSONString(map.get("本次药物")));
      // The count is the number of list entries, not the number of items in the joined text.
      mPalpationAnswer.presentHypoglycemicDrugsNum = thisMedicine.size();

      mPalpationAnswer.prescriptionFactor = MedicalDoctorApplication
          .getText(JSON.toJSONString(map.get("考虑因素")));
      mPalpationAnswer.cardiovascularDisease = mPalpationCentre.cardiovascularDisease;

      // "-" through "+++" map to codes 1 to 5; any other string leaves the field at the value
      // PalpationAnswer gives it.
      String urinaryProtein = (String) map.get("尿蛋白");
      if (urinaryProtein.equals("-")) {
        mPalpationAnswer.urinaryProtein = 1;
      } else if (urinaryProtein.equals("+-")) {
        mPalpationAnswer.urinaryProtein = 2;
      } else if (urinaryProtein.equals("+")) {
        mPalpationAnswer.urinaryProtein = 3;
      } else if (urinaryProtein.equals("++")) {
        mPalpationAnswer.urinaryProtein = 4;
      } else if (urinaryProtein.equals("+++")) {
        mPalpationAnswer.urinaryProtein = 5;
      }

      // Only follow-up records set hypoglycemiaOften; "是" gives 1 and anything else gives 0.
      if (((String) map.get("是否频繁")).equals("是")) {
        mPalpationAnswer.hypoglycemiaOften = 1;
      } else {
        mPalpationAnswer.hypoglycemiaOften = 0;
      }
    } else { // 初诊
      mPalpationAnswer.questionId = 1;
      mPalpationAnswer.http_state = 0;
      mPalpationAnswer.questionName = "medLink初诊记录";
      mPalpationAnswer.createTime = MedicalDoctorApplication
          .getNewDate();
      // The number saved by getIsPalpationState, since a first-visit patient has no earlier record
      // to copy it from.
      mPalpationAnswer.mobile = mMobile;
      mPalpationAnswer.doctorId = parseUserId(MedicalDoctorApplication
              .getLoginUserId(context));
      mPalpationAnswer.doctorName = MedicalDoctorApplication
          .getLoginUserName(context);

      // Serialized before any parsing, so answerJson keeps the raw form strings.
      mPalpationAnswer.answerJson = JSON.toJSONString(map);

      mPalpationAnswer.firstVisit = 1;
      mPalpationAnswer.client_type = 1;
      if (((String) map.get("性别")).equals("男")) {
        mPalpationAnswer.sex = "1";
      } else {
        mPalpationAnswer.sex = "0";
      }
      // Must be an integer string; "45" works, while "45.5" throws.
      mPalpationAnswer.age = Integer.parseInt((String) map.get("年龄"));
      if (((String) map.get("吸烟")).equals("否")) {
        mPalpationAnswer.smoke = "0";
      } else {
        mPalpationAnswer.smoke = "1";
      }
      mPalpationAnswer.waistline = Integer.parseInt((String) map.get("腰围"));
      float weight = Float.parseFloat((String) map.get("体重"));
      float stature = Float.parseFloat((String) map.get("身高"));
      // Example: weight 70 and height 175 give 70 / 1.75² = 70 / 3.0625 ≈ 22.86.
      mPalpationAnswer.bmi = setBMI(weight, stature);

      mPalpationAnswer.againHbalc = Double.parseDouble((String) map
          .get("HbA1c"));

      List<String> hypertension = (List<String>) map.get("血压");
      mPalpationAnswer.highPressure = Integer.parseInt(hypertension.get(0));
      mPalpationAnswer.lowPressure = Integer.parseInt(hypertension.get(1));
      System.out.println("------------------低=="+hypertension.get(1));
      System.out.println("------------------高=="+hypertension.get(0));

      mPalpationAnswer.triglyceride = Double.parseDouble((String) map
          .get("甘油三酯"));
      mPalpationAnswer.ldl = Double.parseDouble((String) map.get("低密度脂蛋白"));
      mPalpationAnswer.creatinine = Double.parseDouble((String) map.get("肌酐"));

      List<String> lastMedicine = (List<String>) map.get("既往药物");

      // Several entries store the joined text and the list size. A single "无" entry stores a count
      // of 0, and any other single entry stores a count of 1. An empty list throws at get(0).
      if (lastMedicine.size() > 1) {
        mPalpationAnswer.lastHypoglycemicDrugs = MedicalDoctorApplication
            .getText(JSON.toJSONString(map.get("既往药物")));
        mPalpationAnswer.lastHypoglycemicDrugsNum = lastMedicine.size();

      } else {
        if (lastMedicine.get(0).equals("无")) {
          mPalpationAnswer.lastHypoglycemicDrugs = lastMedicine.get(0);
          mPalpationAnswer.lastHypoglycemicDrugsNum = 0;
        } else {
          mPalpationAnswer.lastHypoglycemicDrugs = lastMedicine.get(0);
          mPalpationAnswer.lastHypoglycemicDrugsNum = 1;
        }
      }

      List<String> thisMedicine = (List<String>) map.get("本次药物");
      mPalpationAnswer.presentHypoglycemicDrugs = MedicalDoctorApplication
          .getText(JSON.toJSONString(map.get("本次药物")));
      mPalpationAnswer.presentHypoglycemicDrugsNum = thisMedicine.size();

      mPalpationAnswer.prescriptionFactor = MedicalDoctorApplication
          .getText(JSON.toJSONString(map.get("考虑因素")));
      // On a first visit the disease history comes from the form; follow-ups copy it from the
      // previous record instead.
      mPalpationAnswer.cardiovascularDisease = MedicalDoctorApplication
          .getText(JSON.toJSONString(map.get("病史")));

      String urinaryProtein = (String) map.get("尿蛋白");
      if (urinaryProtein.equals("-")) {
        mPalpationAnswer.urinaryProtein = 1;
      } else if (urinaryProtein.equals("+-")) {
        mPalpationAnswer.urinaryProtein = 2;
      } else if (urinaryProtein.equals("+")) {
        mPalpationAnswer.urinaryProtein = 3;
      } else if (urinaryProtein.equals("++")) {
        mPalpationAnswer.urinaryProtein = 4;
      } else if (urinaryProtein.equals("+++")) {
        mPalpationAnswer.urinaryProtein = 5;
      }

    }

    // The database stays open only for this one insert.
    PalpationDao.getPalpationDao().openDatabase(context);
    boolean isYes = PalpationDao.getPalpationDao().insertData(mPalpationAnswer);
    PalpationDao.getPalpationDao().closeSQLite();
    return isYes;

  }

  
  /**
   * Weight is in kilograms and height in centimetres, which are converted to metres. The
   * arithmetic is done in float, and the result is widened to double without rounding.
   */
  public double setBMI(float weight,float stature){
    DecimalFormat    df   = new DecimalFormat("0.00");  
    float statureM = stature/100.0f;
     float statureSquared = (float)Math.pow(statureM,2);
     float bmi = weight/statureSquared;
    return bmi;
  }
  
  // 获得所有数据数据
  public List<PalpationAnswer> getData(Context context) {
    PalpationDao.getPalpationDao().openDatabase(context);
    mList = PalpationDao.getPalpationDao().getList(mMobile);
    PalpationDao.getPalpationDao().closeSQLite();
    return mList;
  }

  // 读取http列表数据
  public void getHttpData(Context context) {
    PalpationDao.getPalpationDao().openDatabase(context);
    List<PalpationAnswer> list = PalpationDao.getPalpationDao().getHttpList();
    PalpationDao.getPalpationDao().closeSQLite();
    int size = list.size();
  }
}
