/*
 * Keeps the phone login screen's views in step with a PhoneLoginStates holder and a ClickProxy
 * handler. Setters and observed State changes OR bits into mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits, reads only the values whose bits are set, and
 * pushes them into the views. Five State fields of the holder are watched through registration
 * slots 0 to 4, so a change to one of them marks just its own bit. The login type picks which
 * input panel shows and which icon and title appear. The click proxy supplies one shared click
 * listener and one text watcher for all inputs.
 */
package com.ixdador.centuryedcation.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.zalrino.core.base.State;
import com.zalrino.core.utils.ViewAdapterKt;

/**
 * DataBinder 实现，视图绑定
 */
public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 18 to 27. These views get a place in the bindings array but
     * take no expression; slots 0 to 17 hold the views that are bound below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_input, 18);
        sViewsWithIds.put(R.id.iv_img, 19);
        sViewsWithIds.put(R.id.tv_account_psw, 20);
        sViewsWithIds.put(R.id.tv_privacy1, 21);
        sViewsWithIds.put(R.id.tv_privacy2, 22);
        sViewsWithIds.put(R.id.tv_bottom_tips, 23);
        sViewsWithIds.put(R.id.iv_wechat, 24);
        sViewsWithIds.put(R.id.tv_wechat, 25);
        sViewsWithIds.put(R.id.iv_qq, 26);
        sViewsWithIds.put(R.id.tv_qq, 27);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 is the size of the slot array, one entry for each index 0 to 27 cast in the private
        // constructor. There are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    // dirty flag
    private long mDirtyFlags = -1;
    /**
     * The 5 passed up is the count of observed local fields, matching registration slots 0 to 4 in
     * executeBindings. Each bound view is taken from its slot and has the tag used for slot lookup
     * cleared. The closing invalidateAll schedules the first full bind.
     */
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.hjq.shape.view.ShapeEditText) bindings[7]
            , (com.hjq.shape.view.ShapeEditText) bindings[4]
            , (com.hjq.shape.view.ShapeEditText) bindings[8]
            , (com.hjq.shape.view.ShapeEditText) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (com.hjq.shape.view.ShapeButton) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            );
        this.clAccount.setTag(null);
        this.clAccountPsw.setTag(null);
        this.clPhoneCode.setTag(null);
        this.clQq.setTag(null);
        this.clWechat.setTag(null);
        this.etAccount.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.ibClose.setTag(null);
        this.ibPrivacyCheck.setTag(null);
        this.ivAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbLogin.setTag(null);
        this.tvAccount.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvPrivacy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x80 rather than ORing it in. Every mask tested in
        // executeBindings includes that bit, so the next pass recomputes and sets every view.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 10 goes to setStates and 3 to setClick, and any other id is
     * ignored and reported with false. A value of the wrong type for a matched id fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setStates((PhoneLoginActivity.PhoneLoginStates) variable);
        }
        else if (3 == variableId) {
            setClick((PhoneLoginActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(PhoneLoginActivity.PhoneLoginStates States) {
        // Bit 0x20 is in every State mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so a new holder makes
        // the next pass re-read and re-register all five State fields. With null, every value
        // falls back to its default: null text, false flags and type 0.
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setClick(PhoneLoginActivity.ClickProxy Click) {
        // Bit 0x40 appears only in the 0xc0 mask, so a new proxy re-attaches the listener and
        // watcher without touching any State-driven view.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 code tips, 1
        // get-code enabled, 2 login enabled, 3 login type, 4 privacy agree. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesCodeTips((State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatesGetCodeEnabled((State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesLoginEnabled((State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesLoginType((State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStatesPrivacyAgree((State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these five handlers marks its own low bit (0x1, 0x2, 0x4, 0x8, 0x10) only when
     * fieldId is 0 and then returns true to request a rebind. Any other fieldId leaves the flags
     * alone and returns false.
     */
    private boolean onChangeStatesCodeTips(State<java.lang.String> StatesCodeTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesGetCodeEnabled(State<java.lang.Boolean> StatesGetCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesLoginEnabled(State<java.lang.Boolean> StatesLoginEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesLoginType(State<java.lang.Integer> StatesLoginType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesPrivacyAgree(State<java.lang.Boolean> StatesPrivacyAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that arrives while views are being
        // set then adds fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PhoneLoginActivity.PhoneLoginStates states = mStates;
        PhoneLoginActivity.ClickProxy click = mClick;
        // These defaults are what the views receive when the holder, the proxy or a State is null.
        java.lang.String statesCodeTipsGet = null;
        boolean statesGetCodeEnabledGet = false;
        boolean statesLoginEnabledGet = false;
        float sbLoginAlpha = 0f;
        Drawable ivAccountBackground = null;
        java.lang.String tvAccountText = null;
        Drawable ibCloseDrawable = null;
        int clAccountPswVisibility = 0;
        int clPhoneCodeVisibility = 0;
        boolean statesPrivacyAgreeGet = false;
        View.OnClickListener clickClickListener = null;
        TextWatcher clickInputTextWatcher = null;

        // 0xbf covers the five State bits, the holder bit 0x20 and the full-rebind bit 0x80, so
        // this whole block is skipped when only the click proxy changed.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                State<java.lang.String> statesCodeTips = null;
                if (states != null) {
                    // read states.getCodeTips()
                    statesCodeTips = states.getCodeTips();
                }
                // Points slot 0 at the State now held, so later changes to it arrive in
                // onFieldChange with localFieldId 0. A null State leaves the slot observing
                // nothing.
                updateRegistration(0, statesCodeTips);
                if (statesCodeTips != null) {
                    // read states.getCodeTips().get()
                    statesCodeTipsGet = statesCodeTips.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                State<java.lang.Boolean> statesGetCodeEnabled = null;
                if (states != null) {
                    // read states.getGetCodeEnabled()
                    statesGetCodeEnabled = states.getGetCodeEnabled();
                }
                updateRegistration(1, statesGetCodeEnabled);
                // safeUnbox turns a null State or a null value into false, so a missing flag
                // disables the get-code view.
                statesGetCodeEnabledGet = ViewDataBinding.safeUnbox(statesGetCodeEnabled != null ? statesGetCodeEnabled.get() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                State<java.lang.Boolean> statesLoginEnabled = null;
                if (states != null) {
                    // read states.getLoginEnabled()
                    statesLoginEnabled = states.getLoginEnabled();
                }
                updateRegistration(2, statesLoginEnabled);
                statesLoginEnabledGet = ViewDataBinding.safeUnbox(statesLoginEnabled != null ? statesLoginEnabled.get() : null);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(statesLoginEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // login button is dimmed while disabled
                    sbLoginAlpha = statesLoginEnabledGet ? 1.0f : 0.5f;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                State<java.lang.Integer> statesLoginType = null;
                if (states != null) {
                    // read states.getLoginType()
                    statesLoginType = states.getLoginType();
                }
                updateRegistration(3, statesLoginType);
                // A null State or null value unboxes to 0, which the checks below treat as login
                // type 0.
                int statesLoginTypeGet = ViewDataBinding.safeUnbox(statesLoginType != null ? statesLoginType.get() : null);
                boolean statesLoginTypeEqualsInt0 = statesLoginTypeGet == 0;
                boolean statesLoginTypeEqualsInt1 = statesLoginTypeGet == 1;
                if((dirtyFlags & 0xa8L) != 0) {
                    if(statesLoginTypeEqualsInt0) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xa8L) != 0) {
                    if(statesLoginTypeEqualsInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // For type 0 the phone-code panel shows, the account/password panel is gone,
                    // and the close icon, account icon and title string are used. For type 1 the
                    // account/password panel shows, the phone-code panel is gone, and the back
                    // icon, telephone icon and telephone-code string are used. Any other value,
                    // such as 2, hides both panels and takes the type-1 icons and text.
                    ivAccountBackground = statesLoginTypeEqualsInt0 ? AppCompatResources.getDrawable(ivAccount.getContext(), R.drawable.icon_login_account) : AppCompatResources.getDrawable(ivAccount.getContext(), R.drawable.icon_login_telephone);
                    tvAccountText = statesLoginTypeEqualsInt0 ? tvAccount.getResources().getString(R.string.title_centuryenglish) : tvAccount.getResources().getString(R.string.telephone_code_login);
                    ibCloseDrawable = statesLoginTypeEqualsInt0 ? AppCompatResources.getDrawable(ibClose.getContext(), R.drawable.icon_close_page) : AppCompatResources.getDrawable(ibClose.getContext(), R.drawable.icon_back_black);
                    clAccountPswVisibility = statesLoginTypeEqualsInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                    clPhoneCodeVisibility = statesLoginTypeEqualsInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                State<java.lang.Boolean> statesPrivacyAgree = null;
                if (states != null) {
                    // read states.getPrivacyAgree()
                    statesPrivacyAgree = states.getPrivacyAgree();
                }
                updateRegistration(4, statesPrivacyAgree);
                // A null State or null value counts as not agreed.
                statesPrivacyAgreeGet = ViewDataBinding.safeUnbox(statesPrivacyAgree != null ? statesPrivacyAgree.get() : null);
            }
        }
        // 0xc0 is the click bit 0x40 plus the full-rebind bit. A null proxy leaves both the
        // listener and the watcher null, and that null is still passed to every view below.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (click != null) {
                // read click.getClickListener()
                clickClickListener = click.getClickListener();
                // read click.getInputTextWatcher()
                clickInputTextWatcher = click.getInputTextWatcher();
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // One listener instance goes to all nine clickable views, and one watcher goes to all
            // four inputs.
            ViewAdapterKt.onClickCommand(this.clAccount, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.clQq, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.clWechat, clickClickListener, null, null);
            ViewAdapterKt.TextChangedListener(this.etAccount, clickInputTextWatcher);
            ViewAdapterKt.TextChangedListener(this.etCode, clickInputTextWatcher);
            ViewAdapterKt.TextChangedListener(this.etPassword, clickInputTextWatcher);
            ViewAdapterKt.TextChangedListener(this.etPhone, clickInputTextWatcher);
            ViewAdapterKt.onClickCommand(this.ibClose, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.ibPrivacyCheck, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.sbLogin, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.tvAgreement, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.tvGetCode, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.tvPrivacy, clickClickListener, null, null);
        }
        // View updates run only after every value is computed. Each group is gated by the same
        // mask that computed its values, so a view is touched only when its source changed or a
        // full rebind is pending.
        if ((dirtyFlags & 0xa8L) != 0) {
            this.clAccountPsw.setVisibility(clAccountPswVisibility);
            this.clPhoneCode.setVisibility(clPhoneCodeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ibClose, ibCloseDrawable);
            ViewBindingAdapter.setBackground(this.ivAccount, ivAccountBackground);
            TextViewBindingAdapter.setText(this.tvAccount, tvAccountText);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            ViewAdapterKt.isSelected(this.ibPrivacyCheck, statesPrivacyAgreeGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The enabled state and the alpha come from the same flag, so a disabled button is
            // both unclickable and drawn at half opacity.
            this.sbLogin.setEnabled(statesLoginEnabledGet);
            if(getBuildSdkInt() >= 11) {
                this.sbLogin.setAlpha(sbLoginAlpha);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // tvGetCode takes its text from code tips and its enabled state from the separate
            // get-code flag. Each is set under its own bit, so a text change does not re-apply
            // enabled, and the reverse holds too.
            TextViewBindingAdapter.setText(this.tvGetCode, statesCodeTipsGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.tvGetCode.setEnabled(statesGetCodeEnabledGet);
        }
    }
}
