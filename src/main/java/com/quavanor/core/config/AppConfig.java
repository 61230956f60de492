package com.quavanor.core.config;

/**
 * 接口配置. baseUrl 由应用启动时从设置 "api.base.url" 读取.
 */
public class AppConfig {

	/**
	 * Empty until FddApplication.onCreate sets it; read it only after that.
	 */
	public static String baseUrl = "";

	public static String appKey = "freedom-android";

	public static String appSecret = "b6ff209b79643277";

	/**
	 * 每页条数
	 */
	public static int PAGE_SIZE = 15;
}
