/*
 * Lists feedback entries by their text content and marks some rows with an indicator image.
 * setData stores a shallow copy of the list, and getView reuses row views through a ViewHolder
 * tag, showing the indicator from two flags on each FeedBackBean.
 */
package com.ixdador.centuryedcation.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.FeedBackBean;

import java.util.ArrayList;

public class FeedBackAdp extends ZalriNoAdapter {

    private Context context;
    private ArrayList<FeedBackBean> list = null;

    public FeedBackAdp(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and the earlier list is kept; otherwise a copy is stored and the
     * rows are redrawn.
     */
    public void setData(ArrayList<FeedBackBean> list) {
        if (null != list) {
            this.list = (ArrayList<FeedBackBean>) list.clone();
            notifyDataSetChanged();
        }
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
            convertView = View.inflate(context, R.layout.item_feedback_layout, null);
            holder.imgAD = (ImageView) convertView.findViewById(R.id.imgAD);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(list.get(position).getContent());
        // The indicator shows only when isIsHandle() is 1 and getIsRead() is 0; for example, 1 and
        // 1 hides it. INVISIBLE keeps its space in the layout, so the text does not shift between
        // rows.
        if (list.get(position).isIsHandle() == 1 && list.get(position).getIsRead() == 0)
            holder.imgAD.setVisibility(View.VISIBLE);
        else
            holder.imgAD.setVisibility(View.INVISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView tvContent;
        ImageView imgAD;
    }
}
