/*
 * Delete handler for one visit slide row. It passes the row's VisitProperty to doDeleteAction with
 * the fragment's userId, read at click time so it reflects the latest fetch.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.view.View;

import com.quavanor.maimaifang.freedom.bean.VisitProperty;

class VisitDeleteClickListener implements View.OnClickListener {
    final VisitDataFragment.MicroShopAdapter adapter;
    final VisitProperty property;
    VisitDeleteClickListener(VisitDataFragment.MicroShopAdapter adapter, VisitProperty property) {
        this.adapter = adapter;
        this.property = property;
    }

    @Override
    public void onClick(View v) {
        adapter.doDeleteAction(adapter.fragment.userId, property);
    }
}
