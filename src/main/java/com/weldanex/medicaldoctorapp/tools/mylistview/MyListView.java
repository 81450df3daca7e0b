package com.weldanex.medicaldoctorapp.tools.mylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures to the full height of all its rows, so it can sit inside a ScrollView
 * without scrolling itself.
 */
public class MyListView extends ListView {

	/**
	 * Only the layout-inflation constructor exists.
	 */
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest size an AT_MOST spec can carry; the list then measures every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The width spec is passed on unchanged; only the height is expanded.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
