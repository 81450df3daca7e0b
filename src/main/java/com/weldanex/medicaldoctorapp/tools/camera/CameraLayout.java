/*
 * Root layout of the photo page. After the normal size handling, it reports each new width and
 * height to a registered listener, if one is set.
 */
package com.weldanex.medicaldoctorapp.tools.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 拍照页面的根布局：大小变化时通知监听者，让页面按新的宽高摆放取景框下方的操作栏
 */
public class CameraLayout extends RelativeLayout {
	private ILayoutChageListener mListener;

	public CameraLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLayoutChangeListener(ILayoutChageListener listener) {
		mListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The super call runs first so the layout's own size handling is finished before the
		// listener hears of the change.
		super.onSizeChanged(w, h, oldw, oldh);
		if (mListener != null) {
			mListener.LayoutChange(w, h);
		}
	}
}
