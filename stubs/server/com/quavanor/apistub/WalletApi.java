package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The wallet paths: 100 straw make 1 grain, 1 grain is paid out as 1 yuan (at least 100) to the
 * user's approved withdrawal account; every exchange is kept in "exchanges" (type 1 straw to
 * grain, 2 grain to yuan). A withdrawal account ("cards") is submitted under review (status 1);
 * the review (2 approved, 3 refused) happens outside the app.
 */
class WalletApi {
	static void register(ApiServer server) {
		final State state = server.state;
		server.route("/binding/card_type_list", call -> state.list("cardTypes"));
		server.route("/binding/card_status", call -> {
			JSONObject card = state.find("cards", "userId", call.user().get("id"));
			return card != null ? card : new JSONObject().fluentPut("status", 0);
		});
		server.route("/binding", call -> {
			JSONObject user = call.user();
			if (state.find("cardTypes", "cardType", call.param("type")) == null) {
				throw new ApiServer.Refused("请选择账号类型");
			}
			if (call.param("name").isEmpty() || call.param("CDI").isEmpty() || call.param("account").isEmpty()) {
				throw new ApiServer.Refused("请填写完整的账号信息");
			}
			if (!call.files.containsKey("cdiImg")) {
				throw new ApiServer.Refused("请上传身份证照片");
			}
			JSONObject card = state.find("cards", "userId", user.get("id"));
			if (card != null && card.getIntValue("status") != 3) {
				throw new ApiServer.Refused(card.getIntValue("status") == 1 ? "提现账号正在审核中" : "您已绑定提现账号");
			}
			if (card == null) {
				card = new JSONObject().fluentPut("id", state.nextId()).fluentPut("userId", user.get("id"));
				state.list("cards").add(card);
			}
			for (String name : new String[] { "type", "name", "CDI", "account", "bankAddress" }) {
				card.put(name, call.param(name));
			}
			for (String image : call.files.keySet()) {
				String file = "card" + card.get("id") + "-" + image + ".jpg";
				state.files.put(file, call.files.get(image));
				card.put(image, file);
			}
			card.put("status", 1);
			return "提交成功，请等待审核";
		});
		server.route("/strawGrainMoney/straw_grain", call -> {
			JSONObject user = call.user();
			int straw = call.intParam("straw", 0);
			if (straw <= 0 || straw % 100 != 0) {
				throw new ApiServer.Refused("兑换麦秸只能是100的整数倍");
			}
			if (straw > user.getIntValue("straw")) {
				throw new ApiServer.Refused("麦秸不足");
			}
			user.put("straw", user.getIntValue("straw") - straw);
			user.put("grain", user.getIntValue("grain") + straw / 100);
			record(state, user, 1, straw / 100);
			return new JSONObject().fluentPut("success", true).fluentPut("straw", user.get("straw")).fluentPut("grain", user.get("grain"))
					.fluentPut("topMessage", "兑换成功，获得" + straw / 100 + "麦粒");
		});
		server.route("/strawGrainMoney/grain_money", call -> {
			JSONObject user = call.user();
			JSONObject card = state.find("cards", "userId", user.get("id"));
			if (card == null || card.getIntValue("status") != 2 || !card.getString("id").equals(call.param("cardId"))) {
				throw new ApiServer.Refused("请先绑定审核通过的提现账号");
			}
			int grain = call.intParam("number", 0);
			if (grain < 100) {
				throw new ApiServer.Refused("麦粒最少需100，才能兑换人民币");
			}
			if (grain > user.getIntValue("grain")) {
				throw new ApiServer.Refused("麦粒不足");
			}
			user.put("grain", user.getIntValue("grain") - grain);
			record(state, user, 2, grain);
			return new JSONObject().fluentPut("success", true).fluentPut("bindCards", true).fluentPut("grain", grain).fluentPut("money", grain)
					.fluentPut("surplusGrain", user.get("grain")).fluentPut("topMessage", "申请成功，" + grain + "元将转入您的提现账号");
		});
		server.route("/strawGrainMoney/convert_list", call -> {
			String userId = call.user().getString("id");
			JSONArray mine = new JSONArray();
			for (Object exchange : state.list("exchanges")) {
				if (userId.equals(((JSONObject) exchange).getString("userId"))) {
					mine.add(0, exchange);
				}
			}
			return mine;
		});
	}

	private static void record(State state, JSONObject user, int type, int grainOrMoney) {
		state.list("exchanges").add(new JSONObject().fluentPut("id", state.nextId()).fluentPut("userId", user.get("id"))
				.fluentPut("expenditureTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
				.fluentPut("grainOrMoney", grainOrMoney).fluentPut("type", type));
	}
}
