package com.quavanor.maimaifang.freedom.bean;

/**
 * Public-field holder for one checked-in user: id, name, phone and time, all as strings.
 */
public class CheckinUserBean {
	public String userid;
	public String name;
	public String phone;
	public String time;
}
