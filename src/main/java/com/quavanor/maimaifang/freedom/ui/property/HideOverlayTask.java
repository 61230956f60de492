package com.quavanor.maimaifang.freedom.ui.property;

import android.view.View;

/**
 * Hides the floating letter of the city list's side bar.
 */
class HideOverlayTask implements Runnable {
	final PropertySelectCityActivity activity;

	HideOverlayTask(PropertySelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// INVISIBLE keeps the overlay's size, so showing it again needs no relayout.
		this.activity.overlayView.setVisibility(View.INVISIBLE);
	}
}
