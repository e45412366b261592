/*
 * Holds the views of one information list row and copies an InformationItem's image, title,
 * collect count and comment count into them, plus the delete button's visibility from a boolean.
 * Each setter stores its value, sets that variable's bit in mDirtyFlags under the object lock and
 * asks for a rebind. executeBindings later takes and clears the bits and writes only the views
 * whose inputs are marked. Instances come from the static inflate and bind methods, which check
 * the root's layout tag before constructing.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;

/**
 * Binds one InformationItem to a list row: its image, title and counts, with the delete button
 * shown only when showDelete is true.
 */
public class InformationItemBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts and no id-only views, so all six views come from the tagged slots that
     * mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView btnDelete;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private com.telrevan.train2teacher.data.bean.InformationItem mInfo;
    private boolean mShowDelete;

    public InformationItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root LinearLayout, 1 the image, 2 to 4 the title and count texts,
        // and 5 the delete button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnDelete = (android.widget.ImageView) bindings[5];
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even if neither variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is flag 2, which lies in both masks 0x5 and 0x6 used by executeBindings, so a
            // full pass runs both the info branch and the visibility branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known variable ids; any other id is ignored and reported
        // with false.
        switch (variableId) {
            case BR.info:
                setInfo((com.telrevan.train2teacher.data.bean.InformationItem) variable);
                return true;
            case BR.showDelete:
                setShowDelete((java.lang.Boolean) variable);
                return true;
        }
        return false;
    }

    public void setInfo(com.telrevan.train2teacher.data.bean.InformationItem Info) {
        this.mInfo = Info;
        synchronized (this) {
            // Bit 0x1 makes only the info branch of the next pass run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public com.telrevan.train2teacher.data.bean.InformationItem getInfo() {
        return mInfo;
    }
    public void setShowDelete(boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized (this) {
            // Bit 0x2 makes only the visibility branch of the next pass run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDelete);
        super.requestRebind();
    }
    public boolean getShowDelete() {
        return mShowDelete;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during the pass marks a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrevan.train2teacher.data.bean.InformationItem info = mInfo;
        boolean showDelete = mShowDelete;
        java.lang.String infoItemImage = null;
        java.lang.String infoItemTitle = null;
        java.lang.String infoCollectCount = null;
        java.lang.String infoCommentCount = null;
        int showDeleteVisibility = 0;

        // Example: after only setShowDelete the flags are 0x2, and 0x2 & 0x5 is 0, so the text and
        // image are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null info all four strings stay null, so the image gets a null url and the
            // title is cleared.
            if (info != null) {
                // read info.itemImage
                infoItemImage = info.getItemImage();
                // read info.itemTitle
                infoItemTitle = info.getItemTitle();
                // read info.collectCount
                infoCollectCount = info.getCollectCount();
                // read info.commentCount
                infoCommentCount = info.getCommentCount();
            }
        }
        // With flags 0x2, 0x2 & 0x6 is 2, so the visibility is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            // read showDelete ? View.VISIBLE : View.GONE
            showDeleteVisibility = (showDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.telrevan.train2teacher.utils.DataBindUtils.imageUrl(this.mboundView1, infoItemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoItemTitle);
            // Java string concatenation turns a null count into the text "null" after the label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ("收藏 ") + (infoCollectCount));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ("评论 ") + (infoCommentCount));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE rather than INVISIBLE, so a hidden button takes no room in the row.
            this.btnDelete.setVisibility(showDeleteVisibility);
        }
    }

    public static InformationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the information_item
        // layout.
        return (InformationItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.information_item, root, attachToRoot, bindingComponent);
    }
    public static InformationItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.information_item, null, false), bindingComponent);
    }
    public static InformationItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is refused with an exception.
        if (!"layout/information_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InformationItemBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): showDelete
        flag 2 (0x4L): null
    flag mapping end*/
}
