/*
 * Stores questionnaire answers and computes survey statistics in a local SQLite database. The
 * database ships as the raw resource R.raw.palpation and is copied into a databases folder
 * whenever the target file does not yet exist. Callers take the one shared PalpationDao from
 * getPalpationDao, call openSQLite with a Context before anything else, and call closeSQLite when
 * done; every query and write goes through the db field set there. insertData adds a
 * palpation_answer row; getPalpationState, getList and getHttpList read rows back by mobile or by
 * http_state; updata rewrites http_state and create_time of one row. Each getStatistical method
 * runs one aggregate query over palpation_answer and returns its rows as PalpationAnswer objects
 * that carry only a text label and one number.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer.PalpationAnswer;
import com.weldanex.medicaldoctorapp.tools.common.RawFileCopy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in the static instance and its db field, so every caller of getPalpationDao
 * shares the same open database handle and sees the effect of any other caller's openSQLite or
 * closeSQLite.
 */
public class PalpationDao {
    /**
     * Created lazily by getPalpationDao and kept for the life of the process; it is never reset,
     * so later calls return this same object.
     */
    private static PalpationDao mPalpationDao;
    /* 定义数据库名称 */
    private static String DATABASE_FILENAME = "com.weldanex.medicaldoctorapp.palpation.db";
    /**
     * Has no leading slash, so java.io.File in openDatabase resolves it against the process's
     * working directory rather than treating it as an absolute path. Joined with DATABASE_FILENAME
     * it gives
     * data/data/com.weldanex.medicaldoctorapp/databases/com.weldanex.medicaldoctorapp.palpation.db,
     * the single file that is checked, copied and opened.
     */
    private static final String DATABASE_PATH = "data/data/com.weldanex.medicaldoctorapp/databases/";
    /**
     * Null until openSQLite or openDatabase succeeds, and still pointing at the closed handle
     * after closeSQLite. Every query method dereferences it directly, so calling one before
     * opening throws NullPointerException, and calling one after closing fails on the closed
     * database.
     */
    private SQLiteDatabase db;

    /**
     * Returns the shared instance, creating it on the first call only. Creating it does not touch
     * the database, so the caller still has to run openSQLite before any query.
     */
    public static PalpationDao getPalpationDao() {
        if (mPalpationDao == null) {
            mPalpationDao = new PalpationDao();
        }
        return mPalpationDao;
    }

    /**
     * Stores the result of openDatabase in db. openDatabase already sets db when it succeeds, and
     * on failure it returns the old value of db, so a failed open leaves db as it was before the
     * call, possibly null.
     */
    public void openSQLite(Context context) {
        db = openDatabase(context);
    }

    /**
     * Closes the handle but keeps the reference in db, so the next use needs another openSQLite to
     * get a working handle; throws NullPointerException if no open ever ran.
     */
    public void closeSQLite() {
        db.close();
    }

