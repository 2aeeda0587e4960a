/*
 * Shows one book's detail screen: cover, price and purchase state, brief, collect toggle,
 * recommended books, and entry points to recordings, videos, answer files, the e-book, scanning
 * and sharing. Startup either loads details directly from a book id or first turns a scanned code
 * into an id. Both paths wait for the server config when MyApplication has none yet. The requests
 * sent here go through one HttpUtil queue with a numeric tag, and onCompleteSu or onCompleteFail
 * switches on that tag to parse the reply, fill the views through initView and chain the next
 * request. Details reload after a pause, after most child screens return and on a refresh event,
 * while share choices arrive as EventBus messages.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Adpter.RecommentAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.ConfigBean;
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.Bean.KingSoftResultBean;
import com.zalriNo.centuryEdcation.Bean.LogBean;
import com.zalriNo.centuryEdcation.Bean.UserInfo;
import com.zalriNo.centuryEdcation.Dialog.ShareDialog;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.AppConfig;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.zalriNo.permission.Constance;
import com.zalriNo.permission.PermissionManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the HttpUtil completion callback, the share listener and the EasyPermissions
 * callbacks, so replies, share outcomes and permission results all come back to this activity.
 */
public class BookInfoActivity extends BaseActivity implements HttpUtil.OnQueueComplete, UMShareListener, EasyPermissions.PermissionCallbacks {
    private String TAG = "BookInfoActivity";
    RelativeLayout headLayout;
    RelativeLayout right_layout1;
    ImageView imgCollent;
    ImageView bookImg;
    TextView tvReadBook;
    Button btn;
    TextView tvNum;
    TextView tvAllTime;
    PercentRelativeLayout bodyLayout;
    TextView tvPrice;
    PercentLinearLayout otherLayout;
    TextView tvBuy;
    PercentLinearLayout buyBookLay;
    TextView tvBookName;
    TextView tvAuthor;
    TextView tvRecord;
    TextView tvVedio;
    TextView tvPwd;
    TextView tvBookContent;
    PercentRelativeLayout noDataLayout;
    Gallery gallery;
    ImageView imgDel;
    PercentLinearLayout moreLayout;
    RelativeLayout bookMoreLayout;
    TextView tvBookContentMore;
    PercentLinearLayout bottomLayout;
    ImageView imgRecord;
    PercentLinearLayout layoutRecord;
    ImageView imgVedio;
    PercentLinearLayout layoutVedio;
    ImageView imgpwd;
    PercentLinearLayout layoutPwd;
    TextView tvBuyBook;
    PercentLinearLayout saoLayout;
    PercentLinearLayout id_ebook;

    private ShareDialog shareDialog;
    private HttpUtil httpUtil;
    /**
     * Id of the book shown. It comes from the intent when comType is 0 and is replaced by the 102
     * reply for a scanned code. Detail, recommendation, share and cache-file requests all read it.
     */
    private String bookID = "";
    /**
     * Latest parsed detail reply, null until a 100 reply parses. Most click handlers that use it
     * check for null and do nothing while it is unset.
     */
    private BookBean bookBean;
    private RecommentAdpter adpter;
    private ConfigBean configBean;
    /**
     * Recommendations shown in the gallery. Item clicks index into this list by position, so it
     * must stay the same list the adapter was given in the 101 reply.
     */
    private ArrayList<BookBean> bookList = new ArrayList<>();
    //来源（0 按 bookID 加载详情，其他值按扫码得到的 code 查询书本）
    private int comType;
    /**
     * Scanned code read from the intent extra "code" and sent as the isbn parameter of the 102
     * lookup.
     */
    private String codeNum = "";
    /**
     * Direction of the current expand or collapse in changView. The animation listener reads it
     * again when the animation starts and ends.
     */
    boolean visiable = false;
    /**
     * Collected state, 0 or 1. initView sets it from the detail reply and the collect button flips
     * it.
     */
    private int isCollent = 0;
    /**
     * Set only when the share button is tapped. shareName is set on each detail load, and
     * shareContent is set once in onCreate.
     */
    private String shareUrl = "";
    private String shareName = "";
    private String shareContent = "";

