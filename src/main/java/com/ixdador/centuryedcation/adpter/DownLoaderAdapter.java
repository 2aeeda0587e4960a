/*
 * Shows download entries with a name, size text, progress bar, start button and delete button. The
 * look of each row depends on the bean's status code: 1 downloading, 2 paused, 4 finished, and
 * anything else waiting. Taps on start and delete go through OnClick, which reads the bean at the
 * bound position when the tap happens and forwards it to the onPlayListener as pause, start or
 * delete. The adapter never changes its own list; new state only appears when setData is called
 * again.
 */
package com.ixdador.centuryedcation.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;

import java.util.ArrayList;

public class DownLoaderAdapter extends ZalriNoAdapter {

    private Context context;
    private ArrayList<DownLoadBean> list = null;
    private ZalriNoFragment.onPlayListener listener;
    private int type;

    /**
     * The listener may be null; every click path checks it before calling.
     */
    public DownLoaderAdapter(Context context, ZalriNoFragment.onPlayListener listener, int type) {
        this.listener = listener;
        this.context = context;
        this.type = type;
    }

    public void setData(ArrayList<DownLoadBean> list) {
        if (null != list) {
            this.list = (ArrayList<DownLoadBean>) list.clone();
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
            convertView = View.inflate(context, R.layout.layout_down_book_dialog, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_size = (TextView) convertView.findViewById(R.id.tv_content);
            holder.pb_dub_startdub = (ProgressBar) convertView.findViewById(R.id.pb_dub_startdub);
            holder.proLayout = (PercentRelativeLayout) convertView.findViewById(R.id.proLayout);
            holder.layoutStart = (PercentRelativeLayout) convertView.findViewById(R.id.layoutStart);
            holder.layoutDel = (PercentRelativeLayout) convertView.findViewById(R.id.layoutDel);
            holder.imgType = (ImageView) convertView.findViewById(R.id.imgType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null entry the row is left exactly as the recycled view had it, but the click
        // listeners below are still rebound.
        if (list != null && list.get(position) != null) {
            DownLoadBean downLoadBean = list.get(position);
            holder.name.setText(downLoadBean.getName() + "");
            // The icon is chosen by file extension, mp3 or mp4; any other extension leaves the
            // recycled icon in place.
            if (downLoadBean.getLoadPath().endsWith("mp3")) {
                holder.imgType.setImageResource(R.drawable.img_mp3);
            } else if (downLoadBean.getLoadPath().endsWith("mp4")) {
                holder.imgType.setImageResource(R.drawable.img_vedio);
            }
            holder.imgType.setVisibility(View.GONE);
            // The text reads "downloaded M/total M", for example "3.2M/10.5M". At a progress of
            // 100 it is replaced by the total size alone, with no unit.
            if (downLoadBean.getStatus() == 1) {// 下载中
                holder.pb_dub_startdub.setMax(100);
                holder.pb_dub_startdub.setProgress(downLoadBean.getPro());
                holder.tv_size.setText(deciMal(downLoadBean.getDownSize()) + "M/" + deciMal(downLoadBean.getFileSize()) + "M");
                holder.tv_size.setTextColor(context.getResources().getColor(R.color._383C41));
                if (downLoadBean.getPro() == 100) {
                    holder.tv_size.setText(deciMal(downLoadBean.getFileSize()) + "");
                }
                holder.proLayout.setVisibility(View.VISIBLE);
                holder.layoutStart.setVisibility(View.VISIBLE);
            } else if (downLoadBean.getStatus() == 2) {// 暂停中
                holder.tv_size.setTextColor(context.getResources().getColor(R.color._DCDCDE));
                holder.pb_dub_startdub.setMax(100);
                holder.pb_dub_startdub.setProgress(downLoadBean.getPro());
                holder.proLayout.setVisibility(View.VISIBLE);
                holder.layoutStart.setVisibility(View.VISIBLE);
            } else if (downLoadBean.getStatus() == 4) {// 下载完成
                holder.tv_size.setTextColor(context.getResources().getColor(R.color._DCDCDE));
                holder.proLayout.setVisibility(View.GONE);
                holder.layoutStart.setVisibility(View.GONE);
            } else {
                holder.tv_size.setTextColor(context.getResources().getColor(R.color._DCDCDE));
                holder.pb_dub_startdub.setMax(100);
                holder.pb_dub_startdub.setProgress(0);
                holder.tv_size.setText("等待下载");
                holder.proLayout.setVisibility(View.VISIBLE);
                holder.layoutStart.setVisibility(View.VISIBLE);
            }
        }
        // New listeners are attached on every bind, so a recycled view always reports the position
        // it currently shows.
        holder.layoutStart.setOnClickListener(new OnClick(holder, position));
        holder.layoutDel.setOnClickListener(new OnClick(holder, position));

        return convertView;
    }

    /**
     * Holds the position captured at bind time and looks the bean up in the list only when
     * clicked.
     */
    class OnClick implements View.OnClickListener {
        ViewHolder holder;
        int position;

        public OnClick(ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            DownLoadBean downLoadBean = list.get(position);
            switch (v.getId()) {
                case R.id.layoutStart:
                    // Only the first row toggles. Status 1 asks to pause, and status 2 or 3 asks
                    // to start; any other status, such as 4, does nothing. Every other row always
                    // asks to start.
                    if (position == 0) {// 正在下载的进行处理
                        if (downLoadBean != null) {
                            if (downLoadBean.getStatus() == 1) {
                                if (listener != null)
                                    listener.onDownPause(position);
                            } else if (downLoadBean.getStatus() == 2 || downLoadBean.getStatus() == 3) {
                                if (listener != null)
                                    listener.onDownStart(position);
                            }
                        }
                    } else {
                        if (listener != null)
                            listener.onDownStart(position);
                    }
                    break;
                // Deletion is left to the listener; the adapter's list is not modified here.
                case R.id.layoutDel:
                    if (listener != null)
                        listener.onDelete(position);
                    break;
            }
        }
    }

    class ViewHolder {
        TextView name;
        PercentRelativeLayout layoutStart;
        PercentRelativeLayout layoutDel;
        ProgressBar pb_dub_startdub;
        TextView tv_size;
        PercentRelativeLayout proLayout;
        ImageView imgType;
    }
}
