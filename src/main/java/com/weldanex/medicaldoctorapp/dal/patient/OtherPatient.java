/*
 * Patient summary with public fields, where only BMI goes through a setter.
 */
package com.weldanex.medicaldoctorapp.dal.patient;

import java.math.BigDecimal;

public class OtherPatient {


    public  String id;

    public  String PatientId;

    public double BMI;

    public String patientName;

    public String patientSex;

    /**年龄*/
    public String PatientAge;


    public void setBMI(double BMI) {
        // Rounds half-up to two places, so 22.857 becomes 22.86; NaN or infinite input makes the
        // BigDecimal constructor throw NumberFormatException.
        this.BMI = new BigDecimal(BMI).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();;
    }

}
