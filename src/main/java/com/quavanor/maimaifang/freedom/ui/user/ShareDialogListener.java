package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.ShareFragmentDialog;

import java.util.HashMap;

/**
 * "稍后分享" (http_result_ok) moves on at once; "分享至朋友圈" opens the share menu. The share
 * result is posted to messageHandler (1 failure, 2 success, 3 cancel); a share earns the share
 * reward, whose answer moves on, otherwise the next page opens directly.
 */
class ShareDialogListener implements View.OnClickListener, PlatformActionListener, Runnable {
    final RegisterActivity activity;
    final ShareFragmentDialog dialog;
    private int result;

    ShareDialogListener(RegisterActivity activityInstance, ShareFragmentDialog dialog) {
        this.activity = activityInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed for either button, so the share menu opens without the dialog behind it.
        dialog.dismiss();
        // The later-share button skips sharing and moves straight to the next page.
        if (view.getId() == R.id.http_result_ok) {
            activity.goToNextPage();
            return;
        }
        OnekeyShare share = new OnekeyShare();
        share.setTitle(activity.getString(R.string.share));
        share.setText(activity.getString(R.string.app_name));
        // This object receives the result, and every outcome ends in finished().
        share.setCallback(this);
        share.show(activity);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
        finished(2);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        finished(1);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        finished(3);
    }

    // 分享回调可能不在主线程: 结果经 handler 提示, 后续请求回到主线程
    private void finished(int what) {
        // Kept for run(), which executes later on the UI thread and takes no argument.
        result = what;
        activity.messageHandler.sendEmptyMessage(what);
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        // Only a completed share requests the reward; failure and cancel go straight to the next
        // page.
        if (result == 2) {
            activity.requestShareReward();
        } else {
            activity.goToNextPage();
        }
    }
}
