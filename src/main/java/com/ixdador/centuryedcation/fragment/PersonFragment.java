package com.ixdador.centuryedcation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.AboutActivity;
import com.ixdador.centuryedcation.activity.BaseActivity;
import com.ixdador.centuryedcation.activity.BaseFragmentActivity;
import com.ixdador.centuryedcation.activity.CompleteUserInfoActivity;
import com.ixdador.centuryedcation.activity.FeedBackActivity;
import com.ixdador.centuryedcation.activity.NoticeActivity;
import com.ixdador.centuryedcation.activity.SettingActivity;
import com.ixdador.centuryedcation.activity.WebViewActivity;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.adpter.PersonAdapter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.DesktopCornerUtil;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the profile rows and an unread-notice badge. Network results come back through
 * OnQueueComplete, keyed by request code: 101 is the profile, 200 is the notice count.
 */
public class PersonFragment extends ZalriNoFragment implements AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {

    @BindView(R.id.dataList)
    ListView dataList;
    Unbinder unbinder;
    @BindView(R.id.botomLayout)
    PercentRelativeLayout botomLayout;
    @BindView(R.id.id_notice)
    ConstraintLayout id_notice;
    @BindView(R.id.noticeNum)
    TextView noticeNum;
    private View prantView;
    private String TAG = "PersonFragment";
    private PersonAdapter adapter;
    private ArrayList<BookBean> list = new ArrayList<BookBean>();
    private HttpUtil httpUtil;
    /**
     * Set from the profile response, then passed to the feedback screen, the adapter and the
     * listener.
     */
    private int isFeedBack = 0;
    private int p;

    public PersonFragment() {

    }

    public PersonFragment(int p) {
        this.p = p;
    }

    /**
     * When the system recreates a fragment it uses the no-argument constructor, so a listener
     * passed here is not restored.
     */
    public PersonFragment(upDataListener listener) {
        this.listener = listener;
    }

