/*
 * Shows the four photos a doctor's account needs (portrait, work environment, medical license and
 * work permit), lets the user take missing ones through DetailCameraActivity, and uploads them
 * with profile data to Constant.Url_PersonalData. The "mFrom" intent extra picks the mode: null
 * means the registration flow, which sends the whole profile plus license and permit; "ShowSelf"
 * means editing, which downloads already uploaded photos and resends only a changed portrait or
 * work photo. Photos are plain JPEG files in getFilesDir()/MedLink_Doctor/camera, and their paths
 * are shared through DoctorFactory.getmDoctorAb().mDoctorData. initView scans that folder to fill
 * the paths and the isHave flags, loadData then downloads whatever is missing, and each saved
 * download goes through the handler back to the matching ImageView.
 */
package com.weldanex.medicaldoctorapp.ui.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorFactory;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.common.FileSizeUtil;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.login.adapter.GridBean;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainCastrateActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainMeetingActivity;
import com.weldanex.medicaldoctorapp.ui.showself.ShowSelfActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity sets itself up in onCreate by running initView before loadData, so the isHave flags
 * are already known when loadData decides which photos to download.
 */
@SuppressLint("SimpleDateFormat")
public class ConfirmInfoActivity extends BaseActivity{
	
	RelativeLayout mLayoutDocPic,mLayoutWorkPic,mLayoutLicensePic,mLayoutPermitPic;
	ImageView mImageDocPic,mImageWorkPic,mImageLicensePic,mImagePermitPic,mImageMust1,mImageMust2;
	/**
	 * Absolute paths of the local JPEGs, set by initView only when the file exists; they are also
	 * passed to the photo viewer.
	 */
	private String mDocPicUrl,mDocWorkPicUrl,mDocLicensePicUrl,mDocPermitPicUrl;
	private List<GridBean> mData;
	Bitmap bm;
	String fileName;
	String mFrom;
	/**
	 * Set to true by initView when the matching file is found; nothing in this class sets them
	 * back to false.
	 */
	private boolean isHaveDocPic,isHaveWorkPic,isHaveLicensePic,isHavePermitPic;
	/**
	 * Shared by the license and permit prompts; each button sets it back to null, so the next tap
	 * builds a dialog with the right message.
	 */
	private BasicDialog mBasicDialog;
	
	File file;
	/**
	 * mDialog is the submit spinner closed by both request callbacks; mDialogPic is the download
	 * spinner opened before the license download.
	 */
	private Dialog mDialog,mDialogPic;
	File fileForDocPic;
	File fileForWorkEnviPic;
	File fileForLicensePic;
	File fileForPermitPic;
	File sdDir=null;
	Runnable connectNet;
	
	Bitmap mBitmap;
	
	File tempFile;
	private ImageLoader imageLoader;
	DisplayImageOptions options;
	
