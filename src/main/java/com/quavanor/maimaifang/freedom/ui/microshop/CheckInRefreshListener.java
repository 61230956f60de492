/*
 * Forwards a pull-to-refresh gesture on the check-in list to CheckInDataFragment.reload and
 * ignores which view was pulled.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import com.quavanor.maimaifang.freedom.widget.slidelist.ListViewCompat;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CheckInRefreshListener implements PullToRefreshBase.OnRefreshListener<ListViewCompat> {
    final CheckInDataFragment fragment;
    CheckInRefreshListener(CheckInDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListViewCompat> refreshView) {
        fragment.reload();
    }
}
