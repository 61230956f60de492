/*
 * Hashes the given text, encoded as UTF-8, with SHA-1 and returns 40 lowercase hex characters.
 */
package com.quavanor.core.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名: 排序拼接后的 timestamp, appKey, secret 的 SHA-1 (小写十六进制).
 */
public class SignUtils {

	public static String sign(String origin) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(origin.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff prints a negative byte as two digits, so -1 prints ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
