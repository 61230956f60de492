/*
 * Lists simple projects in a dialog by name and marks the row whose id equals the chosen pid with
 * a selected image.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.SimpleProjectBean;

public class ProjectDailogAdapter extends FddBaseAdapter<SimpleProjectBean> {

    /**
     * Stays 0 until setPid is called, so before that only a project whose id is 0 is marked.
     */
    private int pid;


    public ProjectDailogAdapter(Context context){
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogItemViewHolder holder = null;
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_item,null);
            holder = new DialogItemViewHolder(this,convertView);
            convertView.setTag(holder);
        }else {
            holder = (DialogItemViewHolder) convertView.getTag();
        }
        SimpleProjectBean bean  = getItem(position);
        if(bean!=null){
            holder.projectNameText.setText(bean.getName());
            // The mark is cleared before the id check so that a recycled row doesn't keep the mark
            // from an earlier project.
            holder.selectedImage.setVisibility(View.GONE);
            if(bean.getId()==pid){
                holder.selectedImage.setVisibility(View.VISIBLE);
            }


        }
        return convertView;
    }


    /**
     * Only stores the id. Rows already on screen change only when they are drawn again, for
     * example after notifyDataSetChanged.
     */
    public void setPid(int pid){
        this.pid = pid;
    }
}
