/*
 * Lets the logged-in doctor write a new remark (a title and a body) for the patient whose id
 * arrives in the launch extras. The header option button reaches onClick, which checks
 * connectivity and that both fields are filled, shows a loading dialog and passes the text to
 * RemarksControl.addNewRemarkS with this activity as the RemarksAddInface callback.
 * RemarksAddState closes that dialog and, on success, returns to RemarksMainActivity. The back key
 * also returns there directly, while the header back button does so only after a confirm dialog.
 * Every route back carries patientid, plus the name marker when it was "other".
 */
package com.weldanex.medicaldoctorapp.ui.patient.remarks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.remarks.RemarksControl;
import com.weldanex.medicaldoctorapp.dal.remarks.inface.RemarksAddInface;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class RemarksAddActivity extends BaseActivity implements RemarksAddInface {

	/**
	 * Launch extras; patientid and name are copied out of it in onCreate and sent again on every
	 * return to the list screen.
	 */
	public Bundle mBundle;
	public String mPatientid;
	public String mDoctorid;

	public EditText mRemarksTitle;
	public EditText mRemarksMsg;

	public Dialog mDialog;
	
	/**
	 * Incoming name extra; only the exact value "other" matters here, as it is the only value
	 * forwarded back to RemarksMainActivity.
	 */
	public String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remarksadd);
		mBundle = this.getIntent().getExtras();
		if (mBundle != null) {
			mPatientid = mBundle.getString("patientid");
			name=mBundle.getString("name");
		}
		// The doctor id is taken from the application's login record, not from the extras.
		mDoctorid = MedicalDoctorApplication.getLoginUserId(this);
		// Header set-up comes before initView, which writes the header title and option icon.
		initHeader();
		initView();
	}

	@Override
	public void loadData() {
	};

	@Override
	public void initView() {
		setHeanderTitle("添加备注");
		setHeaderOption(R.drawable.remarksadd_save);

		mRemarksTitle = (EditText) this.findViewById(R.id.remarksadd_edit_title);

		mRemarksMsg = (EditText) this.findViewById(R.id.remarksadd_edit_context);
	}

	@Override
	public void RemarksAddState(boolean remarksadd) {
		// mDialog is the loading dialog created in onClick just before addNewRemarkS, so this
		// callback relies on that request having been made first.
		mDialog.dismiss();

		if (remarksadd) {
			toast("备注增加成功.");
			Intent intent = new Intent();
			Bundle mBundle = new Bundle();
			mBundle.putString("patientid", mPatientid);
			// CLEAR_TOP clears the activities above an existing list instance instead of piling a
			// second list on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if ("other".equals(name)) {
				mBundle.putString("name", "other");
			}
			intent.putExtras(mBundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(this, RemarksMainActivity.class);
			this.startActivity(intent);
			this.finish();
		} else {
			toast("备注增加失败.");
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts; when a key is held, its repeats have getRepeatCount above
		// zero and go straight to super without starting another list screen.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			Intent intent = new Intent();// 创建Intent对象
			Bundle mBundle = new Bundle();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mBundle.putString("patientid", mPatientid);
			if ("other".equals(name)) {
				mBundle.putString("name", "other");
			}
			intent.putExtras(mBundle);
			intent.setClass(RemarksAddActivity.this, RemarksMainActivity.class);
			this.startActivity(intent);
			this.finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_header_right:
			
			// Connectivity is checked first, then that both fields are non-empty; length is taken
			// without trimming, so a title of a single space has length 1 and counts as filled.
			if (CheckNetWork.isConnect(this)) {
				if (mRemarksTitle.getText().toString().length() > 0
						&& mRemarksMsg.getText().toString().length() > 0) {
					// Kept in mDialog so that RemarksAddState can dismiss it when the result
					// arrives.
					mDialog = LoadingDialog.createLoadingDialog(this, "正在保存");
					mDialog.show();
					RemarksControl.getRemarksControls().addNewRemarkS(
							mDoctorid, mPatientid,
							mRemarksTitle.getText().toString(),
							mRemarksMsg.getText().toString(), this);

				} else {
					toast("请您将备注的标题及内容填写完整");
				}
			} else {
				toast("当前网络未连接,请检查网络.");
			}
			break;

		default:
			break;
		}
	};

	@Override
	public void backClickListener() {
		// The header back button asks first: the listener given to setConfirmButton only closes
		// the dialog, while the one given to setBackButton leaves for the list with the same
		// extras as onKeyDown.
		BasicDialog.Builder build = new BasicDialog.Builder(this);
		
		build.setMessage("确认放弃本次编辑");
		build.setConfirmButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		build.setBackButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();// 创建Intent对象
						Bundle mBundle = new Bundle();
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mBundle.putString("patientid", mPatientid);
						if ("other".equals(name)) {
							mBundle.putString("name", "other");
						}
						intent.putExtras(mBundle);
						intent.setClass(RemarksAddActivity.this, RemarksMainActivity.class);
						startActivity(intent);
						finish();
					}
				});
		build.create().show();
	}
}
