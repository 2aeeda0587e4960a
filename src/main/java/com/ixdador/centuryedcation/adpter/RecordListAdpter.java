/*
 * Lists a book's record entries (BookBean.recordBean) in record_item_layout rows whose status
 * text, icons and colours depend on a mode number passed to the constructor. setPalyIndex marks
 * the row currently playing and redraws, setVip changes how free and locked rows are shown, and
 * setData swaps in the list. getView recycles rows through a ViewHolder and branches on the mode.
 * Modes 5 and 1 show playback state, 2 shows download state checked against files on disk, and 100
 * shows a selection mark. All other modes show a finished mark, with extra labels for 1916 and 1.
 */
package com.ixdador.centuryedcation.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;

import java.io.File;
import java.util.ArrayList;

public class RecordListAdpter extends ZalriNoAdapter {
	private ArrayList<BookBean.recordBean> list = null;
	private Context context;
    /**
     * Position of the playing row. The initial -1 matches no position, so nothing is highlighted
     * until setPalyIndex is called.
     */
    private int palyIndex = -1;
	private int type;


	private boolean isVip;
    /**
     * This does not redraw: rows already on screen keep their old look until the next getView.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setPalyIndex(int palyIndex) {
        this.palyIndex = palyIndex;
        notifyDataSetChanged();
    }

    public RecordListAdpter(Context context,int type) {
		this.type=type;
		this.context = context;
	}

	public void setData(ArrayList<BookBean.recordBean> list) {
		if (null != list) {
			// The caller's list is kept itself, not a copy, so later changes to it appear at the
			// next redraw. A null argument is ignored.
			this.list = list;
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
			convertView = View.inflate(context, R.layout.record_item_layout, null);
			holder.imgAD = (ImageView) convertView.findViewById(R.id.img_photo);
			// imgAD and img_photo both refer to the same view.
			holder.img_photo = (ImageView) convertView.findViewById(R.id.img_photo);
			holder.imgDown=(ImageView)convertView.findViewById(R.id.imgDown);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Binding happens only for a non-null item in a non-empty list.
		if (list!=null&&list.size()>0&&list.get(position) != null) {
			holder.name.setText(list.get(position).getRecordName());
			if(type== 5){
				holder.imgDown.setVisibility(View.GONE);
				// VIP users see every record as playable, so the audition flag is not checked
				// here. Only the playing row gets the status text, blue name and diamond icon.
				if (isVip){
					// VIP 不需要判断是否为试听
						if (position == palyIndex) {
							holder.tvStatus.setText("正在播放");
							holder.tvStatus.setVisibility(View.VISIBLE);
							holder.name.setTextColor(context.getResources().getColor(R.color._2CB3ED));
							holder.img_photo.setBackgroundResource(R.drawable.diamond);
						} else {
							holder.tvStatus.setText("");
							holder.tvStatus.setVisibility(View.VISIBLE);
							holder.img_photo.setBackgroundResource(R.drawable.sign_gray);
							holder.name.setTextColor(context.getResources().getColor(R.color._383C41));
						}
				}else {
					// For non-VIP users, audition records show either the playing label or the
					// free label, both in blue. Other records get an empty status and a grey icon.
					if (list.get(position).getIsAudition() == 1) {
						if (position == palyIndex) {
							holder.tvStatus.setText("正在播放");
							holder.tvStatus.setVisibility(View.VISIBLE);
							holder.name.setTextColor(context.getResources().getColor(R.color._2CB3ED));
							holder.img_photo.setBackgroundResource(R.drawable.diamond);
							holder.tvStatus.setTextColor(context.getResources().getColor(R.color._2CB3ED));
						} else {
							holder.tvStatus.setText("" + context.getResources().getString(R.string.sfree));
							holder.tvStatus.setVisibility(View.VISIBLE);
							holder.img_photo.setBackgroundResource(R.drawable.sign_gray);
							holder.name.setTextColor(context.getResources().getColor(R.color._383C41));
							holder.tvStatus.setTextColor(context.getResources().getColor(R.color._2CB3ED));
						}
					} else {
						holder.tvStatus.setText("");
						holder.tvStatus.setVisibility(View.VISIBLE);
						holder.img_photo.setBackgroundResource(R.drawable.sign_gray);
						holder.name.setTextColor(context.getResources().getColor(R.color._383C41));
					}
				}
			}else if(type== 2){
				holder.img_photo.setBackgroundResource(R.drawable.diamond);
				holder.img_photo.setVisibility(View.INVISIBLE);
				holder.tvStatus.setVisibility(View.GONE);
				holder.imgDown.setVisibility(View.VISIBLE);
				// The file name is the last path segment of the URL: a/b/c.mp3 gives c.mp3, so the
				// local path becomes vedioPath/c.mp3. A URL without a slash is used whole, because
				// lastIndexOf returns -1 and substring then starts at 0.
				String name = list.get(position).getRecordUrl()
						.substring(
								list.get(position).getRecordUrl()
										.lastIndexOf("/") + 1);
				String outFile= ZalriNoFragment.vedioPath+"/"+name;
				if(list.get(position).getDownStart()==1){
					holder.imgDown.setImageResource(R.drawable.icon_vedio_down);
				}
				File mFile= new File(outFile);
				// This check comes after the downStart 1 case, so an existing file or a downStart
				// of 2 overrides it with the downloaded icon.
				if(mFile.exists()||list.get(position).getDownStart()==2){
					holder.imgDown.setImageResource(R.drawable.icon_vedio_downed);
				}




			}else if (type==100){
				// Mode 100 shows a chosen or unchosen mark taken from each record's isCheck flag.
				if(list.get(position).isCheck()){
					holder.img_photo.setBackgroundResource(R.drawable.choose_high);
				}else {
					holder.img_photo.setBackgroundResource(R.drawable.choose_un);
				}
			}else{
				holder.img_photo.setBackgroundResource(R.drawable.diamond);
				holder.imgDown.setVisibility(View.GONE);
				holder.tvStatus.setVisibility(View.GONE);
				// Checked records show the finished mark; both branches set the same background
				// and differ only in visibility.
				if(list.get(position).isCheck()){
					holder.imgDown.setBackgroundResource(R.drawable.finished_gray);
					holder.imgDown.setVisibility(View.VISIBLE);
				}else {
					holder.imgDown.setBackgroundResource(R.drawable.finished_gray);
					holder.imgDown.setVisibility(View.GONE);
				}
				if (type==1916){
					holder.tvStatus.setVisibility(View.VISIBLE);
					if ( isVip){
						holder.tvStatus.setText("");
					}else if ((list.get(position).getIsAudition()==0)){
						holder.tvStatus.setText("");
					}else if (list.get(position).isCheck()){
						holder.tvStatus.setText("");
					}else{
						holder.tvStatus.setText("免费");
					}

				}else if (type==1){
					holder.imgDown.setVisibility(View.GONE);
					// Mode 1 handles VIP and non-VIP users the same way: only the playing row
					// shows its label and the diamond icon.
					if ( isVip ){
						if (position == palyIndex) {
							holder.tvStatus.setVisibility(View.VISIBLE);
							holder.tvStatus.setText("正在播放");
							holder.img_photo.setBackgroundResource(R.drawable.diamond);
						}else	{
							holder.tvStatus.setVisibility(View.GONE);
							holder.tvStatus.setText("");
							holder.img_photo.setBackgroundResource(R.drawable.sign_gray);
						}
					}else{
							if (position == palyIndex) {
								holder.tvStatus.setVisibility(View.VISIBLE);
								holder.tvStatus.setText("正在播放");
								holder.img_photo.setBackgroundResource(R.drawable.diamond);
							}else	{
								holder.tvStatus.setVisibility(View.GONE);
								holder.tvStatus.setText("");
								holder.img_photo.setBackgroundResource(R.drawable.sign_gray);
							}
						}

				}


        }


		}
		return convertView;
	}





	class ViewHolder {
		ImageView imgDown;

		ImageView imgAD,img_photo;
		TextView name;
		TextView tvStatus;
	}
}
