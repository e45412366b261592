/*
 * Keeps base_expandable_listview in step with two variables. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and redraws only the views those bits cover. The status is an ObservableInt watched in slot 0,
 * so calling set() on it triggers a rebind without calling setStatus again. bind and the inflate
 * overloads build the object, and the constructor marks everything dirty so the first pass fills
 * every bound view.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.train2teacher.R;

/**
 * Binds base_expandable_listview to an ObservableInt status and an error text: the status picks
 * which of the list, the progress container and the internal empty panel shows, and what
 * failedDesc says.
 */
public class BaseExpandableListviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression get slots 5 to 9 here. Slots 0 to 4 are the bound
     * views, which mapBindings finds by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toBack, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.mExpandableListView, 8);
        sViewsWithIds.put(R.id.reload, 9);
    }
    // views
    public final android.support.v7.widget.AppCompatTextView failedDesc;
    public final android.widget.LinearLayout internalEmpty;
    public final android.widget.ExpandableListView mExpandableListView;
    public final android.support.v4.widget.SwipeRefreshLayout mSwipeRefresh;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout progressContainer;
    public final android.support.v7.widget.AppCompatTextView reload;
    public final android.widget.TextView title;
    public final android.widget.ImageView toBack;
    public final com.telrevan.train2teacher.widgets.RatioFrameLayout toolbar;
    // variables
    private java.lang.String mErrorText;
    private android.databinding.ObservableInt mStatus;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4, which
     * executeBindings still treats as a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BaseExpandableListviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; only status uses one.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.failedDesc = (android.support.v7.widget.AppCompatTextView) bindings[4];
        // Clears the tag that mapBindings used to find each bound view; the root alone gets a tag
        // back through setRootTag.
        this.failedDesc.setTag(null);
        this.internalEmpty = (android.widget.LinearLayout) bindings[3];
        this.internalEmpty.setTag(null);
        this.mExpandableListView = (android.widget.ExpandableListView) bindings[8];
        this.mSwipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.mSwipeRefresh.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressContainer = (android.widget.LinearLayout) bindings[1];
        this.progressContainer.setTag(null);
        this.reload = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.title = (android.widget.TextView) bindings[7];
        this.toBack = (android.widget.ImageView) bindings[6];
        this.toolbar = (com.telrevan.train2teacher.widgets.RatioFrameLayout) bindings[5];
        setRootTag(root);
        // Leaves 0x4 dirty and schedules the first executeBindings, so all bound views are filled
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, since 0x4 alone already passes both
                // masks in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than errorText and status, so a caller can tell that the
        // variable is not part of this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.errorText :
                setErrorText((java.lang.String) variable);
                break;
            case BR.status :
                setStatus((android.databinding.ObservableInt) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStatus(android.databinding.ObservableInt Status) {
        // Moves the change listener from the old status to the new one in slot 0; passing null
        // just drops the listener.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getStatus() {
        return mStatus;
    }
    /**
     * Sets only bit 0x2, so a new error text updates failedDesc but leaves the panel visibilities
     * as they were.
     */
    public void setErrorText(java.lang.String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }
    public java.lang.String getErrorText() {
        return mErrorText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableInt Status, int fieldId) {
        // ObservableInt.set reports field id 0, so a set on the held status marks bit 0x1, and
        // returning true asks for a rebind; other ids are ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt status = mStatus;
        java.lang.String errorText = mErrorText;
        int statusGet = 0;
        java.lang.String failedDescText = null;
        int swipeRefreshVisibility = 0;
        int progressContainerVisibility = 0;
        int internalEmptyVisibility = 0;

        // status: 1 list, 2 loading, 3 network error, 4 server error, 5 empty, 6 other error
        if ((dirtyFlags & 0x7L) != 0) {
            // A null status leaves statusGet at 0, which matches no branch below: all three panels
            // go GONE and failedDesc shows errorText.
            if (status != null) {
                // read status.get()
                statusGet = status.get();
            }
            // read status == 3 ? "网络连接失败" : status == 4 ? "服务器出问题了，请稍后重试" : status == 5 ? "暂无数据" : errorText
            failedDescText = ((statusGet) == (3)) ? ("网络连接失败") : (((statusGet) == (4)) ? ("服务器出问题了，请稍后重试") : (((statusGet) == (5)) ? ("暂无数据") : (errorText)));
            // Worked example: status 4 gives the fixed server text for failedDesc and GONE for the
            // list and the progress container, and it makes the panel VISIBLE because 4 lies in 3
            // to 6. Status 6 also shows the panel, but with errorText.
            swipeRefreshVisibility = ((statusGet) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            progressContainerVisibility = ((statusGet) == (2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            internalEmptyVisibility = ((statusGet) >= (3) && (statusGet) <= (6)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Bit 0x2 alone, meaning only errorText changed, passes this mask, so the text is
        // recomputed using the status read above.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.failedDesc, failedDescText);
        }
        // Mask 0x5 leaves out errorText. For example, dirty 0x2 gives 0x2 & 0x5 = 0, so the
        // visibilities are not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.internalEmpty.setVisibility(internalEmptyVisibility);
            this.mSwipeRefresh.setVisibility(swipeRefreshVisibility);
            this.progressContainer.setVisibility(progressContainerVisibility);
        }
    }

    /**
     * The overloads with a parent inflate through DataBindingUtil; the parent-less pair inflates
     * with no parent and binds the result directly.
     */
    public static BaseExpandableListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BaseExpandableListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BaseExpandableListviewBinding>inflate(inflater, R.layout.base_expandable_listview, root, attachToRoot, bindingComponent);
    }
    public static BaseExpandableListviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BaseExpandableListviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_expandable_listview, null, false), bindingComponent);
    }
    public static BaseExpandableListviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BaseExpandableListviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout lacks this root tag and is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/base_expandable_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseExpandableListviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): errorText
        flag 2 (0x4L): null
    flag mapping end*/
}
