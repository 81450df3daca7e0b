/*
 * Turns InformPush entries into meeting_list_item rows showing the conference name, a speaker
 * line, the formatted start time, the address and the first conference picture. The constructor
 * takes the ImageLoader singleton and builds one set of display options. getView reuses rows
 * through a ViewHolder tag and sets every field on each call, so a recycled row shows nothing left
 * over from its earlier item.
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
import com.weldanex.medicaldoctorapp.entity.InformPush;
import com.weldanex.medicaldoctorapp.tools.common.DateTransformString;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

/**
 * 会议Adapter
 * 
 */
public class MeetingListAdatper extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<InformPush> mData;

	/**
	 * Reassigned on every getView call; it only refers to the row being bound at that moment.
	 */
	ViewHolder holder = null;

	class ViewHolder {
		TextView name, compere, date, address;
		ImageView meetIcon;
	}

	/**
	 * The list is stored by reference. ImageLoader.getInstance returns the library singleton,
	 * which must already be initialised with a configuration before displayImage is called.
	 */
	public MeetingListAdatper(Context context, List<InformPush> list) {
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
		// An empty or null URI shows loading_meeting_icon. RGB_565 uses two bytes per pixel
		// instead of four, decoded bitmaps are kept in memory, and each image fades in over 100
		// ms.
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
		return position;
	}

	public void refresh(List<InformPush> data) {
		mData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.meeting_list_item, null);

			holder.name = (TextView) convertView.findViewById(R.id.meeting_name);
			holder.compere = (TextView) convertView.findViewById(R.id.meeting_compere);
			holder.date = (TextView) convertView.findViewById(R.id.meeting_date);
			holder.address = (TextView) convertView.findViewById(R.id.meeting_address);
			holder.meetIcon = (ImageView) convertView.findViewById(R.id.meeting_icon);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.name.setText(mData.get(position).getConferenceName());
		// The speaker line shows at most two names. One speaker gives that name alone, two give
		// both names joined by three spaces, and three or more give the first two followed by an
		// ellipsis. An empty list gives a fixed label. The list itself must not be null.
		if (!mData.get(position).getSpecialistConferenceList().isEmpty()) {
			if (mData.get(position).getSpecialistConferenceList().size() == 1) {
				holder.compere.setText("主讲人: "+ mData.get(position).getSpecialistConferenceList().get(0).getSpecialistName());
			}else if (mData.get(position).getSpecialistConferenceList().size() == 2) {
				holder.compere.setText("主讲人: "+ mData.get(position).getSpecialistConferenceList().get(0).getSpecialistName()+"   "
						+mData.get(position).getSpecialistConferenceList().get(1).getSpecialistName());
			}else if (mData.get(position).getSpecialistConferenceList().size() > 2) {
				holder.compere.setText("主讲人: "+ mData.get(position).getSpecialistConferenceList().get(0).getSpecialistName()+"   "
						+mData.get(position).getSpecialistConferenceList().get(1).getSpecialistName()+"...");
			}
		}else {
			holder.compere.setText("主讲人: 知名专家");
		}
		// The start time is formatted by DateTransformString using mode 1.
		holder.date.setText("时间: " + 
				DateTransformString.Transform(mData.get(position).getConferenceStartTime(), 1));
		holder.address.setText("地点: " + mData.get(position).getConferenceAddress());
		if (!mData.get(position).getConferencePictureList().isEmpty()) {
			imageLoader.displayImage(mData.get(position).getConferencePictureList().get(0).getUrl(), holder.meetIcon, options);
		}else {
			// a recycled row drops the picture of the meeting it showed before
			imageLoader.displayImage(null, holder.meetIcon, options);
			holder.meetIcon.setBackgroundResource(R.drawable.loading_meeting_icon);
		}
		
		
		return convertView;
	}
}
