/*
 * Fills a ShareContent when the user picks a share target and passes it to the detail activity's
 * share method. The link comes from construction, the title from the dialog, and the image from
 * the property's default picture URL plus a local file path from the activity.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import com.quavanor.core.utils.LogUtils;
import com.quavanor.maimaifang.freedom.bean.ShareContent;
import com.quavanor.maimaifang.freedom.dialog.ShareDialogListener;

class ShareDialogCallback implements ShareDialogListener {
	final NewPropertyDetailActivity activity;
	final ShareContent content;
	final String linkUrl;

	ShareDialogCallback(NewPropertyDetailActivity activity, ShareContent content, String linkUrl) {
		this.activity = activity;
		this.content = content;
		this.linkUrl = linkUrl;
	}

	@Override
	public void onShareItemSelected(String platform, String title) {
		// The same content object is changed on every selection, so each pick overwrites the
		// previous values before sharing.
		content.setContent("homeshare.example");
		content.setLinkUrl(linkUrl);
		content.setTitle(title);
		content.setBitmapUrl(activity.property.getDefPic());
		String imagePath = activity.getShareImagePath();
		LogUtils.debug("======bitmapPath======" + imagePath);
		content.setBitmapPath(imagePath);
		activity.share(content);
	}
}
