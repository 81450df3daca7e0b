/*
 * Downloads an APK from the address passed in the starting intent into a fixed file on external
 * storage, then offers it for installation. onStartCommand prepares the target path, posts a
 * status-bar notification and starts a worker thread. The worker writes the response body to the
 * file while updating that notification, then reports success or failure to a Handler on the main
 * thread through a Message. The handler either turns the notification into a tap-to-install entry
 * and opens the package installer, or shows a failure text. The file, notification and
 * pending-intent fields are shared by the worker and the handler, so createDirectory and
 * opneNotification must run before the download starts.
 */
package com.weldanex.medicaldoctorapp.tools.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.MainActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainCastrateActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainMeetingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

	/**
	 * Both are set only when external storage is mounted; otherwise they stay null.
	 */
	private File mUpdateDir = null;
	private File mUpdateFile = null;
	/**
	 * 下载的apk文件的名字，取自response
	 */
	private String mNewAppName;

	/**
	 * 升级的地址
	 */
	private String mUpdateUrl;

	/**
	 * 更新的文件名
	 */
	private String mUpdateFileName = null;

	private String mUpdateFileVersion = null;

	private NotificationManager mUpdateNotificationManager = null;

	private Notification mUpdateNotification = null;

	private Intent mUpdateIntent = null;

	private PendingIntent mUpdatePendingIntent = null;

	private final static int DOWNLOAD_COMPLETE = 0;

	private final static int DOWNLOAD_FAIL = 1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The address comes only from this extra and is read on every start command.
		mUpdateUrl = intent.getStringExtra("updateUrl");

		createDirectory();
		opneNotification();
		startDownLoad();

		// The download needs this intent's address, so a killed service is not restarted without it.
		return START_NOT_STICKY;
	}

	/**
	 * 创建目录
	 */
	private void createDirectory() {

		// In the unmounted branch the file fields stay null, so the worker's exists() call throws,
		// and that exception is reported as DOWNLOAD_FAIL.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			mUpdateDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "MedicalDoctorApp");
			mUpdateFileName = "MedicalDoctorApp_NewVersion.apk";
			mUpdateFile = new File(mUpdateDir + File.separator
					+ mUpdateFileName);

		} else {
			Toast.makeText(this, "SD卡不可用，请检查！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 开始下载
	 */
	private void startDownLoad() {
		// The transfer runs off the main thread because Android rejects network access there.
		new Thread(new updateRunnable()).start();
	}

	/**
	 * 打开通知栏
	 */
	private void opneNotification() {

		mUpdateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		mUpdateNotification = new Notification();

		// 跳转到不同的地点
		if (MedicalDoctorApplication.versions == 0) {
			mUpdateIntent = new Intent(this, MainActivity.class);
		} else if (MedicalDoctorApplication.versions == 1) {
			mUpdateIntent = new Intent(this, MainMeetingActivity.class);
		}else if(MedicalDoctorApplication.versions == 2){
			mUpdateIntent = new Intent(this, MainCastrateActivity.class);
		}
		
		// While the download runs, tapping the notification opens the main screen chosen by
		// versions; the completion handler later replaces this pending intent.
		mUpdatePendingIntent = PendingIntent.getActivity(this, 0,
				mUpdateIntent, 0);

		// 设置下载过程中，状态栏的图标和提示信息
		mUpdateNotification.icon = R.drawable.ic_launcher;
		mUpdateNotification.tickerText = "开始下载";

		mUpdateNotification.setLatestEventInfo(this,
				"MedicalDoctorApp", "0%", mUpdatePendingIntent);

		// Every later notify in this class reuses id 0, so each update replaces this entry instead
		// of adding a new one.
		mUpdateNotificationManager.notify(0, mUpdateNotification);
	}

	/**
	 * 安装文件
	 */
	private void installApk(String filename) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A Service is not an Activity context, so starting an activity from it needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(filename)),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * 使用runnable下载apk文件
	 */
	class updateRunnable implements Runnable {
		/**
		 * The message is obtained once, when the runnable is created, and each path through run()
		 * sends it at most once.
		 */
		Message message = updateHandler.obtainMessage();

		@Override
		public void run() {
			try {

				if (!mUpdateDir.exists()) {
					mUpdateDir.mkdirs();
				}
				if (!mUpdateFile.exists()) {
					mUpdateFile.createNewFile();
				}
				// 下载更新文件
				long updateFileSize = downloadUpdateFile(mUpdateUrl,
						mUpdateFile);

				// A download that writes zero bytes sends no message, so the notification keeps
				// its last progress text.
				if (updateFileSize > 0) {
					message.what = DOWNLOAD_COMPLETE;
					updateHandler.sendMessage(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
				message.what = DOWNLOAD_FAIL;
				// 下载失败
				updateHandler.sendMessage(message);
			}
		}
	}

	/**
	 * 下载更新文件
	 */
	public long downloadUpdateFile(String downloadUrl, File saveFile)
			throws Exception {
		int downloadCount = 0;
		int currentSize = 0;
		long totalSize = 0;
		int updateTotalSize = 0;

		HttpURLConnection httpConnection = null;
		InputStream is = null;
		FileOutputStream fos = null;

		try {

			URL url = new URL(downloadUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setRequestProperty("User-Agent",
					"PacificHttpClient");
			if (currentSize > 0) {
				httpConnection.setRequestProperty("RANGE", "bytes="
						+ currentSize + "-");
			}
			httpConnection.setConnectTimeout(10000);
			httpConnection.setReadTimeout(20000);
			// HttpURLConnection reports -1 here when the server sends no length.
			updateTotalSize = httpConnection.getContentLength();
			if (httpConnection.getResponseCode() == 404) {
				throw new Exception("fail!");
			}
			URL absUrl = httpConnection.getURL();
			/**
			 * 获得服务器返回的头部对应的文件名字
			 */
			mNewAppName = httpConnection
					.getHeaderField("Content-Disposition");
			// Without a Content-Disposition header, the name is taken from the final URL's path
			// after the first seven characters.
			if (mNewAppName == null || mNewAppName.length() < 1) {
				mNewAppName = absUrl.getFile();
				mNewAppName = mNewAppName.substring(7);
			}
			is = httpConnection.getInputStream();
			// Opening with append set to false overwrites any earlier download in the same file.
			fos = new FileOutputStream(saveFile, false);
			byte buffer[] = new byte[4096];
			int readsize = 0;
			while ((readsize = is.read(buffer)) > 0) {
				fos.write(buffer, 0, readsize);
				totalSize += readsize;
				// The first chunk always updates the notification. After that, the counter rises
				// by one only when the percentage minus 10 exceeds it; for example, with 1000
				// total bytes and a counter of 3, reaching 200 bytes gives 20-10=10>3, which bumps
				// it to 4.
				if ((downloadCount == 0)
						|| (int) (totalSize * 100 / updateTotalSize)
								- 10 > downloadCount) {
					downloadCount += 1;
					mUpdateNotification.setLatestEventInfo(this, "正在下载",
							downloadCount + "%", mUpdatePendingIntent);
					mUpdateNotificationManager.notify(0, mUpdateNotification);
				}
			}
		} finally {
			// Cleanup runs on every path, and any exception still reaches run(), which reports
			// DOWNLOAD_FAIL.
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
			if (is != null) {
				is.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		// Returns the number of bytes written, which run() checks before reporting success.
		return totalSize;
	}

	/**
	 * Built without a Looper argument, the handler runs on the thread that constructs the service,
	 * so notification and install calls happen there.
	 */
	private Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_COMPLETE:
				// 点击安装PendingIntent

				mUpdateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
				// From now on, tapping the notification opens the installer for the downloaded
				// file, and auto-cancel removes the entry after the tap.
				Uri uri = Uri.fromFile(mUpdateFile);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(uri,
						"application/vnd.android.package-archive");
				mUpdatePendingIntent = PendingIntent.getActivity(UpdateService.this,
						0, intent, 0);
				mUpdateNotification.defaults = Notification.DEFAULT_SOUND;
				mUpdateNotification.setLatestEventInfo(UpdateService.this,
						"MedicalDoctorApp", "下载完成,点击安装。",
						mUpdatePendingIntent);
				mUpdateNotificationManager.notify(0, mUpdateNotification);
				// This builds the same path that createDirectory stored in mUpdateFile.
				String apkfile = mUpdateDir + File.separator + mUpdateFileName;
				installApk(apkfile);

				// 停止服务
				stopService(mUpdateIntent);
				break;
			case DOWNLOAD_FAIL:
				// 下载失败
				mUpdateNotification.setLatestEventInfo(UpdateService.this,
						"MedicalDoctorApp", "下载失败,请重试。",
						mUpdatePendingIntent);
				mUpdateNotificationManager.notify(0, mUpdateNotification);
				break;
			default:
				// 停止服务
				stopService(mUpdateIntent);
				break;
			}
		}
	};
}
