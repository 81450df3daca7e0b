/*
 * Names the app's SQLite database file and its table names, and creates the doctor profile,
 * glucose, blood pressure, lipid and collect tables when the database is first opened. CollectDao
 * and DoctorDao each build their own instance of this helper and refer to tables through these
 * constants.
 */
package com.weldanex.medicaldoctorapp.dal.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenhelper extends SQLiteOpenHelper {

	private static final String DBNAME = "com.weldanex.medicaldoctorapp.db";
	public static final String DoctorTable = "doctor_msg";// 医生资料表
	public static final String PatientTable = "doctor_msg";// 医生资料表
	public static final String PatientGlucoseTable = "patient_glucose";// 病患血糖资料表
	public static final String PatientPressure = "patient_pressure";// 病患血压资料表
	public static final String PatientFat = "patient_fat";// 病患血脂资料表
	public static final String Collect = "collect";// 收藏表
	public static final String DoctorServeTable = "doctor_serve";// 医生服务表
	
	/**
	 * Passed to SQLiteOpenHelper as the schema version; raising it makes the framework call
	 * onUpgrade, whose body is empty, so existing tables would stay as they are.
	 */
	static int VERSION = 0x01;
	public DbOpenhelper(Context context) {
		
		super(context, DBNAME, null, VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every statement uses CREATE TABLE IF NOT EXISTS, so running it against a database that
		// already holds the table does not fail; bracket-quoted names are accepted by SQLite.
		String sqlDoctorMsg = "CREATE TABLE IF NOT EXISTS["
				+ DoctorTable
				+ "]([id] integer PRIMARY KEY AUTOINCREMENT NOT NULL,"
				+ "[doctorid] varchar(50),"
				+ "[doctorname] varchar(50),"
				+ "[doctorhospital] varchar(50),"
				+ "[doctorsex] varchar(50),"
				+ "[doctorbirth] varchar(50),"
				+ "[doctormicroletter] varchar(50),"
				+ "[doctorqq] varchar(50),"
				+ "[doctorspecialplane] varchar(50),"
				+ "[doctorthesis] varchar(50),"
				+ "[doctordepartmentname] varchar(50),"
				+ "[doctordomain] varchar(50),"
				+ "[doctorcode] varchar(50),"
				+ "[doctoriscode] integer,"
				+ "[doctorlevelname] varchar(50),"
				+ "[doctordetails] varchar,"
				+ "[doctoriconimageurl] varchar,"
				+ "[doctorworkimageurl] varchar,"
				+ "[doctorexecuteimageurl] varchar,"
				+ "[doctorworkpermitimageurl] varchar,"
				+ "[doctortel] varchar,"
				+ "[doctoremail] varchar)";
		db.execSQL(sqlDoctorMsg);

		// The three measurement tables share _s_time, _state_id, _state_name, _state_save and
		// _uuid columns and differ only in their real-valued readings: one for glucose, high and
		// low for pressure, four for lipids.
		String sqlRecord_Glucose = "CREATE TABLE IF NOT EXISTS["
				+ DbOpenhelper.PatientGlucoseTable
				+ "]([_id] integer PRIMARY KEY AUTOINCREMENT NOT NULL,"
				+ "[_s_time] varchar(50)," + "[_state_id] integer,"
				+ "[_state_name] varchar(50)," + "[_value] real,"
				+ "[_state_save] integer," + "[_uuid] varchar(50))";
		db.execSQL(sqlRecord_Glucose);

		String sqlRecord_Pressure = "CREATE TABLE IF NOT EXISTS["
				+ DbOpenhelper.PatientPressure
				+ "]([_id] integer PRIMARY KEY AUTOINCREMENT NOT NULL,"
				+ "[_s_time] varchar(50)," + "[_state_id] integer,"
				+ "[_state_name] varchar(50)," + "[_value_hight] real,"
				+ "[_value_low] real," + "[_state_save] integer,"
				+ "[_uuid] varchar(50))";
		db.execSQL(sqlRecord_Pressure);

		String sqlRecord_Fat = "CREATE TABLE IF NOT EXISTS["
				+ DbOpenhelper.PatientFat
				+ "]([_id] integer PRIMARY KEY AUTOINCREMENT NOT NULL,"
				+ "[_s_time] varchar(50)," + "[_state_id] integer,"
				+ "[_state_name] varchar(50)," + "[_value_ganyou] real,"
				+ "[_value_danguchun] real,"
				+ "[_value_hight_danguchun] real,"
				+ "[_value_low_danguchun] real," + "[_state_save] integer,"
				+ "[_uuid] varchar(50))";
		db.execSQL(sqlRecord_Fat);

		// Each row pairs a collected item's id with a state; CollectDao looks rows up and deletes
		// them by _collectid.
		String sqlCollect = "CREATE TABLE IF NOT EXISTS["
				+ DbOpenhelper.Collect
				+ "]([_id] integer PRIMARY KEY AUTOINCREMENT NOT NULL,"
				+ "[_collectid] integer,"
				+ "[_state_id] integer)";
		System.out.println("-------------------///11");
		db.execSQL(sqlCollect);
		System.out.println("-------------------///22");

	}
	/**
	 * Empty, so a version change leaves the existing schema and data untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
