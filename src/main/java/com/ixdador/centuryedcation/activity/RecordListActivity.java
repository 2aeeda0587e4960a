/*
 * Lists the audio records of one book, plays a record when its access rules allow, and offers a
 * slide-in panel for picking records to download. The record list comes from the launching intent.
 * initView copies it into temp, and udLocData checks which files already exist locally, then trims
 * temp down to the records still eligible for download. In list, the check flag marks a record
 * whose file is present; in temp, it marks a row picked in the panel. Downloads are queued with
 * the DownLoadFileUtil singleton, which reports each finished file back through onCompleteListener
 * so that both lists stay current.
 */
package com.ixdador.centuryedcation.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.artifex.mupdf.viewer.utils.NetUtils;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.RecordListAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.bean.ResourceType;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.DownLoadFileUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class RecordListActivity extends BaseActivity implements AdapterView.OnItemClickListener, DownLoadFileUtil.onFileCompleteListener {
    private String TAG = "RecordListActivity";
    @BindView(R.id.RecorList)
    ListView RecorList;
    @BindView(R.id.RecorListDown)
    ListView RecorListDown;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.leftLayout)
    RelativeLayout leftLayout;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.dataLayout)
    PercentRelativeLayout dataLayout;
    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;
    @BindView(R.id.n_img)
    ImageView nImg;
    @BindView(R.id.n_tvToast)
    TextView nTvToast;
    @BindView(R.id.bottomLayout)
    PercentRelativeLayout bottomLayout;
    /**
     * adpter shows the full record list. downAdpter shows the download panel and is fed with temp
     * once udLocData has run.
     */
    private RecordListAdpter adpter;
    private RecordListAdpter downAdpter;

    private BookBean bookBean;
    /**
     * temp holds copies of the record objects in list. A flag set through one list is
     * therefore not seen through the other.
     */
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();
    private ArrayList<BookBean.recordBean> temp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        ButterKnife.bind(this);
        // Paired with popActivity in onDestroy.
        MyApplication.getInstance().pushActivity(this);
        nImg.setImageResource(R.drawable.icon_no_data);
        nTvToast.setText("空空如也~");
        initView();
        // Registered after initView and cleared in onDestroy, so the singleton stops calling back
        // into this activity.
        DownLoadFileUtil.getInstance().setFileCompleteListener(this);
    }

    private void initView() {
        Intent intent = getIntent();
        name = intent.getStringExtra("bookName");
        list = (ArrayList<BookBean.recordBean>) intent.getSerializableExtra("RecordList");
        isBuy = intent.getIntExtra("isBuy", 0);
        if (list != null && list.size() > 0) {
            // Copied before any flag is set, so temp starts in the same order as list. udLocData
            // relies on this to read both lists with one index.
            temp.addAll(copyRecords(list));
            for (int i = 0; i < temp.size(); i++) {
                // palyIndex keeps each record's position in the full list, because later removals
                // from temp shift its indexes. addTaskBook passes this value on as the play index.
                temp.get(i).setPalyIndex(i);
            }
        } else {
            // With no records there is nothing to download, so the download button is hidden and
            // the empty view is shown.
            rightLayout.setVisibility(View.INVISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        homeSearch.setText("录音列表");
        adpter = new RecordListAdpter(this, 1916);
        RecorList.setAdapter(adpter);
        adpter.setData(list);
        RecorList.setOnItemClickListener(this);
        if (bookBean != null) {
            //Type1是否VIP可用
            if (bookBean.isResourceHasPermission(ResourceType.Type1)) {
                adpter.setVip(true);
            } else {
                // When list is non-empty, udLocData at the end of this method sets rightLayout's
                // visibility again, replacing this choice.
                rightLayout.setVisibility(View.INVISIBLE);
            }
        }

        //下载列表
        downAdpter = new RecordListAdpter(this, 100);
        RecorListDown.setAdapter(downAdpter);
        // Shows the full list until udLocData replaces it with the trimmed temp.
        downAdpter.setData(list);
        RecorListDown.setOnItemClickListener(this);
        udLocData();
    }

    @OnClick({R.id.head_layout, R.id.leftLayout, R.id.right_layout, R.id.tvAll, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.leftLayout:
                // Closes the panel without queuing anything.
                changView(false);
                break;
            case R.id.right_layout:
                // Without Type1 permission and with nothing left in temp, the panel is not opened
                // and a buy-VIP message is shown instead.
                if (bookBean != null && !bookBean.isResourceHasPermission(ResourceType.Type1)) {
                    if (temp.size() == 0) {
                        ToastUtils.showToastMsg(RecordListActivity.this, getResources().getString(R.string.buy_vip) + "");
                        return;
                    }

                }

                if (NetUtils.isNetworkAvailable(this)) {
                    // When MyApplication's isWIFI flag is on and the device is not on Wi-Fi, a
                    // message is shown instead of opening the panel.
                    if (MyApplication.getInstance().isWIFI() && !NetUtils.isWifi(this)) {
                        ToastUtils.ToastMsg(this, getResources().getString(R.string.set_wifi), 2);
                    } else {
                        changView(true);
                    }
                } else {
                    ToastUtils.ToastMsg(this, getResources().getString(R.string.net_err), 2);
                }


                break;
            case R.id.tvAll:
                if (temp != null && temp.size() > 0) {
                    for (int i = 0; i < temp.size(); i++) {
                        // allChoose, which checkData maintains, decides the direction: every row
                        // is checked when it is false and cleared when it is true.
                        if (!allChoose) {
                            temp.get(i).setCheck(true);
                        } else {
                            temp.get(i).setCheck(false);
                        }
                    }
                    downAdpter.setData(temp);
                    // checkData then updates the button labels and allChoose from the new flags.
                    checkData();
                }
                break;
            case R.id.tvSure:
                // Tasks are queued before the network check. The check below only chooses which
                // toast appears, and the panel closes in every case.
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
     * Slides dataLayout in or out. It is made visible first so that the closing animation has
     * something to show. The listener sets the final visibility when the animation ends, so the
     * panel stays VISIBLE while it is closing.
     */
    private void changView(boolean isOpen) {
        //加载动画
        Animation animation;
        if (isOpen) {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }

        dataLayout.setVisibility(View.VISIBLE);
        dataLayout.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isOpen) {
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


    /**
     * True when every row in temp is checked. Only checkData sets it.
     */
    private boolean allChoose;//全选标记
    private String name = "";//书名
    private int isBuy = 0;


    /**
     * Does nothing unless the panel is visible. It counts the checked rows in temp. When all of
     * them are checked (for example 3 of 3), tvAll reads as deselect-all and allChoose is true;
     * otherwise tvAll reads as select-all. An empty temp counts as all checked, since 0 equals 0.
     * tvSure is highlighted once at least one row is checked.
     */
    private void checkData() {
        if (dataLayout.getVisibility() == View.VISIBLE) {
            int allMy = 0;
            if (temp != null) {
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).isCheck()) {
                        allMy++;
                    }
                }
            }
            if (allMy == temp.size()) {
                tvAll.setTextColor(getResources().getColor(R.color._D8DADB));
                tvAll.setText("全不选");
                allChoose = true;
            } else {
                tvAll.setTextColor(getResources().getColor(R.color._2CB3ED));
                allChoose = false;
                tvAll.setText("全部选择");
            }

            if (allMy > 0) {
                //有选择的
                tvSure.setTextColor(getResources().getColor(R.color._2CB3ED));
            } else {
                tvSure.setTextColor(getResources().getColor(R.color._D8DADB));
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (dataLayout.getVisibility() == View.VISIBLE) {
            if (temp != null && temp.size() > 0 && position < temp.size()) {
                if (temp.get(position).isCheck()) {
                    temp.get(position).setCheck(false);
                } else {
                    temp.get(position).setCheck(true);
                }
                downAdpter.setData(temp);
            }

            checkData();
        } else {
            //Type1是否vip可用
            if ((bookBean != null && bookBean.isResourceHasPermission(ResourceType.Type1)) ||//vip
                    (list.get(position).getIsAudition() == 1 || list.get(position).isCheck())) {
                // Taps that come within 2000 ms of the last accepted one are ignored. For example,
                // a second tap 1500 ms later opens nothing.
                if (System.currentTimeMillis() - currentTime > 2000) {
                    currentTime = System.currentTimeMillis();
                    Intent intent = new Intent(this, PlayMp3Activity05_14_copy.class);
                    intent.putExtra("palyIndex", position);
                    intent.putExtra("fileID", list.get(position).getRecordId());
                    if (bookBean != null) {
                        // The player receives the book's own record list, and only when bookBean
                        // is present. palyIndex is the row position in list.
                        intent.putExtra("RecordList", bookBean.getRecords());
                        intent.putExtra("BookBean", bookBean);
                    }
                    startActivity(intent);
                }
            } else {
                ToastUtils.showToastMsg(this, getResources().getString(R.string.buy_vip) + "");
            }
        }
    }

    /**
     * Matches each record to a local file named after the last segment of its URL. For example, a
     * URL ending in /a/x.mp3 maps to recordPath/x.mp3.
     */
    private void udLocData() {
        if (list == null || list.size() == 0) {
            return;
        }
        // temp.get(i) is the copy of list.get(i) here only because nothing has been removed from
        // temp yet, so this loop must run before any removal.
        for (int i = 0; i < list.size(); i++) {
            String s = ZalriNoFragment.recordPath + "/" +
                    list.get(i).getRecordUrl().substring(list.get(i).getRecordUrl().lastIndexOf("/") + 1);
            if ((new File(s)).exists()) {
                // In list, check marks a file that is present. In temp, the file state goes into
                // isDown, and check is left for panel selection.
                list.get(i).setCheck(true);
                temp.get(i).setDown(true);
            } else {
                list.get(i).setCheck(false);
                temp.get(i).setCheck(false);
                temp.get(i).setDown(false);
            }
        }
        adpter.setData(list);

        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                num++;
            }
        }
        // The download button is hidden when every record is already present.
        if (num == list.size()) {
            rightLayout.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
        }

        // Removes rows that cannot be downloaded: those already present and, on a non-null
        // bookBean without Type1 permission, those that are not auditions. With no bookBean, only
        // present files are removed. The i-- keeps the index on the element that shifted into the
        // removed slot; for example, removing index 0 of [A, B] re-examines B at index 0.
        for (int i = 0; i < temp.size(); i++) {
            if (bookBean != null && bookBean.isResourceHasPermission(ResourceType.Type1)) {//vip
                if (temp.get(i).isDown()) {
                    temp.remove(i);
                    i--;
                }
            } else if (temp.get(i).isDown() || (temp.get(i).getIsAudition() == 0 && bookBean != null && !bookBean.isResourceHasPermission(ResourceType.Type1))) {
                temp.remove(i);
                i--;
            }
        }
        downAdpter.setData(temp);
    }

    long currentTime = 0;

    @SuppressWarnings("unchecked")
    private static ArrayList<BookBean.recordBean> copyRecords(ArrayList<BookBean.recordBean> src) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(src);
            oos.close();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (ArrayList<BookBean.recordBean>) ois.readObject();
        } catch (Exception e) {
            return new ArrayList<>(src);
        }
    }

    /**
     * Queues each checked row of temp as a download and removes it from temp. Each DownLoadBean
     * gets the record id, its original play index, the local path built as in udLocData, and the
     * remote URL. Its name is the book name and record name joined by a colon, for example
     * Book:Track 1.
     */
    private void addTaskBook(boolean isAll) {
        for (int i = 0; i < temp.size(); i++) {
            DownLoadBean downLoadBean = new DownLoadBean();
            downLoadBean.setFileID(temp.get(i).getRecordId());
            downLoadBean.setPlayIndex(temp.get(i).getPalyIndex());
            downLoadBean.setFilePath(ZalriNoFragment.recordPath + "/" +
                    temp.get(i).getRecordUrl().substring(temp.get(i).getRecordUrl().lastIndexOf("/") + 1));
            downLoadBean.setLoadPath(temp.get(i).getRecordUrl());
            if (bookBean != null) {
                downLoadBean.setName(bookBean.getBookName() + ":" + temp.get(i).getRecordName());
                downLoadBean.setBookID(bookBean.getBookId());
            }
            downLoadBean.setDownType(0);
            if (temp.get(i).isCheck()) {
                // Only checked rows reach the task queue. Beans built for unchecked rows are
                // dropped.
                downLoadBean.setStatus(3);
                DownLoadFileUtil.getInstance().addTask(downLoadBean);
                temp.remove(i);
                // Re-examines the element that moved into slot i.
                i--;
            }

        }
        // When nothing is left to download, the button is hidden. downAdpter is refreshed only in
        // the other branch.
        if (temp == null || temp.size() == 0) {
            rightLayout.setVisibility(View.GONE);
        } else {
            downAdpter.setData(temp);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownLoadFileUtil.getInstance().setFileCompleteListener(null);
        MyApplication.getInstance().popActivity(this);
    }

    @Override
    public void onCompleteListener(Intent intent) {
        if (intent == null) {
            return;
        }
        int num = 0;
        DownLoadBean downLoadBean = (DownLoadBean) intent.getSerializableExtra("bean");

        if (list == null) {
            return;
        }
        //下载
        if (downLoadBean != null) {
            for (int i = 0; i < list.size(); i++) {
                // Because of the break, only the first matching record is changed.
                if (list.get(i).getRecordId().equals(downLoadBean.getFileID())) {
                    list.get(i).setCheck(true);
                    break;
                }
            }

            adpter.setData(list);

            if (temp != null) {
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).getRecordId().equals(downLoadBean.getFileID())) {
                        temp.remove(i);
                        break;
                    }
                }
                downAdpter.setData(temp);
            }
        }


        // Counted even when there is no bean, so the button state is checked on every callback.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                num++;
            }
        }
        if (num == list.size()) {
            rightLayout.setVisibility(View.GONE);
        }


    }
}
