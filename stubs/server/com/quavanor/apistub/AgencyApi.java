package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The agency paths: agencies ("companies") with their stores, and each agent's one attachment
 * ("attachments"): applied under review (status 2), attached once the agency approves it outside
 * the app (status 1); cancelling the review or detaching removes it.
 */
class AgencyApi {
	static void register(ApiServer server) {
		final State state = server.state;
		server.route("/attachApply/firm_store_list", call -> {
			JSONArray firms = new JSONArray();
			for (Object firm : state.list("companies")) {
				if (((JSONObject) firm).getString("firmName").contains(call.param("searchFirmName"))) {
					firms.add(firm);
				}
			}
			if (call.intParam("size", 0) <= 0) {
				return firms;
			}
			return new JSONArray(call.page(firms, "page", "size", 0));
		});
		server.route("/attachApply/checkAttach", call -> {
			JSONObject attachment = state.find("attachments", "userId", call.user().get("id"));
			return attachment; // null data when the agent has none
		});
		server.route("/attachApply/save", call -> {
			JSONObject user = call.user();
			JSONObject attachment = state.find("attachments", "userId", user.get("id"));
			if (attachment != null) {
				throw new ApiServer.Refused(attachment.getIntValue("status") == 1 ? "您已挂靠门店，请先解除挂靠" : "您的挂靠申请正在审核中");
			}
			JSONObject firm = state.find("companies", "firmId", call.param("firmId"));
			JSONObject store = null;
			for (Object item : firm == null ? new JSONArray() : firm.getJSONArray("stores")) {
				if (call.param("storeId").equals(((JSONObject) item).getString("storeId"))) {
					store = (JSONObject) item;
				}
			}
			if (store == null) {
				throw new ApiServer.Refused("请选择该经纪公司的门店");
			}
			state.list("attachments").add(new JSONObject().fluentPut("id", state.nextId()).fluentPut("userId", user.get("id"))
					.fluentPut("firmId", firm.get("firmId")).fluentPut("firmName", firm.get("firmName"))
					.fluentPut("storeId", store.get("storeId")).fluentPut("store", store.get("store")).fluentPut("status", 2));
			return "挂靠申请已提交，请等待审核";
		});
		server.route("/attachApply/cancelAttach", call -> {
			JSONObject attachment = state.find("attachments", "userId", call.user().get("id"));
			if (attachment == null || attachment.getIntValue("status") != 2 || !attachment.getString("id").equals(call.param("id"))) {
				throw new ApiServer.Refused("没有待审核的挂靠申请");
			}
			state.list("attachments").remove(attachment);
			return "已撤销挂靠申请";
		});
		server.route("/attachApply/removeAttach", call -> {
			JSONObject attachment = state.find("attachments", "userId", call.user().get("id"));
			if (attachment == null || attachment.getIntValue("status") != 1) {
				throw new ApiServer.Refused("您还没有挂靠门店");
			}
			state.list("attachments").remove(attachment);
			return "已解除挂靠";
		});
	}
}
