/*
 * Serializable customer record tied to one project. It holds a string id, a name and a phone; a
 * long project id and a project name; an int status; a long weiStoreId; a boolean flag; and eight
 * time values, each kept as a string. The class only stores what its setters are given. No field
 * is parsed, validated or derived from another, so the time strings and the status are used
 * exactly as supplied.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and any change to
 * the fields changes it.
 */
public class CustomerBean implements Serializable {
	
	private String addTime;
	
	/**
	 * Time values stay as plain strings; any date format and any ordering between them depend on
	 * whoever fills the bean.
	 */
	private String	commissionTime;
	private String	daoFangTime;

	/**
	 * id is a String while projectId and weiStoreId are longs, so code comparing these ids must
	 * convert between the types.
	 */
	private String	id;
	private String	jieShouTime;

	private String	name;
	private String	notCommissionTime;
	private String	phone;
	
	private long projectId;
	private String	projectName;
	
	private String qiangKeTime;
	private String	renGouTime;
	/**
	 * status is a bare int whose meaning is not defined here; it defaults to 0 when unset.
	 */
	private int	status;
	
	private long weiStoreId;
	private String	yuYueTime;
	
	/**
	 * flag defaults to false until setFlag is called.
	 */
	private boolean flag;

	public String getAddTime() {
		return addTime;
	}

	public String getCommissionTime() {
		return commissionTime;
	}

	public String getDaoFangTime() {
		return daoFangTime;
	}

	public String getId() {
		return id;
	}

	public String getJieShouTime() {
		return jieShouTime;
	}

	public String getName() {
		return name;
	}

	public String getNotCommissionTime() {
		return notCommissionTime;
	}

	public String getPhone() {
		return phone;
	}

	public long getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getQiangKeTime() {
		return qiangKeTime;
	}

	public String getRenGouTime() {
		return renGouTime;
	}

	public int getStatus() {
		return status;
	}

	public long getWeiStoreId() {
		return weiStoreId;
	}

	public String getYuYueTime() {
		return yuYueTime;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setCommissionTime(String commissionTime) {
		this.commissionTime = commissionTime;
	}

	public void setDaoFangTime(String daoFangTime) {
		this.daoFangTime = daoFangTime;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJieShouTime(String jieShouTime) {
		this.jieShouTime = jieShouTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNotCommissionTime(String notCommissionTime) {
		this.notCommissionTime = notCommissionTime;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setQiangKeTime(String qiangKeTime) {
		this.qiangKeTime = qiangKeTime;
	}

	public void setRenGouTime(String renGouTime) {
		this.renGouTime = renGouTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setWeiStoreId(long weiStoreId) {
		this.weiStoreId = weiStoreId;
	}

	public void setYuYueTime(String yuYueTime) {
		this.yuYueTime = yuYueTime;
	}

	/**
	 * toString leaves out projectId and yuYueTime; every other field appears.
	 */
	@Override
	public String toString() {
		return "CustomerBean [id=" + id + ", name=" + name + ", phone="
				+ phone + ", projectName=" + projectName + ", status=" + status
				+ ", qiangKeTime=" + qiangKeTime + ", jieShouTime="
				+ jieShouTime + ", daoFangTime=" + daoFangTime
				+ ", renGouTime=" + renGouTime + ", addTime=" + addTime
				+ ", notCommissionTime=" + notCommissionTime
				+ ", commissionTime=" + commissionTime + ", flag=" + flag
				+ ", weiStoreId=" + weiStoreId + "]";
	}

}
