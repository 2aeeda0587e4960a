/*
 * Base class for the app's fragments. It holds static helpers for empty-string checks, log
 * wrappers, background file writing, file reading and RenderScript blurring. It also holds grade
 * and stage label arrays, download broadcast actions, storage paths built once at class load, and
 * the listener interfaces that fragments pass between them. Instance helpers open a market page,
 * delete a directory's files, start login and read the app version. onCreateView sets up
 * SharedPreferencesUtil for the hosting activity, and onDestroy resets ToastUtils.
 */
package com.ixdador.centuryedcation.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.zalrino.core.utils.ApplicationUtilsKt;
import com.zalrino.core.utils.FileUtilsKt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class ZalriNoFragment extends Fragment {

    /**
     * Returns true for null, "", the literal "null" and "[]"; a blank string such as " " counts as
     * not empty.
     */
    public static boolean isEmty(String txt) {
        if (txt == null || txt.equals("") || txt.equals("null") || txt.equals("[]")) {
            return true;
        } else {
            return false;
        }
    }

    public static String TAG = "ZalriNoFragment";

    /**
     * Thin wrappers over android.util.Log, one for each level, taking the tag and the message.
     */
    public static void Dlog(String tag, String info) {
        Log.d(tag, info);
    }

    public static void Elog(String tag, String info) {
        Log.e(tag, info);
    }

    public static void Ilog(String tag, String info) {
        Log.i(tag, info);
    }

    public static void Wlog(String tag, String info) {
        Log.w(tag, info);
    }

    /**
     * Returns at once and does the writing on a new thread, so the caller gets no result and no
     * signal when it is done. The folder is the part of the path before the last "/", for example
     * "/a/b/c.json" gives "/a/b", which is created if missing.
     */
    public static void saveFile(final String info, final String savaPath) {
        new Thread() {
            public void run() {
                String path = savaPath;
                String filePath = path.substring(0, path.lastIndexOf("/"));
                if (!new File(filePath).exists()) {
                    new File(filePath).mkdirs();
                }
                File myCaptureFile = new File(savaPath);
                BufferedWriter bos = null;
                try {
                    // FileWriter replaces any existing file content.
                    bos = new BufferedWriter(new FileWriter(myCaptureFile));
                    for (int i = 0; i < info.length(); i++) {
                        bos.write(info.charAt(i));
                    }
                    // close flushes the buffer. When a write throws, the error is only logged and
                    // the writer is closed in finally.
                    bos.close();
                } catch (Exception e) {
                    Elog("Fragment", "写入文件出错");
                    e.printStackTrace();
                } finally {
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * The non-Teacher arrays start with an all-grades entry and some end with an exam stage; the
     * Teacher arrays list only the grades, for example middleList has 5 entries and
     * middleListTeacher has 3.
     */
    public String[] primaryList = new String[]{"全部年级", "一年级", "二年级", "三年级", "四年级", "五年级",
            "六年级", "小升初"};
    public String[] primaryListTeacher = new String[]{"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
    public String[] middleList = new String[]{"全部年级", "七年级", "八年级", "九年级", "中考"};
    public String[] middleListTeacher = new String[]{"七年级", "八年级", "九年级"};
    public String[] highList = new String[]{"全部年级", "高一", "高二", "高三", "高考"};
    public String[] highListTeacher = new String[]{"高一", "高二", "高三"};
    public String[] childList = new String[]{"学前"};
    public String[] allClassList = new String[]{"全部学段", "学前", "小学", "初中", "高中"};
    public String[] allGradList = new String[]{"全部年级", "学前", "一年级",
            "二年级", "三年级", "四年级", "五年级", "六年级", "小升初", "七年级", "八年级", "九年级", "中考", "高一", "高二",
            "高三", "高考"};

    /**
     * Joins the lines without separators, so a file holding "a" and "b" on two lines gives "ab". A
     * missing or empty file, or an IOException, gives "".
     */
    public static String readCacheDate(String path) {
        Elog("DownLoadManagerFragment", "readPath = " + path);
        File file = new File(path);
        String result = "";
        if (file.exists() && file.length() > 0) {
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(file);

                InputStreamReader reader = new InputStreamReader(fin);
                BufferedReader buffReader = new BufferedReader(reader);
                StringBuffer strBuffer = new StringBuffer();
                String line;
                while ((line = buffReader.readLine()) != null) {
                    strBuffer.append(line);
                }
                result = strBuffer.toString();
                // Closing the reader chain also closes fin; the finally block closes fin in case
                // an exception came before this point.
                buffReader.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fin != null) {
                    try {
                        fin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Lets a child fragment report touch coordinates to its parent; HomeFragment passes them to
     * its pager.
     */
    public interface onInterceptTouchLinstener {

        void onInterceptPoint(int currentX, int currentY, int startX, int startY);

    }

    /**
     * A no-argument callback; HomeFragment passes it on to CopyRecommendFragment.
     */
    public interface clickLinstener {

        void click();

    }

    /**
     * Blurs image in place with ScriptIntrinsicBlur and returns the same Bitmap. U8_4 is four
     * 8-bit channels per pixel, and radius goes to setRadius unchanged.
     */
    public static Bitmap rsBlur(Context context, Bitmap image, int radius) {
        RenderScript rs = RenderScript.create(context);
        Log.i(TAG, "scale size:" + image.getWidth() + "*" + image.getHeight() + ";" + "renderScript = " + rs
                + ";inputBmp " + image
        );

        Allocation input = Allocation.createFromBitmap(rs, image);
        Allocation output = Allocation.createTyped(rs, input.getType());
        // Must create in this sequence : RenderScript, Allocation 1, Allocation
        // 2, ScriptIntrinisic

        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(output);
        // The result is copied back over the input, so the caller's bitmap is changed.
        output.copyTo(image);
        // The RenderScript context is created and destroyed on each call.
        rs.destroy();
        return image;
    }

    /**
     * Action strings for broadcasts about download state.
     */
    public static final String ACTION_DOWN_PAUSE = "com.zalrino.downPause";// 下载暂停
    public static final String ACTION_DOWN_START = "com.zalrino.downStart";// 下载中
    public static final String ACTION_DOWN_COMPLETE = "com.zalrino.downComplete";
    public static String oldFileDownPath = Environment.getExternalStorageDirectory().getPath() + "/CenturyEdu/user0"; // 老版本文件存放
    /**
     * Worked out once when the class loads; the record, vedio, pdf and log paths all sit under
     * this folder.
     */
    public static String fileDownPath = FileUtilsKt.getReliableFilesDir(ApplicationUtilsKt.application).getAbsolutePath(); // 现在版本文件存放位置
    public static String recordPath = fileDownPath + "/record";// 听录音文件存放位置
    public static String vedioPath = fileDownPath + "/vedio";// 视频文件存放位置
    public static String pdfPath = fileDownPath + "/pdf";// pdf
    public static String logPath = fileDownPath + "/log";// 日志
    /**
     * The name is read from preferences when the class loads, so this path does not follow a later
     * change of name.
     */
    public static String nearPlay = fileDownPath + "/" + SharedPreferencesUtil.getInfo("name") + ".json";// 最近播放记录


    /**
     * Download callbacks that identify an item by its list position.
     */
    public interface onPlayListener {

        void onDownStart(int position);

        void onDownPause(int position);

        void onDelete(int position);
    }

    public interface PostOrCanser {

        void Post(int fileSize);

        void Canser();

    }

    /***
     * 跳转到应用宝app下载界面
     *
     * @param packageName
     * @param marketPackage
     */
    public void jumpToMarket(String packageName, String marketPackage) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!(marketPackage == null)) {
                intent.setPackage(marketPackage);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getActivity(), "请先下载应用宝，然后再点击下载");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets ToastUtils when the fragment is destroyed.
        ToastUtils.reset();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Preferences are set up here only if a subclass's onCreateView calls super.
        SharedPreferencesUtil.initPreferences(getActivity());
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Deletes only the direct entries: a sub-folder is removed only if it is empty, the folder
     * itself stays, and any failed delete is ignored.
     */
    public void deleteDir(String sdDirectoryPath) {
        File file = new File(sdDirectoryPath);
        if (file.exists()) {//判断文件是否存在
            if (file.isDirectory()) {//判断是否是文件夹
                File[] files = file.listFiles();//声明目录下所有的文件files[];
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {//遍历目录下所有的文件
                        files[i].delete();//删除每个文件
                    }
                }
            }
        }
    }

    /**
     * Sends COME=1 and starts login through the activity's startActivityForResult with request
     * code 1, so the result goes to the activity's onActivityResult.
     */
    public void GoLogin() {
        Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
        intent.putExtra("COME", 1);
        getActivity().startActivityForResult(intent, 1);
    }

    public String getVersion() {
        return KtUtilsKt.getAppVersion();
    }
}
