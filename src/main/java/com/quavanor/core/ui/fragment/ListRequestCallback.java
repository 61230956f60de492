/*
 * Turns a network response into a list for a BaseListFragment. onSuccess asks parseResponse first;
 * when that returns null, it reads data.list from the JSON body and passes that string to
 * parseList. Parse errors and failures reach showData as null, and a missing network shows the
 * empty view.
 */
package com.quavanor.core.ui.fragment;

import com.quavanor.core.http.ResultCallback;
import com.quavanor.core.http.model.RequestResultInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ListRequestCallback implements ResultCallback {
    final BaseListFragment owner;

    ListRequestCallback(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // SimpleRequestListener calls this when the result arrives, so the spinner stops and the
        // next loadData may fire.
        owner.listView.onRefreshComplete();
        owner.loading = false;
    }

    @Override
    public void onSuccess(RequestResultInfo response) {
        List list = owner.parseResponse(response);
        // Null from parseResponse selects the fallback to the list field under data. A missing
        // data or list key throws JSONException.
        if (list == null) {
            try {
                JSONObject datas = response.getJsonObj();
                JSONObject data  = datas.getJSONObject("data");
                String listJson  = data.getString("list");
                list = owner.parseList(listJson);
            } catch (JSONException e) {
                // Treated like an empty page: rows already shown stay, and pageIndex still
                // advances.
                owner.showData(null);
                return;
            }
        }
        owner.showData(list);
    }

    @Override
    public void onFailure(RequestResultInfo response) {
        owner.showData(null);
    }

    @Override
    public void onNoNetwork(RequestResultInfo response) {
        owner.showStateView(owner.emptyView);
    }

}
