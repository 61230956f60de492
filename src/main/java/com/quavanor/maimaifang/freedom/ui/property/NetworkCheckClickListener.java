/*
 * Opens the gallery image at a fixed position on the property detail screen when tapped. If the
 * saved data-saving setting is on and the device is on a mobile network, it only shows a toast
 * instead, and nothing happens while the image list is empty.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.view.View;

import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.utils.ViewUtils;

class NetworkCheckClickListener implements View.OnClickListener {
	final NewPropertyDetailActivity.GalleryAdapter owner;
	final int position;

	NetworkCheckClickListener(NewPropertyDetailActivity.GalleryAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override public void onClick(View v) {
		// The "wifi_mode_key" preference defaults to false, so images open if the setting was
		// never saved.
		boolean isSaveFlow = PreferenceStore.getInstance(owner.detailActivity.activity).getBoolean("wifi_mode_key", false);
		if (!this.owner.detailActivity.imageList.isEmpty()) {
			boolean isMobileNetwork = NetworkUtils.isMobileNetwork(owner.detailActivity.activity);
			if (isSaveFlow && isMobileNetwork) {
				ViewUtils.showToast(owner.detailActivity.activity, "当前为省流量模式");
			} else {
				NewPropertyDetailActivity.openImage(owner.detailActivity, position);
			}
		}
	}
}
