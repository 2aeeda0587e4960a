/*
 * Lists a book's recordings and lets the user play them or pick ones to download. Two copies of
 * the records drive two lists. list, taken from the intent, fills the main list, where the check
 * flag means the file is already on disk. temp, a serialized deep copy, fills the download panel,
 * where the check flag means selected for download. udLocData sets both from the files on disk and
 * trims temp. Selected items are queued on the shared DownLoadFileUtil, whose completion callback
 * marks them downloaded in list.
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
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DownLoadFileUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class RecordListActivity extends BaseActivity  implements AdapterView.OnItemClickListener, DownLoadFileUtil.onFileCompleteListener{
    private String TAG = "RecordListActivity";
    TextView homeSearch;
    ListView RecorList;
    ListView RecorListDown;
    com.king.percent.support.PercentRelativeLayout dataLayout;
    LinearLayout rightLayout;
    RelativeLayout headLayout;
    TextView tvAll;
    TextView tvSure;
    PercentRelativeLayout bottomLayout;
    TextView nTvToast;
    ImageView nImg;
    PercentLinearLayout noDataLayout;
    RelativeLayout leftLayout;
    private RecordListAdpter adpter, downAdpter;
    /**
     * The two lists must hold separate objects so that selecting in the panel does not change
     * list's flags.
     */
    private ArrayList<BookBean.recordBean> list = new ArrayList<>(), temp = new ArrayList<>();
    private BookBean bookBean;
    /**
     * True when every item in temp is selected, as last computed by checkData; tvAll uses it to
     * choose between selecting all and clearing all.
     */
    private boolean allChoose;
    long currentTime = 0;
    /**
     * Read from the isBuy extra, defaulting to 0, and checked together with the book's price to
     * unlock playing and downloading.
     */
    private int isBuy = 0;
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        // Binding must come before the nImg and nTvToast calls and before initView, since they all
        // use bound views.
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        nImg.setImageResource(R.drawable.icon_no_data);
        nTvToast.setText("空空如也~");
        initView();
        // Registers for download completion callbacks; onDestroy removes this registration.
        DownLoadFileUtil.getInstance().setFileCompleteListener(this);
    }

    private void initView() {
        Intent intent = getIntent();
        name = intent.getStringExtra("bookName");
        list = (ArrayList<BookBean.recordBean>) intent.getSerializableExtra("RecordList");
        isBuy = intent.getIntExtra("isBuy",0);
        if (list != null && list.size() > 0) {
            // Each copy records its position in the full list as palyIndex, set before udLocData
            // filters temp.
            temp.addAll(copyRecords(list));
            for (int i = 0; i < temp.size(); i++) {
                temp.get(i).setPalyIndex(i);
            }
        } else {
            rightLayout.setVisibility(View.INVISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        homeSearch.setText("录音列表");
        adpter = new RecordListAdpter(this,1916);
        RecorList.setAdapter(adpter);
        adpter.setData(list);
        RecorList.setOnItemClickListener(this);
        // An unpurchased book priced above zero hides the download button; otherwise the main
        // adapter gets setVip(true). The right_layout click repeats this price check.
        if(isBuy == 0 && bookBean != null && bookBean.getPrice() > 0){
            rightLayout.setVisibility(View.INVISIBLE);
        }else{
            adpter.setVip(true);
        }
        downAdpter = new RecordListAdpter(this,100);
        RecorListDown.setAdapter(downAdpter);
        downAdpter.setData(list);
        RecorListDown.setOnItemClickListener(this);
        // Runs last, so that both adapters exist and temp is filled when the on-disk state is
        // applied.
        udLocData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            case R.id.leftLayout:
                changView(false);
                break;
            case R.id.right_layout:
                // For an unpurchased priced book with nothing in temp, only a buy prompt is shown
                // and the panel stays closed.
                if(isBuy == 0 && bookBean != null && bookBean.getPrice() > 0 && temp.size() == 0){
                    ToastUtils.showToastMsg(this,""+getResources().getString(R.string.buy_vip));
                    return;
                }
                // The panel opens only when a network is available and, if the app's Wi-Fi-only
                // setting is on, the connection is Wi-Fi; otherwise an error toast is shown.
                boolean isWifi = MyApplication.getInstance().isWIFI();
                if (NetUtils.isNetworkAvailable(this)) {
                    if (isWifi && !NetUtils.isWifi(this)) {
                        ToastUtils.ToastMsg(this, getResources().getString(R.string.set_wifi), 2);
                        return;
                    }
                } else {
                    ToastUtils.ToastMsg(this, getResources().getString(R.string.net_err), 2);
                    return;
                }
                changView(true);
                break;
            case R.id.tvAll:
                // Sets every item the same way: with allChoose false all are selected, with it
                // true all are cleared, and checkData then recomputes allChoose.
                if (temp != null && temp.size() > 0) {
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
                // The checked items are queued before the network check, so the toasts below only
                // report the state and do not stop the queuing.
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
            default:
                break;
        }
    }

    private void changView(final boolean visiable) {
        Animation animation = null;
        if (visiable) {
            animation = AnimationUtils.loadAnimation(RecordListActivity.this, R.anim.linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(RecordListActivity.this, R.anim.linerlayout_out);
        }
        // Made visible before the animation starts so that the slide-out plays on a visible view;
        // it becomes GONE only when the out animation ends.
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
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // While the download panel is shown, taps toggle selection in temp by position, and a pos
        // beyond temp's size changes nothing.
        if(dataLayout.getVisibility() == View.VISIBLE){
            if (temp != null && temp.size() > 0 && pos < temp.size()) {
                if (temp.get(pos).isCheck()) {
                    temp.get(pos).setCheck(false);
                } else {
                    temp.get(pos).setCheck(true);
                }
                downAdpter.setData(temp);
            }
            checkData();
        }else{
            //   isBuy == 1 直接可以点击
            //  bookBean.getPrice() == 0 免费 可以点击
            if(isBuy == 1 || (bookBean != null && bookBean.getPrice() == 0) || list.get(pos).getIsAudition() == 1 || list.get(pos).isCheck()){
            }else{
                ToastUtils.showToastMsg(this,""+getResources().getString(R.string.buy_vip));
                return;
            }
            // Taps within 2000 ms of the last accepted one are ignored. For example, a tap at 5000
            // ms followed by one at 6500 ms opens the player once, since the 1500 ms gap is not
            // over 2000.
            if (System.currentTimeMillis() - currentTime > 2000) {
                currentTime = System.currentTimeMillis();
                Intent intent = new Intent(RecordListActivity.this, PlayMp3Activity05_14_copy.class);
                intent.putExtra("palyIndex", pos);
                intent.putExtra("fileID", list.get(pos).getRecordId());
                if(bookBean != null){
                    intent.putExtra("RecordList", bookBean.getRecords());
                    intent.putExtra("BookBean", bookBean);
                }
                startActivity(intent);
                CheckActivityIn();
            }
        }
    }

    //根据选中数量更新全选和确定按钮
    private void checkData() {
        // Nothing is updated while the panel is hidden.
        if (dataLayout.getVisibility() == View.VISIBLE) {
            int dataCheck = 0;
            if (temp != null) {
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).isCheck()) {
                        dataCheck += 1;
                    }
                }
            }
            // An empty temp also counts as all selected, since 0 equals its size.
            if (dataCheck == temp.size()) {
                tvAll.setTextColor(getResources().getColor(R.color._D8DADB));
                tvAll.setText("全不选");
                allChoose = true;
            } else {
                tvAll.setTextColor(getResources().getColor(R.color._2CB3ED));
                allChoose = false;
                tvAll.setText("全部选择");
            }
            if (dataCheck > 0) {
                tvSure.setTextColor(getResources().getColor(R.color._2CB3ED));
            } else {
                tvSure.setTextColor(getResources().getColor(R.color._D8DADB));
            }
        }
    }

    //移除当前Activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownLoadFileUtil.getInstance().setFileCompleteListener(null);
        MyApplication.getInstance().popActivity(this);
    }

    //判断本地录音资源是否下载
    private void udLocData() {
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            StringBuilder builder = new StringBuilder();
            // The local file name is the part of the URL after its last slash. A URL ending in
            // /audio/u1.mp3 maps to recordPath/u1.mp3, and addTaskBook uses the same rule for the
            // download target.
            builder.append(ZalriNoFragment.recordPath).append("/").append(list.get(i).getRecordUrl().substring(list.get(i).getRecordUrl().lastIndexOf("/") + 1));
            File file = new File(builder.toString());
            if (file.exists()) {
                list.get(i).setCheck(true);
                // temp is indexed with the same i as list, which holds only while temp is still
                // the unfiltered copy made in initView.
                temp.get(i).setDown(true);
            } else {
                list.get(i).setCheck(false);
                temp.get(i).setCheck(false);
                temp.get(i).setDown(false);
            }
        }
        adpter.setData(list);
        int num = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isCheck()) {
                num += 1;
            }
        }
        // When every record is already on disk the download button is hidden.
        if(num == list.size()){
            rightLayout.setVisibility(View.GONE);
        }else{
            rightLayout.setVisibility(View.VISIBLE);
        }
        // Trims temp to downloadable records. For a bought or free book, only records already on
        // disk are dropped. Otherwise a record whose getIsAudition() is 0 is dropped unless isBuy
        // is nonzero and the book is not priced above zero, and records already on disk are
        // dropped too. The i-- after each remove rechecks the element shifted into index i.
        for (int i = 0; i < temp.size(); i++) {
            //isBuy == 1  代表已经购买整本书了 所以可以下载所有  bookBean.getPrice() == 0 代表是免费资源 所以也可以下载哪怕没有购买
            if (isBuy == 1 || (bookBean != null && bookBean.getPrice() == 0)) {
                if (temp.get(i).isDown()) {
                    temp.remove(i);
                    i--;
                }
            }else{
                if (temp.get(i).getIsAudition() != 0 || (isBuy != 0 && !(bookBean != null && bookBean.getPrice() > 0))) {
                    if (temp.get(i).isDown()) {
                        temp.remove(i);
                        i--;
                    }
                }else{
                    temp.remove(i);
                    i--;
                }
            }
        }
        downAdpter.setData(temp);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<BookBean.recordBean> copyRecords(ArrayList<BookBean.recordBean> src) {
        // Round-trips the list through Java serialization to get new record objects, which needs
        // the records to be serializable.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(src);
            oos.close();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (ArrayList<BookBean.recordBean>) ois.readObject();
        } catch (Exception e) {
            // On any failure the fallback list holds the same record objects, so flag changes in
            // temp then also show in list.
            return new ArrayList<>(src);
        }
    }

    //多文件下载
    private void addTaskBook(boolean isReset) {
        // Each checked record is queued with status 3 and removed from temp, so it leaves the
        // panel while unchecked ones stay. The i-- stops the loop from skipping the record that
        // shifts into the removed slot.
        for (int i = 0; i < temp.size(); i++) {
            DownLoadBean bean = new DownLoadBean();
            bean.setFileID(temp.get(i).getRecordId());
            // palyIndex is the record's position in the full list, set in initView before temp was
            // filtered.
            bean.setPlayIndex(temp.get(i).getPalyIndex());
            StringBuilder builder = new StringBuilder();
            builder.append(ZalriNoFragment.recordPath).append("/").append(temp.get(i).getRecordUrl().substring(temp.get(i).getRecordUrl().lastIndexOf("/") + 1));
            bean.setFilePath(builder.toString());
            bean.setLoadPath(temp.get(i).getRecordUrl());
            if (bookBean != null) {
                bean.setName(bookBean.getBookName() + ":" + temp.get(i).getRecordName());
                bean.setBookID(bookBean.getBookId());
            }
            bean.setDownType(0);
            if (temp.get(i).isCheck()) {
                //3代表等待下载队列
                bean.setStatus(3);
                DownLoadFileUtil.getInstance().addTask(bean);
                temp.remove(i);
                i--;
            }
        }
        if (temp == null || temp.size() == 0) {
            rightLayout.setVisibility(View.GONE);
        } else {
            downAdpter.setData(temp);
        }
    }

    //下载完成后回调通知
    @Override
    public void onCompleteListener(Intent intent) {
        if (intent != null) {
            DownLoadBean bean = (DownLoadBean) intent.getSerializableExtra("bean");
            if(list == null){
                return;
            }
            if (bean != null) {
                for (int i = 0; i < list.size(); i++) {
                    // A finished download is matched to its record by comparing recordId with the
                    // bean's fileID.
                    if (list.get(i).getRecordId().equals(bean.getFileID())) {
                        // In list the check flag means downloaded, which also makes the record
                        // playable in onItemClick.
                        list.get(i).setCheck(true);
                        break;
                    }
                }
                adpter.setData(list);
                if (temp != null) {
                    for (int j = 0; j < temp.size(); j++) {
                        if (temp.get(j).getRecordId().equals(bean.getFileID())) {
                            temp.remove(j);
                            break;
                        }
                    }
                    downAdpter.setData(temp);
                }
            }
            //全部下载完成则隐藏下载按钮
            int num = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    num += 1;
                }
            }
            // Hides the download button once every record in list is downloaded; this callback
            // does not show it again.
            if (num == list.size()) {
                rightLayout.setVisibility(View.GONE);
            }
        }
    }
}
