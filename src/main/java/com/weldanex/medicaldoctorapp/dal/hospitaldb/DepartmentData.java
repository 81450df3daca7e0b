/*
 * Pairs an eagerly created id-and-name record with a doctor-level list.
 */
package com.weldanex.medicaldoctorapp.dal.hospitaldb;

import java.util.List;

public class DepartmentData {
	public OriginalData_Doctor mOriginalData_Doctor =new OriginalData_Doctor();
	/**
	 * Null until a caller assigns a list.
	 */
	public List<DoctorLevel> doctorLevel;
}
