package com.weldanex.medicaldoctorapp.tools.camera;

import android.graphics.Bitmap;

/**
 * 拍照完成监听
 */
public interface ICameraTakeFinishListener {

	/**
	 * bitmap 是裁好的照片，imageName 是照片文件的绝对路径
	 */
	void onUpdata(Bitmap bitmap, String imageName);
}
