/*
 * Previews a just-captured photo and lets the user retake it, keep it or discard it. loadData
 * reads the photo's Uri from the intent data and the "From" extra, then decodes the file into bm.
 * Retake deletes the file and reopens the camera. Keep calls CameraView.save and, when the stored
 * doc-info state is false, sets isUpdateDocPic or isUpdateWorkPic according to "From". Keep and
 * discard both return to ConfirmInfoActivity with CLEAR_TOP. The static flags and sdState are
 * shared across instances.
 */
package com.weldanex.medicaldoctorapp.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.camera.CameraView;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

import java.io.File;

public class EditPicActivity extends BaseActivity {
	private ImageView mEditImage, camera, cameraSave, cameraDelete;
	private Uri mNailUri;
	public static boolean isUpdateDocPic = false, isUpdateWorkPic = false;
	/**
	 * Read once when the class loads and never refreshed, so deleteFile uses the storage state
	 * from that moment.
	 */
	private static String sdState = Environment.getExternalStorageState();
	LinearLayout mLayout;
	String mPhotopath;
	String mFrom;
	Bitmap bm = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_editpic);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		// One Intent serves the keep and discard cases; the retake case replaces it with its own.
		Intent i = new Intent();
		switch (v.getId()) {
		case R.id.camera:
			File deleteFile = new File(mPhotopath);
			deleteFile(deleteFile);
			i = new Intent(this, DetailCameraActivity.class);
			i.putExtra("From", mFrom);
			startActivity(i);
			finish();
			break;
		case R.id.camera_save:
			CameraView.save();
			
			// The "ShowSelf" marker, under key "mFrom", and the update flags are set only while
			// the doc-info state is false.
			if (!MedicalDoctorApplication.getDocInfoState(EditPicActivity.this)) {
				i.putExtra("mFrom", "ShowSelf");
				// Only "doc_pic" and "work_pic" set a flag; any other value sets neither.
				if (mFrom.equals("doc_pic")) {
					EditPicActivity.isUpdateDocPic = true;
				} else if (mFrom.equals("work_pic")) {
					EditPicActivity.isUpdateWorkPic = true;
				}
			}
			i.setClass(EditPicActivity.this, ConfirmInfoActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			// The view is cleared before recycle so it does not draw a recycled bitmap.
			if (bm != null) {
				mEditImage.setImageBitmap(null);
				bm.recycle();
				bm = null;
			}
			break;
		case R.id.camera_delete:
			// Discarding resets the shared front-camera flag in CameraView.
			CameraView.isFront=false;
			if (!MedicalDoctorApplication.getDocInfoState(EditPicActivity.this)) {
				i.putExtra("mFrom", "ShowSelf");
			}
			i.setClass(EditPicActivity.this, ConfirmInfoActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			File deleteSaveFile = new File(mPhotopath);
			deleteFile(deleteSaveFile);
			break;
		}
	}

	/**
	 * Deletes a file, or empties a directory recursively and then removes it; does nothing unless
	 * storage was mounted when the class loaded, or if the path does not exist.
	 */
	public void deleteFile(File deleteFile) {
		if (sdState.equals(Environment.MEDIA_MOUNTED)) {
			if (!deleteFile.exists())
				return;
			if (deleteFile.isFile())
				deleteFile.delete();
			else if (deleteFile.isDirectory()) {
				File files[] = deleteFile.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
			deleteFile.delete();
		}
	}

	@Override
	public void initView() {
		mEditImage = (ImageView) findViewById(R.id.edit_photo);
		mLayout = (LinearLayout) findViewById(R.id.edit_bg);
		camera = (ImageView) findViewById(R.id.camera);
		cameraSave = (ImageView) findViewById(R.id.camera_save);
		cameraDelete = (ImageView) findViewById(R.id.camera_delete);
		mLayout.getBackground().setAlpha(150);
		camera.setOnClickListener(this);
		cameraSave.setOnClickListener(this);
		cameraDelete.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		Intent intent = getIntent();
		mNailUri = null;
		if (intent != null) {
			mNailUri = intent.getData();
			mFrom = getIntent().getStringExtra("From");
		}
		// Needs intent data; mPhotopath is the Uri's path, the file path that DetailCameraActivity
		// passed in.
		mPhotopath = mNailUri.getPath();
		File file = new File(mPhotopath);
		// If the file is missing, bm stays null and the preview stays empty.
		if (file.exists()) {
			bm = BitmapFactory.decodeFile(mPhotopath);
			mEditImage.setImageBitmap(bm);
		}
	}
}
