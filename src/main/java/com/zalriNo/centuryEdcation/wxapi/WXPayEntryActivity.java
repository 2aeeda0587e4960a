/*
 * Receives WeChat SDK callbacks: each incoming intent is handed to an IWXAPI made with
 * AppConfig.APP_ID, and onResp turns a payment result into an EventBus message and closes the
 * screen.
 */
package com.zalriNo.centuryEdcation.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ixdador.centuryedcation.activity.BaseActivity;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrino.core.utils.EventBusUtils;
import com.zalrino.core.utils.EventMessage;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	

	private IWXAPI api;
	private String APP_ID = AppConfig.APP_ID;


    private static final String TAG = "WXPayEntryActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // api must be set here before onNewIntent can run, since that method uses it without a
        // null check.
        api = WXAPIFactory.createWXAPI(this, APP_ID);

        api.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest delivery before it
        // is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: pay response type
		if (resp.getType() == 5) {
			int errcode = resp.errCode;
			// Each branch finishes the activity; errCode 0 posts event 1012, -2 toasts a cancel
			// and posts 1014, and any other code posts 1013, all with an empty payload.
			switch (errcode) {
				case -2:
					ToastUtils.showToastMsg(this, "取消支付");
					EventBusUtils.post(new EventMessage<>(1014, ""));
					finish();
					break;
				case 0:
					EventBusUtils.post(new EventMessage<>(1012, ""));
					finish();
					break;
				default:
					EventBusUtils.post(new EventMessage<>(1013, ""));
					finish();
					break;
			}
		}
	}
}
