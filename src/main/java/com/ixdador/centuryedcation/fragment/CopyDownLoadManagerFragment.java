/*
 * Downloads one fixed audio file with FileDownloader and shows its progress as a single row in a
 * list. onCreateView binds the list, creates the record directory if it is absent, registers a
 * local broadcast receiver, seeds the adapter with one DownLoadBean and then calls start. The
 * download listener keeps writing the percentage into that same bean and hands the list back to
 * the adapter. A tap on any row toggles the shared task between paused and running, and
 * onDestroyView unregisters the receiver and pauses the task.
 */
package com.ixdador.centuryedcation.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.DownLoaderAdapter;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.utils.LocalBroadcastUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;

public class CopyDownLoadManagerFragment extends ZalriNoFragment {

    private View prantView;
    private String TAG="DownLoadManagerFragment";
    @BindView(R.id.downList)
    ListView downList;
    private DownLoaderAdapter adapter;
    /**
     * Holds exactly one element, the shared bean, which the progress callbacks overwrite with
     * set(0, ...), so it must be filled before start runs or set(0) would throw.
     */
    private ArrayList<DownLoadBean> List=new ArrayList<>();
    private String url = "http://192.168.3.190:7100/Files/2018/5/22/7fe39720-411b-400b-acd4-8fa7b7d49135.mp3";
    private String path = fileDownPath +"/7fe39720-411b-400b-acd4-8fa7b7d49135.mp3";
    public DownLoadBean bean=new DownLoadBean();
  /**
   * Tracks what the last row tap did, not the task's real status; it starts false because start is
   * called at the end of onCreateView.
   */
  private  boolean isPause=false;
    private ArrayList<DownLoadBean> loadBeanArrayList=new ArrayList<>();
    Unbinder unbinder;


    private BaseDownloadTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Elog(TAG,"onCreateView come");
        prantView=inflater.inflate(R.layout.down_fragment_layout,null);
        unbinder= ButterKnife.bind(this,prantView);
        if(!new File(recordPath).exists()){
           new File(recordPath).mkdirs();
        }
        IntentFilter iFilter=new IntentFilter();
        iFilter.addAction("com.zalrino.downPause");
        iFilter.addAction("com.zalrino.downStart");
        iFilter.setPriority(Integer.MAX_VALUE);
        LocalBroadcastUtil.registerLocalReceiver(myReceiver, iFilter);
        // The adapter starts with no data and receives the one-row list through setData a few
        // lines later.
        adapter = new DownLoaderAdapter(getActivity(), null, 1);
        downList.setAdapter(adapter);
        bean.setName("深圳牛津测试");
        bean.setStatus(1);
        bean.setPro(0);
        List.add(bean);
        adapter.setData(List);
        downList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // start() runs before onCreateView returns, so task is already assigned by the
                // time any tap can arrive.
                if(!isPause) {
                    task.pause();
                    isPause=true;
                    Elog(TAG, "onItemClick 暂停");
                }else{
                    // A FileDownloader task that has already been started cannot simply be started
                    // again, so reuse resets it before start is called.
                    task.reuse();
                    task.start();
                    Elog(TAG, "onItemClick 启动 ; "+task.isContinue()+task.isResuming());
                    isPause=false;
                }
            }
        });
        start();
        return prantView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Elog(TAG,"onDestroyView come");
        unbinder.unbind();
        // Unregistering stops the receiver outliving the view, and pausing the task stops the
        // listener from pushing progress into an adapter whose list is gone.
        if(myReceiver!=null)
            LocalBroadcastUtil.unregisterLocalReceiver(myReceiver);
        if(task!=null)
            task.pause();
    }
    private  void  start(){
        task = FileDownloader.getImpl().create(url)
                .setWifiRequired(true)
                .setPath(path);
        task.setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Percentage from 0 to 100, e.g. 2500 of 10000 bytes gives 0.25 × 100 = 25. If
                // totalBytes is 0 the division gives NaN (cast to 0) or infinity (cast to
                // Integer.MAX_VALUE).
                int p = (int) ((soFarBytes / (double) totalBytes) * 100);
                Elog(TAG,"pending==> ID = "+task.getId()+"; totalBytes = "+totalBytes+";soFarBytes = "+soFarBytes+";  ==> "+p);
                bean.setPro(p);
                List.set(0,bean
                );
                adapter.setData(List);
                Elog(TAG,"pend ==> "+task.getStatus());
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                int p = (int) ((soFarBytes / (double) totalBytes) * 100);
                Elog(TAG,"当前下载进度 "+p+"; soFarBytes = "+soFarBytes+";totalBytes = "+totalBytes);
                bean.setPro(p);
                List.set(0,bean
                );
                adapter.setData(List);
                Elog(TAG,"isPause = "+isPause);
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                Elog(TAG,"blockComplete = ");
            }

            @Override
            protected void completed(BaseDownloadTask task) {

               // completed can arrive after the fragment is detached, when getActivity returns
               // null, so the toast is only shown while it is attached.
               if(getActivity()!=null)
                   Toast.makeText(getActivity(),"下载完成!",Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Elog(TAG,"pause ==>"+task.getStatus());

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {

                Elog(TAG,"error = "+task.getErrorCause().getMessage() );
                Elog(TAG,"error = "+e );
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Elog(TAG,"warn = "+task.getErrorCause() );
                // FileDownloader calls warn when a task with the same id is already running, so
                // this callback only logs the progress of that task.
                continueDownLoad(task);
            }
        }).start();

    }

    // Logs the current progress if the task has not yet received all bytes
    private void continueDownLoad(BaseDownloadTask task) {
        // Uses the int-sized "small file" byte counters, the same ones passed to progress.
        if (task.getSmallFileSoFarBytes() !=task.getSmallFileTotalBytes()){
            Elog(TAG,"当前下载进度===》 "+(int)((task.getSmallFileSoFarBytes() / (double) task.getSmallFileTotalBytes()) * 100));
        }
    }
    private BroadcastReceiver  myReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Elog(TAG,"收到广播，"+intent.getAction());
            // Reads the serialized DownLoadBean sent under the "downBean" extra and shows it in a
            // toast before the action is compared.
            DownLoadBean loadBean= (DownLoadBean) intent.getSerializableExtra("downBean");
            ToastUtils.showToast(getActivity(),"收到广播 "+loadBean);
            if(intent==null){return;}
            // Distinguishes the two actions registered in onCreateView.
            if(intent.getAction().equals("com.zalrino.downStart")){

            }else if(intent.getAction().equals("com.zalrino.downPause")){

            }
        }
    };
}
