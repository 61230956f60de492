/*
 * ORMLite entity for table t_search that also serves as a search result item. As a BaseEntity it
 * is Serializable too.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A property found by the search; also a row of the search history, keyed by the property id.
 */
@DatabaseTable(tableName = "t_search")
public class SearchBean extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * p_id is the primary key, so the table holds at most one row per property id.
	 */
	@DatabaseField(columnName = "p_id", dataType = DataType.INTEGER, id = true)
	private int id;

	@DatabaseField(columnName = "p_name", dataType = DataType.STRING)
	private String name;

	@DatabaseField(columnName = "p_time", dataType = DataType.LONG)
	private long time;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		// Text form for logging that lists all three stored fields.
		return "SearchBean [id=" + id + ", name=" + name + ", time=" + time + "]";
	}
}
