/*
 * Shows the splash layout, then after 1.5 seconds opens one next screen and finishes itself so
 * Back does not return to the splash. The next screen is chosen from MedicalDoctorApplication's
 * getFrist flag, its login state and its versions value.
 */
package com.weldanex.medicaldoctorapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.login.LoginActivity;

/***
 * 启动页
 */
public class SplashActivity extends BaseActivity {

	/**
	 * Created in goTo. The Handler binds to the looper of the thread running onCreate, so the
	 * delayed routing runs on the UI thread.
	 */
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		goTo();

	}

	@Override
	public void initView() {

	}

	@Override
	public void loadData() {
	}

	@Override
	public void onClick(View v) {

	}

	/***
	 * 跳转
	 */
	public void goTo() {
		// 创建一个 Handler 对象，在run 方法中实现页面切换
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				// 切换到主页面，
				goToNext();
			}
		}, 1500);// 在这里我们设置的是1.5秒后执行run方法
	}

	private void goToNext() {
		// A false getFrist result leads to ViewPagerDefault. Otherwise logged-in users go to the
		// main screen for versions 0, 1 or 2, and everyone else goes to LoginActivity. With any
		// other versions value nothing is started, but finish still runs.
		if(MedicalDoctorApplication.getFrist(this)){
			if (MedicalDoctorApplication.getLoginState(this)) {
				if (MedicalDoctorApplication.versions == 0) {
					startActivity(new Intent(this, MainActivity.class));
				}else if(MedicalDoctorApplication.versions == 1){
					startActivity(new Intent(this, MainMeetingActivity.class));
				}else if(MedicalDoctorApplication.versions == 2){// 阉割
					startActivity(new Intent(this, MainCastrateActivity.class));
				}
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
		}else{
			startActivity(new Intent(this, ViewPagerDefault.class));
		}
		finish();
	}

}
