/*
 * Boots an activity in the Robolectric sandbox, lets the main looper run in real time, and follows
 * up to five activity starts, handing each started intent to the next launch. The last activity
 * reached is then inspected: WindowManagerGlobal supplies its windows, whose texts are printed
 * depth-first and which are painted bottom first into a bitmap saved as a PNG under target. When a
 * start name is given, the returning-user setup and the permission grant must come before the
 * launch, because the named activity is built directly and the splash is skipped.
 */
package com.ixdador.centuryedcation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalriNo.permission.Constance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The README's start command (not a test: surefire's default patterns skip this name). Robolectric is the host: the
 * server stand-in is up (AppTestRunner), MyApplication has started; this launches the manifest's launcher activity, or
 * the manifest activity named by -Dstart=Name as a returning user who consented, runs the main looper for a few
 * seconds (following the activities started), prints the activity shown and the texts on screen, writes a PNG.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Real time per hop; with at most five hops a run lasts about 30 s at most.
     */
    private static final long RUN_MS = 6000;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start", "").trim();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // An empty name, or one starting with "$", keeps the launcher intent.
        if (!name.isEmpty() && !name.startsWith("$")) {
            // a returning user: the last launch's splash stored the config, consent was given, storage allowed
            TestSupport.returningUser(true);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constance.PERMS_READ_WRITE);
            // Clears toasts raised during the returning-user setup, so only toasts from the
            // launched screens are reported.
            ShadowToast.reset();
            intent = new Intent().setClassName(app, activityNamed(app, name));
        }
        System.out.println("Server stand-in: " + server.StubServer.baseUrl());
        ActivityController<? extends Activity> controller = launch(intent);
        for (int hop = 0; hop < 5; hop++) {
            run(RUN_MS);
            // Taking the next started intent also removes it, so each hop sees only starts made
            // since the one before.
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            // An intent without a component, such as an implicit one, ends the chain, because
            // launch needs a class name.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // A finishing activity is torn down fully; one still open is only stopped, as it would
            // sit behind the new one.
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
            } else {
                controller.pause().stop();
            }
            controller = launch(next);
        }
        Activity shown = controller.get();
        System.out.println("Activity: " + shown.getClass().getName() + (shown.isFinishing() ? " (finished)" : ""));
        List<View> windows = windowsOf(shown);
        System.out.println("Texts on screen:");
        for (View window : windows) {
            printTexts(window);
        }
        // The count is checked first, so a run with no toast prints nothing.
        CharSequence toast = ShadowToast.shownToastCount() > 0 ? ShadowToast.getTextOfLatestToast() : null;
        if (toast != null) {
            System.out.println("  [toast shown] " + toast);
        }
        File png = new File("target", "start-" + shown.getClass().getSimpleName() + ".png").getAbsoluteFile();
        screenshot(shown, windows, toast, png);
        System.out.println("Screenshot: " + png);
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The first activity of the manifest whose class name is, or ends with "." + , the name given. */
    private static String activityNamed(Context app, String name) throws PackageManager.NameNotFoundException {
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Given "Main", the name "a.b.Main" matches but "a.b.XMain" does not; the first match
            // in manifest order wins.
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    /** Lets the main looper run as on a device for that long: the clock moves with the wall clock. */
    private static void run(long ms) throws InterruptedException {
        // Each round advances the looper clock 50 ms and sleeps 50 ms so that background threads
        // can deliver results; the loop is bounded by the wall clock, so 6000 ms allows at most
        // 120 rounds, and the looper clock may fall behind the wall clock.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The activity's window and the windows (dialogs) above it, bottom first. */
    private static List<View> windowsOf(Activity activity) {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(AppStart.class.getClassLoader(), "android.view.WindowManagerGlobal"),
                "getInstance");
        // mViews and mParams are read as parallel lists: index i of one describes the same window
        // as index i of the other.
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(global, "mParams");
        Object token = activity.getWindow().getAttributes().token;
        List<View> out = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            // Only visible windows that carry the activity window's token are kept.
            if (params.get(i).token == token && views.get(i).getVisibility() == View.VISIBLE) {
                out.add(views.get(i));
            }
        }
        // Sorting by window type puts the base application window (type 1) before application
        // windows such as dialogs (type 2); List.sort is stable, so windows of equal type keep
        // their registration order.
        out.sort(Comparator.comparingInt(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type));
        return out;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, and newlines are flattened so each view prints
            // on one line.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws the windows bottom first (dialogs over a dim), and the toast near the bottom. */
    private static void screenshot(Activity activity, List<View> windows, CharSequence toast, File png)
            throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect frame = new Rect();
        // -1 means no window dims; the loop keeps the last dimming window, so a single dim layer
        // is painted, just before that window.
        int dimmed = -1;
        for (int i = 0; i < windows.size(); i++) {
            if (windows.get(i) != decor && (windows.get(i).getLayoutParams() instanceof WindowManager.LayoutParams)
                    && (((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                dimmed = i;
            }
        }
        for (int i = 0; i < windows.size(); i++) {
            View window = windows.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if (i == dimmed) {
                // dimAmount runs from 0 to 1; 0.6 gives alpha 153, a black layer over everything
                // drawn so far.
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            // Places the window's size inside the screen by its gravity and its x/y offsets, and
            // writes the result into frame.
            Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), screen, lp.x, lp.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        if (toast != null) {
            float density = activity.getResources().getDisplayMetrics().density;
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.WHITE);
            // At the xhdpi density of 2 configured for this class, the text is 28 px, the pill is
            // 80 px tall, and its top sits 192 px above the bitmap's bottom.
            text.setTextSize(14 * density);
            float w = text.measureText(toast.toString()) + 32 * density;
            float top = bitmap.getHeight() - 96 * density;
            Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
            back.setColor(0xCC333333);
            // The pill is centred, and its width is the text width plus 16 dp of padding on each
            // side.
            float left = (bitmap.getWidth() - w) / 2;
            canvas.drawRoundRect(left, top, left + w, top + 40 * density, 20 * density, 20 * density, back);
            canvas.drawText(toast.toString(), left + 16 * density, top + 25 * density, text);
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
