/*
 * Groups visit log data: a list of string arrays, a list of per-project VisitProperty rows and two
 * single log strings. It has only getters, setters and a toString that prints all four fields.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.util.List;

public class VisitBean {
	
	/**
	 * Each element is a raw String array, and this class checks neither its length nor the order
	 * of its elements.
	 */
	private List<String[]> sevenLogs;
	private List<VisitProperty> allProjectLogs;
	private String currentLogs ;
	private String allLogs ;
	public String getAllLogs() {
		return allLogs;
	}
	public List<VisitProperty> getAllProjectLogs() {
		return allProjectLogs;
	}
	public String getCurrentLogs() {
		return currentLogs;
	}
	public List<String[]> getSevenLogs() {
		return sevenLogs;
	}
	public void setAllLogs(String allLogs) {
		this.allLogs = allLogs;
	}
	public void setAllProjectLogs(List<VisitProperty> allProjectLogs) {
		this.allProjectLogs = allProjectLogs;
	}
	public void setCurrentLogs(String currentLogs) {
		this.currentLogs = currentLogs;
	}
	public void setSevenLogs(List<String[]> sevenLogs) {
		this.sevenLogs = sevenLogs;
	}
	@Override
	public String toString() {
		return "VisitBean [sevenLogs=" + sevenLogs + ", allProjectLogs="
				+ allProjectLogs + ", currentLogs=" + currentLogs + ", allLogs="
				+ allLogs + "]";
	}
	
	
}
