/*
 * Hosts a BridgeWebView that shows the page named by the "url" extra, under a header bar that can
 * be shown or hidden, and exposes three JavaScript objects to it: "eBook", "androidApp" and
 * "policy". When the page calls eBook.payFor, startPayFor opens WeiXinPayActivity with request
 * code 1. A successful result is handed back to the page through payDone and, for e-books,
 * triggers a new purchase check. E-book data flows through the shared HttpUtil queue: request 101
 * fetches the book, request 100 asks whether it is bought, and onCompleteSu switches the buy
 * button and purchased badge to match. Fullscreen video is handled by the chrome client through
 * showCustomView and hideCustomView, which share the customView state with fullScreen and
 * onKeyDown.
 */
package com.zalriNo.centuryEdcation.Activity;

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
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.EBookBean;
import com.zalriNo.centuryEdcation.Bean.LogBean;
import com.zalriNo.centuryEdcation.Bean.RecentEBookBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.AppConfig;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KeyBoardListener;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity implements HttpUtil.OnQueueComplete {
    /**
     * Shared match-parent parameters, used both to place the video view inside the holder and to
     * place the holder over the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private String TAG = "WebViewActivity";
    @BindView(R.id.webView)
    BridgeWebView webView;
    /**
     * onCreate always replaces this default with the "url" extra.
     */
    private String url = "http://portal.example/app/register.html";
    private String title = "";
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.Layout)
    View Layout;
    @BindView(R.id.id_just_buy)
    TextView id_just_buy;
    @BindView(R.id.purchased)
    LinearLayout purchased;

    /**
     * Taken from the "isEBook" extra; when true, a successful payment triggers a fresh purchase
     * check.
     */
    private boolean isEBook = false;
    /**
     * Either passed in as an extra or filled from the request-101 response; the buy button, log
     * and eBookIsBuy all read its id and price.
     */
    private EBookBean eBookBean;

    private BookBean bookBean;

    private HttpUtil httpUtil;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the keyboard hidden on entry and resizes the window so the page shrinks instead of
        // being covered when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        // Fills the @BindView fields and wires the head_layout click; webView is null until this
        // runs.
        ButterKnife.bind(this);
        webView.setKeepScreenOn(true);
        httpUtil = new HttpUtil();
        // Every queued request reports back to onCompleteSu or onCompleteFail on this activity,
        // keyed by its request id.
        httpUtil.setComplete(this);
        url = getIntent().getStringExtra("url");
        if (getIntent() != null) {
            bookBean = (BookBean) getIntent().getSerializableExtra("bookBean");
            eBookBean = (EBookBean) getIntent().getSerializableExtra("eBookBean");
            title = getIntent().getStringExtra("title");
            // Normalised to an empty string so initView can call isEmpty without a null check.
            title = title == null ? "" : title;
            isEBook = getIntent().getBooleanExtra("isEBook", false);
            // An e-book opened without its bean fetches it by bookBean's ebookId; the result
            // arrives as request 101.
            if (isEBook && eBookBean == null)
                queryEBook();
        }

        // On API levels above 21, mixed-content compatibility mode lets an https page load some
        // http resources.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        initView();
        KeyBoardListener.getInstance(this).init();

    }


    /**
     * Counts one view of the current e-book in the application-wide log list: it either bumps the
     * count of a matching entry or appends a new one with count 1.
     */
    private void log() {
        LogBean logBean = new LogBean();
        logBean.setType(4);
        logBean.setPlayCount(1);
        logBean.setBookType(4);
        logBean.setEbookId(eBookBean.getEbookId());
        logBean.setDateNow(MyApplication.getDateNow());
        // Creates the shared list on first use so the loop below never iterates over null.
        if (MyApplication.getInstance().getLogBeans() == null) {
            ArrayList<LogBean> logBeans = new ArrayList<>();
            MyApplication.getInstance().setLogBeans(logBeans);
        }
        boolean is = false;
        for (LogBean logB : MyApplication.getInstance().getLogBeans()) {
            // Matches on resId against the ebookId as a string, e.g. ebookId 7 matches resId "7";
            // the matching entry is updated only when compareDateNow returns false.
            if (logB.getResId().equals(String.valueOf(eBookBean.getEbookId())))
                if (!logB.compareDateNow()) {
                    is = true;
                    logB.setPlayCount(logB.getPlayCount() + 1);
                    break;
                }
        }
        // When no entry was updated, the new bean with a play count of 1 is appended.
        if (!is)
            MyApplication.getInstance().getLogBeans().add(logBean);

    }


    private void queryEBook() {
        String funcName = getInterfaceUrl(11, AppConfig.EBOOK_INFO);
        Map<String, String> map = new HashMap<>();
        map.put("ebookId", bookBean.getEbookId() + "");
        // Request id 101; onCompleteSu parses the response into eBookBean.
        httpUtil.getHttpQueue(this, map, funcName, 101, true);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity comes back into view, for example after the payment screen,
        // androidApp is registered again and the page reloads. Injected objects only reach the
        // page on the next load, which is why loadUrl comes after registration.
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

    private void eBookIsBuy() {
        String funcName = getInterfaceUrl(11, AppConfig.EBOOK_IS_BUY);
        Map<String, String> map = new HashMap<>();
        map.put("ebookId", eBookBean.getEbookId() + "");
        // Request id 100; onCompleteSu expects the strings "true" or "false".
        httpUtil.getHttpQueue(this, map, funcName, 100, true);
    }

    /**
     * Saves the current title, url and e-book as a JSON RecentEBookBean under RECENT_TYPE; it is
     * called after each request-101 response.
     */
    private void saveRecent() {
        RecentEBookBean recentEBookBean = new RecentEBookBean();
        recentEBookBean.setEBook(true);
        recentEBookBean.setType(1);
        recentEBookBean.setTitle(title);
        recentEBookBean.setUrl(url);
        recentEBookBean.setCome(true);
        recentEBookBean.seteBookBean(eBookBean);
        SharedPreferencesUtil.suveInfo(SharedPreferencesUtil.RECENT_TYPE, SharedPreferencesUtil.makeJson(recentEBookBean));
    }

    private void startPayFor(String id, String type, String price, String title) {
        Intent intent = new Intent(WebViewActivity.this, WeiXinPayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("price", price);
        intent.putExtra("title", title);
        // Request code 1 is the value onActivityResult checks to recognise the payment screen.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply from the payment screen is handled; other results leave the page
        // alone.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String out = "";
            if (data != null)
                out = data.getStringExtra("out");
            if (isEBook)
                eBookIsBuy();
            // out is inserted into the script text as it is, so "{"a":1}" produces
            // payDone({"a":1}), and an empty or missing extra produces payDone(); the returned
            // value is ignored.
            webView.evaluateJavascript("payDone(" + out + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    private boolean isCome;
    private boolean ruleUrl;

    private void initView() {
        id_just_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when bookBean was passed in; it pays for the e-book's id and price,
                // with type "3" and the book's name as the title.
                if (bookBean != null)
                    startPayFor(eBookBean.getEbookId() + "", "3", eBookBean.getPrice() + "", bookBean.getBookName());
            }
        });
        isCome = getIntent().getBooleanExtra("isCome", false);
        ruleUrl = getIntent().getBooleanExtra("ruleUrl", false);
        // The header shows only when isCome is set. Its caption is the title if one exists,
        // otherwise empty for ruleUrl pages, otherwise a fixed default text.
        if (isCome) {
            Layout.setVisibility(View.VISIBLE);
            if (!title.isEmpty())
                homeSearch.setText(title);
            else if (ruleUrl)
                homeSearch.setText("");
            else
                homeSearch.setText("在线买书");
        } else
            Layout.setVisibility(View.GONE);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        // Always fetches from the network and ignores cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Turns off universal file-URL access on API 16 and above through reflection; any
                // exception is printed and setup continues.
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);

        // Sends fullscreen video to showCustomView and hideCustomView and supplies an empty
        // match-parent frame as the video loading view.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {//视频加载时的进度条
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);    //全屏播放按键事件
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // The three openFileChooser overloads all lead to the single-argument one.
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
            }
        });

        //支持js
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void payFor(String id, String type, String price, String title) {
                // Called by the page as eBook.payFor(id, type, price, title).
                startPayFor(id, type, price, title);
            }
        }, "eBook");
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void finish() {
                WebViewActivity.this.finish();
            }
        }, "androidApp");

        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void disagreePrivacyPolicy() {
                // Called by the page as policy.disagreePrivacyPolicy(): it stores "policy" as
                // false, closes every activity the application tracks, then this one.
                SharedPreferencesUtil.suveStatus("policy", false);
                MyApplication.getApp().removeAllActivity();
                WebViewActivity.this.finish();
            }
        }, "policy");

        // Loads the page only after all three objects are registered, so they are available on
        // this first load.
        webView.loadUrl(url);
    }



    /**
     * Non-null only while a video is in fullscreen; showCustomView, hideCustomView, fullScreen and
     * onKeyDown all test it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * 视频播放全屏
     **/
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second fullscreen request while one is showing is refused at once by telling the
            // WebView its view was hidden.
            callback.onCustomViewHidden();
            return;
        }
        // The holder is added to the decor view so it covers the whole window, header included.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(WebViewActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
        // Called after customView is set, so fullScreen sees the video as showing.
        fullScreen();

    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {
        // Does nothing when no video is in fullscreen, so a repeated hide is harmless.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView that fullscreen ended, only after the holder is removed and the state
        // is cleared.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
        fullScreen();
    }

    private void fullScreen() {
        // Landscape with a video showing keeps its orientation, and portrait switches to
        // landscape. Any other case switches to portrait, so entering fullscreen in portrait
        // rotates to landscape, and hiding it then rotates back because customView is null by
        // then.
        if  (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && customView != null)
        {
            return;
        }
        else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    /**全屏容器界面 */
    static class FullscreenHolder extends FrameLayout {
        /**
         * Black backdrop behind the video.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch its children do not handle, so nothing passes through to the
            // page underneath.
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // Using FLAG_FULLSCREEN as the mask sets the flag when hiding the status bar and clears it
        // when the flag value is 0.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Clears history and the disk cache before destroying the WebView.
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
            webView.setKeepScreenOn(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves fullscreen video without closing the screen; otherwise it finishes
            // with result code 1025.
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

    @OnClick(R.id.head_layout)
    public void onViewClicked() {
        // Tapping the header closes the screen with the same 1025 result as the back key.
        setResult(1025);
        finish();
    }

    @Override
    public void onCompleteSu(String strValue, int id) {
        DialogUtil.dismissDialog();
        // Dispatches on the request id given to getHttpQueue; ids other than 100 and 101 are
        // ignored.
        switch (id) {
            case 100:
                try {

                    // A free e-book hides both the buy button and the badge whatever the answer;
                    // other answers than "true" and "false" leave the views unchanged.
                    if (eBookBean != null && eBookBean.getPrice() == 0) {
                        id_just_buy.setVisibility(View.GONE);
                        purchased.setVisibility(View.GONE);
                    } else if ("false".equals(strValue)) {
                        id_just_buy.setVisibility(View.VISIBLE);
                        purchased.setVisibility(View.GONE);
                    } else if ("true".equals(strValue)) {
                        id_just_buy.setVisibility(View.GONE);
                        purchased.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                try {


                    // A null parse result returns early, before the purchase check and the
                    // recent-item save.
                    eBookBean = (EBookBean) KingSoftParasJson.getObjectByJson(strValue, EBookBean.class);
                    if (eBookBean == null)
                        return;
                    eBookIsBuy();

                    saveRecent();

                    // A price of 0 hides both controls right away, before the request-100 answer
                    // arrives.
                    if (eBookBean.getPrice() == 0) {
                        id_just_buy.setVisibility(View.GONE);
                        purchased.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }

    @Override
    public void onCompleteFail(String strFailed, int id) {
        // On failure the dialog is closed and the buttons keep their current state.
        DialogUtil.dismissDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including when the user returns from the payment screen.
        changeStatusBarCustomer(false,R.color.vifrification);
}
}
