/*
 * PickDialog over a list of companies. It shows each firm name, and when one is picked it passes
 * that Company to the select listener, if one is set.
 */
package com.quavanor.maimaifang.freedom.widget.timepicker;

import com.quavanor.maimaifang.freedom.bean.Company;

import java.util.List;

/**
 * 选择经纪公司.
 */
public class CompanyPickDialog extends PickDialog<Company> {

	public interface OnSelectListener {
		void OnSelectCallback(Company company);
	}

	private OnSelectListener listener;

	public static CompanyPickDialog newInstance(List<Company> companies) {
		CompanyPickDialog dialog = new CompanyPickDialog();
		// Stores the list directly as the base dialog's items.
		dialog.items = companies;
		return dialog;
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	@Override
	String nameOf(Company company) {
		// The firm name is the label shown for each company.
		return company.getFirmName();
	}

	@Override
	void onPicked(Company company) {
		// With no listener set, a pick does nothing.
		if (listener != null) {
			listener.OnSelectCallback(company);
		}
	}
}
