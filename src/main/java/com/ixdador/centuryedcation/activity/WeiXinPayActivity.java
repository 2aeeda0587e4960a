/*
 * Runs an in-app payment: it shows the item name and price passed in, asks the server to create an
 * order when the pay button is pressed, and hands the reply to the IWXAPI SDK. It later asks the
 * server to confirm that order. HTTP replies come back through onCompleteSu and onCompleteFail
 * keyed by request tag, 103 for order creation and 104 for confirmation, while events with codes
 * 1012 to 1014 arrive through EventBus. The orderNo saved by toWXPay is what confirmation sends,
 * so confirmation depends on a creation reply having been handled first. The result handed back to
 * the caller is a JSON extra built by out.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixdador.centuryedcation.R;
import com.zalrino.core.utils.EventMessage;
import com.ixdador.centuryedcation.bean.WXPayEntry;
import com.ixdador.centuryedcation.dialog.PayResultDialog;
import com.ixdador.centuryedcation.utils.AESUtil;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.zalrino.core.utils.DialogUtil;
import com.zalrino.core.utils.EventBusUtils;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.zalrino.digital.utils.CommonUtilsKt;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeiXinPayActivity extends BaseActivity implements HttpUtil.OnQueueComplete {
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    private IWXAPI iwxapi;
    /**
     * App id registered with the SDK and copied into every PayReq.
     */
    private String APP_ID = AppConfig.APP_ID;
    private String ID ="";
    private String type="";
    private String title="";;
    private String price = "";
    private String orderNo = "";
    private PayResultDialog payResultDialog;
    /**
     * Confirmation retries since the last successful confirmation; reset to 0 in the 104 success
     * branch.
     */
    private int errNum = 0;
    /**
     * Timer and task delay the final finish after confirmation; both are cancelled and nulled
     * before reuse and in onDestroy.
     */
    private Timer myTimer;
    private TimerTask myTask;
    private HttpUtil httpUtil;

    /**
     * Bound to the main looper so the delayed step, which the TimerTask triggers from the timer's
     * own thread, runs on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Message 1 is the only one sent. It posts event 1015, calls
                // notifyPaySuccessForDigitalBook, returns intent as the result and closes the
                // screen.
                case 1:
                    EventMessage eventMessage = new EventMessage<>(1015, "");
                    EventBusUtils.post(eventMessage);
                    CommonUtilsKt.notifyPaySuccessForDigitalBook();
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixin_pay_layout);

        ButterKnife.bind(this);
        initView();
    }

    /**
     * Extras are read once here. A missing extra stays null, and the string concatenation below
     * then shows it as the text null instead of throwing.
     */
    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        ID = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");;
        price = getIntent().getStringExtra("price");;

        tvName.setText(""+title);
        tvPrice.setText("¥" + price);
        // One dialog instance is created here and reused by every result branch, which dismisses
        // it before showing it again.
        payResultDialog = new PayResultDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payResultDialog != null && payResultDialog.isShowing()) {
            payResultDialog.dismiss();
        }
        // Cancelling the timer and clearing the handler queue stops a pending delayed finish from
        // reaching a destroyed activity.
        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }
        if (myTask != null) {
            myTask.cancel();
            myTask = null;
        }
        if(mHandler != null){
            mHandler.removeMessages(1);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCompleteSu(String result, int order) {
        DialogUtil.dismissDialog();
        switch (order) {
            // Order creation reply: an empty body or a null parse result ends here without
            // starting payment.
            case 103:
                if (!isEmty(result)) {
                    WXPayEntry wxPayEntry = (WXPayEntry) KingSoftParasJson.getObjectByJson(result, WXPayEntry.class);
                    if (wxPayEntry != null) {
                        toWXPay(wxPayEntry);
                    }
                }
                break;
            // Confirmation succeeded: the retry count resets and the result dialog is shown again
            // in its true state. A single 1500 ms delayed finish is scheduled, and any earlier
            // timer is cancelled first so two finishes cannot be queued.
            case 104:
                errNum=0;
                if (payResultDialog != null) {
                    if (payResultDialog.isShowing()) {
                        payResultDialog.dismiss();
                    }
                    payResultDialog.showDialog(true);
                }
                if (myTimer != null) {
                    myTimer.cancel();
                    myTimer = null;
                }
                if (myTask != null) {
                    myTask.cancel();
                    myTask = null;
                }
                myTimer = new Timer();
                myTask = new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1);
                    }
                };
                myTimer.schedule(myTask, 1500);
                break;
        }
    }

    @Override
    public void onCompleteFail(String result, int order) {
        DialogUtil.dismissDialog();
        // A failed creation request shows the result dialog in its false state.
        if (order == 103) {
            if (payResultDialog != null) {
                if (payResultDialog.isShowing()) {
                    payResultDialog.dismiss();
                }
                payResultDialog.showDialog(false);
            }
        }else if(order==104){
            // errNum goes 0 to 1, 1 to 2, then 2 to 3, sending a new request each time. After a
            // first failure at most three more confirmation requests go out, and a fourth failure
            // is dropped without feedback.
            if(errNum<3){
                errNum +=1;
                onSureOrder();
            }
        }
    }

    /**
     * Posts the order request under tag 103 so its reply lands in the creation branches; the
     * endpoint comes from BaseActivity's getInterfaceUrl with the pair 11, 3001.
     */
    private void inserOrder(){
        final String url = getInterfaceUrl(11, 3001);
        Map<String, String> map = new HashMap<>();
        map.put("goodId", ID);
        map.put("type", type);
        map.put("payWay ", "1");
        map.put("appID ", "");
        map.put("Remark ", "");
        httpUtil.postHttpQueue(this, map, url, 103, true);
    }

    /**
     * Sends the order number from the last creation reply, AES-encrypted with AppConfig.APP_PWD,
     * under tag 104 so the reply lands in the confirmation branches; retries call this again with
     * the same orderNo.
     */
    private void onSureOrder(){
        final String url = getInterfaceUrl(11, 3002);
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", AESUtil.aesEncrypt(orderNo,AppConfig.APP_PWD));
        httpUtil.postHttpQueue(this, map, url, 104, true);
    }

    @OnClick({R.id.head_layout, R.id.tvPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPay:
                inserOrder();
                break;
            case R.id.head_layout:
                // If no event has produced a result yet, out(2) builds one, so on this path the
                // caller always receives an intent carrying the out extra.
                if(intent==null){
                    out(2);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same result handling as the header, but finish is not called here; the back key
                // is then passed on to the superclass.
                if(intent==null){
                    out(2);
                }
                setResult(RESULT_OK, intent);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Result intent given to setResult; null until out runs, and each out call replaces it with a
     * new one.
     */
    private Intent intent = null;
    /**
     * Registers the app with the SDK on each call and records orderNo for the later confirmation.
     * It then builds and sends the PayReq on a new thread, so sendReq does not run on the main
     * thread.
     */
    private void toWXPay(WXPayEntry payEntry) {
        if (payEntry == null) return;
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(APP_ID);
        orderNo = payEntry.getOrderNo();
        Runnable payRunable = new Runnable() {

            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = APP_ID;
                req.partnerId = payEntry.getPartnerid();
                req.prepayId = payEntry.getPrepayid();
                req.packageValue = payEntry.getPackageX();
                req.nonceStr = payEntry.getNoncestr();
                req.timeStamp = payEntry.getTimestamp();
                req.sign = payEntry.getSign();
                iwxapi.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunable);
        payThread.start();
    }


    /**
     * Wraps the code in PayResultInfo and serializes it with fastjson through its getter, so
     * out(1) stores {"result":1} under the extra out in a new Intent.
     */
    private void out(int _result){
        PayResultInfo info = new PayResultInfo();
        info.setResult(_result);
        String json = JSON.toJSONString(info);
        intent = new Intent();
        intent.putExtra("out", json);
    }

    /**
     * Carries the single result code that out serializes; result starts at 0 until set.
     */
    public class PayResultInfo implements Serializable {
        private int result = 0;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {

        // 1012 records result 0 and starts confirmation of orderNo. 1013 records 1 and shows the
        // result dialog in its false state. 1014 only records 2, and other codes are ignored.
        if (event != null) {
            switch (event.getCode()) {
                case 1012:
                    out(0);
                    onSureOrder();
                    break;
                case 1013:
                    out(1);
                    if (payResultDialog != null) {
                        if (payResultDialog.isShowing()) {
                            payResultDialog.dismiss();
                        }
                        payResultDialog.showDialog(false);
                    }
                    break;
                case 1014:
                    out(2);
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies the status bar style from BaseActivity each time the screen starts.
        changeStatusBarCustomer(false,R.color.vifrification);
    }
}
