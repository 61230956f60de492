package com.quavanor.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The API stand-in's data: the seed file's lists, changed in memory by the requests. */
public class State {
	public final JSONObject db;
	/** the seeded pictures (stubs/server/files) and uploaded files by name, served under /files/ */
	public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	/** the last captcha code issued per phone */
	public final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private int nextId = 1000;

	State(File seed) throws IOException {
		db = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
		for (File picture : new File(seed.getParentFile(), "files").listFiles()) {
			files.put(picture.getName(), Files.readAllBytes(picture.toPath()));
		}
	}

	/** A top-level list of the data, made empty when the seed has none. */
	public JSONArray list(String name) {
		JSONArray list = db.getJSONArray(name);
		if (list == null) {
			list = new JSONArray();
			db.put(name, list);
		}
		return list;
	}

	/** The first item of a list whose field equals the value (compared as text), or null. */
	public JSONObject find(String listName, String field, Object value) {
		for (Object item : list(listName)) {
			JSONObject object = (JSONObject) item;
			if (String.valueOf(value).equals(object.getString(field))) {
				return object;
			}
		}
		return null;
	}

	public JSONObject user(String id) {
		return find("users", "id", id);
	}

	public int nextId() {
		return ++nextId;
	}
}
