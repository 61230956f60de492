/*
 * Handles the reward-detail reply requested right after a code is obtained. On status 200 it
 * parses the data object into a map and copies the amounts under keys "1" and "2" into
 * registerReward and sharedReward. Any other status is ignored, so both fields keep their prior
 * values, 0 by default.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.util.MapUtils;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;

import java.util.Map;

import org.json.JSONException;

class RewardDetailCallback implements RequestListener {
    final RegisterActivity activity;
    RewardDetailCallback(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void requestCallback(RequestResultInfo resultInfo) {
        LogUtils.log("====resultInfo=====" + resultInfo.toString());
        if (resultInfo.getStatus() == 200) {
            try {
                // 获取返回的data字段
                String data = resultInfo.getJsonObj().getString("data");
                LogUtils.log("======data==" + data);
                // A data string such as {"1":5,"2":3} gives registerReward 5 and sharedReward 3.
                Map dataMap = JSON.parseObject(data, Map.class);
                activity.registerReward = MapUtils.getInt(dataMap, "1");
                activity.sharedReward = MapUtils.getInt(dataMap, "2");
                LogUtils.log("=====registerReward====" + activity.registerReward);
                LogUtils.log("======sharedReward=====" + activity.sharedReward);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }

    }

}
