/*
 * Shows a bottom-anchored list of ClassBookBean entries with one entry marked as chosen, and
 * reports the tapped row index to a ZalriNoFragment.PostOrCanser. showDialog stores the chosen
 * label, and in one overload a new list, then sizes the window to full width and 40% of the screen
 * height. initView then binds a DialogAdapter to that data. A tap dismisses the dialog before
 * calling Post.
 */
package com.zalriNo.centuryEdcation.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalriNo.centuryEdcation.Adpter.DialogAdapter;
import com.zalriNo.centuryEdcation.Bean.ClassBookBean;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.ScreenUtil;

import java.util.ArrayList;

public class OnSureDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * Starts as an empty list but is replaced by the constructor argument, and the four-argument
     * showDialog replaces it again.
     */
    private ArrayList<ClassBookBean> data = new ArrayList<>();
    private Context context;
    private ListView listView;
    private ZalriNoFragment.PostOrCanser postOrCanser;
    private DialogAdapter adapter;
    private String chooseInfo;

    public OnSureDialog(Context context, ZalriNoFragment.PostOrCanser postOrCanser, ArrayList<ClassBookBean> data) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.postOrCanser = postOrCanser;
        this.data = data;
    }

    /**
     * Reuses the list given to the constructor, and the context must be an Activity for
     * ScreenUtil.init. On a 1080x1920 screen the window is 1080x768.
     */
    public void showDialog(int whichView, int from, String chooseInfo) {
        ScreenUtil.init((Activity) context);
        View layout = View.inflate(context, R.layout.sure_layout, null);
        int dialogWidth = ScreenUtil.screenWidth;
        int dialogHeight = ScreenUtil.screenHeight * 4 / 10;
        this.chooseInfo = chooseInfo;
        setContentView(layout, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
        initView(whichView);
        windowDeploy(0, 0);
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * Same as the other overload, but it swaps in the new list first, because initView reads data
     * when it binds the adapter.
     */
    public void showDialog(int whichView, int from, String chooseInfo, ArrayList<ClassBookBean> data) {
        ScreenUtil.init((Activity) context);
        View layout = View.inflate(context, R.layout.sure_layout, null);
        int dialogWidth = ScreenUtil.screenWidth;
        int dialogHeight = ScreenUtil.screenHeight * 4 / 10;
        this.chooseInfo = chooseInfo;
        this.data = data;
        setContentView(layout, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
        initView(whichView);
        windowDeploy(0, 0);
        setCanceledOnTouchOutside(true);
        show();
    }

    public void windowDeploy(int x, int y) {
        Window window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.ActionSheetDialogStyle); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.vifrification); // 设置对话框背景
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    public void initView(int whichVIew) {
        listView = findViewById(R.id.dataList);
        adapter = new DialogAdapter(context);
        listView.setAdapter(adapter);
        // The label and list reach the adapter only here, so later changes to chooseInfo or data
        // show up only on the next showDialog.
        adapter.setChoose(chooseInfo);
        adapter.setData(data);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the row index in data as bound to the adapter; the dialog closes before Post
        // runs.
        dismiss();
        if (postOrCanser != null) {
            postOrCanser.Post(position);
        }


    }
}
