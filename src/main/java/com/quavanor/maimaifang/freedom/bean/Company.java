/*
 * Firm record extending BaseEntity, with a long firm id, a name and a list of Store objects. The
 * list reference is stored and returned as given, so changes made through getStores show up in the
 * company. toString includes the stores through List.toString.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

import java.util.List;

public class Company extends BaseEntity {

	private static final long serialVersionUID = -4746932435932454167L;
	private long firmId;
	private String firmName;
	private List<Store> stores;

	public long getFirmId() {
		return firmId;
	}

	public String getFirmName() {
		return firmName;
	}

	public List<Store> getStores() {
		return stores;
	}

	public void setFirmId(long firmId) {
		this.firmId = firmId;
	}

	public void setFirmName(String firmName) {
		this.firmName = firmName;
	}

	public void setStores(List<Store> stores) {
		this.stores = stores;
	}

	@Override
	public String toString() {
		return "Company [firmId=" + firmId + ", firmName=" + firmName
				+ ", stores=" + stores + "]";
	}

}
