/*
 * Feeds an endlessly scrolling banner. setData keeps a copy of a list of strings, and getCount
 * reports Integer.MAX_VALUE so the host view never reaches an end. getItem wraps any position back
 * into that list. getView reuses item views through a ViewHolder tag and passes each image view to
 * the shared Universal Image Loader, using cached, rounded-corner options built once in the
 * constructor. Nothing is loaded until a non-empty list has been set.
 */
package com.ixdador.centuryedcation.adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.zalrino.digital.utils.ScreenUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class BannerAdp extends ZalriNoAdapter {

    private Context context;
    private ArrayList<String> list = null;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private int itemWidth;
    private int itemHeight;

    /**
     * The context must be an Activity because it is cast for ScreenUtil.init. itemHeight is 13/47
     * of the screen height, using integer math, minus the padding on both sides; for a 1880 px
     * screen and 10 px padding that is 1880*13/47 - 20 = 520 - 20 = 500.
     */
    public BannerAdp(Context context, int itemWidth) {
        this.context = context;
        int padding = (int) context.getResources().getDimension(R.dimen.padding_10);
        ScreenUtil.init((Activity) context);
        this.itemHeight = (ScreenUtil.screenHeight * 13 / 47) - padding * 2;
        this.itemWidth = itemWidth;
        imageLoader = MyApplication.initImageLoader(context);
        // The same banner drawable covers loading, empty-URI and failure, so a slot is never
        // blank; RGB_565 stores 2 bytes per pixel instead of 4, and IN_SAMPLE_INT subsamples large
        // images by an integer factor to keep decoded bitmaps small.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.banner) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.banner)  // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.banner)  // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5)) // 设置成圆角图片
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * A null argument is ignored and the previous list is kept; otherwise a shallow copy is
     * stored, so later changes to the caller's list only appear after another setData.
     */
    public void setData(ArrayList<String> list) {
        if (null != list) {
            this.list = (ArrayList<String>) list.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Positions past the real list size are mapped back by the modulo in getItem; for example,
        // position 7 in a 3-item list returns item 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // The banner loops endlessly, so wrap the position around the real list
        return list == null || list.isEmpty() ? null : list.get(position % list.size());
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
            convertView = View.inflate(context, R.layout.layout_ad, null);
            holder.imgAD = (ImageView) convertView.findViewById(R.id.imgAD);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no data, a recycled view keeps whatever image it showed before. Every position
        // loads the same fixed drawable URI, so neither the position nor the list entries choose
        // the image.
        if (list != null && list.size() > 0) {
            imageLoader.displayImage("drawable://2131230817", holder.imgAD, options);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imgAD;
    }
}
