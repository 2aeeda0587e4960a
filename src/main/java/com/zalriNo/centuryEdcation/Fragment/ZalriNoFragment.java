/*
 * Base fragment with helpers shared by the app's fragments: grade and school-level label arrays,
 * static logging wrappers, storage paths on external storage, plain-text file reading and
 * background writing, folder clearing, a RenderScript blur, slide transitions, and store and login
 * launches. Instance helpers call getActivity(), so the fragment must be attached. onCreateView
 * initialises SharedPreferencesUtil, and onDestroy resets ToastUtils. The static paths are built
 * once at class load, including a per-user file name read from preferences at that moment.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalriNo.centuryEdcation.Activity.LoginActivity;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class ZalriNoFragment extends Fragment {
    public static String TAG = "ZalriNoFragment";
    public static final String ACTION_DOWN_START = "com.zalrino.downStart";
    public static final String ACTION_DOWN_COMPLETE = "com.zalrino.downComplete";
    public static final String ACTION_DOWN_PAUSE = "com.zalrino.downPause";

    /**
     * Each student list starts with an all-grades entry, and the primary, middle and high lists
     * end with an entry after the last grade; the teacher lists hold only the grades themselves.
     */
    public String[] primaryList = new String[]{"全部年级", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "小升初"};
    public String[] primaryListTeacher = new String[]{"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
    public String[] middleList = new String[]{"全部年级", "七年级", "八年级", "九年级", "中考"};
    public String[] middleListTeacher = new String[]{"七年级", "八年级", "九年级"};
    public String[] highList = new String[]{"全部年级", "高一", "高二", "高三", "高考"};
    public String[] highListTeacher = new String[]{"高一", "高二", "高三"};
    public String[] childList = new String[]{"学前"};

    public String[] allClassList = new String[]{"全部学段", "学前", "小学", "初中", "高中"};
    /**
     * All-grades, preschool, then each student list without its leading entry: 1 + 1 + 7 + 4 + 4 =
     * 17 labels.
     */
    public String[] allGradList = new String[]{"全部年级", "学前", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "小升初", "七年级", "八年级", "九年级", "中考", "高一", "高二", "高三", "高考"};

    /**
     * Returns the installed versionName, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    public String getVersion() {
        String versionname = "";
        try {
            PackageInfo packageInfo = this.getActivity().getPackageManager().getPackageInfo(
                    this.getActivity().getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionname = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return versionname;
    }

    /**
     * 判断字段是否为空的静态方法
     */
    public static boolean isEmty(String a) {
        // Treats null, the empty string, the text "null" and the text "[]" as empty; whitespace
        // such as " " is not.
        if (a == null || a.equals("") || a.equals("null")) {
            return true;
        }
        if (a.equals("[]")) return true;
        return false;
    }

    /**
     * Thin wrappers over android.util.Log, one per level; the tag is passed in by the caller.
     */
    public static void Dlog(String TAG, String s) { // debug
        Log.d(TAG, s);
    }

    public static void Elog(String TAG, String s) { // error
        Log.e(TAG, s);
    }

    public static void Ilog(String TAG, String s) { // info
        Log.i(TAG, s);
    }

    public static void Wlog(String TAG, String s) { // warning
        Log.w(TAG, s);
    }

    //文件根目录
    public static String fileDownPath = Environment.getExternalStorageDirectory().getPath() + "/CenturyEdu/user0";
    /**
     * 记录
     */
    public static String recordPath = fileDownPath + "/record";
    /**
     * 存放视频
     */
    public static String vedioPath = fileDownPath + "/vedio";
    /**
     * 存放PDF
     */
    public static String pdfPath = fileDownPath + "/pdf";
    /**
     * 日志存放
     */
    public static String logPath = fileDownPath + "/log";
    /**
     * 我的课本最近播放
     */
    public static String nearPlay = fileDownPath + "/" + SharedPreferencesUtil.getInfo("name") + ".json";

    /*读取文件内容*/
    public static String readCacheDate(String readPath) {
        // Returns the file's lines joined with no separator, so "a\nb" reads back as "ab". A
        // missing or zero-length file gives "", and an IOException while reading also leaves "",
        // since result is set only after the loop.
        String result = "";
        Elog("DownLoadManagerFragment", "readPath = " + readPath);
        File file = new File(readPath);
        if (file.exists() && file.length() > 0) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                InputStreamReader InputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(InputStreamReader);
                StringBuffer stringBuffer = new StringBuffer();
                String str = "";
                while ((str = bufferedReader.readLine()) != null) {
                    stringBuffer.append(str);
                }
                result = stringBuffer.toString();
                bufferedReader.close();
                InputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the underlying stream here also covers the case where reading threw
                // before the readers were closed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param str      写入的数据
     * @param savaPath 文件全路径名称
     */
    public static void saveFile(final String str, final String savaPath) {
        // The write runs on a new thread and this method returns at once, so a readCacheDate right
        // after may still see the old content or no file. An existing file is replaced, not
        // appended to.
        new Thread() {
            @Override
            public void run() {
                // Creates the parent folder, taken as everything before the last slash, so
                // savaPath must contain a '/'.
                if (!new File(savaPath.substring(0, savaPath.lastIndexOf("/"))).exists())
                    new File(savaPath.substring(0, savaPath.lastIndexOf("/"))).mkdirs();
                File file;
                file = new File(savaPath);
                BufferedWriter bw = null;
                try {
                    bw = new BufferedWriter(new FileWriter(file));
                    for (int i = 0; i < str.length(); i++) {
                        bw.write(str.charAt(i));
                    }
                    bw.close();
                } catch (Exception e) {
                    Elog("Fragment", "写入文件出错");
                    e.printStackTrace();
                } finally {
                    if (bw != null) {
                        try {
                            // A second close after the one in try is harmless and covers the case
                            // where writing threw.
                            bw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    public void CheckActivityIn() {
        // Parses Build.VERSION.SDK into the API level before applying the left slide pair; call it
        // right after startActivity so the animation applies to that launch.
        int version = Integer.valueOf(android.os.Build.VERSION.SDK);
        // 切换动画需要 API 5 及以上
        if (version >= 5) {
            this.getActivity().overridePendingTransition(R.anim.activity_left_in,
                    R.anim.activity_left_out);
        }
    }

    /**
     * Same check with the right slide pair, for the opposite direction.
     */
    public void CheckActivityOut() {
        int version = Integer.valueOf(android.os.Build.VERSION.SDK);
        // 切换动画需要 API 5 及以上
        if (version >= 5) {
            this.getActivity().overridePendingTransition(R.anim.activity_right_in,
                    R.anim.activity_right_out);
        }
    }

    /**
     * Blurs inputBmp in place: bmpOut is the same object, so the caller's bitmap is overwritten
     * and also returned. The script works on four-channel 8-bit pixels and radius is passed
     * through unchanged; a new RenderScript context is created and destroyed on each call.
     */
    public static Bitmap rsBlur(Context mContext, Bitmap inputBmp, int radius) {
        RenderScript renderScript = null;
        renderScript = RenderScript.create(mContext);
        Log.i(TAG, "scale size:" + inputBmp.getWidth() + "*" + inputBmp.getHeight() + ";renderScript = "
                + renderScript + ";inputBmp " + inputBmp);
        Bitmap bmpOut = inputBmp;
        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(renderScript, inputBmp);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(input);
        // Set the blur radius
        scriptIntrinsicBlur.setRadius(radius);
        // Start the ScriptIntrinsicBlur
        scriptIntrinsicBlur.forEach(output);
        // Copy the output to the blurred bitmap
        output.copyTo(bmpOut);
        renderScript.destroy();
        return bmpOut;
    }

    public static interface PostOrCanser {
        void Post(int pos);

        void Canser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared toast helper whenever any subclass is destroyed.
        ToastUtils.reset();
    }

    /**
     * 跳转到应用宝
     */
    public void jumpToMarket(String mAppPackageName, String mMarketPackageName) {
        try {
            // Builds a market details link for the app id; with a market package set, only that
            // app may open it. Any failure, such as no app handling the link, ends in a toast
            // asking the user to install the store first.
            Uri uri = Uri.parse("market://details?id=" + mAppPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (mMarketPackageName != null) {
                goToMarket.setPackage(mMarketPackageName);
            }
            startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getActivity(), "请先下载应用宝，然后再点击下载");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment returns no view here; subclasses get the preference setup only when
        // they call super.
        SharedPreferencesUtil.initPreferences(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param path 文件夹完整绝对路径
     */
    public void deleteDir(String path) {
        // Deletes only the direct children of the folder: the folder itself stays, a non-empty
        // subfolder stays because File.delete fails on it, and failed deletes are ignored.
        File dir = new File(path);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (null == files || files.length == 0) return;
        for (int i = 0; i < files.length; i++) {
            files[i].delete();
        }
    }

    public void GoLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("COME", 1);
        // Starts the login screen through the activity with request code 1 and COME set to 1, so
        // the result arrives in the activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 1);
        CheckActivityIn();
    }

    /**
     * Carries two coordinate pairs, (xD, yD) and (xU, yU); HomeFragment passes them unchanged to
     * its pager's setCollerXY.
     */
    public interface onInterceptTouchLinstener {
        public void onInterceptPoint(int xD, int yD, int xU, int yU);
    }

    public interface onPlayListener {
        void onDownStart(int pos);

        void onDownPause(int pos);

        void onDelete(int pos);
    }

    public interface clickLinstener {
        void click();
    }
}
