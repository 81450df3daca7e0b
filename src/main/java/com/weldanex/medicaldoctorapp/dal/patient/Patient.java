/*
 * Gathers what is shown for one patient: identity strings, a BMI string worked out from weight and
 * height, single lab values that start as the placeholder 无, a PatientQuestMsg, and lists of
 * medication, service, blood fat, blood pressure and blood glucose records. Fields are public and
 * also have accessors, so both routes read and change the same state, and some fields have no
 * accessors at all. The two time lookups pass patientId to the shared RelatinshipDataAll instance,
 * so patientId must be set before they are called.
 */
package com.weldanex.medicaldoctorapp.dal.patient;

import com.weldanex.medicaldoctorapp.dal.relationship.RelatinshipDataAll;

import java.text.DecimalFormat;
import java.util.List;

public class Patient {

	public Patient() {
		super();
	}

	/**BMI*/
	public String BMI;

	public String getBMI() {
		return BMI;
	}

	/**
	 * Height is divided by 100 before squaring, then weight is divided by that square. For
	 * example, weight 70 and height 175 give 1.75, then 3.0625, then 22.857..., which is stored as
	 * "22.86". A height of 0 divides by zero in float arithmetic, which yields Infinity or NaN
	 * instead of throwing, and that result is what gets formatted.
	 */
	public void setBMI(float weight,float Height) {
		// DecimalFormat uses the default locale's symbols, so the decimal separator may be a
		// comma; it rounds half-even, and the pattern always keeps two fractional digits.
		DecimalFormat df=new DecimalFormat("0.00");
		float heightM=Height/100;
		float heightSquared= (float)Math.pow(heightM,2);
		float bmi=weight/heightSquared;
		this.BMI=df.format(bmi);
	}


    /** 病人编号*/
    public String patientId;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /** 病人名字*/
    public String patientName;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /** 性别*/
    public String patientSex;

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    /** 年龄*/
    public String patientAge;

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    /**问卷基础网址*/
    public  String patientQuestbaseUrl ;

    /**疾病史*/
    public  String PatientRum;

    /**是否吸烟*/
    public  String PatientSmoke;

    /**是否饮酒；*/
    public  String PatientOhterOne;

    /**是否有其它疾病；*/
    public  String PatientOther;

    /**
     * Stays null until it is set; the setter stores the given object itself, so later changes to
     * that object show through this patient.
     */
    public PatientQuestMsg patientQuestMsg;

    public PatientQuestMsg getPatientQuestMsg() {
        return patientQuestMsg;
    }

    public void setPatientQuestMsg(PatientQuestMsg patientQuestMsg) {
        this.patientQuestMsg = patientQuestMsg;
    }

    /**早餐后2小时尿酸*/
    public String patientBreakfastBloodglucose ="无";

    /**  早餐后2小时尿酸*/
    public String getPatientBreakfastBloodglucose() {
        // Returns the placeholder 无 until a setter runs, because the field initializer applies it
        // at construction; passing null to the setter replaces it with null.
        return patientBreakfastBloodglucose;
    }

    /**  早餐后2小时尿酸*/
    public void setPatientBreakfastBloodglucose(String patientBreakfastBloodglucose) {
        this.patientBreakfastBloodglucose = patientBreakfastBloodglucose;
    }

    /**  空腹血尿酸*/
    public String patientFastingBloodglucose ="无";

    /**  空腹血尿酸*/
    public String getPatientFastingBloodglucose() {
        return patientFastingBloodglucose;
    }

    /**  空腹血尿酸*/
    public void setPatientFastingBloodglucose(String patientFastingBloodglucose) {
        this.patientFastingBloodglucose = patientFastingBloodglucose;
    }

    /**  收缩压*/
    public String patientStretchPressure ="无";

    /**  收缩压*/
    public String getPatientStretchPressure() {
        return patientStretchPressure;
    }

    /**  收缩压*/
    public void setPatientStretchPressure(String patientStretchPressure) {
        this.patientStretchPressure = patientStretchPressure;
    }

    /**  舒张压*/
    public String patientDiastolicPressure ="无";

    /**  舒张压*/
    public String getPatientDiastolicPressure() {
        return patientDiastolicPressure;
    }

    /**  舒张压*/
    public void setPatientDiastolicPressure(String patientDiastolicPressure) {
        this.patientDiastolicPressure = patientDiastolicPressure;
    }

    /**  甘油三脂*/
    public String patientGlycerineFat ="无";

