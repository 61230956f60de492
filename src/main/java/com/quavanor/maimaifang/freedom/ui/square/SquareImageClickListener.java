package com.quavanor.maimaifang.freedom.ui.square;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.maimaifang.freedom.adapter.RoastImageListener;

/**
 * Opens the full-image screen for an image tapped in a topic list, passing its URL as "imgUrl".
 */
class SquareImageClickListener implements RoastImageListener
{
    final Activity activity;

     SquareImageClickListener( Activity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onImageClick(String imgUrl)
    {
        Intent intent = new Intent(activity, BrowseTopicImgActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        activity.startActivity(intent);
    }
}
