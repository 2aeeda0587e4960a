/*
 * Binding adapters that let layout XML attributes configure views. Click attributes route through
 * a throttle that keeps the last accepted click time and the interval in each view's tags, and the
 * global switch and interval fill in whatever the binding leaves null. The RecyclerView adapter
 * applies adapter, layout manager, footer, empty view, header, listeners, spacing, animator and
 * nested scrolling in that order, and the header, footer, empty view and item listeners take
 * effect only when a quick adapter is also bound. The remaining adapters forward refresh,
 * selection, text and image attributes to their views.
 */
package com.zalrino.core.utils

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.drawee.view.SimpleDraweeView
import com.zalrino.core.R
import com.zalrino.core.widgets.CommonSpaceItemDecoration
import com.zalrino.core.widgets.ExtDraweeView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

@BindingAdapter(value = ["clickCommand", "isInterval", "intervalMillis"], requireAll = false)
fun View.onClickCommand(clickCommand: View.OnClickListener?, isInterval: Boolean?, intervalMillis: Long?) {
    // A null isInterval falls back to the global clickInterval, and a null intervalMillis falls
    // back to defaultIntervalMillis (200), not to the 800 default of clickWithTrigger. A null
    // clickCommand leaves any listener set earlier in place.
    if (isInterval ?: clickInterval) {
        clickCommand?.apply {
            clickWithTrigger(intervalMillis
                    ?: defaultIntervalMillis, this)
        }
    } else {
        clickCommand?.apply { setOnClickListener(this) }
    }
}

//全局开启防重复点击
var clickInterval: Boolean = true
//点击间隔时间
var defaultIntervalMillis: Long = 200

//点击事件拦截
fun <T : View> T.clickWithTrigger(delay: Long = 800, block: View.OnClickListener) {
    // The delay is stored in the view's tag, so each view keeps its own interval, and
    // setOnClickListener replaces any listener set before.
    triggerDelay = delay
    setOnClickListener {
        if (clickEnable()) {
            block.onClick(this)
        }
    }
}

