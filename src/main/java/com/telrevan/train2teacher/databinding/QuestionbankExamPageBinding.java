/*
 * Binds the exam question page layout to an ExamQuestion, several observable flags and counters, a
 * title string and an ExamPage that receives option clicks. Setters and observable-field callbacks
 * mark bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits, derives visibilities, texts and colours only for the groups whose bits are set, and pushes
 * them onto the views. Eight click listeners made in the constructor all route through
 * _internalCallbackOnClick. It either forwards an option index to the page or flips or steps an
 * observable value, which in turn marks a bit and feeds the next rebind. Instances come from the
 * static inflate and bind factories.
 */
package com.telrevan.train2teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.data.bean.ExamQuestion;
import com.telrevan.train2teacher.questionbank.ExamPage;
import com.telrevan.train2teacher.utils.DataBindUtils;
import com.telrevan.train2teacher.utils.StringUtils;

public class QuestionbankExamPageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so the include table stays null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; these five views are reached only through
     * their ids and are never touched by executeBindings, so the constructor reads them by slot
     * 39-43 without clearing their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here continue after the tagged views in slots 0-38, which together give the
        // 44 slots requested from mapBindings in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 39);
        sViewsWithIds.put(R.id.toBack, 40);
        sViewsWithIds.put(R.id.mScrollView, 41);
        sViewsWithIds.put(R.id.panel_text_question, 42);
        sViewsWithIds.put(R.id.mQuestionCard, 43);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activityExamPage;
    @NonNull
    public final com.telrevan.train2teacher.widgets.RatioLinearLayout btnCollect;
    @NonNull
    public final com.telrevan.train2teacher.widgets.RatioLinearLayout btnPostExam;
    @NonNull
    public final android.widget.EditText etTextAnswer;
    @NonNull
    public final android.support.v7.widget.RecyclerView mQuestionCard;
    @NonNull
    public final android.widget.ScrollView mScrollView;
    /**
     * Views without public ids are kept private and named after their slot in the bindings array;
     * only executeBindings and the listener wiring reach them, through these fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * A plain View that shares textAnswerVisibility with etTextAnswer, so it appears and
     * disappears together with the text answer input.
     */
    @NonNull
    private final android.view.View mboundView18;
    /**
     * Shown exactly when panelQuestoinCard is hidden, and the reverse, both driven by
     * showQuestionCard.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Clicking this view (listener id 5) steps questionPosition back by one.
     */
    @NonNull
    private final com.telrevan.train2teacher.widgets.RatioImageView mboundView32;
    /**
     * Clicking this view (listener id 6) flips showQuestionCard.
     */
    @NonNull
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout mboundView33;
    /**
     * Clicking this view (listener id 7) flips showAnswer; it also shares collectVisibility with
     * btnCollect.
     */
    @NonNull
    private final com.telrevan.train2teacher.widgets.RatioLinearLayout mboundView34;
    /**
     * Clicking this view (listener id 8) steps questionPosition forward by one.
     */
    @NonNull
    private final com.telrevan.train2teacher.widgets.RatioImageView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shares postVisibility with btnPostExam, so both hide and show together.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.LinearLayout panelOptionAnswer;
    @NonNull
    public final android.widget.LinearLayout panelOptionQuestion;
    /**
     * Visible only while showQuestionCard is true.
     */
    @NonNull
    public final android.widget.FrameLayout panelQuestoinCard;
    @NonNull
    public final android.widget.LinearLayout panelTextAnswer;
    @NonNull
    public final android.widget.LinearLayout panelTextQuestion;
    /**
     * Shows the timeCount value followed by a fixed unit literal.
     */
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Shows mTitle, or a fixed literal while the question card is shown.
     */
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView toBack;
    @NonNull
    public final com.telrevan.train2teacher.widgets.RatioFrameLayout toolbar;
    /**
     * Visible only while showAnswer is true; its text comes from the question's parsing value.
     */
    @NonNull
    public final android.widget.TextView tvQuestionAnalysis;
    /**
     * Receives the question's to_title value through DataBindUtils.loadWebData.
     */
    @NonNull
    public final android.webkit.WebView wvQustionShow;
    // variables
    @Nullable
    private ExamQuestion mQ;
    /**
     * Plain, non-observable variables such as this one refresh the views only through their
     * setter; changing state inside the held object marks nothing dirty.
     */
    @Nullable
    private Boolean mShowAll;
    /**
     * Observable variables are registered in listener slots 0-4 by their setters, so a set() on
     * the held object marks the matching dirty bit without the setter being called again.
     */
    @Nullable
    private ObservableBoolean mShowAnswer;
    @Nullable
    private ObservableInt mQuestionPosition;
    @Nullable
    private String mTitle;
    @Nullable
    private ObservableInt mQuestionCount;
    @Nullable
    private ObservableBoolean mShowQuestionCard;
    /**
     * executeBindings never reads the page; option clicks look it up at click time, so a new page
     * takes effect on the next click.
     */
    @Nullable
    private ExamPage mPage;
    @Nullable
    private ObservableInt mTimeCount;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each listener wraps this binding with a fixed source id from 1 to 8. A click calls
     * _internalCallbackOnClick with that id, and the wiring in executeBindings decides which view
     * owns which id.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    // dirty flags: bits 0-8 mark showAnswer, questionPosition, questionCount, showQuestionCard,
    // timeCount, q, showAll, title and page as changed; bit 9 (0x200) requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 5 to the base class as the number of observable slots that the setters use with
     * updateRegistration.
     */
    public QuestionbankExamPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // mapBindings walks the inflated tree into a 44-slot array. Each tagged view read below
        // has its tag cleared, while the id-only views in slots 39-43 keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.activityExamPage = (android.widget.LinearLayout) bindings[0];
        this.activityExamPage.setTag(null);
        this.btnCollect = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[35];
        this.btnCollect.setTag(null);
        this.btnPostExam = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[36];
        this.btnPostExam.setTag(null);
        this.etTextAnswer = (android.widget.EditText) bindings[19];
        this.etTextAnswer.setTag(null);
        this.mQuestionCard = (android.support.v7.widget.RecyclerView) bindings[43];
        this.mScrollView = (android.widget.ScrollView) bindings[41];
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (com.telrevan.train2teacher.widgets.RatioImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView37 = (com.telrevan.train2teacher.widgets.RatioImageView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.panelOptionAnswer = (android.widget.LinearLayout) bindings[20];
        this.panelOptionAnswer.setTag(null);
        this.panelOptionQuestion = (android.widget.LinearLayout) bindings[9];
        this.panelOptionQuestion.setTag(null);
        this.panelQuestoinCard = (android.widget.FrameLayout) bindings[38];
        this.panelQuestoinCard.setTag(null);
        this.panelTextAnswer = (android.widget.LinearLayout) bindings[29];
        this.panelTextAnswer.setTag(null);
        this.panelTextQuestion = (android.widget.LinearLayout) bindings[42];
        this.textView = (android.widget.TextView) bindings[6];
        this.textView.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.toBack = (android.widget.ImageView) bindings[40];
        this.toolbar = (com.telrevan.train2teacher.widgets.RatioFrameLayout) bindings[39];
        this.tvQuestionAnalysis = (android.widget.TextView) bindings[31];
        this.tvQuestionAnalysis.setTag(null);
        this.wvQustionShow = (android.webkit.WebView) bindings[8];
        this.wvQustionShow.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Listeners are created before this call so the first full rebind, triggered by bit 0x200,
        // can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value. Bit 0x200
                // is part of every variable-group mask in executeBindings, so it alone recomputes
                // every group and attaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type fails its
        // cast with ClassCastException before any field changes.
        boolean variableSet = true;
        switch (variableId) {
            case BR.q :
                setQ((ExamQuestion) variable);
                break;
            case BR.showAll :
                setShowAll((Boolean) variable);
                break;
            case BR.showAnswer :
                setShowAnswer((ObservableBoolean) variable);
                break;
            case BR.questionPosition :
                setQuestionPosition((ObservableInt) variable);
                break;
            case BR.title :
                setTitle((String) variable);
                break;
            case BR.questionCount :
                setQuestionCount((ObservableInt) variable);
                break;
            case BR.showQuestionCard :
                setShowQuestionCard((ObservableBoolean) variable);
                break;
            case BR.page :
                setPage((ExamPage) variable);
                break;
            case BR.timeCount :
                setTimeCount((ObservableInt) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setQ(@Nullable ExamQuestion Q) {
        // Each setter follows the same order: store the value, mark its bit under the lock, notify
        // observers of this binding, then request a rebind. The bit selects which groups
        // executeBindings recomputes; for example, 0x20 for q reaches every block whose mask
        // includes 0x20, such as 0x220 and 0x221.
        this.mQ = Q;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.q);
        super.requestRebind();
    }
    @Nullable
    public ExamQuestion getQ() {
        return mQ;
    }
    public void setShowAll(@Nullable Boolean showAll) {
        this.mShowAll = showAll;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showAll);
        super.requestRebind();
    }
    @Nullable
    public Boolean getShowAll() {
        return mShowAll;
    }
    public void setShowAnswer(@Nullable ObservableBoolean showAnswer) {
        // Moves the slot 0 listener from the old ObservableBoolean to the new one, or drops it for
        // null. Later set() calls on this object then reach onFieldChange case 0.
        updateRegistration(0, showAnswer);
        this.mShowAnswer = showAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showAnswer);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getShowAnswer() {
        return mShowAnswer;
    }
    public void setQuestionPosition(@Nullable ObservableInt questionPosition) {
        // Slot 1 links this ObservableInt to onChangeQuestionPosi and bit 0x2.
        updateRegistration(1, questionPosition);
        this.mQuestionPosition = questionPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.questionPosition);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getQuestionPosition() {
        return mQuestionPosition;
    }
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public void setQuestionCount(@Nullable ObservableInt questionCount) {
        // Slot 2 links this ObservableInt to onChangeQuestionCoun and bit 0x4.
        updateRegistration(2, questionCount);
        this.mQuestionCount = questionCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.questionCount);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getQuestionCount() {
        return mQuestionCount;
    }
    public void setShowQuestionCard(@Nullable ObservableBoolean showQuestionCard) {
        // Slot 3 links this ObservableBoolean to onChangeShowQuestion and bit 0x8.
        updateRegistration(3, showQuestionCard);
        this.mShowQuestionCard = showQuestionCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showQuestionCard);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getShowQuestionCard() {
        return mShowQuestionCard;
    }
    public void setPage(@Nullable ExamPage page) {
        // Bit 0x100 is set here, but no mask in executeBindings includes it, because only the
        // click handlers read the page.
        this.mPage = page;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Nullable
    public ExamPage getPage() {
        return mPage;
    }
    public void setTimeCount(@Nullable ObservableInt timeCount) {
        // Slot 4 links this ObservableInt to onChangeTimeCount and bit 0x10.
        updateRegistration(4, timeCount);
        this.mTimeCount = timeCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.timeCount);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getTimeCount() {
        return mTimeCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in the matching setter. A true
        // return makes the base class schedule a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeShowAnswer((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeQuestionPosi((ObservableInt) object, fieldId);
            case 2 :
                return onChangeQuestionCoun((ObservableInt) object, fieldId);
            case 3 :
                return onChangeShowQuestion((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTimeCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowAnswer(ObservableBoolean ShowAnswer, int fieldId) {
        // ObservableBoolean and ObservableInt report a whole-value change with field id 0, so only
        // that id marks bit 0x1; any other id returns false and triggers nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeQuestionPosi(ObservableInt QuestionPosition, int fieldId) {
        // Same pattern as showAnswer, marking bit 0x2 so the position text is recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeQuestionCoun(ObservableInt QuestionCount, int fieldId) {
        // Same pattern, marking bit 0x4 so the count text is recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowQuestion(ObservableBoolean ShowQuestionCard, int fieldId) {
        // Same pattern, marking bit 0x8 so the title, card and progress visibilities are
        // recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTimeCount(ObservableInt TimeCount, int fieldId) {
        // Same pattern, marking bit 0x10 so the time text and the time-based button visibilities
        // are recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A variable changed while this method
        // runs sets its bit again and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so that a setter on another thread cannot swap a value
        // partway through the pass.
        com.telrevan.train2teacher.data.bean.ExamQuestion q = mQ;
        java.lang.Boolean showAll = mShowAll;
        ObservableBoolean showAnswer = mShowAnswer;
        ObservableInt questionPosition = mQuestionPosition;
        java.lang.String pageTitle = mTitle;
        ObservableInt questionCount = mQuestionCount;
        ObservableBoolean showQuestionCard = mShowQuestionCard;
        ObservableInt timeCount = mTimeCount;
        // Locals start as null, false or 0, and 0 equals View.VISIBLE; each derived value is
        // written to a view only under a mask that also covers the block computing it.
        java.lang.String qTopic = null;
        java.lang.String qToOptions = null;
        java.lang.String qToTitle = null;
        java.lang.String qToAnswer = null;
        java.lang.String qUserAnswerd = null;
        java.lang.String qParsing = null;
        boolean qTopicOptionShow = false;
        boolean qToAnswerEmpty = false;
        boolean qUserAnswerdNull = false;
        boolean showAnswerGet = false;
        boolean showQuestionCardGet = false;
        int questionPositionGet = 0;
        int questionCountGet = 0;
        int timeCountGet = 0;
        int textAnswerVisibility = 0;
        int optionQuestionVisibility = 0;
        int answerTextColor = 0;
        int analysisVisibility = 0;
        int panelTextAnswerVisibility = 0;
        int panelOptionAnswerVisibility = 0;
        int panelQuestionCardVisibility = 0;
        int questionProgressVisibility = 0;
        int postVisibilityByTime = 0;
        int collectVisibilityByTime = 0;
        int collectVisibility = 0;
        int postVisibility = 0;
        java.lang.String questionPositionText = null;
        java.lang.String questionCountText = null;
        java.lang.String timeCountText = null;
        java.lang.String userAnswerText = null;
        java.lang.String answerText = null;
        java.lang.String titleText = null;

        // Mask 0x220 means q changed or a full rebind is running. With q null every string stays
        // null and qUserAnswerdNull is true, so the user-answer text falls back to an empty
        // string.
        if ((dirtyFlags & 0x220L) != 0) {
            if (q != null) {
                qTopic = q.getTopic();
                qToOptions = q.getTo_options();
                qToTitle = q.getTo_title();
                qToAnswer = q.getTo_answer();
                qUserAnswerd = q.getUserAnswerd();
                qParsing = q.getParsing();
            }

                qTopicOptionShow = StringUtils.isOptionShow(qTopic);
                qToAnswerEmpty = StringUtils.isEmpty(qToAnswer);
                qUserAnswerdNull = (qUserAnswerd) == (null);
            // Bits from 0x400 upward are branch markers kept only in this local copy. They record
            // which side of a condition was taken in this pass and are never stored back into
            // mDirtyFlags.
            if (((dirtyFlags & 0x2220L) != 0)) {
                if (qTopicOptionShow) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if (((dirtyFlags & 0x80220L) != 0)) {
                if (qTopicOptionShow) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if (((dirtyFlags & 0x220L) != 0)) {
                if (qToAnswerEmpty) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if (((dirtyFlags & 0x220L) != 0)) {
                if (qUserAnswerdNull) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }

                // Option-style topics show the option panel and hide the free-text input and
                // mboundView18; other topics do the reverse, so exactly one side is VISIBLE.
                textAnswerVisibility = ((qTopicOptionShow) ? (View.GONE) : (View.VISIBLE));
                optionQuestionVisibility = ((qTopicOptionShow) ? (View.VISIBLE) : (View.GONE));
                // An empty correct answer gets the first colour and, further down, a fixed
                // placeholder text; a non-empty answer gets 0xFF333333, the same colour later
                // passed to loadHighlight.
                answerTextColor = ((qToAnswerEmpty) ? (0xFF98C436) : (0xFF333333));
        }
        // Mask 0x250 means showAll, timeCount or a full rebind. A false showAll sets 0x4000000 and
        // 0x40000000, which enable the time-based block further down; a true showAll needs no time
        // check because both button groups are then GONE.
        if (((dirtyFlags & 0x250L) != 0)) {
            if((dirtyFlags & 0x250L) != 0) {
                if(showAll) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // Mask 0x221 means showAnswer, q or a full rebind, and a null ObservableBoolean reads as
        // false. True sets 0x2000 and 0x80000, the bits that make the 0x82000 block fetch the
        // topic even when q itself did not change.
        if (((dirtyFlags & 0x221L) != 0)) {
            if (showAnswer != null) {
                showAnswerGet = showAnswer.get();
            }
            if (((dirtyFlags & 0x221L) != 0)) {
                if (showAnswerGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // The analysis pair uses mask 0x201, which leaves out q, because analysis visibility
            // depends only on showAnswer.
            if (((dirtyFlags & 0x201L) != 0)) {
                if (showAnswerGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if (((dirtyFlags & 0x201L) != 0)) {
                analysisVisibility = ((showAnswerGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if (((dirtyFlags & 0x202L) != 0)) {
            if (questionPosition != null) {
                questionPositionGet = questionPosition.get();
            }
                // Adding an empty string formats the int: position 3 gives "3", and a null
                // ObservableInt leaves 0 and gives "0".
                questionPositionText = (questionPositionGet) + ("");
        }
        if (((dirtyFlags & 0x204L) != 0)) {
            if (questionCount != null) {
                questionCountGet = questionCount.get();
            }
                // For example, a count of 20 becomes "/20", shown in mboundView4; a null
                // ObservableInt gives "/0".
                questionCountText = "/" + (questionCountGet);
        }
        // Mask 0x288 also covers title (0x80), because titleText depends on both showQuestionCard
        // and the title string.
        if (((dirtyFlags & 0x288L) != 0)) {
            if (showQuestionCard != null) {
                showQuestionCardGet = showQuestionCard.get();
            }
            // The narrower mask 0x208 leaves out title, since the card and progress visibilities
            // do not depend on it.
            if (((dirtyFlags & 0x208L) != 0)) {
                if (showQuestionCardGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if (((dirtyFlags & 0x288L) != 0)) {
                if (showQuestionCardGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if (((dirtyFlags & 0x208L) != 0)) {
                panelQuestionCardVisibility = ((showQuestionCardGet) ? (View.VISIBLE) : (View.GONE));
                // The card panel and mboundView2 are always opposite: a shown card means
                // mboundView2 is GONE, and the reverse.
                questionProgressVisibility = ((showQuestionCardGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if (((dirtyFlags & 0x210L) != 0)) {
            if (timeCount != null) {
                timeCountGet = timeCount.get();
            }
                // Appends a fixed unit literal to the number, so 45 becomes "45" followed by that
                // literal; a null timeCount gives 0.
                timeCountText = (timeCountGet) + ("分钟");
        }
        // Runs when showAnswer is true, because the answer panels copy textAnswerVisibility and
        // optionQuestionVisibility. If only showAnswer changed, the 0x220 block was skipped, so
        // the topic is read here. Example: dirty value 0x1 with showAnswer true adds 0x2000 and
        // 0x80000; this block then computes both visibilities from q's topic, and the 0x221 block
        // below copies them into the panels.
        if (((dirtyFlags & 0x82000L) != 0)) {
            if (q != null) {
                qTopic = q.getTopic();
            }
                qTopicOptionShow = StringUtils.isOptionShow(qTopic);
            if (((dirtyFlags & 0x2220L) != 0)) {
                if (qTopicOptionShow) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if (((dirtyFlags & 0x80220L) != 0)) {
                if (qTopicOptionShow) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if (((dirtyFlags & 0x2000L) != 0)) {
                textAnswerVisibility = ((qTopicOptionShow) ? (View.GONE) : (View.VISIBLE));
            }
            if (((dirtyFlags & 0x80000L) != 0)) {
                optionQuestionVisibility = ((qTopicOptionShow) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // A null user answer becomes an empty string for the EditText. An empty correct answer is
        // replaced by a fixed placeholder literal; otherwise it is shown as is.
        if (((dirtyFlags & 0x220L) != 0)) {
            if (qUserAnswerdNull) {
                userAnswerText = "";
            }
            else {
                userAnswerText = qUserAnswerd;
            }
            if (qToAnswerEmpty) {
                answerText = "见以下解析";
            }
            else {
                answerText = qToAnswer;
            }
        }
        // Runs only when showAll is false, as selected by the showAll block. It reads timeCount
        // again because the 0x210 block may not have run in this pass.
        if (((dirtyFlags & 0x44000000L) != 0)) {
            if (timeCount != null) {
                timeCountGet = timeCount.get();
            }
                // The result of StringUtils.isSmaller(timeCountGet, 0) picks the button pair: true
                // hides post and shows collect, false shows post and hides collect.
                boolean timeCountSmaller = StringUtils.isSmaller(timeCountGet, 0);
            if (((dirtyFlags & 0x40000000L) != 0)) {
                if (timeCountSmaller) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if (((dirtyFlags & 0x4000000L) != 0)) {
                if (timeCountSmaller) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if (((dirtyFlags & 0x40000000L) != 0)) {
                postVisibilityByTime = ((timeCountSmaller) ? (View.GONE) : (View.VISIBLE));
            }
            if (((dirtyFlags & 0x4000000L) != 0)) {
                collectVisibilityByTime = ((timeCountSmaller) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if (((dirtyFlags & 0x221L) != 0)) {
                // With showAnswer false both answer panels are GONE whatever the topic. With
                // showAnswer true each panel follows the question-type visibility, so only the
                // panel that matches the question type appears.
                panelTextAnswerVisibility = ((showAnswerGet) ? (textAnswerVisibility) : (View.GONE));
                panelOptionAnswerVisibility = ((showAnswerGet) ? (optionQuestionVisibility) : (View.GONE));
        }
        // A true showAll hides both button groups; a false one uses the time-based pair. When
        // showAll is null, both visibilities stay 0, which is View.VISIBLE.
        if (((dirtyFlags & 0x250L) != 0) && showAll != null) {
                collectVisibility = ((showAll) ? (View.GONE) : (collectVisibilityByTime));
                postVisibility = ((showAll) ? (View.GONE) : (postVisibilityByTime));
        }
        if (((dirtyFlags & 0x288L) != 0)) {
            // While the question card is shown the title is a fixed literal; otherwise it is the
            // title variable, which may be null.
            if (showQuestionCardGet) {
                titleText = "答题卡";
            }
            else {
                titleText = pageTitle;
            }
        }

        // Each of the two visibilities drives two views: btnCollect with mboundView34, and
        // btnPostExam with mboundView5.
        if ((dirtyFlags & 0x250L) != 0) {
            this.btnCollect.setVisibility(collectVisibility);
            this.btnPostExam.setVisibility(postVisibility);
            this.mboundView34.setVisibility(collectVisibility);
            this.mboundView5.setVisibility(postVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etTextAnswer, userAnswerText);
            this.etTextAnswer.setVisibility(textAnswerVisibility);
            // Each of the four option rows is paired with index 0-3. answerSelected receives the
            // user's answer string and optionText the options string, and DataBindUtils applies
            // each one per index.
            DataBindUtils.answerSelected(this.mboundView10, qUserAnswerd, 0);
            DataBindUtils.optionText(this.mboundView11, qToOptions, 0);
            DataBindUtils.answerSelected(this.mboundView12, qUserAnswerd, 1);
            DataBindUtils.optionText(this.mboundView13, qToOptions, 1);
            DataBindUtils.answerSelected(this.mboundView14, qUserAnswerd, 2);
            DataBindUtils.optionText(this.mboundView15, qToOptions, 2);
            DataBindUtils.answerSelected(this.mboundView16, qUserAnswerd, 3);
            DataBindUtils.optionText(this.mboundView17, qToOptions, 3);
            this.mboundView18.setVisibility(textAnswerVisibility);
            // mboundView21-24 show the correct answer and mboundView25-28 the user's answer, each
            // at index 0-3.
            DataBindUtils.answerShow(this.mboundView21, qToAnswer, 0);
            DataBindUtils.answerShow(this.mboundView22, qToAnswer, 1);
            DataBindUtils.answerShow(this.mboundView23, qToAnswer, 2);
            DataBindUtils.answerShow(this.mboundView24, qToAnswer, 3);
            DataBindUtils.answerShow(this.mboundView25, qUserAnswerd, 0);
            DataBindUtils.answerShow(this.mboundView26, qUserAnswerd, 1);
            DataBindUtils.answerShow(this.mboundView27, qUserAnswerd, 2);
            DataBindUtils.answerShow(this.mboundView28, qUserAnswerd, 3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, answerText);
            this.mboundView30.setTextColor(answerTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, qTopic);
            this.panelOptionQuestion.setVisibility(optionQuestionVisibility);
            // The analysis gets a fixed prefix literal and colour 0xFF333333, and the question's
            // to_title value is loaded into the WebView.
            DataBindUtils.loadHighlight(this.tvQuestionAnalysis, qParsing, "【解析】", 0xFF333333);
            DataBindUtils.loadWebData(this.wvQustionShow, qToTitle);
        }
        // Listeners are attached only on a full rebind. They read the variables at click time, so
        // later variable changes need no re-attachment. Ids 1-4 go to the option rows, 5 and 8 to
        // the step views, 6 to the card toggle and 7 to the answer toggle.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView12.setOnClickListener(mCallback2);
            this.mboundView14.setOnClickListener(mCallback3);
            this.mboundView16.setOnClickListener(mCallback4);
            this.mboundView32.setOnClickListener(mCallback5);
            this.mboundView33.setOnClickListener(mCallback6);
            this.mboundView34.setOnClickListener(mCallback7);
            this.mboundView37.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView2.setVisibility(questionProgressVisibility);
            this.panelQuestoinCard.setVisibility(panelQuestionCardVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, questionPositionText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, questionCountText);
        }
        // Both panels are written together because each uses the same showAnswer value, and at
        // most one of them can be VISIBLE.
        if ((dirtyFlags & 0x221L) != 0) {
            this.panelOptionAnswer.setVisibility(panelOptionAnswerVisibility);
            this.panelTextAnswer.setVisibility(panelTextAnswerVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, timeCountText);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.tvQuestionAnalysis.setVisibility(analysisVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Every case first copies
        // its field into a local so that the null check and the use see the same object, and it
        // does nothing when that variable is null.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                ObservableBoolean showAnswer = mShowAnswer;
                boolean showAnswerJavaLangObjectNull = (showAnswer) != (null);
                if (showAnswerJavaLangObjectNull) {
                    // showAnswer.set(!showAnswer.get())
                    boolean showAnswerGet = showAnswer.get();
                    // Flipping the ObservableBoolean fires its slot 0 listener, which marks bit
                    // 0x1 so the answer panels and the analysis are recomputed.
                    showAnswer.set(!showAnswerGet);
                }
                break;
            }
            case 6: {
                ObservableBoolean showQuestionCard = mShowQuestionCard;
                boolean showQuestionCardJavaLangObjectNull = (showQuestionCard) != (null);
                if (showQuestionCardJavaLangObjectNull) {
                    // showQuestionCard.set(!showQuestionCard.get())
                    boolean showQuestionCardGet = showQuestionCard.get();
                    // Flipping the value marks bit 0x8 through slot 3, which swaps the card panel
                    // with the progress view and switches the title text.
                    showQuestionCard.set(!showQuestionCardGet);
                }
                break;
            }
            case 5: {
                ObservableInt questionPosition = mQuestionPosition;
                boolean questionPositionJavaLangObjectNull = (questionPosition) != (null);
                if (questionPositionJavaLangObjectNull) {
                    // questionPosition.set(questionPosition.get() - 1)
                    int previousPosition = questionPosition.get() - 1;
                    // No range check is applied here, so a position of 0 becomes -1; the change
                    // marks bit 0x2 and refreshes the position text.
                    questionPosition.set(previousPosition);
                }
                break;
            }
            case 8: {
                ObservableInt questionPosition = mQuestionPosition;
                boolean questionPositionJavaLangObjectNull = (questionPosition) != (null);
                if (questionPositionJavaLangObjectNull) {
                    // questionPosition.set(questionPosition.get() + 1)
                    int nextPosition = questionPosition.get() + 1;
                    // Not compared with questionCount, so for example 19 becomes 20 whatever the
                    // count is; the change marks bit 0x2.
                    questionPosition.set(nextPosition);
                }
                break;
            }
            case 1: {
                ExamPage page = mPage;
                // page.itemClick(0)
                boolean pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // Option rows map to indices in layout order: mboundView10 to 0, mboundView12
                    // to 1, mboundView14 to 2 and mboundView16 to 3.
                    page.itemClick(0);
                }
                break;
            }
            case 2: {
                ExamPage page = mPage;
                // page.itemClick(1)
                boolean pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.itemClick(1);
                }
                break;
            }
            case 3: {
                ExamPage page = mPage;
                // page.itemClick(2)
                boolean pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.itemClick(2);
                }
                break;
            }
            case 4: {
                ExamPage page = mPage;
                // page.itemClick(3)
                boolean pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.itemClick(3);
                }
                break;
            }
        }
    }

    @NonNull
    public static QuestionbankExamPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil; the same applies to the
        // other overloads that take no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QuestionbankExamPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates questionbank_exam_page and returns its binding, attaching it to
        // root only when attachToRoot is true.
        return DataBindingUtil.<QuestionbankExamPageBinding>inflate(inflater, R.layout.questionbank_exam_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QuestionbankExamPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QuestionbankExamPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the root view
        // through bind.
        return bind(inflater.inflate(R.layout.questionbank_exam_page, null, false), bindingComponent);
    }
    @NonNull
    public static QuestionbankExamPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QuestionbankExamPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view whose tag equals this layout's tag string is accepted. Any other tag,
        // including null, throws a RuntimeException that includes the tag.
        if (!"layout/questionbank_exam_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionbankExamPageBinding(bindingComponent, view);
    }
}
