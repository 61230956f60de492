/*
 * Pattern-lock view made of 3x3 dots. A touch sequence records each dot it passes near as one
 * digit, in order and without repeats. Drawing colors the chosen dots and joins them with lines,
 * and lifting the finger reports the digit string to the listener. The pattern buffer is the
 * shared state between the touch handler, onDraw and clearPattern.
 */
package com.quavanor.maimaifang.freedom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavanor.maimaifang.freedom.R;

/**
 * 手势图案: 3x3 的点, 手指划过的点依次连起; 抬起时把图案 (点的序号 0-8 连成的字符串) 交给
 * OnPatternListener.
 */
public class LockPatternView extends View {

	public interface OnPatternListener {
		void onPatternDetected(String pattern);
	}

	/**
	 * Holds cell indices as characters '0' to '8'; each index appears at most once.
	 */
	private final StringBuilder pattern = new StringBuilder();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int selectedColor;
	private OnPatternListener listener;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		selectedColor = context.getResources().getColor(R.color.theme_color);
		paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	/**
	 * Lets the caller reset the dots, for example after a wrong pattern, since lifting the finger
	 * leaves the pattern drawn.
	 */
	public void clearPattern() {
		pattern.setLength(0);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the width for both sides, so the grid is always square and the cells divide evenly
		// in centerX and centerY.
		int size = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(size, size);
	}

	private float centerX(int cell) {
		// The column is cell % 3. Cell 5, for example, is in column 2, so its center is 2.5 *
		// width / 3.
		return (cell % 3 + 0.5f) * getWidth() / 3;
	}

	private float centerY(int cell) {
		// The row is cell / 3; cell 5 is in row 1, so its center is at 1.5 * height / 3.
		return (cell / 3 + 0.5f) * getHeight() / 3;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A new touch clears the old pattern. The down point itself then goes through the hit test
		// below, so a dot under the finger is selected at once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pattern.setLength(0);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// A touch that never came near a dot produces an empty pattern, which is not reported.
			if (pattern.length() > 0 && listener != null) {
				listener.onPatternDetected(pattern.toString());
			}
			return true;
		}
		// 只有落在点附近 (格子宽的三分之一内) 才选中, 斜划时不会带上相邻的点
		for (int cell = 0; cell < 9; cell++) {
			// The hit radius is width / 9, while the drawn dot radius is width / 12, so a touch
			// counts slightly outside the visible circle. Already chosen cells are skipped.
			if (Math.hypot(event.getX() - centerX(cell), event.getY() - centerY(cell)) < getWidth() / 9f
					&& pattern.indexOf(String.valueOf(cell)) < 0) {
				pattern.append(cell);
				invalidate();
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getWidth() / 12f;
		for (int cell = 0; cell < 9; cell++) {
			boolean selected = pattern.indexOf(String.valueOf(cell)) >= 0;
			paint.setColor(selected ? selectedColor : Color.LTGRAY);
			canvas.drawCircle(centerX(cell), centerY(cell), radius, paint);
		}
		paint.setColor(selectedColor);
		for (int i = 1; i < pattern.length(); i++) {
			// Converts a stored character back to its cell index, so '7' becomes 7.
			int from = pattern.charAt(i - 1) - '0';
			int to = pattern.charAt(i) - '0';
			canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
		}
	}
}
