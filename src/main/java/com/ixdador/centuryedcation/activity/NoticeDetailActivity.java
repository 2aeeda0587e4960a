/*
 * Shows one notice's title, time and HTML body, taking the NoticeBean from the launching intent's
 * serializable extra under the key data. start packs the bean and launches, onCreate reads it
 * back, and initViews fills the views only when it is present.
 */
package com.ixdador.centuryedcation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixdador.centuryedcation.bean.NoticeBean;
import com.ixdador.centuryedcation.R;
import com.zalrino.core.web.BridgeWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 通知详情
 */
public class NoticeDetailActivity extends BaseActivity {
    private NoticeBean nb;
    private TextView id_notice_title;
    private TextView id_time;
    private BridgeWebView id_content;

    public static void start(Context mContext, NoticeBean noticeBean) {
        // The context is cast to Activity to check isFinishing, so callers must pass an Activity;
        // launching is skipped once it is finishing.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            Intent intent = new Intent(mContext, NoticeDetailActivity.class);
            intent.putExtra("data", noticeBean);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_detail);
        if (getIntent() != null) {
            nb = (NoticeBean) getIntent().getSerializableExtra("data");
        }
        initViews();
    }

    /**
     * Gives every img tag width 100% and height auto so images fit the web view width; any
     * exception from parsing returns the input unchanged.
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            htmltext = doc.toString();

        } catch (Exception ignored) {

        }
        return htmltext;
    }

    private void initViews() {
        id_notice_title = (TextView) findViewById(R.id.id_notice_title);
        id_time = (TextView) findViewById(R.id.id_time);
        id_content = (BridgeWebView) findViewById(R.id.id_content);
        if (nb != null) {
            id_notice_title.setText(nb.getTitle());
            id_time.setText(nb.getShowTime());
            // A null base URL loads the adjusted HTML as standalone content, decoded as UTF-8.
            id_content.loadDataWithBaseURL(null, getNewContent(nb.getContent()), "text/html", "utf-8", null);
        }
    }
}
