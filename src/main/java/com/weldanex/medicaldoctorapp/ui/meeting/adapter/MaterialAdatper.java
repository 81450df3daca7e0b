/*
 * Meeting material grid: each entry shows an icon and a name, and a tap opens
 * MaterialDetailActivity with the entry's id. Entries whose id is null are padding, so their cell
 * stays blank and takes no clicks. Because cells are recycled, both branches set visibility, text
 * and click handling, so a cell never keeps state left by a previous entry.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.entity.ConferenceAccessory;
import com.weldanex.medicaldoctorapp.ui.meeting.material.MaterialDetailActivity;

import java.util.List;

/**
 * 会议资料Adapter：每格一份资料，点击打开资料详情；
 * MaterialActivity 补齐的空项（没有 id）不显示也不可点击
 */
public class MaterialAdatper extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<ConferenceAccessory> mData;

	class ViewHolder {
		ImageView icon;
		TextView tvName;
	}

	public MaterialAdatper(Context context, List<ConferenceAccessory> list) {
		super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mData = list;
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

	public void refresh(List<ConferenceAccessory> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_material, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.material_item_icon);
			holder.tvName = (TextView) convertView.findViewById(R.id.material_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener below can capture it.
		final ConferenceAccessory accessory = mData.get(position);
		if (accessory.getId() == null) {
			// 补齐的空项
			holder.icon.setVisibility(View.INVISIBLE);
			holder.tvName.setText("");
			// A recycled cell may still carry a real entry's listener, so it is removed and
			// clicking is turned off.
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
		} else {
			// Visibility is restored because the recycled cell may last have shown a padding entry
			// with its icon hidden.
			holder.icon.setVisibility(View.VISIBLE);
			holder.tvName.setText(accessory.getName());
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, MaterialDetailActivity.class);
					// The id is unboxed and passed as an int extra under "id".
					intent.putExtra("id", accessory.getId().intValue());
					mContext.startActivity(intent);
				}
			});
		}
		return convertView;
	}
}
