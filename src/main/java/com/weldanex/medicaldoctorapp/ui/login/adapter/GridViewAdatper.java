/*
 * Fills a grid with pictures loaded from local file paths. Each GridBean supplies a name and a
 * path. getView inflates confirm_grid_item once per new cell, caches its four ImageViews in a
 * holder, then hands a file URI to the shared ImageLoader singleton. Only the doctor-picture view
 * receives an image.
 */
package com.weldanex.medicaldoctorapp.ui.login.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldanex.medicaldoctorapp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GridViewAdatper extends BaseAdapter {
	private List<GridBean> mData;
	private ImageLoader mImageLoader = ImageLoader.getInstance();
	private DisplayImageOptions mImageOptions = null;
	private Context mContext;
	private LayoutInflater mInflater;
	ViewHolder holder = null;

	public GridViewAdatper(Context context, List<GridBean> gridInfos) {
		this.mContext = context;
		// The caller's list is held by reference, not copied, so later changes to it show after
		// the grid rebinds.
		this.mData = gridInfos;
		mInflater = LayoutInflater.from(context);
		initImageLoader();
	}

	private void initImageLoader() {
		// Empty URIs fall back to ic_launcher, and RGB_565 stores 2 bytes per pixel instead of
		// ARGB_8888's 4, at the cost of transparency.
		mImageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	class ViewHolder {
		ImageView mImageDocPic;
		ImageView mImageWorkPic;
		ImageView mImageLicensePic;
		ImageView mImagePermitPic;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated and its four views looked up once; recycled cells reuse the
		// holder from their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.confirm_grid_item, null);
			holder.mImageDocPic = (ImageView) convertView
					.findViewById(R.id.confirm_doctor_pic);
			holder.mImageWorkPic = (ImageView) convertView
					.findViewById(R.id.confirm_workspace_pic);
			holder.mImageLicensePic = (ImageView) convertView
					.findViewById(R.id.confirm_license_pic);
			holder.mImagePermitPic = (ImageView) convertView
					.findViewById(R.id.confirm_permit_pic);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (mData.get(position).getName().equals("IMG_doc_pic")){
			
		}else if (mData.get(position).getName().equals("IMG_work_pic")) {
			
		}else  if (mData.get(position).getName().equals("IMG_license_pic")) {
			
		}else if (mData.get(position).getName().equals("IMG_permit_pic")) {
			
		}
		mImageLoader.displayImage("file://" + mData.get(position).getUrl(),
				holder.mImageDocPic, mImageOptions);
		return convertView;
	}
}
