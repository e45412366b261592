/*
 * Binds one ExamListItem to a row made of a title TextView and a week-day TextView inside a
 * RatioLinearLayout. setData stores the item, raises dirty bit 0x1 and requests a rebind.
 * executeBindings then takes the bits under the lock, reads the title and item type, and derives
 * the week-day text and visibility from them. Items of type 2 hide the week-day view. Any other
 * type shows a week day that StringUtils.getWeekDay computes from the title. Instances come from
 * inflate or bind, which both require this layout's root tag.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;

public class QuestionbankDailyPracticeItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView titleView;
    private final android.widget.TextView weekDayView;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout ratioLayout;
    // variables
    private com.telrevan.train2teacher.data.bean.ExamListItem mData;

    public QuestionbankDailyPracticeItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three tagged views fill slots 0 to 2 with no id map or includes, so the casts below rely
        // on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ratioLayout = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[0];
        this.ratioLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.weekDayView = (android.widget.TextView) bindings[2];
        this.weekDayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-refresh bit. Because executeBindings tests 0x3, it alone redraws
            // both texts and the visibility.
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
            case BR.data:
                setData((com.telrevan.train2teacher.data.bean.ExamListItem) variable);
                return true;
        }
        return false;
    }

    public void setData(com.telrevan.train2teacher.data.bean.ExamListItem Data) {
        // No observer is registered for the item, so later changes inside the same ExamListItem
        // are picked up only when setData or invalidateAll is called again.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.telrevan.train2teacher.data.bean.ExamListItem getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setData that lands after this raises
            // a new bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        int dataGetItemType = 0;
        // data.itemType == 2
        boolean dataItemTypeIsTwo = false;
        com.telrevan.train2teacher.data.bean.ExamListItem data = mData;
        java.lang.String itemTitle = null;
        // week day in full-width brackets, empty for items of type 2
        java.lang.String weekDayText = null;
        int weekDayVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemTitle null and the item type 0, so the row is treated as a
            // non-type-2 item and getWeekDay is called with null.
            if (data != null) {
                // read data.itemTitle
                itemTitle = data.getItemTitle();
                // read data.itemType
                dataGetItemType = data.getItemType();
            }
            dataItemTypeIsTwo = (dataGetItemType) == (2);
            // INVISIBLE keeps the view's space, so type-2 rows keep the same layout. For example,
            // itemType 2 gives INVISIBLE with empty text, while itemType 1 gives VISIBLE with the
            // bracketed week day.
            weekDayVisibility = dataItemTypeIsTwo ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            if (dataItemTypeIsTwo) {
                weekDayText = "";
            } else {
                // The week day is derived from the item title passed to getWeekDay, so the title's
                // content decides what is shown.
                weekDayText = "\uff08" + com.telrevan.train2teacher.utils.StringUtils.getWeekDay(itemTitle) + "\uff09";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts and the visibility are written in the same pass, so a reused row takes
            // all three values from the current item.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weekDayView, weekDayText);
            this.weekDayView.setVisibility(weekDayVisibility);
        }
    }

    public static QuestionbankDailyPracticeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionbankDailyPracticeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (QuestionbankDailyPracticeItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.questionbank_daily_practice_item, root, attachToRoot, bindingComponent);
    }
    public static QuestionbankDailyPracticeItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionbankDailyPracticeItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.questionbank_daily_practice_item, null, false), bindingComponent);
    }
    public static QuestionbankDailyPracticeItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionbankDailyPracticeItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root view without this layout's marker tag with a RuntimeException.
        if (!"layout/questionbank_daily_practice_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionbankDailyPracticeItemBinding(bindingComponent, view);
    }

    /**
     * All bits are set at declaration; the constructor's invalidateAll then replaces them with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
