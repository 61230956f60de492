/*
 * Handler that turns share outcomes, passed as msg.what, into toasts on the register screen.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.os.Handler;
import android.os.Message;

import com.quavanor.core.utils.ViewUtils;

class ShareResultHandler extends Handler {
    final RegisterActivity activity;

    ShareResultHandler(RegisterActivity instance) {
        activity = instance;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Codes other than 1, 2 and 3 match no case and show nothing. Messages are handled on the
        // thread whose looper the handler was created on, so senders on other threads still get
        // their toast there.
        switch (msg.what) {
            case 1: // 分享失败
                ViewUtils.showToast(activity.activity, "分享失败");
                break;
            case 2: // 分享成功
                ViewUtils.showToast(activity.activity, "分享成功");
                break;
            case 3: // 分享取消
                ViewUtils.showToast(activity.activity, "分享取消");
                break;
        }
    }
}
