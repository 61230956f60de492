package com.quavanor.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * The square: topics ("topics": staffId, content, createTime, imageUrl, stick, likes and favorites as
 * user ids) and their replies ("replies": roastId, staffId, parentId, replyContent, createTime).
 * Lists are newest first and paged by pageIndex/pageSize; like and favourite state is the caller's.
 */
class SquareApi {
	static void register(final ApiServer server) {
		final State state = server.state;
		server.route("/roast", call -> page(state, call, topic -> true));
		server.route("/roast/topicList", call -> {
			String tag = "#" + call.param("topicName") + "#";
			return page(state, call, topic -> topic.getString("content").contains(tag));
		});
		server.route("/roast/my_list", call -> {
			Object me = call.user().get("id");
			return page(state, call, topic -> me.equals(topic.get("staffId")));
		});
		server.route("/roast/myFavorite", call -> {
			Object me = call.user().get("id");
			return page(state, call, topic -> topic.getJSONArray("favorites").contains(me));
		});
		server.route("/roast/roastOperate", call -> {
			JSONArray likes = topic(state, call).getJSONArray("likes");
			toggle(likes, call.user().get("id"), call.param("operateType"));
			return likes.size();
		});
		server.route("/roast/favoriteOperate", call -> {
			toggle(topic(state, call).getJSONArray("favorites"), call.user().get("id"), call.param("operateType"));
			return "0".equals(call.param("operateType")) ? "收藏成功" : "取消收藏";
		});
		server.route("/roast/replayList", call -> {
			call.user();
			JSONArray replies = new JSONArray();
			for (Object reply : state.list("replies")) {
				if (call.param("roastId").equals(((JSONObject) reply).getString("roastId"))) {
					replies.add(review(state, (JSONObject) reply));
				}
			}
			return replies;
		});
		server.route("/roast/replayRoast", call -> {
			JSONObject topic = topic(state, call);
			JSONObject reply = new JSONObject(true);
			reply.put("id", state.nextId());
			reply.put("roastId", topic.get("id"));
			reply.put("staffId", call.user().get("id"));
			reply.put("parentId", call.intParam("replyId", 0));
			reply.put("replyContent", text(call));
			reply.put("createTime", now());
			state.list("replies").add(reply);
			return "回复成功";
		});
		server.route("/roast/save", call -> {
			JSONObject topic = new JSONObject(true);
			topic.put("id", state.nextId());
			topic.put("staffId", call.user().get("id"));
			topic.put("content", text(call));
			topic.put("createTime", now());
			topic.put("imageUrl", "");
			byte[] image = call.files.get("image");
			if (image != null) {
				String name = "roast" + topic.get("id") + ".jpg";
				state.files.put(name, image);
				topic.put("imageUrl", server.baseUrl() + "/files/" + name);
			}
			topic.put("stick", false);
			topic.put("likes", new JSONArray());
			topic.put("favorites", new JSONArray());
			state.list("topics").add(topic);
			return "发布成功";
		});
		// the replies a push message announced: messageId holds their ids, comma separated;
		// answered as their topics, each with those replies in replyDTOList
		server.route("/roast/newReplyList", call -> {
			JSONObject me = call.user();
			List<String> ids = Arrays.asList(call.param("messageId").split(","));
			JSONArray topics = new JSONArray();
			for (Object item : state.list("topics")) {
				JSONArray replies = new JSONArray();
				for (Object reply : state.list("replies")) {
					JSONObject r = (JSONObject) reply;
					if (ids.contains(r.getString("id")) && r.getString("roastId").equals(((JSONObject) item).getString("id"))) {
						replies.add(review(state, r));
					}
				}
				if (!replies.isEmpty()) {
					JSONObject topic = roast(state, (JSONObject) item, me.get("id"));
					topic.put("replyDTOList", replies);
					topics.add(topic);
				}
			}
			return topics;
		});
	}

	/** One page of the topics that pass the filter, newest first, as the caller sees them. */
	private static JSONArray page(State state, ApiServer.Call call, Predicate<JSONObject> filter) throws ApiServer.Refused {
		Object me = call.user().get("id");
		List<JSONObject> topics = new ArrayList<JSONObject>();
		for (Object topic : state.list("topics")) {
			if (filter.test((JSONObject) topic)) {
				topics.add((JSONObject) topic);
			}
		}
		topics.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")) != 0
				? b.getString("createTime").compareTo(a.getString("createTime"))
				: b.getIntValue("id") - a.getIntValue("id"));
		JSONArray page = new JSONArray();
		for (JSONObject topic : call.page(topics, "pageIndex", "pageSize", 15)) {
			page.add(roast(state, topic, me));
		}
		return page;
	}

	/** A topic as RoastBean reads it. */
	private static JSONObject roast(State state, JSONObject topic, Object me) {
		JSONObject user = state.user(topic.getString("staffId"));
		JSONObject roast = new JSONObject(true);
		for (String field : new String[] { "id", "staffId", "content", "createTime", "imageUrl", "stick" }) {
			roast.put(field, topic.get(field));
		}
		roast.put("name", user.get("name"));
		roast.put("headImage", user.get("headImage"));
		boolean liked = topic.getJSONArray("likes").contains(me);
		roast.put("top", topic.getJSONArray("likes").size());
		roast.put("topd", liked);
		roast.put("firstClick", !liked);
		roast.put("favorite", topic.getJSONArray("favorites").contains(me));
		int replies = 0;
		for (Object reply : state.list("replies")) {
			replies += topic.getString("id").equals(((JSONObject) reply).getString("roastId")) ? 1 : 0;
		}
		roast.put("commentNum", replies);
		return roast;
	}

	/** A reply as ReviewBean reads it: the names of its author and of the author it answers. */
	private static JSONObject review(State state, JSONObject reply) {
		JSONObject review = (JSONObject) reply.clone();
		JSONObject author = state.user(reply.getString("staffId"));
		review.put("fromName", author.get("name"));
		review.put("headImage", author.get("headImage"));
		JSONObject parent = state.find("replies", "id", reply.get("parentId"));
		review.put("toName", parent == null ? "" : state.user(parent.getString("staffId")).get("name"));
		return review;
	}

	private static JSONObject topic(State state, ApiServer.Call call) throws ApiServer.Refused {
		call.user();
		JSONObject topic = state.find("topics", "id", call.param("roastId"));
		if (topic == null) {
			throw new ApiServer.Refused("话题不存在");
		}
		return topic;
	}

	/** operateType 0 adds the user, 1 removes the user. */
	private static void toggle(JSONArray users, Object me, String operateType) {
		users.remove(me);
		if ("0".equals(operateType)) {
			users.add(me);
		}
	}

	private static String text(ApiServer.Call call) throws ApiServer.Refused {
		String content = call.param("content").trim();
		if (content.isEmpty()) {
			throw new ApiServer.Refused("请输入相关信息");
		}
		if (content.length() > 150) {
			throw new ApiServer.Refused("你输入的字数已经超过了限制！");
		}
		return content;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
