/*
 * Renders each BookType as a home-page section with a title, a "more" link and a nested
 * RecyclerView of its books. Item type 0 gets a three-column BookInfoGridAdapter and type 1 a
 * vertical BookInfoLinearAdapter, both inside the same section layout. The nested adapter, layout
 * manager and spacing decoration are created on a holder's first bind; later binds only replace
 * the book list. Tapping a book opens its page from the top activity, and tapping "more" passes
 * the whole section to toMoreBookPage.
 */
package com.ixdador.centuryedcation.adpter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.BookRecType
import com.ixdador.centuryedcation.bean.BookType
import com.ixdador.centuryedcation.utils.toBookInfoPage
import com.ixdador.centuryedcation.utils.toMoreBookPage
import com.zalrino.core.utils.getTopActivity
import com.zalrino.core.widgets.CommonSpaceItemDecoration

class BookMultiClassifyAdapter : BaseMultiItemQuickAdapter<BookType, BaseViewHolder>() {

    init {
        // Both types share one layout; only the nested adapter picked in convert differs.
        addItemType(0, R.layout.item_home_page_classify)
        addItemType(1, R.layout.item_home_page_classify)
    }


    override fun convert(holder: BaseViewHolder, item: BookType) {
        holder.setText(R.id.tv_title, item.recName)
        val tvMore = holder.getView<TextView>(R.id.tv_more)
        val clMore = holder.getView<ConstraintLayout>(R.id.cl_more)
        val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
        // Nested scrolling is turned off so the inner list leaves scroll gestures to the outer
        // list, and with no item animator a list swap shows no item animations.
        rvContent.isNestedScrollingEnabled = false
        rvContent.itemAnimator = null
        // The RecId6 section gets its own label text; every other section uses the default label.
        tvMore.text =
            if (item.recId == BookRecType.RecId6.recId) "全部课本" else "更多"
        val size = item.bookList?.size ?: 0
        // The link shows only when the section has at least as many books as its adapter displays:
        // 6 for RecId4 and 3 otherwise. For example, 5 books in RecId4 hide it, and a null list
        // counts as 0.
        if (item.recId == BookRecType.RecId4.recId) {
            clMore.visibility = if (size < 6) View.GONE else View.VISIBLE
        } else {
            clMore.visibility = if (size < 3) View.GONE else View.VISIBLE
        }
        // Set on every bind so that a recycled holder always opens the section it currently shows.
        clMore.setOnClickListener {
            toMoreBookPage(item)
        }
        when (holder.itemViewType) {
            0 -> {
//            书籍
                if (rvContent.adapter == null) {
                    val adapter = BookInfoGridAdapter(item.recId)
                    // The listener reads adapter.data at click time, so it follows later setList
                    // calls; getOrNull drops positions outside the list.
                    adapter.setOnItemClickListener { _, _, position ->
                        adapter.data.getOrNull(position)?.run {
                            getTopActivity().toBookInfoPage(recCType, relatedId)
                        }
                    }
                    rvContent.adapter = adapter
                    rvContent.layoutManager = GridLayoutManager(context, 3)
                    // The check keeps repeated first-time setups from stacking a second spacing
                    // decoration on the same list.
                    if (rvContent.itemDecorationCount <= 0) {
                        rvContent.addItemDecoration(
                            CommonSpaceItemDecoration(
                                context.resources.getDimension(
                                    R.dimen.dp_4
                                ).toInt()
                            )
                        )
                    }

                    // toMutableList copies the section's list, so the nested adapter holds its own
                    // mutable list.
                    adapter.setNewInstance(item.bookList?.toMutableList())
                } else {
                    val adapter = rvContent.adapter as BookInfoGridAdapter
                    adapter.setList(item.bookList)
                }
            }
            1 -> {
                if (rvContent.adapter == null) {
                    // The vertical list shows at most three books, as capped by
                    // BookInfoLinearAdapter.getItemCount.
                    val adapter = BookInfoLinearAdapter()
                    adapter.setOnItemClickListener { _, _, position ->
                        adapter.data.getOrNull(position)?.run {
                            getTopActivity().toBookInfoPage(recCType, relatedId)
                        }
                    }
                    rvContent.adapter = adapter
                    rvContent.layoutManager = LinearLayoutManager(context)
                    if (rvContent.itemDecorationCount <= 0) {
                        rvContent.addItemDecoration(
                            CommonSpaceItemDecoration(
                                context.resources.getDimension(
                                    R.dimen.dp_4
                                ).toInt()
                            )
                        )
                    }
                    adapter.setNewInstance(item.bookList?.toMutableList())
                } else {
                    val adapter = rvContent.adapter as BookInfoLinearAdapter
                    adapter.setList(
                        item.bookList
                    )
                }
            }
        }
    }
}
