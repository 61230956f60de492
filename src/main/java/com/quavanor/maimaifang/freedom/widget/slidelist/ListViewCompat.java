/*
 * ListView that, on each touch down, finds the SlideView row under the finger and offers it that
 * touch sequence. While the row claims the events, the list itself receives a cancel instead, so
 * it neither scrolls nor clicks.
 */
package com.quavanor.maimaifang.freedom.widget.slidelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 能左滑删除的 ListView: 按在 SlideView 行上的触摸先交给那一行, 行拿走时列表不再滚动或点击.
 */
public class ListViewCompat extends ListView {
	/**
	 * The row captured at ACTION_DOWN; later move and up events of the same gesture go to it.
	 */
	private SlideView slideView;

	public ListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Off any row, pointToPosition gives -1, so getChildAt gets an out-of-range index and
			// returns null, which leaves slideView null.
			View row = getChildAt(pointToPosition((int) event.getX(), (int) event.getY()) - getFirstVisiblePosition());
			slideView = row instanceof SlideView ? (SlideView) row : null;
		}
		if (slideView != null && slideView.onRequireTouchEvent(event)) {
			// A copy of the event marked as cancel clears the list's pressed state and any scroll
			// or click it had begun.
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
