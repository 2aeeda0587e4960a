/*
 * Shows a paged, pull-to-refresh list of notices fetched over HTTP, and opens a detail screen for
 * a tapped notice after reporting it as read. onCreate wires HttpUtil callbacks to this activity
 * and sets up views, adapter and refresh listeners before the first request, so mNoticeAdapter
 * exists by the time a response arrives. Responses come back through onCompleteSu and
 * onCompleteFail and are routed by request code: 100 for list pages, 101 for read marks. The
 * activity keeps the accumulated list in noticeData, while the adapter holds a sorted shallow
 * copy, so both share the same NoticeBean objects.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdador.centuryedcation.bean.NoticeBean;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalrino.core.utils.DialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * 通知列表
 */
public class NoticeActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete, OnRefreshListener, OnLoadMoreListener {

    /**
     * Page size sent with every list request, also used to derive the next page number from the
     * adapter's item count.
     */
    private final int pageSize = 20;
    private HttpUtil httpUtil;
    /**
     * Accumulated notices in arrival order; grown by addAll and handed to the adapter after each
     * page.
     */
    private ArrayList<NoticeBean> noticeData = new ArrayList<>();
    private NoticeAdapter mNoticeAdapter;
    private SmartRefreshLayout id_refresh_list;
    private ListView id_notices;
    private View id_no_data;
    private TextView id_no_data_txt;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, NoticeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        setContentView(R.layout.notice);
        initViews();
        initData();
        requestNotice();
    }

    private void initData() {
        id_notices.setAdapter(getNoticeAdapter());
        id_notices.setOnItemClickListener(this);
        id_refresh_list.setOnRefreshListener(this);
        id_refresh_list.setOnLoadMoreListener(this);
    }

    private void initViews() {

        id_refresh_list = (SmartRefreshLayout) findViewById(R.id.id_refresh_list);
        id_notices = (ListView) findViewById(R.id.id_notices);
        id_no_data = findViewById(R.id.id_no_data);
        id_no_data_txt = (TextView) findViewById(R.id.id_no_data_txt);
    }

    /**
     * 获取通知列表
     */
    private void requestNotice() {

        // Next page is count / pageSize + 1 with integer division: 0 items gives page 1, 40 gives
        // page 3, and 25 gives page 2 again, whose repeated rows addAll then skips.
        int pageIndex = 1;
        if (mNoticeAdapter != null) {
            int count = mNoticeAdapter.getCount();
            pageIndex = count / pageSize + 1;
        }
        String address = getInterfaceUrl(11, AppConfig.NOTICE_CODE);

        Map<String, String> data = new HashMap<>();
        data.put("pageIndex", pageIndex + "");
        data.put("pageSize", pageSize + "");
        httpUtil.getHttpQueue(NoticeActivity.this, data, address, 100, true);
    }

    /**
     * Always asks for page 1; used by pull-to-refresh and after a detail result, and the reply is
     * merged into the current list rather than replacing it when that list is non-empty.
     */
    private void requestNoticeNew() {

        String address = getInterfaceUrl(11, AppConfig.NOTICE_CODE);

        Map<String, String> data = new HashMap<>();
        data.put("pageIndex", 1 + "");
        data.put("pageSize", pageSize + "");
        httpUtil.getHttpQueue(NoticeActivity.this, data, address, 100, true);
    }

    /**
     * 标记通知已读
     */
    private void hasRead(int notId) {

        String address = getInterfaceUrl(11, AppConfig.NOTICE_HAS_READ);

        Map<String, String> data = new HashMap<>();
        data.put("notId", notId + "");
        httpUtil.getHttpQueue(NoticeActivity.this, data, address, 101, true, false);
    }

    private void setListEmpty() {
        id_notices.setEmptyView(id_no_data);
        id_no_data_txt.setText(R.string.no_answer);
    }

    /**
     * Request code 1 with RESULT_OK reloads the first page; result code 100 for that request
     * closes this screen as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            requestNoticeNew();
        } else if (requestCode == 1 && resultCode == 100) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NoticeBean item = getNoticeAdapter().getItem(position);
        hasRead(item.getNotId());
        getNoticeAdapter().setItemRead(item);
        NoticeDetailActivity.start(this, item);
    }

    @Override
    public void onCompleteSu(String data, int requestCode) {
        switch (requestCode) {
            case 100:
                DialogUtil.dismissDialog();
                refreshEnd();
                // When notices are already held, new rows are merged; otherwise the parsed list
                // replaces noticeData, which is how the first page sets the list.
                if (noticeData != null && !noticeData.isEmpty()) {
                    addAll(KingSoftParasJson.getListByJson(data, NoticeBean.class));
                } else {
                    noticeData = KingSoftParasJson.getListByJson(data, NoticeBean.class);
                }

                // The empty view is attached only once a response leaves the list empty, so no
                // placeholder shows while the first page loads.
                if (noticeData.isEmpty()) {
                    setListEmpty();
                }
                mNoticeAdapter.setData(noticeData);
                break;
            case 101:
                if (!isEmty(data)) {
                    data.equals("true");
                }
                break;
        }
    }

    @Override
    public void onCompleteFail(String data, int requestCode) {
        DialogUtil.dismissDialog();
        refreshEnd();
    }

    private NoticeAdapter getNoticeAdapter() {
        if (mNoticeAdapter == null) {
            mNoticeAdapter = new NoticeAdapter();
        }
        return mNoticeAdapter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestNoticeNew();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestNotice();
    }

    /**
     * Ends both indicators, since one completion path serves refresh and load-more alike.
     */
    private void refreshEnd() {
        if (id_refresh_list != null) {
            id_refresh_list.finishLoadMore();
            id_refresh_list.finishRefresh();
        }
    }

    /**
     * 把新数据添加到原来的基础上，本地上已有的不添加
     */
    private void addAll(ArrayList<NoticeBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (!noticeData.contains(data.get(i))) {
                noticeData.add(data.get(i));
            }
        }
    }

    /**
     * Renders notices with an unread marker; noticeData stays null until setData runs, and
     * getCount reports 0 in that state.
     */
    private class NoticeAdapter extends BaseAdapter {

        private HolderView mHolderView;
        private ArrayList<NoticeBean> noticeData;

        @Override
        public int getCount() {

            return noticeData == null ? 0 : noticeData.size();
        }

        @Override
        public NoticeBean getItem(int position) {
            return noticeData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Marks the first notice with a matching notId as read and redraws; because the list is a
         * shallow copy, the same object in the activity's list changes too.
         */
        public void setItemRead(NoticeBean noticeBean) {

            for (int i = 0; i < noticeData.size(); i++) {
                if (noticeData.get(i).getNotId() == noticeBean.getNotId()) {
                    noticeData.get(i).setFlag(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are inflated once and reused; the holder stored as the tag saves repeated
            // findViewById calls.
            if (convertView == null) {
                mHolderView = new HolderView();
                convertView = getLayoutInflater().inflate(R.layout.notice_item, null);
                mHolderView.id_time = (TextView) convertView.findViewById(R.id.id_time);
                mHolderView.id_un_read = (TextView) convertView.findViewById(R.id.id_un_read);
                mHolderView.id_title = (TextView) convertView.findViewById(R.id.id_title);
                convertView.setTag(mHolderView);
            } else {
                mHolderView = (HolderView) convertView.getTag();
            }
            try {
                // The unread marker shows only while isFlag is false.
                mHolderView.id_un_read.setVisibility(getItem(position).isFlag() ? View.GONE : View.VISIBLE);
                mHolderView.id_time.setText(getItem(position).getShowTime());
                mHolderView.id_title.setText(getItem(position).getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        public void setData(ArrayList<NoticeBean> data) {
            // Cloned so the sort below reorders only the adapter's list, not the activity's
            // noticeData.
            noticeData = (ArrayList<NoticeBean>) data.clone();
            filter();
            notifyDataSetChanged();
        }

        /**
         * 排序
         */
        private void filter() {
            // Order comes entirely from NoticeBean.compare.
            Collections.sort(noticeData, new Comparator<NoticeBean>() {
                @Override
                public int compare(NoticeBean lhs, NoticeBean rhs) {
                    return lhs.compare(rhs);
                }
            });
        }

        private class HolderView {
            TextView id_time;
            TextView id_un_read;
            TextView id_title;
        }
    }


}
