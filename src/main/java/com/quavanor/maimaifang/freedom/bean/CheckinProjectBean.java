/*
 * Public-field holder that pairs a project id and name with its list of CheckinUserBean entries.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.util.List;

public class CheckinProjectBean {
	public String pid;
	public String pname;
	public List<CheckinUserBean> users;
}
