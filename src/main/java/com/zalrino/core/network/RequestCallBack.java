package com.zalrino.core.network;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to an OkHttpHelper request, delivered on the main thread of the context. A 2xx body is
 * parsed with Gson into T (the subclass's type argument, e.g. the {success, code, message, data}
 * envelope; String gives the body itself) for onSuccess; a non-2xx answer or a body that does not
 * parse goes to onError; no answer at all (network, timeout) to onFailure.
 */
public abstract class RequestCallBack<T> {
    private static final Gson GSON = new Gson();
    private final Handler handler;
    private final Type resultType;

    public RequestCallBack(Context context) {
        this.handler = new Handler(context.getMainLooper());
        this.resultType = findResultType(getClass());
    }

    private static Type findResultType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == RequestCallBack.class) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
        }
        return String.class;
    }

    /**
     * No answer: the request failed before a response (e is the cause).
     */
    public abstract void onFailure(Request request, String msg, IOException e);

    public abstract void onSuccess(Response response, T result);

    /**
     * An answer that is not a success: HTTP code >= 300, or the body could not be read as T (e says why).
     */
    public abstract void onError(Response response, int code, String msg, Exception e);

    final void deliverFailure(final Request request, final IOException e) {
        handler.post(() -> onFailure(request, e.getMessage() == null ? e.toString() : e.getMessage(), e));
    }

    @SuppressWarnings("unchecked")
    final void deliverResponse(final Response response, final String body) {
        if (!response.isSuccessful()) {
            handler.post(() -> onError(response, response.code(), response.message(), null));
            return;
        }
        final T result;
        try {
            result = resultType == String.class ? (T) body : (T) GSON.fromJson(body, resultType);
        } catch (JsonParseException e) {
            handler.post(() -> onError(response, response.code(), "数据解析错误", e));
            return;
        }
        handler.post(() -> onSuccess(response, result));
    }
}
