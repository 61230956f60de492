/*
 * Handles the reply to the voice-code request. On status 200 it only shows a toast; on any other
 * status it resets the countdown, then shows the message in a dialog for a non-zero status or as a
 * toast for status 0.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;

class VoiceCodeCallback implements RequestListener {
    final RegisterActivity activity;
    VoiceCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestCallback(RequestResultInfo resultInfo) {
        LogUtils.log("==getCodeListener==resultInfo=====" + resultInfo.toString());
        if (resultInfo.getStatus() == 200) { // 返回成功弹出气泡消息
            // The countdown is left running on success, so the code button stays in its waiting
            // state.
            ViewUtils.showToast(activity, "马上会接到400语音播报");
        } else { // 失败: 重置计时器
            LogUtils.log("====请求失败===");
            activity.resetCountdown();
            if (resultInfo.getStatus() != 0) { // 弹出错误对话框
                activity.showResultDialog(resultInfo);
            } else { // 状态为0: 弹出气泡提示
                ViewUtils.showToast(activity.activity, resultInfo.getMessage());
            }
        }
    }

}
