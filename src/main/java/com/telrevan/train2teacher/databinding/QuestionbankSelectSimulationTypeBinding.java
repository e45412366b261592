/*
 * Holds the views of the simulation type selection screen so callers can reach the toolbar, back
 * icon, title and both start buttons directly. The static table maps each view id to its slot in
 * the array that mapBindings returns, and the constructor casts each slot to its view type. With
 * no variables, setVariable refuses every id and executeBindings only clears the single dirty
 * flag. Instances come from the inflate and bind methods, which check the root's layout tag first.
 */
package com.telrevan.train2teacher.databinding;

import com.telrevan.train2teacher.R;

/**
 * questionbank_select_simulation_type has no variables: the binding only holds its views.
 */
public class QuestionbankSelectSimulationTypeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; for example startExam2 goes to slot 5, which
     * the constructor casts to a Button.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.startExam1, 4);
        sViewsWithIds.put(R.id.startExam2, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button startExam1;
    public final android.widget.Button startExam2;
    public final android.widget.TextView title;
    public final android.widget.ImageView toBack;
    public final com.telrevan.train2teacher.widgets.RatioFrameLayout toolbar;

    public QuestionbankSelectSimulationTypeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is tagged, so only its tag is cleared; the other views are found by id.
        this.mboundView0.setTag(null);
        this.startExam1 = (android.widget.Button) bindings[4];
        this.startExam2 = (android.widget.Button) bindings[5];
        this.title = (android.widget.TextView) bindings[3];
        this.toBack = (android.widget.ImageView) bindings[2];
        this.toolbar = (com.telrevan.train2teacher.widgets.RatioFrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write; clearing the flag is what makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static QuestionbankSelectSimulationTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionbankSelectSimulationTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (QuestionbankSelectSimulationTypeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.questionbank_select_simulation_type, root, attachToRoot, bindingComponent);
    }
    public static QuestionbankSelectSimulationTypeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionbankSelectSimulationTypeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.questionbank_select_simulation_type, null, false), bindingComponent);
    }
    public static QuestionbankSelectSimulationTypeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionbankSelectSimulationTypeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is refused with an exception.
        if (!"layout/questionbank_select_simulation_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionbankSelectSimulationTypeBinding(bindingComponent, view);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
