/*
 * Fills four text views of an about-us panel from one contact-info object and exposes the root
 * layout and a button that shows the connect panel. setInfo stores the object, marks bit 0x1 and
 * requests a rebind, and executeBindings later copies phone, QQ, email and address into the views.
 * The object itself is not observed, so a later change to its fields appears only after another
 * setInfo or invalidateAll. Instances come from the static inflate and bind methods, which check
 * the root's layout tag.
 */
package com.telrevan.train2teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;

public class InformationAboutUsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The button is found by id at binding index 5; the other views are found through layout
        // tags.
        sViewsWithIds.put(R.id.showConnectPanel, 5);
    }
    // views
    public final android.widget.LinearLayout informationAboutUs;
    public final android.widget.Button showConnectPanel;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private com.telrevan.train2teacher.data.bean.ConnectInfo mInfo;
    /**
     * Bit 0x1 means info changed and 0x2 means full rebind. The value is -1 until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public InformationAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because nothing here is watched for internal changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.informationAboutUs = (android.widget.LinearLayout) bindings[0];
        this.informationAboutUs.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The button keeps its tag because it was located by id, not by a lookup tag.
        this.showConnectPanel = (android.widget.Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind writes all four text views.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            case BR.info :
                setInfo((com.telrevan.train2teacher.data.bean.ConnectInfo) variable);
                return true;
            default:
                // Unknown ids return false. A wrong class for the info id throws
                // ClassCastException at the cast.
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null value is accepted, and the next bind clears all four texts.
     */
    public void setInfo(com.telrevan.train2teacher.data.bean.ConnectInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public com.telrevan.train2teacher.data.bean.ConnectInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification can trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setInfo that arrives during binding
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoPhone = null;
        com.telrevan.train2teacher.data.bean.ConnectInfo info = mInfo;
        java.lang.String infoAddress = null;
        java.lang.String infoQq = null;
        java.lang.String infoEmail = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is read only when info is present; otherwise all four strings stay
                // null.
                if (info != null) {
                    // read info.phone
                    infoPhone = info.getPhone();
                    // read info.address
                    infoAddress = info.getAddress();
                    // read info.qq
                    infoQq = info.getQq();
                    // read info.email
                    infoEmail = info.getEmail();
                }
        }
        // Every mask is 0x3, so any change rewrites all four views. The order of the views is
        // phone, QQ, email, then address.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoQq);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoAddress);
        }
    }
    public static InformationAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InformationAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaching to root and inflating both happen in the library; the overloads without a
        // component pass the default one.
        return android.databinding.DataBindingUtil.<InformationAboutUsBinding>inflate(inflater, com.telrevan.train2teacher.R.layout.information_about_us, root, attachToRoot, bindingComponent);
    }
    public static InformationAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InformationAboutUsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telrevan.train2teacher.R.layout.information_about_us, null, false), bindingComponent);
    }
    public static InformationAboutUsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InformationAboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the first information_about_us layout tag is accepted; any other
        // view makes this throw with the tag it found.
        if ("layout/information_about_us_0".equals(view.getTag())) {
            return new InformationAboutUsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
