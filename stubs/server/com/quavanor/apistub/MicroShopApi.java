package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The micro-shop paths: an agent's visitor logs and check-ins per project (seed "visits" and
 * "checkins"; each log or check-in carries "day", days before today), deleting a project from
 * either statistic, and mailing a report.
 */
class MicroShopApi {
	static void register(ApiServer server) {
		final State state = server.state;
		server.route("/microShop/visitorLogs", call -> {
			call.user();
			JSONObject data = new JSONObject(true);
			JSONArray rows = new JSONArray();
			int[] all = new int[8];
			for (JSONObject project : projects(state, "visits", call.param("userId"), null)) {
				int[] counts = tally(project.getJSONArray("logs"), all);
				JSONObject row = new JSONObject(true);
				row.put("projectId", project.getString("projectId"));
				row.put("projectName", project.getString("projectName"));
				row.put("projectOneDayLogs", String.valueOf(counts[0]));
				row.put("projectTaotal", String.valueOf(counts[7]));
				row.put("yesNoOverdue", project.getString("yesNoOverdue"));
				rows.add(row);
			}
			data.put("currentLogs", String.valueOf(all[0]));
			data.put("allLogs", String.valueOf(all[7]));
			data.put("allProjectLogs", rows);
			data.put("sevenLogs", sevenDays(all));
			return data;
		});
		server.route("/microShop/checkInLogs", call -> {
			call.user();
			JSONObject data = new JSONObject(true);
			JSONArray rows = new JSONArray();
			int[] all = new int[8];
			for (JSONObject project : projects(state, "checkins", call.param("userId"), null)) {
				int[] counts = tally(project.getJSONArray("users"), all);
				JSONObject row = new JSONObject(true);
				row.put("projectId", project.getString("projectId"));
				row.put("projectName", project.getString("projectName"));
				row.put("currentDay", String.valueOf(counts[0]));
				row.put("allDayByProject", String.valueOf(counts[7]));
				row.put("yesNoDel", project.getString("yesNoDel"));
				rows.add(row);
			}
			data.put("allProjectOneDay", String.valueOf(all[0]));
			data.put("totalProjectDays", String.valueOf(all[7]));
			data.put("allProjectSevenDays", sevenDays(all));
			data.put("statisticsModels", rows);
			return data;
		});
		server.route("/microShop/visitorLogsByProject", call -> {
			JSONArray logs = project(state, "visits", call).getJSONArray("logs");
			JSONArray rows = new JSONArray();
			for (Object item : page(logs, call)) {
				JSONObject log = (JSONObject) item;
				JSONObject row = new JSONObject(true);
				row.put("nickName", log.getString("nickName"));
				row.put("count", log.getString("count"));
				row.put("createTime", time(log));
				rows.add(row);
			}
			return rows;
		});
		server.route("/microShop/checkInUsers", call -> {
			JSONObject project = project(state, "checkins", call);
			JSONArray users = new JSONArray();
			for (Object item : page(project.getJSONArray("users"), call)) {
				JSONObject user = new JSONObject(true);
				user.putAll((JSONObject) item);
				user.put("time", time(user));
				users.add(user);
			}
			JSONObject data = new JSONObject(true);
			data.put("pid", project.getString("projectId"));
			data.put("pname", project.getString("projectName"));
			data.put("users", users);
			return data;
		});
		server.route("/microShop/delete", call -> {
			state.list("visits").remove(project(state, "visits", call));
			return "删除成功";
		});
		server.route("/microShop/deleteCheckIn", call -> {
			state.list("checkins").remove(project(state, "checkins", call));
			return "删除成功";
		});
		server.route("/microShop/sendEmail", call -> {
			call.user();
			return "报表已发送至" + call.param("email");
		});
	}

	/** The user's projects in a list, or only the one with that projectId. */
	private static List<JSONObject> projects(State state, String list, String userId, String projectId) {
		List<JSONObject> projects = new ArrayList<JSONObject>();
		for (Object item : state.list(list)) {
			JSONObject project = (JSONObject) item;
			if (project.getString("userId").equals(userId)
					&& (projectId == null || project.getString("projectId").equals(projectId))) {
				projects.add(project);
			}
		}
		return projects;
	}

	private static JSONObject project(State state, String list, ApiServer.Call call) throws ApiServer.Refused {
		call.user();
		List<JSONObject> found = projects(state, list, call.param("userId"), call.param("projectId"));
		if (found.isEmpty()) {
			throw new ApiServer.Refused("楼盘不存在");
		}
		return found.get(0);
	}

	/** Counts per day ago (0-6) and in all ([7]) of the entries (a "count" each, else 1), added to sums too. */
	private static int[] tally(JSONArray entries, int[] sums) {
		int[] counts = new int[8];
		for (Object item : entries) {
			JSONObject entry = (JSONObject) item;
			int count = entry.containsKey("count") ? entry.getIntValue("count") : 1;
			int day = entry.getIntValue("day");
			if (day < 7) {
				counts[day] += count;
				sums[day] += count;
			}
			counts[7] += count;
			sums[7] += count;
		}
		return counts;
	}

	/** [count, "yyyy-MM-dd"] for the last seven days, oldest first. */
	private static JSONArray sevenDays(int[] counts) {
		JSONArray days = new JSONArray();
		for (int day = 6; day >= 0; day--) {
			days.add(new String[] {String.valueOf(counts[day]), LocalDate.now().minusDays(day).toString()});
		}
		return days;
	}

	/** The newest first, one page ("page" from 1, "size" items). */
	private static List<Object> page(JSONArray entries, ApiServer.Call call) {
		List<Object> sorted = new ArrayList<Object>(entries);
		sorted.sort(Comparator.comparingInt(item -> ((JSONObject) item).getIntValue("day")));
		return call.page(sorted, "page", "size", 15);
	}

	private static String time(JSONObject entry) {
		return LocalDate.now().minusDays(entry.getIntValue("day")) + " " + entry.getString("time");
	}
}
