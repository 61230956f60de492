/*
 * Opens VisitDetailsActivity for a tapped visit row. It passes the project's id and name and the
 * fragment's current user id as the pid, pname and uid extras.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavanor.maimaifang.freedom.bean.VisitProperty;

class VisitItemClickListener implements AdapterView.OnItemClickListener {
    final VisitDataFragment fragment;
    VisitItemClickListener(VisitDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // positions 0 and 1 are header rows
        if (position >= 2){
            // Subtracting 2 turns list positions into adapter indices: position 2 is item 0 and
            // position 5 is item 3.
            VisitProperty property = fragment.adapter.getItem(position - 2);
            Intent intent = new Intent(fragment.context, VisitDetailsActivity.class);
            intent.putExtra("pid", property.getProjectId());
            intent.putExtra("pname", property.getProjectName());
            intent.putExtra("uid", fragment.userId);
            fragment.startActivity(intent);
        }
    }
}
