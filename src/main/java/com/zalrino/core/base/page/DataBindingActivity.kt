/*
 * Activity base that, in onCreate, sets its content view from the subclass's DataBindingConfig and
 * binds the state holder and extra variables. It unbinds in onDestroy.
 */
package com.zalrino.core.base.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 根据DataBindingConfig实现DataBinding的页面的Activity基类
 * 注意：若使用该基类，Activity的ContentView不再是setContentView(layout)，而应该是return layout，为DataBinding提供统一入口！！！
 */
abstract class DataBindingActivity<V : ViewDataBinding> : AppCompatActivity() {

    lateinit var mBinding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so a subclass overriding onCreate can use mBinding only
        // after calling super.
        initDataBinding()
    }

    /**
     * 初始化DataBinding库，绑定VM
     */
    private fun initDataBinding() {
        val config = getDataBindingConfig()
        val binding = DataBindingUtil.setContentView<V>(this, config.layoutId)
        binding.apply {
            setVariable(config.vmVariableId, config.stateViewModel)
            // With the activity as lifecycle owner, LiveData bound in the layout updates only
            // while the activity is active.
            lifecycleOwner = this@DataBindingActivity
            //设置绑定参数集合
            val bindingParams = config.bindingParams
            // Extra params are applied after the state holder, in ascending variable id order.
            for (i in 0 until bindingParams.size()) {
                setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }
        this.mBinding = binding
    }

    /**
     * 生命周期销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }

    /**
     * 获得DataBinding的相关配置，实现类中必须实现相关逻辑
     */
    abstract fun getDataBindingConfig(): DataBindingConfig

}
