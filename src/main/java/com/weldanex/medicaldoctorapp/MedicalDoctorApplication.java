/*
 * Sets up app-wide services when the process starts, then offers static helpers used across the
 * app. onCreate configures the image loader, creates the speech utility from the app_id resource,
 * hands this Application to Logic.sharedManager() and records the screen size into static fields.
 * That order matters because getDisplayInfo reads the context set just before it. The other
 * helpers read and write values in the private preferences file "myapp", each fetching the
 * preferences anew and committing synchronously; a few format dates or check strings.
 */
package com.weldanex.medicaldoctorapp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Display;
import android.view.WindowManager;

import com.iflytek.cloud.SpeechUtility;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class MedicalDoctorApplication extends Application {

	/**
	 * Overwritten by every accessor before use, so it only caches the last handle fetched; no
	 * method reads it without first reassigning it.
	 */
	private static SharedPreferences mPreferences;
	/**
	 * SCREEN_WIDTH and SCREEN_HEIGHT stay 0 until getDisplayInfo runs from onCreate; they then
	 * hold the default display's pixel size at that moment.
	 */
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
	public static int mMobilewidth =0;
	public static int versions= 1;
	@Override
	public void onCreate() {
		super.onCreate();

		initImageLoader(getApplicationContext());

		// The init string is "appid=" followed by the R.string.app_id resource value.
		SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));

		// Must run before getDisplayInfo, which gets the WindowManager through this same mContext.
		Logic.sharedManager().mContext = this;

		getDisplayInfo();
	}

	/**
	 * 返回程序包信息
	 */
	public PackageInfo getPackageInfo() {
		PackageInfo pi = null;
		try {
			PackageManager pm = getPackageManager();
			pi = pm.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		// Never returns null: when the package lookup throws, an empty PackageInfo comes back, so
		// versionName is null and versionCode is 0.
		return pi != null ? pi : new PackageInfo();
	}


	public static void initImageLoader(Context context) {
		// Asks StorageUtils for a directory at this path under the app's internal files dir; the
		// check below creates only its last level if absent.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, context.getFilesDir()
				+ File.separator + "MedLink_Doctor" +File.separator +"camera");
		if (!cacheDir.isDirectory()) {
			cacheDir.mkdir();
		}
		// Worker threads run at priority 3 (NORM_PRIORITY 5 minus 2) and the memory cache keeps
		// one size per image. The disk cache limit is 50 * 1024 * 1024 = 52428800 bytes. Connects
		// time out after 5000 ms and reads after 30000 ms, and queued tasks run newest first
		// (LIFO).
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCache(new UnlimitedDiscCache(cacheDir))
				.diskCacheSize(50 * 1024 * 1024)
				.defaultDisplayImageOptions(
						DisplayImageOptions.createSimple())
				.imageDownloader(
						new BaseImageDownloader(context, 5 * 1000,
								30 * 1000))
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Only ever stores true, so getFrist returns its default false until this has been called
	 * once.
	 */
	public static void setFrist(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putBoolean("isfrist", true);
		editor.commit();
	}

	public static boolean getFrist(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getBoolean("isfrist", false);
	}

	/**
	 * Each setter uses commit, which writes to disk on the calling thread before returning; its
	 * success flag is ignored.
	 */
	public static void setLoginUserId(Context context, String mLoginUserId) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("login_userid", mLoginUserId);
		editor.commit();
	}

	public static String getLoginUserId(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("login_userid", "");
	}

	 //身份验证信息是否完善
	public static void setCompletionInfo(Context context, boolean isCompletionInfo) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putBoolean("isCompletionInfo", isCompletionInfo);
		editor.commit();
	}

	public static boolean getCompletionInfo(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getBoolean("isCompletionInfo", false);
	}

	public static String getLoginUserName(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("login_username", "");
	}

	public static void setLoginUserName(Context context, String loginUserName) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("login_username", loginUserName);
		editor.commit();
	}

	public static String getLoginUserEmail(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("login_usermail", "");
	}

	public static void setLoginUserEmail(Context context, String loginUserEmail) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("login_usermail", loginUserEmail);
		editor.commit();
	}

	public static void setLoginUserProjectInfoId(Context context, String mLoginUserId) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("login_projectinfoid", mLoginUserId);
		editor.commit();
	}

	public static String getLoginUserProjectInfoId(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("login_projectinfoid", "");
	}

	//是否登录
	public static void setLoginState(Context context) {
		// Only ever writes true, so getLoginState turns true after the first call and stays so.
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putBoolean("login_state", true);
		editor.commit();
	}

	public static boolean getLoginState(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getBoolean("login_state", false);
	}

	public static void setLoginTel(Context context, String userPhoneNum) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("login_tel", userPhoneNum);
		editor.commit();
	}

	/**
	 * The id, name, e-mail, project info id and doc code getters fall back to an empty string.
	 * This getter, like the password, picture, address, introduce and upload-date getters, returns
	 * null when nothing was stored, so callers must check for null.
	 */
	public static String getLoginTel(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("login_tel", null);
	}

	public static void setLoginPassWord(Context context, String userPassWord) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("login_password", userPassWord);
		editor.commit();
	}

	public static String getLoginPassword(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("login_password", null);
	}

	public static void setDocCode(Context context, String code) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("doc_code", code);
		editor.commit();
	}

	public static String getDocCode(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("doc_code", "");
	}

	// 医师头像网络地址
	public static void setLoginDocPic(Context context, String netUrl) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("docpic_neturl", netUrl);
		editor.commit();
	}

	public static String getLoginDocPic(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("docpic_neturl", null);
	}
	// 工号照网络地址
	public static void setLoginWorkPic(Context context, String netUrl) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("workpic_neturl", netUrl);
		editor.commit();
	}

	public static String getLoginWorkPic(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("workpic_neturl", null);
	}

	// 执业证网络地址
	public static void setLoginLicensedPic(Context context, String netUrl) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("licensed_neturl", netUrl);
		editor.commit();
	}

	public static String getLoginLicensedPic(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("licensed_neturl", null);
	}

	// 许可证网络地址
	public static void setLoginPermitPic(Context context, String netUrl) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("permit_neturl", netUrl);
		editor.commit();
	}

	public static String getLoginPermitPic(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("permit_neturl", null);
	}
	
	// 医师头像网络地址——个人主页
	public static void setDocPicHomeAdress(Context context, String netUrl) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("docpic_home", netUrl);
		editor.commit();
	}

	public static String getDocPicHomeAdress(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("docpic_home", null);
	}
	// 二维码网络地址 ——个人主页
	public static void setQcCodeHomeAdress(Context context, String netUrl) {
		// Stored under qccode_home, which getQcCodeHomeAdress further down reads back.
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("qccode_home", netUrl);
		editor.commit();
	}
	public static String getIntroduce(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("introduce", null);
	}
	public static void setIntroduce(Context context, String netUrl) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("introduce", netUrl);
		editor.commit();
	}
	public static String getQcCodeHomeAdress(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("qccode_home", null);
	}

	// 信息是否填写完毕
	public static void setDocInfoState(Context context, boolean isFirst) {
		// The value passed as isFirst is stored under info_state and read back by getDocInfoState,
		// with default false.
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putBoolean("info_state", isFirst);
		editor.commit();
	}

	public static boolean getDocInfoState(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getBoolean("info_state", false);
	}

	//数据更新时间
	public static void setUploadDataState(Context context, String data) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		editor.putString("uploaddata_date", data);
		editor.commit();
	}

	public static String getUploadDataState(Context context) {
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		return mPreferences.getString("uploaddata_date", null);
	}

	//流程模板是否使用过  key 0:个人  其他:公有 ，type 0、1、2
	public static void setModelIsUse(Context context,int key, int type, boolean isUse){
		// Key 0 selects the names model_0 to model_2, and any other key selects the public_model_
		// names; for example, key 3 with type 1 writes public_model_1. A type outside 0 to 2
		// writes nothing but still commits.
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();

		if(key == 0){
			if(type == 0){
				editor.putBoolean("model_0", isUse);
			}else if(type == 1){
				editor.putBoolean("model_1", isUse);
			}else if(type == 2){
				editor.putBoolean("model_2", isUse);
			}
		}else{
			if(type == 0){
				editor.putBoolean("public_model_0", isUse);
			}else if(type == 1){
				editor.putBoolean("public_model_1", isUse);
			}else if(type == 2){
				editor.putBoolean("public_model_2", isUse);
			}
		}
		editor.commit();
	}

	/**
	 * Takes type before key, the reverse of setModelIsUse's order, so callers must swap the
	 * arguments to read what was written. A type outside 0 to 2 returns false.
	 */
	public static boolean getModelIsUse(Context context, int type, int key){
		mPreferences = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
		boolean isUse = false;

		if(key == 0){
			if(type == 0){
				isUse = mPreferences.getBoolean("model_0", false);
			}else if(type == 1){
				isUse = mPreferences.getBoolean("model_1", false);
			}else if(type == 2){
				isUse = mPreferences.getBoolean("model_2", false);
			}
		}else{
			if(type == 0){
				isUse = mPreferences.getBoolean("public_model_0", false);
			}else if(type == 1){
				isUse = mPreferences.getBoolean("public_model_1", false);
			}else if(type == 2){
				isUse = mPreferences.getBoolean("public_model_2", false);
			}
		}

		return isUse;
	}

	//时间格式化
	public static String getTimeData(String overTime) {
		// Parses a yyyy-MM-dd prefix and formats it back, so trailing text such as a time part is
		// dropped and single-digit months or days gain a leading zero. Input that doesn't parse
		// prints a stack trace and yields null.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = null;
		String endTime = null;
		try {
			curDate = formatter.parse(overTime);
			endTime = formatter.format(curDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return endTime;
	}

	//输出当前时间
	public static String getNewDate() {
		// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
		// output uses the default time zone and a 24-hour clock.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date();
		String nowTime = formatter.format(curDate);
		return nowTime;
	}

	//输出当前时间(年月)
	public static String getWebViewNewDate() {
		// Same as getNewDate but with only year and month, as yyyy-MM.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
		Date curDate = new Date();
		String nowTime = formatter.format(curDate);
		return nowTime;
	}

	//去掉方括号和引号，输出逗号分隔的文本
	public static String getText(String str) {
		// Brackets are removed anywhere in the string, the result is trimmed and split on commas,
		// and quotes are stripped from each piece. For example, ["a", "b"] becomes a, b with the
		// space after the comma kept. Null input returns null.
		if(str != null){
			String[] str_warn = str.replace("[", "").replace("]", "").trim().split(",");
			StringBuffer strBuffer = new StringBuffer();
			String temp = "";
			for (int i = 0; i < str_warn.length; i++) {
				temp = str_warn[i].replace("\"", "");
				if(i < str_warn.length - 1){
					strBuffer.append(temp + ",");
				}else{
					strBuffer.append(temp);
				}
			}
			return strBuffer.toString();
		}else{
			return null;
		}
	}

	/**
	 * Formats date as yyyy-MM-dd in the default time zone.
	 */
	public static String getDate(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd");
		return formatter.format(date);
	}

	public static boolean isNumeric(String str)
	{
		// Accepts digits with at most one dot followed by more digits: "12" and "12.5" pass, while
		// "-1", ".5" and "1e3" fail. "12." would match the pattern alone but is rejected by the
		// endsWith check. str must be non-null.
		Pattern pattern = Pattern.compile("[0-9]+\\.?[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if(str.endsWith(".") || !isNum.matches() ){
			return false;
		}
		return true;
	}

	public static void getDisplayInfo() {

		// Needs Logic.sharedManager().mContext to be set first, as onCreate does; width and height
		// are read in pixels for the orientation current at the call.
		WindowManager wManager = (WindowManager) Logic.sharedManager().mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wManager.getDefaultDisplay();

		SCREEN_WIDTH = display.getWidth();
		SCREEN_HEIGHT = display.getHeight();

	}

}
