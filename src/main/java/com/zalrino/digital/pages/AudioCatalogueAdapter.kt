/*
 * Feeds a two-level audio catalogue to an expandable list and marks which entry is playing and
 * which are locked. A group with a null or empty children list is drawn as one playable row; any
 * other group is drawn as a plain title header, and its children are the playable rows. Callers
 * set playGroupIndex, playChildIndex and setPlaying; those alone do not redraw, while setDatas and
 * refreshPermission do. The playing row is always shown unlocked; every other row asks
 * isAudioUnitPermission, passing the adapter-wide permission flag, the free units and its
 * positions.
 */
package com.zalrino.digital.pages

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.zalrino.digital.R
import com.zalrino.digital.commons.AudioCatalogueInfo
import com.zalrino.digital.databinding.DigitalBookAudioCatalogueItemBinding
import com.zalrino.digital.databinding.DigitalBookAudioCatalogueSubitemBinding
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.utils.isAudioUnitPermission

class AudioCatalogueAdapter(
    private val context: Context,
    private var audioCatalogues: List<AudioCatalogueInfo>? = null,
    private var hasPermission: Boolean = false,
    private val moduleFreeInfo: ModuleFreeInfo? = null
) : BaseExpandableListAdapter() {
    private var isPlaying = false
    /**
     * A value of -1 matches no position, so no row is highlighted. For a childless group only
     * playGroupIndex is compared, so playChildIndex is ignored there.
     */
    var playGroupIndex = -1
    var playChildIndex = -1
    /**
     * Read once when the adapter is built, and empty when moduleFreeInfo is null. setDatas does
     * not rebuild it.
     */
    private var freeUnitArray = (moduleFreeInfo?.freeUnitArray() ?: listOf()).toMutableList()

    fun isPlaying() = this.isPlaying
    fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    /**
     * Only the list is replaced. The play indices and free units stay as they were, so the indices
     * now point at positions in the new list.
     */
    fun setDatas(
        audioCatalogues: List<AudioCatalogueInfo>?
    ) {
        this.audioCatalogues = audioCatalogues
        this.notifyDataSetChanged()
    }

    fun refreshPermission(hasPermission: Boolean) {
        this.hasPermission = hasPermission
        this.notifyDataSetChanged()
    }

    /**
     * getOrNull at both levels returns null, rather than throwing, for a null catalogue, an index
     * out of range or a group with null children.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): AudioCatalogueInfo? {
        return audioCatalogues?.getOrNull(groupPosition)?.children?.getOrNull(childPosition)
    }

    /**
     * The id is the child's position within its group, so the third child of any group gets id 2.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: DigitalBookAudioCatalogueSubitemBinding
        val view: View
        // The binding is stored in the view's tag, so a recycled row can reuse it without
        // inflating again. The cast expects every convertView to come from this method.
        if (convertView == null) {
            holder = DigitalBookAudioCatalogueSubitemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            view = holder.root
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as DigitalBookAudioCatalogueSubitemBinding
        }

        // If no child exists at these positions, the view is returned without any fields being
        // set.
        getChild(groupPosition, childPosition)?.let { content ->
            holder.tvTitle.text = content.title
            // return@let leaves the whole let block. The playing row therefore never reaches the
            // lock check below, and its play icon stays visible. Only the else branch gives
            // hasPermission a value.
            val hasPermission = if (groupPosition == playGroupIndex && childPosition == playChildIndex) {
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color._44A5F8))
                holder.clItem.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F8F9FA
                    )
                )
                holder.ivTrumpet.setBackgroundResource(R.drawable.digital_audios_item_trumpet_light_icon)
                holder.clEnd.visibility = View.VISIBLE
                holder.edvPlay.visibility = View.VISIBLE
                holder.ivLock.visibility = View.GONE
                // While playing, the effect image is used, with an extra true argument; when
                // paused, the default image is used.
                if (isPlaying()) {
                    holder.edvPlay.setImageRes(
                        Uri.parse("res:///" + R.drawable.digital_audios_item_play_effect),
                        true
                    )
                } else {
                    holder.edvPlay.setImageRes(
                        Uri.parse("res:///" + R.drawable.digital_audios_item_play_default)
                    )
                }
                return@let true
            } else {
                // Whether a non-playing child is unlocked depends on the global flag, the free
                // units and both positions.
                val hasPermission = isAudioUnitPermission(
                    this@AudioCatalogueAdapter.hasPermission,
                    freeUnitArray,
                    audioCatalogues,
                    groupPosition,
                    childPosition
                )
                // Colours and the icon are reset because this view may have been recycled from the
                // highlighted row.
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color._333333))
                holder.clItem.setBackgroundColor(Color.TRANSPARENT)
                holder.ivTrumpet.setBackgroundResource(R.drawable.digital_audios_item_trumpet_icon)
                hasPermission
            }
            // An unlocked, non-playing row hides its whole end area. A locked one shows the end
            // area with the lock icon and not the play icon.
            if (hasPermission) {
                holder.clEnd.visibility = View.GONE
            } else {
                holder.clEnd.visibility = View.VISIBLE
                holder.edvPlay.visibility = View.GONE
                holder.ivLock.visibility = View.VISIBLE
            }
        }
        return view
    }

    /**
     * Returns 0 for a null catalogue, an out-of-range group or null children, so a childless group
     * has nothing to expand.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return audioCatalogues?.getOrNull(groupPosition)?.children?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): AudioCatalogueInfo? {
        return audioCatalogues?.getOrNull(groupPosition)
    }

    override fun getGroupCount(): Int {
        return audioCatalogues?.size ?: 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: DigitalBookAudioCatalogueItemBinding
        val view: View
        if (convertView == null) {
            holder = DigitalBookAudioCatalogueItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            view = holder.root
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as DigitalBookAudioCatalogueItemBinding
        }
        // Each group is drawn in one of two modes, and each mode sets the other's views, because a
        // recycled view may still be in the other mode.
        getGroup(groupPosition)?.let { group ->
            if (group.children.isNullOrEmpty()) {
                // No sub-items: the group itself is shown as a playable entry
                holder.tvTitle.visibility = View.GONE
                holder.iNosub.clItem.visibility = View.VISIBLE
                holder.iNosub.tvTitle.text = group.title
                // Example: if playGroupIndex is 2 and group 2 has no children, that group row is
                // highlighted whatever playChildIndex is.
                val hasPermission = if (groupPosition == playGroupIndex) {
                    holder.iNosub.tvTitle.setTextColor(ContextCompat.getColor(context, R.color._44A5F8))
                    holder.iNosub.clItem.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color._F8F9FA
                        )
                    )
                    holder.iNosub.ivTrumpet.setBackgroundResource(R.drawable.digital_audios_item_trumpet_light_icon)
                    holder.iNosub.clEnd.visibility = View.VISIBLE
                    holder.iNosub.edvPlay.visibility = View.VISIBLE
                    holder.iNosub.ivLock.visibility = View.GONE
                    if (isPlaying()) {
                        holder.iNosub.edvPlay.setImageRes(
                            Uri.parse("res:///" + R.drawable.digital_audios_item_play_effect),
                            true
                        )
                    } else {
                        holder.iNosub.edvPlay.setImageRes(Uri.parse("res:///" + R.drawable.digital_audios_item_play_default))
                    }
                    return@let true
                } else {
                    // This is the call without a child position, because the group itself is the
                    // audio unit.
                    val hasPermission = isAudioUnitPermission(
                        this@AudioCatalogueAdapter.hasPermission,
                        freeUnitArray,
                        audioCatalogues,
                        groupPosition
                    )
                    holder.iNosub.tvTitle.setTextColor(ContextCompat.getColor(context, R.color._333333))
                    holder.iNosub.clItem.setBackgroundColor(Color.TRANSPARENT)
                    holder.iNosub.ivTrumpet.setBackgroundResource(R.drawable.digital_audios_item_trumpet_icon)
                    hasPermission
                }
                if (hasPermission) {
                    holder.iNosub.clEnd.visibility = View.GONE
                } else {
                    holder.iNosub.clEnd.visibility = View.VISIBLE
                    holder.iNosub.edvPlay.visibility = View.GONE
                    holder.iNosub.ivLock.visibility = View.VISIBLE
                }
            } else {
                // Header mode hides the playable row and shows only the title.
                holder.tvTitle.visibility = View.VISIBLE
                holder.iNosub.clItem.visibility = View.GONE
                holder.tvTitle.text = group.title
            }
        }
        return view
    }

    /**
     * Group and child ids are their positions, as returned by getGroupId and getChildId.
     */
    override fun hasStableIds() = true

    /**
     * Every child is reported as selectable, so the list treats child rows as clickable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
