/*
 * Takes a list carried in a Message and applies it to a BaseListActivity: it stops the refresh
 * spinner, then shows either the empty view or the data.
 */
package com.quavanor.core.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ActivityListHandler extends Handler {
    final BaseListActivity owner;

    ActivityListHandler(BaseListActivity owner) {
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        owner.listView.onRefreshComplete();
        List list = (List) msg.obj;
        // The empty view appears only when the message brings no items and the adapter holds none,
        // so rows already shown are kept.
        if ((list == null || list.size() == 0) && owner.adapter.getCount() == 0) {
            owner.showStateView(owner.emptyView);
        } else {
            owner.showData(list);
        }
    }
}