    /**
     * Makes sure the directory exists, copies the bundled database only when the target file is
     * missing, then opens that file and stores the handle in db. Because the copy is skipped
     * whenever the file exists, answers inserted earlier survive restarts, and a newer raw
     * resource is not copied over an existing file.
     */
    public SQLiteDatabase openDatabase(Context context) {
        try {
            // Full target path, made by simple concatenation, so DATABASE_PATH must keep its
            // trailing slash.
            String databaseFilename = DATABASE_PATH
                    + DATABASE_FILENAME;
            // mkdirs also creates any missing parent folders; its boolean result is not checked,
            // so a failure here shows up later as an exception from the copy or the open.
            File dir = new File(DATABASE_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The existence test is the only thing deciding whether the bundled copy is made; an
            // empty or partial file at this path would be opened as it is.
            if (!(new File(databaseFilename)).exists()) {
                /* 获得原始数据库文件*/
                /* 开始复制数据库文件 */
                RawFileCopy.copy(context, R.raw.palpation, databaseFilename);
            }
            /* 打开数据库文件 */
            db = SQLiteDatabase.openDatabase(databaseFilename, null,
                    2);
            // Returns the freshly opened handle, the same object now held in db.
            return db;
        } catch (Exception e) {
            // Any failure in creating the directory, copying or opening lands here and is only
            // printed; the method then falls through and returns whatever db held before the call.
            e.printStackTrace();
        }
        // Reached only after an exception, so the value returned is the previous handle or null.
        return db;
    }

    // 根据mobile查询最后一次数据
    public PalpationAnswer getPalpationState(String mobile) {
        // Stays null when the mobile has no rows, so callers must null-check the result before
        // use.
        PalpationAnswer palpationAnswer = null;

        // The subquery finds the highest id among rows for this mobile, and the outer condition
        // keeps only that row, so at most one row comes back: the one with the largest id, not
        // necessarily the latest create_time.
        String sql = "SELECT * FROM palpation_answer pa WHERE pa.mobile=? AND id= (SELECT MAX(id) FROM palpation_answer WHERE mobile=?)";
        // Both placeholders get the same value. String.valueOf on a null String yields the text
        // "null", so a null mobile looks for rows whose mobile is literally that word instead of
        // throwing.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(mobile), String.valueOf(mobile)});

        // getCount runs the query; zero means no row for this mobile and the method returns null.
        int count = cursor.getCount();
        if (count == 0) {
            palpationAnswer = null;
        } else {
            // moveToFirst positions on the single matching row; the cursor starts before the first
            // row, so reading columns without this move would fail.
            if (cursor.moveToFirst()) {

                // A new object is filled column by column; each getColumnIndex looks the column up
                // by name, so the SELECT * result must contain every name used below.
                palpationAnswer = new PalpationAnswer();
                // answerId is the table's id column, the same key that updata expects as its first
                // argument after conversion to a String.
                palpationAnswer.answerId = cursor.getInt(cursor.getColumnIndex("id"));
                palpationAnswer.questionId = cursor.getInt(cursor.getColumnIndex("palpation_question_id"));
                palpationAnswer.questionName = cursor.getString(cursor.getColumnIndex("palpation_question_name"));
                palpationAnswer.integral = cursor.getInt(cursor.getColumnIndex("integral"));
                palpationAnswer.isPass = cursor.getInt(cursor.getColumnIndex("is_pass"));
                palpationAnswer.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
                palpationAnswer.updataTime = cursor.getString(cursor.getColumnIndex("update_time"));
                palpationAnswer.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                palpationAnswer.userName = cursor.getString(cursor.getColumnIndex("user_name"));
                palpationAnswer.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
                palpationAnswer.doctorId = cursor.getInt(cursor.getColumnIndex("doctor_info_id"));
                palpationAnswer.doctorName = cursor.getString(cursor.getColumnIndex("doctor_info_name"));
                // answer_json is returned as stored text; it is not parsed here.
                palpationAnswer.answerJson = cursor.getString(cursor.getColumnIndex("answer_json"));

                palpationAnswer.type = cursor.getInt(cursor.getColumnIndex("type"));
                palpationAnswer.prescription = cursor.getString(cursor.getColumnIndex("prescription"));
                palpationAnswer.medicine = cursor.getString(cursor.getColumnIndex("medicine"));
                palpationAnswer.analysis = cursor.getString(cursor.getColumnIndex("analysis"));

                palpationAnswer.firstVisit = cursor.getInt(cursor.getColumnIndex("first_visit"));
                palpationAnswer.client_type = cursor.getInt(cursor.getColumnIndex("client_type"));
                palpationAnswer.lastJson = cursor.getString(cursor.getColumnIndex("last_json"));

                // sex is stored as an integer and turned back into a String by appending an empty
                // string, so a stored 1 comes back as "1"; insertData parses it with
                // Integer.parseInt, which keeps the round trip consistent as long as it stays
                // numeric.
                palpationAnswer.sex = cursor.getInt(cursor.getColumnIndex("sex")) + "";
                palpationAnswer.age = cursor.getInt(cursor.getColumnIndex("age"));
                // smoke follows the same integer to String conversion as sex, and insertData
                // parses it back the same way.
                palpationAnswer.smoke = cursor.getInt(cursor.getColumnIndex("smoke")) + "";
                palpationAnswer.waistline = cursor.getInt(cursor.getColumnIndex("waistline"));
                // bmi is read as a double and used unchanged by the BMI band statistics, which
                // compare it against 18.5, 24 and 28.
                palpationAnswer.bmi = cursor.getDouble(cursor.getColumnIndex("bmi"));
                // hbalc is read back exactly as stored, on the same divided-by-100 scale as
                // again_hbalc.
                palpationAnswer.hbalc = cursor.getDouble(cursor.getColumnIndex("hbalc"));
                // againHbalc comes back on the stored scale, which insertData divided by 100, so a
                // value entered as 7.0 reads back as 0.07. Passing this object to insertData again
                // would divide it a second time.
                palpationAnswer.againHbalc = cursor.getDouble(cursor.getColumnIndex("again_hbalc"));
                palpationAnswer.highPressure = cursor.getInt(cursor.getColumnIndex("high_pressure"));
                palpationAnswer.lowPressure = cursor.getInt(cursor.getColumnIndex("low_pressure"));
                palpationAnswer.triglyceride = cursor.getDouble(cursor.getColumnIndex("triglyceride"));
                palpationAnswer.ldl = cursor.getDouble(cursor.getColumnIndex("ldl"));
                palpationAnswer.creatinine = cursor.getDouble(cursor.getColumnIndex("creatinine"));
                palpationAnswer.lastHypoglycemicDrugs = cursor.getString(cursor.getColumnIndex("last_hypoglycemic_drugs"));
                // The _cnt columns hold the count of drugs for the matching text columns; several
                // statistics filter on these counts, such as last_hypoglycemic_drugs_cnt=1 or =2.
                palpationAnswer.lastHypoglycemicDrugsNum = cursor.getInt(cursor.getColumnIndex("last_hypoglycemic_drugs_cnt"));
                palpationAnswer.presentHypoglycemicDrugs = cursor.getString(cursor.getColumnIndex("present_hypoglycemic_drugs"));
                palpationAnswer.presentHypoglycemicDrugsNum = cursor.getInt(cursor.getColumnIndex("present_hypoglycemic_drugs_cnt"));
                palpationAnswer.prescriptionFactor = cursor.getString(cursor.getColumnIndex("prescription_factor"));
                palpationAnswer.cardiovascularDisease = cursor.getString(cursor.getColumnIndex("cardiovascular_disease"));
                palpationAnswer.urinaryProtein = cursor.getInt(cursor.getColumnIndex("urinary_protein"));
                // hypoglycemia_often is compared with 1 in getStatistical_141 and
                // getStatistical_142, which count only rows where it equals 1.
                palpationAnswer.hypoglycemiaOften = cursor.getInt(cursor.getColumnIndex("hypoglycemia_often"));
            }
        }
        // Either null or a fully filled object for the row with the highest id.
        return palpationAnswer;
    }

    // 获取调查问卷本地数据
    public List<String> getPalpationSurvey(int id) {
        // The result holds two strings in a fixed order, question_model at index 0 and
        // question_css at index 1, or is empty when no question has this id, so callers should
        // check the size before indexing.
        List<String> data = new ArrayList<String>();
        String table = "palpation_question";
        // The int id is written into the SQL text inside quotes, so only digits, and a minus sign
        // for negative ids, can reach the query.
        String sql = "select * from " + table + " where id='" + id + "'";
        Cursor cursor = db.rawQuery(sql, null);
        // Only the first matching row is read; any further rows with the same id are ignored.
        if (cursor.moveToFirst()) {
            // question_model is added first so that its index in the list is 0.
            String question_json = cursor.getString(cursor.getColumnIndex("question_model"));
            data.add(question_json);
            // question_css follows at index 1; if the column holds NULL, getString puts a null
            // into the list.
            String question_css = cursor.getString(cursor.getColumnIndex("question_css"));
            data.add(question_css);
        }
        // The cursor is closed before returning because the strings have already been copied out
        // of it.
        cursor.close();
        return data;
    }

    // 将数据插入到本地数据库
    public boolean insertData(PalpationAnswer palpationAnswer) {
        // Stays false unless every put and the insert call run without an exception; the row id
        // that insert returns is not read, so true means only that nothing threw.
        boolean flag = false;
        try {
            // Keys are column names of palpation_answer. The id column is not set, so the database
            // assigns it, and getPalpationState later picks the row with the highest id.
            ContentValues values = new ContentValues();
            // questionId and questionName are copied as given, and getHttpList reads them back.
            values.put("palpation_question_id", palpationAnswer.questionId);
            values.put("palpation_question_name", palpationAnswer.questionName);
            // Rows with http_state 0 are the ones getHttpList picks up.
            values.put("http_state", palpationAnswer.http_state);
            values.put("integral", palpationAnswer.integral);
            values.put("is_pass", palpationAnswer.isPass);
            values.put("create_time", palpationAnswer.createTime);
            values.put("update_time", palpationAnswer.updataTime);
            values.put("mobile", palpationAnswer.mobile);
            values.put("user_name", palpationAnswer.userName);
            values.put("user_id", palpationAnswer.userId);
            values.put("doctor_info_id", palpationAnswer.doctorId);
            values.put("doctor_info_name", palpationAnswer.doctorName);
            values.put("answer_json", palpationAnswer.answerJson);
            values.put("type", palpationAnswer.type);
            values.put("prescription", palpationAnswer.prescription);
            values.put("medicine", palpationAnswer.medicine);
            values.put("analysis", palpationAnswer.analysis);
            values.put("first_visit", palpationAnswer.firstVisit);
            values.put("client_type", palpationAnswer.client_type);
            values.put("last_json", palpationAnswer.lastJson);
            // Integer.parseInt throws NumberFormatException for a null or non-numeric sex, for
            // example "M". The catch below then swallows it and returns false, and because insert
            // comes later nothing is written.
            values.put("sex", Integer.parseInt(palpationAnswer.sex));
            values.put("age", palpationAnswer.age);
            // smoke is parsed the same way as sex; a non-numeric value also ends the method with
            // false and no row.
            values.put("smoke", Integer.parseInt(palpationAnswer.smoke));
            values.put("waistline", palpationAnswer.waistline);
            values.put("bmi", palpationAnswer.bmi);
            // Per the note on again_hbalc below, the caller is expected to supply hbalc already on
            // the stored scale, since hbalc is not divided here.
            values.put("hbalc", palpationAnswer.hbalc);
            // again_hbalc is divided by 100 before storing, for example 7.0 becomes 0.07. Every
            // statistic compares again_hbalc against 0.07, 0.08 and 0.09 on that basis. The hbalc
            // column at the line above holds the previous visit's again_hbalc, already on this scale.
            values.put("again_hbalc", palpationAnswer.againHbalc/100);
            // The blood pressure columns feed getStatistical_3 (140/90 cut-offs) and
            // getStatistical_4 (130 to 139 and 80 to 89 bands).
            values.put("high_pressure", palpationAnswer.highPressure);
            values.put("low_pressure", palpationAnswer.lowPressure);
            values.put("triglyceride", palpationAnswer.triglyceride);
            values.put("ldl", palpationAnswer.ldl);
            values.put("creatinine", palpationAnswer.creatinine);
            // last_hypoglycemic_drugs and present_hypoglycemic_drugs are matched with LIKE
            // '%label%' substring tests in the statistics, so one text can list several drug
            // labels.
            values.put("last_hypoglycemic_drugs", palpationAnswer.lastHypoglycemicDrugs);
            values.put("last_hypoglycemic_drugs_cnt", palpationAnswer.lastHypoglycemicDrugsNum);
            values.put("present_hypoglycemic_drugs", palpationAnswer.presentHypoglycemicDrugs);
            values.put("present_hypoglycemic_drugs_cnt", palpationAnswer.presentHypoglycemicDrugsNum);
            // prescription_factor is also matched by substring in getStatistical_8, so it may hold
            // several factor labels at once.
            values.put("prescription_factor", palpationAnswer.prescriptionFactor);
            // cardiovascular_disease is tested for the character 无 and for condition labels by
            // substring in getStatistical_3, _100, _110 and _120.
            values.put("cardiovascular_disease", palpationAnswer.cardiovascularDisease);
            values.put("urinary_protein", palpationAnswer.urinaryProtein);
            values.put("hypoglycemia_often", palpationAnswer.hypoglycemiaOften);

            // Writes one new row with all values collected above; an exception anywhere in the
            // block skips this call.
            db.insert("palpation_answer", "", values);
            // Set only after insert returns, so an exception thrown by insert leaves it false.
            flag = true;
        } catch (Exception e) {

        }
        // The caught exception is discarded, so false carries no detail about which field failed.
        return flag;
    }

    //获取检测详情列表
    public List<PalpationAnswer> getList(String mobile) {
        // Returns an empty list when the mobile has no rows.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // Orders by the create_time column value, newest first; updata rewrites create_time, which
        // can move a row within this order.
        String sql = "select * from palpation_answer pa where pa.mobile=? ORDER BY create_time DESC";
        // The mobile is bound as a parameter, so its text is never parsed as SQL; a null mobile
        // becomes the text "null" through String.valueOf.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(mobile)});
        // Only when the cursor exists are rows read and the cursor closed; otherwise the empty
        // list is returned.
        if (cursor != null) {
            // moveToNext starts from before the first row, so the first call lands on row one and
            // the loop ends after the last row.
            while (cursor.moveToNext()) {
                // Only create_time, answer_json and first_visit are filled; every other field of
                // these objects keeps its default value.
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
                palpationAnswer.answerJson = cursor.getString(cursor.getColumnIndex("answer_json"));
                palpationAnswer.firstVisit = cursor.getInt(cursor.getColumnIndex("first_visit"));
                data.add(palpationAnswer);
            }
            cursor.close();
        }

        // Rows appear in the SQL order, newest create_time first.
        return data;
    }

    /**
     * Sets http_state and create_time on the row whose id equals the given string; if no row has
     * that id, nothing changes and nothing is reported. Writing any http_state other than 0 takes
     * the row out of getHttpList, whose filter is http_state = 0.
     */
    public void updata(String id, String httpstate, String time) {
        // Both values are put as strings; the column's declared type decides how SQLite stores
        // them.
        ContentValues cv = new ContentValues();
        cv.put("http_state", httpstate);
        cv.put("create_time", time);

        //设置修改条件
        String whereClause = "id=?";
        // The id is bound as a parameter, so it is matched as a value and cannot change the SQL
        // text.
        String[] whereArgs = {id};
        //修改记录
        db.update("palpation_answer", cv, whereClause, whereArgs);
    }


    // 查询http_state状态为0的项
    public List<PalpationAnswer> getHttpList() {
        // Collects rows from every mobile whose http_state is 0, the rows that insertData stored
        // with that state.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // No ORDER BY, so the order of rows is whatever SQLite returns.
        String sql = "select * from palpation_answer pa where pa.http_state = 0";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                // The fields filled here are the ones read from these rows; others such as
                // againHbalc keep their defaults.
                palpationAnswer.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
                palpationAnswer.lastJson = cursor.getString(cursor.getColumnIndex("last_json"));
                palpationAnswer.questionId = cursor.getInt(cursor.getColumnIndex("palpation_question_id"));
                palpationAnswer.questionName = cursor.getString(cursor.getColumnIndex("palpation_question_name"));
                palpationAnswer.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                palpationAnswer.doctorId = cursor.getInt(cursor.getColumnIndex("doctor_info_id"));
                palpationAnswer.doctorName = cursor.getString(cursor.getColumnIndex("doctor_info_name"));
                palpationAnswer.answerJson = cursor.getString(cursor.getColumnIndex("answer_json"));
                palpationAnswer.firstVisit = cursor.getInt(cursor.getColumnIndex("first_visit"));
                palpationAnswer.client_type = cursor.getInt(cursor.getColumnIndex("client_type"));
                // answerId carries the row's id, which a caller can convert to a String and pass
                // to updata to change that row's state.
                palpationAnswer.answerId = cursor.getInt(cursor.getColumnIndex("id"));
                // hbalc is read but again_hbalc is not, so these objects carry only the
                // previous-visit value on the stored scale.
                palpationAnswer.hbalc = cursor.getDouble(cursor.getColumnIndex("hbalc"));
                data.add(palpationAnswer);
            }
            cursor.close();
        }
        return data;
    }

    //******************************************************** 统计调查 start *******************************************************
    //统计1A
    public List<PalpationAnswer> getStatistical_11() {
        // Counts first-visit rows in each combination of age band and BMI band and returns one
        // object per combination that has at least one row; combinations with no rows are absent,
        // so the list can be shorter than the 20 possible labels.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The inner query labels every first_visit = 1 row, and the outer query groups by the
        // label and counts. Age bands are up to 30, 31 to 40, 41 to 50, 51 to 60 and above 60
        // (labelled '60'); BMI bands are below 18.5, 18.5 to below 24, 24 to below 28, and 28 or
        // more. Example: age 45 with bmi 25.3 gets '41-50,24<=bmi<28'. A row matching no WHEN,
        // such as one with a NULL bmi, gets a NULL label and is counted in a group of its own.
        String sql = "SELECT msg AS ageAndBmi, COUNT(*) AS ageAndBmiCount FROM( SELECT " +
                "CASE WHEN pa.age<=30 AND pa.bmi<18.5 THEN '0-30,bmi<18.5' " +
                "WHEN pa.age<=30 AND pa.bmi>=18.5 AND pa.bmi<24 THEN '0-30,18.5<=bmi<24' " +
                "WHEN pa.age<=30 AND pa.bmi>=24 AND pa.bmi<28 THEN '0-30,24<=bmi<28' " +
                "WHEN pa.age<=30 AND pa.bmi>=28 THEN '0-30,bmi>=28' " +
                "WHEN pa.age>=31 AND pa.age<=40 AND pa.bmi<18.5 THEN '31-40,bmi<18.5' " +
                "WHEN pa.age>=31 AND pa.age<=40 AND pa.bmi>=18.5 AND pa.bmi<24 THEN '31-40,18.5<=bmi<24' " +
                "WHEN pa.age>=31 AND pa.age<=40 AND pa.bmi>=24 AND pa.bmi<28 THEN '31-40,24<=bmi<28' " +
                "WHEN pa.age>=31 AND pa.age<=40 AND pa.bmi>=28 THEN '31-40,bmi>=28' " +
                "WHEN pa.age>=41 AND pa.age<=50 AND pa.bmi<18.5 THEN '41-50,bmi<18.5' " +
                "WHEN pa.age>=41 AND pa.age<=50 AND pa.bmi>=18.5 AND pa.bmi<24 THEN '41-50,18.5<=bmi<24' " +
                "WHEN pa.age>=41 AND pa.age<=50 AND pa.bmi>=24 AND pa.bmi<28 THEN '41-50,24<=bmi<28' " +
                "WHEN pa.age>=41 AND pa.age<=50 AND pa.bmi>=28 THEN '41-50,bmi>=28' " +
                "WHEN pa.age>=51 AND pa.age<=60 AND pa.bmi<18.5 THEN '51-60,bmi<18.5' " +
                "WHEN pa.age>=51 AND pa.age<=60 AND pa.bmi>=18.5 AND pa.bmi<24 THEN '51-60,18.5<=bmi<24' " +
                "WHEN pa.age>=51 AND pa.age<=60 AND pa.bmi>=24 AND pa.bmi<28 THEN '51-60,24<=bmi<28' " +
                "WHEN pa.age>=51 AND pa.age<=60 AND pa.bmi>=28 THEN '51-60,bmi>=28' " +
                "WHEN pa.age>60 AND pa.bmi<18.5 THEN '60,bmi<18.5' " +
                "WHEN pa.age>60 AND pa.bmi>=18.5 AND pa.bmi<24 THEN '60,18.5<=bmi<24' " +
                "WHEN pa.age>60 AND pa.bmi>=24 AND pa.bmi<28 THEN '60,24<=bmi<28' " +
                "WHEN pa.age>60 AND pa.bmi>=28 THEN '60,bmi>=28' " +
                "END AS msg " +
                "FROM palpation_answer pa WHERE pa.first_visit = 1)a GROUP BY msg ";
        // The query runs against the shared db, so openSQLite must have run before this call.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                // ageAndBmi holds the label text exactly as written in the CASE, so callers that
                // match on it must use the same strings.
                palpationAnswer.ageAndBmi = cursor.getString(cursor.getColumnIndex("ageAndBmi"));
                // COUNT(*) is an integer here, so getInt reads it without loss.
                palpationAnswer.ageAndBmiCount = cursor.getInt(cursor.getColumnIndex("ageAndBmiCount"));

                System.out.println("-------------------111===" + palpationAnswer.ageAndBmi);
                System.out.println("-------------------222===" + palpationAnswer.ageAndBmiCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        // One object per non-empty label, in the order SQLite produces the groups.
        return data;
    }

    //统计1B
    public List<PalpationAnswer> getStatistical_12() {
        // Returns the mean BMI of first-visit rows for each of the five age bands, one object per
        // band that has rows.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // SUM(bmi)/COUNT(*) is the plain mean of bmi within each band. For example, bmi values of
        // 22 and 26 in the 31 to 40 band give 48/2 = 24.0. The bands use the same bounds as
        // getStatistical_11, and ages above 60 carry the label '60'.
        String sql = "SELECT msg AS ageRange, SUM(bmi)/COUNT(*) AS avgBmi FROM( SELECT " +
                "CASE WHEN pa.age<=30 THEN '0-30' " +
                "WHEN pa.age>=31 AND pa.age<=40 THEN '31-40' " +
                "WHEN pa.age>=41 AND pa.age<=50 THEN '41-50' " +
                "WHEN pa.age>=51 AND pa.age<=60 THEN '51-60' " +
                "WHEN pa.age>60 THEN '60' " +
                "END AS msg,pa.bmi " +
                "FROM palpation_answer pa WHERE pa.first_visit = 1)a GROUP BY msg";
        // Runs on the shared db, which openSQLite must have set.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.ageRange = cursor.getString(cursor.getColumnIndex("ageRange"));
                // avgBmi is read as a double, so fractional means are kept, for example 23.75.
                palpationAnswer.avgBmi = cursor.getDouble(cursor.getColumnIndex("avgBmi"));

                System.out.println("-------------------" + palpationAnswer.ageRange);
                System.out.println("-------------------" + palpationAnswer.avgBmi);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计2A
    public List<PalpationAnswer> getStatistical_21() {
        // Counts first-visit rows in each combination of age band and HbA1c band; bands with no
        // rows produce no object.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // HbA1c bands are read from again_hbalc on its stored scale, so 0.07 stands for 7%.
        // Example: age 55 with an entered 7.5, stored as 0.075, gets the label
        // '51-60,7%<=hbalc<8%'. The age bands match getStatistical_11. COUNT(*)*1.0 turns the
        // count into a real number.
        String sql = "SELECT msg AS ageAndHbAlc,COUNT(*)*1.0 AS ageAndHbAlcCount FROM(SELECT " +
                "CASE WHEN pa.age<=30 AND pa.again_hbalc<0.07 THEN'0-30,hbalc<7%'" +
                "WHEN pa.age<=30 AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08 THEN'0-30,7%<=hbalc<8%'" +
                "WHEN pa.age<=30 AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09 THEN'0-30,8%<=hbalc<9%'" +
                "WHEN pa.age<=30 AND pa.again_hbalc>=0.09 THEN'0-30,hbalc>=9%'" +
                "WHEN pa.age>=31 AND pa.age<=40 AND pa.again_hbalc<0.07 THEN'31-40,hbalc<7%'" +
                "WHEN pa.age>=31 AND pa.age<=40 AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08 THEN'31-40,7%<=hbalc<8%'" +
                "WHEN pa.age>=31 AND pa.age<=40 AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09 THEN'31-40,8%<=hbalc<9%'" +
                "WHEN pa.age>=31 AND pa.age<=40 AND pa.again_hbalc>=0.09 THEN'31-40,hbalc>=9%'" +
                "WHEN pa.age>=41 AND pa.age<=50 AND pa.again_hbalc<0.07 THEN'41-50,hbalc<7%'" +
                "WHEN pa.age>=41 AND pa.age<=50 AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08 THEN'41-50,7%<=hbalc<8%'" +
                "WHEN pa.age>=41 AND pa.age<=50 AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09 THEN'41-50,8%<=hbalc<9%'" +
                "WHEN pa.age>=41 AND pa.age<=50 AND pa.again_hbalc>=0.09 THEN'41-50,hbalc>=9%'" +
                "WHEN pa.age>=51 AND pa.age<=60 AND pa.again_hbalc<0.07 THEN'51-60,hbalc<7%'" +
                "WHEN pa.age>=51 AND pa.age<=60 AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08 THEN'51-60,7%<=hbalc<8%'" +
                "WHEN pa.age>=51 AND pa.age<=60 AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09 THEN'51-60,8%<=hbalc<9%'" +
                "WHEN pa.age>=51 AND pa.age<=60 AND pa.again_hbalc>=0.09 THEN'51-60,hbalc>=9%'" +
                "WHEN pa.age>60 AND pa.again_hbalc<0.07 THEN'60,hbalc<7%'" +
                "WHEN pa.age>60 AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08 THEN'60,7%<=hbalc<8%'" +
                "WHEN pa.age>60 AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09 THEN'60,8%<=hbalc<9%'" +
                "WHEN pa.age>60 AND pa.again_hbalc>=0.09 THEN'60,hbalc>=9%'" +
                "END AS msg " +
                "FROM palpation_answer pa WHERE pa.first_visit=1)a GROUP BY msg";
        // Runs on the shared db, which must already be open.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.ageAndHbAlc = cursor.getString(cursor.getColumnIndex("ageAndHbAlc"));
                // The count is a real such as 3.0 and getInt reads it as 3; counts are whole
                // numbers, so nothing is lost.
                palpationAnswer.ageAndHbAlcCount = cursor.getInt(cursor.getColumnIndex("ageAndHbAlcCount"));

                System.out.println("-------------------" + palpationAnswer.ageAndHbAlc);
                System.out.println("-------------------" + palpationAnswer.ageAndHbAlcCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计2B
    public List<PalpationAnswer> getStatistical_22() {
        // Returns the mean of again_hbalc for first-visit rows in each age band, on the stored
        // divided-by-100 scale.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // SUM of a real column is real, so the division keeps fractions. For example, stored
        // values 0.065 and 0.085 in one band give 0.15/2 = 0.075, which stands for 7.5%. The
        // trailing *1.0 is applied after the division.
        String sql = "SELECT msg AS ageRange,SUM(again_hbalc)/COUNT(*)*1.0 AS avgHbalc FROM(SELECT " +
                "CASE WHEN pa.age<=30 THEN'0-30'" +
                "WHEN pa.age>=31 AND pa.age<=40 THEN'31-40'" +
                "WHEN pa.age>=41 AND pa.age<=50 THEN'41-50'" +
                "WHEN pa.age>=51 AND pa.age<=60 THEN'51-60'" +
                "WHEN pa.age>60 THEN'60'" +
                "END AS msg,pa.again_hbalc " +
                "FROM palpation_answer pa WHERE pa.first_visit=1)a GROUP BY msg";
        // Uses the shared db handle opened earlier.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.ageRange = cursor.getString(cursor.getColumnIndex("ageRange"));
                // avgHbalc stays on the stored scale; a display in percent needs a multiplication
                // by 100.
                palpationAnswer.avgHbalc = cursor.getDouble(cursor.getColumnIndex("avgHbalc"));
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计3
    public List<PalpationAnswer> getStatistical_3() {
        // Returns seven rows in fixed order, one per risk factor, each giving the share of
        // first-visit rows that meet that factor's condition.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // Each UNION ALL arm is an aggregate without GROUP BY, so it always yields exactly one
        // row, even with a zero count. The denominator is all first_visit = 1 rows; if there are
        // none, SQLite's division by zero gives NULL. Conditions in order: high_pressure >= 140 or
        // low_pressure >= 90; triglyceride >= 1.7 or ldl >= 2.6; sex 1 over 50 or sex 0 over 60;
        // smoke = 1; cardiovascular_disease text without 无; waistline >= 85 for sex 1 or >= 80 for
        // sex 0; creatinine outside 53 to 106 for sex 1 or 44 to 97 for sex 0, or urinary_protein
        // >= 3.
        String sql = "SELECT'高血压'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND(pa.high_pressure>=140 OR pa.low_pressure>=90)UNION ALL " +
                "SELECT'血脂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND(pa.triglyceride>=1.7 OR pa.ldl>=2.6)UNION ALL " +
                "SELECT'岁数'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE (pa.first_visit=1 AND pa.sex=1 AND pa.age>50)OR(pa.first_visit=1 AND pa.sex=0 AND pa.age>60)UNION ALL " +
                "SELECT'吸烟'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.smoke=1 UNION ALL " +
                "SELECT'心血管病史'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease not like'%无%'UNION ALL " +
                "SELECT'腹型肥胖'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND((pa.waistline>=85 AND pa.sex=1)OR(pa.waistline>=80 AND pa.sex=0))UNION ALL " +
                "SELECT'肾损害'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND(((pa.creatinine<53 AND pa.sex=1)OR(pa.creatinine>106 AND pa.sex=1)OR(pa.creatinine<44 AND pa.sex=0)OR(pa.creatinine>97 AND pa.sex=0))OR pa.urinary_protein>=3)";
        // Runs on the shared db opened by openSQLite.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // A row can meet several conditions, so the seven shares are independent and can
                // add up to more than 1. For example, with 10 first-visit rows of which 4 have
                // high_pressure >= 140, the first share is 0.4.
                palpationAnswer.cardiovascularDiseaseCount = cursor.getDouble(cursor.getColumnIndex("cardiovascularDiseaseCount"));

                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.cardiovascularDiseaseCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计4
    public List<PalpationAnswer> getStatistical_4() {
        // Returns three rows in fixed order: shares of first-visit rows that meet combined
        // glucose, blood pressure and LDL conditions.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // All three arms require again_hbalc < 0.07, meaning under 7% on the stored scale. The
        // first adds systolic 130 to 139 and diastolic 80 to 89, the second adds ldl < 2.6, and
        // the third requires all of these. The third row therefore can never exceed either of the
        // first two. For example, 20 first-visit rows with 6, 5 and 2 matches give 0.3, 0.25 and
        // 0.1.
        String sql = "SELECT'血糖达标且血压达标律'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1)AS synthesizeCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.again_hbalc<0.07 AND(pa.high_pressure>=130 AND pa.high_pressure<=139)AND(pa.low_pressure>=80 AND pa.low_pressure<=89)" +
                "UNION ALL SELECT'血糖达标且血脂达标律'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1)AS synthesizeCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.again_hbalc<0.07 AND pa.ldl<2.6 UNION ALL " +
                "SELECT'血糖血压血脂均达标律'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1)AS synthesizeCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.again_hbalc<0.07 AND pa.ldl<2.6 AND(pa.high_pressure>=130 AND pa.high_pressure<=139)AND(pa.low_pressure>=80 AND pa.low_pressure<=89)";
        // Uses the shared db; the backquoted column names are accepted by SQLite as plain
        // identifiers.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // Each arm is an ungrouped aggregate, so all three rows are present even when a
                // count is zero.
                palpationAnswer.synthesizeCount = cursor.getDouble(cursor.getColumnIndex("synthesizeCount"));

                System.out.println("------------------左=" + palpationAnswer.reason);
                System.out.println("-------------------左=" + palpationAnswer.synthesizeCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计5
    public List<PalpationAnswer> getStatistical_5() {
        // Returns nine rows in fixed order, one per drug label, giving how often each label
        // appears in the previous drug list of first-visit rows that list at least one drug.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The denominator counts first-visit rows with last_hypoglycemic_drugs_cnt > 0; the
        // numerator counts those whose last_hypoglycemic_drugs text contains the label. A row
        // listing two drugs counts under both labels, so the nine shares can sum above 1. For
        // example, with 20 such rows and 8 containing the first label, that row's value is 0.4.
        // SQLite's LIKE ignores case for ASCII letters only.
        String sql = "SELECT'二甲双胍'AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0)AS medicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0 AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'" +
                "UNION ALL SELECT'α-糖苷酶抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0)AS medicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0 AND pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'" +
                "UNION ALL SELECT'磺脲类'AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0)AS medicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0 AND pa.last_hypoglycemic_drugs LIKE'%磺脲类%'" +
                "UNION ALL SELECT'格列奈类'AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0)AS medicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0 AND pa.last_hypoglycemic_drugs LIKE'%格列奈类%'" +
                "UNION ALL SELECT'TZD类'AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0)AS medicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0 AND pa.last_hypoglycemic_drugs LIKE'%TZD类%'" +
                "UNION ALL SELECT'DPP-4抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0)AS medicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0 AND pa.last_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'" +
                "UNION ALL SELECT'GLP-1激动剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0)AS medicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0 AND pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'" +
                "UNION ALL SELECT'胰岛素'AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0)AS medicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0 AND pa.last_hypoglycemic_drugs LIKE'%胰岛素%'" +
                "UNION ALL SELECT'其他'AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0)AS medicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt>0 AND pa.last_hypoglycemic_drugs LIKE'%其他%'";
        // Runs on the shared db opened by openSQLite.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // medicineCount is a share between 0 and 1, not a raw count, because of the *1.0
                // and the division in the SQL.
                palpationAnswer.medicineCount = cursor.getDouble(cursor.getColumnIndex("medicineCount"));

                System.out.println("-------------------谢谢=" + palpationAnswer.reason);
                System.out.println("-------------------谢谢=" + palpationAnswer.medicineCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计6
    public List<PalpationAnswer> getStatistical_6() {
        // Returns the share of first-visit rows with one to three previous drugs that reached
        // again_hbalc < 0.07 with one, two or three drugs, one object per drug count that occurs.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The denominator counts first-visit rows with 1 to 3 previous drugs whatever their HbA1c,
        // while the inner rows also require again_hbalc < 0.07. The three shares therefore add up
        // to the fraction of that group under 7%. For example, a denominator of 10 with 3
        // single-drug and 1 double-drug row below 0.07 gives 0.3 and 0.1, and no triple-drug
        // object.
        String sql = "SELECT msg AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.`last_hypoglycemic_drugs_cnt`>0 AND pa.last_hypoglycemic_drugs_cnt<4)AS medicineByNum FROM(" +
                "SELECT CASE WHEN pa.again_hbalc<0.07 AND pa.last_hypoglycemic_drugs_cnt=1 THEN'单药' " +
                "WHEN pa.again_hbalc<0.07 AND pa.last_hypoglycemic_drugs_cnt=2 THEN'双药' " +
                "WHEN pa.again_hbalc<0.07 AND pa.last_hypoglycemic_drugs_cnt=3 THEN'三药' " +
                "END AS msg FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.`last_hypoglycemic_drugs_cnt`>0 AND pa.last_hypoglycemic_drugs_cnt<4 AND pa.again_hbalc<0.07)a GROUP BY msg";
        // Uses the shared db handle.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // Drug counts with no qualifying rows do not appear, so the list may hold fewer
                // than three objects.
                palpationAnswer.medicineByNum = cursor.getDouble(cursor.getColumnIndex("medicineByNum"));
                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.medicineByNum);
                data.add(palpationAnswer);
            }
            cursor.close();
        }
        return data;
    }

    //统计7
    public List<PalpationAnswer> getStatistical_7() {
        // Groups first-visit rows whose present list is exactly one drug containing the DPP-4
        // label by the earlier drug they came from, returning each group's share of the matching
        // denominator.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The CASE tries the previous-drug labels in the listed order and the first match wins. A
        // previous text containing two labels is counted only under the earlier one, and a text
        // matching none gets a NULL label in a group of its own. The denominator subquery applies
        // its own filter on drug text and counts, and each share is the group count divided by
        // that total.
        String sql = "SELECT msg AS reason,COUNT(*)*1.0/(SELECT COUNT(id)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs NOT LIKE'%DPP-4抑制剂%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.last_hypoglycemic_drugs_cnt<2 AND present_hypoglycemic_drugs_cnt=1)AS medicineChangeDpp4Num FROM(" +
                "SELECT CASE WHEN pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'二甲双胍变DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'α-糖苷酶抑制剂变DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%磺脲类%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'磺脲类变DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%格列奈类%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'格列奈类变DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%TZD类%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'TZD类变DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'GLP-1激动剂变DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%胰岛素%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'GLP-胰岛素变DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%其他%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'其他变DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%无%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'无变DPP-4抑制剂' " +
                "END AS msg FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.last_hypoglycemic_drugs_cnt NOT LIKE'%DPP-4抑制剂%'AND pa.last_hypoglycemic_drugs_cnt<2 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND present_hypoglycemic_drugs_cnt=1)a GROUP BY msg";
        // Runs on the shared db opened by openSQLite.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // Values are shares, for example 2 rows in one group over a denominator of 8 gives
                // 0.25.
                palpationAnswer.medicineChangeDpp4Num = cursor.getDouble(cursor.getColumnIndex("medicineChangeDpp4Num"));
                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.medicineChangeDpp4Num);
                data.add(palpationAnswer);
            }
            cursor.close();
        }
        return data;
    }

    //统计8
    public List<PalpationAnswer> getStatistical_8() {
        // Returns seven rows in fixed order, one per stated prescription factor, among first-visit
        // rows whose present therapy is exactly one drug containing the DPP-4 label.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The numerator adds the condition that prescription_factor contains the factor label.
        // Because the factor text can list several labels, one row can count in several arms. Each
        // arm always yields a row, and with no qualifying rows the division by zero gives NULL.
        // For example, with 10 such rows and 7 naming the first factor, that row is 0.7.
        String sql = "SELECT'降糖疗效'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%')AS changeDpp4ReasonCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.prescription_factor LIKE'%降糖疗效%'" +
                "UNION ALL SELECT'安全性'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%')AS changeDpp4ReasonCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.prescription_factor LIKE'%安全性%'" +
                "UNION ALL SELECT'依从性'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%')AS changeDpp4ReasonCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.prescription_factor LIKE'%依从性%'" +
                "UNION ALL SELECT'体重'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%')AS changeDpp4ReasonCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.prescription_factor LIKE'%体重%'" +
                "UNION ALL SELECT'经济原因'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%')AS changeDpp4ReasonCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.prescription_factor LIKE'%经济原因%'" +
                "UNION ALL SELECT'患者主动要求'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%')AS changeDpp4ReasonCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.prescription_factor LIKE'%患者主动要求%'" +
                "UNION ALL SELECT'其他'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%')AS changeDpp4ReasonCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.prescription_factor LIKE'%其他%'";
        // Uses the shared db handle.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // changeDpp4ReasonCount is a share between 0 and 1 whenever the denominator is
                // non-zero.
                palpationAnswer.changeDpp4ReasonCount = cursor.getDouble(cursor.getColumnIndex("changeDpp4ReasonCount"));

                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.changeDpp4ReasonCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计9
    public List<PalpationAnswer> getStatistical_91() {
        // Returns the mean fall in HbA1c for follow-up rows that replaced one previous drug with a
        // single drug containing the DPP-4 label, one object per previous drug label.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The inner query keeps first_visit = 0 rows with exactly one previous drug without DPP-4
        // and exactly one present drug with it, and groups them by mobile so that each mobile
        // contributes one row. For the bare columns, SQLite takes the values from one row of each
        // group; the ORDER BY sorts only the grouped result. The outer query averages hbalc minus
        // again_hbalc per label. For example, 0.085 and 0.072 give 0.013, a drop of 1.3 percentage
        // points.
        String sql = "SELECT msg AS reason,SUM(hbalc-again_hbalc)*1.0/COUNT(*)AS exchangedAvgHbalcForMedicineCount FROM(" +
                "SELECT CASE WHEN pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'THEN'二甲双胍替换DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'THEN'α-糖苷酶抑制剂替换DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%磺脲类%'THEN'磺脲类替换DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%格列奈类%'THEN'格列奈类替换DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%TZD类%'THEN'TZD类替换DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'THEN'GLP-1激动剂替换DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%胰岛素%'THEN'胰岛素替换DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%其他%'THEN'其他替换DPP-4抑制剂' " +
                "END AS msg,pa.hbalc,pa.again_hbalc " +
                "FROM palpation_answer pa WHERE pa.last_hypoglycemic_drugs NOT LIKE'%DPP-4抑制剂%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'" +
                "AND pa.last_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs_cnt=1 AND pa.first_visit=0 GROUP BY pa.mobile ORDER BY pa.id DESC)a GROUP BY msg";
        // Runs on the shared db opened by openSQLite.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // A positive value means HbA1c went down on average; a negative value means it
                // rose. Both columns use the same stored scale.
                palpationAnswer.exchangedAvgHbalcForMedicineCount = cursor.getDouble(cursor.getColumnIndex("exchangedAvgHbalcForMedicineCount"));

                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.exchangedAvgHbalcForMedicineCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计9
    public List<PalpationAnswer> getStatistical_92() {
        // Returns the mean HbA1c fall for follow-up rows that moved from a two-drug list
        // containing the 二甲双胍 label to a two-drug list containing both that label and DPP-4,
        // grouped by the other previous drug.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The CASE does not test the 二甲双胍 label itself, because every row already contains it; it
        // tries the other labels in order and the first match wins. Rows are reduced to one per
        // mobile as in getStatistical_91, and each group gets the mean of hbalc minus again_hbalc
        // on the stored scale.
        String sql = "SELECT msg AS reason,SUM(hbalc-again_hbalc)*1.0/COUNT(*)AS exchangedAvgHbalcForDoubleMedicineCount FROM(" +
                "SELECT CASE WHEN pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'THEN'α-糖苷酶抑制剂+二甲双胍替换DPP-4抑制剂+二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%磺脲类%'THEN'磺脲类+二甲双胍替换DPP-4抑制剂+二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%格列奈类%'THEN'格列奈类+二甲双胍替换DPP-4抑制剂+二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%TZD类%'THEN'TZD类+二甲双胍替换DPP-4抑制剂+二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'THEN'GLP-1激动剂+二甲双胍替换DPP-4抑制剂+二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%胰岛素%'THEN'胰岛素+二甲双胍替换DPP-4抑制剂+二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%其他%'THEN'其他+二甲双胍替换DPP-4抑制剂+二甲双胍' " +
                "END AS msg,pa.hbalc,pa.again_hbalc " +
                "FROM palpation_answer pa WHERE pa.last_hypoglycemic_drugs_cnt=2 AND pa.present_hypoglycemic_drugs_cnt=2 AND pa.last_hypoglycemic_drugs NOT LIKE'%DPP-4抑制剂%'" +
                "AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.present_hypoglycemic_drugs LIKE'%二甲双胍%'" +
                "AND pa.first_visit=0 GROUP BY pa.mobile ORDER BY pa.id DESC)a GROUP BY msg";
        // Uses the shared db handle.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // For example, two mobiles in one group with drops of 0.01 and 0.02 give 0.015.
                palpationAnswer.exchangedAvgHbalcForDoubleMedicineCount = cursor.getDouble(cursor.getColumnIndex("exchangedAvgHbalcForDoubleMedicineCount"));

                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.exchangedAvgHbalcForDoubleMedicineCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计9
    public List<PalpationAnswer> getStatistical_93() {
        // Returns the mean HbA1c fall for follow-up rows that went from one previous drug without
        // DPP-4 to two present drugs including DPP-4, one object per previous drug label.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // Filters are last_hypoglycemic_drugs_cnt = 1, present_hypoglycemic_drugs_cnt = 2, no
        // DPP-4 label in the previous text, DPP-4 label in the present text, and first_visit = 0.
        // Rows are reduced to one per mobile, and the CASE picks the first previous-drug label
        // that matches. The average is hbalc minus again_hbalc, both on the stored scale.
        String sql = "SELECT msg AS reason,SUM(hbalc-again_hbalc)*1.0/COUNT(*)AS addedAvgHbalcForMedicineCount FROM(" +
                "SELECT CASE WHEN pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'THEN'二甲双胍+DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'THEN'α-糖苷酶抑制剂+DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%磺脲类%'THEN'磺脲类+DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%格列奈类%'THEN'格列奈类+DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%TZD类%'THEN'TZD类+DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'THEN'GLP-1激动剂+DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%胰岛素%'THEN'胰岛素+DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%其他%'THEN'其他+DPP-4抑制剂' " +
                "END AS msg,pa.hbalc,pa.again_hbalc " +
                "FROM palpation_answer pa WHERE pa.last_hypoglycemic_drugs_cnt=1 AND pa.present_hypoglycemic_drugs_cnt=2 AND pa.last_hypoglycemic_drugs NOT LIKE'%DPP-4抑制剂%'" +
                "AND pa.present_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'AND pa.first_visit=0 GROUP BY pa.mobile ORDER BY pa.id DESC)a GROUP BY msg";
        // Runs on the shared db opened by openSQLite.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // addedAvgHbalcForMedicineCount is the mean difference, for example 0.012 for a
                // drop of 1.2 percentage points.
                palpationAnswer.addedAvgHbalcForMedicineCount = cursor.getDouble(cursor.getColumnIndex("addedAvgHbalcForMedicineCount"));

                System.out.println("-------------------上上上=" + palpationAnswer.reason);
                System.out.println("-------------------上上上=" + palpationAnswer.addedAvgHbalcForMedicineCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计10
    public List<PalpationAnswer> getStatistical_100() {
        // Returns six rows in fixed order, one per cardiovascular condition label, each as a share
        // of first-visit rows whose cardiovascular_disease text does not contain 无.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The numerator counts first-visit rows whose cardiovascular_disease text contains the
        // condition label. A row can name several conditions, so the shares can add up to more
        // than 1. For example, 12 rows without 无, 5 of which name the first label, give 0.4167.
        // Each arm yields one row even when its count is zero.
        String sql = "SELECT'心绞痛'AS reason,COUNT(*)*1.0 /(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.cardiovascular_disease NOT LIKE'%无%'AND pa.`first_visit`=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease LIKE'%心绞痛%'"+
                "UNION ALL SELECT'心梗'AS reason,COUNT(*)*1.0 /(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.cardiovascular_disease NOT LIKE'%无%'AND pa.`first_visit`=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease LIKE'%心梗%'"+
                "UNION ALL SELECT'心衰'AS reason,COUNT(*)*1.0 /(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.cardiovascular_disease NOT LIKE'%无%'AND pa.`first_visit`=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease LIKE'%心衰%'"+
                "UNION ALL SELECT'心律失常'AS reason,COUNT(*)*1.0 /(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.cardiovascular_disease NOT LIKE'%无%'AND pa.`first_visit`=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease LIKE'%心律失常%'"+
                "UNION ALL SELECT'高血压'AS reason,COUNT(*)*1.0 /(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.cardiovascular_disease NOT LIKE'%无%'AND pa.`first_visit`=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease LIKE'%高血压%'"+
                "UNION ALL SELECT'血脂异常'AS reason,COUNT(*)*1.0 /(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.cardiovascular_disease NOT LIKE'%无%'AND pa.`first_visit`=1)AS cardiovascularDiseaseCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease LIKE'%血脂异常%'";
        // Uses the shared db handle.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // cardiovascularDiseaseCount is the only numeric field this method fills.
                palpationAnswer.cardiovascularDiseaseCount = cursor.getDouble(cursor.getColumnIndex("cardiovascularDiseaseCount"));

                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.addedAvgHbalcForMedicineCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计10-1
    public List<PalpationAnswer> getStatistical_110() {
        // Returns 24 rows in fixed order, for the six condition labels times four HbA1c bands,
        // each as a share of first-visit rows with a cardiovascular condition.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // For each condition, the four arms split rows by again_hbalc below 0.07, 0.07 to below
        // 0.08, 0.08 to below 0.09, and 0.09 or more. The four values for one condition therefore
        // add up to that condition's share from getStatistical_100 when again_hbalc is never NULL.
        // For example, a denominator of 10 with 2 angina-label rows below 0.07 gives 0.2. The
        // denominator is the same in all 24 arms.
        String sql = "SELECT'心绞痛,hbalc<7%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.again_hbalc<0.07" +
                " UNION ALL SELECT'心绞痛,7%<=hbalc<8%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08" +
                " UNION ALL SELECT'心绞痛,8%<=hbalc<9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09" +
                " UNION ALL SELECT'心绞痛,hbalc>=9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.again_hbalc>=0.09" +

                " UNION ALL SELECT'心梗,hbalc<7%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.again_hbalc<0.07" +
                " UNION ALL SELECT'心梗,7%<=hbalc<8%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08" +
                " UNION ALL SELECT'心梗,8%<=hbalc<9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09" +
                " UNION ALL SELECT'心梗,hbalc>=9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.again_hbalc>=0.09" +

                " UNION ALL SELECT'心衰,hbalc<7%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.again_hbalc<0.07" +
                " UNION ALL SELECT'心衰,7%<=hbalc<8%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08" +
                " UNION ALL SELECT'心衰,8%<=hbalc<9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09" +
                " UNION ALL SELECT'心衰,hbalc>=9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.again_hbalc>=0.09" +

                " UNION ALL SELECT'心律失常,hbalc<7%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.again_hbalc<0.07" +
                " UNION ALL SELECT'心律失常,7%<=hbalc<8%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08" +
                " UNION ALL SELECT'心律失常,8%<=hbalc<9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09" +
                " UNION ALL SELECT'心律失常,hbalc>=9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.again_hbalc>=0.09" +

                " UNION ALL SELECT'高血压,hbalc<7%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.again_hbalc<0.07" +
                " UNION ALL SELECT'高血压,7%<=hbalc<8%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08" +
                " UNION ALL SELECT'高血压,8%<=hbalc<9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09" +
                " UNION ALL SELECT'高血压,hbalc>=9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.again_hbalc>=0.09" +

                " UNION ALL SELECT'血脂异常,hbalc<7%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.again_hbalc<0.07" +
                " UNION ALL SELECT'血脂异常,7%<=hbalc<8%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08" +
                " UNION ALL SELECT'血脂异常,8%<=hbalc<9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09" +
                " UNION ALL SELECT'血脂异常,hbalc>=9%'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.`first_visit`=1 AND pa.cardiovascular_disease NOT LIKE'%无%')AS cardiovascularDiseaseHbalcCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.again_hbalc>=0.09";
        // Runs on the shared db opened by openSQLite.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // Every arm always yields a row, so the list has all 24 entries whenever the query
                // succeeds, with zeros for empty cells.
                palpationAnswer.cardiovascularDiseaseHbalcCount = cursor.getDouble(cursor.getColumnIndex("cardiovascularDiseaseHbalcCount"));

                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.cardiovascularDiseaseHbalcCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计12
    public List<PalpationAnswer> getStatistical_120() {
        // Returns 54 rows in fixed order, for six condition labels times nine previous-drug
        // labels, each as a share of that condition's first-visit rows that have a previous drug
        // list.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // For each condition, the denominator counts first-visit rows whose cardiovascular_disease
        // contains the condition label and whose disease and previous-drug texts both lack 无. The
        // numerator also requires the drug label in last_hypoglycemic_drugs. Shares are compared
        // within one condition only, for example 3 of 6 angina-label rows listing the first drug
        // give 0.5. The condition order here differs from getStatistical_110, so callers must
        // match on the label text.
        String sql = "SELECT'心绞痛-二甲双胍'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'" +
                "UNION ALL SELECT'心绞痛-α-糖苷酶抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'" +
                "UNION ALL SELECT'心绞痛-磺脲类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.last_hypoglycemic_drugs LIKE'%磺脲类%'" +
                "UNION ALL SELECT'心绞痛-格列奈类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.last_hypoglycemic_drugs LIKE'%格列奈类%'" +
                "UNION ALL SELECT'心绞痛-TZD类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.last_hypoglycemic_drugs LIKE'%TZD类%'" +
                "UNION ALL SELECT'心绞痛-DPP-4抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.last_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'" +
                "UNION ALL SELECT'心绞痛-GLP-1激动剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'" +
                "UNION ALL SELECT'心绞痛-胰岛素'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.last_hypoglycemic_drugs LIKE'%胰岛素%'" +
                "UNION ALL SELECT'心绞痛-其他'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心绞痛%'AND pa.last_hypoglycemic_drugs LIKE'%其他%'" +
                "UNION ALL SELECT'心衰-二甲双胍'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'" +
                "UNION ALL SELECT'心衰-α-糖苷酶抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'" +
                "UNION ALL SELECT'心衰-磺脲类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.last_hypoglycemic_drugs LIKE'%磺脲类%'" +
                "UNION ALL SELECT'心衰-格列奈类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.last_hypoglycemic_drugs LIKE'%格列奈类%'" +
                "UNION ALL SELECT'心衰-TZD类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.last_hypoglycemic_drugs LIKE'%TZD类%'" +
                "UNION ALL SELECT'心衰-DPP-4抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.last_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'" +
                "UNION ALL SELECT'心衰-GLP-1激动剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'" +
                "UNION ALL SELECT'心衰-胰岛素'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.last_hypoglycemic_drugs LIKE'%胰岛素%'" +
                "UNION ALL SELECT'心衰-其他'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心衰%'AND pa.last_hypoglycemic_drugs LIKE'%其他%'" +
                "UNION ALL SELECT'心梗-二甲双胍'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'" +
                "UNION ALL SELECT'心梗-α-糖苷酶抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'" +
                "UNION ALL SELECT'心梗-磺脲类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.last_hypoglycemic_drugs LIKE'%磺脲类%'" +
                "UNION ALL SELECT'心梗-格列奈类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.last_hypoglycemic_drugs LIKE'%格列奈类%'" +
                "UNION ALL SELECT'心梗-TZD类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.last_hypoglycemic_drugs LIKE'%TZD类%'" +
                "UNION ALL SELECT'心梗-DPP-4抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.last_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'" +
                "UNION ALL SELECT'心梗-GLP-1激动剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'" +
                "UNION ALL SELECT'心梗-胰岛素'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.last_hypoglycemic_drugs LIKE'%胰岛素%'" +
                "UNION ALL SELECT'心梗-其他'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心梗%'AND pa.last_hypoglycemic_drugs LIKE'%其他%'" +
                "UNION ALL SELECT'心律失常-二甲双胍'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'" +
                "UNION ALL SELECT'心律失常-α-糖苷酶抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'" +
                "UNION ALL SELECT'心律失常-磺脲类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.last_hypoglycemic_drugs LIKE'%磺脲类%'" +
                "UNION ALL SELECT'心律失常-格列奈类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.last_hypoglycemic_drugs LIKE'%格列奈类%'" +
                "UNION ALL SELECT'心律失常-TZD类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.last_hypoglycemic_drugs LIKE'%TZD类%'" +
                "UNION ALL SELECT'心律失常-DPP-4抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.last_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'" +
                "UNION ALL SELECT'心律失常-GLP-1激动剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'" +
                "UNION ALL SELECT'心律失常-胰岛素'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.last_hypoglycemic_drugs LIKE'%胰岛素%'" +
                "UNION ALL SELECT'心律失常-其他'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%心律失常%'AND pa.last_hypoglycemic_drugs LIKE'%其他%'" +
                "UNION ALL SELECT'高血压-二甲双胍'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'" +
                "UNION ALL SELECT'高血压-α-糖苷酶抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'" +
                "UNION ALL SELECT'高血压-磺脲类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.last_hypoglycemic_drugs LIKE'%磺脲类%'" +
                "UNION ALL SELECT'高血压-格列奈类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.last_hypoglycemic_drugs LIKE'%格列奈类%'" +
                "UNION ALL SELECT'高血压-TZD类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.last_hypoglycemic_drugs LIKE'%TZD类%'" +
                "UNION ALL SELECT'高血压-DPP-4抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.last_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'" +
                "UNION ALL SELECT'高血压-GLP-1激动剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'" +
                "UNION ALL SELECT'高血压-胰岛素'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.last_hypoglycemic_drugs LIKE'%胰岛素%'" +
                "UNION ALL SELECT'高血压-其他'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%高血压%'AND pa.last_hypoglycemic_drugs LIKE'%其他%'" +
                "UNION ALL SELECT'血脂异常-二甲双胍'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'" +
                "UNION ALL SELECT'血脂异常-α-糖苷酶抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'" +
                "UNION ALL SELECT'血脂异常-磺脲类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.last_hypoglycemic_drugs LIKE'%磺脲类%'" +
                "UNION ALL SELECT'血脂异常-格列奈类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.last_hypoglycemic_drugs LIKE'%格列奈类%'" +
                "UNION ALL SELECT'血脂异常-TZD类'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.last_hypoglycemic_drugs LIKE'%TZD类%'" +
                "UNION ALL SELECT'血脂异常-DPP-4抑制剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.last_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'" +
                "UNION ALL SELECT'血脂异常-GLP-1激动剂'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'" +
                "UNION ALL SELECT'血脂异常-胰岛素'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.last_hypoglycemic_drugs LIKE'%胰岛素%'" +
                "UNION ALL SELECT'血脂异常-其他'AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%')AS cardiovascularDiseaseMedicineCount FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.cardiovascular_disease NOT LIKE'%无%'AND pa.last_hypoglycemic_drugs NOT LIKE'%无%'AND pa.cardiovascular_disease LIKE'%血脂异常%'AND pa.last_hypoglycemic_drugs LIKE'%其他%'";
        // Uses the shared db handle.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // Each share's denominator belongs to its own condition, so values from different
                // conditions are not on a common base.
                palpationAnswer.cardiovascularDiseaseMedicineCount = cursor.getDouble(cursor.getColumnIndex("cardiovascularDiseaseMedicineCount"));

                System.out.println("-------------------哦哦哦=" + palpationAnswer.reason);
                System.out.println("-------------------哦哦哦=" + palpationAnswer.cardiovascularDiseaseMedicineCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计13
    public List<PalpationAnswer> getStatistical_131() {
        // Returns the mean again_hbalc of first-visit rows aged over 60, split into 61 to 70, 71
        // to 80 and above 80 (labelled '80').
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The WHERE keeps age > 60 before labelling, so only these three bands can appear, and an
        // age between 60 and 61 that fits no WHEN would get a NULL label. Means stay on the stored
        // scale; for example, 0.07 and 0.09 in the 71 to 80 band give 0.08.
        String sql = "SELECT msg AS reason,SUM(again_hbalc)/COUNT(*)*1.0 AS hbalcAverageAbove60 FROM(SELECT " +
                "CASE WHEN pa.age>=61 AND pa.age<=70 THEN'61-70'" +
                "WHEN pa.age>=71 AND pa.age<=80 THEN'71-80'" +
                "WHEN pa.age>80 THEN'80'" +
                "END AS msg,pa.again_hbalc " +
                "FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.age>60)a GROUP BY msg";
        // Runs on the shared db opened by openSQLite.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // hbalcAverageAbove60 is on the divided-by-100 scale, like again_hbalc.
                palpationAnswer.hbalcAverageAbove60 = cursor.getDouble(cursor.getColumnIndex("hbalcAverageAbove60"));

                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.hbalcAverageAbove60);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计13-1
    public List<PalpationAnswer> getStatistical_132() {
        // Counts first-visit rows aged over 60 in each combination of the three older age bands
        // and the four HbA1c bands, one object per non-empty combination.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // Bands use again_hbalc on the stored scale with cut-offs 0.07, 0.08 and 0.09, and the age
        // bands match getStatistical_131. For example, age 75 with a stored 0.082 gets the label
        // '71-80,8%<=hbalc<9%'. Callers matching on reason must use the label strings exactly as
        // written in this CASE.
        String sql = "SELECT msg AS reason,COUNT(*)*1.0 AS hbalcAbove60 FROM(SELECT " +
                "CASE WHEN pa.age>=61 AND pa.age<=70 AND pa.again_hbalc<0.07 THEN'61-70,hbalc<7%'" +
                "WHEN pa.age>=61 AND pa.age<=70 AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08 THEN'61-70,7%<=hbalc<8%'" +
                "WHEN pa.age>=61 AND pa.age<=70 AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09 THEN'61-70,8%<=hbalc<9%'" +
                "WHEN pa.age>=61 AND pa.age<=70 AND pa.again_hbalc>=0.09 THEN'61-70,hbalc>=9%'" +
                "WHEN pa.age>=71 AND pa.age<=80 AND pa.again_hbalc<0.07 THEN'71-80,hbalc<7%'" +
                "WHEN pa.age>=71 AND pa.age<=80 AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08 THEN'71-80,7%<=hbalc<8%'" +
                "WHEN pa.age>=71 AND pa.age<=80 AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09 THEN'71-80,8%<=hbalc<9%'" +
                "WHEN pa.age>=71 AND pa.age<=80 AND pa.again_hbalc>=0.09 THEN'71-80,hbalc>=9%'" +
                "WHEN pa.age>80 AND pa.again_hbalc<0.07 THEN'80,hbalc<7%'" +
                "WHEN pa.age>80 AND pa.again_hbalc>=0.07 AND pa.again_hbalc<0.08 THEN'80,7%<=hbalc<8%'" +
                "WHEN pa.age>80 AND pa.again_hbalc>=0.08 AND pa.again_hbalc<0.09 THEN'80,8%<hbalc<9%'" +
                "WHEN pa.age>80 AND pa.again_hbalc>=0.09 THEN'80,hbalc>=9%'" +
                "END AS msg FROM palpation_answer pa WHERE pa.first_visit=1 AND pa.age>60)a GROUP BY msg";
        // Uses the shared db handle.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // The count is a real such as 4.0 and getInt reads it as 4.
                palpationAnswer.hbalcAbove60 = cursor.getInt(cursor.getColumnIndex("hbalcAbove60"));

                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.hbalcAbove60);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计14-1
    public List<PalpationAnswer> getStatistical_141() {
        // Returns, per single previous drug label, the share of follow-up mobiles on one previous
        // drug that reported frequent hypoglycaemia.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // The denominator groups first_visit = 0 rows with one previous drug by mobile and counts
        // the groups, so it counts distinct mobiles rather than rows. The inner query does the
        // same for rows with hypoglycemia_often = 1, so each mobile counts once. The CASE picks
        // the first matching label, and here DPP-4 is tested after GLP-1. For example, 12
        // qualifying mobiles with 3 frequent-hypoglycaemia mobiles on the first label give 0.25.
        String sql = "SELECT msg AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=0 AND pa.last_hypoglycemic_drugs_cnt=1 GROUP BY pa.mobile)a)AS hypoglycemiaOftenByMedicineCount FROM(" +
                "SELECT CASE WHEN pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'THEN'二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'THEN'α-糖苷酶抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%磺脲类%'THEN'磺脲类' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%格列奈类%'THEN'格列奈类' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%TZD类%'THEN'TZD类' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'THEN'GLP-1激动剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'DPP-4抑制剂' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%胰岛素%'THEN'胰岛素' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%其他%'THEN'其他' " +
                "END AS msg FROM palpation_answer pa WHERE pa.first_visit=0 AND pa.hypoglycemia_often=1 AND pa.last_hypoglycemic_drugs_cnt=1 GROUP BY pa.mobile ORDER BY pa.id DESC)a GROUP BY msg";
        // Runs on the shared db opened by openSQLite.
        Cursor cursor = db.rawQuery(sql, null);
        // getCount runs the query and prints how many grouped rows came back; the loop below still
        // starts from before the first row.
        System.out.println("-------------=====1111=" + cursor.getCount());
        if (cursor != null) {

            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // The value is a share of mobiles, not of visits.
                palpationAnswer.hypoglycemiaOftenByMedicineCount = cursor.getDouble(cursor.getColumnIndex("hypoglycemiaOftenByMedicineCount"));



                System.out.println("-------------------这这这=" + palpationAnswer.reason);
                System.out.println("-------------------这这这=" + palpationAnswer.hypoglycemiaOftenByMedicineCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //统计14-2
    public List<PalpationAnswer> getStatistical_142() {
        // Like getStatistical_141, but for follow-up mobiles with exactly two previous drugs, one
        // of which contains the 二甲双胍 label; groups are named after the other drug.
        List<PalpationAnswer> data = new ArrayList<PalpationAnswer>();
        // Both the denominator and the inner rows require last_hypoglycemic_drugs_cnt = 2 and the
        // 二甲双胍 label in the previous text, and both count each mobile once through GROUP BY
        // mobile. The CASE tries the other labels in order and the first match wins. For example,
        // 8 qualifying mobiles with 2 frequent-hypoglycaemia mobiles in one pair give 0.25.
        String sql = "SELECT msg AS reason,COUNT(*)*1.0/(SELECT COUNT(*)FROM(SELECT COUNT(*)FROM palpation_answer pa WHERE pa.first_visit=0 AND pa.last_hypoglycemic_drugs_cnt=2 AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'GROUP BY pa.mobile)a)AS hypoglycemiaOftenByDoubleMedicineCount FROM(" +
                "SELECT CASE WHEN pa.last_hypoglycemic_drugs LIKE'%α-糖苷酶抑制剂%'THEN'α-糖苷酶抑制剂-二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%磺脲类%'THEN'磺脲类-二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%格列奈类%'THEN'格列奈类-二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%TZD类%'THEN'TZD类-二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%GLP-1激动剂%'THEN'GLP-1激动剂-二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%DPP-4抑制剂%'THEN'DPP-4抑制剂-二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%胰岛素%'THEN'胰岛素-二甲双胍' " +
                "WHEN pa.last_hypoglycemic_drugs LIKE'%其他%'THEN'其他-二甲双胍' " +
                "END AS msg FROM palpation_answer pa WHERE pa.first_visit=0 AND pa.hypoglycemia_often=1 AND pa.last_hypoglycemic_drugs_cnt=2 AND pa.last_hypoglycemic_drugs LIKE'%二甲双胍%'GROUP BY pa.mobile ORDER BY pa.id DESC)a GROUP BY msg";
        // Uses the shared db handle.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {

            while (cursor.moveToNext()) {
                PalpationAnswer palpationAnswer = new PalpationAnswer();
                palpationAnswer.reason = cursor.getString(cursor.getColumnIndex("reason"));
                // hypoglycemiaOftenByDoubleMedicineCount is a share of mobiles between 0 and 1
                // whenever the denominator is non-zero.
                palpationAnswer.hypoglycemiaOftenByDoubleMedicineCount = cursor.getDouble(cursor.getColumnIndex("hypoglycemiaOftenByDoubleMedicineCount"));

                System.out.println("-------------------" + palpationAnswer.reason);
                System.out.println("-------------------" + palpationAnswer.hypoglycemiaOftenByDoubleMedicineCount);
                data.add(palpationAnswer);

            }
            cursor.close();
        }
        return data;
    }

    //******************************************************** 统计调查 end *******************************************************
}
