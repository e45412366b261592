/*
 * Binds one Message to a list-item layout with a RelativeLayout root, a status indicator, a title
 * and a date. setMsg stores the message, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll does the same with bit 0x2. executeBindings then takes and clears the bits under
 * the lock, reads title, status and time from the message, and pushes them to the views. The
 * static inflate and bind methods build the binding from the layout resource or from an already
 * inflated view.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.data.bean.Message;
import com.telrevan.train2teacher.utils.StringUtils;

public class UserinfoMessageItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout messageLayout;
    private final android.view.View statusView;
    private final android.widget.TextView dateView;
    public final android.widget.TextView tvMessageTitle;

    private Message mMsg;

    public UserinfoMessageItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Finds the four bound views by tag and puts them in slots 0 to 3; there are no id-mapped
        // views and no included layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.messageLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.messageLayout.setTag(null);
        this.statusView = ((android.view.View) bindings[1]);
        this.statusView.setTag(null);
        this.dateView = ((android.widget.TextView) bindings[3]);
        this.dateView.setTag(null);
        this.tvMessageTitle = ((android.widget.TextView) bindings[2]);
        this.tvMessageTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so until setMsg is called the views show the values for a null
        // message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; 0x2 alone still passes
                // the 0x3 test in executeBindings.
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

            // Ids other than msg return false.
            case BR.msg :
                setMsg((Message) variable);
                return true;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setMsg(Message Msg) {
        this.mMsg = Msg;
        // Uses the same lock under which executeBindings reads and clears the flags, so a change
        // made during a bind is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }

    public Message getMsg() {
        return mMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a flag set after this point triggers
        // another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgUsTitle = null;
        int msgUsStatus = 0;
        com.telrevan.train2teacher.data.bean.Message msg = mMsg;
        java.lang.String msgUsTimeMillisString = null;
        boolean msgUsStatusIsZero = false;
        long msgUsTimeMillis = 0;
        long msgUsTime = 0;

        // Either bit recomputes every value; with a null message the title is null, the status is
        // 0 and the time is 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (msg != null) {
                    // read msg.us_title
                    msgUsTitle = msg.getUs_title();
                    // read msg.us_status
                    msgUsStatus = msg.getUs_status();
                    // read msg.us_time
                    msgUsTime = msg.getUs_time();
                }
                // read msg.us_status == 0
                msgUsStatusIsZero = (msgUsStatus) == (0);

                // seconds to milliseconds by appending "000"
                msgUsTimeMillisString = new StringBuilder(String.valueOf(msgUsTime)).append("000").toString();
                if((dirtyFlags & 0x3L) != 0) {
                    if(msgUsStatusIsZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read Long.parseLong(msg.us_time + "000")
                msgUsTimeMillis = Long.parseLong(msgUsTimeMillisString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Status 0, including the null-message default, shows the view; any other status hides
            // it with GONE, which also frees its space.
            this.statusView.setVisibility(((msgUsStatusIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, StringUtils.timeFormat("yyyy-MM-dd",msgUsTimeMillis));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTitle, msgUsTitle);
        }
    }

    public static UserinfoMessageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoMessageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (UserinfoMessageItemBinding)android.databinding.DataBindingUtil.<UserinfoMessageItemBinding>inflate(inflater, com.telrevan.train2teacher.R.layout.userinfo_message_item, root, attachToRoot, bindingComponent);
    }

    public static UserinfoMessageItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoMessageItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telrevan.train2teacher.R.layout.userinfo_message_item, null, false), bindingComponent);
    }

    public static UserinfoMessageItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoMessageItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout root carries this tag; a view from another layout, or one with no tag, gets a
        // RuntimeException before the constructor runs.
        if (!"layout/userinfo_message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserinfoMessageItemBinding(bindingComponent, view);
    }
}
