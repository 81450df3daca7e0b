/*
 * Hosts a camera preview where the user taps to focus, toggles the flash and takes a picture, then
 * hands the saved image on to an editing screen. onCreate reads the "From" extra, converts sizes,
 * wires the buttons in initView and then sets up the CameraView surface. Flash state lives only in
 * this activity and reaches the camera when a shot is taken. When CameraView reports a finished
 * picture through onUpdata, the file is sent to the media scanner and its path is passed with the
 * same "From" value to EditPicActivity, and this screen closes. The static type field is shared by
 * all instances.
 */
package com.weldanex.medicaldoctorapp.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.camera.CameraLayout;
import com.weldanex.medicaldoctorapp.tools.camera.CameraView;
import com.weldanex.medicaldoctorapp.tools.camera.ICameraTakeFinishListener;
import com.weldanex.medicaldoctorapp.tools.camera.ILayoutChageListener;

import java.io.File;
import java.util.Comparator;

@SuppressLint("NewApi")
public class DetailCameraActivity extends Activity implements
		View.OnClickListener, ILayoutChageListener, ICameraTakeFinishListener {
	private SurfaceHolder mHolder;
	private CameraView mCameraView;
	private CameraLayout mCameraLayout;
	private RelativeLayout mBottomLayout;
	
	private ImageButton mCameraTakeButton,mCloseButton,mCameraFlashButton,mCameraState;

	// 照片大小
	private int mPhotoSize;
	// 闪光灯开关
	private boolean isFlashOpen=false;

	private View mView;
	private String mFrom;
	/**
	 * Static, so every instance shares it; it is passed unchanged to changCameraState.
	 */
	public static int type=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		// May be null if the caller gave no extra; it is forwarded unchanged to takeCamera and to
		// EditPicActivity.
		mFrom=getIntent().getStringExtra("From");
		init();
		initView();
		initSurfaceView();

	}

	// //
	// 变量初始化
	//
	private void init() {
		// 50 dp in pixels, e.g. 100 at a density of 2.0.
		mPhotoSize = dp2Px(this, 50);
	}

	/**
	 * Adds 0.5 before the int cast so the result rounds to nearest, e.g. 10 dp at density 1.33
	 * gives 13.3 + 0.5 = 13.8, truncated to 13.
	 */
	public static int dp2Px(Context c, float dp) {
		float scale = c.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	private void initSurfaceView() {
		mCameraView = (CameraView) findViewById(R.id.surfaceview);
		mCameraView.setOnClickListener(this);
		mCameraView.setCameraTakeFinishListener(this);
		mCameraView.setFocusable(true);
		mCameraView.setFocusableInTouchMode(true);
		mCameraView.setClickable(true);
		mHolder = mCameraView.getHolder();
		// Newer Android versions set the surface type automatically, so this call matters only on
		// old ones.
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mHolder.setFormat(PixelFormat.TRANSPARENT);
	}

	// //
	// 视窗变量初始化
	//
	
	private void initView() {
		mCameraLayout=(CameraLayout)findViewById(R.id.camera_layout);
		mCameraLayout.setLayoutChangeListener(this);
		mBottomLayout=(RelativeLayout)findViewById(R.id.camera_bottom_bar);
		mCameraTakeButton=(ImageButton)findViewById(R.id.bt_camera);
		mCameraTakeButton.setOnClickListener(this);
		mCloseButton=(ImageButton)findViewById(R.id.photo_show_button);
		mCameraState=(ImageButton)findViewById(R.id.change_camera_state);
		mCloseButton.setOnClickListener(this);
		mView=findViewById(R.id.camera_bg);
		// Alpha runs 0 to 255, so 150 leaves the overlay about 59% opaque.
		mView.getBackground().setAlpha(150);	
		mCameraFlashButton=(ImageButton)findViewById(R.id.flash_switch_button);
		mCameraFlashButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.surfaceview:
			mCameraView.manualFocus();
			break;
		case R.id.flash_switch_button:
			// Only the icon changes here; the flag reaches the camera when the shutter is pressed.
			isFlashOpen=!isFlashOpen;
			if(isFlashOpen){
				v.setBackgroundResource(R.drawable.upload_flash_open);
			}else{
				v.setBackgroundResource(R.drawable.upload_flash_close);
			}
			break;
		case R.id.bt_camera:
			// A failure while setting the flash is only printed, so the picture is still taken.
			try {
				mCameraView.setCameraFlash(isFlashOpen);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mCameraView.takeCamera(mFrom);
			break;
		case R.id.photo_show_button:
			finish();
			break;
		case R.id.change_camera_state:
			mCameraView.changCameraState(type);
			break;
		default:
			break;
		}
	}

	@Override
	public void LayoutChange(final int w, final int h) {
		// Posting delays the resize until the current message finishes; the Handler binds to the
		// calling thread, which must have a Looper.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (mBottomLayout != null) {
					ViewGroup.LayoutParams p = mBottomLayout
							.getLayoutParams();
					p.width = w;
					// The bar takes the height left after subtracting the width, e.g. w=1080,
					// h=1920 gives 840.
					p.height = h - w;
					mBottomLayout.setLayoutParams(p);
				}
			}
		});
	}

	@Override
	public void onUpdata(Bitmap bitmap, String imageName) {
		//　刷新系统相册
		scanFile(imageName);
		jump2Edit(imageName);
	}

	private void jump2Edit(String imageName) {
		Intent camera = new Intent();
		camera.setClass(DetailCameraActivity.this, EditPicActivity.class);
		// EditPicActivity reads this Uri back with getPath to find the file.
		camera.setData(Uri.parse(imageName));
		camera.putExtra("From", mFrom);
		startActivity(camera);
		// Finishing removes the camera from the back stack, so Back from the editor does not
		// return here.
		finish();
	}

	private void scanFile(String image) {
		Uri uriFile = Uri.parse("file://" + image);
		Intent scanFileIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriFile);
		sendBroadcast(scanFileIntent);
	}
	/**
	 * Returns -1 when file1 was modified later than file2 and 0 otherwise, e.g. times 2000 and
	 * 1000 give a difference of 1000 and so -1.
	 */
	class LastModifiedFileComparator implements Comparator {
		@Override
		public int compare(Object object1, Object object2) {
			File file1 = (File) object1;
			File file2 = (File) object2;
			long lastModifiedDiff = file1.lastModified()
					- file2.lastModified();
			return lastModifiedDiff < 0 ? 0
					: lastModifiedDiff > 0 ? -1 : 0;
		}
	}
}
