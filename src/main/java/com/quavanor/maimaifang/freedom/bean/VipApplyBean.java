/*
 * Holds a phone number and a list of SimpleProjectBean projects for a VIP application, with plain
 * getters and setters and a toString that prints both values.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

import java.util.List;

public class VipApplyBean extends BaseEntity{
	
	private List<SimpleProjectBean> projects;
	private String phone;
	public String getPhone() {
		return phone;
	}
	public List<SimpleProjectBean> getProjects() {
		return projects;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setProjects(List<SimpleProjectBean> projects) {
		this.projects = projects;
	}
	
	@Override
	public String toString() {
		return "VipApplyBean [phone=" + phone + ", projects=" + projects + "]";
	}
	
}
