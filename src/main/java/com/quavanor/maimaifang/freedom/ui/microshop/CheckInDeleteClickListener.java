/*
 * Handles a delete tap on one check-in row by passing its PropertyStatistics and the fragment's
 * userId to the adapter's doDeleteAction. The id is read at click time, not when the listener is
 * built.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.view.View;

import com.quavanor.maimaifang.freedom.bean.PropertyStatistics;

class CheckInDeleteClickListener implements View.OnClickListener {
    final CheckInDataFragment.MicroShopAdapter adapter;
    final PropertyStatistics statistics;
    CheckInDeleteClickListener(CheckInDataFragment.MicroShopAdapter adapter, PropertyStatistics statistics) {
        this.adapter = adapter;
        this.statistics = statistics;
    }

    @Override
    public void onClick(View v) {
        adapter.doDeleteAction(adapter.fragment.userId, statistics);
    }
}
