/*
 * Property news item with an id, a title, its add time as text, and content. Extending BaseEntity
 * makes it Serializable, so it can travel in an Intent, but it declares no ORMLite table or
 * fields.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

/**
 * 楼盘动态
 */
public class TrendBean extends BaseEntity {

	private static final long serialVersionUID = 1L;
	private int id;
	private String title;
	private String addTime;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
