/*
 * Application object that sets up networking and image loading at startup and keeps the login
 * state shared by the screens. onCreate sets the base URL, package name and version on ApiRequest
 * before setLoggedIn can send its first request, then restores a stored session. The current user,
 * the lock flag and the pending push message live only in fields here. Staff id, session and the
 * traffic-saving flag are read from or written to PreferenceStore.
 */
package com.quavanor.maimaifang.freedom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.BaseApplication;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.bean.PushMessageBean;
import com.quavanor.maimaifang.freedom.bean.UserInfo;
import com.quavanor.maimaifang.freedom.ui.gesture.LockTimeReceiver;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONException;

/**
 * 应用: 登录状态, 当前用户, 手势锁标志, 待显示的推送消息.
 */
public class FddApplication extends BaseApplication {

	private UserInfo userInfo;
	private boolean needLock;
	private PushMessageBean pushMessage;

	@Override
	public void onCreate() {
		super.onCreate();
		// 接口地址取自设置 "api.base.url", 没有时用 res/values 的 api_base_url
		AppConfig.baseUrl = System.getProperty("api.base.url", getString(R.string.api_base_url));
		ApiRequest.setApp(getPackageName());
		try {
			ApiRequest.setVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (Exception e) {
			// If the package lookup fails, requests carry an empty version.
			ApiRequest.setVersion("");
		}
		// 图片也缓存到磁盘: 分享楼盘时取默认图的缓存文件
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(
				new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()).build());
		LockTimeReceiver.register(this);
		// 上次登录的会话
		if (!TextUtils.isEmpty(PreferenceStore.getInstance(this).getString("session", ""))) {
			setLoggedIn(true);
		}
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * The stored "staffId". Named so because Android's Context already has a getUserId().
	 */
	public String getStaffId() {
		// Returns an empty string when no staffId has been stored.
		return PreferenceStore.getInstance(this).getString("staffId", "");
	}

	/**
	 * Logging in hands the stored session to every later request and loads the user's info.
	 */
	public void setLoggedIn(boolean loggedIn) {
		// The session is set before /staff/info is sent; logging out sets it to empty.
		ApiRequest.setSession(loggedIn ? PreferenceStore.getInstance(this).getString("session", "") : "");
		if (loggedIn) {
			ApiRequest.sendRequest("/staff/info", CommonParams.create(), new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo resultInfo) {
					// Only status 200 replaces userInfo. Any other status, or a JSON error, keeps
					// the previous value.
					if (resultInfo.getStatus() == 200) {
						try {
							setUserInfo(JSON.parseObject(resultInfo.getJsonObj().getString("data"), UserInfo.class));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			});
		} else {
			// Logging out clears the cached user at once, without sending a request.
			userInfo = null;
		}
	}

	public boolean isNeedLock() {
		return needLock;
	}

	public void setNeedLock(boolean needLock) {
		this.needLock = needLock;
	}

	public PushMessageBean getPushMessage() {
		return pushMessage;
	}

	public void setPushMessage(PushMessageBean pushMessage) {
		this.pushMessage = pushMessage;
	}

	/**
	 * 省流量模式: 存为 "wifi_mode_key", 列表据此决定是否加载图片.
	 */
	public void setTrafficSaving(boolean trafficSaving) {
		PreferenceStore.getInstance(this).putBoolean("wifi_mode_key", trafficSaving);
	}
}
