package com.quavanor.core.db;

import java.io.Serializable;

/**
 * 实体基类: 可存入数据库, 也可作为 Serializable 在 Intent 中传递.
 */
public class BaseEntity implements Serializable {
	/**
	 * A fixed id keeps serialized instances readable after compatible class changes.
	 */
	private static final long serialVersionUID = 1L;
}
