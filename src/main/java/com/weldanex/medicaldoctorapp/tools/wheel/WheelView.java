package com.weldanex.medicaldoctorapp.tools.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.weldanex.medicaldoctorapp.tools.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drum picker: shows visibleItems rows of the adapter centred on the current item, with the
 * centre row highlighted. Dragging moves the current item one row per item height, and a tap on a
 * row selects it.
 */
public class WheelView extends View {

	/** Used until an item view has been measured, in dp. */
	private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	private static final int HIGHLIGHT_COLOR = 0x220000FF;
	private static final int LINE_COLOR = 0x88000000;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private boolean isCyclic = false;
	/** Cached row height in pixels; 0 means it must be measured again. */
	private int itemHeight = 0;
	/** Pixels the rows are shifted by an unfinished drag; positive is downwards. */
	private int scrollingOffset = 0;

	private float lastTouchY;
	private float downTouchY;
	private boolean isDragging = false;
	private int touchSlop;

	/** Item views are inflated against this layout; it is never attached to the window. */
	private LinearLayout itemsParent;
	/**
	 * One view per drawn slot, reused as the convert view for that slot on the next draw.
	 */
	private List<View> itemCache = new ArrayList<View>();
	/**
	 * Views for rows outside the data, kept apart so they are never handed to getItem.
	 */
	private List<View> emptyCache = new ArrayList<View>();

