/*
 * Shows a fixed list of four recordings for the book chosen by the "code" intent extra, and opens
 * DemoPlayMp3Activity for the tapped entry. onCreate inflates the layout, binds views, registers
 * the activity with MyApplication, then builds the list before wiring the adapter. onDestroy
 * removes the activity from that registry.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriNo.centuryEdcation.Adpter.RecordListAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.R;

import java.util.ArrayList;

public class DEMORecordListActivity extends BaseActivity implements ListView.OnItemClickListener {
    /**
     * Package-private, not private, so the generated binding can assign these views directly.
     */
    RelativeLayout headLayout;
    TextView homeSearch;
    private String TAG = "RecordListActivity";
    ListView RecorList;

    private RecordListAdpter adpter;
    private String recordPath="http://api.app.mediastore.example/upload/record";
    private ArrayList<BookBean.recordBean>list=new ArrayList<>();
    private int bookCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        // Must run after setContentView and before initView, which dereferences homeSearch and
        // RecorList.
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // initDate runs first so that list is already filled when initView hands it to the
        // adapter.
        initDate();
        initView();
    }

    private void initDate() {
        // Defaults to 111 when the extra is absent. For any value other than 111 or 222, four
        // beans are still added but have no name or URL set.
        bookCode=getIntent().getIntExtra("code",111);
        // The loop index picks the entry, and the code picks the book; for example, i=2 with code
        // 222 yields recordPath plus "/b3.mp3".
        for (int i=0;i<4;i++){
            BookBean.recordBean b=new BookBean.recordBean();
            if (i==0){
                if (  bookCode == 111){
                    b.setRecordName("Unit 1-Unit3 using l-using language");
                    b.setRecordUrl(recordPath+"/a1.mp3");


                }else if (bookCode==222){
                    b.setRecordName("阅读Unit1-Unit3 Reading");
                    b.setRecordUrl(recordPath+"/a3.mp3");

                }

            }else if (i==1){
                if (  bookCode == 111){
                    b.setRecordName("Unit3(workbook)-Unit5");
                    b.setRecordUrl(recordPath+"/a2.mp3");

                }else if (bookCode==222){
                    b.setRecordUrl(recordPath+"/a4.mp3");
                    b.setRecordName("阅读 Unit3 Using Language-Unit5");
                }
            }else if (i==2){
                if (  bookCode == 111){
                    b.setRecordName("听力Unit1-Unit5");
                    b.setRecordUrl(recordPath+"/b1.mp3");

                }else if (bookCode==222){
                    b.setRecordName("听力Unit1 Using Language listening and speaking");
                    b.setRecordUrl(recordPath+"/b3.mp3");
                }
            }else if (i==3){
                if (  bookCode == 111){
                    b.setRecordName("词汇Unit1-Unit5");
                    b.setRecordUrl(recordPath+"/b2.mp3");

                }else if (bookCode==222){
                    b.setRecordName("词汇WORDS AND ERPRESSIONS IN EACH UNIT");
                    b.setRecordUrl(recordPath+"/b4.mp3");
                }

            }
            list.add(b);
        }
    }

    private void initView() {
        homeSearch.setText("录音列表");
        adpter = new RecordListAdpter(this, 0);
        RecorList.setAdapter(adpter);
        // The list position of each row matches the loop index i above, and onItemClick passes
        // that position on.
        adpter.setData(list);
        RecorList.setOnItemClickListener(this);
    }

    /**
     * Only head_layout is bound to this handler, so any other id falls through the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, DemoPlayMp3Activity.class);
        // The key spelling "palyIndex" must match what the receiving activity reads; the position
        // indexes the four-entry list.
        intent.putExtra("palyIndex", position);
        // The book code is forwarded so that the player can resolve the same book whose list is
        // shown here.
        intent.putExtra("code", bookCode);
        startActivity(intent);
        CheckActivityIn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }
}
