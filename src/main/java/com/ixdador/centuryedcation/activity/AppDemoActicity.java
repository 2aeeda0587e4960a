/*
 * Shows a grid of demo books stored as a JSON list in a cache file. The user can add a book by
 * typing a registration code, and can select and delete books in an edit mode. The list field is
 * the shared state: outside edit mode its last entry is a placeholder with book id "-1", which the
 * grid shows as the add tile; edit mode strips that entry and puts it back on exit. Adding runs
 * from the input dialog, through a 500 ms timer, to the handler on the main thread, then the book
 * info dialog, then a list insert and a save. Deletes and onDestroy also save or remove the cache
 * file.
 */
package com.ixdador.centuryedcation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.DemoBookAdpter;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.ixdador.centuryedcation.utils.UnzipFromAssets;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AppDemoActicity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView tv_left, tv_right, tv_add_book;
    private GridView gridView;
    /**
     * Backs the grid; it holds real books plus, outside edit mode, one trailing placeholder whose
     * id is "-1". It is replaced wholesale in onCreate when a cache is read.
     */
    private ArrayList<BookBean> list = new ArrayList<>();
    private DemoBookAdpter adpter;
    private AlertDialog bookInfoDialog;//书籍展示
    private AlertDialog inputCodeDialog;
    private TimerTask myTask;
    private Timer myTimer;
    /**
     * Last code typed in the input dialog. The handler and showBookDialog read it later, so it
     * must be set before the timer fires.
     */
    String code = "";
    /**
     * Built with no Looper argument on the thread that creates the activity, so handleMessage runs
     * on the UI thread. This lets the Timer thread post message 1 and have the dialog and toasts
     * shown on the correct thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Stops the timer and drops any other pending messages before acting, so one
                // confirm leads to at most one check.
                clearTimer(1);
                DialogUtil.dismissDialog();

                // Rejects a code whose book is already in the list. For example, a second "111"
                // after "111" was added hits this return and no dialog opens.
                if (list != null && list.size() > 0) {
                    for (BookBean bean : list) {
                        if (bean.getBookId().equals(code)) {
                            ToastUtils.showToast(AppDemoActicity.this, "该资源已经下载过了");
                            return;
                        }
                    }
                }

                // Only these two codes are accepted; any other non-empty code just shows a toast.
                if (code.equals("111") || code.equals("222")) {
                    showBookDialog();

                } else {
                    ToastUtils.showToast(AppDemoActicity.this, "注册码无效");
                }
            }
        }
    };
    private Button btn_delete;
    private View i_add_layout;
    /**
     * True while the grid is in edit mode. In that state the placeholder entry has been removed
     * from the list and item clicks toggle selection.
     */
    private boolean isCheck = false;//是否为编辑模式
    /**
     * Tracks whether every book is selected; it drives the tv_left label and its toggle.
     */
    private boolean allCheck = false;//是否全选
    private ProgressDialog dialog;
    private PercentRelativeLayout prl_add_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demo_main);

        // Creates the record folder so later image unzip and file writes have a place to go.
        if (!new File(ZalriNoFragment.recordPath).exists()) {
            new File(ZalriNoFragment.recordPath).mkdirs();
        }
        // The returned text is treated as empty by isEmty when it is null, "", "null" or "[]". In
        // that case only the add layout is shown.
        String s = ZalriNoFragment.readCacheDate(ZalriNoFragment.fileDownPath + "/test.json");//读取本地json集合文件
        // initView must run before the branches below, since they touch the views and the adapter
        // it creates.
        initData();
        initView();
        /*判断是否有缓存的书籍数据*/
        if (isEmty(s)) {
            tv_add_book.setVisibility(View.INVISIBLE);
            i_add_layout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);

        } else {
            i_add_layout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            ArrayList<BookBean> listByJson = KingSoftParasJson.getListByJson(s, BookBean.class);
            // Falls back to an empty list if parsing fails, so later list.size() calls in click
            // handlers don't see null.
            list = listByJson != null ? listByJson : new ArrayList<>();
            if (listByJson != null){
                adpter.setData(listByJson);

            }else {
                tv_add_book.setVisibility(View.INVISIBLE);
                i_add_layout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            }

        }


    }

    //初始化数据
    private void initData() {
        // Uses one extracted image as a marker, so the asset zip is unpacked only once. The unzip
        // runs on its own thread to keep onCreate from blocking.
        if (!new File(ZalriNoFragment.recordPath + "/demo5.jpg").exists()) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        UnzipFromAssets.unZip(AppDemoActicity.this, "img.zip", ZalriNoFragment.recordPath, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    private void initView() {
        tv_left = findViewById(R.id.tv_left);
        tv_left.setOnClickListener(this);
        tv_right = findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        tv_add_book = findViewById(R.id.tv_add_book);

        gridView = findViewById(R.id.gridView);
        adpter = new DemoBookAdpter(this);
        gridView.setAdapter(adpter);
        gridView.setOnItemClickListener(this);
        btn_delete = findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(this);

        i_add_layout = findViewById(R.id.i_add_layout);

        prl_add_layout = findViewById(R.id.prl_add_layout);
        prl_add_layout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The add area shown when there are no books opens the same code dialog as the
            // placeholder tile.
            case R.id.prl_add_layout://添加图书
                showInputDialog();
                break;
            case R.id.tv_left://全选
                // Flips every book's check flag and the label together. With an empty list only
                // the flag and label change.
                if (allCheck) {
                    allCheck = false;
                    tv_left.setText("全选");
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCheck(false);
                        }
                        adpter.setData(list);
                    }
                } else {
                    allCheck = true;
                    tv_left.setText("全不选");
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCheck(true);
                        }
                        adpter.setData(list);
                    }
                }
                break;
            case R.id.tv_right://管理
                // Leaving edit mode: the placeholder is appended again so the add tile returns at
                // the end of the grid, and all selections are cleared.
                if (isCheck) {
                    isCheck = false;
                    if (list != null && list.size() >= 1) {

                        BookBean bean = new BookBean();
                        bean.setBookId("-1");
                        bean.setCheck(false);
                        list.add(bean);
                        adpter.setCheck(isCheck);

                        for (BookBean bookBean : list) {
                            bookBean.setCheck(false);
                        }
                        adpter.setData(list);
                    } else {
                        tv_add_book.setVisibility(View.INVISIBLE);
                        i_add_layout.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                    }


                    tv_left.setVisibility(View.GONE);
                    btn_delete.setVisibility(View.GONE);

                } else {
                    // Entering edit mode needs at least one book plus the placeholder (size 2 or
                    // more). The last element, the placeholder, is removed so it can't be selected
                    // or deleted.
                    if (list.size() >= 2) {
                        isCheck = true;
                        tv_left.setVisibility(View.VISIBLE);
                        list.remove(list.size() - 1);
                        adpter.setData(list);
                        adpter.setCheck(true);

                        btn_delete.setVisibility(View.VISIBLE);

                    } else {
                        isCheck = false;
                        ToastUtils.showToast(this, "赶快去添加吧！");
                    }
                }
                break;
            case R.id.btn_delete://删除
                if (list != null && list.size() > 0) {
                    // Stepping i back after a removal re-checks the element that shifted into slot
                    // i. With [A checked, B checked, C], A is removed at i=0, B moves to 0 and is
                    // removed on the next pass, and C stays.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            list.remove(i);
                            i--;
                        }
                    }
                    allCheck = false;
                    tv_left.setText("全选");
                    tv_left.setVisibility(View.GONE);
                    isCheck = false;
                    // If books remain, the placeholder is restored and the list saved; if none
                    // remain, the empty layout is shown and the cache file deleted so the next
                    // launch starts empty.
                    if (list != null && list.size() > 0) {

                        BookBean bean = new BookBean();
                        bean.setBookId("-1");
                        bean.setCheck(false);
                        list.add(bean);
                        adpter.setCheck(isCheck);
                        // The saved JSON includes the placeholder entry, so a list read back in
                        // onCreate already has its add tile.
                        saveFile(new Gson().toJson(list), ZalriNoFragment.fileDownPath + "/test.json");//保存文件方法
                    } else {
                        tv_add_book.setVisibility(View.INVISIBLE);
                        i_add_layout.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);

                        deleteFilePath(ZalriNoFragment.fileDownPath + "/test.json");
                    }
                    btn_delete.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    //展示注册码Dialog
    private void showInputDialog() {
        //初始化dialog
        inputCodeDialog = new AlertDialog.Builder(this, R.style.CustomDialog).create();
        // The dialog can't be dismissed by touch or back, only by its close or confirm buttons.
        inputCodeDialog.setCanceledOnTouchOutside(false);  //点击外部不消失
        inputCodeDialog.setCancelable(false); //设置不可取消
        // Window attributes are set after show(), as the comment says. Setting them earlier would
        // be overridden by the window's own layout.
        inputCodeDialog.show();  //先show出来，后面再设置window属性

        //设置属性在show()之后
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;  //屏幕宽度
        int height = dm.heightPixels;  //屏幕高度

        int small = width >= height ? height : width;  //小的一方作为标准
        WindowManager.LayoutParams params = inputCodeDialog.getWindow().getAttributes();
        // For a 1080×1920 screen, small is 1080 and the dialog is (int)(1080×0.9) = 972 px wide.
        params.width = (int) (small * 0.9f);//dialog宽度为较小一方的90%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;  //wrap高度
        inputCodeDialog.getWindow().setAttributes(params);

        //设置布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_code, null, false);


        ImageButton ib_close = (ImageButton) view.findViewById(R.id.ib_close);
        final EditText input_code = view.findViewById(R.id.et_input_code);
        Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                code = input_code.getText().toString();

                //判断注册码
                if (isEmty(code)) {
                    ToastUtils.showToast(AppDemoActicity.this, "请输入注册码");
                    return;
                }
                inputCodeDialog.dismiss();
                // Cancels any earlier timer and task before scheduling a new one, so a quick
                // second confirm can't queue two checks.
                if (myTimer != null) {
                    myTimer.cancel();
                    myTimer = null;
                }
                if (myTask != null) {
                    myTask.cancel();
                    myTask = null;
                }
                myTimer = new Timer();
                myTask = new TimerTask() {
                    @Override
                    public void run() {

                        mHandler.sendEmptyMessage(1);
                    }
                };
                // Fires once after 500 ms on the Timer's thread. The progress dialog shown next
                // stays up until the handler dismisses it.
                myTimer.schedule(myTask, 500);
                DialogUtil.showProgressDialog(AppDemoActicity.this);
            }
        });
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputCodeDialog.dismiss();
            }
        });

        //为弹出键盘做的操作
        inputCodeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        inputCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        inputCodeDialog.setContentView(view);
    }

    // 展示书籍信息Dialog
    private void showBookDialog() {
        //初始化dialog
        bookInfoDialog = new AlertDialog.Builder(this, R.style.CustomDialog).create();
        bookInfoDialog.setCanceledOnTouchOutside(false);  //点击外部不消失
        bookInfoDialog.setCancelable(false); //设置不可取消
        bookInfoDialog.show();  //先show出来，后面再设置window属性

        //设置属性在show()之后
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;  //屏幕宽度
        int height = dm.heightPixels;  //屏幕高度

        int small = width >= height ? height : width;  //小的一方作为标准
        WindowManager.LayoutParams params = bookInfoDialog.getWindow().getAttributes();
        // With the same 1080 px short side this gives (int)(1080×0.95) = 1026 px.
        params.width = (int) (small * 0.95f);//dialog宽度为较小一方的95%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;  //wrap高度
        bookInfoDialog.getWindow().setAttributes(params);

        //设置布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_book_info, null, false);

        ImageButton ib_close = (ImageButton) view.findViewById(R.id.ib_close);
        TextView tv_book_name = view.findViewById(R.id.tv_book_name);
        ImageView sdv = view.findViewById(R.id.sdv_book_cover);
        sdv.setVisibility(View.VISIBLE);
        // The title is picked from the same two codes the handler accepts.
        if (code.equals("111")) {
            tv_book_name.setText("高中英语必修一");
        } else if (code.equals("222")) {
            tv_book_name.setText("高中英语必修五");
        }
        Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookInfoDialog.dismiss();
                i_add_layout.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);

                // An empty list gets the placeholder first, so after the insert below it stays
                // last. For example, [] becomes ["-1"], then [code, "-1"].
                if (list != null && list.size() != 0) {

                } else {
                    BookBean bookBean = new BookBean();
                    bookBean.setBookId("-1");
                    list.add(bookBean);
                }

                BookBean bookBean = new BookBean();
                bookBean.setBookId(code);
                // New books go to the front, ahead of earlier books, keeping the placeholder at
                // the end.
                list.add(0, bookBean);
                adpter.setData(list);

                if (list != null && list.size() > 0) {
                    saveFile(new Gson().toJson(list), ZalriNoFragment.fileDownPath + "/test.json");//保存文件方法
                }
            }
        });
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookInfoDialog.dismiss();
            }
        });

        bookInfoDialog.setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and clears queued messages so nothing reaches the handler after the
        // activity is gone.
        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }
        if (myTask != null) {
            myTask.cancel();
            myTask = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeCallbacksAndMessages(null);
        }
        if (list != null && list.size() > 0) {
            // Saves a copy so the live list isn't changed. In edit mode the placeholder was
            // removed, so it is added back to the copy, keeping the saved form the same as outside
            // edit mode.
            ArrayList<BookBean> saved = new ArrayList<>(list);
            if (isCheck) {
                BookBean bean = new BookBean();
                bean.setBookId("-1");
                bean.setCheck(false);
                saved.add(bean);
            }
            saveFile(new Gson().toJson(saved), ZalriNoFragment.fileDownPath + "/test.json");//保存文件方法
        } else {
            // With no entries at all the cache file is removed rather than saving an empty list.
            deleteFilePath(ZalriNoFragment.fileDownPath + "/test.json");
        }
    }

    //关闭定时器
    private void clearTimer(int what) {
        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }
        if (myTask != null) {
            myTask.cancel();
            myTask = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(what);
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isCheck) {
            // Toggles the tapped book, then counts checked books. In edit mode the list holds only
            // books, so num equals list.size() exactly when all are checked.
            if (list.get(position).isCheck()) {
                list.get(position).setCheck(false);
            } else {
                list.get(position).setCheck(true);
            }
            adpter.setData(list);
            int num = 0;
            for (BookBean bookBean : list) {
                if (bookBean.isCheck()) {
                    num++;
                }
            }
            if (num == list.size()) {
                allCheck = true;
                tv_left.setText("全不选");
            } else {
                allCheck = false;
                tv_left.setText("全选");
            }

        } else {
            // Outside edit mode the "-1" tile opens the code dialog, and any other tile opens the
            // record list.
            if (list.get(position).getBookId().equals("-1")) {
                showInputDialog();

            } else {
                // The progress dialog shown here is dismissed in onPause when the next activity
                // covers this one.
                DialogUtil.showProgressDialog(this);
                Intent intent = new Intent(this, DEMORecordListActivity.class);
                // The id is passed as an int, so book ids reaching here must be numeric text, as
                // the accepted codes are.
                intent.putExtra("code", Integer.parseInt(list.get(position).getBookId()));
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DialogUtil.dismissDialog();
    }
}
