package com.quavanor.maimaifang.freedom.bean;

/**
 * A project (楼盘) by id and name, as picked for a gold-member application.
 */
public class SimpleProjectBean {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
