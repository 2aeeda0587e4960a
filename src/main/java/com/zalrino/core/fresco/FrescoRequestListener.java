/*
 * Watches Fresco image requests and turns off disk caching for any request whose URL carries a
 * secretKey query parameter. Only the request-start callback acts; every other callback is empty.
 */
package com.zalrino.core.fresco;

import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 类说明:  监听图片请求，增加禁止图片缓存；
 * 解决问题：需要图片显示最新状态，大图、微信所需图片等；
 */

public class FrescoRequestListener  implements RequestListener{
    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        // getQuery() is checked first so URLs without a query skip the parameter lookup; any value
        // of secretKey counts, only its presence matters.
        if (!(request.getSourceUri().getQuery()==null)&&request.getSourceUri().getQueryParameter("secretKey") != null) {
            try {
                if (request.isDiskCacheEnabled()) {
                    Class imageRequestClass = request.getClass();
                    // The lookup uses the runtime class, so a subclass that does not itself
                    // declare this field throws NoSuchFieldException, which is caught below.
                    Field field = imageRequestClass.getDeclaredField("mIsDiskCacheEnabled");
                    field.setAccessible(true);
                    field.set(request, false);
                }
            } catch (Exception e) {
                // Any reflection failure is only printed, and the request goes on with disk
                // caching still enabled.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {

    }

    @Override
    public void onRequestFailure(ImageRequest imageRequest, String requestId, Throwable throwable, boolean isPrefetch) {

    }

    @Override
    public void onRequestCancellation(String requestId) {

    }

    @Override
    public void onProducerStart(String requestId, String producerName) {

    }

    @Override
    public void onProducerEvent(String requestId, String producerName, String eventName) {

    }

    @Override
    public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap) {

    }

    @Override
    public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {

    }

    @Override
    public boolean requiresExtraMap(String requestId) {
        // Returns false for every request id.
        return false;
    }
}
