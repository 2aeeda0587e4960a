/*
 * Shows a fixed list of four audio records for one of two books and opens a player screen for the
 * tapped entry. onCreate inflates the layout, binds the views, registers the activity with the
 * application object, fills the list, and only then hands it to the adapter; onDestroy removes the
 * registration. A tap passes the row position and the book code to DemoPlayMp3Activity, and a
 * click on the header closes the screen.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.RecordListAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;

import java.util.ArrayList;

public class DEMORecordListActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private String TAG="RecordListActivity";
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.RecorList)
    ListView RecorList;
    private RecordListAdpter adpter;
    /**
     * Base location that each record's file name is appended to.
     */
    private String recordPath="http://records.example/upload/record";
    /**
     * Rows shown by the list view, filled once in initDate; a row's position in the list view
     * equals its index here.
     */
    private ArrayList<BookBean.recordBean> list=new ArrayList<>();
    /**
     * Book selector read from the intent; 111 and 222 pick the two sets of record names and files.
     */
    private int bookCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // initDate runs before initView so the adapter receives the full list.
        initDate();
        initView();
    }

    private void initDate() {
        // Without a code extra the first book, 111, is used. The loop always adds exactly four
        // beans; for a code other than 111 or 222 each bean gets neither a name nor a URL.
        // Example: code 222 with i = 1 gives the file a4.mp3 and the name for Unit 3 Using
        // Language to Unit 5.
        bookCode=getIntent().getIntExtra("code", 111);
        for (int i=0;i<4;i++){
            BookBean.recordBean bean=new BookBean.recordBean();
            if(i==0){
                if(bookCode==111){
                    bean.setRecordName("Unit 1-Unit3 using l-using language");
                    bean.setRecordUrl(recordPath+"/a1.mp3");
                }else if (bookCode==222){
                    bean.setRecordName("阅读Unit1-Unit3 Reading");
                    bean.setRecordUrl(recordPath+"/a3.mp3");

                }

            }else if(i==1){
                if(bookCode==111){
                    bean.setRecordName("Unit3(workbook)-Unit5");
                    bean.setRecordUrl(recordPath+"/a2.mp3");
                }else if (bookCode==222){
                    bean.setRecordUrl(recordPath+"/a4.mp3");
                    bean.setRecordName("阅读 Unit3 Using Language-Unit5");

                }
            }else if(i==2){
                if(bookCode==111){
                    bean.setRecordName("听力Unit1-Unit5");
                    bean.setRecordUrl(recordPath+"/b1.mp3");
                }else if (bookCode==222){
                    bean.setRecordName("听力Unit1 Using Language listening and speaking");
                    bean.setRecordUrl(recordPath+"/b3.mp3");
                }

            }else if(i==3){
                if(bookCode==111){
                    bean.setRecordName("词汇Unit1-Unit5");
                    bean.setRecordUrl(recordPath+"/b2.mp3");
                }else if (bookCode==222){
                    bean.setRecordName("词汇WORDS AND ERPRESSIONS IN EACH UNIT");
                    bean.setRecordUrl(recordPath+"/b4.mp3");
                }
            }
            list.add(bean);
        }
    }

    private void initView() {
        homeSearch.setText("录音列表");
        adpter=new RecordListAdpter(this, 0);
        RecorList.setAdapter(adpter);
        // The adapter is attached to the list view first, then given the four rows built by
        // initDate.
        adpter.setData(list);
        RecorList.setOnItemClickListener(this);
    }

    @OnClick({R.id.head_layout})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // The header is the only view wired to this method; tapping it closes the screen.
            case R.id.head_layout:{
                finish();
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the row index, 0 to 3, in the order initDate built; the player receives it
        // under the key palyIndex together with the book code under code, and must read those same
        // keys.
        Intent inetent=new Intent(this,DemoPlayMp3Activity.class);
        inetent.putExtra("palyIndex", position);
        inetent.putExtra("code",bookCode);
        startActivity(inetent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the pushActivity made in onCreate.
        MyApplication.getInstance().popActivity(this);
    }
}
