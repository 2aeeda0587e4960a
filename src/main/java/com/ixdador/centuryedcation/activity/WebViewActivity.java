/*
 * Shows a web page in a bridge web view and links it to native features. Page scripts can start a
 * payment, close the screen or withdraw privacy-policy consent through objects registered as
 * "eBook", "androidApp" and "policy". For e-book screens, the activity uses a queued HTTP helper
 * to request book details (tag 101) and purchase state (tag 100). The callbacks for those requests
 * toggle the buy button and the purchased badge, and store the book as the recent item. A
 * successful payment result re-checks the purchase and calls the page's payDone function.
 * Fullscreen web video goes into a black holder on the decor view while the screen orientation is
 * flipped.
 */
package com.ixdador.centuryedcation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.EBookBean;
import com.ixdador.centuryedcation.bean.LogBean;
import com.ixdador.centuryedcation.bean.RecentEBookBean;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KeyBoardListener;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.zalrino.core.utils.ActivityUtilsKt;
import com.zalrino.core.utils.ApplicationUtilsKt;
import com.zalrino.core.utils.KVHelper;
import com.zalrino.core.web.BridgeWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the queue callback so that request results arrive in onCompleteSu or onCompleteFail,
 * told apart by the integer tag given to getHttpQueue.
 */
public class WebViewActivity extends BaseActivity implements HttpUtil.OnQueueComplete {
    @BindView(R.id.webView)
    BridgeWebView webView;
    private String TAG = "WebViewActivity";
    /**
     * onCreate replaces this default with the "url" extra, which is null when the intent carries
     * no such extra.
     */
    private String url = "http://uums.example/register.html";
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.Layout)
    View Layout;
    /**
     * When true, the header bar Layout is shown and given a title.
     */
    private boolean isCome;
    private String title = "";
    /**
     * Only consulted when no title was passed: true leaves the header text empty instead of using
     * the default text.
     */
    private boolean ruleUrl;
    private boolean isEBook = false;
    private EBookBean eBookBean;
    @BindView(R.id.id_just_buy)
    TextView id_just_buy;
    @BindView(R.id.purchased)
    LinearLayout purchased;
    /**
     * Shared by showCustomView both to fill the holder with the video view and to fill the decor
     * view with the holder.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private BookBean bookBean;
    private HttpUtil httpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Resize mode shrinks the layout above the soft keyboard, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        ButterKnife.bind(this);
        webView.setKeepScreenOn(true);
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        url = getIntent().getStringExtra("url");
        if (getIntent() != null) {
            bookBean = (BookBean) getIntent().getSerializableExtra("bookBean");
            eBookBean = (EBookBean) getIntent().getSerializableExtra("eBookBean");
            title = getIntent().getStringExtra("title");
            title = title == null ? "" : title;
            isEBook = getIntent().getBooleanExtra("isEBook", false);
            // The details query reads the id from bookBean, so an e-book screen opened without an
            // eBookBean needs a bookBean extra.
            if (isEBook && eBookBean == null) queryEBook();
        }

        // On API 22 and above, compatibility mode lets a secure page load some plain-HTTP content.
        if (Build.VERSION.SDK_INT > 21) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        initView();
        KeyBoardListener.getInstance(this).init();
    }

    /**
     * Adds a read record (type 4) for the current e-book to the application-wide list. If a record
     * with the same resource id exists and compareDateNow returns false, that record's count goes
     * up instead; for example, a count of 1 becomes 2 and the new record is dropped. eBookBean
     * must be set.
     */
    private void log() {
        LogBean logBean = new LogBean();
        logBean.setType(4);
        logBean.setPlayCount(1);
        logBean.setBookType(4);
        logBean.setEbookId(eBookBean.getEbookId());
        logBean.setDateNow(MyApplication.getDateNow());
        // Creates the shared list on first use so that the loop and add below never see null.
        if (MyApplication.getInstance().getLogBeans() == null) {
            ArrayList<LogBean> logBeans = new ArrayList<>();
            MyApplication.getInstance().setLogBeans(logBeans);
        }
        boolean isRepeat = false;
        for (LogBean lan : MyApplication.getInstance().getLogBeans()) {
            if (lan.getResId().equals(String.valueOf(eBookBean.getEbookId()))) {
                if (!lan.compareDateNow()) {
                    lan.setPlayCount(lan.getPlayCount() + 1);//播放次数加一
                    isRepeat = true;
                    break;
                }
            }
        }
        if (!isRepeat) {
            MyApplication.getInstance().getLogBeans().add(logBean);
        }
    }


    /**
     * Asks for the e-book's details with tag 101; case 101 of onCompleteSu parses the reply and
     * chains the purchase check.
     */
    private void queryEBook() {
        String url = getInterfaceUrl(11, AppConfig.EBOOK_INFO);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ebookId", bookBean.getEbookId() + "");
        httpUtil.getHttpQueue(this, paramsMap, url, 101, true);
    }

    /**
     * Each time the activity returns to the foreground (for example after the pay screen), the
     * close bridge is registered again and the page is loaded again from url.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (webView != null) {
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void finish() {
                    WebViewActivity.this.finish();
                }
            }, "androidApp");
            webView.loadUrl(url);
        }
    }

    /**
     * Tag 100 makes onCompleteSu compare the reply with the exact strings "true" and "false".
     */
    private void eBookIsBuy() {
        String url = getInterfaceUrl(11, AppConfig.EBOOK_IS_BUY);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ebookId", eBookBean.getEbookId() + "");
        httpUtil.getHttpQueue(this, paramsMap, url, 100, true);

    }

    /**
     * Stores the current e-book, title and url as JSON under the RECENT_TYPE key for the
     * recent-items list.
     */
    private void saveRecent() {
        RecentEBookBean mRecentEBook = new RecentEBookBean();
        mRecentEBook.setEBook(true);
        mRecentEBook.setType(1);
        mRecentEBook.setTitle(title);
        mRecentEBook.setUrl(url);
        mRecentEBook.setCome(true);
        mRecentEBook.seteBookBean(eBookBean);
        String json = SharedPreferencesUtil.makeJson(mRecentEBook);
        SharedPreferencesUtil.suveInfo(SharedPreferencesUtil.RECENT_TYPE, json);
    }

    /**
     * Request code 1 is the one onActivityResult looks for.
     */
    private void startPayFor(String bookId, String type, String price, String title) {
        Intent intent = new Intent(this, WeiXinPayActivity.class);
        intent.putExtra("id", bookId);
        intent.putExtra("type", type);
        intent.putExtra("price", price);
        intent.putExtra("title", title);
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The order number is placed into the script text without quotes: "out" = 123 gives
            // payDone(123), and a missing intent gives payDone().
            String orderNo = data != null ? data.getStringExtra("out") : "";
            // Runs the purchase check again so that the buy and purchased views reflect the new
            // payment.
            if (isEBook) {
                eBookIsBuy();
            }
            webView.evaluateJavascript("payDone(" + orderNo + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    //这里返回的就是H5返回内容
                }
            });
        }

    }

    private void initView() {
        id_just_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays for the e-book with type "3" and the book's name as the title; the ids and
                // price come from eBookBean.
                if (bookBean != null) {
                    startPayFor(eBookBean.getEbookId() + "", "3", eBookBean.getPrice() + "", bookBean.getBookName());
                }
            }
        });
        isCome = getIntent().getBooleanExtra("isCome", false);
        ruleUrl = getIntent().getBooleanExtra("ruleUrl", false);
        // A title passed in always wins. Otherwise rule pages get empty text and other pages get
        // the default shop text.
        if (isCome) {
            Layout.setVisibility(View.VISIBLE);
            if (!title.isEmpty()) {
                homeSearch.setText(title);
            } else {
                if (ruleUrl) {
                    homeSearch.setText("");
                } else {
                    homeSearch.setText("在线买书");
                }

            }
        } else {
            Layout.setVisibility(View.GONE);
        }
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        // No cache, so every load, including the reload in onRestart, goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //跨域加载线上资源
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Finds the setter by name at run time and calls it with false; any reflection
                // failure is printed and setup carries on.
                Method setAllowUniversalAccessFromFileURLs = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (setAllowUniversalAccessFromFileURLs != null) {
                    setAllowUniversalAccessFromFileURLs.invoke(webView.getSettings(), new Object[]{false});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 开启DOM storage API功能
        webView.getSettings().setDomStorageEnabled(true);
        //重写WebChromeClient用于处理H5的某些事件
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                openFileChooser(uploadFile);
            }

        });
        //js通过JavascriptInterface方法调用Android客户端
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void payFor(String bookId, String type, String price, String title) {
                startPayFor(bookId, type, price, title);
            }
        }, "eBook");
        //通过JS调用
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void finish() {
                WebViewActivity.this.finish();
            }
        }, "androidApp");
        // Withdraws consent: it clears the stored policy flags and version, wipes user data,
        // closes every other activity and restarts the app, then closes this screen last.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void disagreePrivacyPolicy() {
                SharedPreferencesUtil.suveStatus("policy",false);
                KVHelper.INSTANCE.remove("app_agreement_wechat_program");
                KVHelper.INSTANCE.remove("teenagers_policy_agree");

                SharedPreferencesUtil.suveInfo("privacy_policy_version", "");
                KtUtilsKt.clearUserAllData();
                ActivityUtilsKt.finishAllActivitiesExcept(WebViewActivity.class);
                KtUtilsKt.restartApp(ApplicationUtilsKt.application);
                WebViewActivity.this.finish();
            }
        }, "policy");

        webView.loadUrl(url);

    }

    /**
     * Only one custom view is shown at a time; a second request is ended at once through its own
     * callback. The video is placed in a touch-absorbing holder on the decor view. The callback is
     * kept so that hideCustomView can report the exit, and then the orientation is flipped.
     */
    private void showCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        //设置状态栏
        setStatusBarVisibility(false);
        customViewCallback = callback;
        fullScreen();
    }

    private View customView;
    private FrameLayout fullscreenContainer;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    private CustomViewCallback customViewCallback;

    /**
     * Does nothing when no video is fullscreen. Otherwise it restores the status bar, removes the
     * holder, tells the web view through the saved callback that the view is gone and flips the
     * orientation back.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Hide the custom view.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
        fullScreen();
    }

    /**
     * Toggles the orientation, except that it stays in landscape while a custom view is showing.
     * Trace: entering fullscreen in portrait requests landscape; on exit customView is already
     * null, so landscape requests portrait.
     */
    private void fullScreen() {
        // 当当前视图不为空，并且，已经是横屏的视图的时候，不允许设置竖屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
                customView != null) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏代码
            Log.i("ToVmp", "横屏");
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏代码
            Log.i("ToVmp", "竖屏");
        }
    }

    /**
     * Black backdrop that consumes every touch, so taps never reach the views beneath the video.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /**
     * The mask limits the change to FLAG_FULLSCREEN: false sets that bit and hides the status bar,
     * true clears it.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Clears the history and the cache (disk files included) before destroying the web view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
            webView.setKeepScreenOn(false);
        }
    }

    /**
     * Back first leaves fullscreen video and consumes the key. Otherwise it returns result 1025
     * and finishes before passing the key on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
                return false;
            } else {
                setResult(1025);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A tap on the header closes the screen with the same result code 1025 that Back uses.
     */
    @OnClick(R.id.head_layout)
    public void onViewClicked() {
        setResult(1025);
        finish();
    }

    @Override
    public void onCompleteSu(String jsonObject, int tag) {
        // Closes the progress dialog first, whatever the tag.
        DialogUtil.dismissDialog();
        switch (tag) {
            case 100:
                try {
                    // A free book (price 0) hides both views. Otherwise only the exact replies
                    // "false" (show buy) or "true" (show purchased) change anything; any other
                    // reply leaves both views as they were.
                    if (eBookBean != null && eBookBean.getPrice() == 0) {
                        id_just_buy.setVisibility(View.GONE);
                        purchased.setVisibility(View.GONE);
                    } else {
                        if ("false".equals(jsonObject)) {
                            id_just_buy.setVisibility(View.VISIBLE);
                            purchased.setVisibility(View.GONE);
                        } else if ("true".equals(jsonObject)) {
                            id_just_buy.setVisibility(View.GONE);
                            purchased.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                try {
                    // A null parse result stops here. Otherwise the purchase check starts and the
                    // book is saved as recent before the free-book case hides both views.
                    eBookBean = (EBookBean) KingSoftParasJson.getObjectByJson(jsonObject, EBookBean.class);
                    if (eBookBean == null) return;
                    eBookIsBuy();
                    saveRecent();
                    if (eBookBean.getPrice() == 0) {
                        id_just_buy.setVisibility(View.GONE);
                        purchased.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onCompleteFail(String msg, int tag) {
        DialogUtil.dismissDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies the white status bar each time the activity starts.
        changeStatusBarCustomer(true, R.color._ffffff);
    }
}
