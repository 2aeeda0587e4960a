/*
 * Binds the person info screen: role text, phone text, user id, a phone hint icon's visibility,
 * the avatar drawable and click listeners for two rows. Bit 0x1 flags a change in the observed
 * user info, 0x2 the toolbar, 0x4 a new states object, 0x10 a new click proxy and 0x20 a full
 * invalidation. executeBindings snapshots the bits and tests them against the masks 0x25, 0x30 and
 * 0x20. The avatar choice is read only on a full invalidation, so a login change shows up only
 * after invalidateAll.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdador.centuryedcation.R;

public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; the root includes layout_top_toolbar at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {8},
            new int[] {com.ixdador.centuryedcation.R.layout.layout_top_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_head and cl_username carry no expressions and are mapped by id to slots 9 and 10.
        sViewsWithIds.put(com.ixdador.centuryedcation.R.id.cl_head, 9);
        sViewsWithIds.put(com.ixdador.centuryedcation.R.id.cl_username, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ActivityPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 root, 1 avatar, 2 username text, 3 telephone row, 4 telephone text, 5
        // phone hint icon, 6 identity row, 7 identity text, 8 toolbar, 9 and 10 the id-only rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the user info state and 1 for the toolbar.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.clIdentity.setTag(null);
        this.clTelephone.setTag(null);
        setContainedBinding(this.iTop);
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot 5 image has no public field; only its visibility is bound.
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvIdentity.setTag(null);
        this.tvTelephone.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Triggers the first bind through the 0x20 path, which also reads the login state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, which falls in all three masks 0x25, 0x30 and 0x20, so every
                // output is recomputed on the next pass.
                mDirtyFlags = 0x20L;
        }
        iTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 8 and 3 map to states, utility and click; any other id returns false.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.PersonInfoStates) variable);
        }
        else if (8 == variableId) {
            setKtUtils((com.ixdador.centuryedcation.utils.KtUtilsKt) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.PersonInfoStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x4 belongs only to the 0x25 mask, so a new states object refreshes the user fields
            // but not the listeners or the avatar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setKtUtils(@Nullable com.ixdador.centuryedcation.utils.KtUtilsKt KtUtils) {
        // Only stores the reference: no dirty bit, property notification or rebind follows.
        this.mKtUtils = KtUtils;
    }
    @Override
    public void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Raises 0x10, which belongs only to the 0x30 mask, so just the two row listeners are
            // rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the included toolbar as well.
        iTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user info state registered in executeBindings and slot 1 the toolbar from
        // setContainedBinding; true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesUserInfo((com.zalrino.core.base.State<com.ixdador.centuryedcation.bean.UserEntity>) object, fieldId);
            case 1 :
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesUserInfo(com.zalrino.core.base.State<com.ixdador.centuryedcation.bean.UserEntity> StatesUserInfo, int fieldId) {
        // Only the whole-object change id 0 marks the user info dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeITop(com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding ITop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches none of the masks, so a toolbar change only reaches
                    // executeBindingsOn(iTop).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so that changes made during the pass
            // raise bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.PersonInfoStates States = mStates;
        com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.ClickProxy Click = mClick;
        boolean kingsUtilsKtIsLogin = false;
        int userRoleTeacherGetId = 0;
        com.zalrino.core.base.State<com.ixdador.centuryedcation.bean.UserEntity> statesUserInfo = null;
        com.ixdador.centuryedcation.bean.UserEntity statesUserInfoGet = null;
        int statesUserInfoUserId = 0;
        java.lang.String statesUserInfoPhone = null;
        int statesUserInfoRole = 0;
        java.lang.String statesUserInfoPhoneText = null;
        java.lang.String stringValueOfStatesUserInfoUserId = null;
        boolean statesUserInfoPhoneEmpty = false;
        boolean statesUserInfoRoleIsTeacher = false;
        java.lang.String statesUserInfoRoleText = null;
        int statesUserInfoPhoneVisibility = 0;
        android.view.View.OnClickListener clickClickListener = null;

        // Login is read only on full invalidation, so a login change shows up only after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

                // read KtUtilsKt.isLogin()
                kingsUtilsKtIsLogin = com.ixdador.centuryedcation.utils.KtUtilsKt.isLogin();
            if((dirtyFlags & 0x20L) != 0) {
                if(kingsUtilsKtIsLogin) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Mask 0x25 is user info changed (0x1), states replaced (0x4) or full invalidation (0x20).
        if ((dirtyFlags & 0x25L) != 0) {

                // read UserRole.Teacher.getId()
                userRoleTeacherGetId = com.zalrino.core.entities.UserRole.Teacher.getId();

                if (States != null) {
                    // read States.userInfo
                    statesUserInfo = States.getUserInfo();
                }
                // Moves the slot 0 listener onto the current user info state, or drops it when
                // there is none.
                updateRegistration(0, statesUserInfo);

                if (statesUserInfo != null) {
                    // read States.userInfo.get()
                    statesUserInfoGet = statesUserInfo.get();
                }

                // With no user, the id and role stay 0 and the phone values stay null, so the
                // username text shows "0".
                if (statesUserInfoGet != null) {
                    // read States.userInfo.get().userId / phone / role / phoneText
                    statesUserInfoUserId = statesUserInfoGet.getUserId();
                    statesUserInfoPhone = statesUserInfoGet.getPhone();
                    statesUserInfoRole = statesUserInfoGet.getRole();
                    statesUserInfoPhoneText = statesUserInfoGet.getPhoneText();
                }

                // read String.valueOf(States.userInfo.get().userId)
                stringValueOfStatesUserInfoUserId = java.lang.String.valueOf(statesUserInfoUserId);
                // read TextUtils.isEmpty(States.userInfo.get().phone)
                statesUserInfoPhoneEmpty = android.text.TextUtils.isEmpty(statesUserInfoPhone);
                // read States.userInfo.get().role == UserRole.Teacher.getId()
                statesUserInfoRoleIsTeacher = (statesUserInfoRole) == (userRoleTeacherGetId);
            if((dirtyFlags & 0x25L) != 0) {
                if(statesUserInfoRoleIsTeacher) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read role is teacher ? @string/str_teacher : @string/str_student
                statesUserInfoRoleText = tvIdentity.getResources().getString(statesUserInfoRoleIsTeacher ? R.string.str_teacher : R.string.str_student);
            if((dirtyFlags & 0x25L) != 0) {
                if(!statesUserInfoPhoneEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read !TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE
                statesUserInfoPhoneVisibility = !statesUserInfoPhoneEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x30 is click proxy replaced (0x10) or full invalidation (0x20); a null proxy
        // yields a null listener.
        if ((dirtyFlags & 0x30L) != 0) {



                // read click != null
                if (Click != null) {
                    // read click.getClickListener()
                    clickClickListener = Click.getClickListener();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both rows share one listener, which has to distinguish the views itself.
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clIdentity, clickClickListener, null, null);
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clTelephone, clickClickListener, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // isLogin is called again here rather than using the value read above; the drawable is
            // img_head_login when logged in, head_default otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHead.getContext(), com.ixdador.centuryedcation.utils.KtUtilsKt.isLogin() ? R.drawable.img_head_login : R.drawable.head_default));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Telephone text uses phoneText while the icon's visibility is based on phone, two
            // separate getters on the user.
            this.mboundView5.setVisibility(statesUserInfoPhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentity, statesUserInfoRoleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelephone, statesUserInfoPhoneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, stringValueOfStatesUserInfoUserId);
        }
        // The toolbar's own bindings run last in the same pass.
        executeBindingsOn(iTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
