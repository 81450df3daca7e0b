/*
 * Shows one paid service handed in through the launching intent and lets the doctor pause, open,
 * stop, hide or show it. loadData reads the service bean and sets the icons, colours and which of
 * three button layouts is visible from its state. A button click builds a confirmation dialog in
 * createDialogChangeServiceState. Its confirm button calls showProgressDialog, which opens a
 * loading dialog and posts to one of two endpoints. On success the response handler updates mInfo
 * and calls loadData again to redraw. Back, by key or header button, returns to the service
 * category screen.
 */
package com.weldanex.medicaldoctorapp.ui.service.payservice;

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
import com.weldanex.medicaldoctorapp.ui.service.adapter.CreatServiceBean;

public class MyServiceDetailActivity extends BaseActivity {

	TextView mServiceTitle;
	TextView mServicePrice;
	TextView mServiceDate;
	TextView mServiceContent;
	TextView mServiceQusetionnaireName;
	
	ImageView mServiceTitleIcon;
	ImageView mServicePriceIcon;
	ImageView mServiceDateIcon;
	
	/**
	 * The service on display; set only from the intent extra in loadData and changed in place by
	 * the success handlers, so after a change the screen shows the locally updated bean rather
	 * than data fetched again.
	 */
	CreatServiceBean mInfo;
	RelativeLayout mLayoutIng;
	RelativeLayout mLayoutPaused;
	RelativeLayout mLayoutGone;
	Button mBtnOpen;
	Button mBtnPause;
	Button mBtnStopInOpen;
	Button mBtnStopInStop;
	Button mBtnHiddenInOpen;
	Button mBtnHiddenInStop;
	
    /**
     * Loading dialog assigned in showProgressDialog; both response handlers dismiss whatever this
     * field holds when the request ends.
     */
    Dialog mDialog;
    
