/*
 * Shows one local image full screen in a zoomable PhotoView, loaded through Universal Image Loader
 * from the path in the "imageUrl" extra. The camera button appears only when "From" is doc_pic or
 * work_pic, and it reopens DetailCameraActivity with the same "From". The screen closes on a
 * single tap or whenever it is paused, and on both paths the loader's memory and disk caches are
 * cleared. initView must run before loadData, since loadData needs imageUrl.
 */
package com.weldanex.medicaldoctorapp.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.gestures.SingleListener;

public class DetailPhotoViewActivity extends BaseActivity implements SingleListener{
	private PhotoView mPhotoView = null;
	private ImageLoader mImageLoader = ImageLoader.getInstance();
	private DisplayImageOptions mImageOptions = null;
	
	private String imageUrl;
	ImageButton mBtnCamera;
	String mFrom;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_preview);
		initHeader();
		initView();
		loadData();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Any departure, including opening the camera, finishes this screen, so it never stays in
		// the back stack.
		finish();
		mImageLoader.clearMemoryCache();
		mImageLoader.clearDiscCache();
	}
	@Override
	public void onSingleUp() {
		finish();
		mImageLoader.clearMemoryCache();
		mImageLoader.clearDiscCache();
		overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.camera_button:
				Intent i=new Intent();
				i.putExtra("From", mFrom);
				i.setClass(DetailPhotoViewActivity.this,DetailCameraActivity.class);
				startActivity(i);
				break;
		}
	}
	@Override
	public void initView() {
		setHeaderTitle(R.string.confirm_info_title);
		mBtnCamera=(ImageButton)findViewById(R.id.camera_button);
		Intent i=getIntent();
		if(i!=null){
			mFrom=i.getStringExtra("From");
			if(mFrom!= null){
				// Visibility is only ever raised to VISIBLE here; for other "From" values the
				// layout's default stays.
				if(mFrom.equals("doc_pic")||mFrom.equals("work_pic")){
					mBtnCamera.setVisibility(View.VISIBLE);
				}
			}
			imageUrl=i.getStringExtra("imageUrl");
		}
	}
	@Override
	public void loadData() {
		mImageOptions = new DisplayImageOptions.Builder().build();
		mPhotoView = (PhotoView)findViewById(R.id.detail_photo_view);
		mPhotoView.setOnSingleListener(this);
		mImageLoader.displayImage("file://"+imageUrl, mPhotoView, mImageOptions, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
					}
		});
		// Applies the fade animation for the transition into this screen.
		overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
	}
	
}
