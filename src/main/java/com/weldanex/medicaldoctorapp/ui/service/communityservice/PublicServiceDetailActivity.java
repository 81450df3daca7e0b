/*
 * Shows one service passed in through the Intent and lets the doctor open, pause or stop it
 * through a confirm-then-post flow. A button click builds a confirmation dialog for the target
 * state. Confirming shows a loading dialog and posts the state change to the server. A successful
 * reply stores the new state on the bean and redraws the screen, and an error message from the
 * server is shown in a dialog with only a confirm button. Back and header-back both return to
 * MyServiceCategoryActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.weldanex.medicaldoctorapp.ui.service.communityservice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.service.MyServiceCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicServiceBean;

public class PublicServiceDetailActivity extends BaseActivity {

	/**
	 * Text views filled from mInfo in loadData; mServicePrice and mServiceDate also get
	 * state-dependent colors.
	 */
	TextView mServiceTitle, mServicePrice, mServiceDate, mServiceContent,
			mServiceQusetionnaireName, mServiceCode;
	ImageView mServiceTitleIcon, mServicePriceIcon, mServiceDateIcon;
	/**
	 * Action bars for the running, paused and stopped states; loadData makes at most one visible,
	 * and only when getFrom() is 1.
	 */
	RelativeLayout mLayoutIng, mLayoutPaused, mLayoutGone;
	Button mBtnOpen, mBtnPause, mBtnStopInOpen, mBtnStopInStop;

	/**
	 * The service being shown, read from the "mData" extra; every button handler reads its service
	 * id from here, so loadData must have run first.
	 */
	PublicServiceBean mInfo;

	/**
	 * Loading dialog created in showProgressDialog and dismissed by the HTTP callbacks.
	 */
	Dialog mDialog;
	/**
	 * Replaced by each createDialogChangeServiceState call, so show() always displays the most
	 * recently built dialog.
	 */
	private BasicDialog mBasicDialog;

	/**
	 * initView must come before loadData, because loadData writes into the views that initView
	 * looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_service_detail);
		initHeader();
		initView();
		loadData();
	}

	/**
	 * Each button maps to a target state: open gives 1, pause gives 0, and both stop buttons give
	 * -1. A click only asks for confirmation; the request is sent from the dialog's confirm
	 * button.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.service_open:

			createDialogChangeServiceState(mInfo.getServiceId(), 1, null);

			mBasicDialog.show();

			break;

		case R.id.service_stoped_in_pause:

			createDialogChangeServiceState(mInfo.getServiceId(), -1, null);

			mBasicDialog.show();

			break;
		case R.id.service_paused: {

			createDialogChangeServiceState(mInfo.getServiceId(), 0, null);

			mBasicDialog.show();

			break;
		}

		case R.id.service_stoped_in_open: {

			createDialogChangeServiceState(mInfo.getServiceId(), -1, null);

			mBasicDialog.show();

			break;
		}

		}

	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.my_service_detail_title);

		mServiceTitle = (TextView) findViewById(R.id.service_detai_title);// 入口服务名称
		mServicePrice = (TextView) findViewById(R.id.service_price);// 服务费用
		mServiceDate = (TextView) findViewById(R.id.service_date);// 服务日期
		mServiceContent = (TextView) findViewById(R.id.service_content);// 服务内容
		// Lets long service content scroll inside its TextView.
		mServiceContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		mServiceQusetionnaireName = (TextView) findViewById(R.id.service_questionnaire_name);// 问卷名称
		mServiceCode = (TextView) findViewById(R.id.public_service_code);

		mServiceTitleIcon = (ImageView) findViewById(R.id.service_detai_title_icon);
		mServicePriceIcon = (ImageView) findViewById(R.id.service_stop_money_icon);
		mServiceDateIcon = (ImageView) findViewById(R.id.service_detail_date_stoped_icon);

		mLayoutIng = (RelativeLayout) findViewById(R.id.service_ing_layout);
		mLayoutPaused = (RelativeLayout) findViewById(R.id.service_paused_layout);
		mLayoutGone = (RelativeLayout) findViewById(R.id.service_gone_layout);

		mBtnOpen = (Button) findViewById(R.id.service_open);
		mBtnPause = (Button) findViewById(R.id.service_paused);
		mBtnStopInOpen = (Button) findViewById(R.id.service_stoped_in_open);
		mBtnStopInStop = (Button) findViewById(R.id.service_stoped_in_pause);

	}

	/**
	 * Sets icons, colors and texts from the bean's source (getFrom) and state (getState); it also
	 * runs again after a successful state change.
	 */
	@Override
	public void loadData() {

		mInfo = (PublicServiceBean) getIntent().getSerializableExtra("mData");

		// When from is 1, states 0, 1 and -1 each choose their own icon set, price/date color and
		// action layout; any other state leaves them unchanged. The price is fixed text and the
		// date is the service length, so a serviceNum of 30 shows as "30天".
		if (mInfo.getFrom() == 1) {

			if (mInfo.getState() == 0) {

				mServiceTitleIcon
						.setBackgroundResource(R.drawable.service_detail_title_ing_icon);
				mServicePriceIcon
						.setBackgroundResource(R.drawable.service_paused_money_icon);
				mServiceDateIcon
						.setBackgroundResource(R.drawable.service_detail_date_paused_icon);
				mServicePrice.setTextColor(getResources().getColor(
						R.color.service_price_paused));
				mServiceDate.setTextColor(getResources().getColor(
						R.color.service_price_paused));
				mLayoutPaused.setVisibility(View.VISIBLE);

			} else if (mInfo.getState() == 1) {
				mServiceTitleIcon
						.setBackgroundResource(R.drawable.service_detail_title_ing_icon);
				mServicePriceIcon
						.setBackgroundResource(R.drawable.service_ing_money_icon);
				mServiceDateIcon
						.setBackgroundResource(R.drawable.service_detail_date_ing_icon);
				mServicePrice.setTextColor(getResources().getColor(
						R.color.service_price_ing));
				mServiceDate.setTextColor(getResources().getColor(
						R.color.service_price_ing));
				mLayoutIng.setVisibility(View.VISIBLE);

			} else if (mInfo.getState() == -1) {
				mServiceTitleIcon
						.setBackgroundResource(R.drawable.service_detail_title_stoped_icon);
				mServicePriceIcon
						.setBackgroundResource(R.drawable.service_stop_money_icon);
				mServiceDateIcon
						.setBackgroundResource(R.drawable.service_detail_date_stoped_icon);
				mServicePrice.setTextColor(getResources().getColor(
						R.color.service_price_stop));
				mServiceDate.setTextColor(getResources().getColor(
						R.color.service_price_stop));
				mLayoutGone.setVisibility(View.VISIBLE);
			}
			mServicePrice.setText("免费");
			mServiceDate.setText(mInfo.getServiceNum() + "天");

		} else {

			// For any other source only the title and date icons and the date color change, and no
			// action layout is shown. State 0 changes nothing here, and the date shows
			// getEndDate().
			if (mInfo.getState() == 1) {
				mServiceTitleIcon
						.setBackgroundResource(R.drawable.publicservice_detail_title_ing_icon);
				mServiceDateIcon
						.setBackgroundResource(R.drawable.service_detail_date_ing_icon);
				mServiceDate.setTextColor(getResources().getColor(
						R.color.service_price_ing));
			} else if (mInfo.getState() == -1) {
				mServiceTitleIcon
						.setBackgroundResource(R.drawable.publicservice_detail_title_ed_icon);
				mServiceDateIcon
						.setBackgroundResource(R.drawable.service_detail_date_stoped_icon);
				mServiceDate.setTextColor(getResources().getColor(
						R.color.service_price_stop));
			}
			mServiceDate.setText(mInfo.getEndDate());

		}
		mServiceCode.setText("服务码:" + mInfo.getServiceCode());
		// getDimension returns pixels, so the size is applied in pixel units and scaled only once.
		mServiceQusetionnaireName
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.service_title_size));
		mServiceQusetionnaireName.setText(mInfo.getQuestionnaireName());
		mServiceTitle.setText(mInfo.getTitle());
		mServiceContent.setText(mInfo.getContent());
	}

	/**
	 * 向服务器发送请求重新设置服务状态
	 * 
	 * @param serviceID
	 * @param state
	 */
	private void httpRequestChangeServiceState(String serviceID, final int state) {

		// The target state goes out as the "type" string, so stopping sends "-1", together with
		// the logged-in doctor's id.
		RequestParams params = new RequestParams();
		params.put("id", serviceID);
		params.put("type", String.valueOf(state));
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		HttpUtils.post(Constant.Url_ChangeServiceState_Code, params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String JsonData) {
						System.out.println("-----------------JsonData===" + JsonData);

						try {
							JSONObject obj = JSONObject.parseObject(JsonData);
							// A reply "type" of 1 means success. Any other value shows the
							// server's "msg" in an error dialog.
							if (obj.getIntValue("type") == 1) {// 操作成功

								toast(obj.getString("msg"));// 操作成功吐司

								// All three layouts are hidden before loadData runs again, because
								// loadData only turns one of them on. Without this, the layout for
								// the old state would stay visible.
								mLayoutPaused.setVisibility(View.GONE);
								mLayoutIng.setVisibility(View.GONE);
								mLayoutGone.setVisibility(View.GONE);
								mInfo.setState(state);
								loadData();
							}else {
								// State 100 marks an information-only dialog. It has no cancel
								// button, and its confirm button sends no request.
								createDialogChangeServiceState(null, 100 ,  obj.getString("msg"));
								
								mBasicDialog.show();
							}

							// The loading dialog is closed after a reply of either kind.
							mDialog.dismiss();// 关闭加载等待框

						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);

						// A failed request only shows a network toast and closes the loading
						// dialog; the screen keeps the old state.
						toast(getResources().getString(R.string.toast_no_network));// 网络不正常吐司

						mDialog.dismiss();// 关闭加载等待框

					}

				}, null);

	}

	/**
	 * Picks the loading text for states 0, 1 or -1, shows the dialog, and then starts the request,
	 * so the callbacks can dismiss mDialog.
	 */
	private void showProgressDialog(String serviceID, final int state) {
		if (state == 0) {
			mDialog = LoadingDialog.createLoadingDialog(this, "服务暂停中.....");
		} else if (state == 1) {
			mDialog = LoadingDialog.createLoadingDialog(this, "服务开启中.....");
		} else if (state == -1) {
			mDialog = LoadingDialog.createLoadingDialog(this, "服务终止中.....");
		}

		mDialog.show();

		httpRequestChangeServiceState(serviceID, state);
	}

	/**
	 * Builds mBasicDialog but does not show it; callers call show() afterward. The message comes
	 * from the state: 0 (pause), 1 (open), -1 (stop) or 100 (msg from the server).
	 */
	private void createDialogChangeServiceState(final String serviceID,
			final int state , String msg) {
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setTitle("提示");

		if (state == 0) {
			builder.setMessage("暂停服务仍需对服务期内用户进行服务");
		} else if (state == 1) {
			builder.setMessage("确认开启服务");
		} else if (state == -1) {
			builder.setMessage("终止服务后该服务不可重新开启");
		}else if (state == 100) {
			builder.setMessage(msg);
		}
		if (state != 100) {
			builder.setBackButton("取消", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}

		builder.setConfirmButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Confirming a real state change leads to showProgressDialog and the HTTP post;
				// for 100 it only closes the dialog.
				if (state != 100) {
					showProgressDialog(serviceID, state);
				}
				dialog.dismiss();
			}
		});

		mBasicDialog = builder.create();

	}

	/**
	 * The back key opens MyServiceCategoryActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the
	 * activities above it from the stack, and finishes this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(this, MyServiceCategoryActivity.class);
			startActivity(intent);
			finish();
		}
		// false is returned for every key, including back after navigating away.
		return false;
	}

	/**
	 * The header back button uses the same navigation as the back key.
	 */
	@Override
	public void backClickListener() {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(this, MyServiceCategoryActivity.class);
		startActivity(intent);
		finish();
	}

}
