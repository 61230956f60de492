/*
 * Vertical A–Z index bar. It draws the 26 letters in equal-height cells and, on any touch event
 * inside its height, passes the letter under the finger to the listener.
 */
package com.quavanor.maimaifang.freedom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条: A-Z 自上而下等分排列, 按下或滑动时把手指所在的字母告诉监听器.
 */
public class MySideBar extends View {
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchingLetterChangedListener listener;

	public MySideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each letter gets an equal share of the height; with height 520 each cell is 20 pixels.
		float cell = (float) getHeight() / LETTERS.length();
		for (int i = 0; i < LETTERS.length(); i++) {
			// The text baseline sits three quarters of the way down each cell, which roughly
			// centers capital letters vertically.
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * i + cell * 0.75f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The y position maps onto 26 slots. With height 520, y = 130 gives 130 / 520 * 26 = 6.5,
		// which truncates to 6, "G".
		int index = (int) (event.getY() / getHeight() * LETTERS.length());
		// Dragging below the bar gives an index of 26 or more, which is ignored. The same letter
		// is reported again on each move event while the finger stays in one cell.
		if (index >= 0 && index < LETTERS.length() && listener != null) {
			listener.onTouchingLetterChanged(LETTERS.substring(index, index + 1));
		}
		return true;
	}
}
