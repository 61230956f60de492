/*
 * Handles the reply to the "/reg_v2" registration post. On status 200 it parses the data object,
 * stores the session, the push alias and a zeroed binding count in preferences, marks the
 * application as logged in and binds push. It then shows the share dialog or navigates on,
 * depending on the share reward fetched earlier. Other statuses show a dialog (non-zero) or a
 * toast (0), and the register button is re-enabled in every case.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.bean.PushBean;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback implements RequestListener {
    final RegisterActivity activity;
    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    // 注册请求的回调
    @Override
    public void requestCallback(RequestResultInfo resultInfo) {
        LogUtils.log("====resultInfo=====" + resultInfo.toString());
        if (resultInfo.getStatus() == 200) {
            try {
                // 保存session/staffId
                String session = resultInfo.getSession();
                JSONObject jsonObject = resultInfo.getJsonObj();
                String data = jsonObject.getString("data");
                // fastjson maps the data string onto PushBean; its alias is then saved under
                // "staffId".
                PushBean pushBean = JSON.parseObject(data, PushBean.class);
                PreferenceStore.getInstance(activity.activity)
                        .putString("staffId", pushBean.getAlias());
                PreferenceStore.getInstance(activity.activity)
                        .putString("session", session);
                PreferenceStore.getInstance(activity.activity)
                        .putInt("binding_count", 0);
                // Passing null clears the cached user info before the login flag is set.
                activity.app.setUserInfo(null);
                activity.app.setLoggedIn(true);
                activity.bindPush(pushBean);// 绑定推送
                LogUtils.log("====session===" + session);
                // sharedReward was filled by RewardDetailCallback after the code request; if that
                // reply failed it is still 0 and the share dialog is skipped.
                if (activity.sharedReward > 0) { // 有分享奖励, 弹出分享对话框
                    activity.showShareDialog();
                } else { // 没有分享奖励, 直接跳到下一界面
                    activity.goToNextPage();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (resultInfo.getStatus() != 0) { // 提示错误信息
            activity.showResultDialog(resultInfo);
        } else {
            ViewUtils.showToast(activity.activity, resultInfo.getMessage());
        }
        // Sits outside the try, so the button comes back even after a JSONException or an error
        // status.
        activity.registerButton.setEnabled(true);
    }

}
