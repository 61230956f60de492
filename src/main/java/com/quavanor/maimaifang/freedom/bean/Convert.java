/*
 * ORMLite entity mapped to table t_straw_grain_rmb. It has a generated integer id and columns for
 * an expenditure time string, an int grainOrMoney value and an int type.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_straw_grain_rmb")
public class Convert extends BaseEntity {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * generatedId = true means the database assigns c_id when a row is created.
	 */
	@DatabaseField(columnName = "c_id", dataType = DataType.INTEGER, generatedId = true)
	public int id;
	
	@DatabaseField(columnName = "c_expenditureTime", dataType = DataType.STRING)
	public String expenditureTime;
	
	@DatabaseField(columnName = "c_grainOrMoney", dataType = DataType.INTEGER)
	public int grainOrMoney;
	
	@DatabaseField(columnName = "c_type", dataType = DataType.INTEGER)
	public int type;

}
