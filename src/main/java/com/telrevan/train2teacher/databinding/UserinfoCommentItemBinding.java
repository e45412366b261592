/*
 * Fills one comment row from a Comment: the phone number goes in the name text, along with the
 * comment text, a yyyy-MM-dd date built from c_time, and the reply text in tag2. setData stores
 * the Comment, sets dirty bit 0x1 and schedules a rebind. executeBindings then reads all fields in
 * one pass and writes every bound view together. tag1 and tag2 share one visibility, which is GONE
 * when StringUtils.isEmpty reports the reply empty.
 */
package com.telrevan.train2teacher.databinding;

import android.view.View;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.data.bean.Comment;

public class UserinfoCommentItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three views with an id but no expression get slots 6 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 6);
        sViewsWithIds.put(R.id.btnSeeDetail, 7);
        sViewsWithIds.put(R.id.btnDelete, 8);
    }
    // views
    public final android.widget.ImageView btnDelete;
    public final android.widget.TextView btnSeeDetail;
    public final android.widget.ImageView ivUserHead;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tag1;
    public final android.widget.TextView tag2;
    public final android.widget.TextView tvCommentText;
    public final android.widget.TextView tvCommentTime;
    public final android.widget.TextView tvUserName;
    // variables
    private Comment mData;
    /**
     * 0x1 is the data bit and 0x2 the full-refresh bit; executeBindings tests both through mask
     * 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserinfoCommentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the six bound views in 0 to 5, found by tag, and the three id-only views in
        // 6 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnDelete = (android.widget.ImageView) bindings[8];
        this.btnSeeDetail = (android.widget.TextView) bindings[7];
        this.ivUserHead = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tag1 = (android.widget.TextView) bindings[4];
        this.tag1.setTag(null);
        this.tag2 = (android.widget.TextView) bindings[5];
        this.tag2.setTag(null);
        this.tvCommentText = (android.widget.TextView) bindings[3];
        this.tvCommentText.setTag(null);
        this.tvCommentTime = (android.widget.TextView) bindings[2];
        this.tvCommentTime.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[1];
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted. A value of another type throws ClassCastException, while null
        // passes and clears the row's text.
        switch (variableId) {
            case BR.data :
                setData((Comment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is allowed; executeBindings then leaves every string null.
     */
    public void setData(Comment Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public Comment getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means a setData call during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataC_timeMillis = null;
        int returnContentVISIBLEGONE = 0;
        java.lang.String dataPhone_number = null;
        java.lang.String dataC_timeString = null;
        boolean returnContentEmpty = false;
        java.lang.String dataReturn_content = null;
        // mData is read once into a local, so the whole pass uses one Comment even if setData runs
        // in the meantime.
        com.telrevan.train2teacher.data.bean.Comment data = mData;
        java.lang.String dataC_time = null;
        java.lang.String dataC_content = null;

        // c_time is read as seconds and turned into milliseconds by appending "000" before the
        // parse. For example, "1500000000" becomes 1500000000000 ms, which is then formatted as
        // yyyy-MM-dd. c_time must be plain decimal digits for Long.parseLong to accept it; a null
        // c_time (or no Comment) leaves the date blank.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no Comment, every field read below stays null.
            if (data != null) {
                // read data.c_content
                dataC_content = data.getC_content();
                // read data.c_time
                dataC_time = data.getC_time();
                // read data.return_content
                dataReturn_content = data.getReturn_content();
                // read data.phone_number
                dataPhone_number = data.getPhone_number();
            }

                // read data.c_time + "000"
                dataC_timeMillis = dataC_time + "000";

            // read StringUtils.isEmpty(dataReturn_content);
            returnContentEmpty = com.telrevan.train2teacher.utils.StringUtils.isEmpty(dataReturn_content);
            // tag1 and tag2 take the same visibility value, so they always show or hide together.
            if((dirtyFlags & 0x3L) != 0) {
                if(returnContentEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.timeFormat("yyyy-MM-dd", Long.parseLong(data.c_time + "000"));
                dataC_timeString = dataC_time == null ? null : com.telrevan.train2teacher.utils.StringUtils.timeFormat("yyyy-MM-dd", Long.parseLong(dataC_timeMillis));


                // read StringUtils.isEmpty(dataReturn_content)?View.GONE:View.VISIBLE
                returnContentVISIBLEGONE = (returnContentEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // All six writes share mask 0x3 because each of them comes from the single Comment.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tag1.setVisibility(returnContentVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tag2, dataReturn_content);
            this.tag2.setVisibility(returnContentVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentText, dataC_content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentTime, dataC_timeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataPhone_number);
        }
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static UserinfoCommentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserinfoCommentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<UserinfoCommentItemBinding>inflate(inflater, R.layout.userinfo_comment_item, root, attachToRoot, bindingComponent);
    }
    public static UserinfoCommentItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserinfoCommentItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.userinfo_comment_item, null, false), bindingComponent);
    }
    public static UserinfoCommentItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserinfoCommentItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a view inflated from another layout
        // is never bound here.
        if (!"layout/userinfo_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserinfoCommentItemBinding(bindingComponent, view);
    }
}
