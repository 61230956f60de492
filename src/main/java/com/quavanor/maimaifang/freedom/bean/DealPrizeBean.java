/*
 * Serializable prize description for a deal. It holds a float commission, property, type and unit
 * strings, and three parallel tiers named gold, silver and copper; each tier has a maximum, a
 * minimum and a unit string for each bound. All values are stored and returned as given. The tier
 * strings are never parsed or compared, so this class does not enforce that a minimum stays below
 * its maximum.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.io.Serializable;

public class DealPrizeBean implements Serializable {
	
	/**
	 * The serialVersionUID is fixed, so serialized copies made before a field change still pass
	 * the version check.
	 */
	private static final long serialVersionUID = -1398584620700538720L;
	
	/**
	 * commission is a float while the tier bounds are strings, so comparing the two requires
	 * parsing the strings first.
	 */
	private float commission;
	private String property;
	/**
	 * type starts as an empty string while every other string field starts as null, so getType
	 * returns "" until setType changes it.
	 */
	private String type="";
	private String unit;


	/**
	 * Gold tier: the bounds use the singular gold prefix and the units use the plural golds
	 * prefix. Each getter and setter name follows its field exactly.
	 */
	private String goldCommissionMax;
	private String goldCommissionMin;
	private String goldsCommissionsMaxUnit;
	private String goldsCommissionsMinUnit;

	/**
	 * Silver tier: only the maximum is spelled CommissionMax, while the minimum and both units use
	 * Commissions. The accessors repeat these spellings.
	 */
	private String silversCommissionMax;
	private String silversCommissionsMaxUnit;
	private String silversCommissionsMin;
	private String silversCommissionsMinUnit;

	/**
	 * Copper tier follows the silver naming pattern. Renaming a field also renames its getter and
	 * setter, so callers must change with it.
	 */
	private String coppersCommissionMax;
	private String coppersCommissionsMaxUnit;
	private String coppersCommissionsMin;
	private String coppersCommissionsMinUnit;

	public float getCommission() {
		return commission;
	}

	public String getCoppersCommissionMax() {
		return coppersCommissionMax;
	}

	public String getCoppersCommissionsMaxUnit() {
		return coppersCommissionsMaxUnit;
	}

	public String getCoppersCommissionsMin() {
		return coppersCommissionsMin;
	}

	public String getCoppersCommissionsMinUnit() {
		return coppersCommissionsMinUnit;
	}

	public String getGoldCommissionMax() {
		return goldCommissionMax;
	}

	public String getGoldCommissionMin() {
		return goldCommissionMin;
	}

	public String getGoldsCommissionsMaxUnit() {
		return goldsCommissionsMaxUnit;
	}

	public String getGoldsCommissionsMinUnit() {
		return goldsCommissionsMinUnit;
	}

	public String getProperty() {
		return property;
	}

	public String getSilversCommissionMax() {
		return silversCommissionMax;
	}

	public String getSilversCommissionsMaxUnit() {
		return silversCommissionsMaxUnit;
	}

	public String getSilversCommissionsMin() {
		return silversCommissionsMin;
	}

	public String getSilversCommissionsMinUnit() {
		return silversCommissionsMinUnit;
	}

	public String getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public void setCommission(float commission) {
		this.commission = commission;
	}

	public void setCoppersCommissionMax(String coppersCommissionMax) {
		this.coppersCommissionMax = coppersCommissionMax;
	}

	public void setCoppersCommissionsMaxUnit(String coppersCommissionsMaxUnit) {
		this.coppersCommissionsMaxUnit = coppersCommissionsMaxUnit;
	}

	public void setCoppersCommissionsMin(String coppersCommissionsMin) {
		this.coppersCommissionsMin = coppersCommissionsMin;
	}

	public void setCoppersCommissionsMinUnit(String coppersCommissionsMinUnit) {
		this.coppersCommissionsMinUnit = coppersCommissionsMinUnit;
	}

	public void setGoldCommissionMax(String goldCommissionMax) {
		this.goldCommissionMax = goldCommissionMax;
	}

	public void setGoldCommissionMin(String goldCommissionMin) {
		this.goldCommissionMin = goldCommissionMin;
	}

	public void setGoldsCommissionsMaxUnit(String goldsCommissionsMaxUnit) {
		this.goldsCommissionsMaxUnit = goldsCommissionsMaxUnit;
	}

	public void setGoldsCommissionsMinUnit(String goldsCommissionsMinUnit) {
		this.goldsCommissionsMinUnit = goldsCommissionsMinUnit;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setSilversCommissionMax(String silversCommissionMax) {
		this.silversCommissionMax = silversCommissionMax;
	}

	public void setSilversCommissionsMaxUnit(String silversCommissionsMaxUnit) {
		this.silversCommissionsMaxUnit = silversCommissionsMaxUnit;
	}

	public void setSilversCommissionsMin(String silversCommissionsMin) {
		this.silversCommissionsMin = silversCommissionsMin;
	}

	public void setSilversCommissionsMinUnit(String silversCommissionsMinUnit) {
		this.silversCommissionsMinUnit = silversCommissionsMinUnit;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Reports only property, commission and type; the unit and all tier bounds and units are left
	 * out of the text.
	 */
	@Override
	public String toString() {
		return "DealPrizeBean [property=" + property + ", commission="
				+ commission + ", type=" + type + "]";
	}

}
