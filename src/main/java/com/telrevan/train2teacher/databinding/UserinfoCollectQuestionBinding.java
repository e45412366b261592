/*
 * Binds a question-review screen to five variables: an ObservableInt status that picks which panel
 * shows, an ExamQuestion whose fields fill the web view, option rows, answer and analysis, an
 * observable position and count shown as a counter, and an error string for the failure label.
 * Each setter or observable change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. Two click listeners step the observable position down or up by one, and that
 * change reruns the counter binding. Instances come from the static inflate and bind methods,
 * which require the layout's root tag.
 */
package com.telrevan.train2teacher.databinding;

import android.view.View;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;

/**
 * Implements the click Listener interface so that the two OnClickListener wrappers made in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class UserinfoCollectQuestionBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by a binding
     * tag. Slots 28 to 30 sit after the bound views, which use slots 0 to 27.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mScrollView, 28);
        sViewsWithIds.put(R.id.btn_collect, 29);
        sViewsWithIds.put(R.id.reload, 30);
    }
    // views
    public final android.widget.LinearLayout activityExamPage;
    public final com.telrevan.train2teacher.widgets.RatioLinearLayout btnCollect;
    public final android.support.v7.widget.AppCompatTextView failedDesc;
    public final android.widget.LinearLayout internalEmpty;
    public final android.widget.ScrollView mScrollView;
    /**
     * The number in each mboundView name is its index in the bindings array, so mboundView21 is
     * bindings[21].
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.LinearLayout mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView19;
    private final android.widget.TextView mboundView2;
    private final com.telrevan.train2teacher.widgets.RatioImageView mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    private final com.telrevan.train2teacher.widgets.RatioImageView mboundView24;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.LinearLayout mboundView9;
    public final android.widget.LinearLayout panelOptionAnswer;
    public final android.widget.LinearLayout panelOptionQuestion;
    public final android.widget.LinearLayout panelTextAnswer;
    public final android.widget.LinearLayout progressContainer;
    public final android.support.v7.widget.AppCompatTextView reload;
    public final android.widget.TextView tvQuestionAnalysis;
    public final android.webkit.WebView wvQustionShow;
    // variables
    private android.databinding.ObservableInt mStatus;
    /**
     * Not observed: changes to the bean's fields after setQ do not trigger a rebind. Only a new
     * setQ call marks bit 0x8.
     */
    private com.telrevan.train2teacher.data.bean.ExamQuestion mQ;
    /**
     * Observed through slot 1. The click handlers also change it, and each change rebinds only the
     * position label.
     */
    private android.databinding.ObservableInt mQuestionPosition;
    private android.databinding.ObservableInt mQuestionCount;
    /**
     * Shown in failedDesc only when status is not 3, 4 or 5. Setting it marks bit 0x10, which is
     * inside the 0x31 mask that recomputes that label.
     */
    private String mErrorText;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    /**
     * mCallback18 carries source id 1 and goes on mboundView21. mCallback19 carries id 2 and goes
     * on mboundView24. Both are made once and attached in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback18;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 3 passed to super is the number of observable slots. It matches local field ids 0, 1 and
     * 2, used by updateRegistration and onFieldChange.
     */
    public UserinfoCollectQuestionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // mapBindings walks the view tree and fills an array of 31 entries. Each view is placed by
        // its binding tag or, for ids in sViewsWithIds, at the mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.activityExamPage = (android.widget.LinearLayout) bindings[0];
        // Each tag-mapped view has its binding tag cleared once it is in the array. The id-only
        // views at slots 28, 29 and 30 are left as they are.
        this.activityExamPage.setTag(null);
        this.btnCollect = (com.telrevan.train2teacher.widgets.RatioLinearLayout) bindings[29];
        this.failedDesc = (android.support.v7.widget.AppCompatTextView) bindings[26];
        this.failedDesc.setTag(null);
        this.internalEmpty = (android.widget.LinearLayout) bindings[25];
        this.internalEmpty.setTag(null);
        this.mScrollView = (android.widget.ScrollView) bindings[28];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.telrevan.train2teacher.widgets.RatioImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.telrevan.train2teacher.widgets.RatioImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.panelOptionAnswer = (android.widget.LinearLayout) bindings[13];
        this.panelOptionAnswer.setTag(null);
        this.panelOptionQuestion = (android.widget.LinearLayout) bindings[4];
        this.panelOptionQuestion.setTag(null);
        this.panelTextAnswer = (android.widget.LinearLayout) bindings[18];
        this.panelTextAnswer.setTag(null);
        this.progressContainer = (android.widget.LinearLayout) bindings[27];
        this.progressContainer.setTag(null);
        this.reload = (android.support.v7.widget.AppCompatTextView) bindings[30];
        this.tvQuestionAnalysis = (android.widget.TextView) bindings[20];
        this.tvQuestionAnalysis.setTag(null);
        this.wvQustionShow = (android.webkit.WebView) bindings[3];
        this.wvQustionShow.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so every view gets its first values. This includes the click
        // listeners, which are attached only when bit 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x20 alone is enough because every update mask in
                // executeBindings (0x31, 0x21, 0x28, 0x22, 0x24 and 0x20) contains it. The
                // constructor's call replaces the field's all-ones start value this way.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means a change has not yet been taken by executeBindings. The check
            // uses the same lock as the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type throws ClassCastException.
        if (BR.errorText == variableId) {
            setErrorText((String) variable);
        }
        else if (BR.status == variableId) {
            setStatus((android.databinding.ObservableInt) variable);
        }
        else if (BR.q == variableId) {
            setQ((com.telrevan.train2teacher.data.bean.ExamQuestion) variable);
        }
        else if (BR.questionCount == variableId) {
            setQuestionCount((android.databinding.ObservableInt) variable);
        }
        else if (BR.questionPosition == variableId) {
            setQuestionPosition((android.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the listener to the new ObservableInt, so later set calls
     * reach onFieldChange with local id 0. Bit 0x1 then marks the status-driven views. With null,
     * status reads as 0, which hides the content, progress and empty panels and leaves failedDesc
     * showing errorText.
     */
    public void setStatus(android.databinding.ObservableInt Status) {
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getStatus() {
        return mStatus;
    }
    /**
     * Stores the bean without registering it, then marks bit 0x8, which feeds the 0x28 question
     * block.
     */
    public void setQ(com.telrevan.train2teacher.data.bean.ExamQuestion Q) {
        this.mQ = Q;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.q);
        super.requestRebind();
    }
    public com.telrevan.train2teacher.data.bean.ExamQuestion getQ() {
        return mQ;
    }
    /**
     * Bit 0x10 reruns only the failure-text chain, not the panel visibilities.
     */
    public void setErrorText(String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }
    public String getErrorText() {
        return mErrorText;
    }
    /**
     * Slot 1 and bit 0x2. The label is the int followed by an empty string, so 7 shows as "7".
     */
    public void setQuestionPosition(android.databinding.ObservableInt QuestionPosition) {
        updateRegistration(1, QuestionPosition);
        this.mQuestionPosition = QuestionPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.questionPosition);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getQuestionPosition() {
        return mQuestionPosition;
    }
    /**
     * Slot 2 and bit 0x4. The label is "/" followed by the count, so 12 shows as "/12".
     */
    public void setQuestionCount(android.databinding.ObservableInt QuestionCount) {
        updateRegistration(2, QuestionCount);
        this.mQuestionCount = QuestionCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.questionCount);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getQuestionCount() {
        return mQuestionCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeQuestionPosi((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeQuestionCoun((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableInt Status, int fieldId) {
        switch (fieldId) {
            // BR._all is the whole-value notice that ObservableInt.set sends. Returning true
            // requests a rebind, with the matching bit already set.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like onChangeStatus for slot 1 but marks bit 0x2, so only the position label is
     * redone.
     */
    private boolean onChangeQuestionPosi(android.databinding.ObservableInt QuestionPosition, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like onChangeStatus for slot 2 but marks bit 0x4, so only the count label is redone.
     */
    private boolean onChangeQuestionCoun(android.databinding.ObservableInt QuestionCount, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        java.lang.String statusEq5EmptyOrErrorText = null;
        // Each field is read once into a local, so the whole pass works on one reference per
        // variable.
        android.databinding.ObservableInt status = mStatus;
        boolean answerEmpty = false;
        java.lang.String questionPositionText = null;
        com.telrevan.train2teacher.data.bean.ExamQuestion q = mQ;
        java.lang.String errorText = mErrorText;
        boolean statusEq3Or4Or5 = false;
        int statusEq1Visibility = 0;
        java.lang.String qTopic = null;
        java.lang.String questionCountText = null;
        boolean statusEq3Or4 = false;
        java.lang.String qToOptions = null;
        int emptyPanelVisibility = 0;
        java.lang.String answerText = null;
        java.lang.String qToTitle = null;
        int textAnswerVisibility = 0;
        int questionCountValue = 0;
        boolean statusEq3 = false;
        boolean statusEq4 = false;
        boolean statusEq5 = false;
        boolean statusEq6 = false;
        java.lang.String statusEq4ErrorText = null;
        java.lang.String qToAnswer = null;
        android.databinding.ObservableInt questionPosition = mQuestionPosition;
        int statusValue = 0;
        int answerTextColor = 0;
        int questionPositionValue = 0;
        int statusEq2Visibility = 0;
        java.lang.String failedDescText = null;
        java.lang.String qParsing = null;
        int optionPanelVisibility = 0;
        android.databinding.ObservableInt questionCount = mQuestionCount;

        // 0x31 covers status, errorText and full invalidation. Status is read here because both
        // the panel visibilities and the failure text depend on it.
        if ((dirtyFlags & 0x31L) != 0) {
                if (status != null) {
                    // read Status.get()
                    statusValue = status.get();
                }

                // The content and progress panels depend only on status, so an errorText-only
                // change (0x10) skips this block.
                if ((dirtyFlags & 0x21L) != 0) {
                    // read Status.get() == 1
                    boolean statusEq1 = (statusValue) == (1);
                    // read Status.get() == 2
                    boolean statusEq2 = (statusValue) == (2);
                    if((dirtyFlags & 0x21L) != 0) {
                        if(statusEq1) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        if(statusEq2) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // read (Status.get() == 1) ? View.VISIBLE : View.GONE
                    statusEq1Visibility = ((statusEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (Status.get() == 2) ? View.VISIBLE : View.GONE
                    statusEq2Visibility = ((statusEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // read Status.get() == 3
                statusEq3 = (statusValue) == (3);
                if((dirtyFlags & 0x21L) != 0) {
                    if(statusEq3) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // When status is not 3, this sets 0x10000000, which later forces the status == 4
                // test and the fallback chain for failedDesc. When status is 3, the label text is
                // already fixed and those steps are skipped.
                if((dirtyFlags & 0x31L) != 0) {
                    if(statusEq3) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
        }

        // 0x28 covers a new question or full invalidation. With q null every field stays null, and
        // the two StringUtils checks receive null.
        if ((dirtyFlags & 0x28L) != 0) {
                if (q != null) {
                    // read Q.Topic, Q.To_options, Q.To_title, Q.To_answer, Q.Parsing
                    qTopic = q.getTopic();
                    qToOptions = q.getTo_options();
                    qToTitle = q.getTo_title();
                    qToAnswer = q.getTo_answer();
                    qParsing = q.getParsing();
                }

                // read StringUtils.isOptionShow(Q.Topic)
                boolean optionShow = com.telrevan.train2teacher.utils.StringUtils.isOptionShow(qTopic);
                // read StringUtils.isEmpty(Q.To_answer)
                answerEmpty = com.telrevan.train2teacher.utils.StringUtils.isEmpty(qToAnswer);

            if ((dirtyFlags & 0x28L) != 0) {
                if(optionShow) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            // After the branch bits are set, optionShow gives the option panels and the
            // text-answer panel opposite visibilities, so the two kinds never show together.
            // answerEmpty picks one of the two answer colors.
            if ((dirtyFlags & 0x28L) != 0) {
                if(answerEmpty) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read StringUtils.isOptionShow(Q.Topic) ? View.GONE : View.VISIBLE
                textAnswerVisibility = ((optionShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read StringUtils.isOptionShow(Q.Topic) ? View.VISIBLE : View.GONE
                optionPanelVisibility = ((optionShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read StringUtils.isEmpty(Q.To_answer) ? 0xff98c436 : 0xff333333
                answerTextColor = ((answerEmpty) ? (-6765514) : (-13421773));
        }
        // A null position counts as 0 and shows "0".
        if ((dirtyFlags & 0x22L) != 0) {
                if (questionPosition != null) {
                    // read QuestionPosition.get()
                    questionPositionValue = questionPosition.get();
                }
                // read (QuestionPosition.get() + "")
                questionPositionText = ((questionPositionValue) + (""));
        }
        // A null count counts as 0 and shows "/0".
        if ((dirtyFlags & 0x24L) != 0) {
                if (questionCount != null) {
                    // read QuestionCount.get()
                    questionCountValue = questionCount.get();
                }
                // read ("/" + QuestionCount.get())
                questionCountText = ("/"+(questionCountValue));
        }
        // Entered only after an earlier test found status is not 3, so the == 4 check runs only
        // when needed. For status 3, statusEq4 stays false.
        if ((dirtyFlags & 0x10004000L) != 0) {
                if (status != null) {
                    // read Status.get()
                    statusValue = status.get();
                }

                // read Status.get() == 4
                statusEq4 = (statusValue) == (4);
                if((dirtyFlags & 0x10000000L) != 0) {
                    if(statusEq4) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
        }
        // An empty answer is replaced by a fixed placeholder string. Otherwise the answer itself
        // is shown.
        if ((dirtyFlags & 0x28L) != 0) {
                // read StringUtils.isEmpty(Q.To_answer) ? "见以下解析" : Q.To_answer
                answerText = ((answerEmpty) ? ("见以下解析") : (qToAnswer));
        }
        // Keeps the || short-circuit by hand. statusEq4 was computed only when status is not 3,
        // and here it is used only in that case.
        if ((dirtyFlags & 0x21L) != 0) {
                // read (Status.get() == 3) ? true : (Status.get() == 4)
                statusEq3Or4 = ((statusEq3) ? (true) : (statusEq4));
            if((dirtyFlags & 0x21L) != 0) {
                if(statusEq3Or4) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // statusEq5 is needed either for the 3-to-5 test (0x100, status neither 3 nor 4) or for
        // the failure text (0x400000, status not 3 and not 4). For status 3 or 4 it stays false
        // and is not read.
        if ((dirtyFlags & 0x400100L) != 0) {
                // read Status.get() == 5
                statusEq5 = (statusValue) == (5);
            if((dirtyFlags & 0x400000L) != 0) {
                if(statusEq5) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // read (Status.get() == 3 || Status.get() == 4) ? true : (Status.get() == 5)
                statusEq3Or4Or5 = ((statusEq3Or4) ? (true) : (statusEq5));
            if((dirtyFlags & 0x21L) != 0) {
                if(statusEq3Or4Or5) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Needed only when status is not 3, 4 or 5, because only then does the 3-to-6 test fall
        // through to it.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read Status.get() == 6
                statusEq6 = (statusValue) == (6);
        }
        // For status 5 a fixed string wins. Otherwise errorText, possibly null, is carried down
        // the chain.
        if ((dirtyFlags & 0x400000L) != 0) {
                // read (Status.get() == 5) ? "你还没有收藏试题哦" : errorText
                statusEq5EmptyOrErrorText = ((statusEq5) ? ("你还没有收藏试题哦") : (errorText));
        }
        // Example with status 6 on a status change (0x1): tests 1 to 5 fail, so 0x4000, 0x100 and
        // 0x1000 are set in turn. statusEq6 is true, 0x20000 is set and internalEmpty becomes
        // VISIBLE, while mboundView1 and progressContainer are GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                // read (Status.get() in 3..5) ? true : (Status.get() == 6)
                boolean statusEq3To6 = ((statusEq3Or4Or5) ? (true) : (statusEq6));
            if((dirtyFlags & 0x21L) != 0) {
                if(statusEq3To6) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read (Status.get() in 3..6) ? View.VISIBLE : View.GONE
                emptyPanelVisibility = ((statusEq3To6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example with status 4: statusEq3 is false, so 0x10000000 was set and statusEq4 true set
        // 0x800000, not 0x400000. The status-5 step is skipped, and this line picks the fixed
        // status-4 string.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read (Status.get() == 4) ? "服务器出问题了，请稍后重试" : statusEq5EmptyOrErrorText
                statusEq4ErrorText = ((statusEq4) ? ("服务器出问题了，请稍后重试") : (statusEq5EmptyOrErrorText));
        }
        // The failure label is resolved in priority order: the status-3 string, the status-4
        // string, the status-5 string, then errorText for any other value.
        if ((dirtyFlags & 0x31L) != 0) {
                // read (Status.get() == 3) ? "网络连接失败" : statusEq4ErrorText
                failedDescText = ((statusEq3) ? ("网络连接失败") : (statusEq4ErrorText));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs on errorText changes too, since 0x10 is in the mask, so a new error string
            // shows even when status stays the same.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.failedDesc, failedDescText);
        }
        // At most one of these three panels is visible for a given status: 1 shows mboundView1, 2
        // shows progressContainer, and 3 to 6 show internalEmpty. Any other value, including 0
        // from a null status, hides all three.
        if ((dirtyFlags & 0x21L) != 0) {
            this.internalEmpty.setVisibility(emptyPanelVisibility);
            this.mboundView1.setVisibility(statusEq1Visibility);
            this.progressContainer.setVisibility(statusEq2Visibility);
        }
        // Option rows pass indexes 0 to 3: answerSelected on mboundView5, 7, 9 and 11 with the
        // answer, optionText on mboundView6, 8, 10 and 12 with the options, and answerShow on
        // mboundView14 to 17 with the answer.
        if ((dirtyFlags & 0x28L) != 0) {
            com.telrevan.train2teacher.utils.DataBindUtils.optionText(this.mboundView10 /* TextView */, qToOptions, 2);
            com.telrevan.train2teacher.utils.DataBindUtils.answerSelected(this.mboundView11 /* LinearLayout */, qToAnswer, 3);
            com.telrevan.train2teacher.utils.DataBindUtils.optionText(this.mboundView12 /* TextView */, qToOptions, 3);
            com.telrevan.train2teacher.utils.DataBindUtils.answerShow(this.mboundView14 /* TextView */, qToAnswer, 0);
            com.telrevan.train2teacher.utils.DataBindUtils.answerShow(this.mboundView15 /* TextView */, qToAnswer, 1);
            com.telrevan.train2teacher.utils.DataBindUtils.answerShow(this.mboundView16 /* TextView */, qToAnswer, 2);
            com.telrevan.train2teacher.utils.DataBindUtils.answerShow(this.mboundView17 /* TextView */, qToAnswer, 3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, answerText);
            this.mboundView19.setTextColor(answerTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, qTopic);
            com.telrevan.train2teacher.utils.DataBindUtils.answerSelected(this.mboundView5 /* LinearLayout */, qToAnswer, 0);
            com.telrevan.train2teacher.utils.DataBindUtils.optionText(this.mboundView6 /* TextView */, qToOptions, 0);
            com.telrevan.train2teacher.utils.DataBindUtils.answerSelected(this.mboundView7 /* LinearLayout */, qToAnswer, 1);
            com.telrevan.train2teacher.utils.DataBindUtils.optionText(this.mboundView8 /* TextView */, qToOptions, 1);
            com.telrevan.train2teacher.utils.DataBindUtils.answerSelected(this.mboundView9 /* LinearLayout */, qToAnswer, 2);
            this.panelOptionAnswer.setVisibility(optionPanelVisibility);
            this.panelOptionQuestion.setVisibility(optionPanelVisibility);
            this.panelTextAnswer.setVisibility(textAnswerVisibility);
            // The analysis gets a fixed label string and the same color int used for a non-empty
            // answer.
            com.telrevan.train2teacher.utils.DataBindUtils.loadHighlight(this.tvQuestionAnalysis /* TextView */, qParsing, "【解析】", -13421773);
            // The question title goes to the WebView through a helper, not through setText.
            com.telrevan.train2teacher.utils.DataBindUtils.loadWebData(this.wvQustionShow /* WebView */, qToTitle);
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView21.setOnClickListener(mCallback18);
            this.mboundView24.setOnClickListener(mCallback19);
        }
        // Redone when the position changes or on full invalidation, which includes each
        // click-driven step.
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, questionPositionText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, questionCountText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 (mboundView21) steps the position back by one and id 2 (mboundView24) steps
        // it forward. Setting the ObservableInt notifies onChangeQuestionPosi, which marks 0x2 and
        // rebinds the position label. With no position set, clicks do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.databinding.ObservableInt questionPosition = mQuestionPosition;
                // QuestionPosition != null
                boolean questionPositionNotNull = (questionPosition) != (null);
                if (questionPositionNotNull) {
                    // read QuestionPosition.set((QuestionPosition.get()) - (1))
                    int previousPosition = (questionPosition.get()) - (1);
                    questionPosition.set(previousPosition);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.databinding.ObservableInt questionPosition = mQuestionPosition;
                // QuestionPosition != null
                boolean questionPositionNotNull = (questionPosition) != (null);
                if (questionPositionNotNull) {
                    // read QuestionPosition.set((QuestionPosition.get()) + (1))
                    int nextPosition = (questionPosition.get()) + (1);
                    questionPosition.set(nextPosition);
                }
                break;
            }
        }
    }
    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static UserinfoCollectQuestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil with the given parent. With attachToRoot false, the parent
     * only supplies layout params.
     */
    public static UserinfoCollectQuestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (UserinfoCollectQuestionBinding)android.databinding.DataBindingUtil.<UserinfoCollectQuestionBinding>inflate(inflater, R.layout.userinfo_collect_question, root, attachToRoot, bindingComponent);
    }
    public static UserinfoCollectQuestionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserinfoCollectQuestionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.userinfo_collect_question, null, false), bindingComponent);
    }
    public static UserinfoCollectQuestionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserinfoCollectQuestionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with a null
        // tag, throws RuntimeException.
        if (!"layout/userinfo_collect_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserinfoCollectQuestionBinding(bindingComponent, view);
    }
}
