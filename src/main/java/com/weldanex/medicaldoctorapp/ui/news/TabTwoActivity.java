/*
 * Lists type 5 data bank columns in a pull-to-refresh XListView, loading them page by page through
 * InformationControl. Loading starts in onCreate when the network is connected; otherwise the list
 * is hidden behind an error layout, and HttpError tries again. Refresh asks for rows from offset
 * 0, and load-more asks from the current row count, 10 at a time. The callbacks replace the shown
 * rows, end the spinners and decide whether pull-to-load stays enabled. A tap sends the item's id
 * and name to NewsDetailActivity.
 */
package com.weldanex.medicaldoctorapp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.Information.InformationControl;
import com.weldanex.medicaldoctorapp.bal.Information.inface.InformationListFiveInface;
import com.weldanex.medicaldoctorapp.entity.DataBankColumn;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.news.adapter.TabOneAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabTwoActivity extends BaseActivity implements InformationListFiveInface ,AdapterView.OnItemClickListener{
	Integer temp_id;
	XListView mXListView;
	TabOneAdapter mAdapter;
	DataBankColumn mdbColumn;
	/**
	 * Holds whatever list was last delivered by getDataBankColumnList, shared with the adapter by
	 * reference.
	 */
	List<DataBankColumn> mData = new ArrayList<DataBankColumn>();
	/**
	 * Request offset; reset to 0 on refresh and set to the row count on load-more.
	 */
	int begin = 0;
	int pageSize = 10;
	RelativeLayout mLayoutHttpError;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_know_blood_list);
		initView();

		 // No request is made while disconnected; the error layout stays visible until a
		 // successful HttpError call.
		 if (CheckNetWork.isConnect(this)) {
			 mXListView.startRefresh();
			}else{
				mXListView.setVisibility(View.GONE);
				mLayoutHttpError.setVisibility(View.VISIBLE );
			}

	}

	/**
	 * Retries loading: if connected it swaps the error layout back to the list and starts a
	 * refresh, else it only shows a toast.
	 */
	public void HttpError(View view){
		if (CheckNetWork.isConnect(this)) {
			if (mLayoutHttpError.getVisibility() == View.VISIBLE) {
				mLayoutHttpError.setVisibility(View.GONE);
			}
			mXListView.setVisibility(View.VISIBLE);
			 mXListView.startRefresh();
		}else {
			toast("当前没有网络接入,请稍后再试");
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void loadData() {


	}

	@Override
	public void UiState(final int i, final String info) {



	}

	@Override
	public void initView() {
		mXListView = (XListView) findViewById(R.id.know_blood_list);
		mLayoutHttpError = (RelativeLayout) findViewById(R.id.httpLayout);
		mXListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {

					// Refresh drops the held rows and pages again from the start.
					mData.clear();
					begin = 0;
					mdbColumn = new DataBankColumn();
					mdbColumn.setColumnType(5);
					mdbColumn.setBegin(begin);
					mdbColumn.setPageSize(pageSize);
				// This activity is passed as the InformationListFiveInface callback, with column
				// type 5 given both as the string argument and on the request.
				InformationControl.getInformationControl().getDataBankColumn("5", mdbColumn, TabTwoActivity.this, InformationControl.getInformationControl());

			}

			@Override
			public void onLoadMore() {
					// Continues after the held rows: 20 rows held means begin 20 and a request for
					// up to 10 more.
					int index = mData.size();
					begin = index;
					mdbColumn = new DataBankColumn();
					mdbColumn.setColumnType(5);
					mdbColumn.setBegin(begin);
					mdbColumn.setPageSize(pageSize);
					InformationControl.getInformationControl().getDataBankColumn("5", mdbColumn, TabTwoActivity.this, InformationControl.getInformationControl());
			}
		});


		mAdapter = new TabOneAdapter(this, mData);
		// Pull-to-load is off until getMore enables it.
		mXListView.setPullLoadEnable(false);
		mXListView.setAdapter(mAdapter);
		mXListView.setOnItemClickListener(this);

	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// Adapter indexes are one less than list positions, so position - 1 selects the tapped
			// row's id and name for the detail screen.
			bundle.putInt("id", mAdapter.getDataBankColunmnId(position-1));
			bundle.putString("name", mAdapter.getTitle(position - 1));
			intent.putExtras(bundle);
			intent.setClass(TabTwoActivity.this, NewsDetailActivity.class);
			startActivity(intent);
		
		
	}

	@Override
	public void getDataBankColumnList(List<DataBankColumn> dataBankColumnList) {
		// The adapter is given the same list object, keeping mData and the displayed rows in step.
		mData = dataBankColumnList;
		mAdapter.refresh(mData);

		
	}

	@Override
	public void getStop() {
		// Both spinners are stopped because either kind of request ends here; the refresh label
		// gets the current epoch millis as text.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime(System.currentTimeMillis() + "");		
	}

	@Override
	public void getMore(boolean isMore) {
		mXListView.setPullLoadEnable(isMore);
		
	}
	
	
	

}
