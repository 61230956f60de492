/*
 * Describes one project's visit figures as strings: total, overdue flag, name, one-day logs and
 * id. Because it extends SlideListItem, it can be used as an item in the slide list widget. Apart
 * from getters, setters and toString it adds no behavior.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.maimaifang.freedom.widget.slidelist.SlideListItem;

public class VisitProperty extends SlideListItem {

	private String projectTaotal;
	/**
	 * The flag is stored as a string, not a boolean, and this class does not check which values it
	 * accepts.
	 */
	private String yesNoOverdue;
	private String projectName;
	private String projectOneDayLogs;
	private String projectId;

	public String getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectOneDayLogs() {
		return projectOneDayLogs;
	}

	public String getProjectTaotal() {
		return projectTaotal;
	}

	public String getYesNoOverdue() {
		return yesNoOverdue;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectOneDayLogs(String projectOneDayLogs) {
		this.projectOneDayLogs = projectOneDayLogs;
	}

	public void setProjectTaotal(String projectTaotal) {
		this.projectTaotal = projectTaotal;
	}

	public void setYesNoOverdue(String yesNoOverdue) {
		this.yesNoOverdue = yesNoOverdue;
	}

	@Override
	public String toString() {
		return "VisitProperty [projectTaotal=" + projectTaotal + ", yesNoOverdue=" + yesNoOverdue + ", projectName=" + projectName + ", projectOneDayLogs="
				+ projectOneDayLogs + ", projectId=" + projectId + "]";
	}

}
