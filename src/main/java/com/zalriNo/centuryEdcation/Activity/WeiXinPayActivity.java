/*
 * Shows a title and price passed in the Intent, then runs a WeChat payment for that item. A tap on
 * tvPay posts an order-creation request under code 103; its parsed WXPayEntry is sent to the
 * WeChat SDK, and the order number is kept for a confirmation request under code 104. EventBus
 * events, received on the main thread, record a result code through out, and event 1012 also
 * starts the confirmation. A successful confirmation shows the success dialog and, 1.5 seconds
 * later, posts event 1015 and finishes with the result Intent. The back key and the header both
 * set the result, building result 2 first when none was recorded.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.Bean.WXPayEntry;
import com.zalriNo.centuryEdcation.Dialog.PayResultDialog;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.AESUtil;
import com.zalriNo.centuryEdcation.Utils.AppConfig;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.EventBusUtils;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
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
    /**
     * These package-private fields are assigned by WeiXinPayActivity_ViewBinding during
     * ButterKnife.bind in onCreate, so they are null before that call.
     */
    TextView homeSearch;
    RelativeLayout headLayout;
    TextView tvPrice;
    TextView tvName;

    private IWXAPI iwxapi;
    private HttpUtil httpUtil;
    private String APP_ID= AppConfig.APP_ID;
    /**
     * Overwritten in initView by the Intent extras; getStringExtra returns null for a missing key,
     * and that null is then sent as-is in the order request.
     */
    private String ID="";
    private String type="";
    private String title="";
    private String price="";
    /**
     * Set by toWXPay from the order-creation response and read by onSureOrder; it is still empty
     * if a confirmation runs before any order was created.
     */
    private String orderNo="";
    /**
     * Counts confirmation retries after failures; it is reset to 0 on a successful confirmation.
     */
    private int errNum=0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                EventBusUtils.post(new EventMessage(1015,""));
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    };

    private PayResultDialog payResultDialog;
    private Timer myTimer;
    private TimerTask myTask;
    /**
     * Result Intent built by out; each call replaces it, so the last recorded result is the one
     * returned.
     */
    private Intent intent=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixin_pay_layout);
        // Must come after setContentView, because the binding looks up views in the activity's
        // content.
        ButterKnife.bind(this);
        initView();
    }


    private void initView(){
        httpUtil=new HttpUtil();
        httpUtil.setComplete(this);
        ID=getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        title=getIntent().getStringExtra("title");
        price=getIntent().getStringExtra("price");
        // The string concatenation means a missing title is shown as the text null.
        tvName.setText(""+title);
        tvPrice.setText("¥"+price);
        payResultDialog=new PayResultDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and task and clearing queued messages stops the delayed 1015 post
        // and finish from running after the activity is destroyed.
        super.onDestroy();
        if(payResultDialog!=null&&payResultDialog.isShowing()){
            payResultDialog.dismiss();
        }
        if(myTimer!=null){
            myTimer.cancel();
            myTimer = null;
        }
        if(myTask!=null){
            myTask.cancel();
            myTask = null;
        }
        if(mHandler!=null){
            mHandler.removeMessages(1);
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onCompleteSu(String respones, int requestCode) {
        DialogUtil.dismissDialog();
        switch(requestCode){
            case 103:
                // The response is parsed only when it is non-empty, and toWXPay runs only for a
                // non-null parse result; otherwise nothing is shown.
                if(!isEmty(respones)){
                    WXPayEntry wxPayEntry= (WXPayEntry) KingSoftParasJson.getObjectByJson(respones,WXPayEntry.class);
                    if(wxPayEntry!=null){
                        toWXPay(wxPayEntry);
                    }
                }
                break;
            case 104:
                // Confirmation succeeded: the retry counter resets, any open dialog is replaced by
                // the success dialog, and any earlier timer is cancelled before a new one starts,
                // so repeated successes schedule only one finish.
                errNum=0;
                if(payResultDialog!=null){
                    if(payResultDialog.isShowing()){
                        payResultDialog.dismiss();
                    }
                    payResultDialog.showDialog(true);
                }
                if(myTimer!=null){
                    myTimer.cancel();
                    myTimer = null;
                }
                if(myTask!=null){
                    myTask.cancel();
                    myTask = null;
                }
                myTimer = new Timer();
                myTask = new TimerTask() {
                    @Override
                    public void run() {
                        // 发送消息
                        mHandler.sendEmptyMessage(1);
                    }
                };
                // The success dialog stays up for 1500 ms before the handler posts event 1015 and
                // finishes the activity.
                myTimer.schedule(myTask, 1500);

                break;
        }
    }

    @Override
    public void onCompleteFail(String respones, int requestCode) {
        DialogUtil.dismissDialog();
        // A failed order creation shows the failure dialog, and the request is not retried.
        if(requestCode==103){
            if(payResultDialog!=null){
                if(payResultDialog.isShowing()){
                    payResultDialog.dismiss();
                }
                payResultDialog.showDialog(false);
            }
        }else if(requestCode==104){
            // Worked trace: failures seen with errNum 0, 1 and 2 each retry and raise it to 1, 2
            // and 3. A fourth failure does nothing, so one confirmation is tried at most four
            // times.
            if(errNum<3){
                errNum++;
                onSureOrder();
            }
        }
    }

    /**
     * 创建微信订单
     */
    private void inserOrder() {
        // Request code 103 routes the reply to the order branch of onCompleteSu and
        // onCompleteFail.
        String url=getInterfaceUrl(11,3001);
        Map<String, String> param = new HashMap<>();
        param.put("goodId",ID);
        param.put("type",type);
        param.put("payWay ","1");
        param.put("appID ","");
        param.put("Remark ","");
        httpUtil.postHttpQueue(this, param, url,103,true);
    }

    /**
     * 确认订单
     */
    private void onSureOrder() {
        String url=getInterfaceUrl(11,3002);
        Map<String, String> param = new HashMap<>();
        // The order number is AES-encrypted with AppConfig.APP_PWD before sending; if toWXPay
        // never ran, the empty string is what gets encrypted.
        param.put("orderNo",AESUtil.aesEncrypt(orderNo, AppConfig.APP_PWD));
        httpUtil.postHttpQueue(this, param, url,104,true);
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaving through the header records result 2 only when no result exists yet, so an
            // earlier 0 or 1 is kept.
            case R.id.head_layout:
                if(intent==null){
                    out(2);
                }
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tvPay:
                inserOrder();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This only sets the result; super.onKeyDown then does the default back handling, which
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(intent==null){
                out(2);
            }
            setResult(RESULT_OK,intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 调起微信支付的方法
     */
    private void toWXPay(final WXPayEntry wxPayEntry) {
        if(wxPayEntry==null){
            return;
        }
        // The API object is created and registered again on each call. orderNo is saved before
        // sending so that a later 1012 event confirms this order.
        iwxapi = WXAPIFactory.createWXAPI(this,null);
        iwxapi.registerApp(APP_ID);
        orderNo=wxPayEntry.getOrderNo();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = APP_ID;
                req.partnerId = wxPayEntry.getPartnerid();
                req.prepayId = wxPayEntry.getPrepayid();
                req.packageValue = wxPayEntry.getPackageX();
                req.nonceStr = wxPayEntry.getNoncestr();
                req.timeStamp = wxPayEntry.getTimestamp();
                req.sign = wxPayEntry.getSign();
                iwxapi.sendReq(req);
            }
        };
        // sendReq runs on a new background thread. The PayReq fields are copied unchanged from the
        // server response, except appId, which comes from AppConfig.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void out(int result){
        // Serializes a PayResultInfo holding only the result code to JSON with fastjson and stores
        // it in a new Intent under the extra key out.
        PayResultInfo info=new PayResultInfo();
        info.setResult(result);
        String json= JSON.toJSONString(info);
        intent=new Intent();
        intent.putExtra("out",json);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if(event!=null){
            switch (event.getCode()){
                case 1012:
                    out(0);
                    onSureOrder();
                    break;
                case 1013:
                    out(1);
                    if(payResultDialog!=null){
                        if(payResultDialog.isShowing()){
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
        changeStatusBarCustomer(false,R.color.vifrification);
    }

    /**
     * Inner class used only as the JSON payload built in out; fastjson reads the result through
     * its getter.
     */
    public class PayResultInfo implements Serializable {
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
