package com.quavanor.apistub;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the API stand-in: reads a multipart/form-data body: text parts into params, file parts
 * into files. A part without its headers is a malformed body and is refused.
 */
class Multipart {
	private static final Pattern NAME = Pattern.compile("name=\"?([^\";\\r\\n]+)\"?");

	static void parse(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> files) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim();
		byte[] mark = boundary.getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, mark, 0);
		while (start >= 0) {
			int partStart = start + mark.length;
			int next = indexOf(body, mark, partStart);
			if (next < 0) {
				break;
			}
			byte[] part = Arrays.copyOfRange(body, partStart, next);
			int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
			if (headerEnd < 0) {
				throw new IllegalArgumentException("multipart part without headers");
			}
			String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
			int end = part.length;
			while (end > headerEnd + 4 && (part[end - 1] == '\n' || part[end - 1] == '\r')) {
				end--;
			}
			byte[] content = Arrays.copyOfRange(part, headerEnd + 4, Math.max(end, headerEnd + 4));
			Matcher name = NAME.matcher(headers);
			if (name.find()) {
				if (headers.contains("filename=")) {
					files.put(name.group(1), content);
				} else {
					params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			start = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
