/*
 * Plain id and name pair, both strings and null until assigned.
 */
package com.weldanex.medicaldoctorapp.dal.hospitaldb;

/**
 * 医院--科室--医生表
 *
 */
public class OriginalData_Doctor {

	public String id;

	public String name;
  
}
