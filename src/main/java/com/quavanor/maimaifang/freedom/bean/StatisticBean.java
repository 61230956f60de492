/*
 * Holder with public fields for statistics: a list of CheckinUserBean entries plus totals, log
 * counts and conversion rates, all kept as strings.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.util.List;

public class StatisticBean {
	
	public List<CheckinUserBean> listAndDet;
	public String oneDayConversionRate;
	public String oneDayTotal;
	public String projectAllLogs;
	public String projectOneDayLogs;
	public String total;
	public String totalConversionRate;

}
