/*
 * Shows one material document in a WebView. onCreate reads the int extra "id", which stays 0 when
 * there are no extras. loadData then shows a loading dialog and loads the URL that the material
 * control's AddUrl builds from that id. The WebViewClient dismisses the dialog when a page
 * finishes and loads followed links in the same view.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.material;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

/**
 * 
 * @discription  添加支持文件详情页面
 */
public class MaterialDetailActivity extends BaseActivity {

	private WebView mWebView;
	private Bundle mBundle;
	private Dialog mDialog;
	private int mPptId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_material_detail);
		
		mBundle = getIntent().getExtras();
		if(mBundle !=null){
			
			// Without extras mPptId keeps its default of 0, and that is what goes into the URL.
			mPptId = mBundle.getInt("id");
		}
	
		
		initHeader();
		initView();
		loadData();
	}
	@Override
	public void onClick(View v) {
	}
	@Override
	public void initView() {
		setHeaderTitle(R.string.meeting_material_title);
		   mWebView = (WebView) findViewById(R.id.show_material_detail);
		   // JavaScript is enabled so that pages needing scripts can run in this view.
		   mWebView.getSettings().setJavaScriptEnabled(true);
		   mWebView.setWebViewClient(new WebViewClient() {
            	
            	@Override
            	public void onPageFinished(WebView view, String url) {
            		super.onPageFinished(view, url);
            		// The dialog is created in loadData before loadUrl, so it is set by then;
            		// later pages reached through links dismiss the same, already closed dialog.
            		mDialog.dismiss();
            		
            	}
    	 
    	 
               @Override
               public boolean shouldOverrideUrlLoading(WebView view, String url) {
                   // Loading the link here and returning true keeps navigation inside this WebView
                   // instead of handing it to another app.
                   view.loadUrl(url);
                   return true;
               }
    	 
             });
	}
	@Override
	public void loadData() {
		showProgressDialogForData();
		mWebView.loadUrl(MeetingControl.getMeetingControl().getMaterialControl().AddUrl(String.valueOf(mPptId)));
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Adds nothing beyond the base class handling.
		super.onConfigurationChanged(newConfig);
	}
	
	 private void showProgressDialogForData(){
			
			mDialog = LoadingDialog.createLoadingDialog(this,"加载数据中请稍后.....");
			mDialog.show();
		}
	
	
}
