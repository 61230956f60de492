package com.quavanor.maimaifang.freedom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quavanor.maimaifang.freedom.ui.user.UserAchievementActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the MagicTextViews of a page and starts the count of those inside the window.
 */
public class MagicLinearLayout extends LinearLayout {

	private List<MagicTextView> magicViews = new ArrayList<MagicTextView>();

	public MagicLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addMagicView(MagicTextView view) {
		// Only views added here are checked by refresh.
		magicViews.add(view);
	}

	/**
	 * state 1 starts counting in every view that lies inside the window when the page is scrolled
	 * by scrollY; any other state does nothing.
	 */
	public void refresh(int state, int scrollY) {
		if (state != 1) {
			return;
		}
		for (MagicTextView view : magicViews) {
			// A view at locHeight 1500 with scrollY 600 sits at 900, so it starts if the window is
			// at least 900 tall.
			if (view.getLocHeight() - scrollY <= UserAchievementActivity.windowHeight) {
				view.startCount();
			}
		}
	}
}
