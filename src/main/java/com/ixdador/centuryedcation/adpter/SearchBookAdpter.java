/*
 * Shows e-book search results in a list: setData keeps a copy of the caller's WeiKeBean list and
 * asks for a redraw, getCount and getItem read from that copy, and getView fills one row per
 * entry. Rows are recycled, so getView builds a ViewHolder only when no convertView is passed and
 * otherwise reuses the one stored in the view's tag. Cover images are fetched with Glide, with
 * img_default as the placeholder.
 */
package com.ixdador.centuryedcation.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.WeiKeBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 搜索电子书
 */
public class SearchBookAdpter extends ZalriNoAdapter {
    /**
     * Holds the shallow copy made in setData and stays null until the first non-null setData call.
     * While it is null, getCount reports 0 and getItem returns null.
     */
    private ArrayList<WeiKeBean> list = null;
    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public SearchBookAdpter(Context context) {
        this.context = context;
        imageLoader = MyApplication.initImageLoader(context);
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default).showImageOnFail(R.drawable.img_default).cacheInMemory()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new RoundedBitmapDisplayer(5)).cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public void setData(ArrayList<WeiKeBean> list) {
        if (list != null) {
            // Because of the clone, later adds or removals in the caller's list do not change the
            // rows until setData runs again. The bean objects are still shared, so edits to them
            // show on the next redraw. A null argument is ignored, which keeps the old rows and
            // skips the refresh.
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
        // The position doubles as the id, so an id follows row order and does not stay with an
        // entry when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled row, the layout is inflated once and its four child views are cached in
        // a holder tag, so later rebinds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View
                    .inflate(context, R.layout.search_book_item_layout, null);
            holder.bookImg = (ImageView) convertView.findViewById(R.id.bookImg);
            holder.bookName = (TextView) convertView.findViewById(R.id.tv_BookName);
            holder.tvAuthor = (TextView) convertView.findViewById(R.id.tv_author);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_Price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows whose entry is null keep whatever text and image the recycled view already had.
        if (list != null && list.get(position) != null) {
            holder.bookName.setText(list.get(position).getName() + "");
            holder.tvAuthor.setText("作者：" + list.get(position).getAuthor());
            if (list.get(position).getPrice() > 0) {
                holder.tvPrice.setText("\u00a5" + list.get(position).getPrice());
            } else {
                holder.tvPrice.setText("免费");
            }
            // Glide ties the request to the target ImageView, so on a recycled row this cover
            // replaces any earlier request for that view.
            Glide.with(context).load(list.get(position).getCoverFileUrl()).placeholder(R.drawable.img_default).into(holder.bookImg);
        }

        return convertView;
    }

    /**
     * Caches a row's child views; one instance lives in the tag of each inflated row.
     */
    class ViewHolder {
        ImageView bookImg;
        TextView bookName;
        TextView tvAuthor;
        TextView tvPrice;
    }
}
