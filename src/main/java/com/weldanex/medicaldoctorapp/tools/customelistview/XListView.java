package com.weldanex.medicaldoctorapp.tools.customelistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down refresh header and a load-more footer, both built in code. The header
 * is a real list header, so it takes position 0 and item positions start at 1. Pulling the list
 * down past the header height and releasing calls onRefresh; tapping the footer, or letting the
 * list come to rest with the footer showing, calls onLoadMore while load-more is enabled. Each
 * call runs once until stopRefresh or stopLoadMore ends it.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** Finger travel is divided by this, so the header grows slower than the finger moves. */
	private static final float OFFSET_RATIO = 1.8f;
	private static final int HEADER_HEIGHT_DP = 60;
	private static final int FOOTER_HEIGHT_DP = 48;

	private static final String HINT_PULL = "下拉刷新";
	private static final String HINT_READY = "松开刷新数据";
	private static final String HINT_REFRESHING = "正在刷新...";
	private static final String HINT_MORE = "查看更多";
	private static final String HINT_LOADING = "正在加载...";
	private static final String TIME_PREFIX = "上次更新时间：";

	private IXListViewListener mListViewListener;

	private LinearLayout mHeaderView;
	/** Its height is the visible part of the header; 0 hides it. */
	private LinearLayout mHeaderContent;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private int mHeaderHeight;

	private LinearLayout mFooterView;
	private TextView mFooterHint;

	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;

	/** Last raw touch y, or -1 when no drag is being followed. */
	private float mLastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// With density 3.0 the header is 180 px, and a pull must go past this to refresh.
		mHeaderHeight = (int) (HEADER_HEIGHT_DP * density);

		// header
		mHeaderView = new LinearLayout(context);
		mHeaderView.setOrientation(LinearLayout.VERTICAL);
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mHeaderContent = new LinearLayout(context);
		mHeaderContent.setOrientation(LinearLayout.VERTICAL);
		mHeaderContent.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(context);
		mHeaderHint.setGravity(Gravity.CENTER);
		mHeaderHint.setTextColor(Color.GRAY);
		mHeaderHint.setText(HINT_PULL);
		mHeaderTime = new TextView(context);
		mHeaderTime.setGravity(Gravity.CENTER);
		mHeaderTime.setTextColor(Color.GRAY);
		mHeaderTime.setVisibility(View.GONE);
		mHeaderContent.addView(mHeaderHint, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mHeaderContent.addView(mHeaderTime, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// A height of 0 starts the header hidden; later only this inner layout's height changes.
		mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// The header is not selectable, so taps on it give no item click, but it still takes
		// position 0.
		addHeaderView(mHeaderView, null, false);

		// footer
		mFooterView = new LinearLayout(context);
		mFooterView.setOrientation(LinearLayout.VERTICAL);
		mFooterView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mFooterHint = new TextView(context);
		mFooterHint.setGravity(Gravity.CENTER);
		mFooterHint.setTextColor(Color.GRAY);
		mFooterHint.setText(HINT_MORE);
		mFooterHint.setVisibility(View.GONE);
		mFooterHint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) (FOOTER_HEIGHT_DP * density)));
		// Hiding the hint collapses the footer, while the footer view itself stays in the list.
		addFooterView(mFooterView, null, false);

		// super is called because this class is its own scroll listener. Replacing it through
		// setOnScrollListener stops load-more when the list comes to rest.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	/**
	 * Turns pulling down to refresh on or off. Turning it off hides the header unless a refresh is
	 * still running; that one is ended by stopRefresh as usual.
	 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable && !mPullRefreshing) {
			setHeaderVisibleHeight(0);
		}
	}

	/**
	 * Shows or hides the load-more footer. Turning it off also ends a running load-more.
	 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			// Re-enabling while a load is running keeps the loading text.
			mFooterHint.setText(mPullLoading ? HINT_LOADING : HINT_MORE);
			mFooterHint.setVisibility(View.VISIBLE);
		} else {
			mPullLoading = false;
			mFooterHint.setText(HINT_MORE);
			mFooterHint.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the refreshing header and calls onRefresh at once, whether or not pulling is enabled
	 * and even if a refresh is already running.
	 */
	public void startRefresh() {
		mPullRefreshing = true;
		mHeaderHint.setText(HINT_REFRESHING);
		setHeaderVisibleHeight(mHeaderHeight);
		// This scrolls to the top so the refreshing header is on screen.
		setSelection(0);
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		mHeaderHint.setText(HINT_PULL);
		setHeaderVisibleHeight(0);
	}

	public void stopLoadMore() {
		mPullLoading = false;
		mFooterHint.setText(HINT_MORE);
	}

	/**
	 * Shown under the header hint, after a fixed label; the text is used as given.
	 */
	public void setRefreshTime(String time) {
		mHeaderTime.setText(TIME_PREFIX + (time == null ? "" : time));
		mHeaderTime.setVisibility(View.VISIBLE);
	}

	private void startLoadMore() {
		// This guards taps and idle scrolls alike, so onLoadMore runs once per stopLoadMore.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterHint.setText(HINT_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private int getHeaderVisibleHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderVisibleHeight(int height) {
		if (height < 0) {
			height = 0;
		}
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		// This skips a layout pass when the height has not changed.
		if (lp.height != height) {
			lp.height = height;
			mHeaderContent.setLayoutParams(lp);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When a drag's ACTION_DOWN never reached here, the first event sets the baseline and
		// gives a delta of 0.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Once the header is shown it also shrinks on upward moves; while hidden, only
			// downward moves open it.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
				// Each step is truncated, so a move under 1.8 px adds nothing, and 108 px of
				// finger travel adds 60 px. A negative total clamps to 0.
				setHeaderVisibleHeight(getHeaderVisibleHeight() + (int) (deltaY / OFFSET_RATIO));
				mHeaderHint.setText(getHeaderVisibleHeight() > mHeaderHeight ? HINT_READY : HINT_PULL);
				// This keeps the header pinned at the top while it grows.
				setSelection(0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// While a refresh runs, the header stays open until stopRefresh.
			if (!mPullRefreshing && getHeaderVisibleHeight() > 0) {
				if (mEnablePullRefresh && getFirstVisiblePosition() == 0
						&& getHeaderVisibleHeight() > mHeaderHeight) {
					// startRefresh snaps the header to exactly its full height.
					startRefresh();
				} else {
					setHeaderVisibleHeight(0);
				}
			}
			break;
		default:
			break;
		}
		// The event is always passed on, so normal scrolling and clicks still work.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads the next page when the list comes to rest with the footer on screen.
		if (scrollState == SCROLL_STATE_IDLE && mEnablePullLoad
				&& getLastVisiblePosition() >= getCount() - 1) {
			// getCount includes the header and footer, so the last position is the footer;
			// startLoadMore ignores repeats while a load is running.
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
