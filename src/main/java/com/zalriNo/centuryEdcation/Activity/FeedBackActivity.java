/*
 * Presents a feedback form that posts the typed text and shows a marker image driven by an
 * isFeedBack flag. The flag starts from the launching intent and is refreshed from a request sent
 * on every resume. A TextWatcher enables the submit button only while the text is not blank. Both
 * requests share the HttpUtil queue and come back through onCompleteSu or onCompleteFail, told
 * apart by request code 100 for submit and 101 for the flag refresh. Long-pressing the email or QQ
 * text copies it to the clipboard.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KeyBoardListener;
import com.zalriNo.centuryEdcation.Utils.ScreenUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity implements HttpUtil.OnQueueComplete {

    TextView homeSearch;
    EditText feedbackEdt;
    Button commit;
    RelativeLayout headLayout;
    TextView tvEmial;
    PercentLinearLayout emialLayout;
    TextView tvQQ;
    PercentLinearLayout qqLayout;
    ImageView imgToast;
    TextView tvManager;
    RelativeLayout rightLayout;

    /**
     * A value of 1 shows imgToast and any other value hides it. It is seeded from the intent extra
     * and overwritten by each code-101 response.
     */
    private int isFeedBack = 0;
    private boolean isPause = false;
    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back_layout);
        ButterKnife.bind(this);
        // Pushed onto the application's activity stack here and popped in onDestroy, so the two
        // calls must stay paired.
        MyApplication.getInstance().pushActivity(this);
        homeSearch.setText("意见反馈");
        rightLayout.setVisibility(View.VISIBLE);
        tvManager.setText("反馈结果");
        feedbackEdt.setHintTextColor(getResources().getColor(R.color._b7b8b8));
        feedbackEdt.addTextChangedListener(watcher);
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        ScreenUtil.init(this);
        isFeedBack = getIntent().getIntExtra("isFeedBack", 0);

        // The height captured here is handed back when the keyboard listener is cleared in
        // onDestroy.
        screenHeight = ScreenUtil.screenHeight;
        KeyBoardListener.getInstance(this).init();
        tvEmial.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText(null, tvEmial.getText().toString()));
                    Toast.makeText(FeedBackActivity.this, "邮箱已复制到粘贴板,快去粘贴吧~", Toast.LENGTH_LONG).show();
                }
                // Returning false reports the long press as not consumed, so any other handling of
                // it still runs after the copy.
                return false;
            }
        });
        tvQQ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText(null, tvQQ.getText().toString()));
                    Toast.makeText(FeedBackActivity.this, "QQ已复制到粘贴板,快去粘贴吧~", Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });
        if (isFeedBack == 1) {
            imgToast.setVisibility(View.VISIBLE);
        } else {
            imgToast.setVisibility(View.GONE);
        }
    }

    private CharSequence psdEditTemString;
    /**
     * onTextChanged stores the latest text, and afterTextChanged judges it, so the button state
     * always reflects the most recent edit.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            psdEditTemString = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The trim check rejects whitespace-only input. For example, "   " trims to length 0
            // and leaves submit disabled with shape_commit_bg, while "ok" enables it with
            // shape_outlogin_bg.
            if (!isEmty(psdEditTemString.toString()) && psdEditTemString.toString().trim().length() > 0) {
                commit.setBackgroundResource(R.drawable.shape_outlogin_bg);
                commit.setEnabled(true);
            } else {
                commit.setBackgroundResource(R.drawable.shape_commit_bg);
                commit.setEnabled(false);
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            case R.id.commit:
                commitMsg();
                break;
            case R.id.right_layout:
                startActivity(new Intent(this, FeedBackResultActivity.class));
                CheckActivityIn();
                break;
        }
    }

    private HttpUtil httpUtil;

    private void commitMsg() {
        String url = getInterfaceUrl(12, 1208);
        Map<String, String> map = new HashMap<String, String>();
        // The text is sent untrimmed, exactly as typed, under the key "content".
        map.put("content", feedbackEdt.getText().toString());
        httpUtil.postHttpQueue(this, map, url, 100, true);
    }

    @Override
    public void onCompleteSu(String s, int requestCode) {
        // The progress dialog is dismissed first for every successful response, whatever its
        // request code.
        DialogUtil.dismissDialog();
        if (requestCode == 100) {
            ToastUtils.showToast(FeedBackActivity.this, "提交成功，感谢您的反馈～");
            finish();
            CheckActivityOut();
        }else if (requestCode == 101){
            if (!isEmty(s)) {
                try {
                    JSONObject object = new JSONObject(s);
                    // getInt throws when the key is missing or not numeric. The catch below then
                    // leaves imgToast as it was.
                    isFeedBack = object.getInt("isFeedBack");
                    if (isFeedBack == 1) {
                        imgToast.setVisibility(View.VISIBLE);
                    } else {
                        imgToast.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onCompleteFail(String s, int requestCode) {
        // A failed request only closes the dialog, so the form and its text stay in place for
        // another try.
        DialogUtil.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除当前Activity
        MyApplication.getInstance().popActivity(this);
        KeyBoardListener.getInstance(FeedBackActivity.this).clearOnGlobalLayoutListener(screenHeight);
    }

    /**
     * Sent with request code 101, so its response goes to the isFeedBack branch of onCompleteSu.
     */
    private void getPersonInfo() {
        String url = getInterfaceUrl(12, 1207);
        Map<String, String> map = new HashMap<String, String>();
        map.put("account", "");
        httpUtil.postHttpQueue(FeedBackActivity.this, map, url, 101, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this on every resume refreshes the marker after returning from
        // FeedBackResultActivity.
        getPersonInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }
}
