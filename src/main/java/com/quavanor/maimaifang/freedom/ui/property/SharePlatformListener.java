/*
 * Turns share SDK callbacks into messages on the detail activity's shareHandler: 1 for an error, 2
 * for success, 3 for a cancel. Routing through the handler means ShareResultHandler shows the
 * toast on the handler's thread rather than the calling thread.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.quavanor.core.utils.LogUtils;

import java.util.HashMap;

class SharePlatformListener implements PlatformActionListener {
	final NewPropertyDetailActivity activity;

	SharePlatformListener(NewPropertyDetailActivity activity) {
		this.activity = activity;
	}

	@Override public void onCancel(Platform platform, int arg1) {
		LogUtils.debug("=====分享取消======");
		this.activity.shareHandler.sendEmptyMessage(3);
	}

	@Override public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
		LogUtils.debug("=====分享成功======");
		this.activity.shareHandler.sendEmptyMessage(2);
	}

	@Override public void onError(Platform platform, int arg1, Throwable arg2) {
		LogUtils.debug("=====分享失败======");
		this.activity.shareHandler.sendEmptyMessage(1);
	}
}
