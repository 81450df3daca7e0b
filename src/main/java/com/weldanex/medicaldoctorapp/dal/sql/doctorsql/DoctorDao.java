/*
 * Saves a doctor's profile to the local doctor table and reads it back by doctor id, each call
 * opening its own database from a private DbOpenhelper. inertforupdata queries for the id first
 * and then either inserts a new row or updates the existing one with the same columns, acting as
 * an upsert; getDoctorData maps the first matching row into a fresh DoctorData. Both methods catch
 * any Exception, print its stack trace and return false or null instead of throwing.
 */
package com.weldanex.medicaldoctorapp.dal.sql.doctorsql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldanex.medicaldoctorapp.dal.doctor.DoctorData;
import com.weldanex.medicaldoctorapp.dal.sql.DbOpenhelper;

public class DoctorDao {
	
	/**
	 * Holds the result of the latest lookup; a lookup that finds no row returns null.
	 */
	private DoctorData mDoctorData;
	/**
	 * Created once per DoctorDao in the constructor; each method asks it for a database and closes
	 * that database before returning on the normal path.
	 */
	DbOpenhelper mOpenHelper;
	public DoctorDao(Context context) {
		mOpenHelper = new DbOpenhelper(context);
	}
	/**
	 * Returns true when no exception occurred; the id lookup, not a constraint, is what keeps one
	 * row per doctor, since the doctorid column has no uniqueness rule.
	 */
	public boolean inertforupdata(DoctorData doctorData) {
		boolean isstate = false;
		try {
			String tb = DbOpenhelper.DoctorTable;
			SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			String sql = "select * from " + tb + " where doctorid=? ";
			// Binding the id as a selection argument keeps any characters in it from altering the
			// SQL text.
			Cursor cursor = db.rawQuery(sql, new  String[]{doctorData.getDoctorId()});
			int t = cursor.getCount();
			// A count of zero takes the insert path; a count of one or more takes the update path,
			// which rewrites every row carrying that id.
			if (t == 0) {
				ContentValues values = new ContentValues();
		        values.put("doctorid", doctorData.getDoctorId());
		        values.put("doctorsex", doctorData.getDoctorSex());
		        values.put("doctorbirth", doctorData.getDoctorBirth());
		        values.put("doctorname", doctorData.getDoctorName());
		        values.put("doctormicroletter",
		                doctorData.getDoctorMicroLetter());
		        values.put("doctorqq", doctorData.getDoctorQQ());
		        values.put("doctorspecialplane",
		                doctorData.getDoctorSpecialPlane());
		        values.put("doctordepartmentname",
		                doctorData.getDoctorDepartmentName());
		        values.put("doctordomain", doctorData.getDoctorDomain());
		        values.put("doctorcode", doctorData.getDoctorCode());

		        values.put("doctoriscode", doctorData.getDoctorIsCode());
		        values.put("doctorlevelname",
		                doctorData.getDoctorLevelName());
		        values.put("doctordetails", doctorData.getDoctorDetails());
		        values.put("doctoriconimageurl",
		                doctorData.getDoctorIconImageUrl());
		        values.put("doctorworkimageurl",
		                doctorData.getDoctorWorkImageUrl());
		        values.put("doctorexecuteimageurl",
		                doctorData.getDoctorExecuteImageUrl());
		        values.put("doctorworkpermitimageurl",
		                doctorData.getDoctorWorkPermitImageUrl());
		        values.put("doctorhospital", doctorData.getDoctorHospital());
		        values.put("doctorthesis", doctorData.getDoctorThesis());
		        values.put("doctortel", doctorData.getDoctorTel());
		        values.put("doctoremail", doctorData.getDoctorEmail());
				// doctorid is written from the same getter used in the lookup, so a later call
				// with the same id finds this row and updates it instead.
				db.insert(tb, "", values);
				if (db != null) {
					db.close();
				}
			} else {
				// The update writes the same columns as the insert, doctorid included, so a field
				// that is null in doctorData is stored as null rather than keeping its old value.
				ContentValues values = new ContentValues();
		        values.put("doctorid", doctorData.getDoctorId());
		        values.put("doctorsex", doctorData.getDoctorSex());
		        values.put("doctorbirth", doctorData.getDoctorBirth());
		        values.put("doctorname", doctorData.getDoctorName());
		        values.put("doctormicroletter",
		                doctorData.getDoctorMicroLetter());
		        values.put("doctorqq", doctorData.getDoctorQQ());
		        values.put("doctorspecialplane",
		                doctorData.getDoctorSpecialPlane());
		        values.put("doctordepartmentname",
		                doctorData.getDoctorDepartmentName());
		        values.put("doctordomain", doctorData.getDoctorDomain());
		        values.put("doctorcode", doctorData.getDoctorCode());

		        values.put("doctoriscode", doctorData.getDoctorIsCode());
		        values.put("doctorlevelname",
		                doctorData.getDoctorLevelName());
		        values.put("doctordetails", doctorData.getDoctorDetails());
		        values.put("doctoriconimageurl",
		                doctorData.getDoctorIconImageUrl());
		        values.put("doctorworkimageurl",
		                doctorData.getDoctorWorkImageUrl());
		        values.put("doctorexecuteimageurl",
		                doctorData.getDoctorExecuteImageUrl());
		        values.put("doctorworkpermitimageurl",
		                doctorData.getDoctorWorkPermitImageUrl());
		        values.put("doctorhospital", doctorData.getDoctorHospital());
		        values.put("doctorthesis", doctorData.getDoctorThesis());
		        values.put("doctortel", doctorData.getDoctorTel());
		        values.put("doctoremail", doctorData.getDoctorEmail());
				String Object[] = {doctorData.getDoctorId() };
				db.update(tb, values, "doctorid=?", Object);
				if (db != null) {
					db.close();
				}

			}
			// Reached only when neither path threw; it is set whether or not the insert or update
			// changed a row, since their return values are ignored.
			isstate = true;
		} catch (Exception e) {
			e.printStackTrace();
			isstate = false;
		}

		return isstate;
	}
	//医生获取本地资料
	public DoctorData getDoctorData(String doctorid){
		// Reset first so that a missing row or an early exception yields null instead of the
		// previous lookup's result.
		mDoctorData = null;
		try {
			String tb = DbOpenhelper.DoctorTable;
			SQLiteDatabase db = mOpenHelper.getReadableDatabase();
			String sql = "select * from " + tb + " where doctorid=?";
			// String.valueOf turns a null doctorid into the text null, so a null id searches for
			// that literal text rather than failing the bind.
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(doctorid)});
			if (cursor != null) {
				// 取第一条记录
				if (cursor.moveToFirst()) {
					mDoctorData = new DoctorData();
					mDoctorData.setDoctorId(cursor.getString(cursor
			                .getColumnIndex("doctorid")));
					mDoctorData.setDoctorSex(cursor.getString(cursor
			                .getColumnIndex("doctorsex")));
					mDoctorData.setDoctorBirth(cursor.getString(cursor
			                .getColumnIndex("doctorbirth")));
					mDoctorData.setDoctorName(cursor.getString(cursor
			                .getColumnIndex("doctorname")));
					mDoctorData.setDoctorMicroLetter(cursor.getString(cursor
			                .getColumnIndex("doctormicroletter")));
					mDoctorData.setDoctorQQ(cursor.getString(cursor
			                .getColumnIndex("doctorqq")));
					mDoctorData.setDoctorSpecialPlane(cursor
			                .getString(cursor
			                        .getColumnIndex("doctorspecialplane")));
					mDoctorData.setDoctorDepartmentName(cursor.getString(cursor
			                .getColumnIndex("doctordepartmentname")));
					mDoctorData.setDoctorDomain(cursor.getString(cursor
			                .getColumnIndex("doctordomain")));
					mDoctorData.setDoctorCode(cursor.getString(cursor
			                .getColumnIndex("doctorcode")));

					// Read with getInt to match the integer doctoriscode column, the only non-text
					// column mapped here.
					mDoctorData.setDoctorIsCode(cursor.getInt(cursor
			                .getColumnIndex("doctoriscode")));
					mDoctorData.setDoctorLevelName(cursor.getString(cursor
			                .getColumnIndex("doctorlevelname")));
					mDoctorData.setDoctorDetails(cursor.getString(cursor
			                .getColumnIndex("doctordetails")));
					mDoctorData.setDoctorIconImageUrl(cursor.getString(cursor
			                .getColumnIndex("doctoriconimageurl")));
					mDoctorData.setDoctorWorkImageUrl(cursor.getString(cursor
			                .getColumnIndex("doctorworkimageurl")));
					mDoctorData.setDoctorExecuteImageUrl(cursor.getString(cursor
			                .getColumnIndex("doctorexecuteimageurl")));
					mDoctorData
			                .setDoctorWorkPermitImageUrl(cursor.getString(cursor
			                        .getColumnIndex("doctorworkpermitimageurl")));
					mDoctorData.setDoctorHospital(cursor.getString(cursor
			                .getColumnIndex("doctorhospital")));
					mDoctorData.setDoctorThesis(cursor.getString(cursor
			                .getColumnIndex("doctorthesis")));

					mDoctorData.setDoctorTel(cursor.getString(cursor
			                .getColumnIndex("doctortel")));
					mDoctorData.setDoctorEmail(cursor.getString(cursor
			                .getColumnIndex("doctoremail")));
				}
				cursor.close();
			}
			// Skipped if anything above throws; the catch then only prints the error and the
			// method returns mDoctorData, which is null unless the failure came after the object
			// was created, in which case a partly filled DoctorData is returned.
			db.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return mDoctorData;
	}
}