    /**  甘油三脂*/
    public String getPatientGlycerineFat() {
        return patientGlycerineFat;
    }

    /**  甘油三脂*/
    public void setPatientGlycerineFat(String patientGlycerineFat) {
        this.patientGlycerineFat = patientGlycerineFat;
    }

    /**  低密度脂蛋白*/
    public String patientLDL ="无";

    /**  低密度脂蛋白*/
    public String getPatientLDL() {
        return patientLDL;
    }

    /**  低密度脂蛋白*/
    public void setPatientLDL(String patientLDL) {
        this.patientLDL = patientLDL;
    }

    /**  高密度脂蛋白*/
    public String patientHDL ="无";

    /**  高密度脂蛋白*/
    public String getPatientHDL() {
        return patientHDL;
    }

    /**  高密度脂蛋白*/
    public void setPatientHDL(String patientHDL) {
        this.patientHDL = patientHDL;
    }

    /**  胆固醇*/
    public String patientCholesterol ="无";

    /**  胆固醇*/
    public String getPatientCholesterol() {
        return patientCholesterol;
    }

    /**  胆固醇*/
    public void setPatientCholesterol(String patientCholesterol) {
        this.patientCholesterol = patientCholesterol;
    }

    /**  糖化血红蛋白*/
    public String patientGSP;

    /**  糖化血红蛋白*/
    public String getPatientGSP() {
        // Unlike the neighbouring lab fields, patientGSP has no initializer, so this returns null
        // rather than 无 until it is set.
        return patientGSP;
    }

    /**  糖化血红蛋白*/
    public void setPatientGSP(String patientGSP) {
        this.patientGSP = patientGSP;
    }

    /** 病人用药信息*/
    public List<PatientMedications> patientMedicationsList;

    public List<PatientMedications> getPatientMedicationsList() {
        // Returns the stored list itself, which is null until its setter runs; the other four
        // record lists below hold and return their lists the same way.
        return patientMedicationsList;
    }

    public void setPatientMedicationsList(List<PatientMedications> patientMedicationsList) {
        this.patientMedicationsList = patientMedicationsList;
    }

    /** 客服信息*/
    public List<PatientServe> patientServeList;

    public List<PatientServe> getPatientServeList() {
        return patientServeList;
    }

    public void setPatientServeList(List<PatientServe> patientServeList) {
        this.patientServeList = patientServeList;
    }

    /** 血脂信息*/
    public List<PatientBloodFat> patientBloodFatList;

    public List<PatientBloodFat> getPatientBloodFatList() {
        return patientBloodFatList;
    }

    public void setPatientBloodFatList(List<PatientBloodFat> patientBloodFatList) {
        this.patientBloodFatList = patientBloodFatList;
    }

    /** 血压信息*/
    public List<PatientBloodPressure> patientBloodPressuresList;

    public List<PatientBloodPressure> getPatientBloodPressuresList() {
        return patientBloodPressuresList;
    }

    public void setPatientBloodPressuresList(List<PatientBloodPressure> patientBloodPressuresList) {
        this.patientBloodPressuresList = patientBloodPressuresList;
    }

    /** 血糖信息*/
    public List<PatientBloodGlucose> patientBloodGlucosesList;

    public List<PatientBloodGlucose> getPatientBloodGlucosesList() {
        return patientBloodGlucosesList;
    }

    public void setPatientBloodGlucosesList(List<PatientBloodGlucose> patientBloodGlucosesList) {
        this.patientBloodGlucosesList = patientBloodGlucosesList;
    }

    /** 病人同意授权时间*/

    public String getApplyRelationshipFirstTime(String doctorId){
        // Looks the time up through the shared RelatinshipDataAll instance using this.patientId,
        // so a null patientId is passed straight through to that lookup.
        String Applytime= RelatinshipDataAll.getRelatinshipDataAll().getApplyRelationshipFirstTime(doctorId, this.patientId);
        // A missing time is turned into 无, so this method never returns null to its callers.
        if(Applytime==null){
            Applytime="无";
        }
        return Applytime;
    }
    /** 病人同意授权时间*/

    public String getApplyRelationSecondTime(String doctorId,String serviceId){
        // Same lookup as above, narrowed by serviceId, with the same 无 fallback when nothing is
        // found.
        String Applytime= RelatinshipDataAll.getRelatinshipDataAll().getApplyRelationshipSecondTime(doctorId, this.patientId,serviceId);
        if(Applytime==null){
            Applytime="无";
        }
        return Applytime;

    }

    public String auditcodetype;



}
