/*
 * Handles a tap on the review submit button. With network and non-empty text, it builds request
 * parameters for a new post or a reply, chosen by the activity's reviewType. It then either hands
 * them to the activity's image upload or sends them as a plain API request.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.text.TextUtils;
import android.view.View;

import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.NetworkUtils;

import java.util.HashMap;

class ReviewTopicSubmitListener implements View.OnClickListener
{
    final ReviewTopicActivity activity;

    ReviewTopicSubmitListener( ReviewTopicActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        if ( activity.isNetworkAvailable() )
        {
            String strRoastContent = activity.contentInput.getText().toString();
            if ( TextUtils.isEmpty(strRoastContent))
            {
                activity.showToast("请输入相关信息");
            }
            else
            {
                // The button is disabled before sending so repeated taps don't start a second
                // submission; this method never enables it again.
                activity.submitButton.setEnabled(false);
                HashMap params = CommonParams.create();
                String url = "";
                // "title" posts to "/roast/save" and "content" replies through
                // "/roast/replayRoast" with replyId and roastId as strings; for any other
                // reviewType url stays empty and only the common parameters are set.
                if ( activity.reviewType.equals("title") )
                {
                    url = "/roast/save";
                    params.put("device_unique", NetworkUtils.getDeviceUnique( activity.activity ));
                    params.put("clientType", "1");
                    params.put("content", strRoastContent);
                }
                else if ( activity.reviewType.equals("content") )
                {
                    url = "/roast/replayRoast";
                    params.put("device_unique",  NetworkUtils.getDeviceUnique(activity.activity));
                    params.put("replyId", activity.replyId + "" );
                    params.put("clientType", "1");
                    params.put("roastId", activity.roastId + "" );
                    params.put("content", strRoastContent);
                }

                // With an image selected, the activity sends the request itself and its upload
                // progress bar is shown; without one, the callback receives this listener and a
                // progress message appears.
                if ( activity.selectedImage != null )
                {
                    activity.submitWithImage(params,url);
                    activity.uploadProgress.setVisibility(View.VISIBLE);
                }
                else
                {
                    ApiRequest.sendRequest( url, params, new ReviewTopicSubmitCallback( this) );
                    activity.showProgress("正在提交");
                }
            }
        }
    }
}
