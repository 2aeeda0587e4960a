/*
 * Reads the display metrics of an Activity and derives how a page with a 747 × 1046 aspect should
 * fit on screen. The usable height is the screen height minus the status bar and 27% of the screen
 * width.
 */
package com.zalrino.digital.ebook;

import android.app.Activity;
import android.util.DisplayMetrics;

public class PointreadResolutionUtil {
    private Activity context;
    private DisplayMetrics dm;
    private float widthInches;
    private final int webWidth = 720;
    private final int webHeight = 1280;
    private final int pageWidth = 747;
    private final int pageHeight = 1046;
    public double standardScreen_size = 9.180958555619343;
    public double Screen_size = 0;

    public PointreadResolutionUtil(Activity context) {
        this.context = context;
        dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthInches = dm.widthPixels/dm.densityDpi;

        // Diagonal length in pixels divided by densityDpi gives an approximate diagonal size in
        // inches.
        double screenPixelLength = Math.sqrt(dm.heightPixels * dm.heightPixels + dm.widthPixels * dm.widthPixels);
        Screen_size = screenPixelLength/dm.densityDpi;
    }


    /**
     * 获取状态栏的高度
     * */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Example: on 1080 × 1920 with a 63 px status bar, the width scale is 1080/747 ≈ 1.446. The
     * height scale is (1920 − 63 − 291.6)/1046 ≈ 1.497, so the result is true.
     */
    public boolean ifWidthScaleMIn(){
        float widthScale = dm.widthPixels / 747.0f;
        float heightScale = (dm.heightPixels - getStatusBarHeight() - dm.widthPixels* 0.27f) / 1046.0f;
        return widthScale <= heightScale;
    }

    public int getPageWidthByHeightScale(){
        // 0.7141491 equals 747/1046, so this is the page width that fits the usable height. In the
        // example above it is 1565.4 × 0.7141491 ≈ 1117.
        float y = (dm.heightPixels - getStatusBarHeight() - dm.widthPixels* 0.27f)*0.7141491f;
        return (int) y;
    }

    public int getPageBottomMargin(){
        // For example, 1080 px wide gives 162.
        return (int) (dm.widthPixels * 0.15f);
    }



}
