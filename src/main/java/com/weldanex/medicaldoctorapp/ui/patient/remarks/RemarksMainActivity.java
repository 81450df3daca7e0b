/*
 * Lists a patient's remarks for the logged-in doctor in a pull-to-refresh XListView and navigates
 * to the add screen, the detail screen, and back to PatientDetailsActivity. onCreate starts a
 * refresh when the network is up and otherwise shows the network-error layout; HttpError retries
 * the same way. Refresh and load-more call RemarksControl.getRemarksList with mBegin and
 * mPageSize. The RemarksListInface callbacks then answer: getRemarksList swaps in the list or
 * shows the empty or error layout, getRemarksListMore toggles load-more, and getRemarksListStop
 * ends the spinner. Each outgoing screen change carries patientid, plus name "other" when the
 * screen was opened with it.
 */
package com.weldanex.medicaldoctorapp.ui.patient.remarks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.remarks.RemarksControl;
import com.weldanex.medicaldoctorapp.dal.remarks.Remarks;
import com.weldanex.medicaldoctorapp.dal.remarks.inface.RemarksListInface;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.patient.PatientDetailsActivity;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.remarks.RemarksMainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的备注界面
 * 
 */
public class RemarksMainActivity extends BaseActivity implements
		RemarksListInface, AdapterView.OnItemClickListener {

	public Bundle mBundle;
	public RemarksMainAdapter mRemarksMainAdapter;
	public XListView mRemarksListView;

	public ImageView mHttpButton;
	/**
	 * The list, this empty-message layout and the network-error layout are switched by
	 * setVisibility; every branch here makes one visible and the other two gone.
	 */
	public RelativeLayout mNoMsg;
	public RelativeLayout mHttpEroor;
	public ImageView mMsgImageView;
	public String mPatientid;

	/**
	 * Last list handed to the adapter; its size is the offset for the next load-more.
	 */
	public List<Remarks> mRemarksList = new ArrayList<Remarks>();

	public String mDoctorid;
	/**
	 * Paging values are held as decimal strings and passed that way to getRemarksList; mPageSize
	 * stays "10" and mBegin is rewritten before each request.
	 */
	public String mPageSize = "10";
	public String mBegin = "0";
	public String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remarksmain);
		mBundle = this.getIntent().getExtras();
		if (mBundle != null) {
			mPatientid = mBundle.getString("patientid");
			name=mBundle.getString("name");
		}
		System.out.println("---------======"+name);
		initHeader();
		initView();

		if (CheckNetWork.isConnect(this)) {
			mRemarksListView.setVisibility(View.VISIBLE);
			mHttpEroor.setVisibility(View.GONE);
			mNoMsg.setVisibility(View.GONE);
			// The list is shown before any data arrives; the result callback may later swap in the
			// empty or error layout.
			mRemarksListView.startRefresh();
		} else {
			mHttpEroor.setVisibility(View.VISIBLE);
			mNoMsg.setVisibility(View.GONE);
			mRemarksListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void loadData() {
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			Intent intent = new Intent();// 创建Intent对象
			Bundle mBundle = new Bundle();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mBundle.putString("patientid", mPatientid);
			if ("other".equals(name)) {
				mBundle.putString("name", "other");
			}
			mDoctorid=MedicalDoctorApplication.getLoginUserId(RemarksMainActivity.this);
			intent.putExtras(mBundle);
			intent.setClass(RemarksMainActivity.this, PatientDetailsActivity.class);
			this.startActivity(intent);
			this.finish();
		}

		return super.onKeyDown(keyCode, event);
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
		mDoctorid=MedicalDoctorApplication.getLoginUserId(RemarksMainActivity.this);
		intent.putExtras(mBundle);
		intent.setClass(RemarksMainActivity.this, PatientDetailsActivity.class);
		this.startActivity(intent);
		this.finish();
		super.backClickListener();
	}

	/**
	 * Retry handler for the error layout; it repeats onCreate's check and also shows a toast when
	 * still offline.
	 */
	public void HttpError(View view) {
		if (CheckNetWork.isConnect(this)) {
			mRemarksListView.setVisibility(View.VISIBLE);
			mHttpEroor.setVisibility(View.GONE);
			mNoMsg.setVisibility(View.GONE);
			mRemarksListView.startRefresh();
		} else {
			mHttpEroor.setVisibility(View.VISIBLE);
			mRemarksListView.setVisibility(View.GONE);
			mNoMsg.setVisibility(View.GONE);
			toast("当前网络不可用，请稍后再试");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_header_right:
			// No CLEAR_TOP here, so the add screen stacks on top of this list; RemarksAddActivity
			// later comes back with CLEAR_TOP.
			Intent intent = new Intent();
			Bundle mBundle = new Bundle();
			mBundle.putString("patientid", mPatientid);
			if ("other".equals(name)) {
				mBundle.putString("name", "other");
			}
			intent.putExtras(mBundle);
			intent.setClass(RemarksMainActivity.this, RemarksAddActivity.class);
			this.startActivity(intent);

			break;

		default:
			break;
		}
	};

	@Override
	public void initView() {
		setHeanderTitle("我的备注");
		setHeaderOption(R.drawable.remarksmain_add);
		mNoMsg = (RelativeLayout) findViewById(R.id.RelativeLayoutNoMsg);
		mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
		mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
		mMsgImageView = (ImageView) findViewById(R.id.NomsgImageView);
		mRemarksListView = (XListView) findViewById(R.id.remarksmainListView);
		// The adapter starts with null data and is filled when getRemarksList delivers a non-empty
		// result.
		mRemarksMainAdapter = new RemarksMainAdapter(this, null);
		// Load-more starts disabled and is turned on only through getRemarksListMore.
		mRemarksListView.setPullLoadEnable(false);
		mRemarksListView.setAdapter(mRemarksMainAdapter);
		mRemarksListView.setOnItemClickListener(this);
		mRemarksListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// Refresh resets the offset so the first page is fetched again.
				mBegin = "0";
				RemarksControl.getRemarksControls().getRemarksList(mBegin,
						mPageSize,MedicalDoctorApplication.getLoginUserId(RemarksMainActivity.this),
						mPatientid, RemarksMainActivity.this);
			}

			@Override
			public void onLoadMore() {
				// Offset is the number of remarks currently held; after one page of 10 entries,
				// mBegin becomes "10".
				int next = mRemarksList.size() ;
				mBegin = next + "";
				RemarksControl.getRemarksControls().getRemarksList(mBegin,
						mPageSize,MedicalDoctorApplication.getLoginUserId(RemarksMainActivity.this),
						mPatientid, RemarksMainActivity.this);
			}
		});
	}

	private void stopXListRefresh() {
		mRemarksListView.stopLoadMore();
		mRemarksListView.stopRefresh();
		// The refresh-time label is given the current epoch milliseconds as a plain string.
		mRemarksListView.setRefreshTime(System.currentTimeMillis() + "");
	}

	@Override
	public void getRemarksList(List<Remarks> remarks, boolean i) {
		if (i) {
			// A successful but empty result shows the no-message layout; a non-empty one replaces
			// mRemarksList and refreshes the adapter.
			if (remarks.size() > 0) {
				// The supplied list becomes the held list, so the adapter and the load-more offset
				// both work from exactly this list.
				mRemarksList = remarks;
				mRemarksMainAdapter.refresh(mRemarksList);
			} else {
				Handler mhandler = new Handler();
				mhandler.post(new Runnable() {
					@Override
					public void run() {
						mHttpEroor.setVisibility(View.GONE);
						mRemarksListView.setVisibility(View.GONE);
						mNoMsg.setVisibility(View.VISIBLE);
					}
				});
			}

		} else {

			// A failed request shows the network-error layout, from which HttpError can retry.
			Handler mhandler = new Handler();
			mhandler.post(new Runnable() {

				@Override
				public void run() {
					mHttpEroor.setVisibility(View.VISIBLE);
					mRemarksListView.setVisibility(View.GONE);
					mNoMsg.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void getRemarksListMore(boolean more) {
		// more decides whether pulling up may request another page.
		mRemarksListView.setPullLoadEnable(more);
	}

	@Override
	public void getRemarksListStop(boolean stop) {
		// The flag is ignored; any call ends both the refresh and the load-more state.
		stopXListRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putString("patientid", mPatientid);
		if ("other".equals(name)) {
			mBundle.putString("name", "other");
		}
		// Doctor id is sent explicitly because RemarksLookActivity reads doctorid from its extras
		// to look up the remark.
		mBundle.putString("doctorid",MedicalDoctorApplication.getLoginUserId(RemarksMainActivity.this));
		mBundle.putString("id", mRemarksMainAdapter.getRemarks(position - 1).remarksid);// position减1是因为每个listview中自带的一个头headerview，虽然我们不显示，但是他是有位置的，每次我们要获得list的值就要把他减去
		i.putExtras(mBundle);// 将数据转入bundle数组
		i.setClass(this, RemarksLookActivity.class);// 设置目标activity
		this.startActivity(i);

	}
}
