/*
 * Holds one patient answer record together with statistics computed over many such records, as
 * plain public fields with getters and setters for some of them. Survey answers, lab values and
 * doctor and user identifiers sit beside numeric statistic fields, many of whose names match
 * PalpationAnswerService methods, so one type carries both a stored row and computed figures.
 * PalpationCentre.setData reads this object to build its display view, taking hbalc from
 * againHbalc and parsing answerJson. The only logic is get(), which parses lastJson; every other
 * member stores or returns a field unchanged.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Fields are public, so code may write them directly or through the setters; both touch the same
 * storage and nothing checks the values.
 */
public class PalpationAnswer {
    /**
     * Boxed Integer, so it may be null; PalpationCentre.setData copies it into an int and would
     * throw on null.
     */
    public Integer firstVisit;//1显示是第一次，0显示再次就诊
    public String prescription;//建议方案开关：开或关
    /**
     * Only get() reads it here; PalpationCentre fills its own lastJson from answerJson, not from
     * this field.
     */
    public String lastJson;//建议方案开关打开时显示上组数据，上上组数据
    public String o2;
    public String o3;//建议方案开关关闭时显示问卷数据
    public String o4;//第三个建议方案
    public String o5;//第四个建议方案
    public String analysis;//推荐原因分析
    /**
     * Copied unchanged into PalpationCentre.age, which is also Integer, so null passes through.
     */
    public Integer age;
    public String ageAndBmi;//年龄维度
    public String reason;//原因
    public String presentHypoglycemicDrugs;
    public Integer presentHypoglycemicDrugsNum;
    public String lastHypoglycemicDrugs;
    public Integer lastHypoglycemicDrugsNum;
    //计数
    public Double synthesizeCount;//成份
    public Double medicineCount;
    public Double cardiovascularDiseaseCount;
    public Double changeDpp4ReasonCount;
    public Double medicineByNum;//每日服药次数

    public Double getCardiovascularDiseaseHbalcCount() {
        return cardiovascularDiseaseHbalcCount;
    }

    public void setCardiovascularDiseaseHbalcCount(Double cardiovascularDiseaseHbalcCount) {
        this.cardiovascularDiseaseHbalcCount = cardiovascularDiseaseHbalcCount;
    }

    public Double getCardiovascularDiseaseMedicineCount() {
        return cardiovascularDiseaseMedicineCount;
    }

    public void setCardiovascularDiseaseMedicineCount(Double cardiovascularDiseaseMedicineCount) {
        this.cardiovascularDiseaseMedicineCount = cardiovascularDiseaseMedicineCount;
    }

    /**
     * Declared after the accessors that use them; Java field scope covers the whole class, so the
     * order has no effect.
     */
    public Double cardiovascularDiseaseHbalcCount;
    public Double cardiovascularDiseaseMedicineCount;

    public Integer getHbalcAbove60() {
        return hbalcAbove60;
    }

    public void setHbalcAbove60(Integer hbalcAbove60) {
        this.hbalcAbove60 = hbalcAbove60;
    }

    public Double getHbalcAverageAbove60() {
        return hbalcAverageAbove60;
    }

    public void setHbalcAverageAbove60(Double hbalcAverageAbove60) {
        this.hbalcAverageAbove60 = hbalcAverageAbove60;
    }

    /**
     * An Integer, unlike the neighbouring Double statistics, so its setter takes whole numbers
     * only.
     */
    public Integer hbalcAbove60;
    public Double hbalcAverageAbove60;

    public Double getHypoglycemiaOftenByMedicineCount() {
        return hypoglycemiaOftenByMedicineCount;
    }

    public void setHypoglycemiaOftenByMedicineCount(Double hypoglycemiaOftenByMedicineCount) {
        this.hypoglycemiaOftenByMedicineCount = hypoglycemiaOftenByMedicineCount;
    }

    public Double getHypoglycemiaOftenByDoubleMedicineCount() {
        return hypoglycemiaOftenByDoubleMedicineCount;
    }

    public void setHypoglycemiaOftenByDoubleMedicineCount(Double hypoglycemiaOftenByDoubleMedicineCount) {
        this.hypoglycemiaOftenByDoubleMedicineCount = hypoglycemiaOftenByDoubleMedicineCount;
    }

    public Double hypoglycemiaOftenByMedicineCount;
    public Double hypoglycemiaOftenByDoubleMedicineCount;

    public Double getExchangedAvgHbalcForMedicineCount() {
        return exchangedAvgHbalcForMedicineCount;
    }

    public void setExchangedAvgHbalcForMedicineCount(Double exchangedAvgHbalcForMedicineCount) {
        this.exchangedAvgHbalcForMedicineCount = exchangedAvgHbalcForMedicineCount;
    }

    public Double getExchangedAvgHbalcForDoubleMedicineCount() {
        return exchangedAvgHbalcForDoubleMedicineCount;
    }

    public void setExchangedAvgHbalcForDoubleMedicineCount(Double exchangedAvgHbalcForDoubleMedicineCount) {
        this.exchangedAvgHbalcForDoubleMedicineCount = exchangedAvgHbalcForDoubleMedicineCount;
    }

    public Double exchangedAvgHbalcForMedicineCount;
    public Double exchangedAvgHbalcForDoubleMedicineCount;

    public Double getAddedAvgHbalcForMedicineCount() {
        return addedAvgHbalcForMedicineCount;
    }

