/*
 * Turns the reply to the visit request from CustomerDetailActivity into a toast on that activity:
 * a fixed success message when the status is 200, otherwise the server's message.
 */
package com.quavanor.maimaifang.freedom.ui.customer;

import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.NetworkUtils;

class VisitCustomerListener implements RequestListener {

    CustomerDetailActivity activity;

    VisitCustomerListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestCallback(RequestResultInfo resultInfo) {
        // Any status other than 200 counts as a failure.
        if (resultInfo.getStatus() == 200) {
            NetworkUtils.showToast(activity.activity, "成功带看客户");
        } else {
            NetworkUtils.showToast(activity.activity, resultInfo.getMessage());
        }
    }
}
