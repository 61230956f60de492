package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The property detail: a property's entry of "properties" merged with its entry of
 * "propertyDetails" (what only the detail shows), if it has one; picture names become URLs under /files/,
 * the first effect picture (xiaoguoPic) being the default picture (defPic).
 */
class PropertyDetailApi {
	static void register(ApiServer server) {
		State state = server.state;
		server.route("/project/project_info", call -> {
			JSONObject property = state.find("properties", "id", call.param("id"));
			if (property == null) {
				throw new ApiServer.Refused("楼盘不存在");
			}
			JSONObject data = (JSONObject) property.clone();
			JSONObject detail = state.db.getJSONObject("propertyDetails").getJSONObject(call.param("id"));
			if (detail != null) {
				data.putAll(detail);
				for (String key : detail.keySet()) {
					if (key.endsWith("Pic")) {
						JSONArray urls = new JSONArray();
						for (Object name : detail.getJSONArray(key)) {
							urls.add(server.baseUrl() + "/files/" + name);
						}
						data.put(key, urls);
						if (key.equals("xiaoguoPic")) {
							data.put("defPic", urls.get(0));
						}
					}
				}
			}
			return data;
		});
	}
}
