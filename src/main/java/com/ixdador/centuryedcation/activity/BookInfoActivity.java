/*
 * Shows one book's details, its related resources and a list of recommended books, with entry
 * points to buy, activate, read, play, share and favorite it. onCreate picks the starting request:
 * the book details (code 100) and the recommendations (101) when a config is cached and the entry
 * is normal, a barcode lookup (102) for other entries, or the config itself (105), which then
 * continues the same way. Every HttpUtil request reports back to onCompleteSu or onCompleteFail
 * under its request code. Code 100 stores bookBean, and initView then decides which sections are
 * visible. Click handlers, share events and returns from other screens read bookBean, bookID and
 * isCollent, and several of them request the details again.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.hjq.shape.view.ShapeTextView;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity;
import com.ixdador.centuryedcation.adpter.MoreBookItemAdapter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.BookInfo;
import com.ixdador.centuryedcation.bean.DigitalTextbook;
import com.ixdador.centuryedcation.bean.EBookBean;
import com.zalrino.core.utils.EventMessage;
import com.ixdador.centuryedcation.bean.LogBean;
import com.ixdador.centuryedcation.bean.MatingResActiveState;
import com.ixdador.centuryedcation.bean.PurchaseType;
import com.ixdador.centuryedcation.bean.ResourceType;
import com.ixdador.centuryedcation.bean.UserInfo;
import com.ixdador.centuryedcation.common.RequestNetHelper;
import com.ixdador.centuryedcation.dialog.ShareDialog;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.DialogHelperKt;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.ImageUtilsKt;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.ixdador.centuryedcation.widgets.NoTouchRecycleView;
import com.zalrino.core.entities.ConfigBean;
import com.zalrino.core.widgets.CommonSpaceItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @描述 详细介绍界面
 */

