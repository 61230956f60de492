package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The property paths: the home lists of a city, the user's favourites, search by name, the cities
 * and a property's news (each property's "activityListItemDTOs").
 */
class PropertyApi {
	static void register(final ApiServer server) {
		final State state = server.state;
		// type 1 最新成交: properties with deals, most deals first; type 2 新房推荐: latest opening first
		server.route("/project/getProjectList", call -> {
			boolean deals = call.intParam("type", 2) == 1;
			List<JSONObject> found = inCity(state, call);
			found.removeIf(p -> deals && p.getIntValue("dealNumber") == 0);
			found.sort(deals ? Comparator.comparing((JSONObject p) -> -p.getIntValue("dealNumber"))
					: Comparator.comparing((JSONObject p) -> (String) p.getOrDefault("kaipanTime", "")).reversed());
			return page(call, found);
		});
		server.route("/project/myFavorite", call -> {
			Integer userId = call.user().getInteger("id");
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Object property : state.list("properties")) {
				JSONArray likes = ((JSONObject) property).getJSONArray("likes");
				if (likes != null && likes.contains(userId)) {
					found.add((JSONObject) property);
				}
			}
			return page(call, found);
		});
		server.route("/project/getSearchProject", call -> {
			List<JSONObject> found = inCity(state, call);
			found.removeIf(p -> !p.getString("name").contains(call.param("projectName")));
			return found;
		});
		server.route("/city_list", call -> {
			List<Object> cities = new ArrayList<Object>(state.list("cities"));
			cities.sort(Comparator.comparing(c -> ((JSONObject) c).getString("letter")));
			return cities;
		});
		server.route("/city_id", call -> {
			JSONObject city = state.find("cities", "value", call.param("cityName"));
			if (city == null) {
				throw new ApiServer.Refused("该城市暂未开通");
			}
			return city.getIntValue("id");
		});
		server.route("/project/activity_info", call -> {
			for (Object property : state.list("properties")) {
				for (Object news : news((JSONObject) property)) {
					if (((JSONObject) news).getIntValue("id") == call.intParam("id", 0)) {
						return news;
					}
				}
			}
			throw new ApiServer.Refused("该动态不存在");
		});
	}

	/** The properties of the request's cityId, or all of them when none is given. */
	private static List<JSONObject> inCity(State state, ApiServer.Call call) {
		String cityId = call.param("cityId");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Object property : state.list("properties")) {
			if (cityId.isEmpty() || cityId.equals(((JSONObject) property).getString("cityId"))) {
				found.add((JSONObject) property);
			}
		}
		return found;
	}

	private static JSONArray news(JSONObject property) {
		JSONArray news = property.getJSONArray("activityListItemDTOs");
		return news == null ? new JSONArray() : news;
	}

	/** One page ("page" from 1, "size") as data.list, each row with its latest news (newActivityId, newActivityTitle). */
	private static JSONObject page(ApiServer.Call call, List<JSONObject> found) {
		JSONArray list = new JSONArray();
		for (JSONObject property : call.page(found, "page", "size", 15)) {
			JSONObject row = (JSONObject) property.clone();
			JSONObject latest = null;
			for (Object news : news(property)) {
				if (latest == null || ((JSONObject) news).getString("addTime").compareTo(latest.getString("addTime")) > 0) {
					latest = (JSONObject) news;
				}
			}
			if (latest != null) {
				row.put("newActivityId", latest.get("id"));
				row.put("newActivityTitle", latest.get("title"));
			}
			list.add(row);
		}
		JSONObject data = new JSONObject(true);
		data.put("list", list);
		return data;
	}
}
