/*
 * Shows a full-width bottom sheet, 40% of the screen tall, listing ClassBookBean items through a
 * DialogAdapter, which is also given a choice string. Tapping an item dismisses the sheet and
 * passes the tapped position to PostOrCanser.Post. The second showDialog overload replaces the
 * list before building the adapter; the first uses the list from the constructor. Each show
 * inflates a fresh layout and adapter.
 */
package com.ixdador.centuryedcation.dialog;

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

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.DialogAdapter;
import com.ixdador.centuryedcation.bean.ClassBookBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.zalrino.digital.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 图书班级选择弹窗
 */

public class OnSureDialog extends Dialog implements  AdapterView.OnItemClickListener {

    private Context context;
    private String chooseInfo;
    private ListView listView;
    private DialogAdapter adapter;
    private ZalriNoFragment.PostOrCanser postOrCanser;


    /**
     * Starts empty but is overwritten by the constructor and by the four-argument showDialog.
     */
    private ArrayList<ClassBookBean> data = new ArrayList<>();

    public OnSureDialog(Context context, ZalriNoFragment.PostOrCanser postOrCanser, ArrayList<ClassBookBean> data) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.postOrCanser = postOrCanser;
        this.data = data;
    }

    /**
     * x goes to initView, which ignores it, and y is unused. Example: a 1920 px tall screen gives
     * a 768 px sheet.
     */
    public void showDialog(int x, int y, String style) {
        ScreenUtil.init((Activity) context);

        View view = View.inflate(context, R.layout.sure_layout, null);
        int width = ScreenUtil.screenWidth;
        int height = ScreenUtil.screenHeight * 4 / 10;
        // Stored before initView, which hands it to the adapter.
        this.chooseInfo = style;
        setContentView(view, new ViewGroup.LayoutParams(width, height));

        initView(x);

        windowDeploy(0, 0);
        setCanceledOnTouchOutside(true);
        show();
    }

    public void showDialog(int x, int y, String style, ArrayList<ClassBookBean> bookData) {
        ScreenUtil.init((Activity) context);

        View view = View.inflate(context, R.layout.sure_layout, null);
        int width = ScreenUtil.screenWidth;
        int height = ScreenUtil.screenHeight * 4 / 10;
        this.chooseInfo = style;
        // Assigned before initView, so the new adapter shows this list.
        this.data = bookData;
        setContentView(view, new ViewGroup.LayoutParams(width, height));

        initView(x);

        windowDeploy(0, 0);
        setCanceledOnTouchOutside(true);
        show();
    }

    public void windowDeploy(int x, int y) {
        Window window = getWindow();
        window.setWindowAnimations(R.style.ActionSheetDialogStyle);
        window.setBackgroundDrawableResource(R.color.vifrification);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = x;  // 新位置X坐标
        layoutParams.y = y;  // 新位置Y坐标
        // BOTTOM gravity anchors the sheet to the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }


    public void initView(int index) {
        listView = (ListView) findViewById(R.id.dataList);
        adapter = new DialogAdapter(context);
        listView.setAdapter(adapter);
        adapter.setChoose(chooseInfo);
        adapter.setData(data);
        listView.setOnItemClickListener(this);
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Dismisses first, then reports the position, an index into the list given to the adapter.
        dismiss();
        if (postOrCanser != null) {
            postOrCanser.Post(position);
        }
    }


}
