/*
 * Runnable that marks the square list's pull-to-refresh as complete, stopping its refresh
 * indicator.
 */
package com.quavanor.maimaifang.freedom.ui.square;

class SquareStopRefreshTask implements Runnable
{
    final SquareListActivity activity;
    SquareStopRefreshTask( SquareListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.listView.onRefreshComplete();
    }
}
