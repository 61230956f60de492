/*
 * Third link of the guide chain QiangKe, JieShou, DaoFang, RenGou: on dismiss it stores
 * guide_daofang_key and shows the RenGou guide.
 */
package com.quavanor.maimaifang.freedom.ui.customer;

import android.content.DialogInterface;

import com.quavanor.maimaifang.freedom.dialog.RenGouGuideDialog;

/**
 * 到访引导关闭后记下已看过, 接着显示认购引导.
 */
class DaoFangDismissListener implements DialogInterface.OnDismissListener {

    final CustomerDetailActivity activity;
    final RenGouGuideDialog nextDialog;

    DaoFangDismissListener(CustomerDetailActivity activity, RenGouGuideDialog nextDialog) {
        this.activity = activity;
        this.nextDialog = nextDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag goes into prefs before the next guide shows, so it is kept even if that guide
        // is left open.
        activity.prefs.putBoolean("guide_daofang_key", true);
        nextDialog.show();
    }
}
