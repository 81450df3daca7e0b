package com.weldanex.medicaldoctorapp.ui.main;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.weldanex.medicaldoctorapp.R;

/**
 * 所有页面的基类：标题栏（返回、标题、右侧按钮）、初始化顺序和提示
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	/**
	 * 初始化标题栏：返回按钮调用 backClickListener，右侧按钮交给页面的 onClick
	 */
	public void initHeader() {
		findViewById(R.id.ib_header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backClickListener();
			}
		});
		findViewById(R.id.ib_header_right).setOnClickListener(this);
	}

	public void setHeaderTitle(int resId) {
		setHeanderTitle(getString(resId));
	}

	public void setHeanderTitle(String title) {
		((TextView) findViewById(R.id.tv_header_title)).setText(title);
	}

	/**
	 * 显示标题栏右侧按钮
	 */
	public void setHeaderOption(int drawableId) {
		ImageButton option = (ImageButton) findViewById(R.id.ib_header_right);
		option.setImageResource(drawableId);
		option.setVisibility(View.VISIBLE);
	}

	/**
	 * 标题栏返回
	 */
	public void backClickListener() {
		finish();
	}

	public void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public abstract void initView();

	public abstract void loadData();
}
