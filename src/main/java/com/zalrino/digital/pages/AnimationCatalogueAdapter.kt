/*
 * Shows a two-level animation catalogue, with a row type that picks either a nested list or a
 * nested video grid. Type 1 rows show a title and a vertical list of childs through
 * AnimationSubCatalogueAdapter. Type 0 rows show a sub-title and a two-column grid of dubbings
 * through AnimationVideoAdapter. Each row is unlocked either by full permission or by its 1-based
 * position being listed as a free unit. Nested adapters are created once per row view and only
 * updated when that view is rebound.
 */
package com.zalrino.digital.pages

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrino.core.router.provider.AppPurchaseService
import com.zalrino.core.utils.getTopActivity
import com.zalrino.core.widgets.CommonSpaceItemDecoration
import com.zalrino.digital.R
import com.zalrino.digital.commons.AnimationInfo
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.openAnimationPlayPage

/**
 * hasPermission and moduleFreeInfo are replaced together through setPermission, and each call
 * rebinds every row.
 */
class AnimationCatalogueAdapter(
    /**
     * 是否有权限
     */
    private var hasPermission: Boolean = false, private var moduleFreeInfo: ModuleFreeInfo? = null
) :
    BaseMultiItemQuickAdapter<AnimationInfo, BaseViewHolder>(null) {

    /**
     * The item type reported by each AnimationInfo picks one of these two layouts.
     */
    init {
        addItemType(0, R.layout.digital_book_animation_catalogue_subitem)
        addItemType(1, R.layout.digital_book_animation_catalogue_item)
    }


    fun setPermission(hasPermission: Boolean, moduleFreeInfo: ModuleFreeInfo?) {
        this.hasPermission = hasPermission
        this.moduleFreeInfo = moduleFreeInfo
        notifyDataSetChanged()
    }

    /**
     * Positions count over all rows of both types. For example, without full permission and with
     * free units [1, 3], rows 0 and 2 are unlocked and row 1 is locked.
     */
    private fun getUnitPermission(position: Int): Boolean {
        return if (hasPermission) {
            true
        } else {
            val freeUnits = moduleFreeInfo?.freeUnitArray() ?: listOf()
            //免费单元才有权限
            val showPlay = freeUnits.toMutableList().contains(position + 1)
            showPlay
        }
    }

    override fun convert(holder: BaseViewHolder, item: AnimationInfo) {
        //获取单元权限
        val unitPermission = getUnitPermission(holder.bindingAdapterPosition)
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.tv_sub_title, item.catalogname)
                val catalogueAdapter = holder.getView<RecyclerView>(R.id.rv_sub_content)
                // A recycled row view keeps its nested adapter. In that case the else branch only
                // swaps the flag and data, instead of stacking another decoration and listener.
                val adapter = catalogueAdapter.adapter as? AnimationVideoAdapter
                if (adapter == null) {
                    val animationVideoAdapter = AnimationVideoAdapter(unitPermission)
                    animationVideoAdapter.setOnItemClickListener { _, _, position ->
                        val data = animationVideoAdapter.data.getOrNull(position)
                        data?.let {
                            // Permission is checked again from the holder's current position at
                            // tap time, so a later setPermission takes effect for this listener,
                            // which is created only once. A locked tap opens the purchase dialog
                            // only when the top activity is an AppCompatActivity.
                            if (!getUnitPermission(holder.bindingAdapterPosition)) {
                                val activity = getTopActivity()
                                (activity as? AppCompatActivity)?.let {
                                    AppPurchaseService.showDigitalBookBuyDialog(it)
                                }
                            } else {
                                openAnimationPlayPage(getTopActivity(), data.muteVideo)
                            }
                        }
                    }
                    // Videos are laid out two per line.
                    catalogueAdapter.layoutManager = GridLayoutManager(context, 2)
                    catalogueAdapter.addItemDecoration(
                        CommonSpaceItemDecoration(
                            context.resources.getDimension(
                                R.dimen.dp_4
                            ).toInt()
                        )
                    )
                    catalogueAdapter.adapter = animationVideoAdapter
                    animationVideoAdapter.setNewInstance(item.dubbings?.toMutableList())
                } else {
                    // The flag is set before setList, so the rebound video items read the new
                    // permission.
                    adapter.hasPermission = unitPermission
                    adapter.setList(item.dubbings)
                }
            }
            1 -> {
                holder.setText(R.id.tv_title, item.catalogname)
                val catalogueAdapter = holder.getView<RecyclerView>(R.id.rv_content)
                val adapter = catalogueAdapter.adapter as? AnimationSubCatalogueAdapter
                if (adapter == null) {
                    val animationSubCatalogueAdapter =
                        AnimationSubCatalogueAdapter(unitPermission)
                    catalogueAdapter.layoutManager = LinearLayoutManager(context)
                    catalogueAdapter.adapter = animationSubCatalogueAdapter
                    animationSubCatalogueAdapter.setNewInstance(item.childs?.toMutableList())
                } else {
                    adapter.hasPermission = unitPermission
                    adapter.setList(item.childs)
                }
            }
            else -> {

            }
        }
    }


}
