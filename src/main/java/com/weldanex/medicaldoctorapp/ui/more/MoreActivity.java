/*
 * Runs the "more" screen, whose one button checks the server for a newer app version. The button's
 * touch listener only swaps its pressed and normal backgrounds. A click shows a loading dialog and
 * posts the installed version name with client type "1" to Constant.Url_Version. A response whose
 * "type" is 1 gives an up-to-date toast. Any other type reads the "content" object and fills an
 * update dialog, whose download button starts UpdateService with the download url.
 */
package com.weldanex.medicaldoctorapp.ui.more;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.tools.update.UpdateService;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreActivity extends BaseActivity {

	/**
	 * Built by the first showUpdateContent call and reused afterwards, so later checks show the
	 * content, url and version of that first response.
	 */
	private BasicDialog					mBasicDialog;
	private Button							btnMore;
	/**
	 * Loading dialog assigned in showProgressDialog before the request; the success and failure
	 * handlers dismiss it.
	 */
	private Dialog 							mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_more_update) {

			// showProgressDialog shows the loading dialog and asks the server for the latest version.
			showProgressDialog();
		}
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.main_more);
		btnMore = (Button) findViewById(R.id.btn_more_update);
		// Returning false leaves the touch event unconsumed, so the button's normal click handling
		// still runs after the background swap.
		btnMore.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_bg_p));
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					btnMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_bg));
				}
				return false;
			}
		});
	}

	@Override
	public void loadData() {

	}

	// 向服务器发送请求，检查是否有新的版本
	private void httpRequestVersionCheck() {
		// If the package lookup fails, this is "" and is sent as the "versions" value as it
		// stands.
		final String version = getAppVersionName(this);
		final RequestParams params = new RequestParams();
		params.put("versions", version);
		params.put("clientType", "1");
		HttpUtils.post(Constant.Url_Version, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					JSONObject remsg = new JSONObject(JsonData);
					// Example: {"type":1} gives the toast;
					// {"type":2,"content":{"content":…,"url":…,"versions":…}} opens the update
					// dialog. A missing key throws JSONException, which the catch below only
					// prints.
					if (remsg.getInt("type") == 1) {
						// The loading dialog is dismissed for type 1 and for a newer version (any
						// other type, with its "content"); a JSON error leaves it showing.
						mDialog.dismiss();
						toast("已经是最新版本");
					} else {
						JSONObject update = remsg.getJSONObject("content");
						mDialog.dismiss();
						showUpdateContent(update.getString("content"), update.getString("url"), update.getString("versions"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The superclass handler is called after the JSON handling, whether or not parsing
				// succeeded.
				super.onSuccess(statusCode, JsonData);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// On a failed request, the no-network string resource is shown before the loading
				// dialog closes.
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}
		}, null);
	}

	/**
	 * 显示进度条对话框
	 */
	private void showProgressDialog() {
		mDialog = LoadingDialog.createLoadingDialog(this, "检测中请稍后.....");
		mDialog.show();
		httpRequestVersionCheck();
	}

	// 显示版本更新对话框
	private void createDialog(	String content,final 	String url, final String version) {
		// Only builds the dialog and stores it in mBasicDialog; showUpdateContent shows it.
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setTitle("有新版本" + version);
		builder.setMessage(content);
		builder.setBackButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setConfirmButton("下载", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Starts the download service before closing the dialog.
				updateApp(url);
				dialog.dismiss();
			}
		});
		mBasicDialog = builder.create();
	}

	
	/**
	 * 启动服务自动更新
	 * 
	 * @param url 下载地址
	 * */
	public void updateApp(String url) {

		Intent intent = new Intent();
		intent.setClass(this, UpdateService.class);

		// UpdateService reads the download address from the "updateUrl" extra.
		intent.putExtra("updateUrl", url);

		startService(intent);

	}

	/**
	 * 获取当前客户端版本信息
	 */
	public String getAppVersionName(Context context) {
		String verName = "";
		try {
			// Looks up the package by a fixed name with no flags; any exception, such as the name
			// not being found, leaves verName as "".
			PackageInfo pi = context.getPackageManager().getPackageInfo("com.weldanex.medicaldoctorapp", 0);
			verName = pi.versionName;
			// A null or empty versionName becomes "", so this method never returns null.
			if (TextUtils.isEmpty(verName)) {
				verName = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verName;
	}

	public void showUpdateContent(String content,final String url,final String version) {
		// The dialog is built only on the first call; later calls show the existing one.
		if (mBasicDialog == null) {
			createDialog(content, url, version);
		}
		mBasicDialog.show();
	}
}
