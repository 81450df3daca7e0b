/*
 * Stores, checks and removes collected-item ids in the collect table through its own DbOpenhelper.
 * inertforupdata and delete return a success flag and close the database, while getCollectId only
 * reports whether any row matches.
 */
package com.weldanex.medicaldoctorapp.dal.sql.collectsql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldanex.medicaldoctorapp.dal.sql.DbOpenhelper;

public class CollectDao {
	DbOpenhelper mOpenHelper;
	public CollectDao(Context context) {
		mOpenHelper = new DbOpenhelper(context);
	}
	/*
	 * 插入收藏记录
	 */
	public boolean inertforupdata(int collectid, int state){
		boolean isstate = false;
		try {
			String tb = DbOpenhelper.Collect;
			SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("_collectid", collectid);
			values.put("_state_id", state);
			// Each call adds a new row without checking for an existing one, so saving the same id
			// twice leaves two rows; SQLite insert signals failure by returning -1 rather than
			// throwing, so true here means no exception occurred.
			db.insert(tb, "", values);
			db.close();
			isstate = true;
		} catch (Exception e) {
			e.printStackTrace();
			isstate = false;
		}

		return isstate;
	}
	
	//查询是否已收藏
	public boolean getCollectId(int collectid){
		String tb = DbOpenhelper.Collect;
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		String sql = "select * from " + tb + " where _collectid='"
		+ collectid + "'";
		Cursor cursor = db.rawQuery(sql, null);
		// Any matching row, duplicates included, counts as collected.
		if (cursor.getCount() == 0)
			return false;
		else
		return true;
	}
	
	//删除
		public boolean delete(int collectid){
			try {
				SQLiteDatabase db = mOpenHelper.getWritableDatabase();
				String tb = DbOpenhelper.Collect;
				String sql = "DELETE FROM "+ tb +" WHERE _collectid="+collectid;
				db.execSQL(sql);
				db.close();
				return true;
			} catch (Exception err) {
				err.printStackTrace();
				return false;
			}
		}
}
