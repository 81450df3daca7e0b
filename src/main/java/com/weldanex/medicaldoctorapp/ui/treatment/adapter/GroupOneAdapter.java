/*
 * Option list for the dropdown menus: each row shows one string in item_treatment_group, with rows
 * recycled through a ViewHolder.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;

import java.util.List;

/**
 * 下拉菜单（筛选题目、统计分类）的选项列表
 */
public class GroupOneAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<String> mData;

	public GroupOneAdapter(Context context, List<String> list) {
		mData = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated once and their text view is cached in the tag; reused rows read it
		// back.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_treatment_group, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_group_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Strings are shown as given, so duplicates appear as separate rows.
		holder.tvName.setText(mData.get(position));
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
	}
}
