/*
 * Shows either a list of scanned books or a list of purchased goods, chosen by the
 * already_page_type extra, with category filter chips, pull-to-refresh, load-more paging and a
 * sort toggle. onInitData fixes the page type and the filter options, onInput sends the first
 * request, and onOutput appends each reply to the full list in AlreadyScanStates. It then narrows
 * that list to the selected category and passes it to the adapter for the current page. The click
 * handlers in ClickProxy filter the cached full lists locally. Each request uses the current
 * full-list size as its paging offset.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.BR
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.BookInfoActivity
import com.ixdador.centuryedcation.activity.WebViewActivity
import com.ixdador.centuryedcation.activity.WeiKeVedioInfoActivity
import com.ixdador.centuryedcation.adpter.AlreadyBuyGoodsAdapter
import com.ixdador.centuryedcation.adpter.AlreadyScanBookAdapter
import com.ixdador.centuryedcation.adpter.PersonFiltrateConditionAdapter
import com.ixdador.centuryedcation.application.MyApplication
import com.ixdador.centuryedcation.bean.BookBean
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.bean.FiltrateBookRecType
import com.ixdador.centuryedcation.bean.GoodsInfo
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetApiRequester
import com.ixdador.centuryedcation.databinding.ActivityAlreadyScanBinding
import com.ixdador.centuryedcation.utils.AppConfig
import com.ixdador.centuryedcation.utils.ToastUtils
import com.ixdador.centuryedcation.utils.getAlreadyScannedOptisons
import com.ixdador.centuryedcation.utils.isLogin
import com.ixdador.centuryedcation.utils.toBookInfoPage
import com.ixdador.centuryedcation.utils.toLoginPage
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.Serializable
import java.text.Collator
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Only one of the two lists is filled at a time, decided by pageType, and each full list grows
 * page by page until a refresh clears it.
 */
class AlreadyScanActivity:AppBaseActivity<ActivityAlreadyScanBinding>() {
    //图书（scan时view观察数据，buy时观察goodsDatas）
    class AlreadyScanStates:StateHolder(){
        var pageType=State(0)//0：已扫码；1：已购买
        var sortType=State(0)//0：时间；1：asc
        /**
         * Filter chip options, built once in onInitData for the current page type;
         * getSelectOptions needs at least one entry here.
         */
        var filtrateDatas= mutableListOf<FiltrateBookRecType>()
        var datas= mutableListOf<BookInfo>()
        var goodsDatas= mutableListOf<GoodsInfo>()
        /**
         * Filtered views are rebuilt from datas or goodsDatas on every reply or chip click, so
         * only the full lists hold the paging state.
         */
        var filterScanDatas= mutableListOf<BookInfo>()
        var filterGoodsDatas= mutableListOf<GoodsInfo>()
    }
    private val states:AlreadyScanStates by viewModels()
    private val netApiRequester:NetApiRequester by  viewModels()
    val filtrateAdapter=PersonFiltrateConditionAdapter()
    val adapter= AlreadyScanBookAdapter()
    val goodsAdapter=AlreadyBuyGoodsAdapter()
    private fun getSelectOptions():FiltrateBookRecType{
        // Falls back to the first option when no chip is flagged selected, so filtering always has
        // some category id; an empty option list makes the index 0 lookup throw.
        return states.filtrateDatas.firstOrNull { it.isSelected }?:states.filtrateDatas[0]
    }
    override fun onInitData() {
        val intent=intent
        if(intent!=null){
            val aType = intent.getIntExtra("already_page_type", 0)
            states.pageType.set(aType)
        }
        // Read after the extra is applied, so the options match the page type that was actually
        // shown; with no extra the page type stays 0.
        states.filtrateDatas=getAlreadyScannedOptisons(states.pageType.get()!!)
        mBinding.tvTitle.text=if(states.pageType.get()==0) "已扫码" else "已购买"
        filtrateAdapter.setNewInstance(states.filtrateDatas)
    }

