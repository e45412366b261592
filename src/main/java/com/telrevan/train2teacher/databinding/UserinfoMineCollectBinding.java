/*
 * Binds a screen with information and collect tabs to one ObservableBoolean that records which tab
 * is selected. A click on a tab view sets the boolean to true or false. The boolean notifies this
 * binding through its registration in slot 0, onChangeInformationT sets dirty bit 0x1, and the
 * next executeBindings marks exactly one tab view as selected. Click listeners are attached only
 * on a full refresh (bit 0x2). The toolbar, back button and content panel are exposed as public
 * fields for other code to use.
 */
package com.telrevan.train2teacher.databinding;

import android.databinding.ObservableBoolean;

import com.telrevan.train2teacher.BR;

public class UserinfoMineCollectBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 5, so mapBindings finds these views by id, while slots 0 to
        // 2 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.toolbar, 3);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.toBack, 4);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.contentPanel, 5);
    }
    public final android.widget.FrameLayout contentPanel;
    private final android.widget.TextView informationTabView;
    private final android.widget.TextView collectTabView;
    public final android.widget.ImageView toBack;
    public final com.telrevan.train2teacher.widgets.RatioFrameLayout toolbar;
    public final android.widget.LinearLayout userinfoMineCollect;
    // listeners
    private final android.view.View.OnClickListener collectClickListener;
    private final android.view.View.OnClickListener informationClickListener;

    private long mDirtyFlags = -1L;
    private ObservableBoolean mInformationTab;

    public UserinfoMineCollectBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observable slot, index 0, which setInformationTab and onFieldChange
        // use.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.contentPanel = ((android.widget.FrameLayout) bindings[5]);
        this.informationTabView = ((android.widget.TextView) bindings[1]);
        this.informationTabView.setTag(null);
        this.collectTabView = ((android.widget.TextView) bindings[2]);
        this.collectTabView.setTag(null);
        this.toBack = ((android.widget.ImageView) bindings[4]);
        this.toolbar = ((com.telrevan.train2teacher.widgets.RatioFrameLayout) bindings[3]);
        this.userinfoMineCollect = ((android.widget.LinearLayout) bindings[0]);
        this.userinfoMineCollect.setTag(null);
        setRootTag(root);
        // listeners
        collectClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        informationClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 here is also what makes executeBindings attach the click
                // listeners.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            case BR.informationTab :
                setInformationTab((ObservableBoolean) variable);
                return true;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setInformationTab(ObservableBoolean InformationTab) {
        // Registering in slot 0 before storing moves observation to the new boolean, so a replaced
        // boolean no longer reaches this binding; with null, nothing is observed.
        updateRegistration(0, InformationTab);
        this.mInformationTab = InformationTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.informationTab);
        super.requestRebind();
    }

    public ObservableBoolean getInformationTab() {
        return mInformationTab;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, so only the information-tab boolean can report here;
                // returning true lets the base class schedule a rebind.
                return onChangeInformationT((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInformationT(ObservableBoolean InformationTab, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole value changed, which is what ObservableBoolean.set
            // reports. Other ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notInformationTabGet = false;
        ObservableBoolean informationTab = mInformationTab;
        boolean informationTabGet = false;

        // With a null boolean the information tab reads false, so the collect tab is shown as
        // selected.
        if ((dirtyFlags & 0x3L) != 0) {
                if(informationTab != null) {
                    // read informationTab.get()
                    informationTabGet = informationTab.get();
                }

                // read !informationTab.get()
                notInformationTabGet = !informationTabGet;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two values are always opposite, so after each bind exactly one tab appears
            // selected.
            this.informationTabView.setSelected(informationTabGet);
            this.collectTabView.setSelected(notInformationTabGet);
        }
        // Only a full refresh sets 0x2, so listeners are set after construction or invalidateAll,
        // but not when the boolean changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.informationTabView.setOnClickListener(informationClickListener);
            this.collectTabView.setOnClickListener(collectClickListener);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the information tab and 2 is the collect tab; the set(true) or set(false)
        // below goes through onChangeInformationT and leads to the visual update.
        switch(sourceId) {
            case 1: {
                // informationTab != null
                boolean informationTabJavaLangObjectNull = false;
                // informationTab
                ObservableBoolean informationTab = mInformationTab;

                informationTabJavaLangObjectNull = (informationTab) != (null);
                // With no boolean set, a click on either tab does nothing.
                if (informationTabJavaLangObjectNull) {

                    informationTab.set(true);
                }
                break;
            }
            case 2: {
                // informationTab != null
                boolean informationTabJavaLangObjectNull = false;
                // informationTab
                ObservableBoolean informationTab = mInformationTab;

                informationTabJavaLangObjectNull = (informationTab) != (null);
                if (informationTabJavaLangObjectNull) {

                    informationTab.set(false);
                }
                break;
            }
        }
    }

    public static UserinfoMineCollectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoMineCollectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (UserinfoMineCollectBinding)android.databinding.DataBindingUtil.<UserinfoMineCollectBinding>inflate(inflater, com.telrevan.train2teacher.R.layout.userinfo_mine_collect, root, attachToRoot, bindingComponent);
    }

    public static UserinfoMineCollectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoMineCollectBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout parameters from a container, then
        // checks its tag through bind.
        return bind(inflater.inflate(com.telrevan.train2teacher.R.layout.userinfo_mine_collect, null, false), bindingComponent);
    }

    public static UserinfoMineCollectBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoMineCollectBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout's tag is rejected with a RuntimeException before a binding
        // is built.
        if (!"layout/userinfo_mine_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserinfoMineCollectBinding(bindingComponent, view);
    }
}
