/*
 * Serializable holder for version-check data: an int upgrade code, the version string and an
 * upgradeUrl string; toString prints all three.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {

	/**
	 * Java serialization reads earlier serialized instances only while this value stays the same;
	 * changing it makes them fail to load.
	 */
	private static final long serialVersionUID = -7567359188057269956L;
	
	private int upgrade;
	private String upgradeUrl;
	private String version;

	public int getUpgrade() {
		return upgrade;
	}

	public String getUpgradeUrl() {
		return upgradeUrl;
	}

	public String getVersion() {
		return version;
	}

	public void setUpgrade(int upgrade) {
		this.upgrade = upgrade;
	}

	public void setUpgradeUrl(String upgradeUrl) {
		this.upgradeUrl = upgradeUrl;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "VersionInfo [upgrade=" + upgrade + ", version=" + version
				+ ", upgradeUrl=" + upgradeUrl + "]";
	}

}
