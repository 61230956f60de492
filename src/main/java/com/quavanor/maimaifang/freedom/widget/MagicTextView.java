package com.quavanor.maimaifang.freedom.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up from 0 to its value once MagicLinearLayout finds it on screen.
 */
public class MagicTextView extends TextView implements ValueAnimator.AnimatorUpdateListener {

	private int value;
	private int locHeight;

	public MagicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setValue(int value) {
		this.value = value;
	}

	/** The view's y position in the window. */
	public void setLocHeight(int locHeight) {
		this.locHeight = locHeight;
	}

	int getLocHeight() {
		return locHeight;
	}

	void startCount() {
		// Counts from 0 to value over one second; each call starts a new animator from 0.
		ValueAnimator animator = ValueAnimator.ofInt(0, value);
		animator.setDuration(1000);
		animator.addUpdateListener(this);
		animator.start();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animated value is an Integer because the animator was made with ofInt.
		setText(String.valueOf(animation.getAnimatedValue()));
	}
}
