package com.quavanor.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

/**
 * Daily sign-in and VIP levels. "signins": the week's rewards ("week", day 1-7) and each user's
 * last sign-in ("records": userId, date, days in a row); a sign-in adds the day's reward to the
 * user's straw. "vipLevels": level (1 bronze, 2 silver, 3 gold) and the action that earned it;
 * "vipApplications": gold-member applications with their projects, "pending" until reviewed.
 */
class SignInApi {
	static void register(ApiServer server) {
		final State state = server.state;
		server.route("/registration/registration_read", call -> {
			JSONObject user = call.user();
			JSONObject data = new JSONObject(true);
			data.put("singed", signedToday(record(state, user)));
			data.put("days", days(record(state, user)));
			data.put("weekDetailList", week(state));
			return data;
		});
		server.route("/registration/registration_write", call -> {
			JSONObject user = call.user();
			JSONObject record = record(state, user);
			if (signedToday(record)) {
				throw new ApiServer.Refused("今天已经签到过了，明天再来吧");
			}
			if (record == null) {
				record = new JSONObject(true);
				record.put("userId", user.get("id"));
				state.db.getJSONObject("signins").getJSONArray("records").add(record);
			}
			int days = days(record) + 1;
			int reward = week(state).getJSONObject(days - 1).getIntValue("baseScore");
			record.put("date", LocalDate.now().toString());
			record.put("days", days);
			user.put("straw", user.getIntValue("straw") + reward);
			JSONObject data = new JSONObject(true);
			data.put("success", true);
			data.put("days", days);
			data.put("message", "签到成功，获得" + reward + "麦秸");
			return data;
		});
		server.route("/staff/levelInfo", call -> {
			JSONObject user = call.user();
			JSONObject level = state.find("vipLevels", "userId", user.get("id"));
			JSONObject vip = new JSONObject(true);
			vip.put("level", level == null ? 1 : level.getIntValue("level"));
			vip.put("action", level == null ? 0 : level.getIntValue("action"));
			vip.put("apply", pending(state, user) != null);
			return vip;
		});
		server.route("/staff/projectList", call -> state.list("projects"));
		server.route("/staff/levelApply", call -> {
			JSONObject user = call.user();
			JSONObject apply = JSON.parseObject(call.param("apply"));
			if (pending(state, user) != null) {
				throw new ApiServer.Refused("您的申请正在审核中");
			}
			if (apply == null || apply.getString("phone") == null || apply.getString("phone").isEmpty()) {
				throw new ApiServer.Refused("请填写联系电话");
			}
			JSONArray projects = apply.getJSONArray("projects");
			if (projects == null || projects.isEmpty()) {
				throw new ApiServer.Refused("请选择认购项目");
			}
			JSONObject application = new JSONObject(true);
			application.put("id", state.nextId());
			application.put("userId", user.get("id"));
			application.put("phone", apply.getString("phone"));
			application.put("projects", projects);
			application.put("status", "pending");
			state.list("vipApplications").add(application);
			return "申请已提交";
		});
	}

	private static JSONArray week(State state) {
		return state.db.getJSONObject("signins").getJSONArray("week");
	}

	private static JSONObject record(State state, JSONObject user) {
		for (Object item : state.db.getJSONObject("signins").getJSONArray("records")) {
			if (user.getString("id").equals(((JSONObject) item).getString("userId"))) {
				return (JSONObject) item;
			}
		}
		return null;
	}

	private static boolean signedToday(JSONObject record) {
		return record != null && LocalDate.now().toString().equals(record.getString("date"));
	}

	/** Days signed in a row: kept while the last sign-in was today or yesterday; a full week starts over. */
	private static int days(JSONObject record) {
		if (signedToday(record)) {
			return record.getIntValue("days");
		}
		boolean yesterday = record != null && LocalDate.now().minusDays(1).toString().equals(record.getString("date"));
		return yesterday && record.getIntValue("days") < 7 ? record.getIntValue("days") : 0;
	}

	private static JSONObject pending(State state, JSONObject user) {
		for (Object item : state.list("vipApplications")) {
			JSONObject application = (JSONObject) item;
			if (user.getString("id").equals(application.getString("userId")) && "pending".equals(application.getString("status"))) {
				return application;
			}
		}
		return null;
	}
}
