/*
 * Shows the PDF records for one weikeId taken from the Intent, opens a tapped record, and lets the
 * user pick records with no local file and queue them with DownLoadPDFUtil. onCreate reads the
 * extras and calls getPDF(). onCompleteSu turns the reply into BookBean.recordBean entries in list
 * and temp, then initView() builds both adapters and udLocData() checks each record's file under
 * ZalriNoFragment.pdfPath. Both lists hold the same recordBean instances, so a flag set through
 * one is seen through the other. dataLayout being VISIBLE is the edit-mode flag read by
 * onItemClick and checkData, and onCompleteListener keeps both lists current as downloads finish.
 */
package com.ixdador.centuryedcation.activity;

import android.app.Activity;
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
import com.ixdador.centuryedcation.bean.WeiKeBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.DownLoadPDFUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PdfListActivity extends BaseActivity implements AdapterView.OnItemClickListener, DownLoadPDFUtil.onFileCompleteListener, HttpUtil.OnQueueComplete {


    @BindView(R.id.leftLayout)
    RelativeLayout leftLayout;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.bottomLayout)
    PercentRelativeLayout bottomLayout;
    @BindView(R.id.RecorListDown)
    ListView RecorListDown;
    @BindView(R.id.dataLayout)
    PercentRelativeLayout dataLayout;
    @BindView(R.id.n_img)
    ImageView nImg;
    @BindView(R.id.n_tvToast)
    TextView nTvToast;
    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.tvToast)
    TextView tvToast;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.RecorList)
    ListView RecorList;
    private String TAG ="RecordListActivity";
    private RecordListAdpter adpter,downAdpter;
    /**
     * Every record from the last successful reply, in reply order; shown in RecorList and indexed
     * by click position outside edit mode.
     */
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();

    /**
     * Records with no local file yet, shown in RecorListDown; an entry leaves it once it is found
     * on disk, queued, or reported complete.
     */
    private ArrayList<BookBean.recordBean> temp = new ArrayList<>();
    private HttpUtil httpUtil;
    private ArrayList<WeiKeBean> weiKeBeans = new ArrayList<>();
    /**
     * Time in ms of the last PDF open; it starts at 0, so the first tap always passes the 2000 ms
     * gate.
     */
    long currentTime = 0;
    /**
     * Sent as weikeId in the request and copied into every DownLoadBean as the book ID.
     */
    private String WKID = "";
    private boolean isBuy = false;//是否开通
    private int type = 0;
    private String  name ="";

    /**
     * Set only by checkData: true when every temp entry is checked, which also holds when temp is
     * empty.
     */
    private boolean allChoose;//是否全选

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        // Must follow setContentView so the bound views exist; every later view access relies on
        // it.
        ButterKnife.bind(this);
        // Paired with popActivity in onDestroy.
        MyApplication.getInstance().pushActivity(this);

        Intent intent = getIntent();
        WKID = intent.getStringExtra("weikeID");
        isBuy = intent.getBooleanExtra("isBuy", false);
        type = intent.getIntExtra("type", 0);
        name = intent.getStringExtra("bookName");

        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        nImg.setImageResource(R.drawable.icon_no_data);
        nTvToast.setText("空空如也~");
        tvToast.setVisibility(View.VISIBLE);
        // type 0 selects one title and hint and any other value the other; the same value is sent
        // as type in getPDF().
        if(type == 0){
            homeSearch.setText("文本资料");
            tvToast.setText(getResources().getString(R.string.tv_toast2));
        }else{
            homeSearch.setText("配套课件");
            tvToast.setText(getResources().getString(R.string.tv_toast1));
        }
        // Replaced with null in onDestroy, so the shared singleton stops pointing at this
        // activity.
        DownLoadPDFUtil.getInstance().setFileCompleteListener(this);
        getPDF();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK reloads the whole list, which rebuilds the adapters and
        // repeats the local-file check.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getPDF();
        }
    }
    /**
     * Posts weikeId and type to the URL from getInterfaceUrl; the reply comes back through
     * onCompleteSu or onCompleteFail with flag 103.
     */
    private void getPDF(){
        String url = getInterfaceUrl(11, 2003);
        Map<String, String> header = new HashMap<>();
        header.put("ver",getVersion());
        Map<String, String> map = new HashMap<>();
        map.put("weikeId",WKID);
        map.put("type",type+"");
        httpUtil.postHttpQueue(this, map,  url, 103, true);
    }
    /**
     * Builds fresh adapters on every call, binds list to RecorList and temp to RecorListDown, then
     * udLocData() prunes temp. Both ListViews share onItemClick, which tells them apart by edit
     * mode, not by parent.
     */
    private void initView() {
        adpter = new RecordListAdpter(this,1916);
        RecorList.setAdapter(adpter);
        adpter.setData(list);
        adpter.setVip(isBuy);
        RecorList.setOnItemClickListener(this);

        downAdpter = new RecordListAdpter(this,100);
        RecorListDown.setAdapter(downAdpter);
        downAdpter.setData(temp);
        RecorListDown.setOnItemClickListener(this);

        udLocData();
    }


    @OnClick({R.id.head_layout, R.id.leftLayout, R.id.right_layout, R.id.tvAll, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The header closes the screen.
            case R.id.head_layout:
                finish();
                break;
            // Leaving edit mode unchecks every temp entry; list shares those objects, so the main
            // adapter is refreshed as well.
            case R.id.leftLayout:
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
                // Entering edit mode needs a network and, when the app's Wi-Fi-only setting is on,
                // a Wi-Fi connection; otherwise a toast shows and edit mode is not entered.
                if (NetUtils.isNetworkAvailable(this)) {
                    if (MyApplication.getInstance().isWIFI()) {
                        if (!NetUtils.isWifi(this)) {
                            ToastUtils.ToastMsg(this, getResources().getString(R.string.set_wifi), 2);
                            return;
                        }
                    }
                    changView(true);
                } else {
                    ToastUtils.ToastMsg(this, getResources().getString(R.string.net_err), 2);
                }

                break;
            // Toggles on allChoose: with 3 entries and 1 checked, allChoose is false, so all 3
            // become checked, and checkData then sets allChoose true and the label to 全不选.
            case R.id.tvAll:
                if(temp != null && temp.size()>0){
                    for (int i=0;i<temp.size();i++){
                        if(!allChoose){
                            temp.get(i).setCheck(true);
                        }else{
                            temp.get(i).setCheck(false);
                        }
                    }
                    downAdpter.setData(temp);
                    checkData();
                }
                break;
            case R.id.tvSure:
                // addTaskBook runs before the network checks, so checked entries are queued and
                // removed from temp in every case; the checks only pick which toast appears.
                addTaskBook(true);
                if (NetUtils.isNetworkAvailable(this)) {
                    if (MyApplication.getInstance().isWIFI()) {
                        if (!NetUtils.isWifi(this)) {
                            ToastUtils.ToastMsg(this, getResources().getString(R.string.set_wifi), 2);
                        }else{
                            ToastUtils.showToast(this,"已加入下载列表");
                        }
                    }else{
                        ToastUtils.showToast(this,"已加入下载列表");
                    }
                } else {
                    ToastUtils.ToastMsg(this, getResources().getString(R.string.net_err), 2);
                }
                changView(false);
                break;
        }
    }

    private void changView(final boolean layStatus) {
        Animation animation;
        if (layStatus) {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }
        // Made visible first so the slide-out is seen too. For slide-out, GONE is set only when
        // the animation ends, so until then dataLayout still reads VISIBLE and taps are still
        // handled as edit mode.
        dataLayout.setVisibility(View.VISIBLE);
        dataLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (layStatus) {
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
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Edit mode is decided by dataLayout's visibility, so position indexes temp here and list
        // in the other branch.
        if(dataLayout.getVisibility() == View.VISIBLE){//点击编辑列表
            // Positions past the end of temp are skipped, but checkData still runs to refresh the
            // buttons.
            if(temp!=null&&temp.size()>0&&position<temp.size()){
                if(temp.get(position).isCheck()){
                    temp.get(position).setCheck(false);
                }else{
                    temp.get(position).setCheck(true);
                }
                downAdpter.setData(temp);
            }

            checkData();

        }else{//打开pdf
            // Describes the tapped record for openPDF with status 4, whereas addTaskBook gives
            // queued downloads status 3.
            DownLoadBean bean = new DownLoadBean();
            bean.setName(name+"："+list.get(position).getRecordName());
            bean.setFileID(list.get(position).getRecordId());
            bean.setPlayIndex(list.get(position).getPalyIndex());
            // The local name is the URL text after the last '/', e.g. docs/unit1.pdf gives
            // pdfPath/unit1.pdf; with no '/', lastIndexOf returns -1 and the whole URL is used.
            bean.setFilePath(ZalriNoFragment.pdfPath + "/" + list.get(position).getRecordUrl().substring((list.get(position).getRecordUrl().lastIndexOf("/") + 1)));
            bean.setLoadPath(list.get(position).getRecordUrl());
            bean.setBookID(WKID);
            bean.setDownType(1);
            bean.setStatus(4);

            // With isBuy any record opens; without it only records whose isAudition is 1 open,
            // passing true to openPDF, and the rest show the buy_vip toast.
            if(isBuy){
                // 2000 ms gate: a tap at 10000 sets currentTime, a tap at 11500 (gap 1500) is
                // ignored, and a tap at 12001 opens.
                if(System.currentTimeMillis()-currentTime>2000){
                    currentTime = System.currentTimeMillis();
                    openPDF(list.get(position).getRecordUrl(),false,bean);
                }
            }else if(!isBuy&&list.get(position).getIsAudition()==1){
                if(System.currentTimeMillis()-currentTime>2000){
                    currentTime = System.currentTimeMillis();
                    openPDF(list.get(position).getRecordUrl(),true,bean);
                }
            }else{
                ToastUtils.showToastMsg(this,""+getResources().getString(R.string.buy_vip));
            }
        }

    }
    /**
     * Sets the select-all label and the confirm colour from how many temp entries are checked;
     * outside edit mode it does nothing.
     */
    private void checkData(){
        if(dataLayout.getVisibility() == View.VISIBLE){

            int chechCount = 0;
            if(temp!=null){
                for(int i=0;i<temp.size();i++){
                    if(temp.get(i).isCheck()){
                        chechCount = chechCount+1;
                    }
                }
            }
            // With an empty temp the count 0 equals size 0, so this branch runs and allChoose
            // becomes true.
            if(chechCount == temp.size()){
                tvAll.setTextColor(getResources().getColor(R.color._D8DADB));
                tvAll.setText("全不选");
                allChoose = true;
            }else{
                tvAll.setTextColor(getResources().getColor(R.color._2CB3ED));
                allChoose = false;
                tvAll.setText("全部选择");
            }
            // The confirm button is highlighted only when at least one entry is checked.
            if(chechCount>0){
                tvSure.setTextColor(getResources().getColor(R.color._2CB3ED));
            }else{
                tvSure.setTextColor(getResources().getColor(R.color._D8DADB));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
        DownLoadPDFUtil.getInstance().setFileCompleteListener(null);

    }

    /**
     * Marks each record as downloaded or not from whether its file exists under pdfPath, then
     * leaves only records with no file in temp.
     */
    private void udLocData() {
        if(list==null||list.size()==0){
            return;
        }
        File file;
        String   path;
        //列出本地存储的操作
        for(int i = 0; i < list.size();i++){
            path = ZalriNoFragment.pdfPath + "/" + list.get(i).getRecordUrl().substring((list.get(i).getRecordUrl().lastIndexOf("/") + 1));
            file = new File(path);
            if(file.exists()){
                //有文件，已下载
                if(isBuy){
                    list.get(i).setCheck(true);
                }
                // 编辑列表的状态需要更新
                temp.get(i).setDown(true);
            }else{
                if(isBuy){
                    list.get(i).setCheck(false);
                }
                // 编辑列表的状态需要更新
                temp.get(i).setDown(false);
            }
        }
        //设置完未编辑列表的选中状态，需要刷新列表
        adpter.setData(list);

        int chechCount = 0;
        for(int i = 0; i < temp.size();i++){
            if(temp.get(i).isDown()){
               chechCount +=1;
            }
        }
        // rightLayout is hidden when every record is on disk or isBuy is false, so without isBuy
        // edit mode cannot be entered from it.
        if (chechCount==list.size()||!isBuy){
            rightLayout.setVisibility(View.GONE);
        }else{
            rightLayout.setVisibility(View.VISIBLE);
        }
        // Decrementing i after a remove keeps the next element, which shifted into slot i, from
        // being skipped.
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).isDown()) {
                temp.remove(i);
                i--;
            }
        }
        downAdpter.setData(temp);
    }

    /**
     * Queues every checked temp entry with DownLoadPDFUtil using status 3 and drops it from temp;
     * unchecked entries stay.
     */
    private void addTaskBook(boolean isSure) {
        DownLoadBean bean;
        for (int i = 0; i < temp.size(); i++) {
            bean = new DownLoadBean();
            bean.setName(name+"："+temp.get(i).getRecordName());
            bean.setFileID(temp.get(i).getRecordId());
            bean.setPlayIndex(temp.get(i).getPalyIndex());
            bean.setFilePath(ZalriNoFragment.pdfPath + "/" + temp.get(i).getRecordUrl().substring((temp.get(i).getRecordUrl().lastIndexOf("/") + 1)));
            bean.setLoadPath(temp.get(i).getRecordUrl());
            bean.setBookID(WKID);
            bean.setDownType(1);
            if(temp.get(i).isCheck()){
                bean.setStatus(3);
                DownLoadPDFUtil.getInstance().addTask(bean);
                // For [A✓, B✓, C], A is removed at i=0, i goes back to 0 so B is seen next and
                // removed, and only C stays.
                temp.remove(i);
                i--;
            }

        }
        // When nothing is left in temp, the button that opens edit mode is hidden.
        if(temp!=null&&temp.size()!=0){
            downAdpter.setData(temp);
        }else{
            rightLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCompleteListener(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            DownLoadBean dateBean = (DownLoadBean) intent.getSerializableExtra("bean");
            if (list == null) {
                return;
            }
            if (dateBean != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Only the first match is marked checked, the same flag udLocData sets on list
                    // for files already on disk.
                    if (list.get(i).getRecordId().equals(dateBean.getFileID())) {
                        list.get(i).setCheck(true);
                        break;
                    }
                }
                if(adpter!=null){
                    adpter.setData(list);
                }
                if(temp!=null){
                    // The finished record is dropped from temp so it can no longer be selected.
                    for (int i = 0; i < temp.size(); i++) {
                        if (temp.get(i).getRecordId().equals(dateBean.getFileID())) {
                            temp.remove(i);
                            break;
                        }
                    }
                    downAdpter.setData(temp);
                }


            }
            int chechCount = 0;
            for(int i = 0; i < list.size();i++){
                if(list.get(i).isCheck()){
                    chechCount=chechCount+1;
                }
            }
            // When every list entry is checked, the edit button is hidden; this callback never
            // shows it again.
            if (chechCount==list.size()){
                rightLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Each successful, non-empty response replaces the contents of list and temp. It also builds new
     * adapters through initView().
     */
    @Override
    public void onCompleteSu(String response, int flag) {
        // The dialog is dismissed on every reply, whether it carries data or not.
        DialogUtil.dismissDialog();
        if(!isEmty(response)){
            weiKeBeans =  KingSoftParasJson.getListByJson(response, WeiKeBean.class);

            if (weiKeBeans != null && weiKeBeans.size() > 0) {
                list.clear();
                temp.clear();
                for (int i = 0; i < weiKeBeans.size(); i++) {
                    // One instance goes into both list and temp, which is why later flag changes
                    // show in both.
                    BookBean.recordBean recordBean = new BookBean.recordBean();
                    // The play index is the record's position in the reply, starting at 0.
                    recordBean.setPalyIndex(i);
                    recordBean.setRecordId(weiKeBeans.get(i).getPdfId());
                    recordBean.setRecordUrl(weiKeBeans.get(i).getPdfUrl());
                    recordBean.setRecordName(weiKeBeans.get(i).getPdfName());
                    recordBean.setIsAudition(weiKeBeans.get(i).getIsAudition());
                    list.add(recordBean);
                    temp.add(recordBean);
                }
                initView();

            }else{
                // A null or empty parse result leaves list and temp as they were and shows the
                // no-data panel; INVISIBLE keeps rightLayout's space in the layout.
                rightLayout.setVisibility(View.INVISIBLE);
                noDataLayout.setVisibility(View.VISIBLE);
            }

        }else{
            rightLayout.setVisibility(View.INVISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCompleteFail(String response, int flag) {
        DialogUtil.dismissDialog();
        // Same no-data state as an empty reply; list and temp keep any earlier contents.
        rightLayout.setVisibility(View.INVISIBLE);
        noDataLayout.setVisibility(View.VISIBLE);
    }
}
