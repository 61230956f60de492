/*
 * Forwards a pull-to-refresh gesture on the visit list to VisitDataFragment.reload, which
 * refetches the logs and ends the indicator.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import com.quavanor.maimaifang.freedom.widget.slidelist.ListViewCompat;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VisitRefreshListener implements PullToRefreshBase.OnRefreshListener<ListViewCompat> {
    final VisitDataFragment fragment;
    VisitRefreshListener(VisitDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListViewCompat> refreshView) {
        fragment.reload();
    }
}
