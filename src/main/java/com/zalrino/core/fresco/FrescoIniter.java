package com.zalrino.core.fresco;

import android.content.Context;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.zalrino.core.network.https.CustomTrust;

import java.net.Proxy;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Builds the image pipeline config and initializes Fresco; this must run before any Drawee view or
 * Fresco.newDraweeControllerBuilder() is used.
 */
public class FrescoIniter {
    public static void initFresco(Context context){
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners .add(new FrescoRequestListener());
        requestListeners.add(new RequestLoggingListener());

        CustomTrust customTrust = new CustomTrust();

        OkHttpClient.Builder builder=new OkHttpClient.Builder()
                    .sslSocketFactory(customTrust.sslSocketFactory,
                            customTrust.trustManager)
                    .hostnameVerifier(customTrust.hostnameVerifier);


        // When isIsDebug() is false, image requests bypass any system proxy; otherwise the system
        // proxy applies.
        if (!CustomTrust.isIsDebug()) {//屏蔽代理
            builder.proxy(Proxy.NO_PROXY);
        }
        OkHttpClient okHttpClient = builder.build();
        //替换Fresco自己的网络模块（默认使用URLConnection），改用OkHttp
        OkHttpNetworkFetcher okHttpNetworkFetcher = new OkHttpNetworkFetcher(okHttpClient);
        // The application context keeps an Activity from being held for the life of the pipeline.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context.getApplicationContext())
                .setCacheKeyFactory(new FrescoCacheKeyFactory())
                .setDownsampleEnabled(true)
                .setRequestListeners(requestListeners)
                .setNetworkFetcher(okHttpNetworkFetcher)
                // Java heap memory chunks: the default native ones need libimagepipeline.so.
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
        Fresco.initialize(context.getApplicationContext(), config);
        FLog.setMinimumLoggingLevel(FLog.VERBOSE);
    }
}
