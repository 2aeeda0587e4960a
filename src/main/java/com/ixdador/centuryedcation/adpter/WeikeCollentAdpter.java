/*
 * Lists collected videos with a cover, a title, a play count and a selection checkbox image, and
 * switches between normal and edit modes. setData copies the caller's WeiKeBean list, and
 * setChange flips the edit flag and redraws, showing the checkbox on every row. The checked state
 * comes from each bean's isCheck. Because the list is a shallow clone, the beans are shared with
 * the caller, so selection changes made to a bean appear after a redraw.
 */
package com.ixdador.centuryedcation.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.WeiKeBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class WeikeCollentAdpter extends ZalriNoAdapter {
    /**
     * Stays null until setData receives a non-null list; until then getCount reports 0.
     */
    private ArrayList<WeiKeBean> list = null;
    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Edit mode flag: when true, each row shows its checkbox image.
     */
    private boolean isChange;

    public WeikeCollentAdpter(Context context) {
        this.context = context;
        imageLoader = MyApplication.initImageLoader(context);
        // Covers show img_default while loading, for an empty URI and on failure. They are cached
        // in memory and on disc, downsampled by a power of two, drawn with 5-pixel rounded
        // corners, and decoded as RGB_565.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default).showImageOnFail(R.drawable.img_default).cacheInMemory()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new RoundedBitmapDisplayer(5)).cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Redraws right away, so every visible row shows or hides its checkbox.
     */
    public void setChange(boolean change) {
        isChange = change;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<WeiKeBean> list) {
        if (list != null) {
            // The row list stays fixed until the next setData, but the beans are the caller's
            // objects, so a check flag set on them elsewhere appears after a redraw. A null
            // argument is ignored.
            this.list = (ArrayList<WeiKeBean>) list.clone();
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
        // Ids are positions, so they follow row order, not a particular video.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View
                    .inflate(context, R.layout.weike_list_item_layout, null);
            holder.imgAD = (ImageView) convertView.findViewById(R.id.img_Photo);
            holder.imgChoose = (ImageView) convertView.findViewById(R.id.imgChoose);
            holder.bookName = (TextView) convertView.findViewById(R.id.tv_BookName);
            holder.tvAuthor = (TextView) convertView.findViewById(R.id.tv_Author);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_Price);
            // This can be null if the inflated layout has no publishLayout view; the bind below
            // checks for that.
            holder.publishLayout = (PercentRelativeLayout) convertView.findViewById(R.id.publishLayout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The checkbox visibility is applied before the entry check, so it follows edit mode even
        // on rows whose entry is null.
        if (isChange) {
            holder.imgChoose.setVisibility(View.VISIBLE);
        } else {
            holder.imgChoose.setVisibility(View.GONE);
        }
        if (list != null && list.get(position) != null) {
            holder.bookName.setText(list.get(position).getWeikeName() + "");
            // The view held as tvAuthor shows the play count here; for example, a count of 12
            // renders as "播放 12".
            holder.tvAuthor.setText("播放 " + list.get(position).getPlayCount());
            imageLoader.displayImage(list.get(position).getCoverUrl(), holder.imgAD, options);
            // Checked beans get the check drawable and unchecked beans get check_default. The
            // background is set on every bind, so recycled rows do not keep another entry's state.
            if (list.get(position).isCheck()) {
                holder.imgChoose.setBackgroundResource(R.drawable.check);
            } else {
                holder.imgChoose.setBackgroundResource(R.drawable.check_default);
            }
            if (holder.publishLayout != null) {
                // getIsPublish() == 1 hides the publish overlay; any other value, including 0,
                // shows it.
                if (list.get(position).getIsPublish() == 1) {
                    holder.publishLayout.setVisibility(View.GONE);
                } else {
                    holder.publishLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    /**
     * Caches a row's child views; publishLayout may be null, as noted at its lookup.
     */
    class ViewHolder {
        ImageView imgAD;
        ImageView imgChoose;
        PercentRelativeLayout publishLayout;
        TextView bookName;
        TextView tvAuthor;
        TextView tvPrice;
    }
}
