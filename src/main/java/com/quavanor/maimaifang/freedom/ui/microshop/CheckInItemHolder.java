/*
 * Plain holder for one check-in row's views plus a reference to its owning adapter. The
 * constructor sets only the adapter, so whoever creates the holder must fill the view fields.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CheckInItemHolder {
    final CheckInDataFragment.MicroShopAdapter adapter;
    CheckInItemHolder(CheckInDataFragment.MicroShopAdapter adapter) {
        this.adapter = adapter;
    }

    View itemView;
    View deleteView;
    TextView nameText;
    TextView todayText;
    TextView totalText;
    ImageView arrowImage;
}
