package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends (the people a user invited, and theirs), their earnings, the performance figures and
 * invitations. "friends" holds each person's figures (renGou, maiLi = the grain they earned their
 * inviter) by id; agents who are not users also carry their name, phone and inviterId there.
 */
class FriendApi {
	static void register(ApiServer server) {
		final State state = server.state;
		server.route("/staff/getFriendList", call -> {
			JSONArray list = new JSONArray();
			for (JSONObject person : friendsOf(state, call.user().get("id"))) {
				list.add(friend(state, person, 1));
				for (JSONObject second : friendsOf(state, person.get("id"))) {
					list.add(friend(state, second, 2));
				}
			}
			return list;
		});
		server.route("/staff/getLevelFriendList", call -> {
			JSONArray list = new JSONArray();
			for (JSONObject person : friendsOf(state, call.user().get("id"))) {
				JSONObject friend = friend(state, person, 1);
				JSONArray seconds = new JSONArray();
				int total = friend.getIntValue("maiLi");
				for (JSONObject second : friendsOf(state, person.get("id"))) {
					JSONObject figures = friend(state, second, 2);
					seconds.add(figures);
					total += figures.getIntValue("maiLi");
				}
				friend.put("friendList", seconds);
				friend.put("maiLiZong", total);
				list.add(friend);
			}
			return list;
		});
		// the agent's totals, counted from the customers recorded under the agent
		server.route("/performance", call -> {
			String userId = call.user().getString("id");
			int customers = 0, visits = 0, subscriptions = 0;
			for (Object item : state.list("customers")) {
				JSONObject customer = (JSONObject) item;
				if (userId.equals(customer.getString("staffId"))) {
					customers++;
					visits += customer.containsKey("daoFangTime") ? 1 : 0;
					subscriptions += customer.containsKey("renGouTime") ? 1 : 0;
				}
			}
			JSONObject figures = new JSONObject();
			figures.put("zongKehu", customers);
			figures.put("zongDaofang", visits);
			figures.put("zongRengou", subscriptions);
			return figures;
		});
		server.route("/staff/contactInfo", call -> {
			String userId = call.user().getString("id");
			JSONObject info = new JSONObject();
			JSONArray registered = new JSONArray();
			for (String phone : call.param("phones").split(",")) {
				if (state.find("users", "phone", phone) != null) {
					registered.add(phone);
				}
			}
			info.put("registerStaff", registered);
			info.put("invitedCount", invitedCount(state, userId));
			return info;
		});
		server.route("/staff/invite", call -> {
			String userId = call.user().getString("id");
			if (call.param("phones").isEmpty()) {
				throw new ApiServer.Refused("请选择要邀请的联系人");
			}
			for (String phone : call.param("phones").split(",")) {
				JSONObject invitation = new JSONObject(true);
				invitation.put("userId", userId);
				invitation.put("phone", phone);
				state.list("invitations").add(invitation);
			}
			return invitedCount(state, userId);
		});
	}

	/** The users and friend-only agents whose inviter is the given id. */
	static List<JSONObject> friendsOf(State state, Object inviterId) {
		List<JSONObject> people = new ArrayList<JSONObject>();
		for (String list : new String[] { "users", "friends" }) {
			for (Object item : state.list(list)) {
				if (String.valueOf(inviterId).equals(((JSONObject) item).getString("inviterId"))) {
					people.add((JSONObject) item);
				}
			}
		}
		return people;
	}

	private static JSONObject friend(State state, JSONObject person, int level) {
		JSONObject figures = state.find("friends", "id", person.get("id"));
		JSONObject friend = new JSONObject(true);
		friend.put("name", person.get("name"));
		friend.put("phone", person.get("phone"));
		friend.put("headImg", person.get("headImg"));
		friend.put("level", level);
		friend.put("renGou", figures == null ? 0 : figures.getIntValue("renGou"));
		friend.put("maiLi", figures == null ? 0 : figures.getIntValue("maiLi"));
		return friend;
	}

	private static int invitedCount(State state, String userId) {
		int count = 0;
		for (Object item : state.list("invitations")) {
			count += userId.equals(((JSONObject) item).getString("userId")) ? 1 : 0;
		}
		return count;
	}
}
