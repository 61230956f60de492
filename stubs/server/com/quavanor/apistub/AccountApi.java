package com.quavanor.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/** Captcha codes, login, registration and share reports. */
class AccountApi {
	private static final Random random = new Random();

	static void register(final ApiServer server) {
		final State state = server.state;
		server.route("/get_login_captcha", call -> issueCode(state, call));
		server.route("/get_phone_captcha", call -> {
			issueCode(state, call);
			return "语音验证码已发送";
		});
		server.route("/get_reg_captcha", call -> {
			if (state.find("users", "phone", call.param("phone")) != null) {
				throw new ApiServer.Refused("该手机号已注册，请直接登录");
			}
			return issueCode(state, call);
		});
		server.route("/login_v2", call -> {
			checkCode(state, call);
			JSONObject user = state.find("users", "phone", call.param("phone"));
			if (user == null) {
				throw new ApiServer.Refused("该手机号尚未注册");
			}
			return login(server, user);
		});
		server.route("/reg_v2", call -> {
			String phone = call.param("phone");
			if (state.find("users", "phone", phone) != null) {
				throw new ApiServer.Refused("该手机号已注册，请直接登录");
			}
			String inviteCode = call.param("registerCode");
			JSONObject inviter = inviteCode.isEmpty() ? null : state.find("users", "regCode", inviteCode);
			if (!inviteCode.isEmpty() && inviter == null) {
				throw new ApiServer.Refused("邀请码不存在");
			}
			checkCode(state, call);
			JSONObject user = new JSONObject(true);
			user.put("id", state.nextId());
			user.put("phone", phone);
			user.put("name", call.param("name").trim());
			user.put("regCode", String.format("%06d", random.nextInt(1000000)));
			user.put("inviterId", inviter == null ? null : inviter.get("id"));
			user.put("tag", "0");
			user.put("straw", state.db.getJSONObject("rewards").getIntValue("1"));
			state.list("users").add(user);
			return login(server, user);
		});
		server.route("/reward/reawrd_detail", call -> {
			JSONObject rewards = state.db.getJSONObject("rewards");
			JSONObject data = new JSONObject(true);
			for (String number : call.param("msNumbers").split(",")) {
				data.put(number, rewards.getIntValue(number.trim()));
			}
			return data;
		});
		server.route("/share/share_reward", call -> {
			JSONObject user = call.user();
			if (user.getBooleanValue("shareRewarded")) {
				throw new ApiServer.Refused("分享奖励已领取");
			}
			int reward = state.db.getJSONObject("rewards").getIntValue(call.param("msNumber"));
			user.put("shareRewarded", true);
			user.put("straw", user.getIntValue("straw") + reward);
			return reward;
		});
		server.route("/staff/info", call -> {
			JSONObject info = new JSONObject(call.user());
			info.put("registerCode", info.get("regCode"));
			return info;
		});
		server.route("/share/share_num", call -> {
			JSONObject counts = state.db.getJSONObject("shareCounts");
			if (counts == null) {
				counts = new JSONObject();
				state.db.put("shareCounts", counts);
			}
			counts.put(call.param("id"), counts.getIntValue(call.param("id")) + 1);
			return "已分享" + counts.getIntValue(call.param("id")) + "次";
		});
	}

	private static String issueCode(State state, ApiServer.Call call) throws ApiServer.Refused {
		String phone = call.param("phone");
		if (!phone.matches("1[3-9]\\d{9}")) {
			throw new ApiServer.Refused("手机号格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		state.codes.put(phone, code);
		return "验证码已发送";
	}

	/** The code must be the last one issued for the phone; it is used up by a match. */
	private static void checkCode(State state, ApiServer.Call call) throws ApiServer.Refused {
		String code = state.codes.get(call.param("phone"));
		if (code == null || !code.equals(call.param("msgcode"))) {
			throw new ApiServer.Refused("验证码错误");
		}
		state.codes.remove(call.param("phone"));
	}

	private static ApiServer.Session login(ApiServer server, JSONObject user) {
		JSONObject push = new JSONObject(true);
		push.put("alias", user.getString("id"));
		push.put("tag", user.getString("tag"));
		return new ApiServer.Session(server.openSession(user.getString("id")), JSON.toJSONString(push));
	}
}
