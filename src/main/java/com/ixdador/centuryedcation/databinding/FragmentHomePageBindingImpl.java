/*
 * Keeps the home page views in step with their variables through a bit set of dirty flags.
 * setStates, setClick, a change reported by the observed login state, and invalidateAll each set a
 * bit and request a rebind; executeBindings later reads and clears the bits under this object's
 * lock. Bit 0x1 marks a login-state change, 0x2 a new states object, 0x8 a new click proxy and
 * 0x10 a full refresh. The head background depends on 0x1, 0x2 and 0x10, and the click and refresh
 * listeners depend on 0x8 and 0x10. The login state is observed through registration slot 0, which
 * executeBindings re-registers whenever it recomputes the head image.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdador.centuryedcation.R;

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expressions take slots 7 to 12. Slots 1 to 6 hold the
        // views that executeBindings writes to, and slot 0 is the root, which gives the 13 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.cl_parent, 7);
        sViewsWithIds.put(R.id.nsv_content, 8);
        sViewsWithIds.put(R.id.b_banner, 9);
        sViewsWithIds.put(R.id.cl_active, 10);
        sViewsWithIds.put(R.id.rv_books, 11);
        sViewsWithIds.put(R.id.tv_online_buy, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only for the login state.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.edSearch.setTag(null);
        this.ivHead.setTag(null);
        this.ivOnlineBuy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srlContent.setTag(null);
        this.stvActive.setTag(null);
        this.stvScan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full pass because both masks tested in
                // executeBindings, 0x13 and 0x18, include it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 10 = states, 8 = ktUtils, 3 = click
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.fragment.upgrade.HomePageFragment.HomePageStates) variable);
        }
        else if (8 == variableId) {
            setKtUtils((com.ixdador.centuryedcation.utils.KtUtilsKt) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.fragment.upgrade.HomePageFragment.ClickProxy) variable);
        }
        else {
            // Any other id leaves variableSet false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.ixdador.centuryedcation.fragment.upgrade.HomePageFragment.HomePageStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Unlike the other setters, this sets no dirty bit and requests no rebind, and executeBindings
     * never reads mKtUtils.
     */
    public void setKtUtils(@Nullable com.ixdador.centuryedcation.utils.KtUtilsKt KtUtils) {
        this.mKtUtils = KtUtils;
    }
    public void setClick(@Nullable com.ixdador.centuryedcation.fragment.upgrade.HomePageFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered with the login state in executeBindings; a true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesIsLogin((com.zalrino.core.base.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesIsLogin(com.zalrino.core.base.State<java.lang.Boolean> StatesIsLogin, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId leaves the flags untouched and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing the flags under the lock means a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.fragment.upgrade.HomePageFragment.HomePageStates States = mStates;
        java.lang.Boolean statesIsLoginGet = null;
        com.ixdador.centuryedcation.fragment.upgrade.HomePageFragment.ClickProxy Click = mClick;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsLoginGet = false;
        com.zalrino.core.base.State<java.lang.Boolean> statesIsLogin = null;
        android.view.View.OnClickListener clickClickListener = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener clickOnRefreshListener = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableIvHeadContextStatesIsLoginGet = null;

        // Example: after setClick alone, dirtyFlags is 0x8. Since 0x8 & 0x13 is 0, this block is
        // skipped, while 0x8 & 0x18 is 0x8, so the listeners below are reapplied.
        if ((dirtyFlags & 0x13L) != 0) {

                if (States != null) {
                    // read States.isLogin
                    statesIsLogin = States.isLogin();
                }
                // Registering on every pass moves the listener to the current login state; with a
                // null states object the slot gets null, so no login state is observed.
                updateRegistration(0, statesIsLogin);

                // If either link in States.isLogin().get() is null, statesIsLoginGet stays null
                // and safeUnbox turns it into false, which below selects head_default rather than
                // img_head_login.
                if (statesIsLogin != null) {
                    // read States.isLogin.get()
                    statesIsLoginGet = statesIsLogin.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(States.isLogin.get())
                androidxDatabindingViewDataBindingSafeUnboxStatesIsLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(statesIsLoginGet);
            if((dirtyFlags & 0x13L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStatesIsLoginGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHead.getContext(), States.isLogin.get() ? R.drawable.img_head_login : R.drawable.head_default)
                androidxAppCompatResourcesGetDrawableIvHeadContextStatesIsLoginGet = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHead.getContext(), androidxDatabindingViewDataBindingSafeUnboxStatesIsLoginGet ? R.drawable.img_head_login : R.drawable.head_default);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null click proxy both listeners stay null and are still passed to the
                // views below.
                if (Click != null) {
                    // read Click.clickListener
                    clickClickListener = Click.getClickListener();
                    // read Click.onRefreshListener
                    clickOnRefreshListener = Click.getOnRefreshListener();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // One click listener object is given to all five clickable views, so it receives
            // clicks from each of them.
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.edSearch, clickClickListener, null, null);
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ivHead, clickClickListener, null, null);
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ivOnlineBuy, clickClickListener, null, null);
            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.srlContent, clickOnRefreshListener);
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.stvActive, clickClickListener, null, null);
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.stvScan, clickClickListener, null, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Both checks use the same mask, so this only applies the drawable that the 0x13 block
            // above has just computed.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivHead, androidxAppCompatResourcesGetDrawableIvHeadContextStatesIsLoginGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
