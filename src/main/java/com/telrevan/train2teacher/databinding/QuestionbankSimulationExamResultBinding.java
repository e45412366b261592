/*
 * Shows the counts from a finished simulation exam. There are five totals (radio, question,
 * parsing, multi, synthesis), five matching do-counts and the time used, and each arrives as an
 * int through its own setter or through setVariable. Each setter stores its value, sets one dirty
 * bit and asks for a rebind. executeBindings later takes a snapshot of the bits, turns each
 * changed number into text, and hides a total's row when that total is 0. Bit 0x800 stands for a
 * full refresh, so every update block also runs after invalidateAll.
 */
package com.telrevan.train2teacher.databinding;

import android.view.View;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;

public class QuestionbankSimulationExamResultBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array:
     * these five get slots 17 to 21, after the 17 bound views in slots 0 to 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 17);
        sViewsWithIds.put(R.id.iv_head_image, 18);
        sViewsWithIds.put(R.id.tv_user_name, 19);
        sViewsWithIds.put(R.id.btn_view_answers, 20);
        sViewsWithIds.put(R.id.btn_back_main, 21);
    }
    // views
    public final android.widget.Button btnBackMain;
    /**
     * The public views are the ones with an id and no expression here, so callers can reach them;
     * the private views are written only by executeBindings.
     */
    public final android.widget.Button btnViewAnswers;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView ivHeadImage;
    /**
     * Row container for the radio count, shown or hidden according to whether mRadio is 0.
     */
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout radioLayout;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout multiLayout;
    private final android.widget.TextView multiValue;
    private final android.widget.TextView doMultiValue;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout synthesisLayout;
    private final android.widget.TextView synthesisValue;
    private final android.widget.TextView doSynthesisValue;
    private final android.widget.TextView radioValue;
    private final android.widget.TextView doRadioValue;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout questionLayout;
    private final android.widget.TextView questionValue;
    private final android.widget.TextView doQuestionValue;
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout parsingLayout;
    private final android.widget.TextView parsingValue;
    private final android.widget.TextView doParsingValue;
    public final android.widget.LinearLayout questionbankSimulationExam;
    public final android.widget.TextView tvUserName;
    /**
     * Shows mUseTime followed by a fixed text suffix.
     */
    private final android.widget.TextView useTimeValue;
    // variables
    private int mMulti;
    /**
     * Each bound value has its own dirty bit: parsing 0x1, doMulti 0x2, doSynthesis 0x4,
     * doQuestion 0x8, doRadio 0x10, doParsing 0x20, useTime 0x40, question 0x80, multi 0x100,
     * synthesis 0x200, radio 0x400.
     */
    private int mQuestion;
    private int mDoQuestion;
    private int mDoMulti;
    private int mSynthesis;
    private int mDoSynthesis;
    private int mDoParsing;
    private int mUseTime;
    private int mDoRadio;
    private int mRadio;
    private int mParsing;
    /**
     * Pending-change bits start with every bit set; the constructor's call to invalidateAll
     * narrows them to 0x800, which every update block in executeBindings also tests.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QuestionbankSimulationExamResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding watches no observable fields, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills 22 slots, placing bound views by their tag
        // index and the views in sViewsWithIds by their mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnBackMain = (android.widget.Button) bindings[21];
        this.btnViewAnswers = (android.widget.Button) bindings[20];
        this.imageView = (android.widget.ImageView) bindings[17];
        this.ivHeadImage = (android.widget.ImageView) bindings[18];
        this.radioLayout = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[1];
        // Each bound view's tag is cleared once the view has been found through it.
        this.radioLayout.setTag(null);
        this.multiLayout = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[10];
        this.multiLayout.setTag(null);
        this.multiValue = (android.widget.TextView) bindings[11];
        this.multiValue.setTag(null);
        this.doMultiValue = (android.widget.TextView) bindings[12];
        this.doMultiValue.setTag(null);
        this.synthesisLayout = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[13];
        this.synthesisLayout.setTag(null);
        this.synthesisValue = (android.widget.TextView) bindings[14];
        this.synthesisValue.setTag(null);
        this.doSynthesisValue = (android.widget.TextView) bindings[15];
        this.doSynthesisValue.setTag(null);
        this.useTimeValue = (android.widget.TextView) bindings[16];
        this.useTimeValue.setTag(null);
        this.radioValue = (android.widget.TextView) bindings[2];
        this.radioValue.setTag(null);
        this.doRadioValue = (android.widget.TextView) bindings[3];
        this.doRadioValue.setTag(null);
        this.questionLayout = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[4];
        this.questionLayout.setTag(null);
        this.questionValue = (android.widget.TextView) bindings[5];
        this.questionValue.setTag(null);
        this.doQuestionValue = (android.widget.TextView) bindings[6];
        this.doQuestionValue.setTag(null);
        this.parsingLayout = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[7];
        this.parsingLayout.setTag(null);
        this.parsingValue = (android.widget.TextView) bindings[8];
        this.parsingValue.setTag(null);
        this.doParsingValue = (android.widget.TextView) bindings[9];
        this.doParsingValue.setTag(null);
        this.questionbankSimulationExam = (android.widget.LinearLayout) bindings[0];
        this.questionbankSimulationExam.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[19];
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first executeBindings; every total starts at 0, so every total row starts
        // hidden until a setter supplies a nonzero value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone is enough for a full refresh because each block in executeBindings
                // includes it in its mask, for example 0x801 for parsing and 0xc00 for radio.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x800 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id to the matching setter. The (int) cast unboxes an Integer, so a
        // null or non-Integer value throws rather than returning false. An unknown id returns
        // false and changes nothing.
        switch (variableId) {
            case BR.doMulti :
                setDoMulti((int) variable);
                break;
            case BR.doSynthesis :
                setDoSynthesis((int) variable);
                break;
            case BR.doQuestion :
                setDoQuestion((int) variable);
                break;
            case BR.doRadio :
                setDoRadio((int) variable);
                break;
            case BR.doParsing :
                setDoParsing((int) variable);
                break;
            case BR.useTime :
                setUseTime((int) variable);
                break;
            case BR.question :
                setQuestion((int) variable);
                break;
            case BR.multi :
                setMulti((int) variable);
                break;
            case BR.synthesis :
                setSynthesis((int) variable);
                break;
            case BR.radio :
                setRadio((int) variable);
                break;
            case BR.parsing :
                setParsing((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1 under the lock, notifies listeners of BR.parsing and
     * schedules a rebind; every other setter follows the same steps with its own bit and BR id.
     */
    public void setParsing(int Parsing) {
        this.mParsing = Parsing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.parsing);
        super.requestRebind();
    }
    public int getParsing() {
        return mParsing;
    }
    public void setDoMulti(int DoMulti) {
        this.mDoMulti = DoMulti;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.doMulti);
        super.requestRebind();
    }
    public int getDoMulti() {
        return mDoMulti;
    }
    public void setDoSynthesis(int DoSynthesis) {
        this.mDoSynthesis = DoSynthesis;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.doSynthesis);
        super.requestRebind();
    }
    public int getDoSynthesis() {
        return mDoSynthesis;
    }
    public void setDoQuestion(int DoQuestion) {
        this.mDoQuestion = DoQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.doQuestion);
        super.requestRebind();
    }
    public int getDoQuestion() {
        return mDoQuestion;
    }
    public void setDoRadio(int DoRadio) {
        this.mDoRadio = DoRadio;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.doRadio);
        super.requestRebind();
    }
    public int getDoRadio() {
        return mDoRadio;
    }
    public void setDoParsing(int DoParsing) {
        this.mDoParsing = DoParsing;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.doParsing);
        super.requestRebind();
    }
    public int getDoParsing() {
        return mDoParsing;
    }
    /**
     * The value is shown exactly as given, with only the suffix added; no rounding or unit
     * conversion is done.
     */
    public void setUseTime(int UseTime) {
        this.mUseTime = UseTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.useTime);
        super.requestRebind();
    }
    public int getUseTime() {
        return mUseTime;
    }
    public void setQuestion(int Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    public int getQuestion() {
        return mQuestion;
    }
    public void setMulti(int Multi) {
        this.mMulti = Multi;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.multi);
        super.requestRebind();
    }
    public int getMulti() {
        return mMulti;
    }
    public void setSynthesis(int Synthesis) {
        this.mSynthesis = Synthesis;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.synthesis);
        super.requestRebind();
    }
    public int getSynthesis() {
        return mSynthesis;
    }
    public void setRadio(int Radio) {
        this.mRadio = Radio;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.radio);
        super.requestRebind();
    }
    public int getRadio() {
        return mRadio;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parsingJavaLangStringParsing = null;
        int synthesisInt0VISIBLEGONE = 0;
        java.lang.String doRadioJavaLangStringDoRadio = null;
        int parsingInt0VISIBLEGONE = 0;
        boolean parsingInt0 = false;
        int doSynthesis = 0;
        java.lang.String doQuestionJavaLangStringDoQuestion = null;
        java.lang.String synthesisJavaLangStringSynthesis = null;
        int doQuestion = 0;
        int doRadio = 0;
        int doParsing = 0;
        java.lang.String useTimeJavaLangStringUseTimeJavaLangStringtoStringUseTimenull = null;
        int questionInt0VISIBLEGONE = 0;
        java.lang.String doParsingJavaLangStringDoParsingJavaLangStringtoString = null;
        int useTime = 0;
        int radioInt0VISIBLEGONE = 0;
        int question = 0;
        java.lang.String multiJavaLangStringMultiJavaLangStringtoStringMultinull = null;
        boolean multiInt0 = false;
        int parsing = 0;
        java.lang.String questionJavaLangStringQuestionJavaLangStringtoStringQuestionnull = null;
        java.lang.String radioJavaLangStringRadio = null;
        int doMulti = 0;
        java.lang.String doSynthesisJavaLangStringDoSynthesisJavaLangStringtoString = null;
        int synthesis = 0;
        boolean synthesisInt0 = false;
        int multiVISIBLEGONE = 0;
        java.lang.String doMultiJavaLangStringDoMulti = null;
        boolean questionInt0 = false;
        int radio = 0;
        boolean radioInt0 = false;
        int multi = 0;

	    // Every field is copied on every pass, but only the blocks whose bits are set turn their
	    // copies into text.
	    parsing = mParsing;
	    doMulti = mDoMulti;
	    doSynthesis = mDoSynthesis;
	    doQuestion = mDoQuestion;
	    doRadio = mDoRadio;
	    doParsing = mDoParsing;
	    useTime = mUseTime;
	    question = mQuestion;
	    multi = mMulti;
	    synthesis = mSynthesis;
	    radio = mRadio;


        // A total is compared with 0 exactly: 0 gives GONE, and any other value, including a
        // negative one, gives VISIBLE. For example, parsing 0 hides parsingLayout, while parsing
        // 12 shows it with the text 12.
        if ((dirtyFlags & 0x801L) != 0) {


                // read parsing == 0
                parsingInt0 = parsing == 0;
                // read java.lang.String.valueOf(parsing)
                parsingJavaLangStringParsing = java.lang.String.valueOf(parsing);
            if((dirtyFlags & 0x801L) != 0) {
                if(parsingInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read (parsing == 0) ? View.GONE : View.VISIBLE;
                parsingInt0VISIBLEGONE = ((parsingInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The do-counts feed text only and never change visibility, so a do-count of 0 is still
        // shown as 0.
        if ((dirtyFlags & 0x802L) != 0) {


                // read java.lang.String.valueOf(doMulti)
                doMultiJavaLangStringDoMulti = java.lang.String.valueOf(doMulti);
        }
        if ((dirtyFlags & 0x804L) != 0) {


                // read java.lang.String.valueOf(doSynthesis)
                doSynthesisJavaLangStringDoSynthesisJavaLangStringtoString = java.lang.String.valueOf(doSynthesis);
        }
        if ((dirtyFlags & 0x808L) != 0) {


                // read java.lang.String.valueOf(doQuestion)
                doQuestionJavaLangStringDoQuestion = java.lang.String.valueOf(doQuestion);
        }
        if ((dirtyFlags & 0x810L) != 0) {


                // read java.lang.String.valueOf(doRadio)
                doRadioJavaLangStringDoRadio = java.lang.String.valueOf(doRadio);
        }
        if ((dirtyFlags & 0x820L) != 0) {


                // read java.lang.String.valueOf(doParsing)
                doParsingJavaLangStringDoParsingJavaLangStringtoString = java.lang.String.valueOf(doParsing);
        }
        // For example, useTime 45 becomes the text 45 followed by the fixed suffix.
        if ((dirtyFlags & 0x840L) != 0) {


                // read java.lang.String.valueOf(useTime)
                useTimeJavaLangStringUseTimeJavaLangStringtoStringUseTimenull = java.lang.String.valueOf(useTime);
                // read java.lang.String.valueOf(useTime) + "分钟"
                useTimeJavaLangStringUseTimeJavaLangStringtoStringUseTimenull = useTimeJavaLangStringUseTimeJavaLangStringtoStringUseTimenull + "分钟";
        }
        // The question total uses bit 0x80 and hides its row when it is 0, in the same way as
        // parsing.
        if ((dirtyFlags & 0x880L) != 0) {


                // read java.lang.String.valueOf(question)
                questionJavaLangStringQuestionJavaLangStringtoStringQuestionnull = java.lang.String.valueOf(question);
                // read question == 0
                questionInt0 = question == 0;
            if((dirtyFlags & 0x880L) != 0) {
                if(questionInt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (question == 0) ? View.GONE : View.VISIBLE;
                questionInt0VISIBLEGONE = ((questionInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x900L) != 0) {


                // read multi == 0
                multiInt0 = multi == 0;
                // read java.lang.String.valueOf(multi)
                multiJavaLangStringMultiJavaLangStringtoStringMultinull = java.lang.String.valueOf(multi);
            if((dirtyFlags & 0x900L) != 0) {
                if(multiInt0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read (multi == 0) ? View.GONE : View.VISIBLE;
                multiVISIBLEGONE = ((multiInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xa00L) != 0) {


                // read synthesis == 0
                synthesisInt0 = synthesis == 0;
                // read java.lang.String.valueOf(synthesis)
                synthesisJavaLangStringSynthesis = java.lang.String.valueOf(synthesis);
            if((dirtyFlags & 0xa00L) != 0) {
                if(synthesisInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (synthesis == 0) ? View.GONE : View.VISIBLE;
                synthesisInt0VISIBLEGONE = ((synthesisInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The radio text and the radio row's visibility both depend on bit 0x400 or the
        // full-refresh bit.
        if ((dirtyFlags & 0xc00L) != 0) {


                // read java.lang.String.valueOf(radio)
                radioJavaLangStringRadio = java.lang.String.valueOf(radio);
                // read radio == 0
                radioInt0 = radio == 0;
            if((dirtyFlags & 0xc00L) != 0) {
                if(radioInt0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read (radio == 0) ? View.GONE : View.VISIBLE;
                radioInt0VISIBLEGONE = ((radioInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only after every value has been computed, and each view under the same
        // mask as the value it receives. A view is therefore never set from a local that still
        // holds its initial null or 0.
        if ((dirtyFlags & 0x802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.doMultiValue, doMultiJavaLangStringDoMulti);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.radioValue, radioJavaLangStringRadio);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.doSynthesisValue, doSynthesisJavaLangStringDoSynthesisJavaLangStringtoString);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.doRadioValue, doRadioJavaLangStringDoRadio);
        }
        // radioLayout's visibility and radioValue's text share mask 0xc00, so they are always
        // refreshed together even though they sit in separate blocks.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.radioLayout.setVisibility(radioInt0VISIBLEGONE);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.multiLayout.setVisibility(multiVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.multiValue, multiJavaLangStringMultiJavaLangStringtoStringMultinull);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.synthesisLayout.setVisibility(synthesisInt0VISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.synthesisValue, synthesisJavaLangStringSynthesis);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.questionLayout.setVisibility(questionInt0VISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionValue, questionJavaLangStringQuestionJavaLangStringtoStringQuestionnull);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.useTimeValue, useTimeJavaLangStringUseTimeJavaLangStringtoStringUseTimenull);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.doParsingValue, doParsingJavaLangStringDoParsingJavaLangStringtoString);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            this.parsingLayout.setVisibility(parsingInt0VISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parsingValue, parsingJavaLangStringParsing);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.doQuestionValue, doQuestionJavaLangStringDoQuestion);
        }
    }

    /**
     * Uses the default DataBindingComponent; the four-argument form inflates through
     * DataBindingUtil, so root and attachToRoot are passed on.
     */
    public static QuestionbankSimulationExamResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionbankSimulationExamResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<QuestionbankSimulationExamResultBinding>inflate(inflater, R.layout.questionbank_simulation_exam_result, root, attachToRoot, bindingComponent);
    }
    public static QuestionbankSimulationExamResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionbankSimulationExamResultBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root, which also runs
        // the layout tag check.
        return bind(inflater.inflate(R.layout.questionbank_simulation_exam_result, null, false), bindingComponent);
    }
    public static QuestionbankSimulationExamResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionbankSimulationExamResultBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including one with no tag,
        // throws with the tag that was found, instead of being bound to the wrong fields.
        if (!"layout/questionbank_simulation_exam_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionbankSimulationExamResultBinding(bindingComponent, view);
    }
}
