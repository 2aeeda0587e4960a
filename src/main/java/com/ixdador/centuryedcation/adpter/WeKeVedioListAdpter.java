/*
 * Lists the entries of a video's directory and marks the one that is playing. setData keeps the
 * caller's DirectoryBean list itself, not a copy. setPalyIndex moves the playing marker and
 * redraws, while setBuy only changes a flag that the next getView pass reads. getView styles each
 * row in one of two modes. In bought mode, only the row at palyIndex is highlighted. In not-bought
 * mode, rows with getIsView() == 1 are labelled with the sfree string, and one of them can be
 * highlighted as playing.
 */
package com.ixdador.centuryedcation.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.WeiKeInfoBean;

import java.util.ArrayList;

public class WeKeVedioListAdpter extends ZalriNoAdapter {
    /**
     * Shared with the caller, so edits the caller makes to that list show here after the next
     * notifyDataSetChanged.
     */
    private ArrayList<WeiKeInfoBean.DirectoryBean> list = null;
    private Context context;
    /**
     * Defaults to 0, so until setPalyIndex is called the first row counts as the playing one.
     */
    private int palyIndex;
    /**
     * False by default, which puts getView in not-bought mode.
     */
    private boolean isBuy;
    private int type;

    /**
     * Does not redraw; the new mode appears on the next refresh, such as the one triggered by
     * setData or setPalyIndex.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * Any int is accepted; an index outside the list simply highlights no row.
     */
    public void setPalyIndex(int palyIndex) {
        this.palyIndex = palyIndex;
        notifyDataSetChanged();
    }

    public WeKeVedioListAdpter(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    /**
     * A null list is ignored, which keeps the old rows and skips the refresh.
     */
    public void setData(ArrayList<WeiKeInfoBean.DirectoryBean> list) {
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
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
            convertView = View
                    .inflate(context, R.layout.record_item_layout, null);
            // imgAD and img_photo are looked up with the same id, so both fields refer to one
            // ImageView.
            holder.imgAD = (ImageView) convertView.findViewById(R.id.img_photo);
            holder.img_photo = (ImageView) convertView.findViewById(R.id.img_photo);
            holder.imgDown = (ImageView) convertView.findViewById(R.id.imgDown);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null && list.get(position) != null) {
            holder.name.setText(list.get(position).getResName());
            // The download icon is hidden on every row, and the status text is made visible; each
            // mode below then sets the text itself.
            holder.imgDown.setVisibility(View.GONE);

            // The marker is reset to gray before the mode branches, so a recycled row that was
            // playing does not keep the diamond.
            holder.img_photo.setBackgroundResource(R.drawable.sign_gray);
            holder.tvStatus.setVisibility(View.VISIBLE);

            if(isBuy){
                // In bought mode, the playing row gets "正在播放", blue text and the diamond marker.
                // Every other row gets a blank status and the default name colour.
                if (position == palyIndex) {
                    holder.tvStatus.setText("正在播放");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color._2CB3ED));
                    holder.name.setTextColor(context.getResources().getColor(R.color._2CB3ED));
                    holder.img_photo.setBackgroundResource(R.drawable.diamond);
                } else {
                    holder.tvStatus.setText("");
                    holder.img_photo.setBackgroundResource(R.drawable.sign_gray);
                    holder.name.setTextColor(context.getResources().getColor(R.color._383C41));
                }
            }else {
                // Not-bought trace with palyIndex 2: row 2 with isView 1 is the playing row. Row 3
                // with isView 1 shows sfree in orange. Any row whose isView is not 1 gets a blank
                // status, even at position 2.
                if (list.get(position).getIsView() == 1 && position == palyIndex) {
                    holder.tvStatus.setText("正在播放");
                    holder.name.setTextColor(context.getResources().getColor(R.color._2CB3ED));
                    holder.img_photo.setBackgroundResource(R.drawable.diamond);
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color._2CB3ED));
                } else if (list.get(position).getIsView() == 1) {
                    holder.tvStatus.setText("" + context.getResources().getString(R.string.sfree));
                    holder.img_photo.setBackgroundResource(R.drawable.sign_gray);
                    holder.name.setTextColor(context.getResources().getColor(R.color._383C41));
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color._F9822b));
                } else {
                    holder.tvStatus.setText("");
                    holder.img_photo.setBackgroundResource(R.drawable.sign_gray);
                    holder.name.setTextColor(context.getResources().getColor(R.color._383C41));
                }
            }
        }

        return convertView;
    }

    /**
     * Caches a row's child views, which are bound on every getView call.
     */
    class ViewHolder {
        ImageView imgAD;
        ImageView img_photo;
        ImageView imgDown;
        TextView name;
        TextView tvStatus;
    }

}
