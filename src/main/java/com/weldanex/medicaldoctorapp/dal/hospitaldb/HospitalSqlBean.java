/*
 * Carries one raw SQL statement and runs it on a given database; the DAO runs a list of them
 * inside one transaction.
 */
package com.weldanex.medicaldoctorapp.dal.hospitaldb;

import android.database.sqlite.SQLiteDatabase;

public class HospitalSqlBean {

	String mHsopitalSql;

	public String getmHsopitalSql() {
		return mHsopitalSql;
	}

	public void setmHsopitalSql(String mHsopitalSql) {
		this.mHsopitalSql = mHsopitalSql;
	}

	public void execSQL(SQLiteDatabase db){
		db.execSQL(mHsopitalSql);
	}
}
