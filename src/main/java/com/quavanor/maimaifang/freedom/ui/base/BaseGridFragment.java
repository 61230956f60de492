/*
 * Grid fragment base that only adds analytics: the tracker is created on the first onResume and
 * told about each resume and pause of the host activity.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.widget.AdapterView;

import com.quavanor.maimaifang.freedom.analytics.EventTracker;

public abstract class BaseGridFragment<T> extends com.quavanor.core.ui.fragment.BaseListFragment<T> implements AdapterView.OnItemClickListener {

	private EventTracker tracker;

	@Override
	public void onPause() {
		super.onPause();
		tracker.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		if (tracker == null) {
			tracker = new EventTracker(getActivity());
		}
		tracker.onResume(getActivity());
	}
}
