/*
 * Binds contact rows for the invite list. A view holder kept in each row's tag lets recycled rows
 * be reused.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.ContactBean;

/**
 * The phone's contacts to invite: name, phone, whether already registered, and a tick for the
 * ones to invite (registered contacts cannot be ticked).
 */
public class ContactAdapter extends FddBaseAdapter<ContactBean> {

	public ContactAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;
		if (convertView == null) {
			// The holder caches the five child views once per inflated row, so rebinding does not
			// call findViewById again.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.contact_list_item, null);
			holder = new ContactViewHolder(this);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.contact_check);
			holder.nameText = (TextView) convertView.findViewById(R.id.contact_name);
			holder.phoneText = (TextView) convertView.findViewById(R.id.contact_phone);
			holder.statusText = (TextView) convertView.findViewById(R.id.contact_status);
			holder.divider = convertView.findViewById(R.id.contact_divider);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}

		ContactBean contact = getItem(position);
		holder.nameText.setText(contact.getName());
		holder.phoneText.setText(contact.getPhone());
		holder.statusText.setText(contact.isReg() ? "已注册" : "未注册");
		// Every field is set on each bind because a recycled row still shows the previous
		// contact's state. Registered contacts get a disabled box that still shows their isChecked
		// value.
		holder.checkBox.setEnabled(!contact.isReg());
		holder.checkBox.setChecked(contact.isChecked());
		// The divider is hidden only on the last row, at index getCount() - 1.
		holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
