/*
 * Shows one remark and lets the doctor edit it in an overlay. onCreate reads patientid, doctorid,
 * id and name from the extras and asks RemarksControl.getRemarks for the matching Remarks, whose
 * title and body initView puts into read-only TextViews. The header option (onClick) shows the
 * overlay, copies the current text into its EditTexts and raises the keyboard. RemarksEditSave
 * sends the edit with this activity as callback, and RemarksNo hides the overlay. On a successful
 * RemarksAddState, both the shown text and the copy held by RemarksControl are updated and the
 * overlay hides; the back key and header back lead to RemarksMainActivity.
 */
package com.weldanex.medicaldoctorapp.ui.patient.remarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.remarks.RemarksControl;
import com.weldanex.medicaldoctorapp.dal.remarks.Remarks;
import com.weldanex.medicaldoctorapp.dal.remarks.inface.RemarksAddInface;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class RemarksLookActivity extends BaseActivity implements
		RemarksAddInface {
	public Bundle mBundle;// 接收intent传递过来的数据的对象

	public String mPatientid;
	public String mDoctorid;
	public String mId;
	public String name;

	/**
	 * Set only when extras are present; initView and RemarksEditSave read its fields directly, so
	 * both expect the launch to carry extras.
	 */
	public Remarks mRemarks;

	/**
	 * Edit overlay with the two EditTexts and the cancel and save buttons; onClick shows it, and
	 * RemarksNo or a successful save hides it.
	 */
	public RelativeLayout mRelativeLayout;
	public EditText mEditRemarksTitle;
	public EditText mEditRemarksMsg;
	public ImageButton mRemarksNo;
	public ImageButton mRemarksSave;

	public TextView mRemarksTitle;
	public TextView mRemarksMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remarkslook);

		mBundle = this.getIntent().getExtras();
		if (mBundle != null) {
			mPatientid = mBundle.getString("patientid");
			mDoctorid = mBundle.getString("doctorid");
			mId = mBundle.getString("id");
			name=mBundle.getString("name");
			mRemarks = RemarksControl.getRemarksControls().getRemarks(
					mDoctorid, mPatientid, mId);
		}
		System.out.println("--------////////====="+name);
		initHeader();
		initView();
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initView() {
		setHeanderTitle("备注详情");
		setHeaderOption(R.drawable.remarksadd_edit);

		mRemarksTitle = (TextView) findViewById(R.id.remarkslook_text_title);

		mRemarksMsg = (TextView) findViewById(R.id.remarkslook_text_context);
		// Lets a long remark body scroll inside its TextView.
		mRemarksMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		mRelativeLayout = (RelativeLayout) findViewById(R.id.remarks_Relativelayout);
		mEditRemarksMsg = (EditText) findViewById(R.id.remarks_edit_msg);
		mEditRemarksTitle = (EditText) findViewById(R.id.remarks_edit_title);
		mRemarksNo = (ImageButton) findViewById(R.id.remarks_no);
		mRemarksSave = (ImageButton) findViewById(R.id.remarks_edit_save);

		mRemarksTitle.setText(mRemarks.remarkstitle);
		mRemarksMsg.setText(mRemarks.remarksmsg);

	}

	@Override
	public void RemarksAddState(boolean status) {
		if (status) {
			// The Handler is bound to the looper of the thread delivering this callback, so the
			// updates run as a posted task rather than inline.
			Handler mHandler = new Handler();
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mRemarksMsg.setText(mEditRemarksMsg.getText().toString());
					mRemarksTitle.setText(mEditRemarksTitle.getText()
							.toString());

					// A fresh Remarks carries only the id, title and body, and is stored under the
					// same doctor, patient and id keys that onCreate used with getRemarks.
					Remarks remarks = new Remarks();
					remarks.remarksid = mId;
					remarks.remarksmsg = mEditRemarksMsg.getText().toString();
					remarks.remarkstitle = mEditRemarksTitle.getText()
							.toString();
					RemarksControl.getRemarksControls().setRemarks(mDoctorid,
							mPatientid, mId, remarks);
					mRelativeLayout.setVisibility(View.GONE);
				}
			});
		} else {
			toast("当前网络不可用，请稍后再试");
		}
	}


	/**
	 * Hides the overlay and, when the input method is active, hides the keyboard using the title
	 * field's window token.
	 */
	public void RemarksNo(View view) {
		mRelativeLayout.setVisibility(View.GONE);
		if (((InputMethodManager) getSystemService(RemarksLookActivity.this.INPUT_METHOD_SERVICE)).isActive()) {
			((InputMethodManager) getSystemService(
					RemarksLookActivity.this.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(mEditRemarksTitle.getWindowToken(),
							0);
		}

	}

	/**
	 * Sends the id of the remark loaded in onCreate with the edited text; nothing on screen
	 * changes until RemarksAddState reports success.
	 */
	public void RemarksEditSave(View view) {
		RemarksControl.getRemarksControls().editRemarkS(mRemarks.remarksid,
				mEditRemarksTitle.getText().toString(),
				mEditRemarksMsg.getText().toString(), this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a first, non-repeated press starts the list; the event still goes on to super
		// afterwards.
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
			intent.setClass(RemarksLookActivity.this, RemarksMainActivity.class);
			this.startActivity(intent);
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_header_right:
			// The background alpha is 60 on the 0–255 scale, about a quarter opaque.
			mRelativeLayout.getBackground().setAlpha(60);
			mRelativeLayout.setVisibility(View.VISIBLE);
			// The overlay is filled from what is shown now, so an earlier successful edit is what
			// the user sees again.
			mEditRemarksTitle.setText(mRemarksTitle.getText());
			// 设置隐藏的edittext获取焦点，并弹出键盘
			mEditRemarksTitle.setFocusable(true);
			mEditRemarksTitle.setFocusableInTouchMode(true);
			mEditRemarksTitle.requestFocus();

			// 弹出软键盘
			InputMethodManager inputManager = (InputMethodManager) mEditRemarksTitle
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput flips the current keyboard state, so it opens the keyboard only when
			// none is showing.
			inputManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);

			mEditRemarksMsg.setText(mRemarksMsg.getText());
			break;

		default:
			break;
		}

	}

	@Override
	public void backClickListener() {
		Intent intent = new Intent();// 创建Intent对象
		Bundle mBundle = new Bundle();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mBundle.putString("patientid", mPatientid);
		if ("other".equals(name)) {
			mBundle.putString("name", "other");
		}
		intent.putExtras(mBundle);
		intent.setClass(RemarksLookActivity.this, RemarksMainActivity.class);
		this.startActivity(intent);
		// The list is started before the base handling runs.
		super.backClickListener();
	}

}
