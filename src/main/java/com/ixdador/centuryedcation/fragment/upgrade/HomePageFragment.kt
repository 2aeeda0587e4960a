/*
 * Shows a home screen with a banner carousel and a vertical list of book sections grouped by
 * category, reloaded from the network each time the fragment resumes or the user pulls to refresh.
 * Each reload sends a banner request and a category request through NetApiRequester, and onOutput
 * parses each JSON reply into HomePageStates. A successful category reply then requests the book
 * list, so books are attached only after the categories are known. operateBookInfos merges the two
 * lists into filterBookTypes for the book adapter, and initBannerView builds the carousel once and
 * afterwards only swaps its data.
 */
package com.ixdador.centuryedcation.fragment.upgrade

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.BR
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.BookInfoActivity
import com.ixdador.centuryedcation.activity.MipcaActivityCapture
import com.ixdador.centuryedcation.activity.SearchBookActivity
import com.ixdador.centuryedcation.activity.WeiKeVedioInfoActivity
import com.ixdador.centuryedcation.adpter.BookMultiClassifyAdapter
import com.ixdador.centuryedcation.adpter.HomePageBannerAdapter
import com.ixdador.centuryedcation.application.MyApplication
import com.ixdador.centuryedcation.bean.BannerInfo
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.bean.BookRecType
import com.ixdador.centuryedcation.bean.BookType
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetApiRequester
import com.ixdador.centuryedcation.databinding.FragmentHomePageBinding
import com.ixdador.centuryedcation.fragment.ZalriNoFragment
import com.ixdador.centuryedcation.utils.isLogin
import com.ixdador.centuryedcation.utils.openWechatProgram
import com.ixdador.centuryedcation.utils.toBookActivePage
import com.ixdador.centuryedcation.utils.toLoginPage
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.base.page.MviFragment
import com.zalrino.core.entities.UserRole
import com.zalrino.core.utils.addStatusBarHeightToMarginTop
import com.zalrino.core.utils.getUserRole
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.indicator.RectangleIndicator

class HomePageFragment : MviFragment<FragmentHomePageBinding>() {

    companion object {
        fun newInstance() = HomePageFragment()
    }

    /**
     * Both are fragment-scoped view models, so the parsed lists and pending requests outlive
     * configuration changes together with the fragment.
     */
    private val states by viewModels<HomePageStates>()
    private val netApiRequester by viewModels<NetApiRequester>()

    /**
     * Created with the fragment but attached to rvBooks only on the first initView call; later
     * replies just replace its list.
     */
    private val adapter = BookMultiClassifyAdapter()

