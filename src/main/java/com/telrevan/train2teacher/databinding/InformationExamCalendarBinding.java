/*
 * Fills information_exam_calendar from two plain variables, an ExamCalendar and a day string.
 * Neither is observable, so the views change only when setData or setDay is called again. Each
 * setter sets its own dirty bit and requests a rebind, and executeBindings writes only the text
 * views those bits cover. The constructor marks everything dirty, so both texts are written on the
 * first pass.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;

/**
 * Binds the exam calendar of the chosen city: the days left, zero-padded by the caller, and the
 * exam date read from data.date_y (seconds).
 */
public class InformationExamCalendarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 to 5 hold the toolbar views, which have ids but no expressions; slots 0 to 2 are
        // the root and the two bound text views.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toBack, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.TextView title;
    public final android.widget.ImageView toBack;
    public final com.telrevan.train2teacher.widgets.RatioFrameLayout toolbar;
    // variables
    private com.telrevan.train2teacher.data.bean.ExamCalendar mData;
    private java.lang.String mDay;

    public InformationExamCalendarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable slots: nothing here registers a listener, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title = (android.widget.TextView) bindings[5];
        this.toBack = (android.widget.ImageView) bindings[4];
        this.toolbar = (com.telrevan.train2teacher.widgets.RatioFrameLayout) bindings[3];
        setRootTag(root);
        // Leaves bit 0x4 set and schedules the first pass, so both text views are written even
        // with no variables set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            case BR.data:
                setData((com.telrevan.train2teacher.data.bean.ExamCalendar) variable);
                return true;
            case BR.day:
                setDay((java.lang.String) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x1: swapping the calendar rewrites the date line and leaves the day text
     * alone.
     */
    public void setData(com.telrevan.train2teacher.data.bean.ExamCalendar Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.telrevan.train2teacher.data.bean.ExamCalendar getData() {
        return mData;
    }
    /**
     * Sets only bit 0x2, so only mboundView1 is rewritten on the next pass.
     */
    public void setDay(java.lang.String Day) {
        this.mDay = Day;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }
    public java.lang.String getDay() {
        return mDay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock leaves any setter call made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrevan.train2teacher.data.bean.ExamCalendar data = mData;
        java.lang.String day = mDay;
        java.lang.String dataDateString = null;

        // Mask 0x5 means data changed or a full rebind is due. Appending "000" multiplies the
        // seconds by 1000 as text, so "1500000000" becomes 1500000000000 milliseconds before
        // timeFormat renders it after the fixed prefix. A date_y that is not all digits makes
        // Long.parseLong throw.
        if ((dirtyFlags & 0x5L) != 0) {
            // Until the calendar arrives, the date line stays empty.
            if (data != null) {
                // read StringUtils.timeFormat("yyyy-MM-dd", Long.parseLong(data.date_y + "000"))
                dataDateString = ("考试日期：") + (com.telrevan.train2teacher.utils.StringUtils.timeFormat("yyyy-MM-dd", java.lang.Long.parseLong((data.getDate_y()) + ("000"))));
            }
        }
        // Mask 0x6 means day changed or a full rebind is due. For example, setDay alone gives 0x2
        // & 0x6 = 2 but 0x2 & 0x5 = 0, so only the day view is written.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, day);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDateString);
        }
    }

    /**
     * Overloads that take a parent inflate through DataBindingUtil; the others inflate with no
     * parent and pass the view to bind.
     */
    public static InformationExamCalendarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationExamCalendarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (InformationExamCalendarBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.information_exam_calendar, root, attachToRoot, bindingComponent);
    }
    public static InformationExamCalendarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationExamCalendarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.information_exam_calendar, null, false), bindingComponent);
    }
    public static InformationExamCalendarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationExamCalendarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for information_exam_calendar is accepted; any other view throws a
        // RuntimeException showing its tag.
        if (!"layout/information_exam_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InformationExamCalendarBinding(bindingComponent, view);
    }

    /**
     * Although declared last, this field is initialised before the constructor body runs, so
     * invalidateAll there overwrites the all-ones start with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): day
        flag 2 (0x4L): null
    flag mapping end*/
}
