/*
 * Shows purchase records (GoodsBean) as rows of purchased_list_item_layout, each holding a cover,
 * name, author, price, order number, order date and a publish-state overlay. setData replaces the
 * adapter's own copy of the list and refreshes the view. getView recycles rows through a tagged
 * ViewHolder and fills them from the item at that position. Covers are loaded with Glide only
 * while the owning Activity is not destroyed, so the context passed in must be an Activity.
 */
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
import com.ixdador.centuryedcation.bean.GoodsBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class PurchasedAdpter extends ZalriNoAdapter {
	private ArrayList<GoodsBean> list = null;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public PurchasedAdpter(Context context) {
		this.context = context;
		imageLoader = MyApplication.initImageLoader(context);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_default)
				.showImageForEmptyUri(R.drawable.img_default)
				.showImageOnFail(R.drawable.img_default).cacheInMemory()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.displayer(new RoundedBitmapDisplayer(5)).cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void setData(ArrayList<GoodsBean> list) {
		if (null != list) {
			// The list is copied so the caller can keep changing its own list. A null argument
			// leaves the current rows as they are.
			this.list = (ArrayList<GoodsBean>) list.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// This is zero until setData has received a non-null list, so the list view stays empty
		// without data.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.purchased_list_item_layout, null);
			holder.imgAD = (ImageView) convertView.findViewById(R.id.img_Photo);
			holder.bookName = (TextView) convertView
					.findViewById(R.id.tv_BookName);
			holder.tvAuthor = (TextView) convertView
					.findViewById(R.id.tv_Author);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_Price);
			holder.tvOrder = (TextView) convertView.findViewById(R.id.tv_Order);
			holder.tvData = (TextView) convertView.findViewById(R.id.tv_Data);
			holder.publishLayout = (PercentRelativeLayout) convertView
					.findViewById(R.id.publishLayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Null entries are skipped. For other entries the text fields below are written on every
		// bind, so reused rows do not keep old text.
		if (list.get(position) != null) {
			holder.bookName.setText(list.get(position).getGoodName());
			// Items of type 3 show a dash instead of an author; every other type appends getAuthor
			// to the label.
			if(list.get(position).getType()==3){
				holder.tvAuthor.setText("作者：-");
			}else{
				holder.tvAuthor.setText("作者：" + list.get(position).getAuthor());
			}
			
			holder.tvPrice.setText("¥" + list.get(position).getPrice());
			holder.tvOrder.setText("订单编号：" + list.get(position).getOrderNo());
			holder.tvData.setText("下单日期：" + list.get(position).getTime());
			// The cast requires the context to be an Activity, and Glide is not started for a
			// destroyed Activity.
			if (null != context && !((Activity) context).isDestroyed()) {
				// Type 1 covers are scaled to fit inside the view and keep their aspect ratio; all
				// other types are stretched to fill it.
				if (list.get(position).getType() == 1) {
					holder.imgAD.setScaleType(ImageView.ScaleType.FIT_CENTER);
				} else {
					holder.imgAD.setScaleType(ImageView.ScaleType.FIT_XY);
				}
				Glide.with(context).load(list.get(position).getCoverFileId())
						.placeholder(R.drawable.img_default)
						.into(holder.imgAD);
			}

			// The publish overlay appears only when getIsPublish returns 0; any other value hides
			// it.
			if (list.get(position).getIsPublish() == 0) {
				holder.publishLayout.setVisibility(View.VISIBLE);
			} else {
				holder.publishLayout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView imgAD;
		TextView bookName;
		TextView tvAuthor;
		TextView tvPrice;
		TextView tvOrder;
		TextView tvData;
		PercentRelativeLayout publishLayout;

	}
}
