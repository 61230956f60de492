/*
 * First link of the guide chain: closing the QiangKe guide records guide_qiangke_key and opens the
 * JieShou guide passed in.
 */
package com.quavanor.maimaifang.freedom.ui.customer;

import android.content.DialogInterface;

import com.quavanor.maimaifang.freedom.dialog.JieShouGuideDialog;

/**
 * 抢客引导关闭后记下已看过, 接着显示接收引导.
 */
class QiangKeDismissListener implements DialogInterface.OnDismissListener {

    final CustomerDetailActivity activity;
    final JieShouGuideDialog nextDialog;

    QiangKeDismissListener(CustomerDetailActivity activity, JieShouGuideDialog nextDialog) {
        this.activity = activity;
        this.nextDialog = nextDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The next dialog is built by the caller and only shown here, so its own dismiss listener
        // must already be set for the chain to continue.
        activity.prefs.putBoolean("guide_qiangke_key", true);
        nextDialog.show();
    }
}
