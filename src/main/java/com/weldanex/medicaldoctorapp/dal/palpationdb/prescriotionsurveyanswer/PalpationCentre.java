/*
 * Builds a display view of one PalpationAnswer: setData copies identifiers, age and waistline,
 * turns the sex and smoke codes into Chinese labels, and parses answerJson for height, weight and
 * the current drug array. Its hbalc comes from againHbalc and its lastJson from answerJson.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;

public class PalpationCentre {
    public int firstVisit;//1显示是第一次，0显示再次就诊
    public String lastJson;//建议方案开关打开时显示上组数据，上上组数据
    public double bmi;
    public double hbalc;
    public String sex;//男or女
    public Integer questionId;
    public Integer age;
    public String questionName;
    public String mobile;
    public String smoke;//数据库实体
    public Integer waistline;//数据库实体
    public Integer height;
    public Integer weight;
    public String lastHypoglycemicDrugs;
    public Integer lastHypoglycemicDrugsNum;
    public String cardiovascularDisease;
    /**
     * Needs non-null firstVisit, sex, smoke and answerJson, and an array under 本次药物, since each is
     * used without a check.
     */
    public void setData(PalpationAnswer palpationAnswer) {
        firstVisit = palpationAnswer.firstVisit;
        questionId = palpationAnswer.questionId;
        questionName = palpationAnswer.questionName;
        mobile = palpationAnswer.mobile;
        lastJson = palpationAnswer.answerJson;
        sex = setSex(palpationAnswer.sex);
        age = palpationAnswer.age;
        smoke = setSmoke(palpationAnswer.smoke);
        waistline = palpationAnswer.waistline;
        JSONObject jsonObject = JSON.parseObject(palpationAnswer.answerJson);
        height=jsonObject.getInteger("身高");
        weight=jsonObject.getInteger("体重");
        bmi = palpationAnswer.bmi;
        hbalc = palpationAnswer.againHbalc;
        JSONArray JsonArray = jsonObject.getJSONArray("本次药物");
        // Example: an array of two drugs gives lastHypoglycemicDrugsNum 2.
        lastHypoglycemicDrugsNum=JsonArray.size();
       lastHypoglycemicDrugs= MedicalDoctorApplication.getText(JsonArray.toJSONString());
        cardiovascularDisease = palpationAnswer.cardiovascularDisease;
    }

    /**
     * Writes the field and returns it, so setData assigns the same value twice; "0" gives 女, any
     * other value such as "1" or "" gives 男.
     */
    public String setSex(String sex) {
        if (sex.equals("0")) {
            this.sex = "女";
        } else {
            this.sex = "男";
        }
        return this.sex;
    }

    public String setSmoke(String smoke) {
        if (smoke.equals("0")) {
            this.smoke = "否";
        } else {
            this.smoke = "是";
        }
        return this.smoke;
    }


}
