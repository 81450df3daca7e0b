/*
 * Base for screens with a shared header bar. initHeader sends the back button to backClickListener
 * and the right button to the screen's own onClick. setHeaderOption shows the right button with an
 * image and a matching caption. Subclasses provide initView and loadData and call them from
 * onCreate after setContentView, because every header lookup uses findViewById on the inflated
 * layout.
 */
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
		// One listener serves every view the screen registers, so onClick implementations tell
		// them apart by view id.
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
		TextView word = (TextView) findViewById(R.id.tv_header_right);
		// For a drawable not listed below, the caption is empty but is still made visible.
		word.setText(headerOptionWord(drawableId));
		word.setVisibility(View.VISIBLE);
	}

	/**
	 * 标题栏右侧按钮的图片对应的文字
	 */
	private static String headerOptionWord(int drawableId) {
		if (drawableId == R.drawable.remarksadd_save) {
			return "保存";
		} else if (drawableId == R.drawable.remarksadd_edit) {
			return "编辑";
		} else if (drawableId == R.drawable.remarksmain_add) {
			return "添加";
		} else if (drawableId == R.drawable.msg_pic) {
			return "图片";
		} else if (drawableId == R.drawable.senequest) {
			return "发送问卷";
		} else if (drawableId == R.drawable.mainpatient_noaudit) {
			return "审核";
		} else if (drawableId == R.drawable.details_button) {
			return "详情";
		} else if (drawableId == R.drawable.webviewtime_selector) {
			return "时间";
		}
		return "";
	}

	/**
	 * 标题栏返回
	 */
	public void backClickListener() {
		// By default Back only closes the screen; a screen can override this to act first.
		finish();
	}

	public void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public abstract void initView();

	public abstract void loadData();
}
