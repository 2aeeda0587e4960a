/*
 * Shows a shelf of book cells built from BookBean entries. A bookId of "-1" turns a cell into the
 * add-book layout, while "111" and "222" get a bundled cover image and a fixed title. setCheck
 * switches a selection mode on or off; in that mode each cell shows a checked or unchecked icon
 * taken from its bean's isCheck. setData and setCheck both call notifyDataSetChanged, so each
 * change redraws the visible cells.
 */
package com.ixdador.centuryedcation.adpter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.BookBean;

import java.util.ArrayList;

public class DemoBookAdpter extends ZalriNoAdapter {

    private Context context;
    private ArrayList<BookBean> list = null;
    private boolean check;

    /**
     * This flag only controls whether ib_check is shown; per-item checked state lives in each
     * BookBean, not in the adapter.
     */
    public void setCheck(boolean check) {
        this.check = check;
        notifyDataSetChanged();
    }

    /**
     * The context is later cast to Activity in getView, so it must be an Activity whenever the
     * demo ids "111" or "222" are present.
     */
    public DemoBookAdpter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored. The clone is shallow, so the beans are shared with the caller;
     * changing a bean's isCheck there shows up after the next notifyDataSetChanged.
     */
    public void setData(ArrayList<BookBean> list) {
        if (null != list) {
            this.list = (ArrayList<BookBean>) list.clone();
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
            convertView = View.inflate(context, R.layout.item_recycleview_book, null);
            holder.tv_edition = (TextView) convertView.findViewById(R.id.tv_edition);
            holder.tv_add_book_center = (TextView) convertView.findViewById(R.id.tv_add_book_center);
            holder.sdv_book_cover = (ImageView) convertView.findViewById(R.id.sdv_book_cover);
            holder.prl_book_layout = (PercentRelativeLayout) convertView.findViewById(R.id.prl_book_layout);
            holder.i_add_layout = convertView.findViewById(R.id.i_add_layout);
            holder.ib_check = (ImageView) convertView.findViewById(R.id.ib_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The "-1" cell hides both the book layout and the centered text and shows only the add
        // layout.
        if (list.get(position).getBookId().equals("-1")) {
            holder.tv_add_book_center.setVisibility(View.GONE);
            holder.i_add_layout.setVisibility(View.VISIBLE);
            holder.prl_book_layout.setVisibility(View.GONE);
        } else {
            // For ids other than "111" and "222", the cover and title are not set, so a recycled
            // view keeps what it last showed.
            if (list.get(position).getBookId().equals("111")) {
                // The load is skipped once the Activity is destroyed, because Glide.with refuses
                // to start a load for a destroyed Activity.
                if (context != null && !((Activity) context).isDestroyed()) {
                    Glide.with(context)
                            .asBitmap()
                            .load(R.drawable.demo1)
                            .into(holder.sdv_book_cover);
                }
                holder.tv_edition.setText("高中英语必修一");
            } else if (list.get(position).getBookId().equals("222")) {
                if (context != null && !((Activity) context).isDestroyed()) {
                    Glide.with(context)
                            .asBitmap()
                            .load(R.drawable.demo5)
                            .into(holder.sdv_book_cover);
                }
                holder.tv_edition.setText("高中英语必修五");
            }

            holder.i_add_layout.setVisibility(View.GONE);
            holder.prl_book_layout.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility, so a recycled cell never keeps the check icon from an
        // earlier mode.
        if (check) {
            holder.ib_check.setVisibility(View.VISIBLE);
            if (list.get(position).isCheck())
                holder.ib_check.setImageResource(R.drawable.icon_checked);
            else
                holder.ib_check.setImageResource(R.drawable.icon_uncheck);
        } else
            holder.ib_check.setVisibility(View.GONE);

        return convertView;
    }

    class ViewHolder {
        TextView tv_edition;
        TextView tv_add_book_center;
        ImageView sdv_book_cover;
        PercentRelativeLayout prl_book_layout;
        PercentRelativeLayout prantLayout;
        View i_add_layout;
        ImageView ib_check;
    }
}
