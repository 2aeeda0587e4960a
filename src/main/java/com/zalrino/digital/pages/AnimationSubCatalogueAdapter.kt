/*
 * Binds each catalogue entry's title and shows its dubbings in a nested AnimationVideoAdapter. A
 * row builds that adapter, grid and spacing once, on its first bind. Later binds of the recycled
 * row reuse the adapter and only refresh its permission flag and list. Taps either open the
 * purchase dialog or pass the dubbing's muteVideo to the play page.
 */
package com.zalrino.digital.pages

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrino.core.router.provider.AppPurchaseService
import com.zalrino.core.utils.topActivity
import com.zalrino.core.widgets.CommonSpaceItemDecoration
import com.zalrino.digital.R
import com.zalrino.digital.commons.AnimationInfo
import com.zalrino.digital.databinding.DigitalBookAnimationCatalogueSubitemBinding
import com.zalrino.digital.openAnimationPlayPage

/**
 * One row per catalogue entry, each holding a two-column grid of its dubbings. hasPermission is
 * pushed into the nested adapter on every bind.
 */
class AnimationSubCatalogueAdapter(var hasPermission: Boolean = false) :
    BaseQuickAdapter<AnimationInfo, BaseDataBindingHolder<DigitalBookAnimationCatalogueSubitemBinding>>(R.layout.digital_book_animation_catalogue_subitem) {

    override fun convert(
        holder: BaseDataBindingHolder<DigitalBookAnimationCatalogueSubitemBinding>,
        item: AnimationInfo
    ) {
        if (item == null) return
        holder.dataBinding?.apply {
            executePendingBindings()
            tvSubTitle.text=item.catalogname
            (rvSubContent.adapter as? AnimationVideoAdapter)?.apply {
                // The flag is set before setList because changing it alone does not redraw items.
                // setList then redraws every item with the current lock state.
                hasPermission=this@AnimationSubCatalogueAdapter.hasPermission
                setList(item.dubbings)
            } ?:run {
                // This runs only when the row's RecyclerView has no AnimationVideoAdapter yet,
                // which is its first bind.
                val adapter= AnimationVideoAdapter(hasPermission)
                // getOrNull makes a position outside the adapter's current data do nothing instead
                // of throwing.
                adapter.setOnItemClickListener { _, _, position ->
                    val dubbing = adapter.data.getOrNull(position)
                    dubbing?.apply {
                        // Permission is read at click time. Without it, the purchase dialog opens
                        // only when the top activity is an AppCompatActivity; otherwise the click
                        // does nothing.
                        if (!hasPermission) {
                            topActivity?.let {
                                (it as? AppCompatActivity)?.apply {
                                    AppPurchaseService.showDigitalBookBuyDialog(this)
                                }
                            }
                        }else{
                            openAnimationPlayPage(topActivity, muteVideo)
                        }
                    }
                }
                rvSubContent.layoutManager = GridLayoutManager(context, 2)
                // The decoration is added only on this first-bind path, so rebinding a recycled
                // row does not stack more spacing.
                rvSubContent.addItemDecoration(
                    CommonSpaceItemDecoration(
                        context.resources.getDimension(
                            R.dimen.dp_4
                        ).toInt()
                    )
                )
                rvSubContent.adapter = adapter
                // The list is copied into a new mutable list, so the adapter does not hold
                // item.dubbings itself.
                adapter.setNewInstance(item.dubbings?.toMutableList())
            }
        }
    }
}
