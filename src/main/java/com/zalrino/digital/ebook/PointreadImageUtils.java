/*
 * Loads images into Fresco drawee views, either whole at a requested decode size or cropped to one
 * rectangular area. setCropImg scales a PointreadButtonConfig's coordinates by dw and dh into
 * display pixels. It then picks how far the area may be magnified without exceeding the display,
 * works out offsets that keep the magnified area on screen, and crops the image to that area
 * through a postprocessor. The results are written back into the config and guarded by its
 * calculate flag, and PointreadAnimationUtil's zoom methods read the multiple and offsets it
 * leaves.
 */
package com.zalrino.digital.ebook;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalrino.digital.ebook.entity.PointreadButtonConfig;

public class PointreadImageUtils {
    /**
     * Default magnification, kept unless the magnified area would overflow the display. Being
     * public and static, it is shared by every call, so changing it affects all later
     * calculations.
     */
    public static double mulriple = 1.5;

    /**
     * Shows the whole image and asks Fresco to decode it down toward dw by dh. Passing the view's
     * old controller lets Fresco reuse it, and animated images start playing on their own.
     */
    public static void load(Uri fileUri, SimpleDraweeView tempView, int dw, int dh) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(fileUri)
                .setResizeOptions(new ResizeOptions(dw, dh))
                .build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(tempView.getController())
                .setAutoPlayAnimations(true)
                .build();
        tempView.setController(controller);
    }

    public static void setCropImg(SimpleDraweeView tempView, Uri imgUrl, PointreadButtonConfig pointreadButtonConfig, double dw,
                                  double dh) {
        // Once computed, the config keeps its values, so later calls return at once, ignore new dw
        // and dh, and do not load the crop into tempView again.
        if (pointreadButtonConfig.isCalculate()) {
            return;
        }
        // Only the origin is clamped at 0 below; the width and height are not limited.
        pointreadButtonConfig.setRealX(pointreadButtonConfig.getX() * dw);
        pointreadButtonConfig.setRealY(pointreadButtonConfig.getY() * dh);
        pointreadButtonConfig.setRealWidth(pointreadButtonConfig.getWidth() * dw);
        pointreadButtonConfig.setRealHeight(pointreadButtonConfig.getHeight() * dh);
        if (pointreadButtonConfig.getRealX() < 0) {
            pointreadButtonConfig.setRealX(0);
        }
        if (pointreadButtonConfig.getRealY() < 0) {
            pointreadButtonConfig.setRealY(0);
        }

        // The multiple depends on which scaled sides overflow. With dw 249 and dh 300, an area 100
        // by 50 scales to 150 by 75 and fits, so 1.5 is kept. An area 200 by 50 scales to 300
        // wide, so the multiple becomes 249 / 200 = 1.245 and the zoomed width equals the display.
        // If a scaled side equals dw or dh exactly, no branch matches and the config keeps its
        // earlier multiple.
        double scaleWidth = pointreadButtonConfig.getRealWidth() * mulriple;
        double scaleHeight = pointreadButtonConfig.getRealHeight() * mulriple;
        if (scaleWidth > dw && scaleHeight > dh) {
            pointreadButtonConfig.setMulriple(Math.min(dw / pointreadButtonConfig.getRealWidth(), dh / pointreadButtonConfig.getRealHeight()));
        }
        if (scaleWidth > dw && scaleHeight < dh) {
            pointreadButtonConfig.setMulriple(dw / pointreadButtonConfig.getRealWidth());
        }
        if (scaleWidth < dw && scaleHeight > dh) {
            pointreadButtonConfig.setMulriple(dh / pointreadButtonConfig.getRealHeight());
        }
        if (scaleWidth < dw && scaleHeight < dh) {
            pointreadButtonConfig.setMulriple(mulriple);
        }
        // The offsets use the multiple just chosen, so they must be computed after it.
        setZoomInConfig(pointreadButtonConfig, dw, dh);
        // Passes the rect as fractions of the display, which are mapped to source pixels using the
        // decoded bitmap's own size, e.g. realX 50 with dw = 249 on a 747 wide bitmap gives column 150.
        getCutedPicByRatio(tempView, imgUrl, pointreadButtonConfig.getRealX() / dw,
                pointreadButtonConfig.getRealY() / dh,
                pointreadButtonConfig.getRealWidth() / dw,
                pointreadButtonConfig.getRealHeight() / dh);
        // Set last, so the guard above skips only configs whose values are complete.
        pointreadButtonConfig.setCalculate(true);

    }

    /**
     * Finds the shift that keeps the magnified area inside the display, taking the View default
     * pivot at the area's centre. The area grows by (multiple - 1) times its size, half on each
     * side.
     */
    private static void setZoomInConfig(PointreadButtonConfig pointreadButtonConfig, double dw, double dh) {

        double startX = pointreadButtonConfig.getRealX() + ((1 - pointreadButtonConfig.getMulriple()) * pointreadButtonConfig.getRealWidth()) / 2;
        double startY = pointreadButtonConfig.getRealY() + ((1 - pointreadButtonConfig.getMulriple()) * pointreadButtonConfig.getRealHeight()) / 2;

        double newWidth = (pointreadButtonConfig.getRealWidth() * pointreadButtonConfig.getMulriple());
        double newHeight = (pointreadButtonConfig.getRealHeight() * pointreadButtonConfig.getMulriple());

        // With multiple 1.5 and width 100, realX 10 gives startX -15, so offsetX 15 pulls the area
        // right. With realX 200 and width 40, startX is 190 and the right edge is 250, past dw
        // 249, so offsetX is -1. If the zoomed area is wider than the display, only its left edge
        // is kept on screen.
        if (startX < 0) {
            pointreadButtonConfig.setOffsetX(-startX);
        } else {
            if (startX + newWidth > dw) {
                pointreadButtonConfig.setOffsetX((startX + newWidth) * -1 + dw);
            } else {
                pointreadButtonConfig.setOffsetX(0);
            }
        }

        // The same rule applies vertically against dh.
        if (startY < 0) {
            pointreadButtonConfig.setOffsetY(-startY);
        } else {
            if (startY + newHeight > dh) {
                pointreadButtonConfig.setOffsetY((startY + newHeight) * -1 + dh);
            } else {
                pointreadButtonConfig.setOffsetY(0);
            }

        }
    }

    /**
     * Crops the decoded image to a rect given as fractions of its size. Because the fractions are
     * applied to the bitmap Fresco actually decodes, the crop follows whatever resolution arrives.
     */
    private static void getCutedPicByRatio(final SimpleDraweeView tempView, Uri uri, final double left, final double top,
                                           final double width, final double height) {
        BasePostprocessor pos = new BasePostprocessor() {
            @Override
            public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                int srcWidth = sourceBitmap.getWidth();
                int srcHeight = sourceBitmap.getHeight();
                // Casting truncates; for example, 0.2 of 747 px gives 149 columns rather than
                // 149.4.
                int showWidth = (int) (width * srcWidth);
                int showHeight = (int) (height * srcHeight);
                int pointxX = (int) (left * srcWidth);
                int pointxY = (int) (top * srcHeight);
                CloseableReference<Bitmap> outputRef = bitmapFactory.createBitmap(showWidth, showHeight);
                try {
                    Bitmap outputBitmap = outputRef.get();
                    // Copies the area pixel by pixel. sourceBitmap must cover pointxX + showWidth
                    // and pointxY + showHeight, or getPixel throws.
                    for (int x = 0; x < showWidth; x++) {
                        for (int y = 0; y < showHeight; y++) {
                            outputBitmap.setPixel(x, y, sourceBitmap.getPixel(pointxX + x, pointxY + y));
                        }
                    }
                    // The clone goes to Fresco and the local reference is closed in finally, so
                    // the bitmap lives on only through the returned reference. If copying throws,
                    // the buffer is released.
                    return CloseableReference.cloneOrNull(outputRef);
                } finally {
                    CloseableReference.closeSafely(outputRef);
                }
            }
        };

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(pos)
                .build();

        // Tap-to-retry lets the user reload the crop if the request fails.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco
                .newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(tempView.getController())
                .setTapToRetryEnabled(true)
                .build();
        tempView.setController(controller);
    }
}
