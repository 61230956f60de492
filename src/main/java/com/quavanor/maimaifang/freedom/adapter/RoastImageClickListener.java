/*
 * Click handler bound to a single roast. It passes that roast's image URL to the adapter's
 * roastImageListener.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;

import com.quavanor.maimaifang.freedom.bean.RoastBean;

class RoastImageClickListener implements View.OnClickListener{
	
	RoastImageClickListener(RoastAdapter adapter,RoastBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	final RoastAdapter adapter;
	final RoastBean bean;

	@Override
	public void onClick(View v) {
		// The adapter's listener is read at click time rather than at construction, so the
		// listener current at the moment of the click is the one called.
		adapter.roastImageListener.onImageClick(bean.getImageUrl());
	}
	
}