    public void setAddedAvgHbalcForMedicineCount(Double addedAvgHbalcForMedicineCount) {
        this.addedAvgHbalcForMedicineCount = addedAvgHbalcForMedicineCount;
    }

    public Double addedAvgHbalcForMedicineCount;
    /**
     * Primitive doubles default to 0.0, so an unset reading cannot be told apart from a real zero,
     * unlike the boxed Double fields which start null.
     */
    public double bmi;
    public double ldl;
    public double triglyceride;
    public double hbalc;
    /**
     * PalpationCentre.setData shows this value as its hbalc, not the hbalc field above.
     */
    public double againHbalc;
    public double creatinine;
    public Integer waistline;//数据库实体
    /**
     * Stored as a code; PalpationCentre.setSex maps "0" to 女 and any other non-null value to 男.
     */
    public String sex;
    public String createTime;
    public String updataTime;
    public Double avgBmi;
    public Double avgHbalc;
    //以下是数据库实体
    public Integer questionId;
    public Integer doctorId;
    public String doctorName;
    public Integer isPass;//是否是有效数据
    public Integer type;//0.palpation,1.questionId,2.draft,3.text
    public Integer userId;
    public String userName;
    public String mobile;
    public String questionName;
    /**
     * PalpationCentre.setSmoke maps "0" to 否 and any other non-null value to 是.
     */
    public String smoke;//数据库实体
    public String ageAndHbAlc;
    public Integer ageAndHbAlcCount;
    public Integer ageAndBmiCount;
    public String ageRange;
    public Integer lowPressure;//低压
    public Integer highPressure;//高压
    public Integer urinaryProtein;
    public Integer hypoglycemiaOften;//hypoglycemic低血糖
    /**
     * Primitive int, so it reads 0 until set.
     */
    public int http_state;
    public String prescriptionFactor;
    public String medicine;//成分
    public String cardiovascularDisease;
    /**
     * PalpationCentre.setData parses it, reads 身高 and 体重 as integers and calls size() on the 本次药物
     * array, so that array must be present for that call.
     */
    public String answerJson;//本组的全部数据在这个json里面，分析时需要解析
    public Integer client_type;
    public Integer answerId;//1.palpation,2.survey,3.prescription
    public Integer integral;
    public Double getChangeDpp4ReasonCount() {
        return changeDpp4ReasonCount;
    }

    public void setChangeDpp4ReasonCount(Double changeDpp4ReasonCount) {
        this.changeDpp4ReasonCount = changeDpp4ReasonCount;
    }




    public Double getMedicineCount() {
        return medicineCount;
    }

    public void setMedicineCount(Double medicineCount) {
        this.medicineCount = medicineCount;
    }

    public Double getMedicineByNum() {
        return medicineByNum;
    }

    public void setMedicineByNum(Double medicineByNum) {
        this.medicineByNum = medicineByNum;
    }

    public Double getMedicineChangeDpp4Num() {
        return medicineChangeDpp4Num;
    }

    public void setMedicineChangeDpp4Num(Double medicineChangeDpp4Num) {
        this.medicineChangeDpp4Num = medicineChangeDpp4Num;
    }

    public Double medicineChangeDpp4Num;

    public Double getCardiovascularDiseaseCount() {
        return cardiovascularDiseaseCount;
    }

    public void setCardiovascularDiseaseCount(Double cardiovascularDiseaseCount) {
        this.cardiovascularDiseaseCount = cardiovascularDiseaseCount;
    }



    public Double getSynthesizeCount() {
        return synthesizeCount;
    }

    public void setSynthesizeCount(Double synthesizeCount) {
        this.synthesizeCount = synthesizeCount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    /**
     * Parses lastJson with fastjson on every call and returns the resulting JSONObject, which
     * implements Map; nothing is cached, so changes to lastJson show up on the next call and each
     * call pays the parse cost again.
     */
    public Map<String,Object> get(){
        return JSON.parseObject(lastJson);
    }


    public Double getAvgBmi() {
        return avgBmi;
    }

    public void setAvgBmi(Double avgBmi) {
        this.avgBmi = avgBmi;
    }

    public Double getAvgHbalc() {
        return avgHbalc;
    }

    public void setAvgHbalc(Double avgHbalc) {
        this.avgHbalc = avgHbalc;
    }




    public Integer getAgeAndBmiCount() {
        return ageAndBmiCount;
    }

    public void setAgeAndBmiCount(Integer ageAndBmiCount) {
        this.ageAndBmiCount = ageAndBmiCount;
    }


    public Integer getAgeAndHbAlcCount() {
        return ageAndHbAlcCount;
    }

    public void setAgeAndHbAlcCount(Integer ageAndHbAlcCount) {
        this.ageAndHbAlcCount = ageAndHbAlcCount;
    }

    public String getAgeAndBmi() {

        return ageAndBmi;
    }

    public void setAgeAndBmi(String ageAndBmi) {
        this.ageAndBmi = ageAndBmi;
    }

    public double getAgainHbalc() {
        return againHbalc;
    }

    public void setAgainHbalc(double againHbalc) {
        this.againHbalc = againHbalc;
    }

    public String getAgeAndHbAlc() {

        return ageAndHbAlc;
    }

    public void setAgeAndHbAlc(String ageAndHbAlc) {
        this.ageAndHbAlc = ageAndHbAlc;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

}
