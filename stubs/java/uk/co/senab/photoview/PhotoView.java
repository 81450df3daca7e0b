package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import uk.co.senab.photoview.gestures.SingleListener;

/**
 * Stand-in for the PhotoView widget the app was built with (the published PhotoView has no
 * setOnSingleListener): an ImageView showing the picture whole, which tells its SingleListener
 * when a single tap is lifted.
 */
public class PhotoView extends ImageView {
	private SingleListener mSingleListener;
	private final GestureDetector mGestureDetector;

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (mSingleListener != null) {
					mSingleListener.onSingleUp();
				}
				return true;
			}
		});
	}

	public void setOnSingleListener(SingleListener listener) {
		mSingleListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// No pinch zoom or pan here, unlike the published PhotoView.
		return mGestureDetector.onTouchEvent(event);
	}
}
