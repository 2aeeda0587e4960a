/*
 * Shows search results for WeiKeBean items in a list, with a cover, name, author and price on each
 * row. setData stores a copy of the caller's list and triggers a redraw; getView recycles rows
 * through a ViewHolder kept in each view's tag and fills them from that copy. Covers go through
 * the Universal Image Loader instance from MyApplication, using the display options built in the
 * constructor.
 */
package com.ixdador.centuryedcation.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.WeiKeBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class SearchWKAdpter extends ZalriNoAdapter {
    /**
     * Stays null until the first non-null setData call; getCount and getItem treat that as an
     * empty list.
     */
    private ArrayList<WeiKeBean> list = null;
    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public SearchWKAdpter(Context context) {
        this.context = context;
        imageLoader = MyApplication.initImageLoader(context);
        // Every cover shows img_default while loading, for an empty URI and on failure. It is
        // cached in memory and on disc, downsampled by a power of two (IN_SAMPLE_INT), drawn with
        // 5-pixel rounded corners, and decoded as RGB_565, which uses half the memory per pixel of
        // ARGB_8888.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default).showImageOnFail(R.drawable.img_default).cacheInMemory()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new RoundedBitmapDisplayer(5)).cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public void setData(ArrayList<WeiKeBean> list) {
        if (list != null) {
            // The shallow clone keeps later adds or removals in the caller's list from reaching
            // the rows until setData runs again. A null list is ignored, and no refresh happens.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated only when no view can be recycled; the holder caches the four
            // views so rebinding skips findViewById.
            convertView = View
                    .inflate(context, R.layout.search_weike__item_layout, null);
            holder.bookImg = (ImageView) convertView.findViewById(R.id.img_Photo);
            holder.bookName = (TextView) convertView.findViewById(R.id.tv_BookName);
            holder.tvAuthor = (TextView) convertView.findViewById(R.id.tv_Author);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_Price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null && list.get(position) != null) {
            holder.bookName.setText(list.get(position).getName() + "");
            holder.tvAuthor.setText("作者：" + list.get(position).getAuthor());
            // Universal Image Loader tracks the target ImageView, so on a recycled row this URL
            // replaces the pending load for the row's previous entry.
            imageLoader.displayImage(list.get(position).getCoverFileUrl(), holder.bookImg, options);
            // A price above 0 is shown after a yen sign; 0 or less shows "免费".
            if (list.get(position).getPrice() > 0) {
                holder.tvPrice.setText("\u00a5" + list.get(position).getPrice());
            } else {
                holder.tvPrice.setText("免费");
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView bookImg;
        TextView bookName;
        TextView tvAuthor;
        TextView tvPrice;
    }
}
