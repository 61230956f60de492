/*
 * Horizontal row made from an inflated layout whose first child is a FrameLayout for content and
 * whose second is an action area. ListViewCompat feeds it touch events: a mostly horizontal drag
 * scrolls the row, and on release it snaps fully open or back shut. The listener is told of
 * touches and openings.
 */
package com.quavanor.maimaifang.freedom.widget.slidelist;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 可左滑的列表行: 布局的第一个子 View 放行内容, 第二个是藏在右边的操作区;
 * 左滑过半露出操作区, 右滑或 shrink() 收回. 触摸由 ListViewCompat 转来.
 */
public class SlideView extends LinearLayout {
	private final FrameLayout contentFrame;
	private final View holder;
	private final int touchSlop;
	private OnSlideListener onSlideListener;
	private float downX, downY;
	private int downScrollX;
	private boolean dragging, consumed;

	public SlideView(Context context, int layoutId) {
		super(context);
		setOrientation(HORIZONTAL);
		// Inflates into this view, so children 0 and 1 come from the layout; the casts below
		// depend on that order.
		inflate(context, layoutId, this);
		contentFrame = (FrameLayout) getChildAt(0);
		holder = getChildAt(1);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setContentView(View view) {
		contentFrame.addView(view);
	}

	public void setOnSlideListener(OnSlideListener onSlideListener) {
		this.onSlideListener = onSlideListener;
	}

	public void shrink() {
		scrollTo(0, 0);
	}

	public boolean isOpen() {
		// The row is open whenever it is scrolled left by any amount, including partway through a
		// drag.
		return getScrollX() > 0;
	}

	/**
	 * 返回 true 表示这一行拿走了触摸: 横向拖动中, 或按下时监听者已处理掉.
	 */
	boolean onRequireTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				// The scroll position at touch down lets a drag start from an already open row, so
				// a right swipe can close it.
				downScrollX = getScrollX();
				dragging = false;
				// The listener can claim the whole gesture here, for example to close another open
				// row, and that claim holds until the next down event.
				consumed = onSlideListener != null
						&& onSlideListener.onSlideStateChanged(this, OnSlideListener.STATE_TOUCHED);
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = event.getX() - downX;
				// A drag starts only once the horizontal move passes the touch slop and is more
				// than twice the vertical move. With dx = 30 and dy = 10 it starts; with dy = 20
				// it does not.
				if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > 2 * Math.abs(event.getY() - downY)) {
					dragging = true;
				}
				if (dragging) {
					// The scroll is clamped between 0 and the action area's width. With a width of
					// 200, a start at 0 and dx = -150, it scrolls to 150.
					scrollTo(Math.max(0, Math.min(holder.getWidth(), downScrollX - (int) dx)), 0);
				}
				break;
			default:
				// On up, cancel or any other action, a drag past half the action width snaps open;
				// for example 120 is more than 100.
				if (dragging && getScrollX() > holder.getWidth() / 2) {
					scrollTo(holder.getWidth(), 0);
					if (onSlideListener != null) {
						onSlideListener.onSlideStateChanged(this, OnSlideListener.STATE_OPENED);
					}
				} else if (dragging) {
					shrink();
				}
				break;
		}
		// A drag or a claim at touch down makes ListViewCompat cancel the list's own handling of
		// the event.
		return dragging || consumed;
	}
}
