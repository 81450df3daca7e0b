/*
 * Grid of case photos: each cell shows a thumbnail loaded by the image loader, plus the picture's
 * name and time. The thumbnail height comes from the screen size passed to the constructor and is
 * applied once when a cell is inflated. Cells are then recycled through a ViewHolder in the view
 * tag.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.pic.PicData;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片病历的九宫格：每格显示病历图片的缩略图、名称和上传时间。
 */
public class PatientGridAdapter extends BaseAdapter {
	public LayoutInflater mInflater;
	public List<PicData> mList;
	private ImageLoader mImageLoader = ImageLoader.getInstance();
	private DisplayImageOptions mImageOptions;
	/** 缩略图的高度，取屏幕宽高中较小者的五分之一 */
	private int mItemHeight;

	public PatientGridAdapter(Context context, List<PicData> list, int width, int height) {
		this.mInflater = LayoutInflater.from(context);
		// A null list becomes an empty one so getCount works; refresh does not do this
		// substitution.
		if (list == null) {
			mList = new ArrayList<PicData>();
		} else {
			mList = list;
		}
		// Integer division on the smaller side: for 1080 by 1920 the height is 1080 / 5 = 216.
		mItemHeight = Math.min(width, height) / 5;
		// Empty URIs and failed loads both show the launcher icon; loaded bitmaps are cached in
		// memory and decoded as RGB_565.
		mImageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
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

	public void refresh(List<PicData> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		PicData pic = mList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_casepic_grid, null);
			holder.mImage = (ImageView) convertView.findViewById(R.id.casepic_image);
			holder.mName = (TextView) convertView.findViewById(R.id.casepic_name);
			holder.mTime = (TextView) convertView.findViewById(R.id.casepic_time);
			// When the height is zero or less, the item layout's own image height is kept.
			if (mItemHeight > 0) {
				holder.mImage.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Null entries are not bound.
		if (pic != null) {
			holder.mName.setText(pic.Name);
			holder.mTime.setText(pic.time);
			mImageLoader.displayImage(pic.Url, holder.mImage, mImageOptions);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView mImage;
		TextView mName;
		TextView mTime;
	}
}
