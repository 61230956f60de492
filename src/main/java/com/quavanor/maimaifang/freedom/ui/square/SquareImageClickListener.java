package com.quavanor.maimaifang.freedom.ui.square;

import android.content.Intent;

import com.quavanor.maimaifang.freedom.adapter.RoastImageListener;

/**
 * Opens the full-image screen for an image tapped in the square list, passing its URL as "imgUrl".
 */
class SquareImageClickListener implements RoastImageListener
{
    final SquareListActivity activity;

     SquareImageClickListener( SquareListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onImageClick(String imgUrl)
    {
        Intent intent = new Intent(activity.activity, BrowseTopicImgActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        activity.startActivity(intent);
    }
}
