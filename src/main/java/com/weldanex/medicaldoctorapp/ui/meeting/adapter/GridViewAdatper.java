/*
 * Grid of a meeting's specialists: each cell shows the specialist's picture, loaded through
 * BitmapManager, and the name. Cells are recycled through a ViewHolder kept in the view tag, and
 * refresh swaps the backing list and redraws.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.entity.SpecialistConference;
import com.weldanex.medicaldoctorapp.tools.loadimage.BitmapManager;

import java.util.List;

/**
 * 我的会议详情中的专家Grid：每格一位专家的头像和姓名
 */
public class GridViewAdatper extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<SpecialistConference> mData;
	// 图片加载工具
	private BitmapManager mBmpManager;

	class ViewHolder {
		ImageView icon;
		TextView tvName;
	}

	public GridViewAdatper(Context context, List<SpecialistConference> list) {
		super();
		mData = list;
		mInflater = LayoutInflater.from(context);
		// Decodes the expert_icon drawable once per adapter and hands the bitmap to BitmapManager.
		mBmpManager = new BitmapManager(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.expert_icon));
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
		return position;
	}

	/**
	 * data must not be null, because getCount calls size on it.
	 */
	public void refresh(List<SpecialistConference> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and view lookup happen only for a new cell; a recycled cell takes its views
		// from the holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_meeting_expert, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.expert_grid_icon);
			holder.tvName = (TextView) convertView.findViewById(R.id.expert_grid_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Image and name are set on every bind because a recycled cell still shows the previous
		// specialist.
		mBmpManager.loadBitmap(mData.get(position).getSpecialistPicture(), holder.icon, 0, 0);
		holder.tvName.setText(mData.get(position).getSpecialistName());
		return convertView;
	}
}