	/**
	 * Confirmation or message dialog, replaced on every createDialogChangeServiceState call;
	 * callers show it right after building it.
	 */
	private BasicDialog mBasicDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myservice_detail);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		// Each button maps to a dialog code: 0 pause, 1 open, -1 stop, 2 hide, 3 show. The two
		// stop buttons both send -1.
		switch (v.getId()) {
		// 点击暂停
		case R.id.service_paused:
			createDialogChangeServiceState(mInfo.getServiceId(), 0, null);
			mBasicDialog.show();
			break;
		// 点击终止
		case R.id.service_stoped_in_open:
			createDialogChangeServiceState(mInfo.getServiceId(), -1, null);
			mBasicDialog.show();
			break;
		// 点击隐藏
		case R.id.service_hidden_in_open:
			// The hide/show choice is read from the button's current label, which loadData set
			// from isView; if the label is neither string, the click does nothing.
			if (mBtnHiddenInOpen.getText().equals("隐藏")) {
				createDialogChangeServiceState(mInfo.getServiceId(), 2, null);
				mBasicDialog.show();
			} else if (mBtnHiddenInOpen.getText().equals("显示")) {
				createDialogChangeServiceState(mInfo.getServiceId(), 3, null);
				mBasicDialog.show();
			}
			break;
		case R.id.service_open:
			createDialogChangeServiceState(mInfo.getServiceId(), 1, null);
			mBasicDialog.show();
			break;
		case R.id.service_stoped_in_pause:
			createDialogChangeServiceState(mInfo.getServiceId(), -1, null);
			mBasicDialog.show();
			break;
		case R.id.service_hidden_in_pause:
			if (mBtnHiddenInStop.getText().equals("隐藏")) {
				createDialogChangeServiceState(mInfo.getServiceId(), 2, null);
				mBasicDialog.show();
			} else if (mBtnHiddenInStop.getText().equals("显示")) {
				createDialogChangeServiceState(mInfo.getServiceId(), 3, null);
				mBasicDialog.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.my_service_detail_title);
		mServiceTitle = (TextView) findViewById(R.id.service_detai_title);
		mServicePrice = (TextView) findViewById(R.id.service_price);
		mServiceDate = (TextView) findViewById(R.id.service_date);
		mServiceContent = (TextView) findViewById(R.id.service_content);
		// Lets long service content scroll inside its own TextView.
		mServiceContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		mServiceQusetionnaireName = (TextView) findViewById(R.id.service_questionnaire_name);
		
		mServiceTitleIcon = (ImageView) findViewById(R.id.service_detai_title_icon);
		mServicePriceIcon = (ImageView) findViewById(R.id.service_stop_money_icon);
		mServiceDateIcon = (ImageView) findViewById(R.id.service_detail_date_stoped_icon);
		
		mLayoutIng = (RelativeLayout) findViewById(R.id.service_ing_layout);		
		mLayoutPaused = (RelativeLayout) findViewById(R.id.service_paused_layout);		
		mLayoutGone = (RelativeLayout) findViewById(R.id.service_gone_layout);		
		
		mBtnOpen =(Button) findViewById(R.id.service_open);
		mBtnPause =(Button) findViewById(R.id.service_paused);
		mBtnStopInOpen = (Button) findViewById(R.id.service_stoped_in_open);
		mBtnStopInStop = (Button) findViewById(R.id.service_stoped_in_pause);
		mBtnHiddenInOpen = (Button) findViewById(R.id.service_hidden_in_open);
		mBtnHiddenInStop = (Button) findViewById(R.id.service_hidden_in_pause);
	}

	@Override
	public void loadData() {
		// The launching intent must carry a CreatServiceBean under the key "mData"; every later
		// step reads mInfo.
		mInfo = (CreatServiceBean) getIntent().getSerializableExtra("mData");
		// State picks the look: 0 paused, 1 running, -1 stopped. Any other value shows none of the
		// three button layouts. This method only ever sets a layout VISIBLE and never hides one,
		// so callers that redraw must hide all three first.
		if (mInfo.getState() == 0) {
			mServiceTitleIcon.setBackgroundResource(R.drawable.service_detail_title_ing_icon);
			mServicePriceIcon.setBackgroundResource(R.drawable.service_paused_money_icon);
			mServiceDateIcon.setBackgroundResource(R.drawable.service_detail_date_paused_icon);
			mServicePrice.setTextColor(getResources().getColor(R.color.service_price_paused));
			mServiceDate.setTextColor(getResources().getColor(R.color.service_price_paused));
			mLayoutPaused.setVisibility(View.VISIBLE);
			// isView 0 labels the toggle with the show text and 1 with the hide text; any other
			// value keeps the label the button already has.
			if (mInfo.getIsView() == 0) {
				mBtnHiddenInStop.setText(getResources().getString(R.string.my_service_view_button));
			} else if (mInfo.getIsView() == 1) {
				mBtnHiddenInStop.setText(getResources().getString(R.string.my_service_hiden_button));
			}
		} else if (mInfo.getState() == 1) {
			mServiceTitleIcon.setBackgroundResource(R.drawable.service_detail_title_ing_icon);
			mServicePriceIcon.setBackgroundResource(R.drawable.service_ing_money_icon);
			mServiceDateIcon.setBackgroundResource(R.drawable.service_detail_date_ing_icon);
			mServicePrice.setTextColor(getResources().getColor(R.color.service_price_ing));
			mServiceDate.setTextColor(getResources().getColor(R.color.service_price_ing));
			mLayoutIng.setVisibility(View.VISIBLE);
			if (mInfo.getIsView() == 0) {
				mBtnHiddenInOpen.setText(getResources().getString(R.string.my_service_view_button));
			} else if (mInfo.getIsView() == 1) {
				mBtnHiddenInOpen.setText(getResources().getString(R.string.my_service_hiden_button));
			}
		} else if (mInfo.getState() == -1) {
			mServiceTitleIcon.setBackgroundResource(R.drawable.service_detail_title_stoped_icon);
			mServicePriceIcon.setBackgroundResource(R.drawable.service_stop_money_icon);
			mServiceDateIcon.setBackgroundResource(R.drawable.service_detail_date_stoped_icon);
			mServicePrice.setTextColor(getResources().getColor(R.color.service_price_stop));
			mServiceDate.setTextColor(getResources().getColor(R.color.service_price_stop));
			mLayoutGone.setVisibility(View.VISIBLE);
		}
		
		// isQuestionnaire 0 shows a fixed no-questionnaire text and 1 shows the questionnaire
		// title. Other values leave the view as the layout defines it.
		if (mInfo.getIsQuestionnaire() == 0) {
			mServiceQusetionnaireName.setText("无调查表");
		}
		if (mInfo.getIsQuestionnaire() == 1) {
			// getDimension returns pixels, so the size is passed to setTextSize with the pixel
			// unit and the text matches the dimen on every screen.
			mServiceQusetionnaireName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.service_title_size));
			mServiceQusetionnaireName.setText(mInfo.getQuestionnaireTitle());
		}
		
		mServiceTitle.setText(mInfo.getTitle());
		// Unit suffixes are appended to the raw values. For example, price 30 and date 7 display
		// as "30元" and "7天".
		mServicePrice.setText(mInfo.getPrice()+"元");
		mServiceDate.setText(mInfo.getDate()+"天");
		mServiceContent.setText(mInfo.getContent());
	}


	/**
	 * 请求服务状态改变
	 * @param serviceID
	 * @param state 0 暂停 1开启 -1终止
	 */
	private void httpRequestChangeServiceState(final String serviceID ,final int state) {
		// Sends the service id, the target state as text (for example -1 becomes "-1") and the
		// logged-in doctor's id.
		RequestParams params = new RequestParams();
		params.put("id", serviceID);
		params.put("type", String.valueOf(state));
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		HttpUtils.post(Constant.Url_ChangeServiceState_Code, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					// A response type of 1 means the change was accepted. Any other type shows the
					// server's msg in a message-only dialog (code 100), and mInfo is left
					// unchanged.
					if (obj.getIntValue("type") == 1) {
						toast(obj.getString("msg"));
						// All three layouts are hidden before loadData runs. Otherwise pausing a
						// running service would leave both the running and the paused layouts
						// visible.
						mLayoutPaused.setVisibility(View.GONE);
						mLayoutIng.setVisibility(View.GONE);
						mLayoutGone.setVisibility(View.GONE);
						// Stores the new state, so that loadData picks the matching icons and
						// layout.
						mInfo.setState(state);
						loadData();
					} else {
						createDialogChangeServiceState(null, 100, obj.getString("msg"));
						mBasicDialog.show();
					}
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
	
	/**
	 * 请求服务显示或隐藏
	 * @param serviceID
	 * @param state 0 隐藏 1显示
	 */
	private void httpRequestServiceIsView(final String serviceID ,final int state) {
		// isShow 0 hides the service and 1 shows it; unlike the state request, no doctor id is
		// sent.
		RequestParams params = new RequestParams();
		params.put("id", serviceID);
		params.put("isShow", String.valueOf(state));
		HttpUtils.post(Constant.Url_ServiceIsView_Code, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					if (obj.getIntValue("type") == 1) {
						toast(obj.getString("msg"));
						mLayoutPaused.setVisibility(View.GONE);
						mLayoutIng.setVisibility(View.GONE);
						mLayoutGone.setVisibility(View.GONE);
						// Stores the new visibility so that loadData relabels the toggle. After a
						// successful hide (isShow 0), the button offers show.
						mInfo.setIsView(state);
						loadData();
					} else {
						createDialogChangeServiceState(null, 100, obj.getString("msg"));
						mBasicDialog.show();
					}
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
	
	
	/**
	 * Turns dialog codes into requests. Codes 0, 1 and -1 go unchanged to the state endpoint; 2
	 * becomes isShow 0 and 3 becomes isShow 1. mDialog is assigned before the request is posted,
	 * so the response handlers always find the matching dialog. This method is reached only from
	 * the confirm button of a dialog whose code is not 100.
	 */
	private void showProgressDialog(String serviceID ,int state) {
		if (state == 0) {
			mDialog = LoadingDialog.createLoadingDialog(this, "服务暂停中.....");
			httpRequestChangeServiceState(serviceID ,state);
		} else if (state == 1) {
			mDialog = LoadingDialog.createLoadingDialog(this, "服务开启中.....");
			httpRequestChangeServiceState(serviceID ,state);
		} else if (state == -1) {
			mDialog = LoadingDialog.createLoadingDialog(this, "服务终止中.....");
			httpRequestChangeServiceState(serviceID ,state);
		} else if (state == 2) {
			mDialog = LoadingDialog.createLoadingDialog(this, "服务隐藏中.....");
			httpRequestServiceIsView(serviceID ,0);
		} else if (state == 3) {
			mDialog = LoadingDialog.createLoadingDialog(this, "服务显示中.....");
			httpRequestServiceIsView(serviceID ,1);
		}
		// The dialog is shown after the request is posted. The loopj handler delivers its
		// callbacks later, not inside post, so show runs before any dismiss.
		mDialog.show();
	}
	
	/**
	 * Builds the dialog but does not show it. Code 100 makes a message-only dialog with the given
	 * server text; its serviceID is null because confirming it sends nothing.
	 */
	private void createDialogChangeServiceState(final String serviceID , final int state, String msg) {
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
        builder.setTitle("提示");
        if (state == 0) {
        	builder.setMessage("暂停服务仍需对服务期内用户进行服务");
		} else if (state == 1) {
			builder.setMessage("确认开启服务");
		} else if (state == -1) {
			builder.setMessage("终止服务后该服务不可重新开启");
		}else if (state == 2) {
			builder.setMessage("确定隐藏该服务?");
		}else if (state == 3) {
			builder.setMessage("确定显示该服务?");
		} else if (state == 100) {
			builder.setMessage(msg);
		}
        
        // Only the confirmation dialogs get a cancel button; the message-only dialog is closed
        // with its confirm button.
        if (state != 100) {
        	builder.setBackButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}
        builder.setConfirmButton("确定",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Both non-100 branches make the same call; code 100 only closes the dialog.
					if (state == 100){
						// message-only dialog: no request to send
					} else if (state == 0 || state == 1 || state == -1) {
						showProgressDialog(serviceID ,state);
					} else {
						showProgressDialog(serviceID ,state);
					}
					dialog.dismiss();
				}
			});
		
		mBasicDialog = builder.create();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the category screen with an "mFrom" marker and finishes this activity. The
		// method returns false for every key, so the event is reported as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			// With CLEAR_TOP, if the category screen is already in the task, the activities above
			// it are removed instead of a new copy being stacked on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
			intent.putExtra("mFrom", "pay_service_detail");
			intent.setClass(this, MyServiceCategoryActivity.class);
			startActivity(intent);
			finish();
		}
		return false;
	}

	@Override
	public void backClickListener() {
		// The header back button follows the same path as the hardware back key: the same intent,
		// flag and "mFrom" marker.
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		intent.putExtra("mFrom", "pay_service_detail");
		intent.setClass(this, MyServiceCategoryActivity.class);
		startActivity(intent);
		finish();
	}

}
