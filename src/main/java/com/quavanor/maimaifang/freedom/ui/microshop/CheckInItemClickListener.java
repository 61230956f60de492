/*
 * Opens UsersActivity for a tapped check-in row, passing the project's id and name and the
 * fragment's user id as the pid, pname and uid extras. Every tapped position is written to the
 * debug log first, including ignored ones.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavanor.core.utils.Logger;
import com.quavanor.maimaifang.freedom.bean.PropertyStatistics;

class CheckInItemClickListener implements AdapterView.OnItemClickListener {
    final CheckInDataFragment fragment;
    CheckInItemClickListener(CheckInDataFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.debug("devuser", "position : " + position);
        // Positions below 2 do nothing; the rest map to adapter index position minus 2, so
        // position 4 opens item 2.
        if (position >= 2){
            PropertyStatistics property = fragment.adapter.getItem(position - 2);
            Intent intent = new Intent(fragment.context,UsersActivity.class);
            intent.putExtra("pid", property.getProjectId());
            intent.putExtra("pname", property.getProjectName());
            intent.putExtra("uid", fragment.userId);
            fragment.startActivity(intent);
        }
    }
}
