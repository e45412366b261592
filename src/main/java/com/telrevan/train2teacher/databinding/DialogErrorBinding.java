/*
 * Shows an error dialog: an icon, a title line, a hint line in a type-dependent color, and a
 * public confirm button. Two inputs drive it: an observable integer type and an optional error
 * string. Setters record dirty bits (0x1 type, 0x2 text, 0x4 everything) and request a rebind, and
 * executeBindings later consumes those bits and writes to the views. A change inside the
 * observable reaches the same 0x1 bit through onFieldChange, because setType registers it in local
 * slot 0. The static inflate and bind methods create instances and require the dialog_error root
 * tag.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.widgets.RatioImageView;
import com.telrevan.train2teacher.widgets.RatioTextView;

public class DialogErrorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id are found through this id-to-index map; the other bound views are
     * found through layout tags. The button is the only one listed, at index 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnConfim, 4);
    }
    // views
    public final RatioTextView btnConfim;
    /**
     * Indices 0 to 3 of the bindings array, all private, since only executeBindings writes to
     * them.
     */
    private final FrameLayout mboundView0;
    private final RatioImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private String mErrText;
    /**
     * The binding watches this observable through slot 0, so calling set on it later still
     * refreshes the dialog.
     */
    private ObservableInt mType;
    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll. Only
     * bits 0x1, 0x2 and 0x4 are stored here; higher bits exist only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogErrorBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which type uses.
        super(bindingComponent, root, 1);
        // Five views are mapped: tagged indices 0 to 3 plus the id-mapped button at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnConfim = (RatioTextView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The lookup tags on bound views are cleared after mapping; the button's tag is left alone
        // because it was found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show defaults even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind covers every narrower bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong class for a known id throws ClassCastException from the casts
        // below.
        boolean variableSet = true;
        switch (variableId) {
            case BR.errText :
                setErrText((String) variable);
                return true;
            case BR.type :
                setType((ObservableInt) variable);
                return true;
            default:
                // Unknown ids return false so callers can tell this layout has no such variable.
                variableSet = false;
        }
        return variableSet;
    }

    public void setType(ObservableInt Type) {
        // Moves slot 0's listener from any previous observable to the new one. A null type leaves
        // nothing watched and later reads as type 0.
        updateRegistration(0, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public ObservableInt getType() {
        return mType;
    }
    /**
     * The string is not observed, so this setter is the only way bit 0x2 gets set.
     */
    public void setErrText(String ErrText) {
        this.mErrText = ErrText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errText);
        super.requestRebind();
    }
    public String getErrText() {
        return mErrText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the type observable; no other slots exist.
                return onChangeType((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks type dirty. Returning true lets the base class schedule a rebind, and
     * other ids return false and cause none.
     */
    private boolean onChangeType(ObservableInt Type, int fieldId) {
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

    // type 0: no permission, type 1: logged in on another device, otherwise: feature in development
    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String otherTypeTitle = null;
        ObservableInt type = mType;
        String errTextOrTitle = null;
        String otherTypeHint = null;
        String errText = mErrText;
        int hintColor = 0;
        boolean errTextIsNull = false;
        String title = null;
        int typeValue = 0;
        boolean typeIsNoPermission = false;
        String hint = null;
        Drawable icon = null;
        Drawable otherTypeIcon = null;
        boolean typeIsBothLogin;

        // Only runs when type changed or on a full rebind. It reads the value once; a null
        // observable leaves typeValue at 0, which selects the no-permission case.
        if ((dirtyFlags & 0x5L) != 0) {
                if (type != null) {
                    // read type.get()
                    typeValue = type.get();
                }
            typeIsBothLogin = typeValue == 1;
            typeIsNoPermission = typeValue == 0;
            if((dirtyFlags & 0x800L) != 0) {
                if(typeIsBothLogin) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(typeIsBothLogin) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(typeIsBothLogin) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(typeIsBothLogin) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(typeIsNoPermission) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Any type other than 0 marks 0x2000 and 0x8000, which later request the fallback hint
            // and icon chosen by the 0xa800 block.
            if((dirtyFlags & 0x5L) != 0) {
                if(typeIsNoPermission) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // The hint color depends only on whether type is 1; types 0, 2 and any other value
            // share the second color.
            if(typeIsBothLogin) {
                    hintColor = 0xFFE2574C;
            }
            else {
                    hintColor = 0xFF787878;
            }
        }
        // A null errText sets 0x40, so the type-based title must be built; a non-null one sets
        // 0x20, and the title work is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // read errText == null
            errTextIsNull = (errText == null);
            if((dirtyFlags & 0x7L) != 0) {
                if(errTextIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Re-reads type because the first block is skipped when only errText changed, yet the
        // title still depends on the current type.
        if ((dirtyFlags & 0x40L) != 0) {

                if (type != null) {
                    // read type.get()
                    typeValue = type.get();
                }
            typeIsNoPermission = typeValue == 0;
            if((dirtyFlags & 0x40L) != 0) {
                if(typeIsNoPermission) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(typeIsNoPermission) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // 0xa800 is 0x800 | 0x2000 | 0x8000, meaning a fallback title, hint or icon is needed.
        // Example after invalidateAll with type 1 and null errText: the earlier blocks set 0x2000,
        // 0x8000, 0x40 and then 0x800, so this block picks the other-device title, the
        // forced-offline hint and the both_login drawable.
        if ((dirtyFlags & 0xa800L) != 0) {

            typeIsBothLogin = typeValue == 1;
            if((dirtyFlags & 0x800L) != 0) {
                if(typeIsBothLogin) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(typeIsBothLogin) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(typeIsBothLogin) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(typeIsBothLogin) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(typeIsBothLogin) {
                        otherTypeTitle = "您的账号已于其他设备登录";
                }
                else {
                        otherTypeTitle = "此功能正在开发中";
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(typeIsBothLogin) {
                        otherTypeHint = "您已被迫下线";
                }
                else {
                        otherTypeHint = "请返回浏览其他条目";
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(typeIsBothLogin) {
                        otherTypeIcon = DynamicUtil.getDrawableFromResource(mboundView1, R.drawable.ic_dialog_error_both_login);
                }
                else {
                        otherTypeIcon = DynamicUtil.getDrawableFromResource(mboundView1, R.drawable.ic_dialog_error_wait_make);
                }
            }
        }
        // Only a null errText needs a title; type 0 uses its fixed text, and any other type uses
        // the fallback.
        if ((dirtyFlags & 0x40L) != 0) {

            if(typeIsNoPermission) {
                    title = "您没有权限查看此条目录";
            }
            else {
                    title = otherTypeTitle;
            }
        }
        // Type 0 has a fixed hint and icon. Other types take the fallback values, which were built
        // because the earlier blocks set 0x2000 and 0x8000.
        if ((dirtyFlags & 0x5L) != 0) {

            if(typeIsNoPermission) {
                    hint = "联系客服获取权限";
            }
            else {
                    hint = otherTypeHint;
            }
            if(typeIsNoPermission) {
                    icon = DynamicUtil.getDrawableFromResource(mboundView1, R.drawable.ic_dialog_error_permission_denied);
            }
            else {
                    icon = otherTypeIcon;
            }
        }
        // A non-null errText always replaces the type-based title in the title line, but the icon
        // and hint still follow type.
        if ((dirtyFlags & 0x7L) != 0) {

            if(errTextIsNull) {
                    errTextOrTitle = title;
            }
            else {
                    // read errText
                    errTextOrTitle = errText;
            }
        }
        // The icon, hint and color are rewritten only when type changed or on a full rebind; the
        // title line updates on any change.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
            TextViewBindingAdapter.setText(this.mboundView3, hint);
            this.mboundView3.setTextColor(hintColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, errTextOrTitle);
        }
    }
    /**
     * The inflate overloads without a component use the default one; all of them end in the same
     * binding for the dialog_error layout.
     */
    public static DialogErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogErrorBinding>inflate(inflater, com.telrevan.train2teacher.R.layout.dialog_error, root, attachToRoot, bindingComponent);
    }
    public static DialogErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telrevan.train2teacher.R.layout.dialog_error, null, false), bindingComponent);
    }
    public static DialogErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the first dialog_error layout tag is accepted; any other view,
        // including one with a null tag, makes this throw.
        if ("layout/dialog_error_0".equals(view.getTag())) {
            return new DialogErrorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
