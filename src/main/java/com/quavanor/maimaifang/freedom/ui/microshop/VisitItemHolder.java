/*
 * Caches a visit row's views in its tag so getView can rebind recycled rows; deleteView is filled
 * only for slide rows.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class VisitItemHolder {
    final VisitDataFragment.MicroShopAdapter adapter;
    VisitItemHolder(VisitDataFragment.MicroShopAdapter adapter) {
        this.adapter = adapter;
    }

    View itemView;
    View deleteView;
    TextView nameText;
    TextView todayText;
    TextView totalText;
    ImageView arrowImage;
}
