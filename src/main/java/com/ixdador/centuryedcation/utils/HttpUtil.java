/*
 * Sends JSON POST requests through OkHttpUtils and hands the outcome to one OnQueueComplete
 * listener. Each request method serializes its parameters and, when IsEncryp is 1, wraps them as a
 * DES-encrypted "Info" plus a public-key "Key". It then adds version, encryption and key headers,
 * optionally adds the stored or given token, and posts. A MyStringCallback decrypts the response
 * Data and either routes it to onCompleteSu or onCompleteFail or opens PhoneLoginActivity.
 * Requests and their callbacks share the instance's context, complete and cipher helper, so
 * setComplete must come first, and each new request replaces the context that earlier callbacks
 * will use.
 */
package com.ixdador.centuryedcation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrino.digital.cipher.DESUtil;
import com.zalrino.digital.cipher.EnAndDescryptionUtlis;
import com.zalrino.digital.cipher.EncryptInfo;
import com.google.gson.Gson;
import com.ixdador.centuryedcation.activity.BaseActivity;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.KingSoftResultBean;
import com.zalrino.core.utils.DialogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class HttpUtil {

    private String TAG = "HttpUtil";
    /**
     * Holds the last context passed to a request method; callbacks read this field when they run,
     * not the value it had at send time, and cast it to Activity to open the login screen.
     */
    private Context context;
    /**
     * One listener for every request made through this instance, so the id argument is what tells
     * calls apart; when it is null, results are dropped without notice.
     */
    private OnQueueComplete complete;
    //公钥加密私钥解密
    private EnAndDescryptionUtlis enAndDescryptionUtlis;
    /**
     * Read both when building requests and in MyStringCallback.onResponse, so with 1 every
     * response Data is parsed as an encrypted Info/Key object.
     */
    private int IsEncryp = 1;   //0表示不加密

    public void setComplete(OnQueueComplete complete) {
        this.complete = complete;
    }

    /**
     * Receives results keyed by the id given with the request; on success the text is the
     * decrypted Data, or the whole raw response when abortReq is 1.
     */
    public interface OnQueueComplete {
        void onCompleteSu(String response, int id);

        void onCompleteFail(String response, int id);
    }


    /**
     * Core request path that the overloads call; abortReq is handed to the callback, where 1 sends
     * every parsed response to onCompleteSu and skips both the 401 redirect and the success check.
     */
    public void httpQueue(final Context context, Map<String, String> map, String url, int id,
                          boolean becomeTokenInvalidFinish, boolean showErrorToast,
                          final boolean showDialog, final int abortReq) {
        if (context == null) return;
        if (this.context instanceof Activity) {
            if (((Activity) this.context).isFinishing()) {
                return;
            }
        }
        // Assigned before sending because MyStringCallback uses this field for its toasts and for
        // the login redirect.
        this.context = context;
        enAndDescryptionUtlis = EnAndDescryptionUtlis.getInstance();

        // Gson turns the map into a flat JSON object such as {"phone":"123"}, with keys in the
        // map's own iteration order.
        String json = new Gson().toJson(map);

        //页面使用网络请求加密获取参数
        try {
            // With encryption on, the body becomes {"Key": public key string, "Info": the JSON
            // encrypted with the helper's DES key}, so the plain JSON is no longer sent.
            if (IsEncryp == 1) {
                //DES秘钥
                String DES_KEY = enAndDescryptionUtlis.getDesKey();
                //加密数据
                Map<String, Object> encryMap = new HashMap<>();
                encryMap.put("Key", enAndDescryptionUtlis.getmPublicKeyString());
                encryMap.put("Info", DESUtil.getEncryptMessage(json, DES_KEY));

                json = new Gson().toJson(encryMap);
            }
        } catch (Exception e) {
            // If encrypting throws, the trace is printed and the request goes on with json as it
            // was before the wrap.
            e.printStackTrace();
        }

        // Without a network no request is made: a toast is shown, any dialog is closed and the
        // listener gets onCompleteFail with a fixed message.
        if (NetUtils.netState(context)) {
            if (showDialog) {
                //进度条
                DialogUtil.showProgressDialog(context);
            }
            //请求头多个参数都放在这里
            Map<String, String> headerMap = new HashMap<>();
            // Every request carries the app version, the encryption flag as "1" or "0", and a Key
            // value from the cipher helper, whether or not the body was encrypted.
            headerMap.put("ver", getVersion(context));
            //是否加密
            headerMap.put("IsEncryp", "" + IsEncryp);
            headerMap.put("Key", enAndDescryptionUtlis.getEncryptMessageByPublicKey());

            // A true flag makes the token mandatory. With an empty token the dialog is closed,
            // PhoneLoginActivity starts with COME=1 and request code 1, and the method returns
            // without calling the listener; context must be an Activity here or the cast throws.
            if (becomeTokenInvalidFinish) {
                String token = MyApplication.getInstance().getToken();
                if (BaseActivity.isEmty(token)) {
                    DialogUtil.dismissDialog();
                    Intent intent = new Intent();
                    intent.setClass(context, PhoneLoginActivity.class);
                    intent.putExtra("COME", 1);
                    ((Activity) context).startActivityForResult(intent, 1);
                    return;
                } else {
                    headerMap.put("token", "" + MyApplication.getInstance().getToken());
                }
            }
            // The url is checked only after the dialog and headers are set up, so an empty url
            // closes the dialog again, reports onCompleteFail and shows a toast.
            if (!BaseActivity.isEmty(url)) {
                OkHttpUtils
                        .postString()
                        .url(url)
                        .id(id)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(json)// json传递
                        .headers(headerMap)
                        .build()
                        .execute(new MyStringCallback(abortReq, url));
            } else {

                DialogUtil.dismissDialog();
                if (complete != null)
                    complete.onCompleteFail("请求url为空", id);
                ToastUtils.showToast(context, "请求url为空");
            }

        } else {
            ToastUtils.showToast(context, "网络未连接，请检查网络链接状态");
            DialogUtil.dismissDialog();
            if (complete != null)
                complete.onCompleteFail("请求url为空", id);
        }
    }

    /**
     * Used only by postStringHttpQueue; the other paths test showDialog inline.
     */
    private void showDialog(Context context, boolean showDialog) {
        if (showDialog) {
            //进度条
            DialogUtil.showProgressDialog(context);
        }
    }

    /**
     * @param context 上下文
     * @param map     参数
     * @param url     参数请求路径
     * @param id      回调id
     */
    public void getHttpQueue(Context context, Map<String, String> map, String url, int id,
                             boolean becomeTokenInvalidFinish, boolean showErrorToast,
                             boolean showDialog) {

        httpQueue(context, map, url, id, becomeTokenInvalidFinish, showErrorToast, showDialog, 0);
    }

    /**
     * @param context                  上下文
     * @param map                      参数
     * @param url                      参数请求路径
     * @param id                       回调id
     * @param becomeTokenInvalidFinish token失效是否跳转登录
     */
    public void getHttpQueue(Context context, Map<String, String> map, String url, int id,
                             boolean becomeTokenInvalidFinish, boolean showDialog) {

        httpQueue(context, map, url, id, becomeTokenInvalidFinish, true, showDialog, 0);
    }

    /**
     * @param context                  上下文
     * @param map                      参数
     * @param url                      参数请求路径
     * @param id                       回调id
     * @param becomeTokenInvalidFinish token失效是否跳转登录
     */
    public void getHttpQueue(Context context, Map<String, String> map, String url, int id,
                             boolean becomeTokenInvalidFinish) {

        // Shortest form: shows the progress dialog by default and keeps abortReq 0, so 401
        // responses open the login screen.
        httpQueue(context, map, url, id, becomeTokenInvalidFinish, true, true, 0);
    }

    /**
     * @param context                  上下文
     * @param map                      参数
     * @param url                      参数请求路径
     * @param id                       回调id
     * @param becomeTokenInvalidFinish token失效是否跳转登录
     */
    public void postHttpQueue(Context context, Map<String, String> map, String url, int id,
                              boolean becomeTokenInvalidFinish, boolean showDialog) {

        // Same call as the matching getHttpQueue overload; both names send a POST.
        httpQueue(context, map, url, id, becomeTokenInvalidFinish, true, showDialog, 0);
    }

    /**
     * @param context                  上下文
     * @param map                      参数
     * @param url                      参数请求路径
     * @param id                       回调id
     * @param becomeTokenInvalidFinish token失效是否跳转登录
     */
    public void postHttpQueue(Context context, Map<String, String> map, String url, int id,
                              boolean becomeTokenInvalidFinish) {

        httpQueue(context, map, url, id, becomeTokenInvalidFinish, true, true, 0);
    }

    /**
     * Variant for a caller-supplied token. It always shows the progress dialog, always requires
     * userToken instead of the stored token, and uses a callback with abortReq 0 and an empty url
     * for error toasts.
     */
    public void postHttpBindQueue(Context context, Map<String, String> map,
                                  String url, int id, String userToken) {
        this.context = context;
        enAndDescryptionUtlis = EnAndDescryptionUtlis.getInstance();

        String json = new Gson().toJson(map);

        //页面使用网络请求加密获取参数
        try {
            if (IsEncryp == 1) {
                //DES秘钥
                String DES_KEY = enAndDescryptionUtlis.getDesKey();
                //加密数据
                Map<String, Object> encryMap = new HashMap<>();
                encryMap.put("Key", enAndDescryptionUtlis.getmPublicKeyString());
                encryMap.put("Info", DESUtil.getEncryptMessage(json, DES_KEY));

                json = new Gson().toJson(encryMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (NetUtils.netState(context)) {
            //进度条
            DialogUtil.showProgressDialog(context);
            //请求头多个参数都放在这里
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("ver", getVersion(context));
            //是否加密
            headerMap.put("IsEncryp", "" + IsEncryp);
            headerMap.put("Key", enAndDescryptionUtlis.getEncryptMessageByPublicKey());
            String token = userToken;
            // An empty userToken redirects to login in the same way as the stored-token check in
            // httpQueue.
            if (BaseActivity.isEmty(token)) {
                DialogUtil.dismissDialog();
                Intent intent = new Intent();
                intent.setClass(context, PhoneLoginActivity.class);
                intent.putExtra("COME", 1);
                ((Activity) context).startActivityForResult(intent, 1);
                return;
            } else {
                headerMap.put("token", "" + token);
            }
            if (!BaseActivity.isEmty(url)) {
                OkHttpUtils
                        .postString()
                        .url(url)
                        .id(id)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(json)    // json传递
                        .headers(headerMap)
                        .build()
                        .execute(new MyStringCallback());
            } else {
                DialogUtil.dismissDialog();
                if (complete != null)
                    complete.onCompleteFail("请求url为空", id);
                ToastUtils.showToast(context, "请求url为空");
                BaseActivity.Elog(TAG, "URL  is null");
            }
        } else {
            ToastUtils.showToast(context, "网络未连接，请检查网络链接状态");
            DialogUtil.dismissDialog();
            if (complete != null)
                complete.onCompleteFail("请求url为空", id);
        }
    }

    /**
     * @param context                  上下文
     * @param json                     json参数
     * @param url                      参数请求路径
     * @param id                       回调id
     * @param becomeTokenInvalidFinish token失效是否跳转登录
     */
    public void postStringHttpQueue(Context context, String json, String url, int id,
                                    boolean becomeTokenInvalidFinish) {
        postStringHttpQueue(context, json, url, id, becomeTokenInvalidFinish, true);
    }

    /**
     * @param context                  上下文
     * @param json                     json参数
     * @param url                      参数请求路径
     * @param id                       回调id
     * @param becomeTokenInvalidFinish token失效是否跳转登录
     */
    public void postStringHttpQueue(Context context, String json, String url, int id,
                                    boolean becomeTokenInvalidFinish, boolean showDialog) {
        // Takes a ready JSON string instead of a map and otherwise follows the httpQueue steps
        // with abortReq 0; its callback keeps url for the server-error toast.
        this.context = context;
        enAndDescryptionUtlis = EnAndDescryptionUtlis.getInstance();

        //页面使用网络请求加密获取参数
        try {
            if (IsEncryp == 1) {
                //DES秘钥
                String DES_KEY = enAndDescryptionUtlis.getDesKey();
                //加密数据
                Map<String, Object> encryMap = new HashMap<>();
                encryMap.put("Key", enAndDescryptionUtlis.getmPublicKeyString());
                encryMap.put("Info", DESUtil.getEncryptMessage(json, DES_KEY));

                json = new Gson().toJson(encryMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (NetUtils.netState(context)) {
            showDialog(context, showDialog);
            //请求头多个参数都放在这里
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("ver", getVersion(context));
            //是否加密
            headerMap.put("IsEncryp", "" + IsEncryp);
            headerMap.put("Key", enAndDescryptionUtlis.getEncryptMessageByPublicKey());

            if (becomeTokenInvalidFinish) {
                if (BaseActivity.isEmty(MyApplication.getInstance().getToken())) {
                    DialogUtil.dismissDialog();
                    Intent intent = new Intent();
                    intent.setClass(context, PhoneLoginActivity.class);
                    intent.putExtra("COME", 1);
                    ((Activity) context).startActivityForResult(intent, 1);
                    return;
                } else {
                    headerMap.put("token", "" + MyApplication.getInstance().getToken());
                }
            }
            if (!BaseActivity.isEmty(url)) {
                OkHttpUtils
                        .postString()
                        .url(url)
                        .id(id)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(json)    // json传递
                        .headers(headerMap)
                        .build()
                        .execute(new MyStringCallback(url));
            } else {
                DialogUtil.dismissDialog();
                if (complete != null)
                    complete.onCompleteFail("请求url为空", id);
                ToastUtils.showToast(context, "请求url为空");
                BaseActivity.Elog(TAG, "URL  is null");
            }
        } else {
            ToastUtils.showToast(context, "网络未连接，请检查网络链接状态");
            DialogUtil.dismissDialog();
            if (complete != null)
                complete.onCompleteFail("请求url为空", id);
        }
    }

    public class MyStringCallback extends StringCallback {
        /**
         * Shown in the server-error toast; it is empty when the callback is built through the
         * int-only constructors.
         */
        private String url;
        //0 走正常流程，1走回调
        private int abortReq = 0;

        public MyStringCallback(String url) {
            this.url = url;
        }

        public MyStringCallback(int abortReq) {
            this.url = "";
            this.abortReq = abortReq;
        }

        /**
         * Used by postHttpBindQueue: abortReq 0 and an empty url.
         */
        public MyStringCallback() {
            this(0);
        }

        /**
         * @param abortReq 接口是否默默走，中断页面流程 1
         */
        public MyStringCallback(int abortReq, String url) {
            this.abortReq = abortReq;
            this.url = url;
        }

        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        /**
         * Shows a toast only for two message patterns, a connection failure or a non-success HTTP
         * status, then reports onCompleteFail with the exception message when a listener is set.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            BaseActivity.Elog(TAG, "onError:" + e.getMessage() + ";id = " + id);

            if (!BaseActivity.isEmty(e.getMessage())) {
                if (e.getMessage().contains("Failed to connect to"))
                    if (context != null) {
                        ToastUtils.showToast(context, "无法连接服务器！");
                    }
                // The toast includes the request id and url; for id 5 the text starts 服务器错误 5
                // followed by the url.
                if (e.getMessage().contains("request failed , reponse's code is")) {
                    ToastUtils.showToast(context, "服务器错误 " + id + " => url: " + url);
                }
            }
            if (complete != null) {
                complete.onCompleteFail(e.getMessage(), id);
            }
        }

        /**
         * Parses the body with KingSoftParasJson, decrypts Data in place when IsEncryp is 1, then
         * chooses between login redirect, raw pass-through and success/failure. Any exception,
         * including a null response or a decryption failure, is caught and sent to onCompleteFail.
         */
        @Override
        public void onResponse(String response, int id) {
            try {
                BaseActivity.Elog(TAG, "onResponse:" + response);
                // A body missing its final brace gets one appended, so {"code":200 becomes
                // {"code":200}; a body already ending in } is left as it is.
                if (!response.endsWith("}")) {
                    response += "}";
                }
                if (!BaseActivity.isEmty(response)) {
                    // A null result is only logged, so the listener hears nothing for that
                    // request.
                    KingSoftResultBean result = KingSoftParasJson.getResult(response);
                    if (result != null) {

                        // Data is parsed as EncryptInfo and decrypted with the helper's private
                        // key string; the plain text replaces Data, so the later branches see it.
                        if (IsEncryp == 1) {
                            //返回数据Data  GSON 解析获取Info和Key，代表获取到加密信息
                            EncryptInfo encryptInfo = new Gson().fromJson(result.getData(), EncryptInfo.class);
                            //客户端解密处理并赋值回去
                            result.setData(enAndDescryptionUtlis.
                                    handleEncryptMessage(encryptInfo, enAndDescryptionUtlis.getmPrivateKeyString()));
                        }
                        // A 401 code redirects to login only when abortReq is 0, and the listener
                        // is not called in that case.
                        if (result.getCode() == 401 && abortReq == 0) {
                            Intent intent = new Intent();
                            intent.setClass(context, PhoneLoginActivity.class);
                            intent.putExtra("COME", 1);
                            if (context != null) ((Activity) context).startActivityForResult(intent, 1);
                        } else if (abortReq == 1) {
                            // Passes the full response text, not the decrypted Data, and looks at
                            // neither the code nor the success flag.
                            if (complete != null) complete.onCompleteSu(response, id);
                        } else {
                            // For abortReq values other than 0 and 1, a 401 also lands here and is
                            // handled as an ordinary result.
                            if (!result.isSuccess()) {
                                if (context != null) ToastUtils.showToast(context, result.getMessage());
                                if (complete != null)
                                    complete.onCompleteFail(result.getMessage(), id);
                            } else {
                                // Data is turned into a string by concatenation, so null Data
                                // arrives as "null".
                                if (complete != null) complete.onCompleteSu("" + result.getData(), id);
                            }
                        }

                    } else {
                        BaseActivity.Elog(TAG, "result Bean is null " + id);
                    }
                } else {
                    complete.onCompleteFail("", id);
                }
            } catch (Exception e) {
                // An exception thrown by onCompleteSu itself also ends here, so the listener can
                // get a failure right after a success.
                e.printStackTrace();
                if (complete != null) complete.onCompleteFail(e.getMessage(), id);
            }
        }

        @Override
        public void inProgress(float progress, long total, int id) {
            BaseActivity.Elog(TAG, "inProgress:" + progress);
        }
    }

    /**
     * The context argument is ignored; the version comes from KtUtilsKt.getAppVersion.
     */
    public String getVersion(Context context) {
        return KtUtilsKt.getAppVersion();
    }

}
