/*
 * Opens a hospital lookup database shipped as a raw resource, copying it into the app's database
 * folder the first time, and reads it as a three-level chain: provinces, cities of a province,
 * then hospitals of a city. Each query uses the shared db field, so openSQLite must run first, and
 * each level's id comes from the previous level's results. The batch method runs caller SQL in one
 * transaction and closes the database afterwards, so openSQLite is needed again before any further
 * query.
 */
package com.weldanex.medicaldoctorapp.dal.hospitaldb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.common.RawFileCopy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  sqlite 工具类
 *
 */
public class HospitalDao {
	/**
	 * Shared by all queries; stays null until an open succeeds.
	 */
	private SQLiteDatabase db;
	private static String DATABASE_FILENAME = "com.weldanex.medicaldoctorapp.hospital.db";

	private final static String DATABASE_PATH = "data/data/com.weldanex.medicaldoctorapp/databases/";

	/**
	 * 开启sqlite
	 */
	public void openSQLite(Context mContext){
		db = openDatabase( mContext);
	}
	  
	/**
	 * 关闭sqlite
	 */
	public void closeSQLite(){
		db.close();
	}
	
	/**
	 * 首次使用时从 raw 资源复制数据库文件，然后打开
	 */
	public SQLiteDatabase openDatabase( Context mContext) {
		try {
			String databaseFilename = DATABASE_PATH + "/"
					+ DATABASE_FILENAME;
			File dir = new File(DATABASE_PATH);
			if (!dir.exists())
				dir.mkdirs();
			// Copies only when the file is absent, so an existing copy, with any changes written
			// to it, is kept across launches.
			if (!(new File(databaseFilename)).exists()) {
				RawFileCopy.copy(mContext, R.raw.hospital, databaseFilename);
			}
			db = SQLiteDatabase.openDatabase(databaseFilename, null, 2);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return db;
	}

	/**
	 * 
	 * @param File
	 *            对象
	 * @return 无
	 * @函数功能 递归删除目录或文件
	 */
	public void DeleteFile(File f) {
		// A missing path is a silent no-op, and the results of delete() are ignored throughout.
		if (f.exists() == false) {
			return;
		}

		if (f.isFile() == true) {
			f.delete();
		} else if (f.isDirectory() == true) {
			File[] childFile = f.listFiles();
			// listFiles() returns null when the directory cannot be read; deletion is then tried
			// directly.
			if (childFile == null || childFile.length == 0) {
				f.delete();
				return;
			}
			// Children go first because a directory must be empty before it can be deleted.
			for (File file : childFile) {
				DeleteFile(file);
			}
			f.delete();
		}
	}

	/**
	 * 
	 * @param 无
	 * @return 省级列表
	 * @函数功能 第一级，返回省级列表
	 */

	public List<ProvinceData> getProvinceList() {
		// Reads every province row; each province gets an empty city list, which callers fill by
		// passing its id to getCityList.
		List<ProvinceData> mProvinceList = new ArrayList<ProvinceData>();

		String table = "province";
		String sql = "select * from " + table;

		Cursor c = db.rawQuery(sql, null);
		if (c != null) {
			while (c.moveToNext()) {
				int provinceId = c.getInt(c.getColumnIndex("id"));
				String provinceName = c.getString(c.getColumnIndex("province"));
				
				List<CityData> mCityList = new ArrayList<CityData>();
				ProvinceData mProvinceData = new ProvinceData(provinceId,
						provinceName, mCityList);
				mProvinceList.add(mProvinceData);
			}
			c.close();
		}

		return mProvinceList;

	}

	/**
	 * 
	 * @param 省级id
	 * @return 市级列表
	 * @函数功能 二级，返回市级列表
	 */

	public List<CityData> getCityList(int provinceId) {
		List<CityData> mCityList = new ArrayList<CityData>();

		String table = "city";
		// The id is quoted as text; for provinceId 5 the query becomes "select * from city where
		// pid='5'", and SQLite's column affinity lets it match a numeric pid.
		String sql = "select * from " + table + " where pid='" + provinceId
				+ "'";

		Cursor c = db.rawQuery(sql, null);
		if (c != null) {
			while (c.moveToNext()) {
				int cityId = c.getInt(c.getColumnIndex("id"));
				String cityName = c.getString(c.getColumnIndex("city"));
				// Each city starts with an empty hospital list, to be filled from
				// getHospitalList(cityId).
				List<HospitalData> mhospitalList = new ArrayList<HospitalData>();
				CityData mCityData = new CityData(cityId, cityName,
						mhospitalList);
				mCityList.add(mCityData);
			}

			c.close();
		}

		return mCityList;

	}

	/**
	 * 
	 * @param 市级id
	 * @return 医院列表
	 * @函数功能 三级，返回医院
	 */
	public List<HospitalData> getHospitalList(int cityId) {
		List<HospitalData> mHospitalList = new ArrayList<HospitalData>();

		String table = "hospital";
		String sql = "select * from " + table + " where city_id='" + cityId
				+ "'";

		Cursor c = db.rawQuery(sql, null);
		if (c != null) {
			while (c.moveToNext()) {
				// Only the name column is read, so each HospitalData keeps mHospitalId at 0 and
				// its department list null.
				String hospitalName = c.getString(c.getColumnIndex("hospital_name"));
				HospitalData mHospitalData = new HospitalData(hospitalName);
				mHospitalList.add(mHospitalData);
			}
			c.close();
		}

		return mHospitalList;

	}


	/**
	 * 使用事务批量操作
	 */
	public boolean inertOrUpdateDateBatch(List<HospitalSqlBean> sqls) {
		// If any statement throws, the rest are skipped and endTransaction rolls all of them back,
		// because setTransactionSuccessful was never reached; the method then returns false. An
		// empty list commits nothing and returns true.
		db.beginTransaction();
		boolean tag= true;
		try {
			for (int i = 0; i < sqls.size(); i++) {
				HospitalSqlBean mBean=sqls.get(i);
				mBean.execSQL(db);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			tag=false;
			e.printStackTrace();
		} finally {
			db.endTransaction();
			// Closes the shared database on success and on failure alike.
			db.close();
		}
		return tag;
	}
}
