/*
 * Binds the information main fragment layout to two variables, an ObservableInt status and an
 * error string. From them it derives the visibility of the progress container, the swipe-refresh
 * list and the empty/error panel, plus the text of the failure description. Setters and the status
 * listener only set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Instances come from
 * the static inflate and bind factories, which end in the constructor.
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

public class InformationMainFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array filled by mapBindings. Slots 5 to 8 are views
     * reached only by id, while slots 0 to 4 are the tagged views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_city_select, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
        sViewsWithIds.put(R.id.reload, 8);
    }
    // views
    public final android.widget.TextView btnCitySelect;
    public final android.support.v7.widget.AppCompatTextView failedDesc;
    public final android.widget.LinearLayout internalEmpty;
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout mSwipeRefresh;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout progressContainer;
    public final android.support.v7.widget.AppCompatTextView reload;
    public final android.widget.FrameLayout root;
    // variables
    private java.lang.String mErrorText;
    /**
     * Held in observable slot 0, so a change inside this ObservableInt reaches onFieldChange with
     * localFieldId 0.
     */
    private android.databinding.ObservableInt mStatus;

    /**
     * Bit 0x1 is status, 0x2 is errorText and 0x4 is invalidateAll. Higher bits are set only
     * inside executeBindings, to record which branch of the nested status test still has to be
     * evaluated. The all-ones start value is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;



    public InformationMainFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, matching the single registration made by
        // setStatus.
        super(bindingComponent, root, 1);
        // Nine slots in all: indices 0 to 4 are found through binding tags in the layout, 5 to 8
        // through the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCitySelect = (android.widget.TextView) bindings[5];
        this.failedDesc = (android.support.v7.widget.AppCompatTextView) bindings[4];
        // Once a tagged view has been mapped its binding tag is no longer needed, so it is
        // cleared.
        this.failedDesc.setTag(null);
        this.internalEmpty = (android.widget.LinearLayout) bindings[3];
        this.internalEmpty.setTag(null);
        this.mRecyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.mSwipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.mSwipeRefresh.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressContainer = (android.widget.LinearLayout) bindings[1];
        this.progressContainer.setTag(null);
        this.reload = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.root = (android.widget.FrameLayout) bindings[6];
        setRootTag(root);
        // Schedules a first pass that sets every bound view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x5 masks used in executeBindings, so a full
                // pass rewrites the text and all three visibilities.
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

    /**
     * Returns false for any id other than errorText or status, and leaves nothing set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
        // Moves the change listener from any previous ObservableInt to this one. With a null
        // status executeBindings treats the value as 0, which hides all three containers and shows
        // errorText as the description.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            // 0x1 lies inside the 0x5 mask, so a new status refreshes the visibilities as well as
            // the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getStatus() {
        return mStatus;
    }
    public void setErrorText(java.lang.String ErrorText) {
        // A plain String cannot report later changes, so nothing is registered and only this
        // setter triggers a rebind.
        this.mErrorText = ErrorText;
        synchronized(this) {
            // 0x2 is outside the 0x5 mask, so changing errorText recomputes only the failure text
            // and leaves every visibility alone.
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
                // Slot 0 is the status registration from setStatus. Returning true makes the base
                // class request a rebind.
                return onChangeStatus((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableInt Status, int fieldId) {
        // Only BR._all marks status dirty. Any other id returns false and schedules nothing.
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
        // Taking and clearing the flags in one locked step means a setter running during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String failedDescText = null;
        // Fields are copied to locals so that the whole pass works from one snapshot of both
        // variables.
        android.databinding.ObservableInt status = mStatus;
        java.lang.String errorText = mErrorText;
        boolean statusIsNetWorkErrorOrServerErrorOrEmpty = false;
        int swipeRefreshVisibility = 0;
        boolean statusIsNetWorkErrorOrServerError = false;
        int internalEmptyVisibility = 0;
        java.lang.String serverErrorOrEmptyText = null;
        java.lang.String emptyOrErrorText = null;
        boolean statusIsNetWorkError = false;
        boolean statusIsServerError = false;
        boolean statusIsEmpty = false;
        boolean statusIsFailed = false;
        int statusValue = 0;
        int progressContainerVisibility = 0;

        // status: 1 list, 2 loading, 3 network error, 4 server error, 5 empty, 6 failed
        if ((dirtyFlags & 0x7L) != 0) {
                if (status != null) {
                    // read status.get()
                    statusValue = status.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                    // read status == 1
                    boolean statusIsShowList = (statusValue) == (1);
                    // read status == 2
                    boolean statusIsLoading = (statusValue) == (2);
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIsShowList) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIsLoading) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read status == 1 ? View.VISIBLE : View.GONE
                    swipeRefreshVisibility = ((statusIsShowList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read status == 2 ? View.VISIBLE : View.GONE
                    progressContainerVisibility = ((statusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // read status == 3
                statusIsNetWorkError = (statusValue) == (3);
            // 0x8 records that status is not 3 on the text path, so the server-error test and the
            // tests after it are still needed. 0x10 means the network-error literal wins and they
            // are skipped.
            if((dirtyFlags & 0x7L) != 0) {
                if(statusIsNetWorkError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // 0x800 marks the same not-3 case for the visibility path, which is taken only when
            // bit 0x1 or 0x4 is set.
            if((dirtyFlags & 0x5L) != 0) {
                if(statusIsNetWorkError) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Entered only when status is not 3. Otherwise statusIsServerError stays false, and the
        // network-error branch has already decided both outputs.
        if((dirtyFlags & 0x808L) != 0) {
                    if (status != null) {
                        // read status.get()
                        statusValue = status.get();
                    }
                // read status == 4
                statusIsServerError = (statusValue) == (4);
            if((dirtyFlags & 0x8L) != 0) {
                if(statusIsServerError) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
                 statusIsNetWorkErrorOrServerError = (statusIsNetWorkError) || (statusIsServerError);
            if((dirtyFlags & 0x5L) != 0) {
                if(statusIsNetWorkErrorOrServerError) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Evaluated only when neither 3 nor 4 matched, through 0x20 on the visibility path or
        // 0x8000 on the text path.
        if((dirtyFlags & 0x8020L) != 0) {
                // read status == 5
                statusIsEmpty = (statusValue) == (5);
            if((dirtyFlags & 0x8000L) != 0) {
                if(statusIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
                 statusIsNetWorkErrorOrServerErrorOrEmpty = (statusIsNetWorkErrorOrServerError) || (statusIsEmpty);
            if((dirtyFlags & 0x5L) != 0) {
                if(statusIsNetWorkErrorOrServerErrorOrEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
            // 0x200 is set only when status is none of 3, 4 or 5, so the failed check runs only in
            // that case.
            if((dirtyFlags & 0x200L) != 0) {
                        // read status == 6
                        statusIsFailed = (statusValue) == (6);
            }
        if((dirtyFlags & 0x5L) != 0) {
                 // For example, status 6 fails the tests for 3, 4 and 5, sets 0x200, makes
                 // statusIsFailed true and shows the panel. Status 0 or 7 also reaches the failed
                 // check but leaves the panel GONE.
                 boolean showInternalEmpty = (statusIsNetWorkErrorOrServerErrorOrEmpty) || (statusIsFailed);
            if((dirtyFlags & 0x5L) != 0) {
                if(showInternalEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                internalEmptyVisibility = ((showInternalEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For status 6, or any value other than 3, 4 and 5, statusIsEmpty is false, so the
        // description falls through to errorText. A null errorText is passed on to setText as
        // null.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read status == 5 ? "暂无数据" : errorText
                emptyOrErrorText = ((statusIsEmpty) ? ("暂无数据") : (errorText));
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read status == 4 ? "服务器出问题了，请稍后重试" : ...
                serverErrorOrEmptyText = ((statusIsServerError) ? ("服务器出问题了，请稍后重试") : (emptyOrErrorText));
        }
        // Trace for status 5 when only errorText changed (flags 0x2): 0x7 passes, 3 fails so 0x8
        // is set, and 4 fails so 0x8000 is set. 5 then matches and the fixed empty-data literal
        // flows up through both ternaries. The 0x5 blocks are skipped, so the visibilities stay as
        // they were.
        if ((dirtyFlags & 0x7L) != 0) {
                // read status == 3 ? "网络连接失败" : ...
                failedDescText = ((statusIsNetWorkError) ? ("网络连接失败") : (serverErrorOrEmptyText));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.failedDesc, failedDescText);
        }
        // Visibilities change only when status changed or everything was invalidated. An errorText
        // change alone never reaches this block.
        if ((dirtyFlags & 0x5L) != 0) {
            this.internalEmpty.setVisibility(internalEmptyVisibility);
            this.mSwipeRefresh.setVisibility(swipeRefreshVisibility);
            this.progressContainer.setVisibility(progressContainerVisibility);
        }
    }

    public static InformationMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InformationMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InformationMainFragmentBinding>inflate(inflater, R.layout.information_main_fragment, root, attachToRoot, bindingComponent);
    }
    public static InformationMainFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InformationMainFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.information_main_fragment, null, false), bindingComponent);
    }
    public static InformationMainFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InformationMainFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout. A view from another layout, or one with no
        // tag, fails here with a RuntimeException.
        if (!"layout/information_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InformationMainFragmentBinding(bindingComponent, view);
    }
}
