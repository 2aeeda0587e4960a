/*
 * Base screen for activities that host fragments. Its status bar setup and analytics calls match
 * AppBaseActivity, but the color hooks are not open. Lifecycle callbacks registered before
 * super.onCreate keep ownerFragments in step with the fragments attached to
 * supportFragmentManager. After creation, the subclass's initFragment runs. switchFragment keeps
 * one fragment per class name visible and hides the rest, while replaceFragment removes the rest.
 * Both merge the activity's intent extras into a newly added fragment's arguments, and the
 * subclass supplies the container id.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixdador.centuryedcation.R
import com.zalrino.digital.utils.StatusBarUtil
import com.ixdador.centuryedcation.utils.umengPageOnPause
import com.ixdador.centuryedcation.utils.umengPageOnResume
import com.zalrino.core.base.page.MviActivity

abstract class AppBaseFragmentActivity<V : ViewDataBinding> : MviActivity<V>() {
    /**
     * 管理所有Fragment
     */
    private val ownerFragments = ArrayList<Fragment?>()

    fun statusBarColor() = R.color._FCFCFC

    fun statusBarTextDark() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarMode(this, statusBarTextDark(), statusBarColor())
        supportActionBar?.hide()
        // Registering first means fragments the manager restores while super.onCreate runs are
        // tracked as well.
        initFragmentManager()
        super.onCreate(savedInstanceState)
        // Runs after state restore, so tag lookups in switchFragment and replaceFragment can find
        // restored fragments.
        initFragment()
    }

    override fun onResume() {
        super.onResume()
        umengPageOnResume(this)
    }

    override  fun onPause() {
        super.onPause()
        umengPageOnPause(this)
    }

    private fun initFragmentManager() {
        // With false, only direct children of supportFragmentManager are tracked, not nested child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentAttached(
                fm: FragmentManager,
                f: Fragment,
                context: Context
            ) {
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

        }, false)
    }

    /**
     * Hiding rather than removing keeps other fragments' instances and views alive, so switching
     * back restores them as they were.
     */
    open fun switchFragment(fragment: Fragment) {
        val manager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = manager.beginTransaction()
        // Tags are the class simple name, so one fragment per class is expected. If that tag
        // already exists, the fragment holding it is shown and the given instance is not added.
        val existing = manager.findFragmentByTag(fragment.javaClass.simpleName)
        if (null != existing) {
            fragmentTransaction.show(existing)
        } else {
            // With no arguments, the fragment takes the extras Bundle as is. Otherwise putAll
            // overwrites matching keys, so arguments {id=1} with extras {id=2, from=x} become
            // {id=2, from=x}.
            if (null == fragment.arguments) {
                if (intent != null && null != intent.extras) {
                    fragment.arguments = intent.extras
                }
            } else {
                if (intent != null && null != intent.extras) {
                    fragment.arguments?.putAll(intent.extras!!)
                }
            }
            fragmentTransaction.add(
                getFragmentContentId(), fragment,
                fragment.javaClass.simpleName
            )
        }
        // The fragment being added is not attached yet, so it is not in this list. Any tracked
        // fragment of another class is hidden.
        if (getFragments().isNotEmpty()) {
            for (fragmentHide in getFragments()) {
                if (null == fragmentHide) continue
                if (fragmentHide.javaClass.simpleName != fragment.javaClass.simpleName) {
                    fragmentTransaction.hide(fragmentHide)
                }
            }
        }
        // executePendingTransactions runs the commit now, so the new fragment is attached and
        // tracked when this method returns.
        if (!isFinishing) {
            fragmentTransaction.commitAllowingStateLoss()
            manager.executePendingTransactions()
        }
    }

    /**
     * 添加Fragment,默认移除所有的Fragment
     */
    open fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val existing = supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
        if (null != existing) {
            fragmentTransaction.show(existing)
        } else {
            if (fragment.arguments == null) {
                fragment.arguments = intent.extras
            } else {
                intent.extras?.let { fragment.arguments?.putAll(it) }
            }
            // replace clears every fragment in the container first. The loop below also removes
            // tracked fragments of other classes outside it.
            fragmentTransaction.replace(
                getFragmentContentId(),
                fragment,
                fragment.javaClass.simpleName
            )
        }
        if (getFragments().size > 0) {
            for (fragmentRemove in getFragments()) {
                if (null == fragmentRemove) continue
                if (fragmentRemove.javaClass.simpleName != fragment.javaClass.simpleName) {
                    fragmentTransaction.remove(fragmentRemove)
                }
            }
        }
        // This commit is queued rather than executed, and it runs even while finishing, so the
        // tracked list updates only later.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Returns the live tracking list, which changes as fragments attach and detach.
     */
    open fun getFragments(): List<Fragment?> = ownerFragments

    /**
     * 该Fragment的显示容器，让子类决定
     */
    abstract fun getFragmentContentId(): Int

    /**
     * Called once per onCreate, after state restore.
     */
    abstract fun initFragment()

}