public class BookInfoActivity extends BaseActivity implements HttpUtil.OnQueueComplete, UMShareListener, EasyPermissions.PermissionCallbacks {
    private String TAG = "BookInfoActivity";

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.imgShare)
    ImageView imgShare;//分享
    @BindView(R.id.imgCollent)
    ImageView imgCollent;//收藏
    @BindView(R.id.bookImg)
    ImageView bookImg;//书封皮
    @BindView(R.id.tv_BookName)
    TextView tvBookName;//标题
    @BindView(R.id.tv_author)
    TextView tvAuthor;//作者
    @BindView(R.id.tvBuy)
    TextView tvBuy;//购买状态
    @BindView(R.id.tvBookContent)
    TextView tvBookContent;
    @BindView(R.id.tv_Price)
    TextView tvPrice;//价格
    @BindView(R.id.tvReadBook)
    ConstraintLayout tvReadBook;//电子书
    @BindView(R.id.layoutRecord)
    ConstraintLayout layoutRecord;//录音
    @BindView(R.id.layoutVedio)
    ConstraintLayout layoutVedio;//微课
    @BindView(R.id.layoutPwd)
    ConstraintLayout layoutPwd;//密码本
    @BindView(R.id.saoLayout)
    ConstraintLayout saoLayout; //激活码兑换
    @BindView(R.id.btn_online_buy)
    Button btnOnlineBuy;//网上购买

    @BindView(R.id.imgDel)
    ImageView imgDel;//删除
    @BindView(R.id.ib_left)
    ImageButton ibLeft;

    @BindView(R.id.prlParent)
    PercentRelativeLayout prlParent;

    @BindView(R.id.tvBookContentMore)
    TextView tvBookContentMore;
    @BindView(R.id.bookMore_layout)
    RelativeLayout bookMoreLayout;
    @BindView(R.id.clBookMore)
    ConstraintLayout clBookMore;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.buyBookLay)
    ConstraintLayout buyBookLay;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.moreLayout)
    PercentLinearLayout moreLayout;
    @BindView(R.id.bodyLayout)
    PercentRelativeLayout bodyLayout;
    @BindView(R.id.otherLayout)
    PercentLinearLayout otherLayout;
    @BindView(R.id.recommendLayout)
    PercentRelativeLayout recommendLayout;
    @BindView(R.id.rv_books)
    NoTouchRecycleView rv_books;
    @BindView(R.id.cl_digital_book)
    ConstraintLayout clDigitalBook;
    @BindView(R.id.tv_digital_book_price)
    TextView tvDigitalBookPrice;
    @BindView(R.id.tv_digital_book_deadline)
    TextView tvDigitalBookDeadline;
    @BindView(R.id.cl_digital_book_price)
    ConstraintLayout clDigitalBookPrice;
    @BindView(R.id.cl_online_ebook_price)
    ConstraintLayout clOnlineEbookPrice;
    @BindView(R.id.tv_online_ebook_price)
    TextView tvOnlineEbookPrice;
    @BindView(R.id.cl_training)
    ConstraintLayout clTraining;
    @BindView(R.id.stv_edition)
    ShapeTextView stvEdition;

    /**
     * Entry mode from the intent: 0 means bookID is already known; any other value means the
     * "code" extra must first be turned into a book id by getBookID.
     */
    private int comType;
    /**
     * Backs the recommendation adapter. The item click listener indexes into this list, so it must
     * be the same list that was handed to the adapter (see code 101).
     */
    private ArrayList<BookInfo> bookList = new ArrayList<>();//推荐数据源
    private MoreBookItemAdapter adpter;
    private ShareDialog shareDialog;//分享弹出层
    private HttpUtil httpUtil;//请求
    private ConfigBean configBean;//配置信息
    /**
     * Scanned code from the intent, used only on the barcode path.
     */
    private String codeNum = "";
    /**
     * bookID starts as the intent extra. A code 102 response replaces it, and it is then used by
     * every book request and by the share URL.
     */
    private String bookID = "", shareUrl = "";
    /**
     * Set on the first pause and not cleared anywhere here, so each later onResume requests the
     * details and recommendations again.
     */
    private boolean isPause;
    /**
     * Null until a code 100 response parses, so many click handlers return or skip their work
     * while it is null.
     */
    private BookBean bookBean;
    /**
     * Favorite flag, 1 or 0. A tap flips it before the request is sent, a failed request restores
     * it from the icon, and initView overwrites it from the server.
     */
    private int isCollent = 0;

    private String shareName = "";
    private String shareContent = "";

    /**
     * Cached e-book goods from the (11, 5001) request. initOnlineEbookInfo refreshes it on each
     * details load, and getEbookGoods reuses it so it does not request again.
     */
    private EBookBean eBookBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookinfo_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        SharedPreferencesUtil.initPreferences(this);
        // Makes sure the pdf folder exists under the download path. The result of mkdirs is not
        // checked.
        File file = new File(ZalriNoFragment.fileDownPath + "/pdf");
        if (!file.exists()) {
            file.mkdirs();
        }
        // getStringExtra returns null when the extra is missing. On the barcode path this value is
        // later replaced by the code 102 response.
        bookID = getIntent().getStringExtra("bookID");
        comType = getIntent().getIntExtra("comType", 0);//0普通，1数字条形码
        adpter = new MoreBookItemAdapter();
        rv_books.addItemDecoration(new CommonSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_4)));
        rv_books.setAdapter(adpter);
        // A tapped recommendation opens a new instance of this activity for that book in normal
        // mode, so detail pages stack on top of each other.
        adpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(BookInfoActivity.this, BookInfoActivity.class);
                intent.putExtra("bookID", bookList.get(position).getBookId() + "");
                intent.putExtra("comType", 0);
                startActivity(intent);
            }
        });

        // One HttpUtil is shared by all requests, and this activity receives their results, told
        // apart by request code.
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        shareContent = "我在上教英语学习教材配套视频，你也来看看吧。";
        // When getVersion() equals "3.2.3", the stored config string is overwritten with an empty
        // string.
        if ("3.2.3".equals(getVersion())) {
            SharedPreferencesUtil.suveInfo(AppConfig.configInfo, "");
        }

        // With a cached config the first requests go out at once. Otherwise getConfig runs, and
        // code 105 repeats this same branch once the config arrives.
        if (MyApplication.getInstance().getConfigBean() != null) {
            configBean = MyApplication.getInstance().getConfigBean();
            if (comType == 0) {
                getBookInfo(getInterfaceUrl(11, 1101));//普通码
                getRecommendBook();
            } else {
                //   扫码进入
                codeNum = getIntent().getStringExtra("code");
                if (!isEmty(codeNum)) {
                    //通过条形码获取图书的ID
                    getBookID();
                }
            }
        } else {
            getConfig();//配置信息
        }
    }

    /**
     * Counts one view of this book in the app-wide log list. It increments the count of an
     * existing entry whose resId matches the book id and for which compareDateNow() is false;
     * otherwise it appends a new entry with a count of 1.
     */
    private void log() {
        if (bookBean == null) {
            return;
        }
        LogBean logBean = new LogBean();
        logBean.setType(0);//0图书
        logBean.setPlayCount(1);
        logBean.setBookType(0);//1数字课本
        // Integer.parseInt throws NumberFormatException if the server's book id is not numeric.
        // This runs before code 100 replaces the id with bookID.
        logBean.setBookId(Integer.parseInt(bookBean.getBookId()));
        logBean.setDateNow(MyApplication.getDateNow());
        if (MyApplication.getInstance().getLogBeans() == null) {
            ArrayList<LogBean> logList = new ArrayList<>();
            MyApplication.getInstance().setLogBeans(logList);
        }
        boolean flag = false;
        for (LogBean bean : MyApplication.getInstance().getLogBeans()) {
            if (bean.getResId().equals(bookBean.getBookId() + "") && !bean.compareDateNow()) {
                bean.setPlayCount(bean.getPlayCount() + 1);
                flag = true;
                break;
            }
        }
        if (!flag) {
            MyApplication.getInstance().getLogBeans().add(logBean);
        }
    }

    /**
     * An empty token, or the literal "test", counts as not logged in and sends the user to login.
     * A bought e-book, an active Type4 resource or free pages open the reader directly; otherwise
     * getEbookGoods decides between opening it and paying.
     */
    public void onEBookClick(View view) {
        if (isEmty(MyApplication.getInstance().getToken()) || "test".equals(MyApplication.getInstance().getToken())) {
            GoLogin();
            return;
        }
        if (bookBean == null) {
            return;
        }
        if (bookBean.getIsEbookBuy() == 1 || bookBean.isResourceActive(ResourceType.Type4) || bookBean.isEbookHasFreePage()) {
            toEbookPage();
        } else {
            getEbookGoods();
        }
    }

    /**
     * Request 106 reloads the user profile. onCompleteSu then stores the user id, which the share
     * flow needs.
     */
    private void getPersonInfo() {
        String posturl = getInterfaceUrl(12, 1207);//12个人信息功能
        Map<String, String> map = new HashMap<>();
        map.put("account", "");
        httpUtil.postHttpQueue(this, map, posturl, 106, true);
    }

    @OnClick({R.id.ib_left, R.id.bookMore_layout, R.id.imgDel, R.id.layoutVedio,
            R.id.layoutRecord, R.id.layoutPwd, R.id.imgCollent, R.id.buyBookLay,
            R.id.imgShare, R.id.saoLayout, R.id.cl_training, R.id.btn_online_buy, R.id.btn,
            R.id.cl_digital_book, 2131297334})
    public void onViewClicked(View view) {
        // Handles every bound click in one switch on the view id. Ids that are not listed fall
        // through with no effect.
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            // Three different views all toggle the expanded introduction panel.
            case R.id.btn:
            case R.id.bookMore_layout:
            case R.id.imgDel:
                changView();
                break;
            // Opens the pay page for the whole book, passing its id, price and name. Nothing
            // happens before the details have loaded.
            case R.id.buyBookLay:
                if (bookBean != null) {
                    //到支付页面
                    KtUtilsKt.toPayPage(BookInfoActivity.this, PurchaseType.Book.getType() + "", bookBean.getBookId(), bookBean.getPrice() + "", bookBean.getBookName());
                }
                break;
            case R.id.cl_digital_book:
                // The digital book needs login. It is gated when it is charged, not bought and its
                // Type6 resource is not active; otherwise the full book opens.
                if (isEmty(MyApplication.getInstance().getToken()) || "test".equals(MyApplication.getInstance().getToken())) {
                    GoLogin();
                    return;
                }
                if (KtUtilsKt.isDigitalBookCharge(bookBean) && bookBean.getIsDigitalBookBuy() == 0 && !bookBean.isResourceActive(ResourceType.Type6)) {
                    // Trial books show a trial dialog and others show a buy dialog. In both, the
                    // activation callback reloads the details and recommendations so the new state
                    // shows up. The other callback opens the trial reader or the digital-book pay
                    // page.
                    if (KtUtilsKt.isDigitalBookTrialUse(bookBean)) {
                        DialogHelperKt.showDigitalBookTrialUseDialog(this, () -> {
                            DialogHelperKt.showDigitalBookActiveDialog(BookInfoActivity.this, bookBean, () -> {
                                getBookInfo(getInterfaceUrl(11, 1101));//普通码
                                getRecommendBook();
                                return null;
                            });
                            return null;
                        }, () -> {
                            KtUtilsKt.openDiditalbookPage(BookInfoActivity.this, bookBean, false);
                            return null;
                        });
                    } else {
                        DialogHelperKt.showDigitalBookBuyDialog(BookInfoActivity.this, bookBean.getDigitalTextbooks(), () -> {
                            DialogHelperKt.showDigitalBookActiveDialog(BookInfoActivity.this, bookBean, () -> {
                                getBookInfo(getInterfaceUrl(11, 1101));//普通码
                                getRecommendBook();
                                return null;
                            });
                            return null;
                        }, () -> {
                            KtUtilsKt.digitalBookToPayPage(bookBean);
                            return null;
                        });
                    }
                } else {
                    KtUtilsKt.openDiditalbookPage(this, bookBean, true);
                }
                break;
            case R.id.layoutPwd:
                if (bookBean != null) {
                    //无密码本
                    if (bookBean.getIsPdf() == 0) {
                        ToastUtils.showToast(this, "暂无录音答案");
                        return;
                    }
                    intent = new Intent(this, PdfListActivity.class);
                    intent.putExtra("weikeID", bookID);
                    intent.putExtra("type", 0);//微课0图书1数字课本
                    intent.putExtra("bookName", bookBean.getBookName() + "");
                    // The list treats the book as bought when it was purchased or costs 0.
                    // Example: isBuy 0 and price 0 gives isBuy true.
                    if (bookBean.getIsBuy() == 1 || bookBean.getPrice() == 0) {
                        intent.putExtra("isBuy", true);
                    } else {
                        intent.putExtra("isBuy", false);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.layoutRecord:// 录音点击跳转
                intent = new Intent(this, RecordListActivity.class);
                // The record list opens only when bookBean exists, and receives the records, the
                // whole bean and the raw isBuy value.
                if (bookBean != null) {
                    intent.putExtra("RecordList", bookBean.getRecords());
                    intent.putExtra("BookBean", bookBean);
                    intent.putExtra("isBuy", bookBean.getIsBuy());//是否購買
                    intent.putExtra("bookName", bookBean.getBookName() + "");
                    startActivity(intent);
                }
                break;
            case R.id.layoutVedio://微课
                intent = new Intent(this, NewPlayMp4Activity.class);
                // The video screen starts even without bookBean, just without the list and bean
                // extras.
                if (bookBean != null) {
                    intent.putExtra("vedioList", bookBean.getWeikes());
                    intent.putExtra("BookBean", bookBean);
                }
                startActivity(intent);
                break;
            case R.id.imgCollent://收藏
                // Flips the flag first. Code 103 then sets the icon, and onCompleteFail restores
                // the flag from the icon.
                if (isCollent == 0) {
                    isCollent = 1;
                } else {
                    isCollent = 0;
                }
                bookCollent(isCollent);
                break;
            case R.id.btn_online_buy:
                if (isEmty(MyApplication.getInstance().getToken()) || "test".equals(MyApplication.getInstance().getToken())) {
                    GoLogin();
                    return;
                }
                Intent resIntent = new Intent(this, WebViewActivity.class);
                // Opens the book's purchase URL in the in-app web view, after the login check.
                if (bookBean != null) {
                    resIntent.putExtra("url", bookBean.getBookUrl());
                    resIntent.putExtra("isCome", true);
                    startActivity(resIntent);
                }
                break;
            case R.id.imgShare: //分享
                if (isEmty(MyApplication.getInstance().getToken()) || "test".equals(MyApplication.getInstance().getToken())) {
                    GoLogin();
                    return;
                }
                // Without a cached user id, the tap only starts the profile request and returns,
                // so the user has to tap share again.
                if (isEmty(MyApplication.getInstance().getUserID())) {
                    getPersonInfo();
                    return;
                }
                // The share link carries the user id and the current bookID. The dialog toggles on
                // repeated taps; its choices come back as EventMessage codes in onReceiveEvent.
                shareUrl = AppConfig.BOOK_SHAREURL + "?userId=" + MyApplication.getInstance().getUserID() + "&bookId=" + bookID;
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(BookInfoActivity.this);
                }
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                } else shareDialog.showDialog();
                break;
            case R.id.saoLayout:
                //如果没有激活码则去扫码
                intent = new Intent(this, MipcaActivityCapture.class);
                if (bookBean != null) {
                    intent.putExtra("bookID", bookBean.getBookId());
                } else {
                    intent.putExtra("bookID", bookID);
                }
                startActivityForResult(intent, 2000);
                break;
            case R.id.cl_training:
                intent = new Intent(this, TrainingMaterialsActivity.class);
                intent.putExtra("book_id", bookID);
                // The training list is passed to the next screen serialised as JSON with Gson.
                intent.putExtra("activity_recieve_data", new Gson().toJson(bookBean.getTrains()));
                startActivity(intent);
                break;
        }
    }

    /**
     * 分享
     */
    private void share(SHARE_MEDIA share_media, String url, String title, String content) {
        // Builds a web link share with the given title, description and the app logo as thumbnail.
        // The outcome goes to this activity's UMShareListener methods, which do nothing.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        UMImage umImage = new UMImage(this, R.drawable.app_logo);
        web.setThumb(umImage);  //缩略图
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(this)
                .share();
    }

    /**
     * Direction of the panel animation that is running; the listener below reads it when the
     * animation starts and ends.
     */
    boolean visiable = false;

    /**
     * When the panel is hidden, it slides in and btn appears at the end. When it is shown, btn is
     * hidden at the start and the panel becomes GONE at the end of the slide out.
     */
    private void changView() {
        Animation animation;
        if (moreLayout.getVisibility() != View.VISIBLE) {
            visiable = true;
        } else {
            visiable = false;
        }
        if (visiable) {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }
        // The panel is made visible before either animation starts, so the slide-out animation can
        // be seen too.
        moreLayout.setVisibility(View.VISIBLE);
        moreLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!visiable) {
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (visiable) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    moreLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void getBookInfo(String posturl) {
        // An empty URL, for example when getInterfaceUrl finds nothing, sends no request.
        if (isEmty(posturl)) return;
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("ver", getVersion());//版本号
        if (!isEmty(MyApplication.getInstance().getToken())) {
            headerMap.put("token", "" + MyApplication.getInstance().getToken());//唯一的身份校验码
        }
        Map<String, String> map = new HashMap<>();
        map.put("bookId", bookID);
        // A user id of 0 means no logged-in user, and the server then receives "-1".
        if (MyApplication.getInstance().getUserInfo().getUserId() != 0) {
            map.put("userId", String.valueOf(MyApplication.getInstance().getUserInfo().getUserId()));
        } else {
            map.put("userId", "-1");
        }
        // Code 100 shows the progress dialog. onCompleteSu and onCompleteFail both dismiss it.
        httpUtil.postHttpQueue(BookInfoActivity.this, map, posturl, 100, true);//显示dialog
    }

    private void getConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("configId", AppConfig.configID);
        // Code 105 runs without a progress dialog, because it only precedes the real book
        // requests.
        httpUtil.postHttpQueue(BookInfoActivity.this, map, AppConfig.getConfig, 105, false);//不显示dialog
    }

    /**
     * 获取推荐课本
     */
    private void getRecommendBook() {
        String posturl = getInterfaceUrl(11, 1102);
        Map<String, String> map = new HashMap<>();
        map.put("bookId", bookID + "");
        httpUtil.postHttpQueue(BookInfoActivity.this, map, posturl, 101, true);//显示dialog
    }

    /**
     * 通过条形码获取图书的ID
     */
    private void getBookID() {
        // Looks up the book by its scanned code. The code 102 response body itself is used as the
        // new bookID.
        String posturl = getInterfaceUrl(11, 1104);
        Map<String, String> map = new HashMap<>();
        map.put("isbn", codeNum + "");
        httpUtil.postHttpQueue(BookInfoActivity.this, map, posturl, 102, true);//显示dialog
    }

    //收藏情况
    private void bookCollent(int isCollent1) {
        String posturl = getInterfaceUrl(11, 1111);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("ver", getVersion());//版本号
        if (!isEmty(MyApplication.getInstance().getToken())) {
            headerMap.put("token", "" + MyApplication.getInstance().getToken());//唯一的身份校验码
        }
        Map<String, String> map = new HashMap<>();
        // Without a loaded book the "ids" field is left out, and only the flag is sent.
        if (bookBean != null) {
            map.put("ids", bookBean.getBookId());
        }
        map.put("isCollect", isCollent1 + "");//1收藏，0不收藏
        httpUtil.postHttpQueue(BookInfoActivity.this, map, posturl, 103, true);//显示dialog
    }

    private void setBottomLayoutVisiable() {
        // Decides the visibility of the record, video, password-book and scan entries, and of the
        // bar that holds them. When the resource state is anything but NONE, the first block shows
        // everything and hides scanning, and the later checks then narrow that down.
        if (bookBean == null) {
            return;
        }
        if (bookBean != null && bookBean.getMatingResActiveState() != MatingResActiveState.NONE) {
            layoutRecord.setVisibility(View.VISIBLE);
            layoutVedio.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            saoLayout.setVisibility(View.GONE);
        }
        ArrayList<BookBean.recordBean> recordList = bookBean.getRecords();
        if (recordList != null && recordList.size() > 0) {
            layoutRecord.setVisibility(View.VISIBLE);
        } else {
            layoutRecord.setVisibility(View.GONE);
        }
        ArrayList<BookBean.recordBean> weikeList = bookBean.getWeikes();
        if (weikeList != null && weikeList.size() > 0) {
            // A video list that is not empty shows the entry under this test, otherwise its
            // visibility is left as it was. Example: isBuy 0 and price 0 pass through the last
            // clause; isBuy 2 and price 5 match no clause.
            if (bookBean.getIsBuy() == 1 || (bookBean.getIsBuy() == 0 && bookBean.getPrice() > 0) || bookBean.getPrice() == 0) {
                layoutVedio.setVisibility(View.VISIBLE);
            }
        } else {//没有视频列表
            layoutVedio.setVisibility(View.GONE);
        }
        if (bookBean.getIsPdf() == 0) {//没有密码本
            layoutPwd.setVisibility(View.GONE);
        } else {
            layoutPwd.setVisibility(View.VISIBLE);
        }
        // The bar stays visible only while at least one of its three entries is visible, so this
        // check must come after all three are set.
        if (layoutRecord.getVisibility() == View.VISIBLE || layoutVedio.getVisibility() == View.VISIBLE || layoutPwd.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    //请求成功
    @Override
    public void onCompleteSu(String response, int requestCode) {
        // The progress dialog is dismissed for every request code, including those that did not
        // show one.
        DialogUtil.dismissDialog();
        switch (requestCode) {
            case 100:
                if (!ZalriNoFragment.isEmty(response)) {
                    bookBean = (BookBean) KingSoftParasJson.getObjectByJson(response, BookBean.class);
                    Log.e("HH", "book --> " + response);
                    // log() runs before the null check, but it returns early by itself when
                    // parsing failed.
                    log();
                    if (bookBean != null) {
                        imgCollent.setVisibility(View.VISIBLE);
                        imgShare.setVisibility(View.VISIBLE);
                        shareName = bookBean.getBookName();
                        // Replaces the parsed id with the requested bookID, so later requests and
                        // the saved file use the id this screen was opened with.
                        bookBean.setBookId(bookID);
                        initView(bookBean);
                        //存储json
                        String pdfPath = ZalriNoFragment.fileDownPath + "/json";//这里创建
                        File file = new File(pdfPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        saveFile(new Gson().toJson(bookBean), pdfPath + "/" + bookID + ".json");
                    }
                }
                break;
            case 101://推荐课本
                if (!ZalriNoFragment.isEmty(response)) {
                    recommendLayout.setVisibility(View.VISIBLE);
                    // bookList is replaced on every non-empty response. The adapter always gets
                    // the new list, which is empty when nothing was parsed.
                    bookList = KingSoftParasJson.getListByJson(response, BookInfo.class);
                    //获取数据源
                    if (bookList == null) {
                        bookList = new ArrayList<>();
                    }
                    adpter.setNewInstance(bookList);
                }
                break;
            case 102:
                if (!ZalriNoFragment.isEmty(response)) {
                    // The raw response text becomes the book id, and then the same two requests
                    // run as on a normal entry.
                    bookID = response;
                    getBookInfo(getInterfaceUrl(11, 1101));//普通码
                    getRecommendBook();
                }
                break;
            case 103://是否收藏
                // The outcome follows the local flag set before the request. Only adding a
                // favorite shows a toast.
                if (isCollent == 0) {
                    imgCollent.setSelected(false);//没有选中
                } else {
                    ToastUtils.showToast(this, "收藏成功");
                    imgCollent.setSelected(true);//选中
                }
                break;
            case 105://获取配置信息
                if (!ZalriNoFragment.isEmty(response)) {
                    configBean = (ConfigBean) KingSoftParasJson.getObjectByJson(response, ConfigBean.class);
                    if (configBean != null) {
                        SharedPreferencesUtil.suveInfo(AppConfig.configInfo, response);
                        MyApplication.getInstance().setConfigBean(configBean);
                        // Once the config arrives a normal entry requests the book details and
                        // the recommendations, as onCreate does. A barcode entry (comType other
                        // than 0) first resolves its code (code 102).
                        if (comType == 0) {
                            getBookInfo(getInterfaceUrl(11, 1101));//普通码
                            getRecommendBook();
                        } else {
                            codeNum = getIntent().getStringExtra("code");
                            if (!isEmty(codeNum)) {
                                getBookID();
                            }
                        }
                    }
                }
                break;
            case 106:
                // A response that is empty is ignored. A parse failure, or a null userInfo that
                // makes getUserId throw, is caught and printed, which leaves the cached user
                // unchanged.
                try {
                    if (isEmty(response)) return;
                    UserInfo userInfo = (UserInfo) KingSoftParasJson.getObjectByJson(response, UserInfo.class);
                    MyApplication.getInstance().setUserInfo(userInfo);
                    MyApplication.getInstance().setUserID(String.valueOf(userInfo.getUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCompleteFail(String errorMsg, int requestCode) {
        // A failure closes the progress dialog. A failed favorite request restores the flag
        // from the icon.
        DialogUtil.dismissDialog();
        if (requestCode == 103) {
            isCollent = imgCollent.isSelected() ? 1 : 0;
        }
    }

    //初始化数据
    private void initView(BookBean bookBean) {
        // The response can arrive after the activity is destroyed, so the cover is loaded only
        // while it is still alive.
        if (!isDestroyed()) {
            ImageUtilsKt.loadImage(bookImg, bookBean.getCoverUrl(), ImageView.ScaleType.FIT_XY, 0,
                    R.drawable.img_book_cover_default);
        }
        prlParent.setVisibility(View.VISIBLE);
        clBookMore.setVisibility(View.VISIBLE);
        tvNum.setText("播放次数：" + bookBean.getPlayCount() + "");
        tvAllTime.setText("总时长：" + bookBean.getTimeCount()  + "分钟");

        // Digital books hide the play count and the total time.
        tvAllTime.setVisibility(bookBean.isDigitalBook() ? View.GONE : View.VISIBLE);
        tvNum.setVisibility(bookBean.isDigitalBook() ? View.GONE : View.VISIBLE);

        // The edition tag is only ever made visible here and is never hidden again, so other books
        // keep the layout's default.
        if (bookBean.isDigitalBook() && !TextUtils.isEmpty(bookBean.getEditionName())) {
            stvEdition.setVisibility(View.VISIBLE);
            stvEdition.setText(bookBean.getEditionName());
        }

        tvPrice.setText(String.valueOf(bookBean.getPrice()));

        // The digital book row needs at least one digital textbook. Only the first entry supplies
        // the price and the validity; a price of 0 or less hides the price row.
        clDigitalBook.setVisibility(bookBean.getDigitalTextbooks() != null && bookBean.getDigitalTextbooks().size() > 0 ? View.VISIBLE : View.GONE);

        if (bookBean.getDigitalTextbooks() != null && bookBean.getDigitalTextbooks().size() > 0) {
            if (((DigitalTextbook) bookBean.getDigitalTextbooks().get(0)).getPrice() <= 0) {
                clDigitalBookPrice.setVisibility(View.GONE);
            } else {
                clDigitalBookPrice.setVisibility(View.VISIBLE);
                tvDigitalBookPrice.setText(String.valueOf(((DigitalTextbook) bookBean.getDigitalTextbooks().get(0)).getPrice()));
                String validityStr = "（" + ((DigitalTextbook) bookBean.getDigitalTextbooks().get(0)).getValidityPeriodStr() + "）";
                tvDigitalBookDeadline.setText(validityStr);
            }
        }

        // Enabled again on every load, so a book that is no longer bought becomes tappable after a
        // reload. A price above 0 shows the row, and a bought book or one with ALL resources
        // active shows it disabled.
        buyBookLay.setEnabled(true);
        if (bookBean.getPrice() > 0) {
            buyBookLay.setVisibility(View.VISIBLE);
            if (bookBean.getIsBuy() == 1 || bookBean.getMatingResActiveState() == MatingResActiveState.ALL) {
                tvBuy.setText("已购买");
                buyBookLay.setEnabled(false);
            } else {
                tvBuy.setText("配套资源");
            }
        } else {
            buyBookLay.setVisibility(View.GONE);
        }
        tvBookName.setText(bookBean.getBookName());
        if (isEmty(bookBean.getAuthor())) {
            tvAuthor.setText("作者：-");
        } else {
            tvAuthor.setText("作者：" + bookBean.getAuthor());
        }
        tvBookContent.setText(bookBean.getBrief());
        tvBookContentMore.setText(bookBean.getBrief());
        // Syncs the local favorite flag and the icon with the server value.
        if (bookBean.getIsCollect() == 0) {
            isCollent = 0;
            imgCollent.setSelected(false);//没有选中
        } else {
            isCollent = 1;
            imgCollent.setSelected(true);//选中
        }

        // The scan entry is hidden when the book is bought, unbought but priced above 0, or
        // already scanned. Free books show it only while not activated. Example: isBuy 0, price 0,
        // isScan 0 and not activated makes it visible.
        if (bookBean.getIsBuy() == 1 || (bookBean.getIsBuy() == 0 && bookBean.getPrice() > 0) || bookBean.getIsScan() == 1) {  //已经激活了
            saoLayout.setVisibility(View.GONE);
        } else if (bookBean.getPrice() == 0) {
            if (!bookBean.isActivation()) {
                saoLayout.setVisibility(View.VISIBLE);
            } else {
                saoLayout.setVisibility(View.GONE);
            }
        }

        tvReadBook.setVisibility(bookBean.getEbookId() != 0 ? View.VISIBLE : View.GONE);

        // A separate request fills the online e-book price and caches eBookBean for later taps on
        // the e-book entry.
        initOnlineEbookInfo();

        clTraining.setVisibility(bookBean.getTrains() != null && bookBean.getTrains().size() > 0 ? View.VISIBLE : View.GONE);

        // Runs after the scan entry is decided, because it may hide that entry again when
        // resources are active.
        setBottomLayoutVisiable();

        if (!isEmty(bookBean.getBookUrl())) {
            btnOnlineBuy.setVisibility(View.VISIBLE);
        } else {
            btnOnlineBuy.setVisibility(View.GONE);
        }

        // The section is visible only when at least one of its four rows is visible, so this check
        // must come last.
        if (tvReadBook.getVisibility() == View.VISIBLE //电子书
                || clDigitalBook.getVisibility() == View.VISIBLE
                || buyBookLay.getVisibility() == View.VISIBLE //已购
                || clTraining.getVisibility() == View.VISIBLE //本课训练
        ) {
            otherLayout.setVisibility(View.VISIBLE);
        } else {
            otherLayout.setVisibility(View.GONE);
        }
    }

    private void toEbookPage() {
        Intent resIntent = new Intent(this, WebViewActivity.class);
        // The token is sent in the query string. Request 1024 ends in the reload branch of
        // onActivityResult.
        resIntent.putExtra("url", AppConfig.WEB_URL + "e-book.html?ebookId=" + bookBean.getEbookId() +
                "&bookId=" + bookBean.getBookId() +
                "&token=" + MyApplication.getInstance().getToken());
        resIntent.putExtra("isCome", true);
        resIntent.putExtra("bookBean", bookBean);
        resIntent.putExtra("isEBook", true);
        resIntent.putExtra("title", bookBean.getBookName());
        startActivityForResult(resIntent, 1024);
    }

    private void getEbookGoods() {
        // Reuses the cached goods: a price of 0 or less opens the reader, anything higher opens
        // the e-book pay page.
        if (eBookBean != null) {
            if (eBookBean.getPrice() <= 0) {
                toEbookPage();
            } else {
                KtUtilsKt.toPayPage(BookInfoActivity.this, PurchaseType.EBook.getType() + "", eBookBean.getEbookId() + "", eBookBean.getPrice() + "", bookBean.getBookName());
            }
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ebookId", bookBean.getEbookId());
            // Without a cache it posts the ebookId to (11, 5001) and handles the result the same
            // way. Server errors show their message, and malformed JSON is printed and ignored.
            new RequestNetHelper(BookInfoActivity.this, (json) -> {
                try {
                    eBookBean = new Gson().fromJson(json, EBookBean.class);
                    if (eBookBean.getPrice() <= 0) {
                        toEbookPage();
                    } else {
                        KtUtilsKt.toPayPage(BookInfoActivity.this, PurchaseType.EBook.getType() + "", eBookBean.getEbookId() + "", eBookBean.getPrice() + "", bookBean.getBookName());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                return null;
            }, (code, msg) -> {
                ToastUtils.showToast(BookInfoActivity.this, msg);
                return null;
            }, () -> null, true).doPostRequest(getInterfaceUrl(11, 5001), jsonObject.toString(), false);
        }
    }

    private void initOnlineEbookInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ebookId", bookBean.getEbookId());
        // Posts to the same endpoint as getEbookGoods. Errors are ignored silently, and a null
        // result or a price of 0 or less hides the price row.
        new RequestNetHelper(BookInfoActivity.this, (json) -> {
            try {
                eBookBean = new Gson().fromJson(json, EBookBean.class);
                if (eBookBean != null) {
                    if (eBookBean.getPrice() <= 0) {
                        clOnlineEbookPrice.setVisibility(View.GONE);
                    } else {
                        clOnlineEbookPrice.setVisibility(View.VISIBLE);
                        tvOnlineEbookPrice.setText(String.valueOf(eBookBean.getPrice()));
                    }
                } else {
                    clOnlineEbookPrice.setVisibility(View.GONE);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            return null;
        }, (code, msg) -> null, () -> null, true).doPostRequest(getInterfaceUrl(11, 5001), jsonObject.toString(), false);
    }

    /**
     * 通过该方法接收返回的参数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are first forwarded to the share SDK so that its callbacks receive returns from
        // the share screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A scan result with status true hides the scan entry and recomputes the bottom bar; no
        // data or a false status does nothing.
        if (requestCode == 2000) {            //扫码
            if (data != null) {
                if (data.getBooleanExtra("status", false)) {
                    saoLayout.setVisibility(View.GONE);//隐藏
                    setBottomLayoutVisiable();//显示录音和微课
                }
            }
        } else {
            // Every other request code, including the e-book reader and pay pages, reloads the
            // profile, the details and the recommendations.
            getPersonInfo();
            getBookInfo(getInterfaceUrl(11, 1101));//普通码
            getRecommendBook();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this instance from the app's activity stack, which onCreate pushed it onto.
        MyApplication.getInstance().popActivity(this);
        DialogUtil.dismissDialog();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                case 1000:// qq好友
                    share(SHARE_MEDIA.QQ, shareUrl, shareName, shareContent);
                    break;
                case 1001://微信
                    share(SHARE_MEDIA.WEIXIN, shareUrl, shareName, shareContent);
                    break;
                case 1018://QQ空间
                    share(SHARE_MEDIA.QZONE, shareUrl, shareName, shareContent);
                    break;
                case 1019://微信朋友圈
                    share(SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, shareName, shareContent);
                    break;
                case 1015:
                    getBookInfo(getInterfaceUrl(11, 1101));//普通码
                    getRecommendBook();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPause is still false on the first resume, so the requests made in onCreate are not
        // sent twice.
        if (isPause) {
            getBookInfo(getInterfaceUrl(11, 1101));//普通码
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String s) {
        // Always returns false, so the platform's rationale check is never used for this activity.
        return false;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permissions denied permanently lead to the dialog that points to the app settings;
        // other denials are ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("权限授权失败，需要打开应用设置进行授权")
                    .build().show();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }
}