/**
 * With no tag stored yet this reads 0, so the first click's elapsed time is the whole current
 * epoch time and always passes.
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
    set(value) {
        setTag(R.id.triggerLastTimeKey, value)
    }
/**
 * The -1 fallback lets every click through, since elapsed time is never below -1.
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
    set(value) {
        setTag(R.id.triggerDelayKey, value)
    }

//距上次有效点击已超过间隔时才放行，并记录本次时间
private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    // With a 200 ms delay and the last accepted click at 1000, a click at 1150 gives 150 and is
    // dropped without updating the time. A click at 1250 gives 250, passes and becomes the new
    // last time, so dropped clicks never extend the window.
    if ((currentClickTime - triggerLastTime) >= triggerDelay) {
        flag = true
        triggerLastTime = currentClickTime
    }
    return flag
}


//文字加粗
@BindingAdapter(value = ["isBold"])
fun TextView.textBold(isBold: Boolean) {
    paint.isFakeBoldText = isBold
}

//RecyclerView 滚动监听
@BindingAdapter(value = ["onScrollChangeCommand", "onScrollStateChangedCommand"], requireAll = false)
fun onScrollChangeCommand(recyclerView: RecyclerView, onScrollChangeCommand: BindingConsumer<ScrollDataWrapper>?, onScrollStateChangedCommand: BindingConsumer<Int>?) {
    // Each binding adds another listener, and listeners added on earlier bindings keep firing.
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // One wrapper is reused for every scroll event, so a consumer that keeps the reference
        // sees its fields change on later scrolls.
        private var wrapper: ScrollDataWrapper? = null
        private var state = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if ((onScrollChangeCommand != null)) {
                if (wrapper == null) {
                    wrapper = ScrollDataWrapper()
                }
                wrapper!!.scrollX = dx
                wrapper!!.scrollY = dy
                // This is the last state reported by onScrollStateChanged. It starts at 0,
                // RecyclerView's idle state, until the first state change arrives.
                wrapper!!.state = state
                onScrollChangeCommand.call(wrapper!!)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            state = newState
            onScrollStateChangedCommand?.call(newState)
        }
    })
}

@BindingAdapter(value = ["quickAdapter", "manager", "footView", "footViewId", "emptyView", "emptyViewId",
    "emptyViewTextId", "emptyViewText", "headView", "headViewId", "hasFixSize", "onItemClickListener",
    "onItemChildClickListener", "itemDecorationSpace", "itemAnimator", "isScrollingEnabled"],
        requireAll = false)
fun RecyclerView.applyAdapter(quickAdapter: BaseQuickAdapter<*, *>?, manager: BindingFunction<RecyclerView, RecyclerView.LayoutManager>?,
                              footView: View?, @LayoutRes footViewId: Int?, emptyView: View?, @LayoutRes emptyViewId: Int?,
                              @IdRes emptyViewTextId: Int?, @StringRes emptyViewText: Int?, headView: View?, @LayoutRes headViewId: Int?,
                              hasFixSize: Boolean?, onItemClickListener: OnItemClickListener?, onItemChildClickListener: OnItemChildClickListener?,
                              @DimenRes itemDecorationSpace: Int?, itemAnimator: RecyclerView.ItemAnimator?, isScrollingEnabled: Boolean?) {

    quickAdapter?.apply {
        // The adapter is set first so the header, footer, empty view and listener steps below act
        // on the adapter now attached.
        adapter = this
    }
    manager?.apply {
        layoutManager = apply(this@applyAdapter)
    }
    footViewId?.apply {
        if (this != 0 && quickAdapter != null) {
            // With a null parent, the inflated root's own layout_ attributes are not applied.
            val view = LayoutInflater.from(application).inflate(this, null)
            quickAdapter.apply {
                setFooterView(view)
            }
        }
    }
    footView?.apply {
        quickAdapter?.apply {
            setFooterView(footView)
        }
    }
    emptyViewId?.apply {
        // A 0 layout id is skipped, so a binding can pass 0 to mean no empty view.
        if (this != 0) {
            val view = LayoutInflater.from(application).inflate(this, null)
            // The empty-view text is set only when both the text view id and the string resource
            // are given.
            emptyViewTextId?.apply {
                emptyViewText?.apply {
                    view.findViewById<TextView>(emptyViewTextId).text = context.resources.getString(this@apply)
                }
            }
            quickAdapter?.apply {
                setEmptyView(view)
            }
        }
    }
    emptyView?.apply {
        emptyViewTextId?.apply {
            emptyViewText?.apply {
                findViewById<TextView>(emptyViewTextId).text = this@applyAdapter.context.resources.getString(this@apply)
            }
        }
        quickAdapter?.apply {
            setEmptyView(emptyView)
        }
    }
    headViewId?.apply {
        if (this != 0 && quickAdapter != null) {
            val view = LayoutInflater.from(application).inflate(this, null)
            quickAdapter.apply {
                setHeaderView(view)
            }
        }
    }
    headView?.apply {
        quickAdapter?.apply {
            setHeaderView(headView)
        }
    }
    hasFixSize?.apply {
        setHasFixedSize(this)
    }
    onItemClickListener?.apply {
        quickAdapter?.apply {
            setOnItemClickListener(onItemClickListener)
        }
    }
    onItemChildClickListener?.apply {
        quickAdapter?.apply {
            setOnItemChildClickListener(onItemChildClickListener)
        }
    }
    // getDimension gives pixels as a float. The value is truncated, so 4.5px becomes 4. A rebind
    // replaces the spacing added before instead of stacking another.
    itemDecorationSpace?.apply {
        (itemDecorationCount - 1 downTo 0).filter { getItemDecorationAt(it) is CommonSpaceItemDecoration }
            .forEach { removeItemDecorationAt(it) }
        addItemDecoration(CommonSpaceItemDecoration(context.resources.getDimension(this@apply).toInt()))
    }
    itemAnimator?.apply {
        // Unset attributes arrive as null because requireAll is false, so any use of this adapter
        // without itemAnimator removes the RecyclerView's animator.
        this@applyAdapter.itemAnimator = this
    } ?: let {
        this@applyAdapter.itemAnimator = null
    }
    isScrollingEnabled?.apply {
        // This changes only nested scrolling with parent layouts. The list itself can still
        // scroll.
        this@applyAdapter.isNestedScrollingEnabled = this@apply
    }

}

@BindingAdapter(value = ["refreshListener"],
        requireAll = false)
/**
 * This overload and the next one share a name but are picked by their attribute, refreshListener
 * or loadMoreListener.
 */
fun SmartRefreshLayout.applyAdapter(refreshListener: OnRefreshListener) {
    setOnRefreshListener(refreshListener)
}

@BindingAdapter(value = ["loadMoreListener"],
        requireAll = false)
fun SmartRefreshLayout.applyAdapter(loadMoreListener: OnLoadMoreListener) {
    setOnLoadMoreListener(loadMoreListener)
}

@BindingAdapter(value = ["isSelected"],
        requireAll = true)
fun View.isSelected(select: Boolean) {
    setSelected(select)
}

@BindingAdapter(value = ["textWatcher"],
        requireAll = true)
fun EditText.TextChangedListener(textWatcher: TextWatcher) {
    // Listeners add up across bindings and none is removed.
    addTextChangedListener(textWatcher)
}

@BindingAdapter(value = ["imgUrl"],
        requireAll = true)
fun SimpleDraweeView.applyAdapter(imgUrl: String?) {
    // A null URL leaves the current image as it is.
    imgUrl?.apply {
        // The view's general tag holds the last URL loaded, so rebinding the same string skips a
        // reload. Any other use of the tag is overwritten.
        if (tag is String && tag == this) {
            return
        }
        setImageURI(this)
        tag = this
    }
}

@BindingAdapter(value = ["imgRes", "isLoop"],
        requireAll = false)
fun ExtDraweeView.applyAdapter(imgRes: Int?, isLoop: Boolean?) {
    imgRes?.apply {
        setImageRes(Uri.parse("res:///${this}"), isLoop ?: true)
    }
}

@BindingAdapter(value = ["afterTextChanged"], requireAll = false)
fun TextView.applyAdapter(afterTextChanged: (s: Editable?) -> Unit) {
    // Only afterTextChanged is forwarded, and each binding attaches one more watcher.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}
