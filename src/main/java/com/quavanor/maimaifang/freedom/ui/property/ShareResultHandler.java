/*
 * Receives share result codes from SharePlatformListener. Every message first calls
 * onShareFinished, then shows a toast for 1 (failed), 2 (succeeded) or 3 (cancelled); any other
 * code gets no toast. The no-argument Handler constructor binds to the creating thread's looper.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.os.Handler;
import android.os.Message;

import com.quavanor.core.utils.ViewUtils;

class ShareResultHandler extends Handler {
	final NewPropertyDetailActivity activity;

	ShareResultHandler(NewPropertyDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.activity.onShareFinished();
		switch (msg.what) {
		case 1:
			ViewUtils.showToast(this.activity.activity, "分享失败");
			break;
		case 2:
			ViewUtils.showToast(this.activity.activity, "分享成功");
			break;
		case 3:
			ViewUtils.showToast(this.activity.activity, "取消分享");
			break;
		}
	}
}
