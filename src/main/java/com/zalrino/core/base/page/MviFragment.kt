package com.zalrino.core.base.page

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * The MVI fragment base: once its view and binding exist it runs onInitData, onOutput and onInput
 * (as MviActivity does in onCreate).
 */
abstract class MviFragment<V : ViewDataBinding> : DataBindingFragment<V>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitData()
        onOutput()
        onInput()
    }

    /**
     * 实现该方法来初始化页面的相关配置
     */
    abstract fun onInitData()

    /**
     * 实现该方法来处理和获取ViewModel的数据
     */
    abstract fun onOutput()

    /**
     * 实现该方法来处理View层的事件
     */
    abstract fun onInput()
}
