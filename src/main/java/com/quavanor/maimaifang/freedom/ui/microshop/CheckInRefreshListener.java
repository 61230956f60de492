package com.quavanor.maimaifang.freedom.ui.microshop;

import com.quavanor.maimaifang.freedom.widget.slidelist.ListViewCompat;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

/**
 * Pull-to-refresh callback that reloads the check-in fragment.
 */
class CheckInRefreshListener implements m_2<ListViewCompat> {
    final CheckInDataFragment fragment;
    CheckInRefreshListener(CheckInDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListViewCompat> refreshView) {
        fragment.reload();
    }
}
