/*
 * Edits the doctor's personal introduction. The text arrives as the content extra, a watcher keeps
 * it in mIntroduce as the user types, and on save it is posted together with the logged-in user
 * id. A loading dialog covers the request. A reply whose type is 1 stores the new text locally and
 * closes the screen, and the server's message is toasted either way.
 */
package com.weldanex.medicaldoctorapp.ui.showself;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.common.RegularExpression;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改个人介绍
 */
public class EditIntroduceActivity extends BaseActivity {

	private Dialog		mDialog;
	private EditText	mEtIntroduce;
	/**
	 * Current introduction text, taken first from the intent and then from each edit.
	 */
	private String		mIntroduce;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_introduce);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.edit_introduce_save) {
			// An empty introduction is refused with a toast, and no request is sent.
			if (RegularExpression.isEmputy(mIntroduce)) {
				toast(getResources().getString(R.string.toast_edit_introduce));
			} else {
				showProgressDialog();
			}

		}

	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.edit_introduce_title);
		mEtIntroduce = (EditText) findViewById(R.id.et_edit_introduce);
		// The watcher is added here, before loadData sets the initial text, so that the setText
		// call also passes through it.
		mEtIntroduce.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mIntroduce = s.toString();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	@Override
	public void loadData() {
		// Prefilling the field lets the user edit the existing introduction instead of starting
		// from a blank field.
		mIntroduce = getIntent().getStringExtra("content");
		mEtIntroduce.setText(mIntroduce);

	}

	/**
	 * 请求修改个人介绍
	 */
	private void httpRequestForEditIntroduce() {
		RequestParams params = new RequestParams();
		params.put("id", MedicalDoctorApplication.getLoginUserId(EditIntroduceActivity.this));
		System.out.println("----------------------id===" + MedicalDoctorApplication.getLoginUserId(EditIntroduceActivity.this));
		// The server's field for the introduction is named resume.
		params.put("resume", mIntroduce);

		HttpUtils.post(Constant.Url_PersonalData, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					JSONObject object = new JSONObject(JsonData);
					String msg = object.getString("msg");
					int type = object.getInt("type");
					// Type 1 marks success, and only then is the local copy updated and the screen
					// finished; the toast still shows after finish.
					if (type == 1) {
						MedicalDoctorApplication.setIntroduce(EditIntroduceActivity.this, mIntroduce);
						finish();
					}
					toast(msg);
					// When the reply is not valid JSON the exception is caught before this line,
					// so the catch block dismisses the loading dialog instead.
					mDialog.dismiss();
				} catch (JSONException e) {

					e.printStackTrace();
					mDialog.dismiss();
				}

				super.onSuccess(statusCode, JsonData);
			}

			@Override
			public void onFailure(Throwable throwable, String responseBody) {
				super.onFailure(throwable, responseBody);
				// Any transport failure is reported as no network, and the dialog is closed so the
				// screen stays usable.
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}

		}, null);

	}

	/**
	 * 提交信息
	 */
	private void showProgressDialog() {
		mDialog = LoadingDialog.createLoadingDialog(EditIntroduceActivity.this, "提交中.....");
		// The dialog must exist before the request starts, because both response callbacks dismiss
		// it.
		mDialog.show();
		httpRequestForEditIntroduce();
	}

}
