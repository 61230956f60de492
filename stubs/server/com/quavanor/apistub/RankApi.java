package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

/**
 * Agents' rankings, computed from the users: the store ranking (agents of the caller's store, by
 * friend count) and the city ranking (all agents, by grain). "rankings" gives each user's storeId.
 */
class RankApi {
	static void register(ApiServer server) {
		final State state = server.state;
		server.route("/rank/store", call -> {
			JSONObject me = call.user();
			String store = storeOf(state, me);
			JSONArray rows = new JSONArray();
			for (Object item : state.list("users")) {
				if (store.equals(storeOf(state, (JSONObject) item))) {
					rows.add(row(state, (JSONObject) item, me));
				}
			}
			rows.sort(Comparator.comparingInt(row -> -((JSONObject) row).getIntValue("haoyou")));
			return rows;
		});
		server.route("/rank/city", call -> {
			JSONObject me = call.user();
			JSONArray rows = new JSONArray();
			for (Object item : state.list("users")) {
				rows.add(row(state, (JSONObject) item, me));
			}
			rows.sort(Comparator.comparingInt(row -> -((JSONObject) row).getIntValue("maili")));
			return rows;
		});
	}

	private static String storeOf(State state, JSONObject user) {
		JSONObject entry = state.find("rankings", "userId", user.get("id"));
		return entry == null ? "" : entry.getString("storeId");
	}

	/** One SaleBean: name, head image, VIP level, grain, friend count, and whether it is the caller. */
	private static JSONObject row(State state, JSONObject user, JSONObject me) {
		JSONObject level = state.find("vipLevels", "userId", user.get("id"));
		JSONObject row = new JSONObject(true);
		row.put("name", user.get("name"));
		row.put("headImg", user.get("headImg"));
		row.put("level", level == null ? 1 : level.getIntValue("level"));
		row.put("maili", String.valueOf(user.getIntValue("grain")));
		row.put("haoyou", FriendApi.friendsOf(state, user.get("id")).size());
		row.put("me", user == me);
		return row;
	}
}
