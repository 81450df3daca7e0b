/*
 * Full-size case photo viewer. onCreate reads the "position" extra (0 when absent) and copies
 * PicControl's current picture list; initView then turns each picture into an ImageView page. The
 * copy and the display options must exist before initView runs, and the pager needs its adapter
 * before setCurrentItem. A page listener keeps the indicator in step with the selected page.
 */
package com.weldanex.medicaldoctorapp.ui.patient;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.pic.PicControl;
import com.weldanex.medicaldoctorapp.dal.pic.PicData;
import com.weldanex.medicaldoctorapp.tools.viewpager.HackyViewPager;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片病历大图：从照片病历九宫格点击进入，按传入的 position 显示 PicControl 中已加载的那张图片，
 * 左右滑动查看其它图片。
 */
public class ImagePagerActivity extends BaseActivity {

	public HackyViewPager mPager;
	public TextView mIndicator;
	public List<PicData> mData;
	private ImageLoader mImageLoader = ImageLoader.getInstance();
	private DisplayImageOptions mImageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);
		int position = 0;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			position = bundle.getInt("position");
		}
		// 照片病历界面刚加载完的图片列表
		mData = new ArrayList<PicData>(PicControl.getPicControl().mPicDatas);
		mImageOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		initHeader();
		initView();
		mPager.setCurrentItem(position);
		// Sets the indicator for the starting page directly instead of relying on the page
		// listener.
		showIndicator(position);
	}

	@Override
	public void initView() {
		setHeanderTitle("照片病历");
		mPager = (HackyViewPager) findViewById(R.id.image_pager);
		mIndicator = (TextView) findViewById(R.id.image_indicator);
		List<View> views = new ArrayList<View>();
		for (PicData pic : mData) {
			ImageView image = new ImageView(this);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Each image starts loading now, when its page is built, not when the page is first
			// shown.
			mImageLoader.displayImage(pic.Url, image, mImageOptions);
			views.add(image);
		}
		mPager.setAdapter(new ViewPagerAdapter(views));
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
			}
		});
	}

	/** 显示“第几张/共几张”和图片名称 */
	private void showIndicator(int position) {
		// With 3 pictures and position 1 the text reads "2/3" followed by two spaces and the name;
		// a position past the end leaves the text unchanged.
		if (position < mData.size()) {
			mIndicator.setText((position + 1) + "/" + mData.size() + "  " + mData.get(position).Name);
		}
	}

	@Override
	public void loadData() {
	}

	@Override
	public void onClick(View v) {
	}
}
