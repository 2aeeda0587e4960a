/*
 * Fragment base that inflates its view from the subclass's DataBindingConfig in onCreateView,
 * binds the state holder and extra variables, and unbinds when the view is destroyed.
 */
package com.zalrino.core.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * 根据DataBindingConfig实现DataBinding的页面的Fragment基类
 * 注意：若使用该基类，Fragment的 onCreateView中不再是return layout，而应该是return databinding.root ！！！
 */

abstract class DataBindingFragment<V : ViewDataBinding> : Fragment() {

    lateinit var mBinding: V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val config = getDataBindingConfig()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<V>(inflater, config.layoutId, container, false)
        binding.apply {
            setVariable(config.vmVariableId, config.stateViewModel)
            // The view's lifecycle owner is used, so bound LiveData stops updating once the view
            // is destroyed, even while the fragment lives on.
            lifecycleOwner = this@DataBindingFragment.viewLifecycleOwner
            //设置绑定参数集合
            val bindingParams = config.bindingParams
            for (i in 0 until bindingParams.size()) {
                setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }
        this.mBinding = binding
        return mBinding.root
    }

    /**
     * 生命周期销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After unbind, mBinding still points at the old view until the next onCreateView replaces
        // it.
        mBinding.unbind()
    }

    /**
     * 获得DataBinding的相关配置，实现类中必须实现相关逻辑
     */
    abstract fun getDataBindingConfig(): DataBindingConfig

}
