/*
 * Last link of the guide chain: it only stores guide_rengou_key in the activity's prefs and opens
 * no further dialog.
 */
package com.quavanor.maimaifang.freedom.ui.customer;

import android.content.DialogInterface;

/**
 * 认购引导关闭后记下已看过.
 */
class RenGouDismissListener implements DialogInterface.OnDismissListener {

    final CustomerDetailActivity activity;

    RenGouDismissListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.prefs.putBoolean("guide_rengou_key", true);
    }
}
