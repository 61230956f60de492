package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The agent's customers: the progress list, recommending a customer, the accompanied visit. */
class CustomerApi {
	static void register(ApiServer server) {
		final State state = server.state;
		server.route("/customer/list", call -> {
			String staffId = call.user().getString("id");
			JSONArray list = new JSONArray();
			JSONArray customers = state.list("customers");
			for (int i = customers.size() - 1; i >= 0; i--) {
				JSONObject customer = customers.getJSONObject(i);
				if (staffId.equals(customer.getString("staffId"))) {
					JSONObject item = (JSONObject) customer.clone();
					JSONObject property = state.find("properties", "id", customer.get("projectId"));
					item.put("projectName", property == null ? "" : property.getString("name"));
					list.add(item);
				}
			}
			return list;
		});
		// A new customer from the form, or (with an id) one of the agent's micro-shop customers.
		server.route("/customer/recommend", call -> {
			String staffId = call.user().getString("id");
			String name = call.param("name").trim();
			String phone = call.param("phone").trim();
			if (name.isEmpty()) {
				throw new ApiServer.Refused("请输入客户姓名");
			}
			if (!phone.matches("1[3-9]\\d{9}")) {
				throw new ApiServer.Refused("手机号格式不正确");
			}
			String projectId = call.param("projectId");
			if (state.find("properties", "id", projectId) == null) {
				throw new ApiServer.Refused("请选择楼盘");
			}
			for (Object item : state.list("customers")) {
				JSONObject other = (JSONObject) item;
				if (phone.equals(other.getString("phone")) && projectId.equals(other.getString("projectId"))
						&& other.getString("qiangKeTime") != null) {
					throw new ApiServer.Refused("该客户已推荐过此楼盘");
				}
			}
			JSONObject customer = call.param("id").isEmpty() ? null : ownCustomer(state, call, staffId);
			if (customer == null) {
				customer = new JSONObject(true);
				customer.put("id", String.valueOf(state.nextId()));
				customer.put("staffId", Integer.valueOf(staffId));
				customer.put("name", name);
				customer.put("phone", phone);
				customer.put("projectId", Integer.valueOf(projectId));
				customer.put("addTime", now());
				state.list("customers").add(customer);
			}
			customer.put("status", 1);
			customer.put("qiangKeTime", now());
			return customer.getString("id");
		});
		server.route("/customer/visit", call -> {
			JSONObject customer = ownCustomer(state, call, call.user().getString("id"));
			if (customer.getString("jieShouTime") == null) {
				throw new ApiServer.Refused("客户尚未接收，不能带看");
			}
			if (customer.getString("daoFangTime") != null) {
				throw new ApiServer.Refused("该客户已带看");
			}
			customer.put("status", 6);
			customer.put("daoFangTime", now());
			return customer.getString("id");
		});
	}

	private static JSONObject ownCustomer(State state, ApiServer.Call call, String staffId) throws ApiServer.Refused {
		JSONObject customer = state.find("customers", "id", call.param("id"));
		if (customer == null || !staffId.equals(customer.getString("staffId"))) {
			throw new ApiServer.Refused("客户不存在");
		}
		return customer;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
