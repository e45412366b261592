/*
 * Binds a layout of four clickable rows to one observable int, classType: clicking row n, from 1
 * to 4, writes n into classType when it is set. Construction pulls the root and the four rows out
 * of the inflated view tree, creates four click callbacks numbered 1 to 4 and marks the bindings
 * dirty. The next executeBindings attaches those callbacks to the rows. Each click enters
 * _internalCallbackOnClick with its number, which routes it to the handler that stores that
 * number.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the click-listener callback interface so the four listener objects can call back into
 * _internalCallbackOnClick with their ids.
 */
public class AccountChooseStageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout accountChooseStage;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    // variables
    private android.databinding.ObservableInt mClassType;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback16;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    /**
     * Expects the root view tagged for this layout. mapBindings collects five views into slots 0
     * to 4, with the root at 0 and the four rows at 1 to 4. The 1 passed to super reserves one
     * field slot, used for observing classType.
     */
    public AccountChooseStageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.accountChooseStage = (android.widget.LinearLayout) bindings[0];
        // The layout tags on mapped views are cleared; setRootTag then records this binding on the
        // root.
        this.accountChooseStage.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Callback ids 1 to 4 match rows 1 to 4 in executeBindings and cases 1 to 4 in
        // _internalCallbackOnClick, so changing one means changing all three.
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Leaves only the listener bit set, so the first executeBindings attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 0x2, which makes the next pass attach the four
                // listeners, remains, and any pending 0x1 bit is replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, until executeBindings has taken and zeroed them.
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
     * Accepts only the classType variable id; any other id returns false and changes nothing, and
     * a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.classType :
                setClassType((android.databinding.ObservableInt) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registers the new ObservableInt in field slot 0 so its changes reach onFieldChange,
     * replacing any earlier registration. Null is allowed and makes every click handler do
     * nothing.
     */
    public void setClassType(@Nullable android.databinding.ObservableInt ClassType) {
        updateRegistration(0, ClassType);
        this.mClassType = ClassType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.classType);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableInt getClassType() {
        return mClassType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClassType((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change: it sets bit 0x1 and returns true, while other ids return
     * false.
     */
    private boolean onChangeClassType(android.databinding.ObservableInt ClassType, int fieldId) {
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
     * Takes and zeroes the dirty bits under the lock, so changes made while binding are kept for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        android.databinding.ObservableInt classType = mClassType;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only when bit 0x2 is set, which follows invalidateAll, not a
            // classType change.
            this.mboundView1.setOnClickListener(mCallback14);
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
            this.mboundView4.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    private final void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // classType
        android.databinding.ObservableInt classType = mClassType;
        // classType != null
        boolean classTypeJavaLangObjectNull = false;



        // A null classType makes this click do nothing; otherwise the value becomes 1, so a tap on
        // the first row turns 3 into 1.
        classTypeJavaLangObjectNull = (classType) != (null);
        if (classTypeJavaLangObjectNull) {


            classType.set(1);
        }
    }
    private final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // classType
        android.databinding.ObservableInt classType = mClassType;
        // classType != null
        boolean classTypeJavaLangObjectNull = false;



        classTypeJavaLangObjectNull = (classType) != (null);
        if (classTypeJavaLangObjectNull) {


            // Second row: stores 2 when classType is set.
            classType.set(2);
        }
    }
    private final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // classType
        android.databinding.ObservableInt classType = mClassType;
        // classType != null
        boolean classTypeJavaLangObjectNull = false;



        classTypeJavaLangObjectNull = (classType) != (null);
        if (classTypeJavaLangObjectNull) {


            // Third row: stores 3 when classType is set.
            classType.set(3);
        }
    }
    private final void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // classType
        android.databinding.ObservableInt classType = mClassType;
        // classType != null
        boolean classTypeJavaLangObjectNull = false;



        classTypeJavaLangObjectNull = (classType) != (null);
        if (classTypeJavaLangObjectNull) {


            // Fourth row: stores 4 when classType is set.
            classType.set(4);
        }
    }
    // Listeners
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Routes by the id given at construction; an id outside 1 to 4 matches no case and is
        // ignored. For example, mCallback16 has id 3, sits on row 3 and lands in
        // _internalCallbackOnClick2, which stores 3.
        switch(sourceId) {
            case 2: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick0(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
    @NonNull
    public static AccountChooseStageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout into root and create the binding.
     */
    @NonNull
    public static AccountChooseStageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AccountChooseStageBinding)android.databinding.DataBindingUtil.<com.telrevan.train2teacher.databinding.AccountChooseStageBinding>inflate(inflater, com.telrevan.train2teacher.R.layout.account_choose_stage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccountChooseStageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds the result through bind.
     */
    @NonNull
    public static AccountChooseStageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telrevan.train2teacher.R.layout.account_choose_stage, null, false), bindingComponent);
    }
    @NonNull
    public static AccountChooseStageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountChooseStageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of this layout; otherwise it throws
        // with the tag it found.
        if (!"layout/account_choose_stage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountChooseStageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): classType
        flag 1 (0x2L): null
    flag mapping end*/
}
