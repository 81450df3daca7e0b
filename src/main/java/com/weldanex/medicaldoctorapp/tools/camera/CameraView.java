/*
 * Shows a live preview from the front or back camera on its surface and takes a photo. It turns
 * the photo upright, cuts it to a square and writes it to a pending file under the app's files
 * folder, then passes the bitmap and that path to the listener. The camera opens when the surface
 * is created and is released when the surface is destroyed; switching cameras releases and reopens
 * it. The chosen side and the pending and target files are static, so every instance shares them,
 * and the static save() moves the latest pending photo onto its target file.
 */
package com.weldanex.medicaldoctorapp.tools.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 取景和拍照：在 SurfaceView 上预览 android.hardware.Camera，拍下的照片转成竖屏，裁成取景框的
 * 正方形，先存成待定照片；save() 把待定照片存为该栏目的照片（MedLink_Doctor/camera/IMG_栏目.jpg）。
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

	/** 是否使用前置摄像头；删除照片后回到后置摄像头 */
	public static boolean isFront = false;

	/** 拍下后待定的照片，以及保存时要写成的文件 */
	private static File sPendingFile, sSaveFile;

	private Camera mCamera;
	private SurfaceHolder mHolder;
	private ICameraTakeFinishListener mTakeFinishListener;

	public CameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registers for surface callbacks; the camera opens only once surfaceCreated runs.
		getHolder().addCallback(this);
	}

	public void setCameraTakeFinishListener(ICameraTakeFinishListener listener) {
		mTakeFinishListener = listener;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mHolder = holder;
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
		mHolder = null;
	}

	/** 打开当前选择的（前置或后置）摄像头，竖屏预览 */
	private void openCamera() {
		mCamera = Camera.open(findCameraId(isFront ? Camera.CameraInfo.CAMERA_FACING_FRONT
				: Camera.CameraInfo.CAMERA_FACING_BACK));
		try {
			mCamera.setPreviewDisplay(mHolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Rotates only the on-screen preview; the captured JPEG keeps the sensor orientation,
		// which cropToSquare corrects.
		mCamera.setDisplayOrientation(90);
		mCamera.startPreview();
	}

	private void releaseCamera() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/** 朝向为 facing 的第一个摄像头；没有时用第一个摄像头 */
	private static int findCameraId(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return i;
			}
		}
		return 0;
	}

	/** 点击取景框时对焦 */
	public void manualFocus() {
		if (mCamera != null) {
			mCamera.autoFocus(null);
		}
	}

	/** 拍照时是否闪光；不支持闪光灯的摄像头会抛出异常 */
	public void setCameraFlash(boolean isOpen) {
		Camera.Parameters parameters = mCamera.getParameters();
		parameters.setFlashMode(isOpen ? Camera.Parameters.FLASH_MODE_ON
				: Camera.Parameters.FLASH_MODE_OFF);
		mCamera.setParameters(parameters);
	}

	/**
	 * 切换前后摄像头；type 是页面传来的状态码，每次调用都在前后摄像头之间切换一次。只有一个摄像头时不切换。
	 */
	public void changCameraState(int type) {
		if (Camera.getNumberOfCameras() < 2) {
			return;
		}
		// The side is flipped before reopening because openCamera reads isFront to choose the
		// camera id.
		isFront = !isFront;
		releaseCamera();
		// With no surface yet, the camera stays closed until surfaceCreated opens it.
		if (mHolder != null) {
			openCamera();
		}
	}

	/**
	 * 拍照；from 是照片栏目（doc_pic、work_pic、license_pic、permit_pic），决定保存时的文件名
	 */
	public void takeCamera(final String from) {
		mCamera.takePicture(null, null, new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				File dir = new File(getContext().getFilesDir(), "MedLink_Doctor");
				File pendingDir = new File(dir, "temp");
				File saveDir = new File(dir, "camera");
				pendingDir.mkdirs();
				saveDir.mkdirs();
				// File names depend only on from, so retaking a photo for the same column
				// overwrites its pending file.
				sPendingFile = new File(pendingDir, "IMG_" + from + ".jpg");
				sSaveFile = new File(saveDir, "IMG_" + from + ".jpg");

				Bitmap bitmap = cropToSquare(BitmapFactory.decodeByteArray(data, 0, data.length));
				try {
					BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(sPendingFile));
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
					bos.flush();
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// 拍照后预览停止，重新开始以便继续拍
				camera.startPreview();
				if (mTakeFinishListener != null) {
					mTakeFinishListener.onUpdata(bitmap, sPendingFile.getAbsolutePath());
				}
			}
		});
	}

	/**
	 * 传感器的照片是横的：按摄像头的安装角度转成竖屏（前置摄像头再左右翻转，与预览一致），并裁成
	 * 取景框所见的上方正方形
	 */
	private Bitmap cropToSquare(Bitmap source) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(findCameraId(isFront ? Camera.CameraInfo.CAMERA_FACING_FRONT
				: Camera.CameraInfo.CAMERA_FACING_BACK), info);
		Matrix matrix = new Matrix();
		matrix.postRotate(info.orientation);
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			matrix.postScale(-1, 1);
		}
		// The square side is the shorter edge. A 4000×3000 shot gives size 3000, taken from x 0,
		// or from x 1000 when the orientation is 270, and the square is then rotated.
		int size = Math.min(source.getWidth(), source.getHeight());
		int x = info.orientation == 270 ? source.getWidth() - size : 0;
		return Bitmap.createBitmap(source, x, 0, size, size, matrix, true);
	}

	/** 把最近拍下的待定照片存为该栏目的照片，替换原有的 */
	public static void save() {
		// After the rename the pending file no longer exists, so a second save does nothing until
		// the next photo is taken.
		if (sPendingFile != null && sPendingFile.exists()) {
			// The target is removed first so the rename can replace it.
			sSaveFile.delete();
			sPendingFile.renameTo(sSaveFile);
		}
	}
}
