/*
 * Process-wide HTTP client wrapper, built once by getInstance with fixed timeouts and the socket
 * factory, trust manager and hostname verifier of CustomTrust. get and post check the URL, build
 * an OkHttp Request with headers from addHeaders, and hand it to execute. execute enqueues the
 * call and routes the outcome to the RequestCallBack. Transport errors and body-read errors go
 * through deliverFailure; every other response goes through deliverResponse, which decides between
 * success and error.
 */
package com.zalrino.core.network;

import com.zalrino.core.network.https.CustomTrust;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The core's HTTP client: GET with query parameters, POST with a JSON body, each with headers; the answer
 * goes to a RequestCallBack.
 */
public class OkHttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built helper.
     */
    private static volatile OkHttpHelper instance;
    private final OkHttpClient client;

    private OkHttpHelper() {
        CustomTrust trust = new CustomTrust();
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(trust.sslSocketFactory, trust.trustManager)
                .hostnameVerifier(trust.hostnameVerifier)
                .build();
    }

    public static OkHttpHelper getInstance() {
        // Double-checked locking: only the first callers take the lock, and the second check keeps
        // two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (OkHttpHelper.class) {
                if (instance == null) {
                    instance = new OkHttpHelper();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * GET url with params as query parameters (null values left out).
     */
    public <T> void get(String url, Map<String, ?> params, Map<String, String> headers, RequestCallBack<T> callBack) {
        HttpUrl parsed = HttpUrl.parse(url);
        // An unparseable URL never reaches OkHttp; the failure still goes through deliverFailure,
        // so it arrives on the main thread like a network error.
        if (parsed == null) {
            callBack.deliverFailure(new Request.Builder().url("http://localhost/").build(),
                    new IOException("bad url: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // Each value becomes text through String.valueOf and is encoded by
                    // addQueryParameter; a null value is left out, so {page=2, q=null} adds only
                    // page=2.
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        execute(addHeaders(builder, headers).build(), callBack);
    }

    /**
     * POST url with jsonBody as an application/json body.
     */
    public <T> void post(String url, String jsonBody, Map<String, String> headers, RequestCallBack<T> callBack) {
        if (HttpUrl.parse(url) == null) {
            callBack.deliverFailure(new Request.Builder().url("http://localhost/").build(),
                    new IOException("bad url: " + url));
            return;
        }
        // A null jsonBody is sent as an empty JSON-typed body rather than failing.
        RequestBody body = RequestBody.create(JSON, jsonBody == null ? "" : jsonBody);
        Request.Builder builder = new Request.Builder().url(url).post(body);
        execute(addHeaders(builder, headers).build(), callBack);
    }

    private static Request.Builder addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // header() replaces any value already set under the same name; entries with a
                    // null key or value are skipped.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    private <T> void execute(final Request request, final RequestCallBack<T> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.deliverFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                // The body is read fully into a string on OkHttp's callback thread and closed by
                // try-with-resources before delivery.
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    callBack.deliverFailure(request, e);
                    return;
                }
                // Non-2xx responses also arrive here; deliverResponse sends them to onError.
                callBack.deliverResponse(response, text);
            }
        });
    }
}
