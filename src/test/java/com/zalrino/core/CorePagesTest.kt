/*
 * Exercises MviActivity, State and MviDispatcher using a hand-written binding. Before each test,
 * PageMapper is added to DataBindingUtil's private sMapper by reflection, so inflating
 * simple_list_item_1 yields a PageBinding. Page supplies variable 1 = its PageStates and extra
 * param 2 = "param", and records the order in which its hooks run. The tests check the binding
 * wiring, the hook order, and that a title change reaches the TextView once the looper runs. They
 * also check that State notifies even when set to an equal value, and that a dispatcher input
 * comes back through onHandle to an output observer.
 */
package com.zalrino.core

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.zalrino.core.base.MviDispatcher
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.base.page.MviActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CorePagesTest {

    class PageStates : StateHolder() {
        val title = State("first")
    }

    /** A binding of android.R.layout.simple_list_item_1: variable 1 = states (title -> text1), 2 = tag. */
    class PageBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 1) {
        /**
         * The SparseIntArray maps text1 to slot 0 of a one-element array, so mapBindings returns
         * the layout's TextView there.
         */
        val text: TextView = mapBindings(component, root, 1, null, SparseIntArray().apply { put(android.R.id.text1, 0) })[0] as TextView
        var states: PageStates? = null
        var tag: String? = null
        /**
         * Starts dirty so the first pending-bindings pass writes the title.
         */
        private var dirty = true

        init {
            setRootTag(root)
            invalidateAll()
        }

        override fun invalidateAll() {
            dirty = true
            // requestRebind schedules executeBindings rather than running it at once.
            requestRebind()
        }

        override fun hasPendingBindings() = dirty

        override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
            // A new states object invalidates so the next pass registers its title and writes its
            // text; the tag is only stored.
            1 -> { states = value as PageStates?; invalidateAll(); true }
            2 -> { tag = value as String?; true }
            else -> false
        }

        /**
         * Any change to a registered field marks the binding dirty, and returning true asks for a
         * rebind.
         */
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
            dirty = true
            return true
        }

        override fun executeBindings() {
            dirty = false
            // Registering the current title in slot 0 makes its later set() calls arrive in
            // onFieldChange.
            updateRegistration(0, states?.title)
            text.text = states?.title?.get()
        }
    }

    class PageMapper : DataBinderMapper() {
        override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            if (layoutId == android.R.layout.simple_list_item_1) PageBinding(c, view) else null

        /**
         * Only the single-view overload is needed; the other lookups report no mapping.
         */
        override fun getDataBinder(c: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    class Page : MviActivity<PageBinding>() {
        val states = PageStates()
        val calls = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so it is in place when the base class builds
            // the page.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun getDataBindingConfig() = DataBindingConfig(android.R.layout.simple_list_item_1, 1, states)
            .apply { addBindingParam(2, "param") }

        /**
         * The test expects "init:" with empty text, so onInitData runs before the bindings are
         * first executed.
         */
        override fun onInitData() { calls.add("init:" + mBinding.text.text) }
        override fun onOutput() { calls.add("output") }
        override fun onInput() { calls.add("input") }
    }

    class Dispatcher : MviDispatcher<String>() {
        override suspend fun onHandle(event: String) {
            sendResult("handled $event")
        }
    }

    @Before
    fun addMapper() {
        // sMapper is a private static field, so it is opened by reflection and read with a null
        // receiver.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(PageMapper())
    }

    @Test
    fun pageInflatesItsBindingSetsItsVariablesAndFollowsItsState() {
        val page = Robolectric.buildActivity(Page::class.java).setup().get()
        // Idling runs the rebind the binding scheduled during creation.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = page.mBinding
        assertSame(binding.text, page.findViewById<TextView>(android.R.id.text1))
        assertSame(page.states, binding.states)
        assertEquals("param", binding.tag)
        assertSame(page, binding.lifecycleOwner)
        // The hooks run in the order init, output, input.
        assertEquals(listOf("init:", "output", "input"), page.calls)
        assertEquals("first", binding.text.text.toString())

        page.states.title.set("second")
        shadowOf(Looper.getMainLooper()).idle()
        // Setting the title only schedules a rebind, so the text changes after the looper is
        // idled.
        assertEquals("second", binding.text.text.toString())
    }

    @Test
    fun stateTellsItsObserversOnceForAChangeAndOnceForTheSameValue() {
        val title = State("first")
        var notices = 0
        title.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { notices++ }
        })
        title.set("second")
        assertEquals(1, notices)
        title.set(title.get()!!) // not debouncing: the same value is told again
        assertEquals(2, notices)
    }

    @Test
    fun dispatcherTakesInputThroughOnHandleToTheOutputObserver() {
        val owner = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        val dispatcher = Dispatcher()
        val results = mutableListOf<String>()
        // The looper is idled after registering so the observer is settled before any input
        // arrives.
        dispatcher.output(owner) { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        dispatcher.input("login")
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one result, mapped by onHandle from the single input.
        assertEquals(listOf("handled login"), results)
    }
}
