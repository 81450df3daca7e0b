/*
 * Wraps one id-and-name record, created eagerly so it starts non-null.
 */
package com.weldanex.medicaldoctorapp.dal.hospitaldb;

public class DoctorLevel {
	public OriginalData_Doctor mOriginalData_Doctor =new OriginalData_Doctor();
}
