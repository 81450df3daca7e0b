/*
 * Shows a statistics screen for when there is no data yet. onCreate sets the layout and header,
 * then initView looks up the views and at once shows a two-button dialog. One button closes the
 * dialog, changes the header title and hides the placeholder image so the sample figures can be
 * seen. The other button closes the activity. A drop-down popup lists four categories. Choosing
 * one sets the button label, swaps the sample images and closes the popup.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.statistics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.ui.customerservice.CustomerServiceActivity;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.adapter.GroupOneAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoDataStatisticsActivity extends BaseActivity {

	/**
	 * popupWindow, lv_group, groups and view stay null until the first showWindow call, which
	 * builds them once.
	 */
	private PopupWindow popupWindow;
	private ListView lv_group;
	private List<String> groups;
	private Button mButton;
	private ImageView mImageView;
	private ImageView mImageView2;
	private View view;
	private ImageView mImageView3;
	private BasicDialog mBasicDialogExit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nodata);
		initHeader();
		initView();
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * Anchors the category popup directly below the clicked view.
	 */
	public void OnPopClick(View v) {
		showWindow(v);
	}
	
	/**
	 * Opens CustomerServiceActivity with an explicit intent that carries no extras.
	 */
	public void OpinionClick(View v){
		Intent intent = new Intent();
		intent.setClass(this, CustomerServiceActivity.class);
		startActivity(intent);
    }
	@Override
	public void initView() {
		setHeanderTitle("我的统计");
		mButton = (Button) findViewById(R.id.popbutton);
		mImageView = (ImageView) findViewById(R.id.sampleFigure);
		mImageView2 = (ImageView) findViewById(R.id.sampleFigure2);
		mImageView3 = (ImageView) findViewById(R.id.nocountimage);
		// The dialog is built lazily and kept, so a repeat initView call reuses the same instance.
		if (null == mBasicDialogExit) {
			createDialogForExit();
		}
		// Because onCreate calls initView, this dialog appears every time the activity is created.
		mBasicDialogExit.show();	
	}
	
	
	@Override
	public void loadData() {
		
	}
	
	@SuppressLint("ShowToast")
	private void showWindow(View parent) {
		// Only the first call inflates the layout and fills the four-item list, so later calls
		// reuse the same view, adapter and labels. The popup gets the full screen width from
		// MedicalDoctorApplication.SCREEN_WIDTH and a fixed height of 500 px.
		if (popupWindow == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
				Activity.LAYOUT_INFLATER_SERVICE);
	    	view = layoutInflater.inflate(R.layout.group_list2, null);
			lv_group = (ListView) view.findViewById(R.id.lvGroup2);

			groups = new ArrayList<String>();
			groups.add("一般资料");
			groups.add("综合指标");
			groups.add("病症诊断");
			groups.add("药物处方");
			GroupOneAdapter groupAdapter = new GroupOneAdapter(this, groups);
			lv_group.setAdapter(groupAdapter);

			// 创建一个PopuWidow对象
			popupWindow = new PopupWindow(view, MedicalDoctorApplication.SCREEN_WIDTH, 500);
		}
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		// 这个是为了点击"返回Back"也能使其消失,并且并不会影响你的背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置菜单显示的位置
		popupWindow.showAsDropDown(parent);
		// The listener is set again on every show and replaces the previous one. Positions 0 to 3
		// follow the order of groups.
		lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						
						@Override
						public void onItemClick(AdapterView<?> adapterView, View view, int position,
								long id) {
							// Positions 0 and 3 show both images with paired drawables, while 1
							// and 2 use one drawable and hide mImageView2. For example, tapping
							// position 2 sets the third label and the samplefigure3 background,
							// then hides the second image.
							if (position==0) {
								mButton.setText("一般资料");
								mImageView2.setVisibility(View.VISIBLE);
								mImageView.setBackgroundResource(R.drawable.samplefigure1_1);
								mImageView2.setBackgroundResource(R.drawable.samplefigure1_2);
							}
							if(position==1){
								mButton.setText("综合指标");
								 mImageView.setBackgroundResource(R.drawable.samplefigure2);
								 mImageView2.setVisibility(View.GONE);
							}
							if(position==2){
								mButton.setText("病症诊断");
								mImageView.setBackgroundResource(R.drawable.samplefigure3);
								mImageView2.setVisibility(View.GONE);
							}
							if(position==3){
								mButton.setText("药物处方");
								mImageView2.setVisibility(View.VISIBLE);
								mImageView.setBackgroundResource(R.drawable.samplefigure4_1);
								mImageView2.setBackgroundResource(R.drawable.samplefigure4_2);
							}
							// The popup already exists here, because the listener is only attached
							// after it is created.
							if(popupWindow!=null){
								popupWindow.dismiss();
							}	
						}
					});
	}
	
	/**
	 * createDialog creates dialog for exit and user select
	 */
	private void createDialogForExit() {
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setMessage("你目前还没有上传就诊信息上传后可查看统计图");
		// The back button keeps the activity open, retitles the header and removes the placeholder
		// image.
		builder.setBackButton("统计样图", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				setHeanderTitle("统计样图");
				mImageView3.setVisibility(View.GONE);
			} 
		});
		// The confirm button closes both the dialog and the activity.
		builder.setConfirmButton("现场就诊", new DialogInterface.OnClickListener() {
		 
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				NoDataStatisticsActivity.this.finish();
			} 
		});
		mBasicDialogExit = builder.create();
	}
}
