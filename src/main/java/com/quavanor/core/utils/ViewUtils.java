/*
 * Static helpers to find views with a caller-chosen type, read trimmed text, show short toasts and
 * set margins.
 */
package com.quavanor.core.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class ViewUtils {

	private static Toast toast = null;

	public static final <E extends View> E findViewInActivity(Activity activity, int id) {
		return findView(activity.getWindow().getDecorView(), id);
	}

	/**
	 * E erases to View, so this cast does not check the real type. A mismatch throws
	 * ClassCastException where the caller assigns the result.
	 */
	@SuppressWarnings("unchecked")
	public final static <E extends View> E findView(View view, int id) {
		try {
			return (E) view.findViewById(id);
		} catch (ClassCastException e) {
			throw e;
		}

	}

	public final static <E extends TextView> String getTextString(E view) {
		return view.getText().toString().trim();
	}

	/**
	 * The static field keeps only the newest toast; earlier ones are not cancelled.
	 */
	public static void showToast(Context context, CharSequence tip) {
		toast = Toast.makeText(context, tip, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Does nothing when the layout params carry no margins. requestLayout makes the new margins
	 * take effect.
	 */
	public static void setMargins(View v, int l, int t, int r, int b) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}

	/**
	 * Text made only of whitespace counts as empty, because getTextString trims it.
	 */
	public final static <E extends TextView> boolean isTextEmpty(E view) {
		return TextUtils.isEmpty(getTextString(view));
	}

}
