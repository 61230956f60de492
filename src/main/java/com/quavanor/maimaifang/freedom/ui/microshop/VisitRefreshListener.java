package com.quavanor.maimaifang.freedom.ui.microshop;

import com.quavanor.maimaifang.freedom.widget.slidelist.ListViewCompat;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

/**
 * Pull-to-refresh callback that runs a full reload of the visit data.
 */
class VisitRefreshListener implements m_2<ListViewCompat> {
    final VisitDataFragment fragment;
    VisitRefreshListener(VisitDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListViewCompat> refreshView) {
        fragment.reload();
    }
}
