/*
 * Remarks list: each row shows a remark's title, message and time. Rows use item_remarksmain, the
 * same three-text layout ServeAuditStayAdapter uses, with views recycled through a ViewHolder kept
 * in the tag.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter.remarks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.remarks.Remarks;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的备注列表：每行显示备注标题、内容和时间。
 */
public class RemarksMainAdapter extends BaseAdapter {
	public LayoutInflater mInflater;
	public List<Remarks> mList;

	public RemarksMainAdapter(Context context, List<Remarks> list) {
		this.mInflater = LayoutInflater.from(context);
		// A null list becomes empty so getCount works before any refresh; refresh itself stores
		// whatever it is given.
		if (list == null) {
			mList = new ArrayList<Remarks>();
		} else {
			mList = list;
		}
	}

	@Override
	public int getCount() {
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

	public void refresh(List<Remarks> list) {
		mList = list;
		notifyDataSetChanged();
	}

	/**
	 * Typed form of getItem, so callers need no cast.
	 */
	public Remarks getRemarks(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		Remarks remarks = mList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_remarksmain, null);
			holder.mTitle = (TextView) convertView.findViewById(R.id.all_textOne);
			holder.mMsg = (TextView) convertView.findViewById(R.id.all_textTwo);
			holder.mTime = (TextView) convertView.findViewById(R.id.all_textthree);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry leaves the row as it was inflated or recycled.
		if (remarks != null) {
			holder.mTitle.setText(remarks.remarkstitle);
			holder.mMsg.setText(remarks.remarksmsg);
			holder.mTime.setText(remarks.remarktime);
		}
		return convertView;
	}

	class ViewHolder {
		TextView mTitle;
		TextView mMsg;
		TextView mTime;
	}
}
