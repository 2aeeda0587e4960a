/*
 * Empty subclass of WXCallbackActivity; all its behavior comes from that parent class.
 */
package com.zalriNo.centuryEdcation.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

}
