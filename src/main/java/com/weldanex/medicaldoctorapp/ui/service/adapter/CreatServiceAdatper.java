/*
 * Binds a list of service beans to rows of the my_service_item layout. getView reuses recycled
 * rows through a ViewHolder kept in the view tag, then styles each row by its state and fills in
 * the title, price, duration and visibility text. refresh swaps in a new list and asks the list
 * view to redraw.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;

import java.util.List;

public class CreatServiceAdatper extends BaseAdapter {
	//列表数据
	private List<CreatServiceBean> mData;
	/**
	 * Shared holder for the row being bound; getView overwrites it on every call, so it carries
	 * nothing between rows.
	 */
	ViewHolder holder = null;
	private LayoutInflater mInflater;
	private Context mContext;

	public CreatServiceAdatper(Context context, List<CreatServiceBean> data) {
		this.mContext = context;
		this.mData = data;
		this.mInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		// The list must not be null, since its size is read directly.
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public void refresh(List<CreatServiceBean> mData) {
		// Keeps the caller's list reference itself, then triggers a redraw.
		this.mData = mData;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null convertView means no recycled row is available, so a new one is inflated and its
		// child views are looked up once and cached in the tag.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.my_service_item, null);
			holder.mLayout = (RelativeLayout) convertView
					.findViewById(R.id.list_item);
			holder.moneyIcon = (ImageView) convertView
					.findViewById(R.id.service_money_icon);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.service_title);
			holder.tvState = (TextView) convertView
					.findViewById(R.id.service_state);
			holder.tvPrice = (TextView) convertView
					.findViewById(R.id.service_price);
			holder.tvDate = (TextView) convertView
					.findViewById(R.id.service_date);
			holder.tvIsView = (TextView) convertView
					.findViewById(R.id.service_isview);

			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// State 0 is paused, 1 is open and -1 is stopped; any other value skips all styling, so a
		// recycled row keeps the colours, background and state text of the item it last showed.
		if (mData.get(position).getState() == 0) {
			// 已暂停
			holder.tvState.setText(R.string.my_service_paused);
			holder.tvState.setTextColor(mContext.getResources().getColor(
					R.color.service_state_paused));
			holder.tvPrice.setTextColor(mContext.getResources().getColor(
					R.color.service_price_paused));
			holder.tvDate.setTextColor(mContext.getResources().getColor(
					R.color.service_price_paused));
			holder.mLayout
					.setBackgroundResource(R.drawable.service_paused_bg);
			
		} else if (mData.get(position).getState() == 1) {
			// 已开通
			holder.tvState.setText(R.string.my_service_ing);
			holder.tvState.setTextColor(mContext.getResources().getColor(
					R.color.base_blue));
			holder.tvPrice.setTextColor(mContext.getResources().getColor(
					R.color.service_price_ing));
			holder.tvDate.setTextColor(mContext.getResources().getColor(
					R.color.service_price_ing));
			holder.mLayout
					.setBackgroundResource(R.drawable.service_ing_bg);
			
		} else if (mData.get(position).getState() == -1) {
			// 已停用
			holder.tvState.setText(R.string.my_service_stop);
			holder.tvState.setTextColor(mContext.getResources().getColor(
					R.color.service_state_stop));
			holder.tvPrice.setTextColor(mContext.getResources().getColor(
					R.color.service_price_stop));
			holder.tvDate.setTextColor(mContext.getResources().getColor(
					R.color.service_price_stop));
			holder.mLayout
					.setBackgroundResource(R.drawable.service_ed_bg);
			
		}
		
		holder.tvTitle.setText(mData.get(position).getTitle());
		// Price and duration get unit suffixes: price 30 and date 7 show as 30元/ and 7天.
		holder.tvPrice.setText(mData.get(position).getPrice() + "元/");
		holder.tvDate.setText(mData.get(position).getDate() + "天");
		// Only 0 counts as hidden; any other value gets the showing label.
		if (mData.get(position).getIsView() == 0) {
			holder.tvIsView.setText("隐藏中");
		} else
			holder.tvIsView.setText("显示中");
		return convertView;
	}

	class ViewHolder {
		RelativeLayout mLayout;
		ImageView moneyIcon;
		TextView tvTitle;
		TextView tvState;
		TextView tvPrice;
		TextView tvDate;
		TextView tvIsView;
	}
}
