/*
 * Contract for a page indicator tied to a HackyViewPager: it is itself a page-change listener and
 * offers binding, page selection, an extra listener and a refresh call.
 */
package com.weldanex.medicaldoctorapp.tools.viewpager;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	public void setViewPager(HackyViewPager view);
	public void setViewPager(HackyViewPager view, int initialPosition);
	public void setCurrentItem(int item);
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
	public void notifyDataSetChanged();
}