    private upDataListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        prantView = inflater.inflate(R.layout.person_layout, null);
        unbinder = ButterKnife.bind(this, prantView);
        // getPersonInfo uses this field directly, so it must be set before onResume runs.
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        return prantView;
    }

    /**
     * An empty token or the guest token "test" counts as logged out and opens login with request
     * code 1. Otherwise the unread count is requested as code 200.
     */
    private void queryNoticeCount() {
        if (isEmty(MyApplication.getInstance().getToken())
                || MyApplication.getInstance().getToken().equals("test")) {
            Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
            intent.putExtra("COME", 1);
            startActivityForResult(intent, 1);
        } else {
            String url = BaseActivity.getInterfaceUrl(11, AppConfig.NOTICE_UN_READ_COUNT);
            Map<String, String> entity = new HashMap<>();
            getHttpUtil().getHttpQueue(getActivity(), entity, url, 200, true, false);
        }
    }

    /**
     * Lazily creates the HttpUtil for callers that may run before onCreateView has set it.
     */
    private HttpUtil getHttpUtil() {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
            httpUtil.setComplete(this);
        }
        return httpUtil;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Any failure here, such as a host that is not a BaseFragmentActivity, is only logged.
            try {
                ((BaseFragmentActivity) getActivity()).setStatusBarTxtWhite(true);
                ((BaseFragmentActivity) getActivity()).setFullScreenOrChangeBar(true);
                // Unlike queryNoticeCount, a logged-out user is not sent to login here; the count
                // is simply skipped.
                if (!isEmty(MyApplication.getInstance().getToken())
                        && !"test".equals(MyApplication.getInstance().getToken())) {
                    String url = BaseActivity.getInterfaceUrl(11, AppConfig.NOTICE_UN_READ_COUNT);
                    Map<String, String> entity = new HashMap<>();
                    getHttpUtil().getHttpQueue(getActivity(), entity, url, 200, true, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the login started in queryNoticeCount. After a successful login, the count is
        // requested again.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                queryNoticeCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Row order must match onItemClick positions 0 to 5.
     */
    private void initView(String phone, String userName) {
        if (list != null) {
            list.clear();
        }
        list.add(new BookBean("手机号码", "drawable://" + R.drawable.phone, phone));
        list.add(new BookBean("通用设置", "drawable://" + R.drawable.set, ""));
        list.add(new BookBean("意见反馈", "drawable://" + R.drawable.feed_back, ""));
        list.add(new BookBean("用户协议", "drawable://" + R.drawable.use_fank, ""));
        list.add(new BookBean("隐私政策", "drawable://" + R.drawable.private_paly, ""));
        list.add(new BookBean("关于上教英语", "drawable://" + R.drawable.appbbout, ""));

        if (adapter == null) {
            adapter = new PersonAdapter(getActivity());
            dataList.setAdapter(adapter);
            dataList.setOnItemClickListener(this);
        }
        adapter.setData(list);
        id_notice.setOnClickListener(view -> NoticeActivity.start(getActivity()));
        int statudsHeight = MyApplication.getStatusBarHeight(getActivity());
        // setX/setY set an absolute position from getLeft/getTop. Repeated calls therefore do not
        // stack the status bar offset.
        id_notice.setX(id_notice.getLeft());
        id_notice.setY(id_notice.getTop() + statudsHeight);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 请求个人信息
     */

    private void getPersonInfo() {
        // The guest token "test" and an empty token both show the rows with a blank phone and send
        // no request. Any other token requests the profile as code 101.
        if (!isEmty(MyApplication.getInstance().getToken()) && MyApplication.getInstance().getToken().equals("test")) {
            //---游客模式
            initView("", "");
        } else {
            String url = BaseActivity.getInterfaceUrl(12, 1207);
            Map<String, String> map = new HashMap<>();
            map.put("account", "");
            if (!isEmty(MyApplication.getInstance().getToken())) {
                httpUtil.postHttpQueue(getActivity(), map, url, 101, true);
            } else {
                initView("", "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched only while botomLayout is not visible. The notice count is
        // requested on every resume.
        if (botomLayout.getVisibility() != View.VISIBLE) {
            getPersonInfo();
        }
        queryNoticeCount();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        switch (position) {
            case 0: //---手机号码
                // The first three rows need a real login; the guest token counts as logged out.
                // The agreement, privacy and about rows open without one.
                if (isEmty(MyApplication.getInstance().getToken()) || "test".equals(MyApplication.getInstance().getToken())) {
                    GoLogin();
                } else {
                    //-------完善信息
                    intent = new Intent(getActivity(), CompleteUserInfoActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case 1: //---通用设置
                if (isEmty(MyApplication.getInstance().getToken()) || "test".equals(MyApplication.getInstance().getToken())) {
                    GoLogin();
                } else {
                    intent = new Intent(getActivity(), SettingActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case 2://---意见反馈
                if (isEmty(MyApplication.getInstance().getToken()) || "test".equals(MyApplication.getInstance().getToken())) {
                    GoLogin();
                } else {
                    intent = new Intent(getActivity(), FeedBackActivity.class);
                    intent.putExtra("isFeedBack", isFeedBack);
                    getActivity().startActivity(intent);
                }
                break;
            case 3: //----用户协议
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url",
                        AppConfig.APPUSERRULE));

                break;
            case 4://--隐私政策
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url",
                        AppConfig.APPUSERRULE1 + "?show=1"));

                break;
            case 5: //----关于上教英语
                intent = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onCompleteSu(String result, int requestCode) {
        switch (requestCode) {
            case 101:
                // Request 101 shows a dialog, so it is dismissed before parsing. A parse failure
                // then cannot leave it showing.
                DialogUtil.dismissDialog();
                Elog(TAG, "onCompleteSu => " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing key throws JSONException, which is caught below. The rows and
                    // isFeedBack then stay as they were before.
                    String phone = jsonObject.getString("phone");
                    String userName = jsonObject.getString("userName");
                    isFeedBack = jsonObject.getInt("isFeedBack");
                    initView(phone, userName);
                    if (adapter != null) {
                        adapter.setIsFeedBack(isFeedBack);
                    }
                    if (null != listener) {
                        // Any nonzero isFeedBack is reported as true.
                        if (isFeedBack == 0) {
                            listener.upDataView(false);
                        } else {
                            listener.upDataView(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 200:
                try {
                    // An empty result or 0 hides the badge. Any other number is shown and set on
                    // the launcher icon. Non-numeric text throws, is caught, and leaves the badge
                    // unchanged.
                    if (!isEmty(result) && Integer.parseInt(result) != 0) {
                        noticeNum.setVisibility(View.VISIBLE);
                        noticeNum.setText(result);
                        DesktopCornerUtil.setBadgeNumber(Integer.parseInt(result));
                    } else {
                        noticeNum.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCompleteFail(String result, int requestCode) {
        // A failure on either code only dismisses the dialog; the rows and badge are left
        // unchanged.
        DialogUtil.dismissDialog();
    }

    /**
     * Lets the host learn whether the profile reported a nonzero isFeedBack.
     */
    public interface upDataListener {
        void upDataView(boolean b);
    }
}
