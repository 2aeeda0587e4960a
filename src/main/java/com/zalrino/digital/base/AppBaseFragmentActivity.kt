/*
 * Base activity for screens that host fragments in one container. It keeps ownerFragments in step
 * with the attached fragments through lifecycle callbacks registered in onCreate. switchFragment
 * shows or adds a fragment by its class simple-name tag and hides every other tracked fragment.
 * replaceFragment replaces the container content and removes the others. onCreate registers the
 * callbacks, seeds the list with fragments the manager already holds (such as ones restored after
 * recreation), then calls initFragment. Subclasses supply the container ID and the first
 * fragments.
 */
package com.zalrino.digital.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalrino.core.base.page.MviActivity
import com.zalrino.digital.R
import com.zalrino.digital.utils.StatusBarUtil
import com.zalrino.digital.utils.immerseStatusBarCompatible

/**
 * 基础 FragmentActivity
 */
abstract class AppBaseFragmentActivity<V : ViewDataBinding> : MviActivity<V>() {

    /**
     * 页面所有 Fragment
     */
    private val ownerFragments: MutableList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        if (isImmerseStatusBar()) {
            immerseStatusBarCompatible(!statusBarTextDark())
        } else {
            StatusBarUtil.setStatusBarMode(
                this,
                statusBarTextDark(),
                statusBarColor()
            )
        }
        // The callbacks must be registered before the seeding step, or later attaches would be
        // missed. The filter stops a fragment already added by a callback from being listed twice.
        initFragmentManager()
        ownerFragments.addAll(supportFragmentManager.fragments.filter { it !in ownerFragments })
        // Runs last, so subclasses see the registered callbacks and the seeded list.
        initFragment()
    }

    abstract fun initFragment()

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 是否是沉浸式状态栏
     */
    open fun isImmerseStatusBar(): Boolean {
        return false
    }

    /**
     * 状态栏文字是否是暗色
     */
    open fun statusBarTextDark(): Boolean {
        return true
    }

    open fun statusBarColor(): Int {
        return R.color._FCFCFC
    }

    /**
     * 获取页面所有 Fragment
     */
    open fun getFragments(): List<Fragment> {
        // Returns the live backing list, which changes as fragments attach and detach.
        return ownerFragments
    }

    /**
     * 初始化 FragmentManager
     */
    private fun initFragmentManager() {
        // The final false makes the callbacks non-recursive, so child fragments nested in
        // fragments are never tracked.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    super.onFragmentAttached(fm, f, context)
                    ownerFragments.add(f)
                }

                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDetached(fm, f)
                    ownerFragments.remove(f)
                }

                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                }

                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    super.onFragmentPaused(fm, f)
                }
            }, false
        )
    }

    /**
     * 获得 FragmentContentId
     */
    abstract fun getFragmentContentId(): Int

    /**
     * 切换 Fragment，控制可控隐藏
     */
    open fun switchFragment(fragment: Fragment) {
        supportFragmentManager.also {
            //切换fragment
            var transaction = it.beginTransaction()
            // Fragments are keyed by class simple name, so only one instance per simple name is
            // managed, even across packages.
            val targetFragment: Fragment? = it.findFragmentByTag(fragment.javaClass.simpleName)
            if (targetFragment != null) {
                // Shows the instance found by tag, which may differ from the passed one when a new
                // instance of an already-added class is passed.
                transaction.show(targetFragment)
            } else {
                // With no arguments, the fragment takes the intent's extras Bundle itself.
                // Otherwise the extras are merged into the existing arguments and win on equal
                // keys: {A=1} with extras {A=2,B=3} becomes {A=2,B=3}.
                if (fragment.arguments == null) {
                    if (intent != null && intent.extras != null) {
                        fragment.arguments = intent.extras
                    }
                } else {
                    if (intent != null && intent.extras != null) {
                        fragment.arguments?.also {
                            it.putAll(intent.extras)
                        }
                    }
                }
                transaction.add(getFragmentContentId(), fragment, fragment.javaClass.simpleName)
            }
            val fragments = getFragments()
            if (fragments.isNotEmpty()) {
                for (item in fragments) {
                    // Every tracked fragment of another class is hidden; the target class is never
                    // hidden.
                    if (item != null && item.javaClass.simpleName != fragment.javaClass.simpleName) {
                        transaction.hide(item)
                    }
                }
            }
            // Nothing is committed once the activity is finishing. commitAllowingStateLoss permits
            // a commit after state is saved. executePendingTransactions applies it at once, so
            // ownerFragments is updated before this method returns.
            if (!isFinishing) {
                transaction.commitAllowingStateLoss()
                it.executePendingTransactions()
            }
        }
    }

    /**
     * 替换 Fragment，移除其他 Fragment
     */
    open fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.also {
            //切换fragment
            var transaction = it.beginTransaction()
            val targetFragment: Fragment? = it.findFragmentByTag(fragment.javaClass.simpleName)
            if (targetFragment != null) {
                transaction.show(targetFragment)
            } else {
                if (fragment.arguments == null) {
                    // Unlike switchFragment, the extras are assigned without a null check, so the
                    // arguments may stay null.
                    fragment.arguments = intent.extras
                } else {
                    fragment.arguments?.also { args ->
                        intent.extras?.let { extras -> args.putAll(extras) }
                    }
                }
                // replace clears whatever is in the container. The loop below also removes tracked
                // fragments of other classes, including ones outside the container.
                transaction.replace(getFragmentContentId(), fragment, fragment.javaClass.simpleName)
            }
            val fragments = getFragments()
            if (fragments.size > 0) {
                for (item in fragments) {
                    if (item != null && item.javaClass.simpleName != fragment.javaClass.simpleName) {
                        transaction.remove(item)
                    }
                }
            }
            // Commits even while finishing, and is not executed immediately, so ownerFragments
            // changes only when the manager runs the transaction.
            transaction.commitAllowingStateLoss()
        }
    }

}
