/*
 * Check-in statistics for one user, extending BaseEntity. Today's count and the cumulative count
 * are kept as strings, the past seven days as a list of String arrays, and there is also a list of
 * PropertyStatistics models. The accessors store and return the list references as given, so a
 * caller that mutates a returned list also changes this bean.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

import java.util.List;

/**
 * The counts are strings, so any arithmetic on them needs parsing by the caller; this class never
 * converts them.
 */
public class CheckInBean extends BaseEntity{
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 过去7天签到次数统计数组
	 */
	private List<String[]> allProjectSevenDays;
	/**
	 * 今天签到次数
	 */
	private String allProjectOneDay;
	/**
	 * 累计签到次数
	 */
	private String totalProjectDays;
	/**
	 * Has no initial value, so getStatisticsModels returns null until setStatisticsModels is
	 * called.
	 */
	private List<PropertyStatistics> statisticsModels;
	
	public String getAllProjectOneDay() {
		return allProjectOneDay;
	}
	public List<String[]> getAllProjectSevenDays() {
		return allProjectSevenDays;
	}
	public List<PropertyStatistics> getStatisticsModels() {
		return statisticsModels;
	}
	public String getTotalProjectDays() {
		return totalProjectDays;
	}
	public String getUserId() {
		return userId;
	}
	public void setAllProjectOneDay(String allProjectOneDay) {
		this.allProjectOneDay = allProjectOneDay;
	}
	public void setAllProjectSevenDays(List<String[]> allProjectSevenDays) {
		this.allProjectSevenDays = allProjectSevenDays;
	}
	public void setStatisticsModels(List<PropertyStatistics> statisticsModels) {
		this.statisticsModels = statisticsModels;
	}
	public void setTotalProjectDays(String totalProjectDays) {
		this.totalProjectDays = totalProjectDays;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		return "CheckInBean [userId=" + userId + ", allProjectSevenDays="
				+ allProjectSevenDays + ", allProjectOneDay="
				+ allProjectOneDay + ", totalProjectDays=" + totalProjectDays
				+ ", statisticsModels=" + statisticsModels
				+ "]";
	}
}
