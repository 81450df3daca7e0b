/*
 * Wraps the app's SQLite database of questionnaires (palpation_question) and saved answer records
 * (palpation_answer). A single shared instance keeps one SQLiteDatabase handle in db. openDatabase
 * must run before any query and closeSQLite after it, which is the pattern StoreLogic follows
 * around each call. On first open the database file is copied from a raw resource, so the tables
 * arrive prepackaged instead of being created here. Queries map cursor rows onto RecordStoreModel,
 * QuestionnaireStoreModel or OneRecord objects, and the two updata methods rewrite a record's
 * upload state by row id.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.common.RawFileCopy;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.look.data.OneRecord;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.QuestionnaireStoreModel;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.RecordStoreModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SqlFinder {
	/**
	 * File name joined to DATABASE_PATH in openDatabase; the database is located by this exact
	 * name, so changing it makes the next open copy a fresh file from the raw resource.
	 */
	private static String DATABASE_FILENAME = "com.weldanex.medicaldoctorapp.palpation.db";
	private static final String DATABASE_PATH = "data/data/com.weldanex.medicaldoctorapp/databases/";
	/**
	 * The one handle every query method uses. None of them opens it itself, so it is null until
	 * openDatabase or openSQLite has succeeded.
	 */
	private SQLiteDatabase db;

	public static SqlFinder mSqlFinder;

	/**
	 * Created on first call and reused afterwards, so every caller shares the same db handle.
	 */
	public static SqlFinder getSqlFinder() {
		if (mSqlFinder == null) {
			mSqlFinder = new SqlFinder();
		}
		return mSqlFinder;

	}

	// 打开数据库
	public void openSQLite(Context mContext) {
		// Same work as openDatabase; the return value is dropped because the handle is stored in
		// db either way.
		db = openDatabase(mContext);
	}

	// 关闭数据库
	public void closeSQLite() {
		// db keeps referring to the closed handle until the next openDatabase replaces it.
		db.close();
	}

	// 打开数据库，不存在时先从raw资源导入
	public SQLiteDatabase openDatabase(Context context) {
		try {
			// DATABASE_PATH already ends in "/", so the joined path has "//" before the file name,
			// which the file system reads as a single separator.
			String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;
			File dir = new File(DATABASE_PATH);
			// The folder has to exist before RawFileCopy can write the database file into it.
			if (!dir.exists()) // 判断文件夹是否存在，不存在就新建一个
				dir.mkdirs();
			// The copy happens only when the file is missing, so records saved by earlier runs
			// survive later opens.
			if (!new File(databaseFilename).exists()) {// 判断数据库文件是否存在，若不存在则执行导入

				RawFileCopy.copy(context, R.raw.palpation, databaseFilename); // 欲导入的数据库
			}
			db = SQLiteDatabase.openDatabase(databaseFilename, null, 2);

		} catch (Exception e) {
			// A failure is only printed; db keeps whatever it held before (null on first use,
			// otherwise the last handle), and that value is returned.
			e.printStackTrace();
		}
		return db;
	}

	// 插入数据

	public boolean insertData(RecordStoreModel mCase) {
		// Builds one palpation_answer row from the model. No id is put here, and getRecordStore
		// and getUpdataTime take the row with the largest id as the newest.
		try {
			ContentValues values = new ContentValues();
			values.put("palpation_question_id", mCase.palpation_question_id);
			values.put("palpation_question_name",
					mCase.palpation_question_name);
			// The server state goes into column http_state, which both updata methods also write.
			values.put("http_state", mCase.http_state);
			values.put("create_time", mCase.create_time);
			values.put("update_time", mCase.update_time);
			values.put("mobile", mCase.mobile);
			values.put("user_name", mCase.user_name);
			values.put("user_id", mCase.user_id);
			values.put("doctor_info_id", mCase.doctor_info_id);
			values.put("doctor_info_name", mCase.doctor_info_name);
			values.put("answer_json", mCase.answer_json);
			values.put("type", mCase.type);
			values.put("prescription", mCase.prescription);
			values.put("medicine", mCase.medicine);
			values.put("analysis", mCase.analysis);
			values.put("first_visit", mCase.first_visit);
			// client_type is written as the constant "1" whatever the model holds.
			values.put("client_type", "1");
			values.put("last_json", mCase.last_json);
			// The row id returned by insert is not used, so true means only that no exception was
			// thrown. The "" null-column argument matters only for empty values, and values here
			// is never empty.
			db.insert("palpation_answer", "", values);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, for example from a null db, ends the method with false.
			return false;
		}
		System.out.println("---------------xxxx成功");
		return true;

	}

	public long getCount() {

		// COUNT(*) yields exactly one row even for an empty table, so moveToFirst succeeds and
		// column 0 holds the count, for example 0.
		String sql = "SELECT COUNT(*) FROM " + "palpation_answer";

		Cursor cursor = db.rawQuery(sql, null);

		cursor.moveToFirst();

		return cursor.getLong(0);

	}

	// 获得问卷
	public QuestionnaireStoreModel getPalpationSurvey(
			String palpation_question_id) {

		// The model is created before the query and returned even when no row matches, with only
		// questionnaireId set, so callers get a non-null result for an unknown id.
		QuestionnaireStoreModel mPalpationSurvey = new QuestionnaireStoreModel();

		String table = "palpation_question";

		String sql = "select * from " + table + " where id=?";

		mPalpationSurvey.questionnaireId = palpation_question_id;

		// String.valueOf keeps the bind argument from being a null reference; a null id is
		// searched as the text "null".
		Cursor cursor = db.rawQuery(sql,
				new String[] { String.valueOf(palpation_question_id) });

		if (cursor.moveToFirst()) {
			mPalpationSurvey.title = cursor.getString(cursor
					.getColumnIndex("title"));
			mPalpationSurvey.content = cursor.getString(cursor
					.getColumnIndex("content"));
			mPalpationSurvey.create_time = cursor.getString(cursor
					.getColumnIndex("create_time"));
			mPalpationSurvey.question_model = cursor.getString(cursor
					.getColumnIndex("question_model"));
			mPalpationSurvey.question_css = cursor.getString(cursor
					.getColumnIndex("question_css"));

		}
		cursor.close();

		return mPalpationSurvey;
	}

	// 获得本地Model

	public RecordStoreModel getRecordStore(String tel) {
		RecordStoreModel modelRecode = null;
		// The inner query finds the highest id for this phone and the outer one loads that row;
		// for example, if one number owns rows 3 and 7, row 7 is returned.
		String sql = "SELECT * FROM palpation_answer pa WHERE pa.mobile=?"
				+ " AND id= (SELECT MAX(id) FROM palpation_answer WHERE mobile=?)";
		Cursor cursor = db.rawQuery(sql,
				new String[] { String.valueOf(tel), String.valueOf(tel) });
		int coun = cursor.getCount();
		// With no matching row the result stays null, so callers must check for null.
		if (coun == 0) {
			modelRecode = null;
		} else if (cursor.moveToFirst()) {
			modelRecode = new RecordStoreModel();
			modelRecode.answerQuestionnaireId = cursor.getString(cursor
					.getColumnIndex("id"));
			modelRecode.palpation_question_id = cursor.getString(cursor
					.getColumnIndex("palpation_question_id"));
			modelRecode.palpation_question_name = cursor.getString(cursor
					.getColumnIndex("palpation_question_name"));// 质问名称
			// Columns such as integral, is_pass, sex, age and the clinical values below are read
			// here but never written by insertData, so they hold whatever the packaged database or
			// other writers stored.
			modelRecode.integral = cursor.getString(cursor
					.getColumnIndex("integral"));
			modelRecode.is_pass = cursor.getString(cursor
					.getColumnIndex("is_pass"));
			modelRecode.create_time = cursor.getString(cursor
					.getColumnIndex("create_time"));
			modelRecode.update_time = cursor.getString(cursor
					.getColumnIndex("update_time"));// 更新时间
			modelRecode.mobile = cursor.getString(cursor
					.getColumnIndex("mobile"));
			modelRecode.user_name = cursor.getString(cursor
					.getColumnIndex("user_name"));
			modelRecode.user_id = cursor.getString(cursor
					.getColumnIndex("user_id"));
			modelRecode.doctor_info_id = cursor.getString(cursor
					.getColumnIndex("doctor_info_id"));
			modelRecode.doctor_info_name = cursor.getString(cursor
					.getColumnIndex("doctor_info_name"));
			modelRecode.answer_json = cursor.getString(cursor
					.getColumnIndex("answer_json"));
			modelRecode.type = cursor.getString(cursor.getColumnIndex("type"));
			modelRecode.prescription = cursor.getString(cursor
					.getColumnIndex("prescription"));
			modelRecode.medicine = cursor.getString(cursor
					.getColumnIndex("medicine"));
			modelRecode.analysis = cursor.getString(cursor
					.getColumnIndex("analysis"));
			modelRecode.first_visit = cursor.getString(cursor
					.getColumnIndex("first_visit"));
			modelRecode.client_type = cursor.getString(cursor
					.getColumnIndex("client_type"));
			modelRecode.last_json = cursor.getString(cursor
					.getColumnIndex("last_json"));
			modelRecode.sex = cursor.getString(cursor.getColumnIndex("sex"));
			modelRecode.age = cursor.getString(cursor.getColumnIndex("age"));
			// Unlike the other columns, smoke is read as an int and turned into text with + "", so
			// the model holds its decimal form, for example "1".
			modelRecode.smoke = cursor.getInt(cursor.getColumnIndex("smoke"))
					+ "";
			modelRecode.waistline = cursor.getString(cursor
					.getColumnIndex("waistline"));// 腰围
			modelRecode.bmi = cursor.getString(cursor.getColumnIndex("bmi"));
			modelRecode.hbalc = cursor.getString(cursor.getColumnIndex("hbalc"));
			modelRecode.again_hbalc = cursor.getString(cursor
					.getColumnIndex("again_hbalc"));// 复诊hbalc
			modelRecode.high_pressure = cursor.getString(cursor
					.getColumnIndex("high_pressure"));// 高压
			modelRecode.low_pressure = cursor.getString(cursor
					.getColumnIndex("low_pressure"));// 低压
			modelRecode.triglyceride = cursor.getString(cursor
					.getColumnIndex("triglyceride"));// 甘油三脂
			modelRecode.ldl = cursor.getString(cursor.getColumnIndex("ldl"));// LDL
			modelRecode.creatinine = cursor.getString(cursor
					.getColumnIndex("creatinine"));// 尿清肌酐比
			modelRecode.last_hypoglycemic_drugs = cursor.getString(cursor
					.getColumnIndex("last_hypoglycemic_drugs"));// 上次品牌选择
			modelRecode.last_hypoglycemic_drugs_cnt = cursor.getString(cursor
					.getColumnIndex("last_hypoglycemic_drugs_cnt"));// 上次品牌选择count
			modelRecode.present_hypoglycemic_drugs = cursor.getString(cursor
					.getColumnIndex("present_hypoglycemic_drugs"));// 这次品牌选择
			modelRecode.present_hypoglycemic_drugs_cnt = cursor
					.getString(cursor
							.getColumnIndex("present_hypoglycemic_drugs_cnt"));// 这次品牌选择count
			modelRecode.prescription_factor = cursor.getString(cursor
					.getColumnIndex("prescription_factor"));// 用药因子
			modelRecode.cardiovascular_disease = cursor.getString(cursor
					.getColumnIndex("cardiovascular_disease"));
			modelRecode.urinary_protein = cursor.getString(cursor
					.getColumnIndex("urinary_protein"));// 尿蛋白
			modelRecode.hypoglycemia_often = cursor.getString(cursor
					.getColumnIndex("hypoglycemia_often"));// 每年低血糖
		}

		return modelRecode;

	}

	public List<OneRecord> getList(String mobile) {

		List<OneRecord> lsData = new ArrayList<OneRecord>();

		// ORDER BY sorts the stored create_time text, so newest-first holds only when the time
		// strings sort in time order.
		String sql = "select * from palpation_answer pa where pa.mobile=?"
				+ " ORDER BY create_time DESC";

		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(mobile) });
		// Both return paths hand back lsData, which is empty when the phone has no records.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				OneRecord mHosStore = new OneRecord();

				String time = cursor.getString(cursor
						.getColumnIndex("create_time"));// 时间
				String first_visit = cursor.getString(cursor
						.getColumnIndex("first_visit"));// 是否首诊
				String answer = cursor.getString(cursor
						.getColumnIndex("answer_json"));
				mHosStore.time = time;
				mHosStore.first_vistit = first_visit;
				mHosStore.answer = answer;
				lsData.add(mHosStore);
			}

			cursor.close();

			return lsData;
		}

		return lsData;

	}

	// 覆盖服务器状态
	public void updata(String id, String httpState) {

		// Changes only http_state of the row with this id; an unknown id updates no row and that
		// is not reported.
		ContentValues cv = new ContentValues();

		cv.put("http_state", httpState);

		String whereClause = "id=?";

		String[] whereArgs = { id };

		db.update("palpation_answer", cv, whereClause, whereArgs);

	}

	// 获取未上传
	public List<RecordStoreModel> getHttpList() {

		List<RecordStoreModel> lsData = new ArrayList<RecordStoreModel>();

		// Rows with http_state 0 are the ones not yet uploaded; new records get "0" from
		// Question.setQuestion and leave this list once updata writes a different state.
		String sql = "select * from palpation_answer pa where pa.http_state = 0";

		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Only these eleven columns are copied; other model fields are left unset, and the
				// row id goes into answerQuestionnaireId.
				RecordStoreModel mRecordStore = new RecordStoreModel();

				String createTime = cursor.getString(cursor
						.getColumnIndex("create_time"));// 时间
				String palpation_question_id = cursor.getString(cursor
						.getColumnIndex("palpation_question_id"));
				String palpation_question_name = cursor.getString(cursor
						.getColumnIndex("palpation_question_name"));
				System.out.println("----------得到="+palpation_question_name);
				String mobile = cursor.getString(cursor
						.getColumnIndex("mobile"));
				String doctor_info_id = cursor.getString(cursor
						.getColumnIndex("doctor_info_id"));
				String doctor_info_name = cursor.getString(cursor
						.getColumnIndex("doctor_info_name"));
				String answer_json = cursor.getString(cursor
						.getColumnIndex("answer_json"));// 答案
				String first_visit = cursor.getString(cursor
						.getColumnIndex("first_visit"));
				String client_type = cursor.getString(cursor
						.getColumnIndex("client_type"));
				String id = cursor.getString(cursor.getColumnIndex("id"));
				String last_json = cursor.getString(cursor
						.getColumnIndex("last_json"));

				mRecordStore.create_time = createTime;
				mRecordStore.palpation_question_id = palpation_question_id;
				mRecordStore.palpation_question_name = palpation_question_name;
				mRecordStore.mobile = mobile;
				mRecordStore.doctor_info_id = doctor_info_id;
				mRecordStore.doctor_info_name = doctor_info_name;
				mRecordStore.answer_json = answer_json;
				mRecordStore.first_visit = first_visit;
				mRecordStore.client_type = client_type;
				mRecordStore.answerQuestionnaireId = id;
				mRecordStore.last_json = last_json;

				lsData.add(mRecordStore);
			}

			cursor.close();

			return lsData;
		}

		return lsData;

	}

	// 获取医生的患者的个数byid
	public List<RecordStoreModel> getPatientNum(String doctorid) {

		List<RecordStoreModel> lsData = new ArrayList<RecordStoreModel>();

		// GROUP BY mobile gives one row per distinct phone among this doctor's records, so records
		// for phones A, A and B yield 2 rows. SQLite picks which row of each group supplies the
		// other columns.
		String sql = "select * from palpation_answer pa where pa.doctor_info_id=?"
				+ " group by pa.mobile";

		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(doctorid) });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				RecordStoreModel mRecordStore = new RecordStoreModel();

				String createTime = cursor.getString(cursor
						.getColumnIndex("create_time"));// 时间
				String palpation_question_id = cursor.getString(cursor
						.getColumnIndex("palpation_question_id"));
				String palpation_question_name = cursor.getString(cursor
						.getColumnIndex("palpation_question_name"));
				String mobile = cursor.getString(cursor
						.getColumnIndex("mobile"));
				String doctor_info_id = cursor.getString(cursor
						.getColumnIndex("doctor_info_id"));
				String doctor_info_name = cursor.getString(cursor
						.getColumnIndex("doctor_info_name"));
				String answer_json = cursor.getString(cursor
						.getColumnIndex("answer_json"));// 答案
				String first_visit = cursor.getString(cursor
						.getColumnIndex("first_visit"));
				String client_type = cursor.getString(cursor
						.getColumnIndex("client_type"));
				// Unlike getHttpList, last_json is not read here.
				String id = cursor.getString(cursor.getColumnIndex("id"));

				mRecordStore.create_time = createTime;
				mRecordStore.palpation_question_id = palpation_question_id;
				mRecordStore.palpation_question_name = palpation_question_name;
				mRecordStore.mobile = mobile;
				mRecordStore.doctor_info_id = doctor_info_id;
				mRecordStore.doctor_info_name = doctor_info_name;
				mRecordStore.answer_json = answer_json;
				mRecordStore.first_visit = first_visit;
				mRecordStore.client_type = client_type;
				mRecordStore.answerQuestionnaireId = id;

				lsData.add(mRecordStore);
			}

			cursor.close();

			return lsData;
		}

		return lsData;

	}

	// 覆盖服务器状态/更新所有数据
	public void updata(String storeId, String httpState, String updataTime) {
		// Matches rows the same way as the two-argument updata but also stamps update_time, which
		// getUpdataTime later reads from the newest row.
		ContentValues cv = new ContentValues();
		cv.put("http_state", httpState);
		cv.put("update_time", updataTime);
		String whereClause = "id=?";
		String[] whereArgs = { storeId };

		db.update("palpation_answer", cv, whereClause, whereArgs);

	}

	// 获取最新的更新时间
	public String getUpdataTime() {
		// Reads update_time of the row with the highest id, so it reflects the newest record, not
		// the most recently updated one. It is null when the table is empty or that row has no
		// update_time.
		String time = null;
		String sql = "SELECT * FROM palpation_answer pa WHERE pa.id = (SELECT MAX(id) FROM palpation_answer)";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			time = cursor.getString(cursor.getColumnIndex("update_time"));
		}
		return time;
	}
}
