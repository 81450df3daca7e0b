/*
 * Lets a user ask for password recovery. Text watchers copy the mobile and email fields into
 * mMobile and mEmail as the user types. Tapping submit with both filled shows a loading dialog,
 * posts both values, and locks the button for about 60 seconds. A background Timer counts down,
 * then posts to a main-thread Handler, which unlocks the button. Back navigation returns to
 * LoginActivity.
 */
package com.weldanex.medicaldoctorapp.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.common.RegularExpression;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActivity extends BaseActivity {
	/**
	 * Latest text of the two inputs, written by the watchers in initView; each stays null until
	 * the user first types in its field.
	 */
	String mMobile, mEmail;
	EditText mEtMobile, mEtEmail;
	Button regBtn;
	private Dialog mDialog;
	// 定时器专用
	private int time;
	/**
	 * A new Timer is made for each submit and cancelled by the handler when the countdown ends;
	 * its ticks run on the timer's own thread.
	 */
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_password);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.regist_done){
			//手机号和邮箱都填写后才请求找回密码
			if(!RegularExpression.isEmputy(mMobile) && !RegularExpression.isEmputy(mEmail)){
			
			// The request is sent from here, and its response handler is what closes this dialog.
			showProgressDialog();
			
			regBtn.setEnabled(false);
			regBtn.setBackgroundResource(R.drawable.reg_btn_np);
			time = 60;
			timer = new Timer();
			//让button能定时的显示
			timer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					int secondsLeft=countDownSecond();
					if(secondsLeft==0){
						handler.sendEmptyMessage(0);
					}
				}
			}, 1, 1000);
			
			}else{
				toast(getResources().getString(R.string.toast_retrieve_munge));
			}
		
		}
		
	}

	// 定义进行计时的逻辑
		public int countDownSecond() {
			// Post-decrement returns the count before lowering it, e.g. with time 1 this returns 1
			// and the next call returns 0.
			return time--;
		}

		/**
		 * Built on the main thread with no looper given, so handleMessage runs on the UI thread;
		 * message 0 restores the enabled button look and stops the timer.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				
				case 0:
					regBtn.setEnabled(true);
					regBtn.setBackgroundResource(R.drawable.login_button);
					timer.cancel();
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void backClickListener() {
		super.backClickListener();
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.retrieve_password_title);
		
		mEtMobile = (EditText) findViewById(R.id.registe_edit_tel);
		mEtEmail = (EditText) findViewById(R.id.registe_edit_email);
		regBtn = (Button) findViewById(R.id.regist_done);
		
		mEtMobile.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mMobile = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		mEtEmail.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mEmail = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}

	@Override
	public void loadData() {
		
	}
	
	/** 服务器数据请求 **/
	private void httpRequestRetrievePassword() {
		RequestParams params = new RequestParams();
		params.put("mobile", mMobile);//手机号
		params.put("email", mEmail);//邮箱

		// The server's JSON reply is expected to carry a msg string, which is shown as a toast.
		HttpUtils.post(Constant.Url_RetrievePassword, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						System.out.println("-----------------JsonData===" + JsonData);
						try {
							//返回信息msg-----
							JSONObject obj = new JSONObject(JsonData);
							String msg = obj.getString("msg");
							toast(msg);
							mDialog.dismiss();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
						toast(getResources().getString(R.string.toast_no_network));
						mDialog.dismiss();
					}
				}, null);
	}

	/** 显示加载框 **/
	private void showProgressDialog() {
		mDialog = LoadingDialog.createLoadingDialog(this, "正在获取数据.....");
		mDialog.show();
		httpRequestRetrievePassword();
	}
}
