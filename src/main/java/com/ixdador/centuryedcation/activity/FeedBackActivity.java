/*
 * Lets the user type feedback, submit it, and open the list of earlier feedback results. A
 * TextWatcher enables the commit button only while the text is non-blank, and the commit click
 * posts the text through HttpUtil with request code 100. Every onResume posts a second request
 * with code 101, whose JSON reply sets isFeedBack and shows or hides imgToast. onCompleteSu tells
 * the two replies apart by their request code. Long-pressing the email or QQ text copies it to the
 * clipboard.
 */
package com.ixdador.centuryedcation.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KeyBoardListener;
import com.zalrino.digital.utils.ScreenUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements HttpUtil.OnQueueComplete {
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.feedback_edt)
    EditText feedbackEdt;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.tvEmial)
    TextView tvEmial;
    @BindView(R.id.emialLayout)
    PercentLinearLayout emialLayout;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.qqLayout)
    PercentLinearLayout qqLayout;
    @BindView(R.id.imgToast)
    ImageView imgToast;

    /**
     * Shared by both requests. setComplete(this) in onCreate sends every reply to onCompleteSu or
     * onCompleteFail.
     */
    private HttpUtil httpUtil;
    /**
     * Latest text seen by onTextChanged. afterTextChanged reads it, which works because
     * onTextChanged runs before afterTextChanged for each edit.
     */
    private CharSequence psdEditTemString;
    private int screenHeight;
    /**
     * A value of 1 shows imgToast and any other value hides it. It is first set from the intent
     * extra, which defaults to 0, and then from each reply to request 101.
     */
    private int isFeedBack = 0;
    private boolean isPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back_layout);
        ButterKnife.bind(this);
        // Adds this activity to the application's activity stack here; onDestroy removes it.
        MyApplication.getInstance().pushActivity(this);
        homeSearch.setText("意见反馈");
        rightLayout.setVisibility(View.VISIBLE);
        tvManager.setText("反馈结果");
        feedbackEdt.setHintTextColor(getResources().getColor(R.color._b7b8b8));
        feedbackEdt.addTextChangedListener(watcher);
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        // ScreenUtil must be initialised before its screenHeight is copied two lines below.
        // onDestroy passes that same value back when it clears the keyboard listener.
        ScreenUtil.init(this);
        isFeedBack = getIntent().getIntExtra("isFeedBack", 0);
        screenHeight = ScreenUtil.screenHeight;
        KeyBoardListener.getInstance(this).init();
        // Returns false, so the long press is reported as not consumed even after the text is
        // copied.
        tvEmial.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // getSystemService may return null, and in that case the copy and the toast are
                // both skipped.
                if (myClipboard != null) {
                    myClipboard.setPrimaryClip(ClipData.newPlainText(null, tvEmial.getText().toString()));
                    Toast.makeText(FeedBackActivity.this, "邮箱已复制到粘贴板,快去粘贴吧~", Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });

        tvQQ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (myClipboard != null) {
                    myClipboard.setPrimaryClip(ClipData.newPlainText(null, tvQQ.getText().toString()));
                    Toast.makeText(FeedBackActivity.this, "QQ已复制到粘贴板,快去粘贴吧~", Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });

        // Shows the marker based on the intent value until the 101 request started in onResume is
        // answered.
        if (isFeedBack == 1) {
            imgToast.setVisibility(View.VISIBLE);
        } else {
            imgToast.setVisibility(View.GONE);
        }

    }


    /**
     * head_layout closes the screen, commit submits the feedback, and right_layout opens
     * FeedBackResultActivity.
     */
    @OnClick({R.id.head_layout, R.id.commit, R.id.right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.commit:
                commitMsg();
                break;
            case R.id.right_layout:
                startActivity(new Intent(this, FeedBackResultActivity.class));
                break;
        }
    }


    private void commitMsg() {

        //提交反馈内容
        String url = getInterfaceUrl(12, 1208);
        // The entered text is sent as is. The watcher disables the button while the text is
        // empty or blank.
        Map<String, String> map = new HashMap<>();
        map.put("content", feedbackEdt.getText().toString());
        // Request code 100 makes onCompleteSu show a thank-you toast and close the screen.
        httpUtil.postHttpQueue(this, map, url, 100, true);
    }

    /**
     * Both request codes dismiss the dialog first. For 101 the reply must be a JSON object with an
     * integer isFeedBack: {"isFeedBack":1} shows imgToast and {"isFeedBack":0} hides it. A missing
     * key or malformed JSON throws inside the try and is only printed, which leaves imgToast as it
     * was.
     */
    @Override
    public void onCompleteSu(String msg, int requestCode) {
        DialogUtil.dismissDialog();

        if (requestCode == 100) {
            ToastUtils.showToast(this, "提交成功，感谢您的反馈～");
            finish();
        } else if (requestCode == 101) {
            if (!isEmty(msg)) {
                try {
                    JSONObject object = new JSONObject(msg);
                    isFeedBack = object.getInt("isFeedBack");
                    if (isFeedBack == 1) {//已有未回复留言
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

    /**
     * A failure of either request only closes the dialog; no message is shown and the screen is
     * left unchanged.
     */
    @Override
    public void onCompleteFail(String msg, int requestCode) {
        DialogUtil.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
        // Passes the screen height captured in onCreate back to the keyboard listener singleton
        // while clearing it.
        KeyBoardListener.getInstance(this).clearOnGlobalLayoutListener(screenHeight);
    }

    /**
     * Created by a field initializer, so it already exists when onCreate attaches it to
     * feedbackEdt.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            psdEditTemString = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Blank or whitespace-only text gets shape_commit_bg and any other text gets
            // shape_outlogin_bg. The button is enabled only for non-blank text.
            if (isEmty(psdEditTemString.toString()) || psdEditTemString.toString().trim().length() <= 0) {//没有输入内容
                commit.setBackgroundResource(R.drawable.shape_commit_bg);
                commit.setEnabled(false);
            } else {
                commit.setBackgroundResource(R.drawable.shape_outlogin_bg);
                commit.setEnabled(true);
            }
        }
    };


    private void getPersonInfo() {
        //获取是否有提示信息
        String url = getInterfaceUrl(12, 1207);
        Map<String, String> params = new HashMap<>();
        params.put("account", "");
        // Request code 101 sends the reply to the isFeedBack branch of onCompleteSu.
        httpUtil.postHttpQueue(this, params, url, 101, true);
    }

    /**
     * Runs each time the screen returns to the foreground, including after coming back from
     * FeedBackResultActivity, so the marker is refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPersonInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }
}
