/*
 * Fills my_meeting_list_item rows from ConferenceDoctor entries with the conference name, speaker
 * line, start time, address and first picture, following the same rules as the general meeting
 * list adapter. Display options are built once in the constructor and reused for every image
 * request. Rows are recycled through a ViewHolder stored as the view tag, and refresh replaces the
 * backing list and asks the list view to redraw.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.entity.ConferenceDoctor;
import com.weldanex.medicaldoctorapp.tools.common.DateTransformString;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

/**
 * 我的会议Adapter
 * 
 */
public class MyMeetingListAdatper extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<ConferenceDoctor> mData;

	/**
	 * Shared by all getView calls; each call points it at the holder of the row being bound.
	 */
	ViewHolder holder = null;

	class ViewHolder {
		TextView name, compere, date, address;
		ImageView meetIcon;
	}

	/**
	 * Keeps the given list by reference, and getCount throws if it is null. The ImageLoader
	 * singleton must be initialised before the first displayImage call.
	 */
	public MyMeetingListAdatper(Context context, List<ConferenceDoctor> list) {
		super();
		mData = list;
		this.mInflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
		creatImageLoaderOptions();
	}

	/** ImageLoader异步处理图片,设置异步字符串显示和图片显示设置 */
	DisplayImageOptions options;
	/** ImageLoader异步处理图片 */
	private ImageLoader imageLoader;

	private void creatImageLoaderOptions() {
		// The fallback image for an empty URI is loading_meeting_icon. RGB_565 halves bitmap
		// memory compared with ARGB_8888, memory caching is on, and images fade in over 100 ms.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.loading_meeting_icon)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.displayer(new FadeInBitmapDisplayer(100)).build();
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
		// Ids are list positions, so they change when refresh swaps in a different list.
		return position;
	}

	public void refresh(List<ConferenceDoctor> data) {
		mData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.my_meeting_list_item, null);

			holder.name = (TextView) convertView.findViewById(R.id.my_meeting_name);
			holder.compere = (TextView) convertView.findViewById(R.id.my_meeting_compere);
			holder.date = (TextView) convertView.findViewById(R.id.my_meeting_date);
			holder.address = (TextView) convertView.findViewById(R.id.my_meeting_address);
			holder.meetIcon = (ImageView) convertView.findViewById(R.id.my_meeting_icon);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.name.setText(mData.get(position).getConferenceName());
		// For example, speakers A, B and C give the prefix plus A, three spaces, B and an
		// ellipsis. A lone A gives the prefix plus A, and an empty list gives the fixed expert
		// label.
		if (!mData.get(position).getSpecialistConferenceList().isEmpty()) {
			if (mData.get(position).getSpecialistConferenceList().size() == 1) {
				holder.compere.setText("主讲人: "
						+ mData.get(position).getSpecialistConferenceList()
								.get(0).getSpecialistName());
			} else if (mData.get(position).getSpecialistConferenceList().size() == 2) {
				holder.compere.setText("主讲人: "
						+ mData.get(position).getSpecialistConferenceList()
								.get(0).getSpecialistName()
						+ "   "
						+ mData.get(position).getSpecialistConferenceList()
								.get(1).getSpecialistName());
			} else if (mData.get(position).getSpecialistConferenceList().size() > 2) {
				holder.compere.setText("主讲人: "
						+ mData.get(position).getSpecialistConferenceList()
								.get(0).getSpecialistName()
						+ "   "
						+ mData.get(position).getSpecialistConferenceList()
								.get(1).getSpecialistName() + "...");
			}
		} else {
			holder.compere.setText("主讲人: 知名专家");
		}
		holder.date.setText("时间: "
				+ DateTransformString.Transform(mData.get(position)
						.getConferenceStartTime(), 1));
		holder.address.setText("地点: "
				+ mData.get(position).getConferenceAddress());
		// Only the first picture's URL is shown, and the image loads asynchronously into the
		// recycled ImageView.
		if (!mData.get(position).getConferencePictureList().isEmpty()) {
			imageLoader.displayImage(mData.get(position).getConferencePictureList().get(0).getUrl(), holder.meetIcon, options);
		} else {
			// a recycled row drops the picture of the meeting it showed before
			imageLoader.displayImage(null, holder.meetIcon, options);
			holder.meetIcon.setBackgroundResource(R.drawable.loading_meeting_icon);
		}
		return convertView;
	}

}
