/*
 * Binds the person-center layout to a states holder, a click proxy and a recent-list adapter, and
 * pushes their values into the views. Each setter, and each change in one of the three observed
 * State objects (user info, notice count, login flag), ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes a copy of the flags under the lock, clears them, and updates
 * only the views whose bits are set. The click proxy supplies one click listener, which is
 * attached to ten views, and an item-click listener, which goes to the recent list together with
 * the adapter.
 */
package com.ixdador.centuryedcation.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.UserEntity;
import com.zalrino.core.base.State;

public class FragmentPersonCenterBindingImpl extends FragmentPersonCenterBinding {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that are found by id to slots 14–25 of the bindings array; slots 0–13 hold
        // the tagged views that mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 14);
        sViewsWithIds.put(R.id.tv_notice, 15);
        sViewsWithIds.put(R.id.tv_favorite, 16);
        sViewsWithIds.put(R.id.scl_menu1, 17);
        sViewsWithIds.put(R.id.tv_privacy, 18);
        sViewsWithIds.put(R.id.tv_info_collect_list, 19);
        sViewsWithIds.put(R.id.tv_info_share_list, 20);
        sViewsWithIds.put(R.id.scl_menu2, 21);
        sViewsWithIds.put(R.id.iv_feedback, 22);
        sViewsWithIds.put(R.id.tv_feedback, 23);
        sViewsWithIds.put(R.id.tv_about_us, 24);
        sViewsWithIds.put(R.id.tv_setting, 25);
    }

    public FragmentPersonCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 26 slots, one for each
        // view listed in the superclass constructor call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPersonCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching the registration slots 0, 1 and
        // 2 used by updateRegistration in executeBindings; the casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[17]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[21]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tags that mapBindings used to locate these views, now that each view is held
        // in a field.
        this.clAboutUs.setTag(null);
        this.clFeedback.setTag(null);
        this.clInfoCollectList.setTag(null);
        this.clInfoShareList.setTag(null);
        this.clPrivacy.setTag(null);
        this.clSetting.setTag(null);
        this.ivFavorite.setTag(null);
        this.ivHead.setTag(null);
        this.ivNotice.setTag(null);
        this.nsvContent.setTag(null);
        this.srvRecent.setTag(null);
        this.tvFeedbackTips.setTag(null);
        this.tvName.setTag(null);
        this.tvNoticeNum.setTag(null);
        // Links the root view to this binding, so that later lookups on the root find this
        // instance.
        setRootTag(root);
        // Schedules the first full binding pass, so views show the initial values before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is included in every mask that executeBindings tests (0x8f, 0x89, 0x8a,
                // 0x8c, 0xc0, 0xd0), so setting only this bit makes every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only mDirtyFlags is checked; the branch bits above 0x80 are set only in the local
            // copy inside executeBindings, so they never keep this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id; an unknown id leaves every field untouched and returns
        // false.
        boolean variableSet = true;
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.fragment.upgrade.PersonCenterFragment.PersonCenterStates) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.ixdador.centuryedcation.adpter.PersonRecentListAdapter) variable);
        }
        else if (8 == variableId) {
            // Id 8 is accepted, but setKtUtils sets no dirty bit, so it never starts a rebind.
            setKtUtils((com.ixdador.centuryedcation.utils.KtUtilsKt) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.fragment.upgrade.PersonCenterFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in the 0x89, 0x8a and 0x8c masks, so a new states object re-reads all three State
     * fields and re-registers their listeners.
     */
    public void setStates(@Nullable com.ixdador.centuryedcation.fragment.upgrade.PersonCenterFragment.PersonCenterStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches only the 0xd0 mask, so a new adapter re-applies the list but does not
     * rebind the ten click listeners guarded by 0xc0.
     */
    public void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.PersonRecentListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the value without setting a dirty bit or notifying, and executeBindings never reads
     * mKtUtils.
     */
    public void setKtUtils(@Nullable com.ixdador.centuryedcation.utils.KtUtilsKt KtUtils) {
        this.mKtUtils = KtUtils;
    }
    /**
     * Bit 0x40 matches both 0xc0 and 0xd0, so a new proxy rebinds the click listeners and
     * re-applies the list with its item-click listener.
     */
    public void setClick(@Nullable com.ixdador.centuryedcation.fragment.upgrade.PersonCenterFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateRegistration; a true result tells the base
        // class that a rebind is needed, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesUserInfo((com.zalrino.core.base.State<com.ixdador.centuryedcation.bean.UserEntity>) object, fieldId);
            case 1 :
                return onChangeStatesNoticeCount((com.zalrino.core.base.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStatesIsLogin((com.zalrino.core.base.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesUserInfo(com.zalrino.core.base.State<com.ixdador.centuryedcation.bean.UserEntity> States_UserInfo, int fieldId) {
        // Only fieldId 0 (a change to the whole object) marks user info dirty; bit 0x1 is in the
        // 0x89 mask, so only the feedback tip and the name are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesNoticeCount(com.zalrino.core.base.State<java.lang.Integer> States_NoticeCount, int fieldId) {
        // Bit 0x2 is in the 0x8a mask only, so a notice-count change touches only the notice
        // badge.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesIsLogin(com.zalrino.core.base.State<java.lang.Boolean> States_IsLogin, int fieldId) {
        // Bit 0x4 is in the 0x8c mask only, so a login change touches only the head image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means that a change arriving while views
        // are being set marks new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.fragment.upgrade.PersonCenterFragment.PersonCenterStates states = mStates;
        int statesUserInfoIsFeedBack = 0;
        boolean statesUserInfoIsFeedBackGt0 = false;
        int statesUserInfoIsFeedBackGt0Visibility = 0;
        java.lang.String statesUserInfoUserLabel = null;
        String stringValueOfStatesNoticeCountGet = null;
        com.ixdador.centuryedcation.adpter.PersonRecentListAdapter adapter = mAdapter;
        int androidxDatabindingViewDataBindingSafeUnboxStatesNoticeCountGet = 0;
        boolean statesNoticeCountGt0 = false;
        int statesNoticeCountGt0Visibility = 0;
        com.ixdador.centuryedcation.fragment.upgrade.PersonCenterFragment.ClickProxy click = mClick;
        State<java.lang.Integer> statesNoticeCount = null;
        UserEntity statesUserInfoGet = null;
        java.lang.Integer statesNoticeCountGet = null;
        int statesIsLoginHeadDrawableId = 0;
        Drawable statesIsLoginHeadDrawable = null;
        State<UserEntity> statesUserInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsLogin = false;
        java.lang.Boolean statesIsLoginGet = null;
        State<java.lang.Boolean> statesIsLogin = null;
        View.OnClickListener clickClickListener = null;
        OnItemClickListener clickOnItemClickListener = null;

        // Mask 0x8f covers bits 0–3 plus 0x80, that is, any of the three State fields, the states
        // holder, or a full rebind.
        if ((dirtyFlags & 0x8fL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                    if (states != null) {
                        // read statesUserInfo
                        statesUserInfo = states.getUserInfo();
                    }
                // Moves the slot-0 listener to the current user-info State; when states is null,
                // null is passed and the slot no longer observes an object.
                updateRegistration(0, statesUserInfo);


                    if (statesUserInfo != null) {
                        // read statesUserInfo.get()
                        statesUserInfoGet = statesUserInfo.get();
                    }


                    // With no user, isFeedBack stays 0 and the label stays null. For example, a
                    // user with isFeedBack 2 shows the tip (2 > 0 gives VISIBLE), while no user,
                    // or a user with 0, gives GONE and an empty name.
                    if (statesUserInfoGet != null) {
                        // read statesUserInfo.get().isFeedBack
                        statesUserInfoIsFeedBack = statesUserInfoGet.isFeedBack();
                        // read statesUserInfo.get().userLabel
                        statesUserInfoUserLabel = statesUserInfoGet.getUserLabel();
                    }
                    // read (statesUserInfo.get().isFeedBack > 0)
                    statesUserInfoIsFeedBackGt0 = (statesUserInfoIsFeedBack > 0);
                if((dirtyFlags & 0x89L) != 0) {
                    if(statesUserInfoIsFeedBackGt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (statesUserInfo.get().isFeedBack > 0) ? View.VISIBLE : View.GONE
                    statesUserInfoIsFeedBackGt0Visibility = ((statesUserInfoIsFeedBackGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x8a means the notice count changed, the states holder changed, or a full
            // rebind was requested.
            if ((dirtyFlags & 0x8aL) != 0) {
                    if (states != null) {
                        // read statesNoticeCount
                        statesNoticeCount = states.getNoticeCount();
                    }
                updateRegistration(1, statesNoticeCount);

                    // A null count unboxes to 0 through safeUnbox. For example, 5 shows a VISIBLE
                    // badge with the text "5", while null or 0 gives GONE with the text "0".
                    if (statesNoticeCount != null) {
                        // read statesNoticeCount.get()
                        statesNoticeCountGet = statesNoticeCount.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(statesNoticeCount.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesNoticeCountGet = androidx.databinding.ViewDataBinding.safeUnbox(statesNoticeCountGet);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(statesNoticeCount.get()) > 0)
                    statesNoticeCountGt0 = (androidxDatabindingViewDataBindingSafeUnboxStatesNoticeCountGet > 0);
                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(statesNoticeCount.get()))
                    stringValueOfStatesNoticeCountGet = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxStatesNoticeCountGet);

                if((dirtyFlags & 0x8aL) != 0) {
                    if(statesNoticeCountGt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(statesNoticeCount.get()) > 0) ? View.VISIBLE : View.GONE
                    statesNoticeCountGt0Visibility = ((statesNoticeCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x8c means the login flag changed, the states holder changed, or a full rebind
            // was requested.
            if ((dirtyFlags & 0x8cL) != 0) {
                    if (states != null) {
                        // read statesIsLogin
                        statesIsLogin = states.isLogin();
                    }
                updateRegistration(2, statesIsLogin);

                    if (statesIsLogin != null) {
                        // read statesIsLogin.get()
                        statesIsLoginGet = statesIsLogin.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(statesIsLogin.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesIsLogin = androidx.databinding.ViewDataBinding.safeUnbox(statesIsLoginGet);

                if((dirtyFlags & 0x8cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStatesIsLogin) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A null login value unboxes to false, so a missing or false flag picks
                // head_default and only true picks img_head_login.
                if (androidxDatabindingViewDataBindingSafeUnboxStatesIsLogin) {
                        statesIsLoginHeadDrawableId = com.ixdador.centuryedcation.R.drawable.img_head_login;
                } else {
                        statesIsLoginHeadDrawableId = com.ixdador.centuryedcation.R.drawable.head_default;
                }

                    // read AppCompatResources.getDrawable(ivHead.getContext(), statesIsLogin.get() ? img_head_login : head_default)
                    statesIsLoginHeadDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHead.getContext(), statesIsLoginHeadDrawableId);
            }
        }


        // Mask 0xd0 means the adapter or the click proxy changed, or a full rebind was requested;
        // the item-click listener is read here because the list block needs it.
        if ((dirtyFlags & 0xd0L) != 0) {

                // The plain click listener is needed only by the 0xc0 block, so it is read only
                // when the click proxy changed or on a full rebind.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (click != null) {
                            // read click.clickListener
                            clickClickListener = click.getClickListener();
                        }
                }

                if (click != null) {
                    // read click.OnItemClickListener
                    clickOnItemClickListener = click.getOnItemClickListener();
                }
        }

        // Each of the ten views gets the same listener; a null proxy passes a null listener to
        // every view.
        if ((dirtyFlags & 0xc0L) != 0) {

                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clAboutUs, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clFeedback, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clInfoCollectList, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clInfoShareList, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clPrivacy, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clSetting, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ivFavorite, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ivHead, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ivNotice, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.tvName, clickClickListener, null, null);
        }

        if ((dirtyFlags & 0x8cL) != 0) {

            // The head drawable is applied as the view's background, not as its image content.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivHead, statesIsLoginHeadDrawable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The adapter and the item-click listener are applied in one call, so a change to
            // either one re-applies both.
            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.srvRecent, adapter, null, null, null, null, null, null, null, null, null, null, clickOnItemClickListener, null, null, null, null);
        }
        // The name and the feedback tip both come from user info, so they share the 0x89 guard.
        if ((dirtyFlags & 0x89L) != 0) {

            this.tvFeedbackTips.setVisibility(statesUserInfoIsFeedBackGt0Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, statesUserInfoUserLabel);
        }
        // The badge's visibility and its text come from the same unboxed count, so both are
        // updated together.
        if ((dirtyFlags & 0x8aL) != 0) {

            this.tvNoticeNum.setVisibility(statesNoticeCountGt0Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeNum, stringValueOfStatesNoticeCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.userInfo
        flag 1 (0x2L): states.noticeCount
        flag 2 (0x4L): states.isLogin
        flag 3 (0x8L): states
        flag 4 (0x10L): adapter
        flag 6 (0x40L): click
        flag 7 (0x80L): null
        flag 8 (0x100L): states.isLogin.get() is false
        flag 9 (0x200L): states.isLogin.get() is true
        flag 10 (0x400L): states.noticeCount.get() > 0 is false
        flag 11 (0x800L): states.noticeCount.get() > 0 is true
        flag 12 (0x1000L): states.userInfo.get().isFeedBack > 0 is false
        flag 13 (0x2000L): states.userInfo.get().isFeedBack > 0 is true
    flag mapping end*/
}
