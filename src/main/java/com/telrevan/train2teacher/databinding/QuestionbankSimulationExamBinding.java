/*
 * Binds a MockExamInfo to the views of the questionbank_simulation_exam layout: five count rows,
 * each hidden when its count is zero, plus a time line that is always shown. The static inflate
 * and bind methods build an instance from the layout. The constructor gathers twenty views into
 * fields and marks everything dirty. setData and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits, reads the bean's strings, turns each
 * count into a visibility, and writes text and visibility to the views. The flags are only touched
 * while synchronized on the instance, so a setter that races a binding pass doesn't lose its bit.
 */
package com.telrevan.train2teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;

public class QuestionbankSimulationExamBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The root sits at 0 and the fifteen data-driven
     * views at 1 to 15, so the four views found by id take 16 to 19.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers must match the indexes the constructor reads: 16 imageView, 17
        // ivHeadImage, 18 tvUserName, 19 startExam.
        sViewsWithIds.put(R.id.imageView, 16);
        sViewsWithIds.put(R.id.iv_head_image, 17);
        sViewsWithIds.put(R.id.tv_user_name, 18);
        sViewsWithIds.put(R.id.start_exam, 19);
    }
    // views
    public final ImageView imageView;
    public final ImageView ivHeadImage;
    /**
     * Only executeBindings writes these views. The RatioLinearLayout and View fields get a
     * visibility and the TextViews get text.
     */
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout mboundView1;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.view.View mboundView12;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView2;
    private final android.view.View mboundView3;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.view.View mboundView6;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.view.View mboundView9;
    /**
     * Root of the layout, slot 0 of the bindings array.
     */
    public final LinearLayout questionbankSimulationExam;
    public final Button startExam;
    public final TextView tvUserName;
    // variables
    private com.telrevan.train2teacher.data.bean.MockExamInfo mData;

    public QuestionbankSimulationExamBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the views of root and fills a 20-slot array indexed by slot number. Slots 16 to 19
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[16];
        this.ivHeadImage = (android.widget.ImageView) bindings[17];
        this.mboundView1 = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[1];
        // Each data-bound view has its tag cleared once it is held in a field. The four views
        // reached by id keep their tags.
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.questionbankSimulationExam = (android.widget.LinearLayout) bindings[0];
        this.questionbankSimulationExam.setTag(null);
        this.startExam = (android.widget.Button) bindings[19];
        this.tvUserName = (android.widget.TextView) bindings[18];
        // Tags root with this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules a pass, so the views get filled even if setData
        // is never called. With mData still null, that pass hides all five rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 means rebind everything, and a pending 0x1 bit
                // adds nothing because executeBindings tests both bits together with the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value the field starts with. Only
            // executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // BR.data is the data variable, the same id setData passes to notifyPropertyChanged.
            // Any other id is rejected with false, and nothing is stored.
            case BR.data :
                setData((com.telrevan.train2teacher.data.bean.MockExamInfo) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the bean before taking the lock, then sets bit 0x1 so the next pass rereads every
     * getter. Null is accepted and produces the all-hidden state.
     */
    public void setData(com.telrevan.train2teacher.data.bean.MockExamInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the data property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Returns the bean last given to setData, or null before the first call.
     */
    public com.telrevan.train2teacher.data.bean.MockExamInfo getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the bean after setData never
        // mark this binding dirty. Call setData again or invalidateAll to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setData that arrives during this pass
        // sets a fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSionTime = null;
        java.lang.String dataParsing = null;
        java.lang.String dataSive = null;
        java.lang.String dataMulti = null;
        java.lang.String dataQuestion = null;
        java.lang.String dataRadio = null;
        boolean dataSiveJavaLangStringNull = false;
        boolean dataMultiJavaLangStringNull = false;
        boolean dataRadioJavaLangStringNull = false;
        boolean dataParsingJavaLangStringNull = false;
        boolean dataQuestionJavaLangStringNull = false;
        java.lang.String dataSionTimeJavaLangString = null;
        int dataRadioViewGONE = 0;
        int dataQuestionViewGONE = 0;
        int dataMultiViewGONE = 0;
        int dataSiveViewGONE = 0;
        int dataParsingViewGONE = 0;
        com.telrevan.train2teacher.data.bean.MockExamInfo data = mData;

        // The 0x3 mask covers both the data bit and the full-refresh bit. With neither set, no
        // getter is read and the views keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every string stays null. Each count then falls back to "0" below
                // and its row hides.
                if (data != null) {
                    // read data.sive
                    dataSive = data.getSive();
                    // read data.multi
                    dataMulti = data.getMulti();
                    // read data.radio
                    dataRadio = data.getRadio();
                    // read data.sion_time
                    dataSionTime = data.getSion_time();
                    // read data.parsing
                    dataParsing = data.getParsing();
                    // read data.question
                    dataQuestion = data.getQuestion();
                }

                // read (data.sive) == null
                dataSiveJavaLangStringNull = (dataSive) == (null);
                // read (data.multi) == null
                dataMultiJavaLangStringNull = (dataMulti) == (null);
                // read (data.radio) == null
                dataRadioJavaLangStringNull = (dataRadio) == (null);
                // read data.sion_time + "分钟"
                dataSionTimeJavaLangString = (dataSionTime) + ("分钟");
                // read (data.parsing) == null
                dataParsingJavaLangStringNull = (dataParsing) == (null);
                // read (data.question) == null
                dataQuestionJavaLangStringNull = (dataQuestion) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSiveJavaLangStringNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMultiJavaLangStringNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRadioJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataParsingJavaLangStringNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataQuestionJavaLangStringNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (data.radio) == null ? "0" : data.radio
                java.lang.String dataRadioJavaLangString = ((dataRadioJavaLangStringNull) ? ("0") : (dataRadio));
                // read (data.question) == null ? "0" : data.question
                java.lang.String dataQuestionJavaLangString = ((dataQuestionJavaLangStringNull) ? ("0") : (dataQuestion));
                // read (data.multi) == null ? "0" : data.multi
                java.lang.String dataMultiJavaLangString = ((dataMultiJavaLangStringNull) ? ("0") : (dataMulti));
                // read (data.sive) == null ? "0" : data.sive
                java.lang.String dataSiveJavaLangString = ((dataSiveJavaLangStringNull) ? ("0") : (dataSive));
                // read (data.parsing) == null ? "0" : data.parsing
                java.lang.String dataParsingJavaLangString = ((dataParsingJavaLangStringNull) ? ("0") : (dataParsing));
            // read Integer.parseInt((data.radio) == null ? "0" : data.radio)
            int dataRadioInt = java.lang.Integer.parseInt(dataRadioJavaLangString);
            // read Integer.parseInt((data.question) == null ? "0" : data.question)
            int dataQuestionInt = java.lang.Integer.parseInt(dataQuestionJavaLangString);
            // read Integer.parseInt((data.multi) == null ? "0" : data.multi)
            int dataMultiInt = java.lang.Integer.parseInt(dataMultiJavaLangString);
            // read Integer.parseInt((data.sive) == null ? "0" : data.sive)
            int dataSiveInt = java.lang.Integer.parseInt(dataSiveJavaLangString);
            // read Integer.parseInt((data.parsing) == null ? "0" : data.parsing)
            int dataParsingInt = java.lang.Integer.parseInt(dataParsingJavaLangString);
                // Because of the parseInt calls above, "3" gives 3 and a visible row, while "0" or
                // a null field gives 0 and a hidden one. An empty string, surrounding spaces or
                // any non-numeric text makes parseInt throw NumberFormatException out of this
                // pass, and no view is updated.
                boolean dataRadioInt0 = ((dataRadioInt) == (0));
                boolean dataQuestionInt0 = ((dataQuestionInt) == (0));
                boolean dataMultiInt0 = ((dataMultiInt) == (0));
                boolean dataSiveInt0 = ((dataSiveInt) == (0));
                boolean dataParsingInt0 = ((dataParsingInt) == (0));
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRadioInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataQuestionInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMultiInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSiveInt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataParsingInt0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // a count of zero hides the matching row
            dataRadioViewGONE = ((dataRadioInt0) ? (View.GONE) : (View.VISIBLE));
            dataQuestionViewGONE = ((dataQuestionInt0) ? (View.GONE) : (View.VISIBLE));
            dataMultiViewGONE = ((dataMultiInt0) ? (View.GONE) : (View.VISIBLE));
            dataSiveViewGONE = ((dataSiveInt0) ? (View.GONE) : (View.VISIBLE));
            dataParsingViewGONE = ((dataParsingInt0) ? (View.GONE) : (View.VISIBLE));
        }
        // Uses the same mask as the branch above, so the values applied here are always the ones
        // just computed. Radio shows in 2 inside 1, question in 5 under 3 and 4, parsing in 8
        // under 6 and 7, multi in 11 under 9 and 10, and sive in 14 under 12 and 13.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(dataRadioViewGONE);
            this.mboundView10.setVisibility(dataMultiViewGONE);
            // The text gets the raw field, not the "0" fallback. When that field is null its count
            // parses to 0, so the row holding this text is hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataMulti);
            this.mboundView12.setVisibility(dataSiveViewGONE);
            this.mboundView13.setVisibility(dataSiveViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dataSive);
            // String concatenation turns a null sion_time into the four letters null followed by
            // the fixed suffix. This line has no visibility rule, so it always shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, dataSionTimeJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataRadio);
            this.mboundView3.setVisibility(dataQuestionViewGONE);
            this.mboundView4.setVisibility(dataQuestionViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataQuestion);
            this.mboundView6.setVisibility(dataParsingViewGONE);
            this.mboundView7.setVisibility(dataParsingViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataParsing);
            this.mboundView9.setVisibility(dataMultiViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static QuestionbankSimulationExamBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the app's default binding component; the overload below does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionbankSimulationExamBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and returns the
        // binding it makes for that layout. The cast holds because the layout id is this class's
        // own.
        return (QuestionbankSimulationExamBinding) DataBindingUtil.inflate(inflater,
                R.layout.questionbank_simulation_exam, root, attachToRoot, bindingComponent);
    }

    public static QuestionbankSimulationExamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionbankSimulationExamBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // there applies.
        return bind(inflater.inflate(R.layout.questionbank_simulation_exam, null, false), bindingComponent);
    }

    public static QuestionbankSimulationExamBinding bind(View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionbankSimulationExamBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from this layout. Any other view, including one whose tag
        // was replaced, is rejected with a RuntimeException before a binding is built.
        if (!"layout/questionbank_simulation_exam_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, tags the root and schedules the first pass.
        return new QuestionbankSimulationExamBinding(bindingComponent, view);
    }
}
