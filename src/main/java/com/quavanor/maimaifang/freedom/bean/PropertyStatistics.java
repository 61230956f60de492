/*
 * Holds five string values for one project as a subclass of SlideListItem. The values are filled
 * either by the five-argument constructor or by the setters, and nothing parses or validates them.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.maimaifang.freedom.widget.slidelist.SlideListItem;

/**
 * 楼盘统计
 */
@SuppressWarnings("serial")
public class PropertyStatistics extends SlideListItem{

    /**
     * Day values are kept as strings, so comparing currentDay with allDayByProject needs parsing
     * by the caller.
     */
    private String allDayByProject;// 总天数
    private String yesNoDel;// 是否删除
    private String currentDay;// 当前天数
    private String projectName;// 楼盘名称
    private String projectId;// 楼盘ID

    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public PropertyStatistics() {
        super();
    }

    /**
     * All five arguments are strings in field order, so swapping two of them still compiles
     * without error.
     */
    public PropertyStatistics(String allDayByProject, String yesNoDel, String currentDay,
                    String projectName, String projectId) {
        super();
        this.allDayByProject = allDayByProject;
        this.yesNoDel = yesNoDel;
        this.currentDay = currentDay;
        this.projectName = projectName;
        this.projectId = projectId;
    }

    public String getAllDayByProject() {
        return allDayByProject;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getYesNoDel() {
        return yesNoDel;
    }

    public void setAllDayByProject(String allDayByProject) {
        this.allDayByProject = allDayByProject;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setYesNoDel(String yesNoDel) {
        this.yesNoDel = yesNoDel;
    }

    @Override
    public String toString() {
        return "PropertyStatistics [allDayByProject=" + allDayByProject + ", yesNoDel=" + yesNoDel
                        + ", currentDay=" + currentDay + ", projectName=" + projectName
                        + ", projectId=" + projectId + "]";
    }

}
