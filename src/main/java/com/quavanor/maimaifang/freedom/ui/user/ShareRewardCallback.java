/*
 * Handles the share-reward reply: it shows a toast with the message on any non-200 status, then
 * always calls goToNextPage.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;

class ShareRewardCallback implements RequestListener {
    final RegisterActivity activity;
    ShareRewardCallback(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void requestCallback(RequestResultInfo resultInfo) {
        LogUtils.log("====resultInfo=====" + resultInfo.toString());
        if (resultInfo.getStatus() == 200) {
            LogUtils.log("======获得了5元现金奖励");
        } else { // 失败: 弹出气泡提示
            ViewUtils.showToast(activity.activity, resultInfo.getMessage());
        }
        // Navigation happens after both outcomes, so a failed reward request never leaves the user
        // on this screen.
        activity.goToNextPage();
    }


}
