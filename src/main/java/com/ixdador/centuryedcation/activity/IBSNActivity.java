/*
 * Lets the user type an ISBN and posts it, with the optional "bookID" intent extra, to the server.
 * A non-empty reply posts event 1016. If the screen was opened without a book id, it then opens
 * login when there is no token, or the book detail screen with the returned id otherwise. Every
 * non-empty reply closes the screen. An empty reply or a failed request only dismisses the dialog
 * and leaves the screen open for another try.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.zalrino.core.utils.EventMessage;
import com.zalrino.core.utils.DialogUtil;
import com.zalrino.core.utils.EventBusUtils;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class IBSNActivity extends BaseActivity implements HttpUtil.OnQueueComplete {

    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_sear)
    TextView tvSear;
    private HttpUtil httpUtil;
    private String code = "";
    private String BOOKID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ibsn_layout);
        ButterKnife.bind(this);
        intiView();
        MyApplication.getInstance().pushActivity(this);
    }

    private void intiView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        homeSearch.setText("ISBN码扫描/输入");
        // Stays null when the caller passes no extra. It is sent under "bookId" and later decides
        // whether any screen opens after success.
        BOOKID = getIntent().getStringExtra("bookID");
    }

    private void getBookID(String isbn) {
        String url = getInterfaceUrl(11, 1104);
        Map<String, String> map = new HashMap<>();
        map.put("isbn", isbn + "");
        map.put("bookId", BOOKID);
        httpUtil.postHttpQueue(this, map, url, 100, true);
    }

    @Override
    public void onCompleteSu(String result, int code) {
        DialogUtil.dismissDialog();
        if (!isEmty(result)) {
            EventBusUtils.post(new EventMessage<>(1016, ""));
            // With a book id supplied, nothing opens; posting the event and finishing are all that
            // happen.
            if (isEmty(BOOKID)) {
                if (isEmty(MyApplication.getInstance().getToken())) {
                    Intent intent = new Intent(this, PhoneLoginActivity.class);
                    // COME 1 goes to the login screen with this request.
                    intent.putExtra("COME", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, BookInfoActivity.class);
                    // The whole success body is passed on as the book id.
                    intent.putExtra("bookID", result);
                    intent.putExtra("comType", 0);
                    startActivity(intent);
                }
            }
            finish();
        }
    }

    @Override
    public void onCompleteFail(String result, int code) {
        DialogUtil.dismissDialog();
    }

    @OnClick(R.id.head_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    @OnClick({R.id.head_layout, R.id.tv_sear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.tv_sear:
                // Only empty input is refused. Any other text, digits or not, goes to the server
                // unchanged.
                if (isEmty(edNum.getText().toString())) {
                    ToastUtils.showToast(this,"请输入条形码！");
                } else {
                    code = edNum.getText().toString();
                    getBookID(edNum.getText().toString());
                }
                break;
        }
    }
}
