/*
 * Binds one Address to a row: a RatioLinearLayout root and a TextView that shows the address's
 * ress_name. Callers get an instance through inflate or bind, then call setAddress (or setVariable
 * with BR.address). That stores the value, raises a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and pushes the name
 * into tvTitle. The dirty-bit field is the state shared by the setters and executeBindings, and
 * every read and write of it inside these methods is synchronized on the binding.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;

public class InformationSelectCityItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView tvTitle;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout ratioLayout;
    // variables
    private com.telrevan.train2teacher.data.bean.Address mAddress;

    public InformationSelectCityItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a two-slot array from the tagged views under root, since there are no
        // includes and no id map; the casts below rely on slot 0 being the layout and slot 1 the
        // title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ratioLayout = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[0];
        // The tag only served to locate the view during mapping, so it is cleared once the view is
        // captured.
        this.ratioLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first executeBindings fills tvTitle even if setAddress is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x2 is the full-refresh bit, and because
            // executeBindings tests 0x3 it alone makes the title update, so replacing a pending
            // 0x1 loses no work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only address is accepted. Any other id returns false so the caller can tell the variable
        // is not in this layout, and a non-Address value throws ClassCastException.
        switch (variableId) {
            case BR.address:
                setAddress((com.telrevan.train2teacher.data.bean.Address) variable);
                return true;
        }
        return false;
    }

    public void setAddress(com.telrevan.train2teacher.data.bean.Address Address) {
        this.mAddress = Address;
        synchronized (this) {
            // Bit 0x1 records the new address; OR keeps a pending 0x2 full refresh intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    public com.telrevan.train2teacher.data.bean.Address getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The address is kept as a plain object with no observer registration (the super call
        // passes 0 observable fields), so there is no tracked field to react to and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setAddress that lands after this
            // raises a fresh bit for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String addressRessName = null;
        com.telrevan.train2teacher.data.bean.Address address = mAddress;

        // Either bit is enough. For example, after invalidateAll 0x2 & 0x3 = 0x2, so the name is
        // read. With a null address the name stays null, and tvTitle is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (address != null) {
                // read address.ress_name
                addressRessName = address.getRess_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, addressRessName);
        }
    }

    public static InformationSelectCityItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationSelectCityItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (InformationSelectCityItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.information_select_city_item, root, attachToRoot, bindingComponent);
    }
    public static InformationSelectCityItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationSelectCityItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check there also covers
        // this path.
        return bind(inflater.inflate(R.layout.information_select_city_item, null, false), bindingComponent);
    }
    public static InformationSelectCityItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationSelectCityItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's marker tag; any other tag, including null, ends
        // in a RuntimeException.
        if (!"layout/information_select_city_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InformationSelectCityItemBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