    /**
     * Built once in showPermissionDialog and reused on every later permission prompt.
     */
    private AlertDialog mAlertDialog;
    /**
     * Set in onPause and never cleared, so every onResume after the first pause reloads details
     * and recommendations.
     */
    private boolean isPause;
    private boolean hasInit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookinfo_layout);
        ButterKnife.bind(this);
        // Registers the screen with the application. onDestroy removes it with popActivity.
        MyApplication.getInstance().pushActivity(this);
        MobclickAgent.onEvent(this,"zalrino_bookInfo");

        // Prepares the preferences helper before the config clearing below and the config save in
        // the 105 reply write through it.
        SharedPreferencesUtil.initPreferences(this);
        // Makes the pdf folder under the shared download path up front. mkdirs also creates any
        // missing parent folders.
        File file = new File(ZalriNoFragment.fileDownPath + "/pdf");
        if (!file.exists()) {
            file.mkdirs();
        }

        Intent intent = getIntent();
        // May be null when the caller sends only a code. In that case the 102 reply supplies the
        // id.
        bookID = intent.getStringExtra("bookID");
        comType = intent.getIntExtra("comType", 0);

        // The gallery gets its adapter now and receives data later through setData in the 101
        // reply.
        adpter = new RecommentAdpter(this, 6);
        gallery.setAdapter(adpter);

        // One HttpUtil serves the whole screen. setComplete routes each reply to onCompleteSu or
        // onCompleteFail along with the tag given to postHttpQueue.
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        shareContent = "我在乐学课堂学习教材配套视频，你也来看看吧。";
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) gallery.getLayoutParams();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Shifts the gallery left by two thirds of the screen width. For example, a 1080 px wide
        // display gives a left margin of -720 px.
        lp.setMargins(-wm.getDefaultDisplay().getWidth() * 2 / 3, 0, 0, 0);

        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a new instance of this screen for the tapped recommendation. comType 0
                // makes it load details directly, and each tap stacks another screen.
                Intent intent = new Intent(BookInfoActivity.this,BookInfoActivity.class);
                intent.putExtra("bookID",bookList.get(position).getBookId()+"");
                intent.putExtra("comType",0);
                startActivity(intent);
                CheckActivityIn();
            }
        });

        // When the running version string equals this literal, the cached config in preferences is
        // blanked. The config held on MyApplication is not changed by this step.
        if ("3.2.3".equals(getVersion())) {
            //清除缓存的配置信息
            SharedPreferencesUtil.suveInfo(AppConfig.configInfo, "");
        }

        // With a config already on MyApplication, loading starts now. Otherwise getConfig runs
        // first, and its 105 reply resumes the same comType branch.
        if (MyApplication.getInstance().getConfigBean() != null) {
            configBean = MyApplication.getInstance().getConfigBean();
            if (comType == 0) {
                getBookInfo(getInterfaceUrl(11, 1101));
                getRecommendBook();
            } else {
                // Only a non-empty code starts the lookup. With an empty code nothing is requested
                // and the views stay unfilled.
                codeNum = getIntent().getStringExtra("code");
                if (!isEmty(codeNum)) {
                    getBookID();
                }
            }
        } else {
            getConfig();
        }
    }

    //在跳转到详情处的时候  增加记录
    private void log(){
        // Counts one view of this book in the shared log list on MyApplication. It runs from the
        // 100 reply before setBookId, so the id logged is the one parsed from the reply.
        // Integer.parseInt throws NumberFormatException if that id is not numeric.
        if(bookBean==null)
            return;
        //首先增加次数
        LogBean logBean = new LogBean();
        logBean.setType(0);
        logBean.setPlayCount(1);
        logBean.setBookType(0);
        logBean.setBookId(Integer.parseInt(bookBean.getBookId()));
        logBean.setDateNow(MyApplication.getDateNow());
        boolean has = false;
        // Creates the shared list on first use so the loop below never iterates over null.
        if(MyApplication.getInstance().getLogBeans()==null){
            ArrayList<LogBean> logBeans = new ArrayList<>();
            MyApplication.getInstance().setLogBeans(logBeans);
        }
        // An entry matches when its resId equals this book id and compareDateNow returns false.
        // The first match gets one more play and ends the loop. With no match, the new bean with a
        // count of 1 is appended instead.
        for (LogBean log:MyApplication.getInstance().getLogBeans()
             ) {
            if(log.getResId().equals(bookBean.getBookId()+"")){

                if(!log.compareDateNow()){
                    log.setPlayCount(log.getPlayCount()+1);
                    has = true;
                    break;
                }

            }
        }
        if(!has){
            MyApplication.getInstance().getLogBeans().add(logBean);
        }
    }

    /**
     * An empty token or the literal "test" sends the user to login instead. The URL carries
     * ebookId, bookId and token as query parameters. Request code 1024 lands in the else branch of
     * onActivityResult, which reloads the screen on return.
     */
    public void onEBookClick(View view){
        if(isEmty(MyApplication.getInstance().getToken())||"test".equals(MyApplication.getInstance().getToken())){
            GoLogin();
            return;
        }
        if(bookBean==null)
            return ;
        Intent intent = new Intent(this,WebViewActivity.class);
        String url = AppConfig.SHARE_IP+"/h5/e-book.html?"+"ebookId="+bookBean.getEbookId()+"&bookId="+bookBean.getBookId()+"&token="+MyApplication.getInstance().getToken();
        intent.putExtra("url",url);
        intent.putExtra("isCome",true);
        intent.putExtra("bookBean",bookBean);
        intent.putExtra("isEBook",true);
        intent.putExtra("title",bookBean.getBookName());
        startActivityForResult(intent,1024);
    }

    /**
     * Asks for the user's profile with an empty account parameter. The 106 reply stores the
     * UserInfo and user id on MyApplication.
     */
    private void getPersonInfo() {
        String url = getInterfaceUrl(12, 1207);
        Map<String, String> params = new HashMap<>();
        params.put("account", "");
        httpUtil.postHttpQueue(this, params, url, 106, true);
    }


    //点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The panel area, btn and imgDel all toggle the same brief panel.
            case R.id.bookMore_layout:
                changView();


                break;
            case R.id.btn:
            case R.id.imgDel:
                changView();
                break;
            case R.id.right_layout://分享
                // Sharing needs a real token and a user id. Without the id, this tap only fetches
                // the profile, so the dialog opens on the next tap after the 106 reply has stored
                // the id.
                if(isEmty(MyApplication.getInstance().getToken())||"test".equals(MyApplication.getInstance().getToken())){
                    GoLogin();
                    return;
                }
                if(isEmty(MyApplication.getInstance().getUserID())){
                    getPersonInfo();
                    return;
                }
                // Built from bookID rather than bookBean, so a share link exists even before the
                // details have loaded.
                shareUrl = AppConfig.BOOK_SHAREURL + "?userId="+MyApplication.getInstance().getUserID()+"&bookId=" + bookID;
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                }
                //分享dialog
                if (shareDialog.isShowing()) {
                    // A tap while the dialog is showing closes it instead of opening another.
                    shareDialog.dismiss();
                } else {
                    shareDialog.showDialog();
                }
                break;
            case R.id.right_layout1://收藏
                // The flag is flipped before the request is sent. The icon changes only when the
                // 103 reply arrives, and a failed reply flips the flag back.
                if (isCollent == 0) {
                    isCollent = 1;
                } else {
                    isCollent = 0;
                }
                bookCollent(isCollent);
                break;
            case R.id.buyBookLayout:
            case R.id.tvBuyBook: //线下购买
                if(isEmty(MyApplication.getInstance().getToken())||"test".equals(MyApplication.getInstance().getToken())){
                    GoLogin();
                    return;
                }
                // The purchase page opens only when details are loaded, because the URL comes from
                // bookBean. Otherwise the intent is built and never started.
                Intent intent1 = new Intent(this, WebViewActivity.class);
                if (bookBean != null) {
                    intent1.putExtra("url", bookBean.getBookUrl());
                    intent1.putExtra("isCome", true);
                    startActivity(intent1);
                    CheckActivityIn();
                }
                break;

            case R.id.saoLayout: //扫一扫
                // Passes the loaded book's id, falling back to bookID. Request code 2000 is
                // handled in onActivityResult.
                Intent intent2 = new Intent(this, MipcaActivityCapture.class);
                if (bookBean != null) {
                    intent2.putExtra("bookID", bookBean.getBookId());
                }else{
                    intent2.putExtra("bookID", bookID);
                }
                startActivityForResult(intent2, 2000);
                break;
            case R.id.buyBookLay:  //立即支付
                if (bookBean != null) {
                    // Hands id, type, price and title to the pay screen as strings. The screen
                    // starts without a request code, so returning from it reloads through onResume
                    // rather than onActivityResult.
                    Intent intent = new Intent(this, WeiXinPayActivity.class);
                    intent.putExtra("id", bookBean.getBookId());
                    intent.putExtra("type", "1");
                    intent.putExtra("price", bookBean.getPrice() + "");
                    intent.putExtra("title", bookBean.getBookName());
                    startActivity(intent);
                }
                break;
            case R.id.head_layout://返回
                finish();
                CheckActivityOut();

                break;
            case R.id.layoutRecord://录音答案
                //判断权限
                if (!EasyPermissions.hasPermissions(this, Constance.PERMS_READ_WRITE)) {
                    showPermissionDialog();
                    return;
                } else {
                    // With permission granted, any rationale dialog still open is closed before
                    // moving on.
                    if (mAlertDialog != null && mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                }
                // The record list gets the records, the whole bean, its isBuy value and the name.
                // With no details loaded, nothing starts.
                Intent intent5 = new Intent(this, RecordListActivity.class);
                if (bookBean != null) {
                    intent5.putExtra("RecordList", bookBean.getRecords());
                    intent5.putExtra("BookBean",bookBean);
                    intent5.putExtra("isBuy",bookBean.getIsBuy());
                    intent5.putExtra("bookName",bookBean.getBookName()+"");
                    startActivity(intent5);
                    CheckActivityIn();
                }

                break;
            case R.id.layoutVedio://视频答案
                //判断权限
                if (!EasyPermissions.hasPermissions(this, Constance.PERMS_READ_WRITE)) {
                    showPermissionDialog();
                    return;
                } else {
                    if (mAlertDialog != null && mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                }
                // Unlike the other entries, the video screen starts even when bookBean is null,
                // only without extras.
                Intent intent4 = new Intent(this, NewPlayMp4Activity.class);
                if (bookBean != null) {
                    intent4.putExtra("vedioList", bookBean.getWeikes());
                    intent4.putExtra("BookBean",bookBean);
                }
                startActivity(intent4);
                CheckActivityIn();
                break;
            case R.id.layoutPwd://课后答案
                //判断权限
                if (!EasyPermissions.hasPermissions(this, Constance.PERMS_READ_WRITE)) {
                    showPermissionDialog();
                    return;
                } else {
                    if (mAlertDialog != null && mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                }
                if (bookBean != null) {
                    // Books with isPdf 0 stop here with a toast.
                    if(bookBean.getIsPdf()==0){
                        ToastUtils.showToast(this,"暂无录音答案");
                        return;
                    }
                    Intent intent3 = new Intent(this, PdfListActivity.class);
                    intent3.putExtra("weikeID", bookID);
                    intent3.putExtra("type", 0);
                    intent3.putExtra("bookName",bookBean.getBookName()+"");
                    // Counts as bought when isBuy is 1 or the book is free. For example, price 0
                    // with isBuy 0 still passes true.
                    if(bookBean.getIsBuy()==1||bookBean.getPrice()==0){
                        intent3.putExtra("isBuy",true);
                    }else {
                        intent3.putExtra("isBuy",false);
                    }
                    startActivity(intent3);
                    CheckActivityIn();
                }
                break;
        }
    }

    /**
     * Builds a web link card with title, description and the app's share logo as thumbnail, and
     * sends it to the chosen platform. Outcomes go to the empty UMShareListener methods below.
     */
    private void share(SHARE_MEDIA media, String shareUrl, String shareName, String shareContent) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareName);//标题
        web.setDescription(shareContent);//描述
        web.setThumb(new UMImage(BookInfoActivity.this, R.drawable.share_logo));
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(media)
                .setCallback(this)
                .share();
    }

    /**
     * @brief 展开/收起更多简介布局
     */
    private void changView() {
        // The current visibility picks the direction: a hidden panel expands with linerlayout_in
        // and a visible one collapses with linerlayout_out.
        if (moreLayout.getVisibility() != View.VISIBLE) {
            visiable = true;
        } else {
            visiable = false;
        }
        Animation myAnimation_Alpha;
        if (visiable) {
            myAnimation_Alpha = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            myAnimation_Alpha = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }
        // 显示布局并播放动画
        moreLayout.setVisibility(View.VISIBLE);
        moreLayout.startAnimation(myAnimation_Alpha);

        // On collapse, btn hides as the animation starts and the panel goes GONE when it ends. On
        // expand, btn appears only at the end.
        myAnimation_Alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (visiable == false) {
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (visiable == true) {
                    btn.setVisibility(View.VISIBLE);
                } else if (visiable == false) {
                    moreLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * @param url
     * @brief 获取课本详细信息
     */
    private void getBookInfo(String url) {
        // Skips when the URL is empty. userId comes from the UserInfo on MyApplication, which must
        // be non-null here. A user id of 0 is sent as -1.
        if (isEmty(url))
            return;
        Map<String, String> headMap = new HashMap<>();
        headMap.put("ver", getVersion());
        if (!isEmty(MyApplication.getInstance().getToken())) {
            headMap.put("token", "" + MyApplication.getInstance().getToken());
        }
        Map<String, String> params = new HashMap<>();
        params.put("bookId", bookID);
        if(MyApplication.getInstance().getUserInfo().getUserId()!=0){
            params.put("userId",String.valueOf(MyApplication.getInstance().getUserInfo().getUserId()));
        }else {
            params.put("userId","-1");
        }
        // Tag 100 routes the reply to the detail branch of onCompleteSu.
        httpUtil.postHttpQueue(this, params, url, 100, true);
    }


    private void getConfig() {
        Map<String, String> params = new HashMap<>();
        // Posts the configId to the fixed address AppConfig.getConfig. Unlike the other requests,
        // the last postHttpQueue argument is false. Tag 105 handles the reply.
        params.put("configId", AppConfig.configID);
        httpUtil.postHttpQueue(this, params, AppConfig.getConfig, 105, false);
    }


    /**
     * @brief 获取推荐图书
     */
    private void getRecommendBook() {
        // Tag 101 fills the gallery. The current bookID is sent as the bookId parameter.
        String url = getInterfaceUrl(11, 1102);
        Map<String, String> params = new HashMap<>();
        params.put("bookId", "" + bookID);
        httpUtil.postHttpQueue(this, params, url, 101, true);
    }

    private void getBookID() {
        // Sends codeNum as isbn. The tag 102 reply body becomes the new bookID.
        String url = getInterfaceUrl(11, 1104);
        Map<String, String> params = new HashMap<>();
        params.put("isbn", "" + codeNum);
        httpUtil.postHttpQueue(this, params, url, 102, true);
    }

    private void bookCollent(int num) {
        // Sends the new state num as isCollect. The book id goes as ids only when details are
        // loaded.
        String url = getInterfaceUrl(11, 1111);
        Map<String, String> headMap = new HashMap<>();
        headMap.put("ver", getVersion());
        if (!isEmty(MyApplication.getInstance().getToken())) {
            headMap.put("token", "" + MyApplication.getInstance().getToken());
        }
        Map<String, String> params = new HashMap<>();
        if (bookBean != null) {
            params.put("ids", bookBean.getBookId());
        }
        params.put("isCollect", "" + num);

        httpUtil.postHttpQueue(this, params, url, 103, true);
    }

    @Override
    public void onCompleteSu(String json, int CompleteType) {
        // The loading dialog is closed for every tag before the reply is handled.
        DialogUtil.dismissDialog();
        switch (CompleteType) {
        case 100:
                // An empty body ends handling and leaves the views unchanged.
                if (ZalriNoFragment.isEmty(json)) {
                    return;
                }
                bookBean = KingSoftParasJson.getObjectByJson(json, BookBean.class);
                Log.e("HH","book --> "+json);
                // log runs even when parsing returned null, but it returns at once on a null bean.
                log();
                if (bookBean != null) {
                    shareName = bookBean.getBookName();
                    // The id from the intent or the 102 reply overwrites the parsed id before the
                    // views fill and the cache file is named.
                    bookBean.setBookId(bookID);
                    initView(bookBean);
                    //  json字符串写入本地文件中
                    String path = ZalriNoFragment.fileDownPath + "/json";
                    File file = new File(path);
                    //首先判断目标文件夹存不存在
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    //然后写入文件

                    Gson gson = new Gson();
                    String bookBeanJson = gson.toJson(bookBean);
                    // Cached as the download path plus /json/<bookID>.json. For example, bookID 57
                    // writes json/57.json.
                    saveFile(bookBeanJson, path + "/" + bookID + ".json");
                }
                break;
            case 101:
                if (ZalriNoFragment.isEmty(json))
                    return;
                // A null or empty list shows the no-data layout and hides the gallery but keeps
                // its space, since INVISIBLE is used rather than GONE.
                bookList = KingSoftParasJson.getListByJson(json, BookBean.class);
                if (bookList == null || bookList.size() <= 0) {

                    noDataLayout.setVisibility(View.VISIBLE);
                    gallery.setVisibility(View.INVISIBLE);

                } else {
                    // The adapter gets the same list that the item click handler indexes.
                    adpter.setData(bookList);
                    noDataLayout.setVisibility(View.GONE);
                    gallery.setVisibility(View.VISIBLE);

                }
                break;
            case 102:
                if (ZalriNoFragment.isEmty(json))
                    return;
                // The whole reply body is taken as the id, and details and recommendations then
                // load with it.
                bookID = json;
                getBookInfo(getInterfaceUrl(11, 1101));
                getRecommendBook();
                break;
            case 103:
                // The icon follows isCollent, which the tap already flipped. A value of 0 shows
                // the plain icon, and 1 shows the highlighted icon with a toast.
                if (isCollent == 0) {

                    imgCollent.setImageResource(R.drawable.icon_collect);
                } else {
                    ToastUtils.showToast(this, "收藏成功");
                    imgCollent.setImageResource(R.drawable.icon_store_highlight);
                }
                break;
            // This reply follows up as onCreate does: details and recommendations for comType 0,
            // the code lookup for other comType values.
            case 105:
                //获取后台配置
                if (ZalriNoFragment.isEmty(json))
                    return;
                // The config is stored in preferences and on MyApplication, so later openings of
                // this screen take the direct path in onCreate.
                configBean = KingSoftParasJson.getObjectByJson(json, ConfigBean.class);
                if (configBean != null) {
                    SharedPreferencesUtil.suveInfo(AppConfig.configInfo, json);
                    MyApplication.getInstance().setConfigBean(configBean);
                    if (comType == 0) {
                        String url = getInterfaceUrl(11, 1101);
                        getBookInfo(url);
                        getRecommendBook();
                    } else {
                        codeNum = getIntent().getStringExtra("code");
                        if (!isEmty(codeNum)) {
                            getBookID();
                        }
                    }
                }
                break;
            case 106:
                try {
                    if (isEmty(json)) {
                        return;
                    }

                    // A parse failure or a null UserInfo throws inside the try. The exception is
                    // only printed, and the user id stays unset for the next share tap.
                    UserInfo userInfo = KingSoftParasJson.getObjectByJson(json, UserInfo.class);
                    MyApplication.getInstance().setUserInfo(userInfo);
                    MyApplication.getInstance().setUserID(String.valueOf(userInfo.getUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }

    }


    @Override
    public void onCompleteFail(String json, int CompleteType) {
        DialogUtil.dismissDialog();
        // Only the collect request undoes its local change on failure. The flag flips back so it
        // again matches the icon, which the failed request never changed.
        if (CompleteType == 103) {
            isCollent = isCollent == 0 ? 1 : 0;
        }
    }

    private void initView(BookBean bookBean) {
        // Glide.with rejects a destroyed activity, so the cover load is skipped when a reply
        // arrives after onDestroy.
        if (!isDestroyed())
            Glide.with(this).load(bookBean.getCoverUrl()).placeholder(R.drawable.img_default).into(bookImg);
        otherLayout.setVisibility(View.VISIBLE);
        tvNum.setText("播放次数：" + bookBean.getPlayCount());
        tvAllTime.setText("总时长：" + bookBean.getTimeCount() + "分钟");
        tvPrice.setText("¥" + bookBean.getPrice());
        // A positive price shows the buy button. For example, price 30 with isBuy 0 shows the
        // two-line resource label at size 12, while isBuy 1 shows the bought label and disables
        // the button.
        if (bookBean.getPrice() > 0) {
            buyBookLay.setVisibility(View.VISIBLE);
            if (bookBean.getIsBuy() == 0) {
                tvBuy.setText("配套资源\n" + "(不含电子书)");
                tvBuy.setTextSize(12);
                buyBookLay.setBackgroundResource(R.drawable.shape_tv_buy_bg);
            } else {
                tvBuy.setText("已购买");
                tvBuy.setTextSize(14);
                buyBookLay.setBackgroundResource(R.drawable.shape_tv_buy_default_bg);
                buyBookLay.setEnabled(false);
            }
        } else {
            buyBookLay.setVisibility(View.INVISIBLE);
        }

        tvBookName.setText(bookBean.getBookName());
        if (isEmty(bookBean.getAuthor())) {
            tvAuthor.setText("作者：-");
        } else {
            tvAuthor.setText("作者：" + bookBean.getAuthor());
        }
        tvBookContent.setText(bookBean.getBrief());
        tvBookContentMore.setText(bookBean.getBrief());

        // Syncs the collect flag and icon with the server on every detail load, which also
        // overrides any earlier local flip.
        if (bookBean.getIsCollect() == 0) {
            isCollent = 0;
            imgCollent.setImageResource(R.drawable.icon_collect);
        } else {
            isCollent = 1;
            imgCollent.setImageResource(R.drawable.icon_store_highlight);
        }
        // The bottom entries unlock when the book is bought, priced above 0 or already scanned.
        // For example, price 0, isBuy 0, isScan 0 and not activated shows the scan prompt instead.
        // A free activated book unlocks without scanning.
        if (bookBean.getIsBuy() == 1 || (bookBean.getIsBuy() == 0 && bookBean.getPrice() > 0) || bookBean.getIsScan() == 1) {
            saoLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            if (bookBean.getPrice() == 0) {
                if(!bookBean.isActivation()){
                    saoLayout.setVisibility(View.VISIBLE);
                }
                else {
                    saoLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // The e-book label shows only for a non-zero ebookId.
        tvReadBook.setVisibility(bookBean.getEbookId()!=0?View.VISIBLE:View.GONE);

        //判断是否有录音答案   是否有视频  答案获取
        ArrayList<BookBean.recordBean> list = bookBean.getRecords();
        // A null or empty record list greys out the recording entry and disables its layout.
        if (list != null && list.size() > 0) {
            imgRecord.setImageResource(R.drawable.icon_check_tape);
            tvRecord.setTextColor(getResources().getColor(R.color._383c41));
        } else {
            layoutRecord.setEnabled(false);
            imgRecord.setImageResource(R.drawable.icon_check_tape_default);
            tvRecord.setTextColor(getResources().getColor(R.color._DCDCDE));
        }
        ArrayList<BookBean.recordBean> vList = bookBean.getWeikes();
        if (vList != null && vList.size() > 0) {
            // This holds for isBuy 1, any positive price, or a free book. For example, isBuy 0
            // with price 0 passes through the price==0 clause.
            if (bookBean.getIsBuy() == 1 || (bookBean.getIsBuy() == 0 && bookBean.getPrice() > 0)||bookBean.getPrice()==0) {
                imgVedio.setImageResource(R.drawable.icon_tape);
                tvVedio.setTextColor(getResources().getColor(R.color._383c41));
                layoutVedio.setEnabled(true);
            }
        } else {
            layoutVedio.setEnabled(false);
            imgVedio.setImageResource(R.drawable.icon_tape_enable);
            tvVedio.setTextColor(getResources().getColor(R.color._DCDCDE));

        }

        // isPdf 0 greys out and disables the answer entry, and any other value enables it.
        if (bookBean.getIsPdf() == 0) {
            layoutPwd.setEnabled(false);
            imgpwd.setImageResource(R.drawable.icon_check_answer_defult);
            tvPwd.setTextColor(getResources().getColor(R.color._DCDCDE));
        } else {
            layoutPwd.setEnabled(true);
            imgpwd.setImageResource(R.drawable.icon_check_answer);
            tvPwd.setTextColor(getResources().getColor(R.color._383c41));
        }

        // The offline purchase label shows only when the book carries a purchase URL.
        if (!isEmty(bookBean.getBookUrl())) {
            tvBuyBook.setVisibility(View.VISIBLE);
        } else {
            tvBuyBook.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can complete callbacks coming back from the platform app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 2000 is the scan screen, where a status extra of true unlocks the bottom
        // entries without reloading. Every other request code, such as 1024 from the e-book page,
        // refreshes the profile, details and recommendations regardless of resultCode.
        if(requestCode==2000){
            if(data!=null){
                boolean isSuc = data.getBooleanExtra("status",false);
                if(isSuc){
                    saoLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);

                }
        }
        }else {
            getPersonInfo();
            getBookInfo(getInterfaceUrl(11, 1101));
            getRecommendBook();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
        // Closes any loading dialog still open so it does not outlive the screen.
        DialogUtil.dismissDialog();

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Runs on the main thread, so share calls and reloads can touch the views directly.
        if (message == null) {
            return;
        }
        switch (message.getCode()) {
            // Share codes send the shareUrl stored on the last share tap, the book name from the
            // last detail load and the fixed text from onCreate.
            case 1001:
                //微信好友分享
                share(SHARE_MEDIA.WEIXIN, shareUrl, shareName, shareContent);
                break;
            case 1019:
                //朋友圈
                share(SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, shareName, shareContent);
                break;
            case 1018:
                //qq空间
                share(SHARE_MEDIA.QZONE, shareUrl, shareName, shareContent);
                break;
            case 1000:
                //qq好友
                share(SHARE_MEDIA.QQ, shareUrl, shareName, shareContent);
                break;
            case 1015:
                //刷新课本详情
                getBookInfo(getInterfaceUrl(11, 1101));
                getRecommendBook();
                break;
        }
    }

    /**
     * Share outcomes are ignored. These four methods exist to satisfy UMShareListener.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * An OkHttp string callback for replies wrapped in a result object. It checks the result code
     * first, then parses the data field and switches on the request id using the same tags as
     * onCompleteSu.
     */
    public class MyStringCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
        }

        @Override
        public void onAfter(int id) {
        }

        /**
         * Shows a toast only when the exception message contains one of the two matched phrases.
         * Any other failure is just logged.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            DialogUtil.dismissDialog();
            e.printStackTrace();
            Elog(TAG, "onError:" + e.getMessage());

            if (!isEmty(e.getMessage())) {
                if (e.getMessage().contains("Failed to connect to")) {
                    ToastUtils.showToast(BookInfoActivity.this, "链接服务器失败");
                }
                if (e.getMessage().contains("request failed , reponse's code ")) {
                    ToastUtils.showToast(BookInfoActivity.this, "服务器错误");
                }
            }
        }

        @Override
        public void onResponse(String response, int id) {
            DialogUtil.dismissDialog();
            Elog(TAG, "onResponse:" + response);
            if (isEmty(response))
                return;

            // Code 401 opens login with request code 1, which reloads the screen through
            // onActivityResult on return. Codes 402 and 500 show the server's message and stop.
            KingSoftResultBean resultBean = KingSoftParasJson.getResult(response);
            if (resultBean != null) {
                int code = resultBean.getCode();

                if (code == 401) {  //登录超时，需要重新登录
                    ToastUtils.showToast(BookInfoActivity.this, "登录超时，需要重新登录");
                    Intent intent = new Intent();
                    intent.setClass(BookInfoActivity.this, LoginActivity.class);
                    intent.putExtra("COME", 1);
                    startActivityForResult(intent, 1);
                    return;
                }
                if (code == 402) {  //返回有错误信息
                    ToastUtils.showToast(BookInfoActivity.this, resultBean.getMessage());
                    return;
                }
                if (code == 500) {
                    ToastUtils.showToast(BookInfoActivity.this, resultBean.getMessage());
                    return;
                }

            }
            if (resultBean != null) {

                // A reply without data ends handling quietly.
                if (resultBean.getData() == null) {
                    return;
                } else {

                    switch (id) {
                        case 100:
                            bookBean = KingSoftParasJson.getObjectByJson(resultBean.getData(), BookBean.class);
                            if (bookBean != null) {
                                bookBean.setBookId(bookID);
                                initView(bookBean);

                                //  json字符串写入本地文件中
                                String path = ZalriNoFragment.fileDownPath + "/json";
                                File file = new File(path);
                                //首先判断目标文件夹存不存在
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                //然后写入文件

                                Gson gson = new Gson();
                                String bookBeanJson = gson.toJson(bookBean);
                                saveFile(bookBeanJson, path + "/" + bookID + ".json");
                            }
                            break;
                        case 101:
                            bookList = KingSoftParasJson.getListByJson(resultBean.getData(), BookBean.class);
                            if (bookList == null || bookList.size() <= 0) {

                                noDataLayout.setVisibility(View.VISIBLE);
                                gallery.setVisibility(View.INVISIBLE);

                            } else {
                                adpter.setData(bookList);
                                noDataLayout.setVisibility(View.GONE);
                                gallery.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 102:
                            // The data field is the id itself, and details and recommendations
                            // then load with it.
                            bookID = resultBean.getData();
                            getBookInfo(getInterfaceUrl(11, 1101));
                            getRecommendBook();
                            break;
                        case 103:
                            if (isCollent == 0) {

                                imgCollent.setImageResource(R.drawable.icon_collect);
                            } else {
                                ToastUtils.showToast(BookInfoActivity.this, "收藏成功");
                                imgCollent.setImageResource(R.drawable.icon_store_highlight);
                            }

                            break;

                        // This branch reloads only details, and only for comType 0.
                        // Recommendations and the code lookup are not started here.
                        case 105:
                            //获取后台配置
                            configBean = KingSoftParasJson.getObjectByJson(resultBean.getData(), ConfigBean.class);
                            if (configBean != null) {
                                SharedPreferencesUtil.suveInfo(AppConfig.configInfo, resultBean.getData());
                                MyApplication.getInstance().setConfigBean(configBean);
                                if (comType == 0) {
                                    String url = getInterfaceUrl(11, 1101);
                                    getBookInfo(url);
                                }
                            }
                            break;
                    }
                }
            }
        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPause is true after any earlier pause, so a return from any other screen refreshes
        // details and recommendations.
        if(isPause){
            getBookInfo(getInterfaceUrl(11, 1101));
            getRecommendBook();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        changeStatusBarCustomer(false, R.color.vifrification);
    }

    private void showPermissionDialog() {
        // The dialog cannot be dismissed by back or by touching outside. The positive button
        // closes it and goes on to the actual permission request.
        if (this.mAlertDialog == null) {
            this.mAlertDialog = new AlertDialog.Builder(this).setMessage("为方便乐学课堂为您下载学习资源，使用前请允许访问存储权限!").setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                            checkWritePermission();
                        }
                    })
                    .create();
        }
        mAlertDialog.show();
    }

    /**
     * @brief 检查权限
     */
    public void checkWritePermission() {
        // Asks with request code 110 only when the storage permissions are still missing.
        if (!PermissionManager.checkPermission(this, Constance.PERMS_READ_WRITE)) {
            PermissionManager.requestPermission(this, "为方便乐学课堂为您下载学习资源，使用前请允许访问存储权限!", 110, Constance.PERMS_READ_WRITE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing happens on grant, so the user taps the entry again to open it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app settings dialog. A plain denial does nothing,
        // so the next tap shows the rationale again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("权限授权失败，需要打开应用设置进行授权")
                    .build()
                    .show();
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String s) {
        // Defers to the platform, which reports whether a rationale is due for the permission.
        return super.shouldShowRequestPermissionRationale(s);
    }
}
