/*
 * Second link of the guide chain; on dismiss it records guide_jieshou_key in the activity's prefs
 * and then opens the DaoFang guide.
 */
package com.quavanor.maimaifang.freedom.ui.customer;

import android.content.DialogInterface;

import com.quavanor.maimaifang.freedom.dialog.DaoFangGuideDialog;

/**
 * 接收引导关闭后记下已看过, 接着显示到访引导.
 */
class JieShouDismissListener implements DialogInterface.OnDismissListener {

    final CustomerDetailActivity activity;
    final DaoFangGuideDialog nextDialog;

    JieShouDismissListener(CustomerDetailActivity activity, DaoFangGuideDialog nextDialog) {
        this.activity = activity;
        this.nextDialog = nextDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stored before the next guide opens, so it is kept even if that guide is never dismissed.
        activity.prefs.putBoolean("guide_jieshou_key", true);
        nextDialog.show();
    }
}
