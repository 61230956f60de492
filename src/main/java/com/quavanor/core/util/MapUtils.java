/*
 * Reads an int from a loosely typed map. Numbers truncate (3.9 gives 3), text is trimmed and
 * parsed (" 42 " gives 42), and anything else gives 0.
 */
package com.quavanor.core.util;

import java.util.Map;

public class MapUtils {

	/**
	 * 取整数值; 没有或不是数字时为 0.
	 */
	public static int getInt(Map map, String key) {
		Object value = map == null ? null : map.get(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		try {
			return value == null ? 0 : Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
