/*
 * Static helpers that point a SimpleDraweeView at an image: the two resize overloads wrap the URI
 * in a request with ResizeOptions and install a controller built from it, and the rounding helper
 * swaps in a fresh hierarchy carrying the given corner settings.
 */
package com.zalrino.core.fresco;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 类说明: 对Fresco一些操作的封装
 */
public class FrescoUtil {

    /**
     * 加载指定大小的图片
     *
     * @param width      指定的宽
     * @param height     指定的高
     */
    public static void setImageUriResize(SimpleDraweeView draweeView,
                                         Uri uri, int width, int height) {
        // ResizeOptions hints the pipeline to downsample toward width by height pixels, e.g. 200
        // by 200 for a 200-pixel thumbnail, instead of decoding at full size.
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(width, height)).build();
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(draweeView.getController())
                        .build();
        draweeView.setController(controller);
    }

    /**
     * 加载指定大小的图片
     *
     * @param uriStr     图片地址
     * @param width      指定的宽
     * @param height     指定的高
     */
    public static void setImageUriResize(SimpleDraweeView draweeView,
                                         String uriStr, int width, int height) {
        if (TextUtils.isEmpty(uriStr)) {
            uriStr = "http://";
        }
        Uri uri = Uri.parse(uriStr);
        // Same request and controller steps as the Uri overload.
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(width, height)).build();
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(draweeView.getController())
                        .build();
        draweeView.setController(controller);
    }

    /**
     * 给图片添加圆角
     */
    public static void setRoundingParams(SimpleDraweeView draweeView,
                                         RoundingParams roundingParams) {
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(draweeView.getContext().getResources());
        // The hierarchy is built from default builder settings, so any placeholder, scale type or
        // other hierarchy settings the view had before are replaced, not just the rounding.
        GenericDraweeHierarchy hierarchy = builder.build();
        hierarchy.setRoundingParams(roundingParams);
        draweeView.setHierarchy(hierarchy);
    }

}
