/*
 * Mutable record pairing a firm (firmId, firmName) with a store (storeId, store) plus its own id
 * and an int status; toString prints all six fields.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

public class Store extends BaseEntity {

	private static final long serialVersionUID = -3412722028824216402L;
	private long id;
	private long firmId;
	private String firmName;
	/**
	 * storeId is a long and store a String; each has its own setter, and nothing here keeps the
	 * two in step.
	 */
	private long storeId;
	private String store;
	/**
	 * status is a raw int with no range check; it reads 0 until set.
	 */
	private int status;

	public long getFirmId() {
		return firmId;
	}

	public String getFirmName() {
		return firmName;
	}

	public long getId() {
		return id;
	}

	public int getStatus() {
		return status;
	}

	public String getStore() {
		return store;
	}

	public long getStoreId() {
		return storeId;
	}

	public void setFirmId(long firmId) {
		this.firmId = firmId;
	}

	public void setFirmName(String firmName) {
		this.firmName = firmName;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public void setStoreId(long storeId) {
		this.storeId = storeId;
	}

	@Override
	public String toString() {
		return "Store [id=" + id + ", firmId=" + firmId + ", firmName="
				+ firmName + ", storeId=" + storeId + ", store=" + store
				+ ", status=" + status + "]";
	}

}
