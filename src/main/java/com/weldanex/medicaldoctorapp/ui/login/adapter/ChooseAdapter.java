/*
 * List adapter that shows the province name of each ProvinceData and reuses recycled rows through
 * a ViewHolder kept in the row's tag. refresh swaps in a new list and redraws. getProvince and
 * getItem return the same entry, and the item id is the position.
 */
package com.weldanex.medicaldoctorapp.ui.login.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.ProvinceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 省列表的适配器；点击由列表的 OnItemClickListener 处理，行本身不接收点击
 */
public class ChooseAdapter extends BaseAdapter {
	private List<ProvinceData> list;
	private Activity context;

	public ChooseAdapter(Activity context, List<ProvinceData> list) {
		this.context = context;
		// A null list becomes empty, so getCount returns 0 instead of failing.
		this.list = list == null ? new ArrayList<ProvinceData>() : list;
	}

	public void refresh(List<ProvinceData> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public ProvinceData getProvince(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		TextView groupItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		// Only a fresh row is inflated and has its TextView looked up. A recycled row takes its
		// holder from the tag, so every row must come from this method.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_list1, null);
			holder = new ViewHolder();
			holder.groupItem = (TextView) convertView.findViewById(R.id.choose_textView1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.groupItem.setText(list.get(position).getmProvinceName());
		return convertView;
	}
}
