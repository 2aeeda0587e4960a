/*
 * Activity base that fixes the page setup order. After the parent's onCreate creates the binding,
 * it calls onInitData, then onOutput, then onInput, so mBinding is ready in all three.
 */
package com.zalrino.core.base.page

import android.os.Bundle

import androidx.databinding.ViewDataBinding

/**
 * MviActivity的基类，业务请继承该类，完成MVI的三个环节
 * 注意ViewModel必须继承Requester，明确ViewModel的Model层对应Model类
 * Activity中禁止直接申明Model层对象，不允许进行任何的网络请求
 */
abstract class MviActivity<V : ViewDataBinding> : DataBindingActivity<V>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
