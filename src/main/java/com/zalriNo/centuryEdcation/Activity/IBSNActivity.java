/*
 * Takes a typed code and posts it as "isbn", together with the "bookID" extra, through HttpUtil to
 * one interface URL. A non-empty reply posts event 1016. When the screen was opened without a book
 * id, the reply also opens LoginActivity if there is no token, or BookInfoActivity with the reply
 * as the book id, and the screen then finishes. Its views and click handlers are bound by
 * IBSNActivity_ViewBinding.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.EventBusUtils;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class IBSNActivity extends BaseActivity implements HttpUtil.OnQueueComplete {


    /**
     * Assigned by ButterKnife.bind, not by this class.
     */
    RelativeLayout headLayout;
    TextView homeSearch;
    EditText edNum;
    TextView tvSear;
    private HttpUtil httpUtil;
    private String code = "";
    /**
     * Null when the screen is opened without a "bookID" extra.
     */
    private String BOOKID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ibsn_layout);
        // Binding must come before intiView, which writes into homeSearch.
        ButterKnife.bind(this);
        intiView();
        MyApplication.getInstance().pushActivity(this);
    }

    private void intiView() {
        httpUtil = new HttpUtil();
        // Routes request results to onCompleteSu and onCompleteFail.
        httpUtil.setComplete(this);
        homeSearch.setText("ISBN码扫描/输入");
        BOOKID = getIntent().getStringExtra("bookID");

    }


    private void getBookID(String code) {
        String url = getInterfaceUrl(11, 1104);
        Map<String, String> map = new HashMap<>();
        map.put("isbn", code + "");
        map.put("bookId", BOOKID);
        // Request code 100. Both callbacks dismiss the dialog shown through DialogUtil.
        httpUtil.postHttpQueue(this, map, url, 100, true);
    }

    @Override
    public void onCompleteSu(String result, int requstCode) {
        DialogUtil.dismissDialog();
        // An empty reply only dismisses the dialog, and the screen stays open.
        if (!isEmty(result)) {
            EventBusUtils.post(new EventMessage<>(1016, ""));
            // With a book id, the screen only posts the event and closes.
            if (isEmty(BOOKID)) {
                if (isEmty(MyApplication.getInstance().getToken())) {
                    Intent intent = new Intent(IBSNActivity.this, LoginActivity.class);
                    intent.putExtra("COME", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(IBSNActivity.this, BookInfoActivity.class);
                    // The reply body itself is passed on as the book id.
                    intent.putExtra("bookID", result);
                    intent.putExtra("comType", 0);
                    startActivity(intent);
                }

            }
            finish();
            CheckActivityIn();

        }

    }

    @Override
    public void onCompleteFail(String result, int requstCode) {
        DialogUtil.dismissDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    /**
     * Header taps call both overloads in turn, so finish and CheckActivityOut run twice.
     */
    public void onViewClicked() {
        finish();
        CheckActivityOut();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            case R.id.tv_sear:
                // Blank input shows a toast and sends nothing.
                if (!isEmty(edNum.getText().toString())) {
                    code = edNum.getText().toString();
                    getBookID(edNum.getText().toString());
                } else {
                    ToastUtils.showToast(IBSNActivity.this, "请输入条形码！");
                }
                break;
        }
    }
}
