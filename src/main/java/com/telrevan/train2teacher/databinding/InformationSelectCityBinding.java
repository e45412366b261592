/*
 * Binds the city selection layout to a single ObservableInt status. From it, the code derives
 * which of the progress container, the swipe-refresh list and the empty/error panel is visible,
 * and the text of the failure description. setStatus and the status listener set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those bits in
 * one step and recomputes all four view properties together. The static inflate and bind factories
 * end in the constructor, which maps the views and schedules the first full pass.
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

public class InformationSelectCityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array filled by mapBindings. Slots 5 to 8 are reached only by
     * id, while slots 0 to 4 are tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.listContainer, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
        sViewsWithIds.put(R.id.reload, 8);
    }
    // views
    public final android.support.v7.widget.AppCompatTextView failedDesc;
    public final android.widget.LinearLayout informationSelectCity;
    public final android.widget.LinearLayout internalEmpty;
    public final android.widget.FrameLayout listContainer;
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout mSwipeRefresh;
    public final android.widget.LinearLayout progressContainer;
    public final android.support.v7.widget.AppCompatTextView reload;
    public final android.widget.FrameLayout root;
    // variables
    private android.databinding.ObservableInt mStatus;

    /**
     * Bit 0x1 is status and 0x2 is invalidateAll. Bits from 0x4 upward are set only inside
     * executeBindings, to record which branch of the nested status test is still needed.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;



    public InformationSelectCityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, matching the one registration made in
        // setStatus.
        super(bindingComponent, root, 1);
        // Nine slots: indices 0 to 4 come from binding tags, 5 to 8 from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.failedDesc = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.failedDesc.setTag(null);
        this.informationSelectCity = (android.widget.LinearLayout) bindings[0];
        this.informationSelectCity.setTag(null);
        this.internalEmpty = (android.widget.LinearLayout) bindings[3];
        this.internalEmpty.setTag(null);
        this.listContainer = (android.widget.FrameLayout) bindings[6];
        this.mRecyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.mSwipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.mSwipeRefresh.setTag(null);
        this.progressContainer = (android.widget.LinearLayout) bindings[1];
        this.progressContainer.setTag(null);
        this.reload = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.root = (android.widget.FrameLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass sets the text and all three
                // visibilities even before a status exists.
                mDirtyFlags = 0x2L;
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

    /**
     * Only status is accepted. Anything else returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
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
        // Moves the change listener to the new ObservableInt. A null status reads as 0, which
        // hides all three containers yet still sets the description to the fixed empty-data
        // literal.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration from setStatus. A true return makes the base class
                // request a rebind.
                return onChangeStatus((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableInt Status, int fieldId) {
        // Only BR._all marks status dirty. Other ids return false.
        switch (fieldId) {
            case BR._all: {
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
        // Reading and clearing under one lock means a status change during this pass sets fresh
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt status = mStatus;
        int swipeRefreshVisibility = 0;
        int internalEmptyVisibility = 0;
        boolean statusIsNetWorkErrorOrServerError = false;
        java.lang.String serverErrorOrEmptyText = null;
        boolean statusIsNetWorkError = false;
        boolean statusIsServerError = false;
        boolean statusIsEmpty = false;
        java.lang.String failedDescText = null;
        int statusValue = 0;
        int progressContainerVisibility = 0;

        // status: 1 list, 2 loading, 3 network error, 4 load failed, 5 empty
        if ((dirtyFlags & 0x3L) != 0) {
                if (status != null) {
                    // read status.get()
                    statusValue = status.get();
                }
                    // read status == 1
                    boolean statusIsShowList = (statusValue) == (1);
                    // read status == 2
                    boolean statusIsLoading = (statusValue) == (2);
                    // read status == 3
                    statusIsNetWorkError = (statusValue) == (3);
                if((dirtyFlags & 0x3L) != 0) {
                    if(statusIsShowList) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(statusIsLoading) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0x200 and 0x100 mark network error or not for the panel path, and 0x2000 and
                // 0x1000 do the same for the text path. Both pairs are set together because a
                // single mask, 0x3, drives every output here.
                if((dirtyFlags & 0x3L) != 0) {
                    if(statusIsNetWorkError) {
                            dirtyFlags |= 0x200L;
                                                        dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                                        dirtyFlags |= 0x1000L;
                    }
                }
                    // read status == 1 ? View.VISIBLE : View.GONE
                    swipeRefreshVisibility = ((statusIsShowList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read status == 2 ? View.VISIBLE : View.GONE
                    progressContainerVisibility = ((statusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Entered only when status is not 3. For status 3, statusIsServerError stays false, and
        // the network-error literal is chosen anyway.
        if((dirtyFlags & 0x1100L) != 0) {
                    // read status == 4
                    statusIsServerError = (statusValue) == (4);
            if((dirtyFlags & 0x1000L) != 0) {
                if(statusIsServerError) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // No errorText variable exists in this binding, so any status other than 3 or 4 gets
            // the fixed empty-data literal, including 1, 2 and a null status.
            if((dirtyFlags & 0x1000L) != 0) {
                    // read status == 4 ? "加载失败" : "暂无数据"
                    serverErrorOrEmptyText = ((statusIsServerError) ? ("加载失败") : ("暂无数据"));
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
                 statusIsNetWorkErrorOrServerError = (statusIsNetWorkError) || (statusIsServerError);
                    // read status == 3 ? "网络连接失败" : ...
                    failedDescText = ((statusIsNetWorkError) ? ("网络连接失败") : (serverErrorOrEmptyText));
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsNetWorkErrorOrServerError) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
            // 0x4 is set only when status is neither 3 nor 4, so the empty check is skipped once
            // an error has already decided the panel.
            if((dirtyFlags & 0x4L) != 0) {
                    // read status == 5
                    statusIsEmpty = (statusValue) == (5);
            }
        if((dirtyFlags & 0x3L) != 0) {
                 // Status 5 sets 0x4, makes statusIsEmpty true and shows the panel. A value such
                 // as 6 matches none of the tests and leaves the panel, the list and the progress
                 // container all GONE.
                 boolean showInternalEmpty = (statusIsNetWorkErrorOrServerError) || (statusIsEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                if(showInternalEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                internalEmptyVisibility = ((showInternalEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every output shares the 0x3 mask, so each status change or invalidation rewrites the
        // text and all three visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.failedDesc, failedDescText);
            this.internalEmpty.setVisibility(internalEmptyVisibility);
            this.mSwipeRefresh.setVisibility(swipeRefreshVisibility);
            this.progressContainer.setVisibility(progressContainerVisibility);
        }
    }

    public static InformationSelectCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InformationSelectCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through bind.
        return DataBindingUtil.<InformationSelectCityBinding>inflate(inflater, R.layout.information_select_city, root, attachToRoot, bindingComponent);
    }
    public static InformationSelectCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InformationSelectCityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.information_select_city, null, false), bindingComponent);
    }
    public static InformationSelectCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InformationSelectCityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout. Any other view, including one with no tag,
        // fails here with a RuntimeException.
        if (!"layout/information_select_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InformationSelectCityBinding(bindingComponent, view);
    }
}