    override fun onOutput() {
        netApiRequester.output(this){
            when(it){
                is NetApiParamIntent.GetScannedBookInfo->{
                    // Both indicators are closed before checking success, so a failed request
                    // still stops the refresh and load-more spinners.
                    mBinding.srlContent.finishRefresh()
                    mBinding.srlContent.finishLoadMore()
                    if(it.success){
                        val json = it.msg
                        var datas:List<BookInfo>?=null
                        try {
                            datas=Gson().fromJson(json,object:TypeToken<List<BookInfo>>(){}.type)
                        }catch (e: JsonSyntaxException){
                            e.printStackTrace()
                        }
                        // Unparsable or null JSON ends handling here and leaves the cached list
                        // and the adapter unchanged.
                        if(datas==null){
                            return@output
                        }
                        states.datas.addAll(datas)
                        // The whole accumulated list is re-filtered, not just the new page, so
                        // earlier pages stay visible under the current chip.
                        states.filterScanDatas=states.datas.filter { it?.classifies?.contains(getSelectOptions().recId) == true }.toMutableList()
                        adapter.setList(states.filterScanDatas)
                    }
                }
                is NetApiParamIntent.GetPurchasedGoodsInfo->{
                    mBinding.srlContent.finishRefresh()
                    mBinding.srlContent.finishLoadMore()
                    if(it.success){
                        val json = it.msg
                        var datas:List<GoodsInfo>?=null
                        try {
                            datas=Gson().fromJson(json,object:TypeToken<List<GoodsInfo>>(){}.type)
                        }catch (e: JsonSyntaxException){
                            e.printStackTrace()
                        }
                        if(datas==null){
                            return@output
                        }
                        states.goodsDatas.addAll(datas)
                        states.filterGoodsDatas=states.goodsDatas.filter { it?.classifyIds?.contains(getSelectOptions().recId) == true }.toMutableList()
                        // Unlike scanned books, goods are sorted on the client, so the sort step
                        // runs on every new page.
                        setGoodDataToView()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onInput() {
       getDatas()
    }
    private fun setGoodDataToView(){
        if(states.sortType.get()==0){
            // Time strings are parsed with the pattern yyyy-MM-dd HH:mm and sorted newest first;
            // an item with a null time gets a null key, which the descending sort puts last.
            states.filterGoodsDatas=states.filterGoodsDatas.sortedByDescending { it?.time?.let { time -> SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault()).parse(time) } }.toMutableList()
        }else{
            // Chinese collation orders names by the rules of that locale rather than by raw char
            // codes.
            val comparator= Collator.getInstance(Locale.CHINESE)
            // Items are compared by the collation key of the name, and items with a null name come first.
            states.filterGoodsDatas=states.filterGoodsDatas.sortedWith(compareBy { it?.goodName?.let { name -> comparator.getCollationKey(name) } }).toMutableList()
        }
        // Only goodsAdapter is updated here, so this method applies only to the purchased page.
        goodsAdapter.setList(states.filterGoodsDatas)
    }

    private fun getDatas(){
        if(states.pageType.get()==0){
            // Order on the scan page is left to the server through the sort name, so a sort change
            // has to fetch the list again.
            val sortName=if(states.sortType.get()==0) "date" else ""
            // The offset is the number of books already held; for example, with 20 loaded a
            // load-more asks from 20, and a refresh clears the list first so it asks from 0.
            netApiRequester.input(NetApiParamIntent.GetScannedBookInfo(states.datas.size,0,sortName))
        }else{
            netApiRequester.input(NetApiParamIntent.GetPurchasedGoodsInfo(states.goodsDatas.size))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Exposes states, both list adapters, the filter adapter and the click proxy to the layout
        // as binding variables; the layout chooses which list to show.
        return DataBindingConfig(R.layout.activity_already_scan,BR.states,states).apply {
            addBindingParam(BR.adapter,adapter)
            addBindingParam(BR.goodsAdapter,goodsAdapter)
            addBindingParam(BR.click,ClickProxy())
            addBindingParam(BR.filtrateAdapter,filtrateAdapter)
        }
    }

    inner class ClickProxy{
        val onItemClickListener=OnItemClickListener{_,_,i->
            if(states.pageType.get()==0){
                val dataItem = adapter.getItemOrNull(i)
                // Scanned books always open the book info page in mode 1 with the book's id.
                if(dataItem!=null)this@AlreadyScanActivity.toBookInfoPage(1,dataItem.mBoodId)
            }else{
                val dataItem = goodsAdapter.getItemOrNull(i)
                if(dataItem!=null){
                    // A purchased item opens only for a logged-in user; otherwise the login page
                    // opens instead.
                    if(isLogin()){
                        // Items with isPublish equal to 0 are stopped here with a toast before any
                        // routing.
                        if(dataItem.isPublish==0){
                            ToastUtils.ToastMsg(this@AlreadyScanActivity,"资源已下架",2)
                            return@OnItemClickListener
                        }
                        // Types 1 and 4 open BookInfoActivity, type 3 opens the e-book web page,
                        // and every other type opens WeiKeVedioInfoActivity, each keyed by goodId
                        // as a string.
                        if(dataItem.type==1||dataItem.type==4){
                            startActivity(Intent(this@AlreadyScanActivity, BookInfoActivity::class.java).putExtra("bookID",dataItem.goodId.toString()))
                        }else if(dataItem.type==3){
                            val bookBean = BookBean()
                            bookBean.bookId = dataItem.goodId.toString()
                            bookBean.ebookId = dataItem.ebookId
                            bookBean.bookName = dataItem.goodName

                            val intent = Intent(this@AlreadyScanActivity, WebViewActivity::class.java)
                            intent.putExtra(
                                "url",
                                "${AppConfig.SHARE_IP}/h5/e-book.html?ebookId=${bookBean.ebookId}&bookId=${bookBean
                                    .bookId}&token=${MyApplication.getInstance().token}"
                            )
                            intent.putExtra("isCome", true)
                            intent.putExtra("bookBean", bookBean as Serializable)
                            intent.putExtra("isEBook", true)
                            intent.putExtra("title", bookBean.bookName)
                            startActivity(intent)
                        }else{
                            startActivity(Intent(this@AlreadyScanActivity,WeiKeVedioInfoActivity::class.java).putExtra("bookID",dataItem.goodId.toString()))
                        }
                    }else{
                        this@AlreadyScanActivity.toLoginPage()
                    }
                }

            }

        }
        val onFiltrateItemClickListener=OnItemClickListener{_,_,i->
            val list = filtrateAdapter.data
            val newItem=list.getOrNull(i)
            // A null entry maps to id 0, and the null check below then treats that entry as
            // already selected.
            val selId=newItem?.recId?:0
            // Selection changes only when the tapped chip was not already selected; tapping the
            // selected chip keeps it and simply re-applies the same filter.
            if(!(newItem?.isSelected?:true)){
                list.forEachIndexed { index, filtrateBookRecType ->
                    filtrateBookRecType.isSelected=index==i
                }
            }
            // Every chip is redrawn because the old selection may be at any position.
            filtrateAdapter.notifyItemRangeChanged(0,filtrateAdapter.data.size)
            if(states.pageType.get()==0){
                states.filterScanDatas=states.datas.filter { it?.classifies?.contains(selId) == true }.toMutableList()
                adapter.setList(states.filterScanDatas)
            }else{
                states.filterGoodsDatas=states.goodsDatas.filter { it?.classifyIds?.contains(selId) == true }.toMutableList()
                setGoodDataToView()
            }
        }
        val onRefreshListener= OnRefreshListener {
            // Only the list for the current page is cleared, so getDatas sends offset 0 and
            // rebuilds it from the first page.
            if(states.pageType.get()==0)states.datas.clear() else states.goodsDatas.clear()
            getDatas()
        }
        val onLoadMoreListener= OnLoadMoreListener {
            getDatas()
        }
        val clickListener=View.OnClickListener {
            when(it){
                mBinding.ibLeft->{
                    onBackPressed()
                }
                mBinding.clSort->{
                    // Flips between 0 and 1 on each tap.
                    if(states.sortType.get()==0)states.sortType.set(1) else states.sortType.set(0)
                    if(states.pageType.get()==0){
                        // The scanned list is cleared because the server returns it in the new
                        // order; the purchased list is kept and re-sorted locally as later pages
                        // arrive.
                        states.datas.clear()
                    }
                    getDatas()
                }
            }
        }
    }

}
