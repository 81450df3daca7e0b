/*
 * Favorites list adapter: each row shows a DataBankFavorite's column name and formatted create
 * time. Rows are recycled through a ViewHolder, and refresh swaps the whole list.
 */
package com.weldanex.medicaldoctorapp.ui.showself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.entity.DataBankFavorite;

import java.util.List;

/**
 * 我的收藏列表：每行显示收藏资料的栏目名称和收藏时间
 */
public class CollectAdatper extends BaseAdapter {
	LayoutInflater mLayoutInflater;
	List<DataBankFavorite> mList;

	public CollectAdatper(Context context, List<DataBankFavorite> list) {
		mLayoutInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		// Reads the list set by the constructor or by the last refresh.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View viewContent, ViewGroup viewGroup) {
		ViewHolder holder;
		DataBankFavorite favorite = mList.get(position);
		// New rows are inflated once and their two text views cached in the tag; reused rows read
		// them back.
		if (viewContent == null) {
			holder = new ViewHolder();
			viewContent = mLayoutInflater.inflate(R.layout.item_collect_list, null);
			holder.mTvTitle = (TextView) viewContent.findViewById(R.id.tv_item_collect_title);
			holder.mTvTime = (TextView) viewContent.findViewById(R.id.tv_item_collect_time);
			viewContent.setTag(holder);
		} else {
			holder = (ViewHolder) viewContent.getTag();
		}
		holder.mTvTitle.setText(favorite.getDataBankColumnName());
		// A null create time shows an empty string and is never passed to getDate.
		holder.mTvTime.setText(favorite.getCreateTime() == null ? "" : MedicalDoctorApplication.getDate(favorite.getCreateTime()));
		return viewContent;
	}

	/**
	 * 换成新的列表并刷新
	 */
	public void refresh(List<DataBankFavorite> list) {
		// Holds the given list itself and redraws from it.
		mList = list;
		this.notifyDataSetChanged();
	}

	class ViewHolder {
		TextView mTvTitle;
		TextView mTvTime;
	}
}
