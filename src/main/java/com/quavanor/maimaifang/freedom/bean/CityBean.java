/*
 * Plain city record: a numeric id, the name held in value, and its initial letter, all set through
 * setters.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * 城市: id, 名称, 拼音首字母
 */
public class CityBean {
	private int id;
	private String value;
	private String letter;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}
}
