package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

/**
 * Each user's messages ("messages": userId, type 1 system / 2 push / 3 award / 4 activity, title,
 * content, time, status 0 unread, share 1 shareable): the types with their unread counts, and a
 * type's messages, newest first.
 */
class MessageApi {
	static void register(ApiServer server) {
		final State state = server.state;
		server.route("/message/main", call -> {
			String userId = call.user().getString("id");
			JSONArray types = new JSONArray();
			for (int type = 1; type <= 4; type++) {
				JSONObject bean = new JSONObject(true);
				bean.put("type", type);
				int unread = 0;
				for (Object message : messages(state, userId, type)) {
					unread += ((JSONObject) message).getIntValue("status") == 0 ? 1 : 0;
				}
				bean.put("newMessageCount", unread);
				types.add(bean);
			}
			return types;
		});
		server.route("/message/list", call -> messages(state, call.user().getString("id"), call.intParam("type", 1)));
	}

	private static JSONArray messages(State state, String userId, int type) {
		JSONArray list = new JSONArray();
		for (Object item : state.list("messages")) {
			JSONObject message = (JSONObject) item;
			if (userId.equals(message.getString("userId")) && message.getIntValue("type") == type) {
				list.add(message);
			}
		}
		list.sort(Comparator.comparing(message -> ((JSONObject) message).getString("time")).reversed());
		return list;
	}
}
