/*
 * Receives items posted by LoadThread and applies them to a BaseListFragment. A null or empty list
 * shows the empty view even when rows exist; anything else goes to showData.
 */
package com.quavanor.core.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class FragmentListHandler extends Handler {
    final BaseListFragment owner;

    FragmentListHandler(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.listView.onRefreshComplete();
        List list = (List) msg.obj;
        if (list == null || list.size() == 0) {
            owner.showStateView(owner.emptyView);
        } else {
            owner.showData(list);
        }
    }
}
