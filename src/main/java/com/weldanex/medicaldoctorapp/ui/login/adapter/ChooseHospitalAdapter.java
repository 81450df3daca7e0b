/*
 * Lists the hospital names of one city and marks the row last clicked. The selected position lives
 * in pos, and getView compares each row against it to colour that row grey. A click stores pos,
 * redraws all rows, writes the hospital name into WorkInfoActivity's static mHospitalName and
 * dismisses that activity's static mPopupWindow. The constructor's view argument is not kept.
 */
package com.weldanex.medicaldoctorapp.ui.login.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.HospitalData;
import com.weldanex.medicaldoctorapp.ui.login.WorkInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个市的医院列表；点击医院记下医院名称并关闭选择框
 */
public class ChooseHospitalAdapter extends BaseAdapter {
	private List<HospitalData> list;
	private Activity context;
	/**
	 * -1 means no row has been chosen yet, so every row starts transparent.
	 */
	int pos = -1;

	/**
	 * v is the popup's view, passed as to ChooseCityAdapter; the rows need nothing from it.
	 */
	public ChooseHospitalAdapter(View v, Activity context, List<HospitalData> list) {
		this.context = context;
		this.list = list == null ? new ArrayList<HospitalData>() : list;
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
		LinearLayout mLayout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_list1, null);
			holder = new ViewHolder();
			holder.groupItem = (TextView) convertView.findViewById(R.id.choose_textView1);
			holder.mLayout = (LinearLayout) convertView.findViewById(R.id.clicklist);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Recycled rows keep their old background, so both colours are set on every bind.
		holder.mLayout.setBackgroundColor(pos == position ? Color.GRAY : Color.TRANSPARENT);
		holder.groupItem.setText(list.get(position).getmHospitalName());
		// A new listener is attached on each bind so that its captured position matches the row's
		// current data.
		holder.mLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				pos = position;
				notifyDataSetChanged();
				// 选中的医院存入 WorkInfoActivity，关闭选择框时显示在页面上
				WorkInfoActivity.mHospitalName = list.get(position).getmHospitalName();
				WorkInfoActivity.mPopupWindow.dismiss();
			}
		});
		return convertView;
	}
}
