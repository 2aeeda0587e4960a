/*
 * Describes one node of a nested animation catalogue whose view type comes from whether it has
 * children.
 */
package com.zalrino.digital.commons

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AnimationInfo(
        val catalogname: String?,//父目录名称

        val childs: MutableList<AnimationInfo>?,//动画子目录

        val dubbings: MutableList<AnimationDubbing>?,
        ) : MultiItemEntity {

    // 有子目录时为 1，否则为 0
    override val itemType: Int get() {
       // A null childs and an empty list both give 0, so such a node is treated like a leaf.
       return if(childs!=null && childs.isNotEmpty()) {1} else {0}
    }

}
