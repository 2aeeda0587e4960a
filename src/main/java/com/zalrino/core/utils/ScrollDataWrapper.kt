package com.zalrino.core.utils

/**
 * One RecyclerView scroll step: the deltas and the scroll state.
 */
class ScrollDataWrapper {
    var scrollX: Int = 0
    var scrollY: Int = 0
    var state: Int = 0
}
