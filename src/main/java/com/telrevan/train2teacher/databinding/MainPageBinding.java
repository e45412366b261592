/*
 * Drives three selectable LinearLayouts from one shared ObservableInt. The value 0, 1 or 2 decides
 * which layout is selected, and clicking a layout writes its index back into that same
 * ObservableInt. setPosition registers the observable in slot 0, so a later set on it comes back
 * through onFieldChange and onChangePosition, which raise dirty bit 0x1 and lead to
 * executeBindings recomputing the three selected states. Click listeners are built once in the
 * constructor and attached only on a full refresh (bit 0x2). The container frame and the floating
 * button are exposed by id and receive no bound values here.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;

import com.telrevan.train2teacher.R;

public class MainPageBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only container and showConnectPanel are found by resource id, in slots 4 and 5; the other
     * four views are found through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.showConnectPanel, 5);
    }
    // views
    public final android.widget.FrameLayout activityMain;
    public final android.widget.FrameLayout container;
    public final android.support.design.widget.FloatingActionButton showConnectPanel;
    private final android.widget.LinearLayout positionZeroLayout;
    private final android.widget.LinearLayout positionOneLayout;
    private final android.widget.LinearLayout positionTwoLayout;
    // variables
    private android.databinding.ObservableInt mPosition;
    // listeners
    private final android.view.View.OnClickListener mClickPosition0ListenerAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener mClickPosition2ListenerAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener mClickPosition1ListenerAndroidViewViewOnClickListener;

    public MainPageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observable slots this binding can register; setPosition uses slot
        // 0.
        super(bindingComponent, root, 1);
        // Six slots: 0 to 3 come from tagged views and 4 and 5 from the id map above. Only the
        // tagged views get their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityMain = (android.widget.FrameLayout) bindings[0];
        this.activityMain.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[4];
        this.positionZeroLayout = (android.widget.LinearLayout) bindings[1];
        this.positionZeroLayout.setTag(null);
        this.positionOneLayout = (android.widget.LinearLayout) bindings[2];
        this.positionOneLayout.setTag(null);
        this.positionTwoLayout = (android.widget.LinearLayout) bindings[3];
        this.positionTwoLayout.setTag(null);
        this.showConnectPanel = (android.support.design.widget.FloatingActionButton) bindings[5];
        setRootTag(root);
        // listeners
        mClickPosition0ListenerAndroidViewViewOnClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mClickPosition2ListenerAndroidViewViewOnClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mClickPosition1ListenerAndroidViewViewOnClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 0x2, which is also the bit that attaches the click
            // listeners in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.position:
                setPosition((android.databinding.ObservableInt) variable);
                return true;
        }
        return false;
    }

    public void setPosition(android.databinding.ObservableInt Position) {
        // Moves the change observer onto this ObservableInt, so clicks and outside writes to it
        // trigger rebinds; without this, set calls on it would not redraw the selection.
        updateRegistration(0, Position);
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the single slot filled by setPosition.
        switch (localFieldId) {
            case 0 :
                return onChangePosition((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePosition(android.databinding.ObservableInt Position, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableInt reports when its value is set. Returning true
            // asks for a rebind using the 0x1 bit raised here.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int positionGet = 0;
        android.databinding.ObservableInt position = mPosition;
        // position.get() == 1
        boolean positionIsOne = false;
        // position.get() == 2
        boolean positionIsTwo = false;
        // position.get() == 0
        boolean positionIsZero = false;

        // With a null position, positionGet stays 0, so the first layout shows as selected. A
        // value outside 0 to 2, such as 5, leaves all three unselected.
        if ((dirtyFlags & 0x3L) != 0) {
            if (position != null) {
                // read position.get()
                positionGet = position.get();
            }
            // read position.get() == 1
            positionIsOne = (positionGet) == (1);
            // read position.get() == 2
            positionIsTwo = (positionGet) == (2);
            // read position.get() == 0
            positionIsZero = (positionGet) == (0);
        }
        // Only a full refresh reattaches listeners; a plain position change (0x1) skips this
        // because the listener fields are final.
        if ((dirtyFlags & 0x2L) != 0) {
            this.positionZeroLayout.setOnClickListener(mClickPosition0ListenerAndroidViewViewOnClickListener);
            this.positionOneLayout.setOnClickListener(mClickPosition1ListenerAndroidViewViewOnClickListener);
            this.positionTwoLayout.setOnClickListener(mClickPosition2ListenerAndroidViewViewOnClickListener);
        }
        // For values 0 to 2 exactly one layout is selected; for example, position 2 gives false,
        // false, true.
        if ((dirtyFlags & 0x3L) != 0) {
            this.positionZeroLayout.setSelected(positionIsZero);
            this.positionOneLayout.setSelected(positionIsOne);
            this.positionTwoLayout.setSelected(positionIsTwo);
        }
    }

    // each tab click selects its position: 1 -> 0, 2 -> 1, 3 -> 2
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The current ObservableInt is read when the click arrives, so clicks act on whatever
        // object setPosition last stored.
        android.databinding.ObservableInt position = mPosition;
        // position != null
        boolean positionJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                positionJavaLangObjectNull = (position) != (null);
                // If no position has been set, the click changes nothing.
                if (positionJavaLangObjectNull) {
                    // Setting the value notifies the registered observer, which goes through
                    // onChangePosition to a rebind that moves the selection onto the clicked
                    // layout.
                    position.set(((int) (0)));
                }
                break;
            }
            case 2: {
                positionJavaLangObjectNull = (position) != (null);
                if (positionJavaLangObjectNull) {
                    position.set(((int) (1)));
                }
                break;
            }
            case 3: {
                positionJavaLangObjectNull = (position) != (null);
                if (positionJavaLangObjectNull) {
                    position.set(((int) (2)));
                }
                break;
            }
        }
    }

    public static MainPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MainPageBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.main_page, root, attachToRoot, bindingComponent);
    }
    public static MainPageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainPageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_page, null, false), bindingComponent);
    }
    public static MainPageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainPageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root view without this layout's marker tag with a RuntimeException.
        if (!"layout/main_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainPageBinding(bindingComponent, view);
    }

    /**
     * All bits are set at declaration; the constructor's invalidateAll then replaces them with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): null
    flag mapping end*/
}
