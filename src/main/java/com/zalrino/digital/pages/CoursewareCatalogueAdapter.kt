/*
 * Shows a list of courseware units, each with its own two-column grid of courses nested inside the
 * row, and greys out the courses the user may not open. A unit is open when the adapter-wide
 * permission flag is set, or when its 1-based row number appears in the module's free unit list.
 * setPermission updates both inputs and redraws every row, so the nested grids pick up the new
 * lock state. Tapping a course checks permission again at that moment, then either opens the play
 * page with the course link or shows the purchase dialog.
 */
package com.zalrino.digital.pages

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrino.core.fresco.FrescoUtil
import com.zalrino.core.router.provider.AppPurchaseService
import com.zalrino.core.utils.getTopActivity
import com.zalrino.core.widgets.CommonSpaceItemDecoration
import com.zalrino.digital.R
import com.zalrino.digital.commons.CoursewareEntity
import com.zalrino.digital.commons.CoursewareInfo
import com.zalrino.digital.databinding.DigitalBookAnimationCatalogueSubitemBinding
import com.zalrino.digital.databinding.DigitalBookAnimationVideoItemBinding
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.openCoursewarePlayPage

/**
 * 课件目录列表 Adapter
 */
class CoursewareCatalogueAdapter(private var hasPermission: Boolean = false, private var moduleFreeInfo: ModuleFreeInfo? = null) :
    BaseQuickAdapter<CoursewareEntity, BaseDataBindingHolder<DigitalBookAnimationCatalogueSubitemBinding>>(
        R.layout.digital_book_animation_catalogue_subitem, null
    ) {
    /**
     * Replaces both permission inputs together and rebinds all rows, because either input can
     * change whether a unit is unlocked.
     */
    fun setPermission(hasPermission: Boolean, moduleFreeInfo: ModuleFreeInfo?) {
        this.hasPermission = hasPermission
        this.moduleFreeInfo = moduleFreeInfo
        notifyDataSetChanged()
    }

    // Units are 1-based in the free unit list
    private fun getUnitPermission(position: Int): Boolean {
        return if (hasPermission) {
            true
        } else {
            // With no free-info object the list is empty, so every unit stays locked. For example,
            // if freeUnitArray gives [1, 3], row 0 checks 1 and is open, while row 1 checks 2 and
            // is locked.
            val freeUnitList: MutableList<Int> = (moduleFreeInfo?.freeUnitArray() ?: emptyList()).toMutableList()
            freeUnitList.contains(position + 1)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<DigitalBookAnimationCatalogueSubitemBinding>, item: CoursewareEntity) {
        item?.apply {
            // Computed once per bind, so the lock overlay reflects the state at bind time only.
            val unitPermission = getUnitPermission(holder.bindingAdapterPosition)
            holder.dataBinding?.run {
                executePendingBindings()
                tvSubTitle.text = unit
                val adapter = rvSubContent.adapter as? CoursewareItemAdapter
                // A recycled row already owns a nested adapter. Layout manager and spacing
                // decoration are set up only on first creation, so rebinding does not add
                // decorations again.
                if (adapter == null) {
                    CoursewareItemAdapter(unitPermission).apply {
                        setOnItemClickListener { _, _, position ->
                            data.getOrNull(position)?.let {
                                // Reads the row position at click time rather than capturing
                                // unitPermission, so a later setPermission or row move is honoured
                                // without rebinding.
                                val per = getUnitPermission(holder.bindingAdapterPosition)
                                if (per) {
                                    getTopActivity().openCoursewarePlayPage(it.link)
                                } else {
                                    (getTopActivity() as? AppCompatActivity)?.let { activity ->
                                        AppPurchaseService.showDigitalBookBuyDialog(activity)
                                    }
                                }
                            }
                        }
                        val outerContext = this@CoursewareCatalogueAdapter.context
                        rvSubContent.layoutManager = GridLayoutManager(outerContext, 2)
                        rvSubContent.addItemDecoration(CommonSpaceItemDecoration(outerContext.resources.getDimension(R.dimen.dp_4).toInt()))
                        rvSubContent.adapter = this
                        setNewInstance(courses)
                    }
                } else {
                    // The flag is set before setList so the courses bound next use the current
                    // unit's permission.
                    adapter.hasPermission = unitPermission
                    adapter.setList(courses)
                }
            }
        }
    }

    class CoursewareItemAdapter(var hasPermission: Boolean = false) :
        BaseQuickAdapter<CoursewareInfo, BaseDataBindingHolder<DigitalBookAnimationVideoItemBinding>>(
            R.layout.digital_book_animation_video_item, null
        ) {

        override fun convert(holder: BaseDataBindingHolder<DigitalBookAnimationVideoItemBinding>, item: CoursewareInfo) {
            item?.apply {
                holder.dataBinding?.run {
                    executePendingBindings()
                    FrescoUtil.setImageUriResize(
                        sdvCover, thumbnail,
                        context.resources.getDimensionPixelSize(R.dimen.dp_169),
                        context.resources.getDimensionPixelSize(R.dimen.dp_95)
                    )
                    // The lock overlay shows on every course of a locked unit; it does not block
                    // the click, which is checked separately in the outer adapter.
                    clLock.visibility = if (hasPermission) View.GONE else View.VISIBLE
                    tvTitle.text = course_name
                }
            }
        }

    }

}
