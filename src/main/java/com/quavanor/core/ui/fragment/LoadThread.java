/*
 * Calls loadItems off the main thread and posts the result, which may be null, through the
 * fragment's handler to FragmentListHandler.
 */
package com.quavanor.core.ui.fragment;

import android.os.Message;

import java.util.List;

class LoadThread extends Thread {
    final BaseListFragment owner;

    LoadThread(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        List list = owner.loadItems();
        Message msg  = new Message();
        msg.obj = list;
        owner.handler.sendMessage(msg);
    }
}
