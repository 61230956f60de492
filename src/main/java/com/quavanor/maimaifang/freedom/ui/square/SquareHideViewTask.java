package com.quavanor.maimaifang.freedom.ui.square;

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
        // The null check guards against the container not being set. A visibility of 8 is
        // View.GONE.
        if (activity.extraContainer != null)
        {
            activity.extraContainer.setVisibility(8);
        }
    }
}
