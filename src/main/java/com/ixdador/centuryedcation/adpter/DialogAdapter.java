/*
 * Lists class-book names for a dialog. setData copies the list, and setChoose stores one name.
 * getView colors a row with the highlight color when its name equals the stored one, and with the
 * normal text color otherwise. Both setters call notifyDataSetChanged, so the highlight moves as
 * soon as the choice changes.
 */
package com.ixdador.centuryedcation.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.ClassBookBean;

import java.util.ArrayList;

public class DialogAdapter extends ZalriNoAdapter {
    private Context context;
    private ArrayList<ClassBookBean> list = null;
    private String name;

    public DialogAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<ClassBookBean> list) {
        if (null != list) {
            this.list = (ArrayList<ClassBookBean>) list.clone();
            notifyDataSetChanged();
        }
    }

    /**
     * Matching is by exact name equality, so rows with the same name are highlighted together; a
     * null choice highlights nothing, because equals(null) is false.
     */
    public void setChoose(String name) {
        this.name = name;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.dialog_list_item_layout, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(list.get(position).getName());
        // Both branches set a color, so a recycled row never keeps the highlight from another
        // entry.
        if (list.get(position).getName().equals(name))
            holder.textView.setTextColor(context.getResources().getColor(R.color._2CB3ED));
        else
            holder.textView.setTextColor(context.getResources().getColor(R.color._383C41));
        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }
}