	// msg.what: 0 doctor photo, 1 work photo, 2 license, 3 permit (saved file in msg.obj), 5 network error
	Handler handler = new Handler(){
	// The handler is created with the activity on the main thread, so saveFile can be called from
	// ImageLoader callbacks and the ImageView updates still happen on the UI thread; msg.obj
	// carries the File just written.
	@Override
	public void handleMessage(Message msg) {
		Bitmap bitemap;
		switch(msg.what){
		case 0:
			tempFile = (File)msg.obj;
			bitemap=BitmapFactory.decodeFile(tempFile.getAbsolutePath());
			// extractThumbnail scales and center-crops to a 100x100 bitmap, so a 3000x2000 photo
			// becomes a square thumbnail instead of a full-size bitmap held by the view.
			bitemap = ThumbnailUtils.extractThumbnail(bitemap, 100, 100); 
			mImageDocPic.setImageBitmap(bitemap);
			break;
		case 1:
			tempFile = (File)msg.obj;
			bitemap=BitmapFactory.decodeFile(tempFile.getAbsolutePath());
			bitemap = ThumbnailUtils.extractThumbnail(bitemap, 100, 100); 
			mImageWorkPic.setImageBitmap(bitemap);
			break;
		case 2:
			tempFile = (File)msg.obj;
			bitemap=BitmapFactory.decodeFile(tempFile.getAbsolutePath());
			bitemap = ThumbnailUtils.extractThumbnail(bitemap, 100, 100); 
			mImageLicensePic.setImageBitmap(bitemap);
			break;
		case 3:
			tempFile = (File)msg.obj;
			bitemap=BitmapFactory.decodeFile(tempFile.getAbsolutePath());
			bitemap = ThumbnailUtils.extractThumbnail(bitemap, 100, 100); 
			mImagePermitPic.setImageBitmap(bitemap);
			// Case 3 is the permit photo; its arrival closes the download spinner that loadData
			// opened before the license download.
			if(mDialogPic!=null){
				mDialogPic.dismiss();
			}
			// Rescans the camera folder, so the newly saved files fill the path fields, the
			// DoctorFactory paths and the isHave flags.
			initView();
			break;
		case 5:
			toast("网络不给力,请稍后再试");
			mDialogPic.dismiss();
			break;
		}
		super.handleMessage(msg);
	}
};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_info);
		
		initHeader();
		initView();	
		loadData();
	}

	/**
	 * A null mFrom takes the registration branch and "ShowSelf" takes the edit branch; any other
	 * non-null value matches neither, and the tap does nothing.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if(mFrom!=null){
			if(mFrom.equals("ShowSelf")){
				switch(v.getId()){
				case R.id.doc_pic_layout:
					// In edit mode an existing photo opens full-size in DetailPhotoViewActivity;
					// without one the camera opens with the same "From" tag.
					if(isHaveDocPic){
						intent.putExtra("From", "doc_pic");
						intent.putExtra("imageUrl", mDocPicUrl);
						intent.setClass(this, DetailPhotoViewActivity.class);
						startActivity(intent);	
					}else{
						intent.putExtra("From", "doc_pic");
						intent.setClass(this, DetailCameraActivity.class);
						startActivity(intent);
					}			
					break;
				case R.id.work_pic_layout:
					if(isHaveWorkPic){
						intent.putExtra("From", "work_pic");
						intent.putExtra("imageUrl", mDocWorkPicUrl);
						intent.setClass(this, DetailPhotoViewActivity.class);
						startActivity(intent);
					}else{
						intent.putExtra("From", "work_pic");
						intent.setClass(this, DetailCameraActivity.class);
						startActivity(intent);
					}
					break;
				// In edit mode license and permit can only be viewed, so these cases never start
				// the camera.
				case R.id.license_pic_layout:
					intent.putExtra("imageUrl", mDocLicensePicUrl);
					intent.setClass(this, DetailPhotoViewActivity.class);
					startActivity(intent);
					break;
				case R.id.permit_pic_layout:
					intent.putExtra("imageUrl", mDocPermitPicUrl);
					intent.setClass(this, DetailPhotoViewActivity.class);
					startActivity(intent);
					break;
				case R.id.confirm_info_done:
					// The static EditPicActivity flags mark which of portrait and work photo were
					// changed; the chosen branch passes "all", "docpic" or "workpic" to
					// httpRequestForPersonalDataComplemented. Every changed file is size-checked
					// first, and the first one over the limit stops the upload with its own toast.
					if(EditPicActivity.isUpdateDocPic && EditPicActivity.isUpdateWorkPic){
						// The size comes from FileSizeUtil using unit code 3 and is compared with
						// 8, the limit that the toast text names as 8M.
						if(FileSizeUtil.getFileOrFilesSize(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorIconImageUrl(), 3)>=8){
							toast("头像照片超出单张照片最大限制8M,请重新拍照");
						}else if(FileSizeUtil.getFileOrFilesSize(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorWorkImageUrl(), 3)>=8){
							toast("工作环境照超出单张照片最大限制8M,请重新拍照");
						}else{
							showProgressDialog(1,"all");
						}
					}else if(EditPicActivity.isUpdateDocPic){
						if(FileSizeUtil.getFileOrFilesSize(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorIconImageUrl(), 3)>=8){
							toast("头像照片超出单张照片最大限制8M,请重新拍照");
						}else{
							showProgressDialog(1,"docpic");
						}
					}else if(EditPicActivity.isUpdateWorkPic){
						if(FileSizeUtil.getFileOrFilesSize(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorWorkImageUrl(), 3)>=8){
							toast("工作环境照超出单张照片最大限制8M,请重新拍照");
						}else{
							showProgressDialog(1,"workpic");
						}
					}else{
						toast("您暂无照片可提交");
					}				
					break;
				}
			}
		}else{
			switch(v.getId()){
			case R.id.doc_pic_layout:
					intent.putExtra("From", "doc_pic");
					intent.setClass(this, DetailCameraActivity.class);
					startActivity(intent);			
					break;
				case R.id.work_pic_layout:
					intent.putExtra("From", "work_pic");
					intent.setClass(this, DetailCameraActivity.class);
					startActivity(intent);					
					break;
				case R.id.license_pic_layout:	
					// The dialog is built only when none is cached; either button clears
					// mBasicDialog, so the next tap builds a fresh one.
					if(mBasicDialog == null){
						createDialog(0,"行医执照提交后不可再修改,请慎重提交!");
					}	
					mBasicDialog.show();
					break;
				case R.id.permit_pic_layout:
					if(mBasicDialog == null){
						createDialog(1, "工作证照片提交后不可再修改,请慎重提交!");
					}	
					mBasicDialog.show();
					break;
				case R.id.confirm_info_done:
					// Registration requires both license and permit; portrait and work photo are
					// optional and are added in httpRequestForPersonalData only when a path is
					// set.
					if(isHaveLicensePic && isHavePermitPic){
						if(FileSizeUtil.getFileOrFilesSize(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorExecuteImageUrl(), 3)>=8){
							toast("行医执照超出单张照片最大限制8M,请重新拍照");
						}else if(FileSizeUtil.getFileOrFilesSize(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorWorkPermitImageUrl(), 3)>=8){
							toast("工作证照片超出单张照片最大限制8M,请重新拍照");
						}else{
							showProgressDialog(0,null);
						}
					}else{
						toast(getResources().getString(R.string.toast_completion_personaldata));
					}
					break;
			}
		}
	}

	@SuppressLint("SdCardPath")
	@Override
	public void initView() {
		setHeaderTitle(R.string.confirm_info_title);
		
		// The views are looked up again on every call, including each call the handler makes after
		// a download.
		mLayoutDocPic = (RelativeLayout) findViewById(R.id.doc_pic_layout);mLayoutWorkPic = (RelativeLayout) findViewById(R.id.work_pic_layout);
		mLayoutLicensePic = (RelativeLayout) findViewById(R.id.license_pic_layout);mLayoutPermitPic = (RelativeLayout) findViewById(R.id.permit_pic_layout);
		mImageDocPic = (ImageView) findViewById(R.id.confirm_doctor_pic);mImageWorkPic = (ImageView) findViewById(R.id.confirm_workspace_pic);
		mImageLicensePic = (ImageView)findViewById(R.id.confirm_license_pic);mImagePermitPic = (ImageView) findViewById(R.id.confirm_permit_pic);
		mImageMust1 = (ImageView) findViewById(R.id.image_must_icon_1);mImageMust2 = (ImageView) findViewById(R.id.image_must_icon_2);
		
		// The same folder that saveFile writes to, so downloaded photos are found here on the next
		// scan.
		sdDir = new File(getFilesDir()
				+ File.separator + "MedLink_Doctor" + File.separator + "camera");
		mData = scanSDCard(sdDir, ".jpg");
		for (int i = 0; i < mData.size(); i++) {
			if(mData.get(i).getName().equals("IMG_doc_pic")){
				file= new File(mData.get(i).getUrl());
				if(file.exists()){
					mDocPicUrl = mData.get(i).getUrl();
					DoctorFactory.getmDoctorAb().mDoctorData.setDoctorIconImageUrl(mDocPicUrl);
					bm=BitmapFactory.decodeFile(mData.get(i).getUrl());
					bm = ThumbnailUtils.extractThumbnail(bm, 100, 100); 
					mImageDocPic.setImageBitmap(bm);
					isHaveDocPic=true;
					// Only the portrait path is also stored through setDocPicHomeAdress.
					MedicalDoctorApplication.setDocPicHomeAdress(this, mDocPicUrl);
				}
			}else if(mData.get(i).getName().equals("IMG_work_pic")){
				file= new File(mData.get(i).getUrl());
				if(file.exists()){
					mDocWorkPicUrl = mData.get(i).getUrl();
					DoctorFactory.getmDoctorAb().mDoctorData.setDoctorWorkImageUrl(mDocWorkPicUrl);
					bm=BitmapFactory.decodeFile(mData.get(i).getUrl());
					bm = ThumbnailUtils.extractThumbnail(bm, 100, 100); 
					mImageWorkPic.setImageBitmap(bm);
					isHaveWorkPic=true;
				}
			}else if(mData.get(i).getName().equals("IMG_license_pic")){
				file= new File(mData.get(i).getUrl());
				if(file.exists()){
					mDocLicensePicUrl = mData.get(i).getUrl();
					DoctorFactory.getmDoctorAb().mDoctorData.setDoctorExecuteImageUrl(mDocLicensePicUrl);
					bm=BitmapFactory.decodeFile(mData.get(i).getUrl());
					bm = ThumbnailUtils.extractThumbnail(bm, 100, 100); 
					mImageLicensePic.setImageBitmap(bm);
					isHaveLicensePic=true;
				}
			}else if(mData.get(i).getName().equals("IMG_permit_pic")){
				file= new File(mData.get(i).getUrl());
				if(file.exists()){
					mDocPermitPicUrl = mData.get(i).getUrl();
					DoctorFactory.getmDoctorAb().mDoctorData.setDoctorWorkPermitImageUrl(mDocPermitPicUrl);
					bm=BitmapFactory.decodeFile(mData.get(i).getUrl());
					bm = ThumbnailUtils.extractThumbnail(bm, 100, 100); 
					mImagePermitPic.setImageBitmap(bm);
					isHavePermitPic=true;
				}
			}
		}
	}

	@Override
	public void loadData() {
		imageLoader = ImageLoader.getInstance();
		creatImageLoaderOptions();
		
		Intent intent = getIntent();
		if(intent!=null){
			mFrom = intent.getStringExtra("mFrom");
		}
	if(mFrom!=null){
		if(mFrom.equals("ShowSelf")){
			mImageMust1.setVisibility(View.GONE);
			mImageMust2.setVisibility(View.GONE);
			
			// Without braces this if applies to the whole if statement after it, so the portrait
			// URL is checked only when no local portrait exists.
			if(!isHaveDocPic)
			if(MedicalDoctorApplication.getLoginDocPic(ConfirmInfoActivity.this)!=null){
				imageLoader.loadImage(MedicalDoctorApplication.getLoginDocPic(ConfirmInfoActivity.this), options,new ImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (loadedImage != null) {
							try {
								saveFile(loadedImage, "IMG_doc_pic",0);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
			}
			if(!isHaveWorkPic)
			if(MedicalDoctorApplication.getLoginWorkPic(ConfirmInfoActivity.this)!=null){
				imageLoader.loadImage(MedicalDoctorApplication.getLoginWorkPic(ConfirmInfoActivity.this), options,new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
						
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (loadedImage != null) {
							try {
								saveFile(loadedImage, "IMG_work_pic",1);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						
					}
				});
			}
			if(!isHaveLicensePic){
				// The spinner opens only before the license download and is closed in handler case
				// 3, which is the permit case, not the license case.
				showProgressDialogForPic();
				imageLoader.loadImage(MedicalDoctorApplication.getLoginLicensedPic(ConfirmInfoActivity.this), options,new ImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// A null bitmap means nothing is saved and no handler message is sent, so
						// the matching thumbnail stays empty.
						if (loadedImage != null) {
							try {
								saveFile(loadedImage, "IMG_license_pic",2);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
			}	
			if(!isHavePermitPic){
				imageLoader.loadImage(MedicalDoctorApplication.getLoginPermitPic(ConfirmInfoActivity.this), options,new ImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (loadedImage != null) {
							try {
								saveFile(loadedImage, "IMG_permit_pic",3);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
			}	
		}
	 }
	}
	
	/**
	 * RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, which halves memory for the
	 * downloaded photos; an empty URI yields the launcher icon, and results are cached in memory.
	 */
	private void creatImageLoaderOptions() {
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true)
				.displayer(new FadeInBitmapDisplayer(100)).build();
	}
	
	/**
	 * Writes the bitmap as JPEG at quality 100 to filesDir/MedLink_Doctor/camera/<fileName>.jpg,
	 * replacing any existing file, then posts it to the handler with what=type. For example,
	 * saveFile(bm, "IMG_permit_pic", 3) writes IMG_permit_pic.jpg, and handler case 3 shows it and
	 * rescans the folder.
	 */
	public void saveFile(Bitmap bm,String fileName,int type) throws IOException { 
        File dirFile = new File(getFilesDir(), "MedLink_Doctor"); 
		// mkdir creates only one level, so the parent folder is made before "camera".
		if(!dirFile.isDirectory()){
			dirFile.mkdir();
		}
		File dirFile1 = new File(dirFile.getAbsoluteFile(), "camera"); 
		if(!dirFile1.isDirectory()){
			dirFile1.mkdir();
		}
         
        File myCaptureFile = new File(dirFile1.getPath()+File.separator+fileName+".jpg"); 
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile)); 
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos); 
        bos.flush(); 
        // The stream is closed before the message is sent, so the handler decodes a complete file.
        bos.close(); 
        
        Message msg = new Message();
        msg.what = type;
        msg.obj = myCaptureFile;
        handler.sendMessage(msg);
    } 
	
	/**
	 * Returns one GridBean for each file whose name contains Name after its first character; the
	 * name is known only when it equals one of the five prefixes. For "IMG_doc_pic.jpg",
	 * indexOf(".jpg") is 11, which is greater than 0, and the prefix cut is "IMG_doc_pic".
	 */
	private List<GridBean> scanSDCard(File path, String Name) {
		List<GridBean> list = new ArrayList<GridBean>();
		File[] files = path.listFiles();

		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					scanSDCard(f, Name);
				} else {
					if (f.getName().indexOf(Name) > 0) {
						GridBean bean = new GridBean();
						String name = f.getName();

						// Writes into the shared fileName field; the cut assumes ".jpg" as the
						// extension, whatever Name holds.
						fileName = name.substring(0, f.getName().indexOf(".jpg"));
						if (fileName.equals("IMG_doc_pic")) {
							bean.setName("IMG_doc_pic");
							bean.setUrl(f.getAbsolutePath());
						}else if(fileName.equals("IMG_work_pic")){
							bean.setName("IMG_work_pic");
							bean.setUrl(f.getAbsolutePath());
						}else if(fileName.equals("IMG_license_pic")){
							bean.setName("IMG_license_pic");
							bean.setUrl(f.getAbsolutePath());
						}else if(fileName.equals("IMG_permit_pic")){
							bean.setName("IMG_permit_pic");
							bean.setUrl(f.getAbsolutePath());	
						}else if(fileName.equals("IMG_qc_code")){
							bean.setName("IMG_qc_code");
							bean.setUrl(f.getAbsolutePath());
						}
						list.add(bean);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Sends the full profile from mDoctorData as multipart form data with auditType "0"; qq,
	 * weixin, tel and researchField are left out when null. Portrait and work photo are attached
	 * only when a path is set, while license and permit are always attached.
	 */
	private void httpRequestForPersonalData() {
		RequestParams params = new RequestParams();
		params.put("id",MedicalDoctorApplication.getLoginUserId(this));
		params.put("auditType","0");
		params.put("name", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorName());
		params.put("birthDate", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorBirth());
		params.put("sex", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorSex());
		params.put("city", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorCity());
		params.put("province", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorProvince());
		
		if(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorQQ()!=null)
		params.put("qq", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorQQ());
		if(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorMicroLetter()!=null)
		params.put("weixin", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorMicroLetter());
		if(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorSpecialPlane()!=null)
		params.put("tel", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorSpecialPlane());
			
		params.put("hospital", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorHospital());
		params.put("department", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorDepartmentName());
		params.put("jobName", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorLevelName());
		params.put("duty", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorThesis());
		if(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorDomain()!=null)
		params.put("researchField", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorDomain());
		params.put("resume", DoctorFactory.getmDoctorAb().mDoctorData.getDoctorDetails());
		
		// An exception from any put here, such as a null path or a missing file, is printed and
		// skips the files after it, and the request is still sent.
		try {
			if(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorIconImageUrl()!=null){
				fileForDocPic = new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorIconImageUrl());
				params.put("pictureUrlFile",fileForDocPic);
			}
			if(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorWorkImageUrl()!=null){
				fileForWorkEnviPic = new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorWorkImageUrl());
				params.put("workEnvirPictureFile",fileForWorkEnviPic);
			}
			
			fileForLicensePic = new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorExecuteImageUrl());
			params.put("licensedPictureFile", fileForLicensePic);
			
			fileForPermitPic = new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorWorkPermitImageUrl());
			params.put("workPictureFile", fileForPermitPic);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		HttpUtils.post(Constant.Url_PersonalData, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						System.out.println("-----------------补全信息完成的JsonData==="+JsonData);
						try {
							JSONObject object = new JSONObject(JsonData);
							final String msg = object.getString("msg");
							int type = object.getInt("type");
							// A type of 1 means the server accepted the data: the versions value
							// picks which main screen opens, with FLAG_ACTIVITY_CLEAR_TOP to clear
							// activities above it if it is already running.
							if(type==1){
								Intent intent = new Intent();
								intent.putExtra("mFrom", "ConfirmInfo");	
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								if(MedicalDoctorApplication.versions==0){
									intent.setClass(ConfirmInfoActivity.this, MainActivity.class);
								}else if(MedicalDoctorApplication.versions==1){
									intent.setClass(ConfirmInfoActivity.this, MainMeetingActivity.class);
								}else if(MedicalDoctorApplication.versions==2){
									intent.setClass(ConfirmInfoActivity.this, MainCastrateActivity.class);
								}
								startActivity(intent);
								finish();
								// Deletes the local license and permit JPEGs after the upload
								// succeeds; in edit mode they are downloaded again from the
								// server.
								DeleteFile(new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorExecuteImageUrl()));
								DeleteFile(new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorWorkPermitImageUrl()));
							}
							// The server msg is shown and the spinner closed for every parsed
							// reply, accepted or not; a JSON parse error skips both.
							toast(msg);
							mDialog.dismiss();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable throwable,
							String strInfo) {
						super.onFailure(throwable, strInfo);
						toast(getResources().getString(R.string.toast_no_network));
						mDialog.dismiss();
					}
				}, null);
	}
	
	/**
	 * Sends only the user id and the photo files named by doWhat ("all", "docpic" or "workpic") to
	 * the same URL as the full profile request.
	 */
	private void httpRequestForPersonalDataComplemented(final String doWhat) {
		RequestParams params = new RequestParams();
		params.put("id",MedicalDoctorApplication.getLoginUserId(this));
		try {
			if(doWhat.equals("all")){
				fileForDocPic = new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorIconImageUrl());
				params.put("pictureUrlFile",fileForDocPic);
				fileForWorkEnviPic = new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorWorkImageUrl());
				params.put("workEnvirPictureFile",fileForWorkEnviPic);
			}else if(doWhat.equals("docpic")){
				fileForDocPic = new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorIconImageUrl());
				params.put("pictureUrlFile",fileForDocPic);
			}else if(doWhat.equals("workpic")){
				fileForWorkEnviPic = new File(DoctorFactory.getmDoctorAb().mDoctorData.getDoctorWorkImageUrl());
				params.put("workEnvirPictureFile",fileForWorkEnviPic);
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpUtils.post(Constant.Url_PersonalData, params,new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						try {
							JSONObject object = new JSONObject(JsonData);
							int type = object.getInt("type");
							// Clears only the flags for what was sent, so a second tap on done
							// reports that there is nothing left to submit.
							if(type==1){
								if(doWhat.equals("all")){
									EditPicActivity.isUpdateDocPic = false;
									EditPicActivity.isUpdateWorkPic = false;
								}else if(doWhat.equals("docpic")){
									EditPicActivity.isUpdateDocPic = false;
								}else if(doWhat.equals("workpic")){
									EditPicActivity.isUpdateWorkPic = false;
								}
							}
							toast(object.getString("msg"));
							mDialog.dismiss();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable throwable,
							String strInfo) {
						super.onFailure(throwable, strInfo);
						toast(getResources().getString(R.string.toast_no_network));
						mDialog.dismiss();
					}
				}, null);
	}
	
	/**递归删除文件和文件夹 
     * @param file 要删除的根目录 
     */  
    public void DeleteFile(File file) {  
        if (file.exists() == false) {  
            return;  
        } else {  
            if (file.isFile()) {  
                file.delete();  
                return;  
            }  
            // Children are deleted first because File.delete fails on a directory that is not
            // empty; the directory itself is deleted last.
            if(file.isDirectory()){  
                File[] childFile = file.listFiles();  
                if (childFile == null || childFile.length == 0) {  
                    file.delete();  
                    return;  
                }  
                for (File f : childFile) {  
                    DeleteFile(f);  
                }  
                file.delete();  
            }  
        }  
    }  
	
	/**
	 * Builds a new spinner on each call and keeps it in mDialog for the request callbacks to
	 * close; type 0 sends the full profile, type 1 sends the photos chosen by doWhat.
	 */
	private void showProgressDialog(int type,String doWhat) {
		mDialog= LoadingDialog.createLoadingDialog(this,"正在提交认证信息.....");
		mDialog.show();
		if(type == 0){
			httpRequestForPersonalData();
		}else if(type == 1){
			httpRequestForPersonalDataComplemented(doWhat);
		}	
	}
	
	/**
	 * Reuses one spinner across calls, unlike showProgressDialog.
	 */
	private void showProgressDialogForPic() {
		if(mDialogPic==null){
			mDialogPic= LoadingDialog.createLoadingDialog(this,"正在获取数据.....");
		}		
		mDialogPic.show();
	}

	/**
	 * type 0 opens the camera for the license and type 1 for the permit, through the "From" extra
	 * that DetailCameraActivity receives.
	 */
	private void createDialog(final int type,String msg) {
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage(msg);

		builder.setBackButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						mBasicDialog = null;
					}
				});
		builder.setConfirmButton("拍照",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent();
						if(type == 0){
							intent.putExtra("From", "license_pic");
						}else if(type == 1){
							intent.putExtra("From", "permit_pic");
						}
						intent.setClass(ConfirmInfoActivity.this, DetailCameraActivity.class);
						startActivity(intent);		
						mBasicDialog = null;
					}
				});

		mBasicDialog = builder.create();
	}
	
	@Override
	public void backClickListener() {
		if(mFrom!=null){
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(ConfirmInfoActivity.this, ShowSelfActivity.class);
			startActivity(intent);
			finish();
		}else{
			startActivity(new Intent(this, WorkInfoActivity.class));
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(mFrom!=null){
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(ConfirmInfoActivity.this, ShowSelfActivity.class);
				startActivity(intent);
				finish();
			}else{
				startActivity(new Intent(this, WorkInfoActivity.class));
				finish();
			}
		}
		return false;
	}

}
