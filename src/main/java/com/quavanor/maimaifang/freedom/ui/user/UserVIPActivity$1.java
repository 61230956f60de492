package com.quavanor.maimaifang.freedom.ui.user;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.bean.VIP;

import org.json.JSONException;

/**
 * Parses the level-info response and passes it to showVipLevel.
 */
class UserVIPActivity$1 implements RequestListener {
    // 内部类引用外部类
    final UserVIPActivity activity;

    UserVIPActivity$1(UserVIPActivity vipActivity) {
        activity = vipActivity;
    }

    @Override
    public void requestCallback(RequestResultInfo info) {
        // No progress dialog is shown for this request, so there is nothing to hide on either
        // path.
        if (info.getStatus() != 200) {
            activity.showToast(info.getMessage());
        } else
            try {
                VIP vip = JSON.parseObject(info.getJsonObj().getString("data"), VIP.class);
                activity.showVipLevel(vip);
            } catch (JSONException e) {
                Logger.error("UserVIPActivity", e.toString());
            }
    }
}
