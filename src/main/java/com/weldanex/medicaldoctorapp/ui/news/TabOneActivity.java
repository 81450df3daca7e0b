/*
 * Shows a paged list of data-bank columns of type 4 and opens NewsDetailActivity for a tapped row.
 * The XListView listener requests rows through InformationControl with this activity as the
 * InformationListFourInface callback. onRefresh starts from row 0, onLoadMore starts from the
 * current item count, and both use a page size of 10. getDataBankColumnList swaps in non-empty
 * results, getStop ends both list indicators, and getMore turns load-more on or off. With no
 * network, the list is hidden behind the error layout until HttpError finds a connection.
 */
package com.weldanex.medicaldoctorapp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.Information.InformationControl;
import com.weldanex.medicaldoctorapp.bal.Information.inface.InformationListFourInface;
import com.weldanex.medicaldoctorapp.entity.DataBankColumn;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.news.adapter.TabOneAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabOneActivity extends BaseActivity implements AdapterView.OnItemClickListener,InformationListFourInface {

	XListView                 mXListView;
	
	RelativeLayout    				mLayoutHttpError;

	TabOneAdapter 						mAdapter;
	
	DataBankColumn				 		mdbColumn;

	List<DataBankColumn> 			mData =new ArrayList<DataBankColumn>();

	Integer                   temp_id;
	
	/**
	 * Row offset for the next request: 0 on refresh, and the current mData size on load more.
	 */
	int												begin=0;
	
	int												pageSize=10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_know_blood_list);
		initView();
		// When connected, a list refresh is started; otherwise the list is hidden and the error
		// layout shown.
		if(CheckNetWork.isConnect(this)){
			mXListView.startRefresh();
		}else{
			mXListView.setVisibility(View.GONE);
			mLayoutHttpError.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 无网络时处理
	 * @param v
	 */
	public void HttpError(View v){
		if(CheckNetWork.isConnect(this)){
			//无布局的显示
			if(mLayoutHttpError.getVisibility()==View.VISIBLE){
				mLayoutHttpError.setVisibility(View.GONE);
			}
			mXListView.setVisibility(View.VISIBLE);
			mXListView.startRefresh();
		}else{
			this.toast("当前没有网络接入,请稍后再试");
		}
	}
	
	@Override
	public void onClick(View v) {
	
	}
	@Override
	public void initView() {
		mXListView = (XListView) findViewById(R.id.know_blood_list);
		mLayoutHttpError=(RelativeLayout)findViewById(R.id.httpLayout);
		mXListView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				begin=0;
				mdbColumn=new DataBankColumn();
				mdbColumn.setColumnType(4);
				mdbColumn.setBegin(begin);
				mdbColumn.setPageSize(pageSize);
				// Both the string "4" and the column type 4 are passed with the request.
				InformationControl.getInformationControl().getDataBankColumn("4",mdbColumn,TabOneActivity.this,InformationControl.getInformationControl());
			}
			
			@Override
			public void onLoadMore() {
					// Example: with 10 rows held, begin becomes 10 and the request asks for rows
					// starting at 10, up to 10 of them.
					int temp=mData.size();
					begin=temp;
					mdbColumn=new DataBankColumn();
					mdbColumn.setColumnType(4);
					mdbColumn.setBegin(begin);
					mdbColumn.setPageSize(pageSize);
					
					InformationControl.getInformationControl().getDataBankColumn("4",mdbColumn,TabOneActivity.this,InformationControl.getInformationControl());
			}
		});
		mAdapter = new TabOneAdapter(this, mData);
		// Load-more stays off until getMore enables it.
		mXListView.setPullLoadEnable(false);
		mXListView.setAdapter(mAdapter);
		mXListView.setOnItemClickListener(this);
	}

	@Override
	public void loadData() {
	}
	@Override
	public void UiState(int type, String msg) {
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The tapped position is shifted down by one before the adapter lookup, so position 1
		// reads adapter item 0.
		bundle.putInt("id", mAdapter.getDataBankColunmnId(position - 1));
		bundle.putString("name", mAdapter.getTitle(position - 1));
		intent.putExtras(bundle);
		intent.setClass(TabOneActivity.this, NewsDetailActivity.class);
		startActivity(intent);
	}

	@Override
	public void getDataBankColumnList(List<DataBankColumn> temp) {
		// An empty result keeps the current rows. Otherwise mData is replaced by the received
		// list, so the next onLoadMore offset equals that list's size.
		if(!temp.isEmpty()){
			mData=temp;
			mAdapter.refresh(mData);
		}
	}
	
	@Override
	public void getStop() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		// The refresh time is set to the current epoch milliseconds as a string.
		mXListView.setRefreshTime(String.valueOf(System.currentTimeMillis()));
	}
	
	@Override
	public void getMore(boolean isMore) {
		// The flag from the data control decides whether pull-to-load-more is available.
		mXListView.setPullLoadEnable(isMore);
	}
}