    override fun onInitData() {
        // Window.navigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置导航栏颜色
            context?.let { ContextCompat.getColor(it, R.color._FCFCFC) }?.let {
                activity?.window?.navigationBarColor = it
            }
        }
        mBinding.clParent.addStatusBarHeightToMarginTop()
        // The list scrolls with its parent rather than on its own, and removing the item animator
        // stops item animations when setList replaces the whole list.
        mBinding.rvBooks.isNestedScrollingEnabled = false
        mBinding.rvBooks.itemAnimator = null
    }

    /**
     * Left empty; requests are issued from onResume and from the refresh listener instead.
     */
    override fun onInput() {

    }

    override fun onOutput() {
        // Every branch acts only on success, so a failed request leaves the previously shown lists
        // in place.
        netApiRequester.output(this) {
            when (it) {
                is NetApiParamIntent.GetBookType -> {
                    if (it.success) {
                        // A null msg or malformed JSON leaves bookTypes null; the later steps all
                        // use safe calls, so that case ends with a null list handed to the
                        // adapter.
                        states.bookTypes = it.msg?.let { msg ->
                            try {
                                Gson().fromJson<MutableList<BookType>?>(msg, object : TypeToken<MutableList<BookType>?>() {}.type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                        }
                        // The RecId5 category is kept only for the teacher role, while RecId2 is
                        // removed for every role.
                        if (getUserRole() != UserRole.Teacher.id) {
                            states.bookTypes?.removeAll { it.recId == BookRecType.RecId5.recId }
                        }
                        states.bookTypes?.removeAll { it.recId == BookRecType.RecId2.recId }

                        // 按 recId 指定分类顺序，未列出的排在最后
                        val orderMap = mapOf(
                            6 to 1,
                            4 to 2,
                            2 to 3,
                            5 to 4
                        )
                        // Example: recIds [5, 3, 6, 4] get ranks 4, MAX_VALUE, 1, 2 and sort to
                        // [6, 4, 5, 3]; sortedBy is stable, so unlisted ids keep the server's
                        // relative order.
                        states.bookTypes = states.bookTypes?.sortedBy { orderMap[it.recId] ?: Int.MAX_VALUE }?.toMutableList()

                        // Chained here because operateBookInfos needs the filtered and sorted
                        // categories before books can be grouped under them.
                        netApiRequester.input(NetApiParamIntent.GetBookList())
                    }
                }

                is NetApiParamIntent.GetBookList -> {
                    if (it.success) {
                        states.bookList = it.msg?.let { msg ->
                            try {
                                // Entries may be null; they are dropped later in operateBookInfos.
                                Gson().fromJson<MutableList<BookInfo?>?>(msg, object : TypeToken<MutableList<BookInfo?>?>() {}.type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                        }

                        // Must run before initView, which reads filterBookTypes through the
                        // binding.
                        operateBookInfos()

                        initView()
                    }
                }

                is NetApiParamIntent.GetBanners -> {
                    if (it.success) {
                        states.banners = it.msg?.let { msg ->
                            try {
                                Gson().fromJson<MutableList<BannerInfo>?>(msg, object : TypeToken<MutableList<BannerInfo>?>() {}.type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                        }
                        initBannerView()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the bound login flag so the layout reflects a login made on another screen
        // before returning here.
        states.isLogin.set(isLogin())
        netApiRequester.input(NetApiParamIntent.GetBanners())
        netApiRequester.input(NetApiParamIntent.GetBookType())
    }

    /**
     * Drops the RecId1 and RecId3 categories, then gives each remaining category a copy whose
     * bookList holds the books with the same recId, ordered by seq. Null seq values sort first,
     * null items are removed by filterNotNull, a category with no books gets an empty list, and a
     * null bookList gives every category a null list.
     */
    private fun operateBookInfos() {
        states.bookTypes
            ?.filterNot {
                it.recId in listOf(
                    BookRecType.RecId1.recId,
                    BookRecType.RecId3.recId,
                )
            }
            ?.map {
                // 每个分类挂上属于它的书，按 seq 排序
                var list = states.bookList?.filter { item ->
                    item?.recId == it.recId
                }?.sortedBy { item ->
                    item?.seq
                }?.toMutableList()
                // Copying leaves bookTypes itself untouched, so a repeated book list reply
                // rebuilds filterBookTypes from scratch instead of stacking onto earlier results.
                it.copy(
                    bookList = list?.filterNotNull()
                )
            }?.toMutableList().also {
                states.filterBookTypes = it
            }
    }

    private fun initView() {
        if (mBinding.rvBooks.adapter == null) {
            mBinding.rvBooks.adapter = adapter
            mBinding.rvBooks.layoutManager = LinearLayoutManager(context)
        }
        // Reads the list through the binding variable set in getDataBindingConfig, which is the
        // same HomePageStates instance.
        adapter.setList(mBinding.states?.filterBookTypes)
    }

    private fun initBannerView() {
        with(mBinding.bBanner) {
            // The indicator is set on every call, including later data updates.
            setIndicator(RectangleIndicator(context))
            // Inside with, adapter resolves to the banner's own adapter, not the fragment's book
            // adapter; null means this is the first build.
            if (adapter == null) {
                addBannerLifecycleObserver(this@HomePageFragment)
                setAdapter(HomePageBannerAdapter(states.banners ?: mutableListOf()))
                setBannerGalleryEffect(
                    resources.getDimension(R.dimen.dp_3).toInt(),
                    resources.getDimension(R.dimen.dp_2_5).toInt(),
                    1f
                )
                // Routes taps by URL: an empty URL does nothing, URLs starting with sjyy open
                // in-app pages, and anything else goes to the system.
                setOnBannerListener { data, _ ->
                    (data as? BannerInfo)?.let { bannerInfo ->
                        if (false == bannerInfo.url.isNullOrEmpty()) {
                            if (bannerInfo.url.startsWith("sjyy")) {
                                if (bannerInfo.url.startsWith("sjyy://book")) {
                                    val bookId =
                                        bannerInfo.url.substring(bannerInfo.url.indexOf("?") + 1)
                                            .replace("bookId=", "")
                                    if (!ZalriNoFragment.isEmty(bookId)) {
                                        // An empty token sends the user to login instead of the
                                        // book page.
                                        if (ZalriNoFragment.isEmty(MyApplication.getInstance().token)) {
                                            toLoginPage()
                                        } else {
                                            activity?.let {
                                                val intent = Intent(it, BookInfoActivity::class.java)
                                                intent.putExtra("bookID", "" + bookId)
                                                intent.putExtra("comType", 0)
                                                it.startActivity(intent)
                                            }
                                        }
                                    }
                                } else if (bannerInfo.url.startsWith("sjyy://weike")) {
                                    // Parsed the same way as the book id, but passed on under the
                                    // "bookID" key.
                                    val weikeId =
                                        bannerInfo.url.substring(bannerInfo.url.indexOf("?") + 1)
                                            .replace("weikeId=", "")
                                    if (!ZalriNoFragment.isEmty(weikeId)) {
                                        if (ZalriNoFragment.isEmty(MyApplication.getInstance().token)) {
                                            toLoginPage()  // 使用fragment的统一登录跳转方法
                                        } else {
                                            activity?.let {
                                                val intent = Intent(activity, WeiKeVedioInfoActivity::class.java)
                                                intent.putExtra("bookID", "" + weikeId)
                                                it.startActivity(intent)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // When no app can handle the URI, the exception is logged and the
                                // tap has no effect.
                                val uri = Uri.parse(bannerInfo.url)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                // Starts the carousel only on the first build; later calls go to the else branch
                // and just update the adapter's data.
                start()
            } else {
                (adapter as? HomePageBannerAdapter)?.updateData(states.banners)
            }
        }
    }

    /**
     * Bound into the layout as BR.click; the one listener tells buttons apart by comparing the
     * clicked view with the binding's views.
     */
    inner class ClickProxy {
        val clickListener = View.OnClickListener {
            with(mBinding) {
                // A head tap only acts when logged out.
                if (it == ivHead) {
                    if (!isLogin()) {
                        toLoginPage()
                    }
                } else if (it == edSearch) {
                    activity?.startActivity(Intent(activity, SearchBookActivity::class.java))
                } else if (it == stvScan) {
                    activity?.startActivity(Intent(activity, MipcaActivityCapture::class.java))
                } else if (it == stvActive) {
                    activity?.toBookActivePage()
                } else if (it == ivOnlineBuy) {
                    // Opens a WeChat mini program page through the shared helper, using the given
                    // program id and page path.
                    openWechatProgram(
                        context,
                        "YOUR_MINI_PROGRAM_ID",
                        "pages/home/feature/index?alias=3Sz2mwOoQB"
                    )
                }
            }
        }

        /**
         * Sends the same two requests as onResume; finishRefresh(1500) closes the refresh
         * indicator after that delay whether or not the replies have arrived.
         */
        val onRefreshListener = OnRefreshListener {
            netApiRequester.input(NetApiParamIntent.GetBanners())
            netApiRequester.input(NetApiParamIntent.GetBookType())
            mBinding.srlContent.finishRefresh(1500)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Exposes states as BR.states and a new ClickProxy as BR.click, the two variables the
        // layout binds to.
        return DataBindingConfig(R.layout.fragment_home_page, BR.states, states)
            .apply { addBindingParam(BR.click, ClickProxy()) }
    }

    /**
     * The lists start empty rather than null and become null only when a reply fails to parse.
     * bookTypes holds the sorted categories, bookList the flat book list, and filterBookTypes what
     * the adapter shows.
     */
    class HomePageStates : StateHolder() {
        /**
         * Observable State, so the layout updates when onResume sets it.
         */
        var isLogin = State(false)
        var bookTypes: MutableList<BookType>? = mutableListOf()
        var bookList: MutableList<BookInfo?>? = mutableListOf()
        var filterBookTypes: MutableList<BookType>? = mutableListOf()
        var banners: MutableList<BannerInfo>? = mutableListOf()
    }
}
