/*
 * Immutable pair of a group index and a child index.
 */
package com.zalrino.digital.commons

data class AudioPlayIndexs(val groupIndex:Int,val childIndex:Int)
