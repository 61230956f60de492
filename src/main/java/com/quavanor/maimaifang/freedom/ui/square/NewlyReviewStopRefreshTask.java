/*
 * Runnable that tells the given activity's pull-to-refresh list that refreshing has finished, so
 * its refresh indicator stops.
 */
package com.quavanor.maimaifang.freedom.ui.square;

class NewlyReviewStopRefreshTask implements Runnable
{
 final NewlyReviewListActivity activity;

    NewlyReviewStopRefreshTask( NewlyReviewListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
