/*
 * Carries questionnaire answers for one patient, which Patient holds through patientQuestMsg: a
 * type and a time string for each of three measurement groups, plus smoking, drinking and
 * disease-history strings. Every field is a public String that starts null, and the setters store
 * their argument as given without checks, so callers must handle null for any answer not filled
 * in.
 */
package com.weldanex.medicaldoctorapp.dal.patient;

public class PatientQuestMsg {
        /**血尿酸*/
        /** 血尿酸类型*/
        public String patientTypeBloodFat;
        /** 血尿酸类型*/
        public String getPatientTypeBloodFat() {
            // Each type value is paired with the time field that follows it; the class does not
            // require both to be set together, so one may be null while the other holds a value.
            return patientTypeBloodFat;
        }
        /** 血尿酸类型*/
        public void setPatientTypeBloodFat(String patientTypeBloodFat) {
            this.patientTypeBloodFat = patientTypeBloodFat;
        }
        /** 血尿酸时间*/
        public String patientTimeBloodFat;
        /** 血尿酸时间*/
        public String getPatientTimeBloodFat() {
            return patientTimeBloodFat;
        }
        /** 血尿酸时间*/
        public void setPatientTimeBloodFat(String patientTimeBloodFat) {
            this.patientTimeBloodFat = patientTimeBloodFat;
        }

        /**血糖*/
        /** 早餐后2小时尿酸类型*/
        public String patientTypeBloodglucose;
        /** 早餐后2小时尿酸类型*/
        public String getPatientTypeBloodglucose() {
            return patientTypeBloodglucose;
        }
        /** 早餐后2小时尿酸类型*/
        public void setPatientTypeBloodglucose(String patientTypeBloodglucose) {
            this.patientTypeBloodglucose = patientTypeBloodglucose;
        }

        /** 早餐后2小时尿酸时间*/
        public String patientTimeBloodglucose;
        /** 早餐后2小时尿酸时间*/
        public String getPatientTimeBloodglucose() {
            return patientTimeBloodglucose;
        }
        /** 早餐后2小时尿酸时间*/
        public void setPatientTimeBloodglucose(String patientTimeBloodglucose) {
            this.patientTimeBloodglucose = patientTimeBloodglucose;
        }


        /**血压*/
        /**血压类型*/
        public String patientTypeBloodPressure;
        /**血压类型*/
        public String getPatientTypeBloodPressure() {
            return patientTypeBloodPressure;
        }
        /**血压类型*/
        public void setPatientTypeBloodPressure(String patientTypeBloodPressure) {
            this.patientTypeBloodPressure = patientTypeBloodPressure;
        }
        /** 血压时间*/
        public String patientTimeBloodPressure;
        /** 血压时间*/
        public String getPatientTimeBloodPressure() {
            return patientTimeBloodPressure;
        }
        /** 血压时间*/
        public void setPatientTimeBloodPressure(String patientTimeBloodPressure) {
            this.patientTimeBloodPressure = patientTimeBloodPressure;
        }




        /**  是否吸烟*/
        public String isSmoke;
        /**  是否吸烟*/
        public String getIsSmoke() {
            // isSmoke and isDrink are Strings rather than booleans, so whatever text the caller
            // supplies is kept, and no particular values are recognised here.
            return isSmoke;
        }
        /**  是否吸烟*/
        public void setIsSmoke(String isSmoke) {
            this.isSmoke = isSmoke;
        }
        /**  是否喝酒*/
        public String isDrink;
        /**  是否喝酒*/
        public String getIsDrink() {
            return isDrink;
        }
        /**  是否喝酒*/
        public void setIsDrink(String isDrink) {
            this.isDrink = isDrink;
        }
        /**  疾病史*/
        public String Disease;
        /**  疾病史*/
        public String getDisease() {
            return Disease;
        }
        /**  疾病史*/
        public void setDisease(String disease) {
            // The parameter differs from the capitalised Disease field only by case, so this
            // assignment needs no this prefix.
            Disease = disease;
        }

}
