/*
 * Handles the reply to the SMS registration-code request sent by
 * RegisterActivity.requestRegisterCode. On status 200 it stores the returned code in the activity
 * and starts the reward-detail request. On any other status it stops the countdown and reports the
 * message: a dialog for a non-zero status, a toast for status 0.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;

import org.json.JSONException;

class GetCodeCallback implements RequestListener {
    final RegisterActivity activity;

    GetCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    // 接口请求的回调
    @Override
    public void requestCallback(RequestResultInfo resultInfo) {
        LogUtils.log("====resultInfo=====" + resultInfo.toString());

        if (resultInfo.getStatus() == 200) { // 请求成功
            try {
                // A JSONException here leaves phoneCode unchanged, skips the reward request and
                // leaves the countdown running, because only the failure branches reset it.
                activity.phoneCode = resultInfo.getJsonObj().getString("data");
                LogUtils.log("====phone code===" + activity.phoneCode);
                activity.requestRewardDetail(); // 请求获得分享/注册的奖励
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (resultInfo.getStatus() != 0) { // 非0状态: 显示错误对话框
            activity.resetCountdown(); // 重置计时器
            activity.showResultDialog(resultInfo);
        } else { // 失败: 弹出气泡提示
            activity.resetCountdown(); // 重置计时器
            ViewUtils.showToast(activity.activity, resultInfo.getMessage());
        }
    }

}
