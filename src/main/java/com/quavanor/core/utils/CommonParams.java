package com.quavanor.core.utils;

import java.util.HashMap;

/**
 * 请求参数.
 */
public class CommonParams {

	/**
	 * A new mutable map for one request's parameters; ApiRequest adds the common ones.
	 */
	public static HashMap<String, String> create() {
		return new HashMap<String, String>();
	}
}
