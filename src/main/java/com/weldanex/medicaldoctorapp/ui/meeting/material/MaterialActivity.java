/*
 * Lists the academic materials of one conference in a GridView, using the conference id from the
 * intent extra "ConferenceId". loadData first binds an empty adapter; then, if online, it shows a
 * loading dialog and asks MeetingControl's material control for the list, passing this activity as
 * the callback. Results come back asynchronously through getConferenceAccessory, which pads the
 * list to a multiple of three and refreshes the adapter. UiState closes the dialog and shows a
 * toast for type -1. When offline, the error layout is shown, and HttpError retries the same
 * request.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.material;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.bal.meeting.material.inface.AllMaterialInface;
import com.weldanex.medicaldoctorapp.entity.ConferenceAccessory;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.MaterialAdatper;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @discription 学术资源列表页面
 */
public class MaterialActivity extends BaseActivity implements
		AllMaterialInface {

	private GridView mGridView;
	MaterialAdatper mAdatper;
	ImageView mNoneBg;
	List<ConferenceAccessory> mData;
	Dialog mDialog;
	/**
	 * Read from the intent extra "ConferenceId", or 0 when the extra is absent.
	 */
	int mConferenceId;
	ConferenceAccessory mAccessory;
	RelativeLayout mLayoutNone;
	RelativeLayout mLayoutHttpError;// 网络异常请求数据错误布局

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_material);

		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.meeting_material_title);
		mNoneBg = (ImageView) findViewById(R.id.none_data_image);
		mLayoutNone = (RelativeLayout) findViewById(R.id.none_data_layout);
		mLayoutHttpError = (RelativeLayout) findViewById(R.id.httpLayout);

		mGridView = (GridView) findViewById(R.id.material_gridview);
		// A transparent selector hides the grid's default highlight on pressed cells.
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * @param HttpError
	 *            重新点击加载数据
	 */
	public void HttpError(View v) {

		if (CheckNetWork.isConnect(this)) {

			if (mLayoutHttpError.getVisibility() == View.VISIBLE) {

				mLayoutHttpError.setVisibility(View.GONE);
			}

			showProgressDialogForData();

			// The id and request entity are rebuilt on every retry from the same intent.
			mConferenceId = getIntent().getIntExtra("ConferenceId", 0);
			mAccessory = new ConferenceAccessory();
			mAccessory.setConferenceId(mConferenceId);

			// This activity receives the results as the callback; the material control itself is
			// also passed as the third argument.
			MeetingControl
					.getMeetingControl()
					.getMaterialControl()
					.getConferenceAccessoryList(mAccessory, this,
							MeetingControl.getMeetingControl()
									.getMaterialControl());

		} else {

			toast("当前没有网络接入,请稍后再试");
		}

	}

	@Override
	public void loadData() {

		// The empty list and adapter are bound before any request, so the grid has an adapter even
		// when offline or when the request fails.
		mData = new ArrayList<ConferenceAccessory>();

		mAdatper = new MaterialAdatper(this, mData);
		mGridView.setAdapter(mAdatper);

		// 在当前页面直接请求网络数据
		if (CheckNetWork.isConnect(this)) {

			showProgressDialogForData();

			mConferenceId = getIntent().getIntExtra("ConferenceId", 0);
			mAccessory = new ConferenceAccessory();
			mAccessory.setConferenceId(mConferenceId);

			MeetingControl
					.getMeetingControl()
					.getMaterialControl()
					.getConferenceAccessoryList(mAccessory, this,
							MeetingControl.getMeetingControl()
									.getMaterialControl());

		} else {
			// Offline: no dialog is created and no request is sent.
			mLayoutHttpError.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void UiState(int type, String msg) {

		// Dismisses whatever the type is; both request paths call showProgressDialogForData before
		// sending, so mDialog is set by now.
		mDialog.dismiss();
		// Only type -1 shows msg; any other type just closes the dialog.
		if (type == -1) {
			toast(msg);
		}
	}

	/**
	 * 获取学术资源
	 */
	@Override
	public void getConferenceAccessory(
			List<ConferenceAccessory> conferenceAccessoryList) {

		if (!conferenceAccessoryList.isEmpty()) {

			// mData now refers to the callback's list, so the padding below adds to that list
			// directly.
			mData = conferenceAccessoryList;
			// 补齐空项使列表数为3的倍数
			if (mData.size() % 3 == 1) {
				for (int i = 0; i < 2; i++) {

					ConferenceAccessory mAccessory = new ConferenceAccessory();
					mData.add(mAccessory);
				}
			} else if (mData.size() % 3 == 2) {

                 ConferenceAccessory mAccessory = new ConferenceAccessory();
                 mData.add(mAccessory);
			}
			// The adapter was built with the earlier empty list; refresh hands it the padded one.
			mAdatper.refresh(mData);
		} else {

			// An empty result shows the none-data layout with the material placeholder image.
			mLayoutNone.setVisibility(View.VISIBLE);
			mNoneBg.setBackgroundResource(R.drawable.none_aterial_bg);
		}

	}

	// 加载数据中菊花显示
	private void showProgressDialogForData() {

		mDialog = LoadingDialog
				.createLoadingDialog(this, "加载数据中请稍后.....");
		mDialog.show();
	}

}
