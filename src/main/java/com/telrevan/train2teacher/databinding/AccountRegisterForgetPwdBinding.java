/*
 * Binds a form layout with phone, verify-code and password fields to one observable boolean,
 * isRegister, whose value picks the submit button's text. Construction maps the root, the submit
 * button and four id-only views out of the view tree. executeBindings then reads isRegister and
 * sets the button text when the boolean is replaced, changes, or the binding is invalidated. The
 * text fields and the verify-code view are only exposed as fields, and no input handling is bound
 * here.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AccountRegisterForgetPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry only an id are given fixed slots: 2 to 5 for phone, verify code, the
        // verify-code button and password. Slot 0 is the root and slot 1 the submit button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.tv_phone, 2);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.tv_verifyCode, 3);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.btn_get_verifyCode, 4);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.tv_password, 5);
    }
    // views
    public final android.widget.LinearLayout accountRegisterForgetPwd;
    public final android.widget.TextView btnGetVerifyCode;
    public final android.support.v7.widget.AppCompatButton btnPost;
    public final android.widget.EditText tvPassword;
    public final android.widget.EditText tvPhone;
    public final android.widget.EditText tvVerifyCode;
    // variables
    private android.databinding.ObservableBoolean mIsRegister;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    public AccountRegisterForgetPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills six slots using sViewsWithIds; only the root and btnPost have their
        // layout tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.accountRegisterForgetPwd = (android.widget.LinearLayout) bindings[0];
        this.accountRegisterForgetPwd.setTag(null);
        // Slot 4 is cast to TextView, so the layout must declare that id on a TextView or a
        // subclass.
        this.btnGetVerifyCode = (android.widget.TextView) bindings[4];
        this.btnPost = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.btnPost.setTag(null);
        this.tvPassword = (android.widget.EditText) bindings[5];
        this.tvPhone = (android.widget.EditText) bindings[2];
        this.tvVerifyCode = (android.widget.EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which falls inside the 0x3 mask in executeBindings, so a full
                // invalidate recomputes the button text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has taken the dirty bits.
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
     * Only the isRegister id is accepted; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.isRegister :
                setIsRegister((android.databinding.ObservableBoolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registers the new ObservableBoolean in slot 0 so toggling it later marks bit 0x1. Null is
     * allowed and yields the text of the false branch.
     */
    public void setIsRegister(@Nullable android.databinding.ObservableBoolean IsRegister) {
        updateRegistration(0, IsRegister);
        this.mIsRegister = IsRegister;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRegister);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsRegister() {
        return mIsRegister;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsRegister((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onChangeIsRegister(android.databinding.ObservableBoolean IsRegister, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock before reading, so a change arriving
     * mid-pass is left for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        android.databinding.ObservableBoolean isRegister = mIsRegister;
        // values
        java.lang.String btnPostIsRegisterBtnPostTvTextionProfileActivity0String = null;
        boolean isRegisterJavaLangObjectNull = false;
        boolean isRegisterGet = false;
        // binding expressions
        // isRegister != null
        isRegisterJavaLangObjectNull = (isRegister) != (null);
        // Mask 0x3 covers an isRegister change (0x1) and a full invalidate (0x2); with neither bit
        // set, the text is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            if (isRegisterJavaLangObjectNull) {
                // read isRegister.get()
                isRegisterGet = isRegister.get();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isRegisterGet) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                // button text depends on register or reset mode
                btnPostIsRegisterBtnPostTvTextionProfileActivity0String = ((isRegisterGet) ? ("\u6ce8\u518c") : ("\u91cd\u7f6e\u5e76\u767b\u5f55"));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the text only in the same 0x3 cases. For example, after setIsRegister(true)
            // the bits are 0x1, the first string is chosen and written to btnPost.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnPost, btnPostIsRegisterBtnPostTvTextionProfileActivity0String);
        }
    }
    @NonNull
    public static AccountRegisterForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountRegisterForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root and create the binding.
        return (AccountRegisterForgetPwdBinding)android.databinding.DataBindingUtil.<com.telrevan.train2teacher.databinding.AccountRegisterForgetPwdBinding>inflate(inflater, com.telrevan.train2teacher.R.layout.account_register_forget_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccountRegisterForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountRegisterForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result through bind.
        return bind(inflater.inflate(com.telrevan.train2teacher.R.layout.account_register_forget_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static AccountRegisterForgetPwdBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountRegisterForgetPwdBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root; otherwise it throws with the tag it
        // found.
        if (!"layout/account_register_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountRegisterForgetPwdBinding(bindingComponent, view);
    }
}
