/*
 * Reports the outcome of a /microShop/sendEmail request as a toast on the activity that started
 * it; IndexActivity and UsersActivity both pass themselves in.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import org.json.JSONException;

/**
 * 发送报表到邮箱的结果: 成功提示服务器的回复, 失败提示原因.
 */
class SendEmailRequestListener implements RequestListener {
    final BaseActivity activity;
    SendEmailRequestListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestCallback(RequestResultInfo result) {
        try {
            // A 200 response without a "data" string makes getString throw JSONException. The
            // exception is only printed, so no toast appears in that case.
            activity.showToast(result.getStatus() == 200 ? result.getJsonObj().getString("data") : result.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