	private Paint highlightPaint;
	private Paint linePaint;

	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemsParent = new LinearLayout(context);
		itemsParent.setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		highlightPaint = new Paint();
		highlightPaint.setColor(HIGHLIGHT_COLOR);
		highlightPaint.setStyle(Paint.Style.FILL);
		linePaint = new Paint();
		linePaint.setColor(LINE_COLOR);
		// One dp, but never thinner than one pixel.
		linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
	}

	/**
	 * Replaces the adapter. The current item is kept, but is pulled back to the last item when
	 * the new adapter is shorter; that silent clamp does not notify the changing listeners.
	 */
	public void setViewAdapter(WheelViewAdapter adapter) {
		viewAdapter = adapter;
		itemCache.clear();
		emptyCache.clear();
		int count = getItemsCount();
		if (count == 0) {
			currentItem = 0;
		} else if (currentItem >= count) {
			currentItem = count - 1;
		}
		scrollingOffset = 0;
		// Zero forces the new adapter's rows to be measured again.
		itemHeight = 0;
		requestLayout();
		invalidate();
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	public void setVisibleItems(int count) {
		// Counts below 1 become 1.
		visibleItems = count > 0 ? count : 1;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Selects index, wrapping it when the wheel is cyclic and ignoring it otherwise when out of
	 * range. The change is applied at once; animated is accepted for callers but not animated.
	 */
	public void setCurrentItem(int index, boolean animated) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			// With 10 items, -3 becomes 7 and 12 becomes 2.
			index = index % count;
			if (index < 0) {
				index += count;
			}
		}
		// Any pending drag offset is dropped even when the index is unchanged.
		scrollingOffset = 0;
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			notifyChangingListeners(old, currentItem);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	/**
	 * Maps a position relative to the current item to an adapter index, or -1 when that row is
	 * outside the data of a non-cyclic wheel.
	 */
	private int indexAt(int offsetFromCurrent) {
		int count = getItemsCount();
		if (count == 0) {
			return -1;
		}
		int index = currentItem + offsetFromCurrent;
		if (isCyclic) {
			index = index % count;
			if (index < 0) {
				index += count;
			}
			return index;
		}
		return (index >= 0 && index < count) ? index : -1;
	}

	private View getRowView(int index, int slot) {
		List<View> cache = index >= 0 ? itemCache : emptyCache;
		View convert = slot < cache.size() ? cache.get(slot) : null;
		View view = index >= 0 ? viewAdapter.getItem(index, convert, itemsParent)
				: viewAdapter.getEmptyItem(convert, itemsParent);
		// Pads with null so set() at slot is in range.
		while (cache.size() <= slot) {
			cache.add(null);
		}
		cache.set(slot, view);
		return view;
	}

	private int getItemHeight() {
		if (itemHeight > 0) {
			return itemHeight;
		}
		if (getItemsCount() > 0) {
			// Only item 0 is measured; every row is assumed to share its height.
			View view = viewAdapter.getItem(0, null, itemsParent);
			// Before layout the width is 0, so the screen width is used.
			int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = view.getMeasuredHeight();
		}
		if (itemHeight <= 0) {
			// At density 2 this is 80 pixels.
			itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int minWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
		// At least 100 dp wide unless the parent allows less.
		int width = resolveSize(Math.max(minWidth, (int) (100 * getResources().getDisplayMetrics().density)),
				widthMeasureSpec);
		// For example, 80-pixel rows with 5 visible and no padding ask for 400 pixels.
		int wanted = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
		int height = resolveSize(Math.max(wanted, getSuggestedMinimumHeight()), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int rowHeight = getItemHeight();
		int left = getPaddingLeft();
		int rowWidth = Math.max(0, getWidth() - left - getPaddingRight());
		int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
		int centerTop = centerY - rowHeight / 2;

		canvas.drawRect(0, centerTop, getWidth(), centerTop + rowHeight, highlightPaint);

		if (getItemsCount() > 0) {
			// One extra row on each side, so rows sliding in during a drag are already drawn.
			int half = visibleItems / 2 + 1;
			canvas.save();
			canvas.clipRect(0, getPaddingTop(), getWidth(), getHeight() - getPaddingBottom());
			for (int i = -half; i <= half; i++) {
				View view = getRowView(indexAt(i), i + half);
				view.measure(MeasureSpec.makeMeasureSpec(rowWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
				// Laid out at the origin; the translate below places it.
				view.layout(0, 0, rowWidth, rowHeight);
				canvas.save();
				canvas.translate(left, centerTop + i * rowHeight + scrollingOffset);
				view.draw(canvas);
				canvas.restore();
			}
			canvas.restore();
		}

		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled or empty wheel falls back to the default View handling.
		if (!isEnabled() || getItemsCount() == 0) {
			return super.onTouchEvent(event);
		}
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downTouchY = y;
			lastTouchY = y;
			isDragging = false;
			ViewParent parent = getParent();
			if (parent != null) {
				// Keeps an enclosing ScrollView or list from taking the drag.
				parent.requestDisallowInterceptTouchEvent(true);
			}
			// Consuming the down is required to receive the moves and the up.
			return true;
		case MotionEvent.ACTION_MOVE:
			// Moves within the touch slop stay a tap.
			if (!isDragging && Math.abs(y - downTouchY) > touchSlop) {
				// lastTouchY stays at the down point, so the rows follow the whole finger travel.
				isDragging = true;
			}
			if (isDragging) {
				// Only whole pixels are consumed; the fraction is kept for the next move.
				int dy = (int) (y - lastTouchY);
				lastTouchY += dy;
				dragBy(dy);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (isDragging) {
				finishDrag();
			} else {
				tapAt(y);
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (isDragging) {
				finishDrag();
			}
			return true;
		default:
			return true;
		}
	}

	/**
	 * Moves the rows by dy pixels; every half row crossed steps the current item, upwards drags
	 * going to later items. A non-cyclic wheel stops at its first and last item.
	 */
	private void dragBy(int dy) {
		int rowHeight = getItemHeight();
		int count = getItemsCount();
		int offset = scrollingOffset + dy;
		int item = currentItem;
		// With 80-pixel rows, an offset of 50 passes 40, so the item steps back and the offset
		// becomes -30.
		while (offset > rowHeight / 2 && (isCyclic || item > 0)) {
			item--;
			offset -= rowHeight;
		}
		while (offset < -rowHeight / 2 && (isCyclic || item < count - 1)) {
			item++;
			offset += rowHeight;
		}
		if (!isCyclic) {
			// Allows a little give past the ends without moving beyond them.
			int limit = rowHeight / 2;
			// Caps the overshoot at half a row.
			if (item <= 0 && offset > limit) {
				offset = limit;
			}
			if (item >= count - 1 && offset < -limit) {
				offset = -limit;
			}
		}
		scrollingOffset = offset;
		if (isCyclic) {
			// Brings the stepped item back into 0 to count-1.
			item = item % count;
			if (item < 0) {
				item += count;
			}
		}
		if (item != currentItem) {
			int old = currentItem;
			currentItem = item;
			notifyChangingListeners(old, currentItem);
		}
		invalidate();
	}

	private void finishDrag() {
		isDragging = false;
		// Snaps the rows back to the current item without animation.
		scrollingOffset = 0;
		invalidate();
	}

	private void tapAt(float y) {
		int rowHeight = getItemHeight();
		int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
		// With 80-pixel rows, a tap 70 pixels above centre rounds -0.875 to -1, the row above.
		int rows = Math.round((y - centerY) / (float) rowHeight);
		int index = indexAt(rows);
		// Taps on empty rows are ignored.
		if (index < 0) {
			return;
		}
		setCurrentItem(index);
	}
}
