/*
 * Draws a vertical picker as rows around the current item. The middle row is drawn in black with
 * the label appended, and the other rows are drawn in gray. Dragging adds up a pixel offset in
 * scrollOffset, and every full row height dragged moves currentItem by one through setCurrentItem,
 * which also notifies the change listeners. Lifting the finger drops the remaining partial offset,
 * so the selection snaps back to the middle row.
 */
package com.pellemex.zuzuapp.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：draws visibleItems rows with the current item in the middle (followed by the label)
 * and changes the current item as the finger drags. A cyclic wheel wraps around at both ends.
 */
public class WheelView extends View {

	private WheelAdapter adapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private boolean cyclic = false;
	private String label;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float itemHeight;
	/** 拖动中尚未换算成条目的距离 */
	private float scrollOffset;
	/**
	 * Y of the previous touch event, so that each move adds only its own delta to scrollOffset.
	 */
	private float lastY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
				getResources().getDisplayMetrics());
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(Color.GRAY);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		valuePaint.setTextSize(textSize);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setTextAlign(Paint.Align.CENTER);
		// Rows are twice the text size; 16sp at density 2 with normal font scale is 32px text, so
		// each row is 64px.
		itemHeight = textSize * 2;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// A new adapter can change the maximum item length, and that length sets the width
		// measured in onMeasure.
		requestLayout();
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		// The number of visible rows sets the measured height, so this requests a new layout.
		requestLayout();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** 当前条目的位置 */
	public int getSelectedItem() {
		return currentItem;
	}

	/**
	 * Out of range, a cyclic wheel wraps and other wheels ignore the index. Without an adapter
	 * the index is kept as it is.
	 */
	public void setCurrentItem(int index) {
		// With no adapter the count is 0, so any index, even a negative one, is stored unchanged.
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count > 0 && (index < 0 || index >= count)) {
			if (!cyclic) {
				return;
			}
			// The double modulo keeps the result non-negative; with 12 items, -1 becomes 11 and 13
			// becomes 1.
			index = (index % count + count) % count;
		}
		// Listeners run only on a real change, after currentItem already holds the new value, so
		// they can read getCurrentItem.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width in characters: the adapter's maximum length plus the label's length, or 2 without
		// an adapter.
		int length = adapter == null ? 2 : adapter.getMaximumLength() + (label == null ? 0 : label.length());
		// Two extra characters of margin are added, and each character is counted as one text size
		// wide; a length of 4 at 32px text gives 192px before the parent's spec is applied.
		int width = (int) (itemPaint.getTextSize() * (length + 2));
		// 5 visible rows of 64px ask for 320px of height.
		int height = (int) (itemHeight * visibleItems);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		float centerY = getHeight() / 2f;
		float x = getWidth() / 2f;
		// One extra row on each side, so a row sliding in during a drag is already drawn; 5
		// visible rows draw offsets -3 to 3 around the current item.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				// A cyclic wheel wraps its neighbours around the ends; on other wheels, indexes
				// before 0 or past the end give null from the adapter and are skipped.
				index = (index % count + count) % count;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			// Every row is shifted by the part of the drag not yet turned into item steps.
			float y = centerY + i * itemHeight + scrollOffset;
			Paint paint = itemPaint;
			if (i == 0) {
				paint = valuePaint;
				if (label != null && label.length() > 0) {
					text = text + " " + label;
				}
			}
			// Ascent is negative, so subtracting half of descent plus ascent centres the text
			// vertically on y.
			canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			// Without an adapter, touches are still consumed but change nothing.
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Stops a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			// 每拖过一条换一个条目：向下拖是前一条
			int steps = (int) (scrollOffset / itemHeight);
			// The int cast truncates toward zero, so a downward drag of 1.5 rows gives one step
			// and keeps half a row in scrollOffset.
			if (steps != 0) {
				int count = adapter.getItemsCount();
				int target = currentItem - steps;
				if (!cyclic) {
					// A non-cyclic wheel is clamped to its ends, because setCurrentItem would
					// ignore an out-of-range target and the wheel would not move at all.
					target = Math.max(0, Math.min(count - 1, target));
				}
				setCurrentItem(target);
				// Only whole rows are removed from the offset; the leftover fraction keeps the
				// rows following the finger.
				scrollOffset -= steps * itemHeight;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release drops the partial row, so the current item is drawn centred again.
			scrollOffset = 0;
			invalidate();
			break;
		}
		// Always claims the event so the view keeps receiving the move and up events of the same
		// gesture.
		return true;
	}
}
