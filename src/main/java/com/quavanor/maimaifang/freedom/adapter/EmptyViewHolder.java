/*
 * A holder with no fields; its constructor ignores the given item view.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;

/**
 * 空位Holder
 * 
 */
class EmptyViewHolder {
	public EmptyViewHolder(View itemView) {
		
	}
}
