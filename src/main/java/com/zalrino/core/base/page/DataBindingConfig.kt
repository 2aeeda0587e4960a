/*
 * Holds a page's layout id, the variable id for its StateHolder, and extra variables that the page
 * base classes apply.
 */
package com.zalrino.core.base.page

import android.util.SparseArray

import androidx.annotation.LayoutRes

import com.zalrino.core.base.StateHolder

/**
 * 页面的配置，配置页面的布局id，分别绑定全局ViewModel和变量名，还可以绑定其他参数
 */
class DataBindingConfig(
    @LayoutRes val layoutId: Int,
    val vmVariableId: Int,
    val stateViewModel: StateHolder
) {

    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, any: Any) {
        // The first value wins: adding an id that is already present is ignored.
        if (bindingParams[variableId] == null) {
            bindingParams.put(variableId, any)
        }
    }

}
