/*
 * Lists videos as rows, each with a cover, a title, a play count and either a price tag or a free
 * badge. setData copies the caller's WeiKeBean list and requests a redraw; getView reuses rows
 * through a ViewHolder stored in each view's tag and binds them from that copy. Covers are loaded
 * with ImageUtilsKt.loadImage, using FIT_XY scaling, the dp_4 dimension and a landscape default
 * cover. Covers load only while the hosting Activity is not destroyed.
 */
package com.ixdador.centuryedcation.adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.WeiKeBean;
import com.ixdador.centuryedcation.utils.ImageUtilsKt;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 视频列表
 */
public class VedioAdpter extends ZalriNoAdapter {
    /**
     * Stays null until setData receives a non-null list; until then getCount reports 0, so no rows
     * are requested.
     */
    private ArrayList<WeiKeBean> list = null;
    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public VedioAdpter(Context context) {
        this.context = context;
        imageLoader = MyApplication.initImageLoader(context);
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default).showImageOnFail(R.drawable.img_default).cacheInMemory()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new RoundedBitmapDisplayer(5)).cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public void setData(ArrayList<WeiKeBean> list) {
        if (list != null) {
            // Because the clone is shallow, later adds or removals in the caller's list do not
            // show until setData runs again. A null argument is ignored, and no refresh happens.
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
        // Ids are positions, so they move with row order rather than staying with a video.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when no view can be recycled; the holder keeps the five child views so
            // rebinding avoids findViewById.
            convertView = View
                    .inflate(context, R.layout.vediolist_item_layout, null);
            holder.tvBookStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvBookFree = (TextView) convertView.findViewById(R.id.tv_free);
            holder.imgAD = (ImageView) convertView.findViewById(R.id.img_photo);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_playNum = (TextView) convertView.findViewById(R.id.tv_playNum);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position) != null) {
            holder.name.setText(list.get(position).getWeikeName());
            holder.name.setTextColor(context.getResources().getColor(R.color._383C41));
            holder.tv_playNum.setText("播放  " + list.get(position).getPlayCount());
            // A price of exactly 0 shows the free badge and hides the price label. Any other
            // value, including a negative one, shows the price label with a yen sign. Each branch
            // sets the visibility of both views, so a recycled row that was free does not keep its
            // badge when it is rebound to a paid video.
            if (list.get(position).getPrice() == 0) {//0为免费
                holder.tvBookStatus.setVisibility(View.GONE);
                holder.tvBookFree.setVisibility(View.VISIBLE);
            } else {
                holder.tvBookStatus.setVisibility(View.VISIBLE);
                holder.tvBookFree.setVisibility(View.GONE);
                holder.tvBookStatus.setText("¥" + list.get(position).getPrice());
            }
            // The context is cast to Activity, so this adapter expects an Activity context. The
            // isDestroyed check skips image loading once that Activity is gone, which leaves the
            // recycled row's previous cover in place.
            if (context != null && !((Activity) context).isDestroyed()) {
                // dp_4 is resolved to pixels by getDimension and truncated to an int before it is
                // passed on.
                ImageUtilsKt.loadImage(holder.imgAD, list.get(position).getCoverUrl(),
                        ImageView.ScaleType.FIT_XY, (int) context.getResources().getDimension(R.dimen.dp_4),
                        R.drawable.img_book_cover_default_landscape);
            }
        }

        return convertView;
    }

    /**
     * Caches the five child views of a row; it is stored in the tag of the inflated view.
     */
    class ViewHolder {
        ImageView imgAD;
        TextView name;
        TextView tvBookFree;
        TextView tvBookStatus;
        TextView tv_playNum;
    }
}
