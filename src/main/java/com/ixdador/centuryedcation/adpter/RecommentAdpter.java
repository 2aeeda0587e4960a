package com.ixdador.centuryedcation.adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.widgets.CornerImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class RecommentAdpter extends ZalriNoAdapter {
    private ArrayList<BookBean> list = null;
    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Fixed layout selector for the whole adapter; getView handles the values 0 to 7.
     */
    private int type;

    /**
     * Toggles the cancel-favourite overlay on type 5 rows and redraws at once.
     */
    public void setChange(boolean change) {
        isChange = change;
        notifyDataSetChanged();
    }

    private boolean isChange;

    public RecommentAdpter(Context context, int type) {
        this.context = context;
        this.type = type;
        imageLoader = MyApplication.initImageLoader(context);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default)
                .showImageOnFail(R.drawable.img_default).cacheInMemory()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5)).cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public void setData(ArrayList<BookBean> list) {
        if (null != list) {
            // Shallow copy of the caller's list; a null argument keeps the current rows.
            this.list = (ArrayList<BookBean>) list.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null == list ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // This switch is the only place that sets convertView for a new row, so type must be
            // one of the listed cases before the lookups after it run.
            switch (type) {
                case 0:
                    convertView = View.inflate(context,
                            R.layout.book_item1_layout, null);
                    break;
                case 1:
                    convertView = View.inflate(context,
                            R.layout.remmend_adpter_layout, null);
                    break;
                case 2:
                    convertView = View.inflate(context,
                            R.layout.search_item_layout, null);
                    break;
                case 3:
                    convertView = View.inflate(context,
                            R.layout.book_item_layout, null);
                    break;
                // Types 4 and 5 share a layout and both look up the overlay views, though only
                // type 5 uses them below.
                case 4:
                case 5:
                    convertView = View.inflate(context,
                            R.layout.book_list_item_layout, null);
                    holder.canceLayout = (PercentRelativeLayout) convertView
                            .findViewById(R.id.canceLayout);
                    holder.publishLayout = (PercentRelativeLayout) convertView
                            .findViewById(R.id.publishLayout);
                    holder.tvBookStatus = (TextView) convertView
                            .findViewById(R.id.tvBookStatus);
                    break;
                case 6:
                    convertView = View.inflate(context,
                            R.layout.remmend_adpter_layout_book, null);
                    break;

                // Type 7 rows also hold the play-count and price text views.
                case 7:
                    convertView = View.inflate(context,
                            R.layout.vediolist_item_layout, null);
                    holder.id_view = (TextView) convertView.findViewById(R.id.tv_playNum);
                    holder.id_price = (TextView) convertView.findViewById(R.id.tv_status);
                    break;

                default:
                    break;
            }
            // These lookups come after the switch because every layout is expected to contain
            // img_photo and tv_name.
            holder.imgAD = (ImageView) convertView.findViewById(R.id.img_photo);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list.get(position) != null) {
            holder.name.setText(list.get(position).getBookName());
            // The colour is reset on each bind, so a name recoloured for an exam zone does not
            // carry over into a reused row.
            holder.name.setTextColor(context.getResources().getColor(R.color._383C41));
            if (!isNull(list.get(position).getCoverUrl())) {
                if (list.get(position).getCoverUrl().startsWith("drawable://")) {
                    imageLoader.displayImage(list.get(position).getCoverUrl(),
                            holder.imgAD, options);
                } else {
                    if (null != context && !((Activity) context).isFinishing()) {
                        CornerImageView corner = null;
                        ImageView imageView = null;
                        // When the view is a CornerImageView, it is passed as that type to the
                        // generic showImage; otherwise the plain ImageView is used.
                        if (holder.imgAD instanceof CornerImageView) {
                            corner = ((CornerImageView) holder.imgAD);
                            imageView = corner;
                        }
                        showImage(list.get(position).getCoverUrl(), imageView == null ? holder.imgAD : imageView);
                    }
                }
            } else {
                // With no cover URL, the default drawable is set directly, through the
                // CornerImageView reference when the view is one.
                CornerImageView corner = null;
                ImageView imageView = null;
                if (holder.imgAD instanceof CornerImageView) {
                    corner = ((CornerImageView) holder.imgAD);
                    imageView = corner;
                }
                if (imageView == null) {
                    holder.imgAD.setImageDrawable(context.getResources().getDrawable(R.drawable.img_default));
                } else {
                    corner.setImageDrawable(context.getResources().getDrawable(R.drawable.img_default));
                }

            }

            // Two specific zone names get their own colour and a 16sp text size. Every other name
            // returns to the base colour at 12sp, so recycled rows lose the larger size.
            if ((type == 4 || type == 5) && !isNull(list.get(position).getBookName())) {
                if (list.get(position).getBookName().equals("中考专区")) {
                    holder.name.setTextColor(context.getResources().getColor(R.color._DC4727));
                    holder.name.setTextSize(16);
                } else if (list.get(position).getBookName().equals("高考专区")) {
                    holder.name.setTextColor(context.getResources().getColor(R.color._153D2D));
                    holder.name.setTextSize(16);
                } else {
                    holder.name.setTextColor(context.getResources().getColor(R.color._383C41));
                    holder.name.setTextSize(12);
                }


            }
            if (type == 5) {
                // The overlay is shown for any isPublish value other than 1.
                if (holder.publishLayout != null) {
                    if (list.get(position).getIsPublish() == 1) {
                        holder.publishLayout.setVisibility(View.GONE);
                    } else {
                        holder.publishLayout.setVisibility(View.VISIBLE);
                    }
                }

                // isChange, set through setChange, shows the cancel overlay on every type 5 row at
                // once; the label is written in both branches.
                if (isChange) {
                    holder.canceLayout.setVisibility(View.VISIBLE);
                    holder.tvBookStatus.setText("取消收藏");
                } else {
                    holder.canceLayout.setVisibility(View.GONE);
                    holder.tvBookStatus.setText("取消收藏");
                }
            }

            if (type == 7) {
                if (context != null) {
                    holder.id_view.setText(context.getString(R.string.view_num, list.get(position).getPlayCount()));
                    // A price of 0 hides the price view with INVISIBLE, which keeps its space so
                    // the row does not shift. Other prices are formatted through the book_price
                    // string.
                    if (list.get(position).getPrice() == 0) {
                        holder.id_price.setVisibility(View.INVISIBLE);
                    } else {
                        holder.id_price.setVisibility(View.VISIBLE);
                        holder.id_price.setText(context.getString(R.string.book_price, String.valueOf(list.get(position).getPrice())));
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Posts the Glide load to the UI thread of the Activity behind context, which must be an
     * Activity. runOnUiThread runs the task at once when already on that thread. The type
     * parameter lets CornerImageView and plain ImageView targets share one method.
     */
    private <T extends ImageView> void showImage(final String url, final T target) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(context).load(url)
                        .placeholder(R.drawable.img_default)
                        .into(target);
            }
        });
    }

    class ViewHolder {
        ImageView imgAD;
        TextView name;
        PercentRelativeLayout canceLayout;
        PercentRelativeLayout publishLayout;
        TextView tvBookStatus;
        TextView id_view, id_price;
    }
}
