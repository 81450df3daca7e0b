/*
 * Binds public service beans to rows of the my_service_public_item layout. Rows are recycled
 * through a ViewHolder kept in the view tag. Each row is styled by its state and labelled by its
 * source, and the source also decides what the end-date field shows. refresh replaces the list and
 * redraws.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;

import java.util.List;

public class PublicServiceAdatper extends BaseAdapter {
	//列表数据
	private List<PublicServiceBean> mData;
	/**
	 * Shared holder for the row being bound; getView overwrites it on every call.
	 */
	ViewHolder holder = null;
	private LayoutInflater mInflater;
	private Context mContext;

	public PublicServiceAdatper(Context context, List<PublicServiceBean> data) {
		this.mContext = context;
		this.mData = data;
		this.mInflater = LayoutInflater.from(context);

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
		// All rows report id 0.
		return 0;
	}

	public void refresh(List<PublicServiceBean> mData) {
		// Stores the given list reference and triggers a redraw; later changes to that same list
		// appear on the next redraw.
		this.mData = mData;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// With no recycled row available, a new one is inflated and its child views are cached in
		// the tag, so later reuse skips the lookups.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.my_service_public_item, null);
			holder.mLayout = (RelativeLayout) convertView
					.findViewById(R.id.list_public_item);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.service_public_title);
			holder.tvFrom = (TextView) convertView
					.findViewById(R.id.service_public_from);
			holder.tvState = (TextView) convertView
					.findViewById(R.id.service_public_state);
			holder.tvEndDate = (TextView) convertView
					.findViewById(R.id.service_public_end_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Source 1 is a doctor-built service and 0 a contracted public-welfare one. Any other
		// source sets only the title, leaving the state, source and end-date text from the
		// recycled row.
		if (mData.get(position).getFrom() == 1) {
			// State styling matches in both source branches: 0 paused, 1 open, -1 stopped. Other
			// values are left unstyled.
			if (mData.get(position).getState() == 0) {
				// 已暂停
				holder.tvState.setText(R.string.my_service_paused);
				holder.tvState.setTextColor(mContext.getResources().getColor(
						R.color.service_state_paused));
				holder.tvEndDate.setTextColor(mContext.getResources().getColor(
						R.color.service_price_paused));
				holder.mLayout
						.setBackgroundResource(R.drawable.service_paused_bg);
			} else if (mData.get(position).getState() == 1) {
				// 已开通
				holder.tvState.setText(R.string.my_service_ing);
				holder.tvState.setTextColor(mContext.getResources().getColor(
						R.color.base_blue));
				holder.tvEndDate.setTextColor(mContext.getResources().getColor(
						R.color.service_price_ing));
				holder.mLayout
						.setBackgroundResource(R.drawable.service_ing_bg);
			} else if (mData.get(position).getState() == -1) {
				// 已停用
				holder.tvState.setText(R.string.my_service_stop);
				holder.tvState.setTextColor(mContext.getResources().getColor(
						R.color.service_state_stop));
				holder.tvEndDate.setTextColor(mContext.getResources().getColor(
						R.color.service_price_stop));
				holder.mLayout
						.setBackgroundResource(R.drawable.service_ed_bg);
			}
			
			holder.tvFrom.setText("医生自建");
			// Doctor-built services are free, so the field shows their duration; for example,
			// serviceNum 30 gives 免费/30天.
			holder.tvEndDate.setText("免费/"+ mData.get(position).getServiceNum()+"天");
		} else if (mData.get(position).getFrom() == 0) {
			if (mData.get(position).getState() == 0) {
				// 已暂停
				holder.tvState.setText(R.string.my_service_paused);
				holder.tvState.setTextColor(mContext.getResources().getColor(
						R.color.service_state_paused));
				holder.tvEndDate.setTextColor(mContext.getResources().getColor(
						R.color.service_price_paused));
				holder.mLayout
						.setBackgroundResource(R.drawable.service_paused_bg);
			} else if (mData.get(position).getState() == 1) {
				// 已开通
				holder.tvState.setText(R.string.my_service_ing);
				holder.tvState.setTextColor(mContext.getResources().getColor(
						R.color.base_blue));
				holder.tvEndDate.setTextColor(mContext.getResources().getColor(
						R.color.service_price_ing));
				holder.mLayout
						.setBackgroundResource(R.drawable.service_ing_bg);
			} else if (mData.get(position).getState() == -1) {
				// 已停用
				holder.tvState.setText(R.string.my_service_stop);
				holder.tvState.setTextColor(mContext.getResources().getColor(
						R.color.service_state_stop));
				holder.tvEndDate.setTextColor(mContext.getResources().getColor(
						R.color.service_price_stop));
				holder.mLayout
						.setBackgroundResource(R.drawable.service_ed_bg);
			}
			
			holder.tvFrom.setText("合约公益服务");			
			// Contracted services show their end date after the deadline label instead of a
			// duration.
			holder.tvEndDate.setText("截止时间:"+ mData.get(position).getEndDate());		
		}
		holder.tvTitle.setText(mData.get(position).getTitle());

		return convertView;
	}

	class ViewHolder {
		RelativeLayout mLayout;
		TextView tvTitle;
		TextView tvFrom;
		TextView tvState;
		TextView tvEndDate;
	}
}
