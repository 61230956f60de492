package com.quavanor.maimaifang.freedom.ui.square;

import android.view.View;

class SquareHideViewTask implements Runnable
{
    final SquareListActivity activity;
    SquareHideViewTask( SquareListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The null check guards against the container not being set.
        if (activity.extraContainer != null)
        {
            activity.extraContainer.setVisibility(View.GONE);
        }
    }
}
