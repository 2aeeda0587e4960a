/*
 * Lists entries by name, each with a delete control. Tapping delete reports that row's position to
 * the onDelListener passed to the constructor. The adapter never removes anything itself; its list
 * changes only when setData is called with a new list, which is stored as a shallow copy.
 */
package com.ixdador.centuryedcation.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.DownLoadBean;

import java.util.ArrayList;

public class NearPlayAdapter extends ZalriNoAdapter {

    private Context context;
    private ArrayList<DownLoadBean> list = null;
    private onDelListener listener;

    public NearPlayAdapter(Context context, onDelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null argument is ignored; otherwise the copy replaces the current list and the rows are
     * redrawn.
     */
    public void setData(ArrayList<DownLoadBean> list) {
        if (null != list) {
            this.list = (ArrayList<DownLoadBean>) list.clone();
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

    /**
     * The position is final so the click listener created below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.layout_down_book_nearlayout, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_title);
            holder.layoutDel = (PercentRelativeLayout) convertView.findViewById(R.id.layoutDel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For a null entry, the recycled view keeps its earlier name and its earlier delete
        // listener, which points at another position.
        if (list != null && list.get(position) != null) {
            DownLoadBean downLoadBean = list.get(position);
            holder.name.setText(downLoadBean.getName() + "");
            // A fresh listener replaces the previous one on each bind, so the reported position
            // always matches this row.
            holder.layoutDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onDel(position);
                }
            });
        }

        return convertView;
    }

    /**
     * The callback receives the adapter position at bind time; the caller must update the data and
     * call setData for the row to disappear.
     */
    public interface onDelListener {
        void onDel(int position);
    }

    class ViewHolder {
        TextView name;
        TextView tv_size;
        PercentRelativeLayout layoutDel;
    }
}
