/*
 * Shows a list of cities in which tapping a row highlights it and fills a second hospital list for
 * that city. getView binds each CityData row and attaches a click listener. The listener stores
 * the tapped index in pos, writes the city name into WorkInfoActivity.mCityName and calls
 * HospitalFactory with the city. It then puts a ChooseHospitalAdapter built from that city's
 * hospital list on the ListView found inside the view given to the constructor.
 */
package com.weldanex.medicaldoctorapp.ui.login.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.hospital.HospitalFactory;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.CityData;
import com.weldanex.medicaldoctorapp.ui.login.WorkInfoActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class ChooseCityAdapter extends BaseAdapter {
	private List<CityData> list;
	private Activity context;
	ViewHolder holder;
	private View view;
	/**
	 * Index of the last tapped row, shared by all rows; -1 matches no position, so no row starts
	 * highlighted.
	 */
	int pos = -1;
	private  int mProvincePosition;

	public ChooseCityAdapter(View v, Activity context, List<CityData> list,
			int provincePosition) {
		mProvincePosition = provincePosition;
		// Root view searched on every tap for choose_hospitallistview, so it must contain that
		// list.
		view = v;
		this.context = context;
		// A null list becomes empty here, so getCount returns 0 instead of throwing.
		this.list = list == null ? new ArrayList<CityData>() : list;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void refresh(List<CityData> list) {
		// Swaps the list reference and rebinds every row; pos is kept, so the same index stays
		// gray in the new data.
		this.list = list;
		notifyDataSetChanged();
	}

	static class ViewHolder {
		TextView groupItem;
		LinearLayout layout;
		LinearLayout mLayout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		final CityData mInfo = list.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_choose_list1, null);
			holder = new ViewHolder();
			// The holder is stored as the tag so a recycled view hands its child views back
			// without new lookups.
			convertView.setTag(holder);
			holder.groupItem = (TextView) convertView
					.findViewById(R.id.choose_textView1);
			holder.mLayout = (LinearLayout) convertView
					.findViewById(R.id.clicklist);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches set a colour because a recycled view keeps its old background; after a tap
		// on row 2, row 2 turns gray and every other row turns transparent.
		if ((pos == position)) {
			holder.mLayout.setBackgroundColor(Color.GRAY);
		} else {
			holder.mLayout.setBackgroundColor(Color.TRANSPARENT);
		}
		if (null != mInfo) {
			holder.groupItem.setText(mInfo.getmCityName());
			holder.mLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// pos is set before notifyDataSetChanged so the rebind paints the new
					// highlight.
					pos = position;
					notifyDataSetChanged();
					ListView mListView = (ListView) view
							.findViewById(R.id.choose_hospitallistview);
					CityData cityData = list.get(position);
					// Static field, so the chosen city name is readable outside this adapter.
					WorkInfoActivity.mCityName = cityData.getmCityName();
					System.out.println("------------------city===" + mInfo.getmCityName());
					System.out.println("------------------city===" + list.get(position).getmCityName());
					// 根据市的ID查询医院列表
					HospitalFactory.getHospitalAb().packageHospitalPrm(
							context, cityData);
					// Built after the HospitalFactory call, so it takes whatever hospital list
					// cityData holds at that point.
					ChooseHospitalAdapter mAdapter = new ChooseHospitalAdapter(view,
							context, cityData.getmHospitalList());
					mListView.setAdapter(mAdapter);
				}

			});
		}
		return convertView;
	}
}
