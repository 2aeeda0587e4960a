/*
 * Shows the PDF records of one item, chosen by the weikeID extra, and lets the user open a record
 * or queue several for download. onCreate posts a request through HttpUtil. onCompleteSu turns the
 * JSON reply into records held in two lists: list feeds the main ListView, and temp holds the
 * records not yet downloaded, shown in the slide-in selection panel. initView and udLocData then
 * mark the files already on disk. Clicks go through onViewClicked and onItemClick, queued files go
 * to the DownLoadPDFUtil singleton, and its callback onCompleteListener marks records as
 * downloaded; the activity registers for that callback in onCreate and clears it in onDestroy.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.artifex.mupdf.viewer.utils.NetUtils;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Adpter.RecordListAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.DownLoadBean;
import com.zalriNo.centuryEdcation.Bean.WeiKeBean;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.DownLoadPDFUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PdfListActivity extends BaseActivity implements AdapterView.OnItemClickListener, DownLoadPDFUtil.onFileCompleteListener, HttpUtil.OnQueueComplete {

    private String TAG = "RecordListActivity";

    /**
     * Main list of every record; its rows open a PDF while the selection panel is hidden.
     */
    ListView RecorList;
    TextView tvSure;
    RelativeLayout leftLayout;
    LinearLayout rightLayout;
    TextView tvAll;
    ListView RecorListDown;
    PercentRelativeLayout bottomLayout;
    /**
     * Slide-in selection panel holding RecorListDown; its visibility decides how onItemClick and
     * checkData behave.
     */
    PercentRelativeLayout dataLayout;
    ImageView nImg;
    TextView nTvToast;
    PercentLinearLayout noDataLayout;
    TextView titleName;
    TextView tvToast;
    RelativeLayout headLayout;
    TextView homeSearch;
    private RecordListAdpter adpter;
    private RecordListAdpter downAdpter;

    /**
     * Every record from the last successful response, in server order; for bought items udLocData
     * sets a record's check flag when its file is on disk.
     */
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();
    /**
     * Records not yet downloaded, the same objects as in list, so a check flag set here is the
     * same flag seen through list. Here check means selected for batch download; records leave
     * this list once found on disk, queued, or reported complete.
     */
    private ArrayList<BookBean.recordBean> temp = new ArrayList<>();
    private ArrayList<WeiKeBean> weiKeBeans = new ArrayList<>();

    /**
     * Time in milliseconds of the last PDF opened from the main list; onItemClick ignores opens
     * within 2000 ms of it.
     */
    long currentTime = 0;
    private String WKID = "";
    /**
     * From the isBuy extra; when false, only records with isAudition 1 open, and udLocData keeps
     * the download button hidden.
     */
    private boolean isBuy = false;
    /**
     * 0 picks the 文本资料 title and tv_toast2; any other value picks 配套课件 and tv_toast1. The value is
     * also sent to the server.
     */
    private int type = 0;
    private String name = "";
    /**
     * True when every temp record is checked, as last computed by checkData; the tvAll click reads
     * it to decide whether to check or uncheck all.
     */
    private boolean allChoose;
    private HttpUtil httpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        // Fills the view fields through PdfListActivity_ViewBinding; every step below uses them.
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        Intent intent = getIntent();
        WKID = intent.getStringExtra("weikeID");
        isBuy = intent.getBooleanExtra("isBuy", false);
        type = intent.getIntExtra("type", 0);
        name = intent.getStringExtra("bookName");
        httpUtil = new HttpUtil();
        // Replies to getPDF arrive at onCompleteSu or onCompleteFail on this activity.
        httpUtil.setComplete(this);
        nImg.setImageResource(R.drawable.icon_no_data);
        nTvToast.setText("空空如也~");
        tvToast.setVisibility(View.VISIBLE);
        if (type == 0) {
            homeSearch.setText("文本资料");
            tvToast.setText(getResources().getString(R.string.tv_toast2));
        } else {
            homeSearch.setText("配套课件");
            tvToast.setText(getResources().getString(R.string.tv_toast1));
        }
        // Registered until onDestroy passes null, so finished downloads reach onCompleteListener
        // while the activity lives.
        DownLoadPDFUtil.getInstance().setFileCompleteListener(this);
        getPDF();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK reloads the records, which rebuilds both adapters through
        // onCompleteSu.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getPDF();
        }
    }

    /**
     * 获取列表
     */
    private void getPDF() {
        // Posts weikeId and type as strings under request code 103; onCompleteSu ignores the code
        // because this is the only request the activity makes.
        String url = getInterfaceUrl(11, 2003);
        Map<String, Object> defauParam = new HashMap<>();
        defauParam.put("ver", getVersion());
        Map<String, String> param = new HashMap<>();
        param.put("weikeId", WKID);
        param.put("type", type + "");
        httpUtil.postHttpQueue(this, param, url, 103, true);
    }

    /**
     * Runs after every successful load, so a reload replaces both adapters. Both ListViews share
     * onItemClick, which tells them apart by dataLayout's visibility rather than by parent.
     */
    private void initView() {
        adpter = new RecordListAdpter(this, 1916);
        RecorList.setAdapter(adpter);
        adpter.setData(list);
        adpter.setVip(isBuy);
        RecorList.setOnItemClickListener(this);
        downAdpter = new RecordListAdpter(this, 100);
        RecorListDown.setAdapter(downAdpter);
        downAdpter.setData(temp);
        RecorListDown.setOnItemClickListener(this);
        // Must run while list and temp still match index for index, since udLocData reads temp
        // with list's indices before removing anything.
        udLocData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            case R.id.leftLayout:
                // Cancel unchecks every candidate. Because temp shares its objects with list, the
                // main adapter is refreshed as well; the null check covers a cancel before the
                // first load has built the adapters.
                for (int i = 0; i < temp.size(); i++) {
                    temp.get(i).setCheck(false);
                }
                if (downAdpter != null) {
                    downAdpter.setData(temp);
                    adpter.setData(list);
                }
                changView(false);
                break;
            case R.id.right_layout:
                if (NetUtils.isNetworkAvailable(this)) {
                    // When MyApplication.isWIFI() is true but the device is not on Wi-Fi, the
                    // set_wifi message is shown and the panel stays closed.
                    if (MyApplication.getInstance().isWIFI() && !NetUtils.isWifi(this)) {
                        ToastUtils.ToastMsg(this, getResources().getString(R.string.set_wifi), 2);
                        return;
                    }
                    changView(true);
                } else {
                    ToastUtils.ToastMsg(this, getResources().getString(R.string.net_err), 2);
                    return;
                }

                break;
            case R.id.tvAll:

                // allChoose flips the action. With 3 records all checked, allChoose is true and a
                // tap unchecks all 3; checkData then recomputes the label and the flag.
                if (null != temp && temp.size() > 0) {
                    //  判断当前是不是全选状态
                    for (int i = 0; i < temp.size(); i++) {
                        if (!allChoose) {
                            temp.get(i).setCheck(true);
                        } else {
                            temp.get(i).setCheck(false);
                        }
                    }
                    downAdpter.setData(temp);
                    checkData();
                }
                break;
            case R.id.tvSure:
                // Queuing happens before the network check, so checked records reach the
                // downloader in every case; the checks below only choose which message to show.
                addTaskBook(true);
                if (NetUtils.isNetworkAvailable(this)) {
                    if (MyApplication.getInstance().isWIFI() && !NetUtils.isWifi(this)) {
                        ToastUtils.ToastMsg(this, getResources().getString(R.string.set_wifi), 2);
                    } else {
                        ToastUtils.showToast(this, "已加入下载列表");
                    }
                } else {
                    ToastUtils.ToastMsg(this, getResources().getString(R.string.net_err), 2);
                }

                changView(false);
                break;
        }
    }

    /**
     * Slides dataLayout in or out. The layout is made visible first so the exit animation is drawn
     * too, and it becomes GONE only when the animation ends; until then onItemClick and checkData
     * still treat the panel as open.
     */
    private void changView(final boolean visiable) {
        Animation animation;
        if (visiable) {
            animation = AnimationUtils.loadAnimation(PdfListActivity.this, R.anim.linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(PdfListActivity.this, R.anim.linerlayout_out);
        }
        dataLayout.setVisibility(View.VISIBLE);
        dataLayout.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (visiable) {
                    dataLayout.setVisibility(View.VISIBLE);

                } else {
                    dataLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //show数据
        if (dataLayout.getVisibility() == View.VISIBLE) {
            // position is checked against temp's size because the panel branch works on temp
            // indices, while temp can hold fewer records than list.
            if (null != temp && temp.size() > 0 && position < temp.size()) {
                if (temp.get(position).isCheck()) {
                    temp.get(position).setCheck(false);
                } else {
                    temp.get(position).setCheck(true);
                }
                downAdpter.setData(temp);
            }
            checkData();
        } else {
            DownLoadBean bean = new DownLoadBean();
            bean.setName(name + "：" + list.get(position).getRecordName());
            bean.setFileID(list.get(position).getRecordId());
            bean.setPlayIndex(list.get(position).getPalyIndex());
            // The local path is pdfPath plus the URL's last segment: a URL ending in
            // /doc/unit1.pdf gives pdfPath/unit1.pdf. udLocData and addTaskBook build the same
            // path.
            bean.setFilePath(ZalriNoFragment.pdfPath + "/" + list.get(position).getRecordUrl().substring(list.get(position).getRecordUrl().lastIndexOf("/") + 1));
            bean.setLoadPath(list.get(position).getRecordUrl());
            bean.setBookID(WKID);
            bean.setDownType(1);
            bean.setStatus(4);
            // Bought items open any record; otherwise only records with isAudition 1 open, with
            // true as openPDF's second argument. Both cases share the 2000 ms throttle: opens at
            // t=10000 and t=12100 pass, while one at t=11500 is dropped.
            if (isBuy) {
                if (System.currentTimeMillis() - currentTime > 2000) {
                    currentTime = System.currentTimeMillis();
                    openPDF(list.get(position).getRecordUrl(), false, bean);
                }
            } else if (!isBuy && list.get(position).getIsAudition() == 1) {
                if (System.currentTimeMillis() - currentTime > 2000) {
                    currentTime = System.currentTimeMillis();
                    openPDF(list.get(position).getRecordUrl(), true, bean);
                }

            } else {
                ToastUtils.showToastMsg(PdfListActivity.this, getResources().getString(R.string.buy_vip) + "");
            }
        }
    }


    /*
    *
    * 判断是否全选
    *
    * */
    private void checkData() {
        // Counts the checked records in temp. When the count equals the size, which includes an
        // empty temp where both are 0, the label reads 全不选 and allChoose is set. tvSure is
        // highlighted when at least one record is checked, so 2 of 3 checked gives 全部选择 and an
        // active tvSure.
        if (dataLayout.getVisibility() == View.VISIBLE) {
            int j = 0;
            if (null != temp) {
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).isCheck()) {
                        j++;
                    }
                }
            }
            if (j == temp.size()) {
                tvAll.setTextColor(getResources().getColor(R.color._D8DADB));
                tvAll.setText("全不选");
                allChoose = true;
            } else {
                tvAll.setTextColor(getResources().getColor(R.color._2CB3ED));
                allChoose = false;
                tvAll.setText("全部选择");
            }
            if (j > 0) {
                tvSure.setTextColor(getResources().getColor(R.color._2CB3ED));
            } else {
                tvSure.setTextColor(getResources().getColor(R.color._D8DADB));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener on the downloader singleton so finished downloads stop calling into
        // this destroyed activity.
        DownLoadPDFUtil.getInstance().setFileCompleteListener(null);
        MyApplication.getInstance().popActivity(this);
    }

    /**
     * 刷新本地存在的文件
     */
    private void udLocData() {
        // Nothing to do for an empty list; otherwise temp must have the same length and order as
        // list.
        if (null == list || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            File file = new File(ZalriNoFragment.pdfPath + "/" + list.get(i).getRecordUrl().substring(list.get(i).getRecordUrl().lastIndexOf("/") + 1));
            // A file on disk marks the record as downloaded; for bought items the shared check
            // flag also follows whether the file is present.
            if (file.exists()) {
                if (isBuy) {
                    list.get(i).setCheck(true);
                }
                temp.get(i).setDown(true);
            } else {
                if (isBuy) {
                    list.get(i).setCheck(false);
                }
                temp.get(i).setDown(false);
            }
        }
        adpter.setData(list);
        int j = 0;
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).isDown()) {
                j++;
            }
        }
        // The download button hides when every record is on disk or the item is not bought, for
        // example when 5 of 5 files are present.
        if (j == list.size() || !isBuy) {
            rightLayout.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
        }
        // Drops downloaded records from temp; i-- revisits the index that the next record has
        // shifted into.
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).isDown()) {
                temp.remove(i);
                i--;
            }
        }
        downAdpter.setData(temp);
    }

    /**
     * 为下载列表添加数据
     */
    private void addTaskBook(boolean isSure) {
        // Queues each checked record with status 3 and removes it from temp, stepping i back after
        // each removal so no record is skipped.
        for (int i = 0; i < temp.size(); i++) {
            DownLoadBean bean = new DownLoadBean();
            bean.setName(name + "：" + temp.get(i).getRecordName());
            bean.setFileID(temp.get(i).getRecordId());
            bean.setPlayIndex(temp.get(i).getPalyIndex());
            bean.setFilePath(ZalriNoFragment.pdfPath + "/" + temp.get(i).getRecordUrl().substring(temp.get(i).getRecordUrl().lastIndexOf("/") + 1));
            bean.setLoadPath(temp.get(i).getRecordUrl());
            bean.setBookID(WKID);
            bean.setDownType(1);
            if (temp.get(i).isCheck()) {
                bean.setStatus(3);
                DownLoadPDFUtil.getInstance().addTask(bean);
                temp.remove(i);
                i--;
            }
        }
        // With nothing left to download the button hides; otherwise the panel list is refreshed.
        if (null == temp || temp.size() == 0) {
            rightLayout.setVisibility(View.GONE);
        } else {
            downAdpter.setData(temp);
        }
    }

    /**
     * Called by the downloader with the finished DownLoadBean in the "bean" extra. The matching
     * record in list is marked checked, the record with that id is dropped from temp, and the
     * download button hides once every record in list is checked. Any exception, such as an extra
     * of another type, is printed and ignored.
     */
    @Override
    public void onCompleteListener(Intent intent) {
        if (null == intent) {
            return;
        }
        try {
            DownLoadBean bean = (DownLoadBean) intent.getSerializableExtra("bean");
            if (null == list) {
                return;
            }
            if (null != bean) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getRecordId().equals(bean.getFileID())) {
                        list.get(i).setCheck(true);
                        break;
                    }
                }
                if (null != adpter) {
                    adpter.setData(list);
                }
                if (null != temp) {
                    //  移除数据
                    for (int i = 0; i < temp.size(); i++) {
                        if (temp.get(i).getRecordId().equals(bean.getFileID())) {
                            temp.remove(i);
                            break;
                        }
                    }
                    downAdpter.setData(temp);
                }
            }
            // Runs even when bean is null. With an empty list both the count and the size are 0,
            // so the button hides.
            int j = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    j++;
                }
            }
            //  判断当前全部下载 下载按钮不显示
            if (j == list.size()) {
                rightLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /*
    *
    * 网络请求数据
     *
    *
    * */
    @Override
    public void onCompleteSu(String result, int Code) {
        DialogUtil.dismissDialog();
        if (!isEmty(result)) {
            weiKeBeans = KingSoftParasJson.getListByJson(result, WeiKeBean.class);
            if (null != weiKeBeans && weiKeBeans.size() > 0) {
                list.clear();
                temp.clear();
                for (int i = 0; i < weiKeBeans.size(); i++) {
                    BookBean.recordBean recordBean = new BookBean.recordBean();
                    recordBean.setPalyIndex(i);
                    recordBean.setRecordId(weiKeBeans.get(i).getPdfId());
                    recordBean.setRecordUrl(weiKeBeans.get(i).getPdfUrl());
                    recordBean.setRecordName(weiKeBeans.get(i).getPdfName());
                    recordBean.setIsAudition(weiKeBeans.get(i).getIsAudition());
                    // The same record object goes into both lists, so flags set through one are
                    // seen through the other. Records replace earlier ones, and PalyIndex
                    // is the position in this response.
                    list.add(recordBean);
                    temp.add(recordBean);
                }
                initView();
            } else {
                rightLayout.setVisibility(View.INVISIBLE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            rightLayout.setVisibility(View.INVISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failure shows the same empty state as an empty reply; list and temp keep their contents.
     */
    @Override
    public void onCompleteFail(String result, int Code) {
        DialogUtil.dismissDialog();
        rightLayout.setVisibility(View.INVISIBLE);
        noDataLayout.setVisibility(View.VISIBLE);
    }
}
