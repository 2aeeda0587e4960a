/*
 * Binds a list of BookBean items to list rows, inflating person_item_layout once per new row and
 * reusing it through a ViewHolder stored as the view's tag. setData stores the adapter's own copy
 * of the caller's list and triggers a redraw, and getCount, getItem and getView then read that
 * copy. Each row shows a cover loaded by Universal Image Loader with a rounded displayer, the book
 * name, and either the author text or a back image. setIsFeedBack controls a marker shown on one
 * fixed row.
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
import com.ixdador.centuryedcation.bean.BookBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class PersonAdapter extends ZalriNoAdapter {
	private ArrayList<BookBean> list = null;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Read by getView: when it is 1, the feedback image is shown on the third row only.
	 */
	private int isFeedBack;

	public PersonAdapter(Context context) {
		this.context = context;
		imageLoader = MyApplication.initImageLoader(context);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.banner)
				.showImageForEmptyUri(R.drawable.banner)
				.showImageOnFail(R.drawable.banner).cacheInMemory()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.displayer(new RoundedBitmapDisplayer(5)).cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Each new adapter empties the loader's disk and memory caches, so any image cached
		// earlier is fetched again the next time it is displayed.
		imageLoader.clearDiskCache();
		imageLoader.clearMemoryCache();
	}

	public void setIsFeedBack(int isFeedBack) {
		this.isFeedBack = isFeedBack;
	}

	public void setData(ArrayList<BookBean> list) {
		if (null != list) {
			// This is a shallow copy, so later adds or removes on the caller's list do not reach
			// the adapter until setData is called again. A null argument is ignored and the
			// previous rows are kept.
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
			convertView = View.inflate(context, R.layout.person_item_layout, null);
			holder.imgAD = (ImageView) convertView.findViewById(R.id.imgAD);
			holder.imgFeedBack = (ImageView) convertView.findViewById(R.id.imgFeedBack);

			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.imgBack = (ImageView) convertView.findViewById(R.id.imgBack);
			holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
			holder.line = (View) convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both branches set the visibility of both views, so a recycled row never keeps the layout
		// of the item it showed before.
		if (isNull(list.get(position).getAuthor())) {
			holder.imgBack.setVisibility(View.VISIBLE);
			holder.tv_info.setVisibility(View.GONE);
		} else {
			holder.imgBack.setVisibility(View.GONE);
			holder.tv_info.setText(list.get(position).getAuthor());
			holder.tv_info.setVisibility(View.VISIBLE);
		}
		if (position == 2 && isFeedBack== 1) {
			holder.imgFeedBack.setVisibility(View.VISIBLE);
		}else{
			holder.imgFeedBack.setVisibility(View.INVISIBLE);
		}
		imageLoader.displayImage(list.get(position).getCoverUrl(), holder.imgAD,
				options);
		holder.name.setText(""
				+ list.get(position).getBookName());

		return convertView;
	}

	class ViewHolder {
		ImageView imgAD;
		ImageView imgBack;
		TextView name;
		TextView tv_info;
		View line;
		ImageView imgFeedBack;
	}
}
