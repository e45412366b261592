/*
 * Binds the wrong-question review screen of layout questionbank_question_error to eight variables:
 * a question, five observables (status, answer visibility, position, count and question-card
 * visibility), an error string and a page object that receives option taps. Setters and observable
 * change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits, derives texts and visibilities, and writes only the views whose inputs
 * changed. Clicks on eight views come back through _internalCallbackOnClick, which either forwards
 * an option index to the page or changes the shared observables. Those changes then flow into the
 * next binding pass.
 */
package com.telrevan.train2teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.data.bean.ExamQuestion;
import com.telrevan.train2teacher.questionbank.QuestionErrorCollect;
import com.telrevan.train2teacher.utils.DataBindUtils;
import com.telrevan.train2teacher.utils.StringUtils;
import com.telrevan.train2teacher.widgets.RatioFrameLayout;
import com.telrevan.train2teacher.widgets.RatioImageView;
import com.telrevan.train2teacher.widgets.RatioLinearLayout;

public class QuestionbankQuestionErrorBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Always null, because the layout has no included layouts, so mapBindings has nothing to
     * inflate as a child binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 38 to 45 for views that have an id but no bound expression;
     * the static block at the end fills it.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityExamPage;
    public final RatioLinearLayout btnCollect;
    public final EditText etTextAnswer;
    public final AppCompatTextView failedDesc;
    public final LinearLayout internalEmpty;
    public final RecyclerView mQuestionCard;
    public final ScrollView mScrollView;
    /**
     * Read only when a click arrives, never during executeBindings, so setting a new page changes
     * no view.
     */
    private QuestionErrorCollect mPage;
    private String mErrorText;
    /**
     * Held as a plain reference with no observable registration, so edits inside the question
     * object reach the views only after setQ is called again or invalidateAll runs.
     */
    private ExamQuestion mQ;
    private ObservableInt mQuestionCount;
    private ObservableInt mQuestionPosition;
    private ObservableBoolean mShowAnswer;
    private ObservableBoolean mShowQuestionCard;
    private ObservableInt mStatus;
    /**
     * The mboundView fields are views with bound expressions but no id, reachable only through
     * their slot index in the bindings array.
     */
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView10;
    private final TextView mboundView11;
    private final LinearLayout mboundView12;
    private final TextView mboundView13;
    private final LinearLayout mboundView14;
    private final TextView mboundView15;
    private final View mboundView16;
    private final TextView mboundView19;
    private final TextView mboundView2;
    private final TextView mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView25;
    private final TextView mboundView26;
    private final TextView mboundView28;
    private final TextView mboundView3;
    private final RatioImageView mboundView30;
    private final RatioLinearLayout mboundView31;
    private final RatioLinearLayout mboundView32;
    private final RatioImageView mboundView33;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView8;
    private final TextView mboundView9;
    /**
     * Each callback carries a source id from 1 to 8 that _internalCallbackOnClick switches on; the
     * field suffix does not match that id (mCallback20 carries 1).
     */
    private final OnClickListener mCallback22;
    private final OnClickListener mCallback21;
    private final OnClickListener mCallback24;
    private final OnClickListener mCallback23;
    private final OnClickListener mCallback20;
    private final OnClickListener mCallback26;
    private final OnClickListener mCallback25;
    private final OnClickListener mCallback27;
    public final LinearLayout panelOptionAnswer;
    public final LinearLayout panelOptionQuestion;
    public final FrameLayout panelQuestoinCard;
    public final LinearLayout panelTextAnswer;
    public final LinearLayout panelTextQuestion;
    public final LinearLayout progressContainer;
    public final AppCompatTextView reload;
    public final TextView title;
    public final ImageView toBack;
    public final RatioFrameLayout toolbar;
    public final TextView tvQuestionAnalysis;
    public final WebView wvQustionShow;
    /**
     * Bits 1, 2, 4, 8 and 16 mark the status, showAnswer, questionPosition, questionCount and
     * showQuestionCard observables; 32 marks q, 64 errorText, 128 page, and 256 asks for a full
     * rebind. Higher bits appear only in the local copy inside executeBindings, as markers for
     * which branch of a condition was taken.
     */
    private long mDirtyFlags;

    public QuestionbankQuestionErrorBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable registration slots; setters use slots 0 to 4 and
        // onFieldChange switches on the same numbers.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1L;
        // Walks the inflated tree into 46 slots, placing views without ids by their binding tag
        // and views with ids through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.activityExamPage = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout placed on each bound view, so the
        // tag is free for other use afterwards.
        this.activityExamPage.setTag(null);
        this.btnCollect = (RatioLinearLayout) bindings[43];
        this.etTextAnswer = (EditText) bindings[17];
        this.etTextAnswer.setTag(null);
        this.failedDesc = (AppCompatTextView) bindings[36];
        this.failedDesc.setTag(null);
        this.internalEmpty = (LinearLayout) bindings[35];
        this.internalEmpty.setTag(null);
        this.mQuestionCard = (RecyclerView) bindings[44];
        this.mScrollView = (ScrollView) bindings[41];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (RatioImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (RatioLinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (RatioLinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (RatioImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.panelOptionAnswer = (LinearLayout) bindings[18];
        this.panelOptionAnswer.setTag(null);
        this.panelOptionQuestion = (LinearLayout) bindings[7];
        this.panelOptionQuestion.setTag(null);
        this.panelQuestoinCard = (FrameLayout) bindings[34];
        this.panelQuestoinCard.setTag(null);
        this.panelTextAnswer = (LinearLayout) bindings[27];
        this.panelTextAnswer.setTag(null);
        this.panelTextQuestion = (LinearLayout) bindings[42];
        this.progressContainer = (LinearLayout) bindings[37];
        this.progressContainer.setTag(null);
        this.reload = (AppCompatTextView) bindings[45];
        this.title = (TextView) bindings[40];
        this.toBack = (ImageView) bindings[39];
        this.toolbar = (RatioFrameLayout) bindings[38];
        this.tvQuestionAnalysis = (TextView) bindings[29];
        this.tvQuestionAnalysis.setTag(null);
        this.wvQustionShow = (WebView) bindings[6];
        this.wvQustionShow.setTag(null);
        // Stores this binding on the root so later lookups of the root view find it instead of
        // binding again.
        this.setRootTag(root);
        // Creates the eight click callbacks before invalidateAll, because the first
        // executeBindings attaches them while bit 256 is set.
        this.mCallback22 = new OnClickListener(this, 3);
        this.mCallback21 = new OnClickListener(this, 2);
        this.mCallback24 = new OnClickListener(this, 5);
        this.mCallback23 = new OnClickListener(this, 4);
        this.mCallback20 = new OnClickListener(this, 1);
        this.mCallback26 = new OnClickListener(this, 7);
        this.mCallback25 = new OnClickListener(this, 6);
        this.mCallback27 = new OnClickListener(this, 8);
        // Replaces the -1 set above with bit 256, so the first pass evaluates every block, since
        // each mask in executeBindings includes 0x100.
        this.invalidateAll();
    }

    /**
     * Sets only bit 256 rather than OR-ing it, because 256 is part of every mask and already
     * forces each block to run.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    /**
     * Only this binding's own flags are checked, because the layout includes no child bindings
     * whose pending state would also count.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches by the generated BR id to the matching typed setter; a cast fails with
     * ClassCastException if the value has the wrong type. An unknown id returns false so the
     * caller can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.errorText:
                this.setErrorText((String) variable);
                break;
            case BR.page:
                this.setPage((QuestionErrorCollect) variable);
                break;
            case BR.q:
                this.setQ((ExamQuestion) variable);
                break;
            case BR.questionCount:
                this.setQuestionCount((ObservableInt) variable);
                break;
            case BR.questionPosition:
                this.setQuestionPosition((ObservableInt) variable);
                break;
            case BR.showAnswer:
                this.setShowAnswer((ObservableBoolean) variable);
                break;
            case BR.showQuestionCard:
                this.setShowQuestionCard((ObservableBoolean) variable);
                break;
            case BR.status:
                this.setStatus((ObservableInt) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * updateRegistration moves the change listener from the previous observable in slot 0 to the
     * new one, so later set calls on it reach onChangeStatus. The same pattern is used for slots 1
     * to 4 in the other observable setters.
     */
    public void setStatus(ObservableInt Status) {
        this.updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    public ObservableInt getStatus() {
        return this.mStatus;
    }

    /**
     * Marks bit 32, which drives the question text, options, answers, analysis and the
     * option-versus-text panels in executeBindings.
     */
    public void setQ(ExamQuestion Q) {
        this.mQ = Q;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.q);
        super.requestRebind();
    }

    public ExamQuestion getQ() {
        return this.mQ;
    }

    public void setShowAnswer(ObservableBoolean ShowAnswer) {
        this.updateRegistration(1, ShowAnswer);
        this.mShowAnswer = ShowAnswer;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.showAnswer);
        super.requestRebind();
    }

    public ObservableBoolean getShowAnswer() {
        return this.mShowAnswer;
    }

    public void setQuestionPosition(ObservableInt QuestionPosition) {
        this.updateRegistration(2, QuestionPosition);
        this.mQuestionPosition = QuestionPosition;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.questionPosition);
        super.requestRebind();
    }

    public ObservableInt getQuestionPosition() {
        return this.mQuestionPosition;
    }

    public void setQuestionCount(ObservableInt QuestionCount) {
        this.updateRegistration(3, QuestionCount);
        this.mQuestionCount = QuestionCount;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.questionCount);
        super.requestRebind();
    }

    public ObservableInt getQuestionCount() {
        return this.mQuestionCount;
    }

    /**
     * Bit 64 matters only through the failed text: errorText is shown when the status is not 3, 4
     * or 5.
     */
    public void setErrorText(String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }

    public String getErrorText() {
        return this.mErrorText;
    }

    public void setShowQuestionCard(ObservableBoolean ShowQuestionCard) {
        this.updateRegistration(4, ShowQuestionCard);
        this.mShowQuestionCard = ShowQuestionCard;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.showQuestionCard);
        super.requestRebind();
    }

    public ObservableBoolean getShowQuestionCard() {
        return this.mShowQuestionCard;
    }

    /**
     * Bit 128 is not tested by any mask in executeBindings, so this setter only stores the page
     * and notifies listeners.
     */
    public void setPage(QuestionErrorCollect Page) {
        this.mPage = Page;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public QuestionErrorCollect getPage() {
        return this.mPage;
    }

    /**
     * Called when a registered observable fires; localFieldId is the registration slot given to
     * updateRegistration. Returning true tells the base class a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeStatus((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeShowAnswer((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeQuestionPosi((ObservableInt) object, fieldId);
            case 3:
                return this.onChangeQuestionCoun((ObservableInt) object, fieldId);
            case 4:
                return this.onChangeShowQuestion((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * ObservableInt and ObservableBoolean report a value change with field id 0, so only that id
     * marks the dirty bit; any other id is ignored. The four handlers below follow the same rule
     * for bits 2, 4, 8 and 16.
     */
    private boolean onChangeStatus(ObservableInt status, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeShowAnswer(ObservableBoolean showAnswer, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeQuestionPosi(ObservableInt questionPosition, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeQuestionCoun(ObservableInt questionCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeShowQuestion(ObservableBoolean showQuestionCard, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Reads and clears the dirty bits under the lock, so a setter running during the pass sets
     * fresh bits and schedules a new pass instead of being lost. Each block then recomputes only
     * what its mask covers. Branch results are recorded as high bits in the local copy, so later
     * blocks can tell whether an input they depend on was evaluated.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String emptyMessage = null;
        int questionCardVisibility = 0;
        int textAnswerPanelVisibility = 0;
        // Fields are copied into locals once, so a setter on another thread cannot swap an object
        // halfway through the pass.
        ObservableInt status = this.mStatus;
        boolean answerEmpty = false;
        String positionText = null;
        ExamQuestion q = this.mQ;
        boolean isStatus3To5 = false;
        String topic = null;
        String countText = null;
        boolean answerShown = false;
        int analysisVisibility = 0;
        String options = null;
        int emptyVisibility = 0;
        String serverErrorMessage = null;
        ObservableBoolean showAnswer = this.mShowAnswer;
        int optionAnswerPanelVisibility = 0;
        String titleHtml = null;
        int textInputVisibility = 0;
        boolean isStatus3 = false;
        boolean isStatus4 = false;
        int questionHeaderVisibility = 0;
        boolean isStatus5 = false;
        boolean isStatus6 = false;
        ObservableInt questionPosition = this.mQuestionPosition;
        int statusValue = 0;
        int answerTextColor = 0;
        boolean countIsZero = false;
        int optionPanelVisibility = 0;
        boolean questionCardShown = false;
        ObservableInt questionCount = this.mQuestionCount;
        String errorText = this.mErrorText;
        int contentVisibility = 0;
        boolean isNotStatus1 = false;
        ObservableBoolean showQuestionCard = this.mShowQuestionCard;
        boolean isStatus3Or4 = false;
        String userAnswerText = null;
        String answerText = null;
        String failedText = null;
        int countValue = 0;
        String answer = null;
        String userAnswer = null;
        int positionValue = 0;
        int progressVisibility = 0;
        String parsing = null;
        boolean userAnswerNull = false;
        int panelQuestionCardVisibility = 0;

        // status 1 shows the question, 2 the progress view, 3 to 6 the empty/failed view
        if ((dirtyFlags & 0x151L) != 0L) {
            if (status != null) {
                statusValue = status.get();
            }

            // With status 1 only the content container (mboundView4) shows; with status 2 only the
            // progress container shows. Any other value hides both.
            if ((dirtyFlags & 0x101L) != 0L) {
                boolean isStatus1 = statusValue == 1;
                boolean isStatus2 = statusValue == 2;
                if ((dirtyFlags & 0x101L) != 0L) {
                    if (isStatus1) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }

                if ((dirtyFlags & 0x101L) != 0L) {
                    if (isStatus2) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }

                contentVisibility = isStatus1 ? View.VISIBLE : View.GONE;
                progressVisibility = isStatus2 ? View.VISIBLE : View.GONE;
            }

            // Runs when errorText is dirty as well as when status is, because a non-3 status leads
            // to a failed text that may fall back to errorText.
            if ((dirtyFlags & 0x141L) != 0L) {
                isStatus3 = statusValue == 3;
                if ((dirtyFlags & 0x101L) != 0L) {
                    if (isStatus3) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }

                if ((dirtyFlags & 0x141L) != 0L) {
                    if (isStatus3) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
            }

            // The not-1 result sets bit 0x2000000000000 only when status is 1, and that bit is
            // what later makes the question-card flag count for the panel.
            if ((dirtyFlags & 0x111L) != 0L) {
                isNotStatus1 = statusValue != 1;
                if ((dirtyFlags & 0x111L) != 0L) {
                    if (isNotStatus1) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            }
        }

        boolean optionShow;
        // A null q leaves topic, options, title, answer, user answer and parsing null;
        // userAnswerNull is then true and the text field gets an empty string.
        if ((dirtyFlags & 0x120L) != 0L) {
            if (q != null) {
                topic = q.getTopic();
                options = q.getTo_options();
                titleHtml = q.getTo_title();
                answer = q.getTo_answer();
                userAnswer = q.getUserAnswerd();
                parsing = q.getParsing();
            }

            optionShow = StringUtils.isOptionShow(topic);
            answerEmpty = StringUtils.isEmpty(answer);
            userAnswerNull = userAnswer == null;
            if ((dirtyFlags & 0x4120L) != 0L) {
                if (optionShow) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }

            if ((dirtyFlags & 0x4000120L) != 0L) {
                if (optionShow) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }

            if ((dirtyFlags & 0x120L) != 0L) {
                if (answerEmpty) {
                    dirtyFlags = dirtyFlags | 0x400000000L | 0x100000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x80000000000L;
                }
            }

            if ((dirtyFlags & 0x120L) != 0L) {
                if (userAnswerNull) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }

            // Option questions hide the free-text input and show the option rows; other topics do
            // the reverse.
            textInputVisibility = optionShow ? View.GONE : View.VISIBLE;
            optionPanelVisibility = optionShow ? View.VISIBLE : View.GONE;
            // The answer line takes a different fixed colour when the answer is empty. This sets
            // the placeholder "见以下解析" apart from a real answer.
            answerTextColor = answerEmpty ? -6765514 : -13421773;
        }

        // A null showAnswer observable counts as false, which hides the analysis text and both
        // answer panels.
        if ((dirtyFlags & 0x122L) != 0L) {
            if (showAnswer != null) {
                answerShown = showAnswer.get();
            }

            if ((dirtyFlags & 0x122L) != 0L) {
                // Bits 0x4000 and 0x4000000 are set only when the answer is shown, and they force
                // the topic to be re-read below so the answer panels can pick the option or text
                // layout.
                if (answerShown) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x2000000L;
                }
            }

            if ((dirtyFlags & 0x102L) != 0L) {
                if (answerShown) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            if ((dirtyFlags & 0x102L) != 0L) {
                analysisVisibility = answerShown ? View.VISIBLE : View.GONE;
            }
        }

        // Runs for a position change or a full rebind only, so changing the count alone leaves the
        // position text untouched.
        if ((dirtyFlags & 0x104L) != 0L) {
            if (questionPosition != null) {
                positionValue = questionPosition.get();
            }

            // For example, position 3 gives "3", and count 20 in the block below gives "/20". A
            // null observable shows "0" or "/0".
            positionText = (new StringBuilder()).append(positionValue).append("").toString();
        }

        if ((dirtyFlags & 0x108L) != 0L) {
            if (questionCount != null) {
                countValue = questionCount.get();
            }

            countText = (new StringBuilder()).append("/").append(countValue).toString();
        }

        // The card flag is read when either the card or the count changes, because the header
        // above the question depends on both.
        if ((dirtyFlags & 0x118L) != 0L) {
            if (showQuestionCard != null) {
                questionCardShown = showQuestionCard.get();
            }

            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                if (questionCardShown) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            if ((dirtyFlags & 0x118L) != 0L) {
                // Bit 0x8000000 records that the card is hidden; only then is the count read below
                // to decide whether the header shows.
                if (questionCardShown) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }

        // isStatus4 is only evaluated when status is not 3 (bit 0x8000000000 or 0x200000000000, set
        // in the status block above), because status 3 already decides the failed text.
        if ((dirtyFlags & 0x208000000000L) != 0L) {
            if (status != null) {
                statusValue = status.get();
            }

            isStatus4 = statusValue == 4;
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                if (isStatus4) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }

        // Needed when only showAnswer changed: the answer panels reuse textInputVisibility and
        // optionPanelVisibility, which the q block skips unless q is dirty. For example, turning
        // the answer on for an option topic gives the option answer panel VISIBLE and the text
        // answer panel GONE.
        if ((dirtyFlags & 0x4004000L) != 0L) {
            if (q != null) {
                topic = q.getTopic();
            }

            optionShow = StringUtils.isOptionShow(topic);
            if ((dirtyFlags & 0x4120L) != 0L) {
                if (optionShow) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }

            if ((dirtyFlags & 0x4000120L) != 0L) {
                if (optionShow) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }

            if ((dirtyFlags & 0x4000L) != 0L) {
                textInputVisibility = optionShow ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x4000000L) != 0L) {
                optionPanelVisibility = optionShow ? View.VISIBLE : View.GONE;
            }
        }

        // The question card visibility is only needed when status is 1. For any other status the
        // panel is forced GONE where panelQuestionCardVisibility is set below.
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            if (showQuestionCard != null) {
                questionCardShown = showQuestionCard.get();
            }

            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                if (questionCardShown) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            if ((dirtyFlags & 0x118L) != 0L) {
                if (questionCardShown) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }

            questionCardVisibility = questionCardShown ? View.VISIBLE : View.GONE;
        }

        // The user answer feeds the text field; a null value becomes an empty string so the field
        // is cleared rather than left with old text.
        if ((dirtyFlags & 0x120L) != 0L) {
            userAnswerText = userAnswerNull ? "" : userAnswer;
            answerText = answerEmpty ? "见以下解析" : answer;
        }

        // When the answer is hidden, both answer panels are GONE whatever the topic is.
        if ((dirtyFlags & 0x122L) != 0L) {
            textAnswerPanelVisibility = answerShown ? textInputVisibility : View.GONE;
            optionAnswerPanelVisibility = answerShown ? optionPanelVisibility : View.GONE;
        }

        if ((dirtyFlags & 0x101L) != 0L) {
            isStatus3Or4 = isStatus3 || isStatus4;
            if ((dirtyFlags & 0x101L) != 0L) {
                if (isStatus3Or4) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        if ((dirtyFlags & 0x111L) != 0L) {
            // For example, status 1 with the card flag true gives VISIBLE; status 2 with the card
            // flag true gives GONE.
            panelQuestionCardVisibility = isNotStatus1 ? View.GONE : questionCardVisibility;
        }

        // Evaluated when status is neither 3 nor 4 (bit 0x8000), or when the failed-text chain
        // reached the status 5 step (bit 0x800000).
        if ((dirtyFlags & 0x808000L) != 0L) {
            isStatus5 = statusValue == 5;
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (isStatus5) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // For example, with the card hidden and count 0, the header above the question is hidden;
        // with count 20 it shows.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (questionCount != null) {
                countValue = questionCount.get();
            }

            countIsZero = countValue == 0;
        }

        if ((dirtyFlags & 0x101L) != 0L) {
            isStatus3To5 = isStatus3Or4 || isStatus5;
            if ((dirtyFlags & 0x101L) != 0L) {
                if (isStatus3To5) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }

        if ((dirtyFlags & 0x118L) != 0L) {
            // The header is hidden when the card is open or when there are no questions.
            boolean hideQuestionHeader = questionCardShown || countIsZero;
            if ((dirtyFlags & 0x118L) != 0L) {
                if (hideQuestionHeader) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }

            questionHeaderVisibility = hideQuestionHeader ? View.GONE : View.VISIBLE;
        }

        // Bit 0x20000 is set only when status is not 3, 4 or 5, so status 6 is tested only when it
        // can still change the empty-view decision.
        if ((dirtyFlags & 0x20000L) != 0L) {
            isStatus6 = statusValue == 6;
        }

        if ((dirtyFlags & 0x800000L) != 0L) {
            // Priority of the failed text: status 3 gives the network failure message, 4 the server
            // error message, and 5 "你还没有错题" (no wrong questions yet). Anything else falls back
            // to errorText. For example, status 5 with any errorText still shows the fixed
            // no-wrong-questions message.
            emptyMessage = isStatus5 ? "你还没有错题" : errorText;
        }

        if ((dirtyFlags & 0x101L) != 0L) {
            // For example, status 6 shows the empty view, and its failed text falls through every
            // fixed message to errorText; status 1 or 2 keeps the empty view GONE.
            boolean showEmpty = isStatus3To5 || isStatus6;
            if ((dirtyFlags & 0x101L) != 0L) {
                if (showEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }

            emptyVisibility = showEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x200000000000L) != 0L) {
            serverErrorMessage = isStatus4 ? "服务器出问题了，请稍后重试" : emptyMessage;
        }

        if ((dirtyFlags & 0x141L) != 0L) {
            // Final link of the failed-text chain, evaluated from status 3 outward through 4 and 5
            // to errorText.
            failedText = isStatus3 ? "网络连接失败" : serverErrorMessage;
        }

        // Writes every view driven by the question in one go; the four option rows receive indices
        // 0 to 3. The answer display views receive the correct answer in mboundView19 to 22 and
        // the user answer in mboundView23 to 26.
        if ((dirtyFlags & 0x120L) != 0L) {
            TextViewBindingAdapter.setText(this.etTextAnswer, userAnswerText);
            // The input field and the view mboundView16 share textInputVisibility, so both hide
            // for option topics.
            this.etTextAnswer.setVisibility(textInputVisibility);
            DataBindUtils.answerSelected(this.mboundView10, userAnswer, 1);
            DataBindUtils.optionText(this.mboundView11, options, 1);
            DataBindUtils.answerSelected(this.mboundView12, userAnswer, 2);
            DataBindUtils.optionText(this.mboundView13, options, 2);
            DataBindUtils.answerSelected(this.mboundView14, userAnswer, 3);
            DataBindUtils.optionText(this.mboundView15, options, 3);
            this.mboundView16.setVisibility(textInputVisibility);
            DataBindUtils.answerShow(this.mboundView19, answer, 0);
            DataBindUtils.answerShow(this.mboundView20, answer, 1);
            DataBindUtils.answerShow(this.mboundView21, answer, 2);
            DataBindUtils.answerShow(this.mboundView22, answer, 3);
            DataBindUtils.answerShow(this.mboundView23, userAnswer, 0);
            DataBindUtils.answerShow(this.mboundView24, userAnswer, 1);
            DataBindUtils.answerShow(this.mboundView25, userAnswer, 2);
            DataBindUtils.answerShow(this.mboundView26, userAnswer, 3);
            TextViewBindingAdapter.setText(this.mboundView28, answerText);
            this.mboundView28.setTextColor(answerTextColor);
            TextViewBindingAdapter.setText(this.mboundView5, topic);
            DataBindUtils.answerSelected(this.mboundView8, userAnswer, 0);
            DataBindUtils.optionText(this.mboundView9, options, 0);
            this.panelOptionQuestion.setVisibility(optionPanelVisibility);
            // The analysis text is passed with a fixed prefix label and colour; its visibility is
            // set separately from showAnswer further below.
            DataBindUtils.loadHighlight(this.tvQuestionAnalysis, parsing, "【解析】", -13421773);
            DataBindUtils.loadWebData(this.wvQustionShow, titleHtml);
        }

        if ((dirtyFlags & 0x141L) != 0L) {
            TextViewBindingAdapter.setText(this.failedDesc, failedText);
        }

        // The empty view, content and progress containers are written together, so every status
        // change updates all three at once.
        if ((dirtyFlags & 0x101L) != 0L) {
            this.internalEmpty.setVisibility(emptyVisibility);
            this.mboundView4.setVisibility(contentVisibility);
            this.progressContainer.setVisibility(progressVisibility);
        }

        if ((dirtyFlags & 0x118L) != 0L) {
            this.mboundView1.setVisibility(questionHeaderVisibility);
        }

        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // provides; later passes keep the same listener objects.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.mboundView10.setOnClickListener(this.mCallback21);
            this.mboundView12.setOnClickListener(this.mCallback22);
            this.mboundView14.setOnClickListener(this.mCallback23);
            this.mboundView30.setOnClickListener(this.mCallback24);
            this.mboundView31.setOnClickListener(this.mCallback25);
            this.mboundView32.setOnClickListener(this.mCallback26);
            this.mboundView33.setOnClickListener(this.mCallback27);
            this.mboundView8.setOnClickListener(this.mCallback20);
        }

        // The position and count texts are separate views, together reading like "3/20".
        if ((dirtyFlags & 0x104L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, positionText);
        }

        if ((dirtyFlags & 0x108L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, countText);
        }

        // These two panels are also written when only q changes, since their visibility depends on
        // the topic as well as showAnswer.
        if ((dirtyFlags & 0x122L) != 0L) {
            this.panelOptionAnswer.setVisibility(optionAnswerPanelVisibility);
            this.panelTextAnswer.setVisibility(textAnswerPanelVisibility);
        }

        if ((dirtyFlags & 0x111L) != 0L) {
            this.panelQuestoinCard.setVisibility(panelQuestionCardVisibility);
        }

        if ((dirtyFlags & 0x102L) != 0L) {
            this.tvQuestionAnalysis.setVisibility(analysisVisibility);
        }

    }

    /**
     * Source ids 1 to 4 come from the four option rows and pass indices 0 to 3 to the page; 5 and
     * 8 step the position down and up. 6 toggles the question card and 7 toggles the answer. Any
     * other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // A click before setPage, or after it was set to null, is ignored.
                QuestionErrorCollect page = this.mPage;
                if (page != null) {
                    page.itemClick(0);
                }
                break;
            }
            case 2: {
                QuestionErrorCollect page = this.mPage;
                if (page != null) {
                    page.itemClick(1);
                }
                break;
            }
            case 3: {
                QuestionErrorCollect page = this.mPage;
                if (page != null) {
                    page.itemClick(2);
                }
                break;
            }
            case 4: {
                QuestionErrorCollect page = this.mPage;
                if (page != null) {
                    page.itemClick(3);
                }
                break;
            }
            case 5: {
                // Setting the observable fires onChangeQuestionPosi, so the position text rebinds
                // on the next pass; no range is applied here, and position 1 becomes 0.
                ObservableInt questionPosition = this.mQuestionPosition;
                if (questionPosition != null) {
                    int previousPosition = questionPosition.get() - 1;
                    questionPosition.set(previousPosition);
                }
                break;
            }
            case 6: {
                // Flipping the flag reruns the card blocks, which open or close the card panel
                // (only for status 1) and hide or show the question header.
                ObservableBoolean showQuestionCard = this.mShowQuestionCard;
                if (showQuestionCard != null) {
                    boolean toggled = !showQuestionCard.get();
                    showQuestionCard.set(toggled);
                }
                break;
            }
            case 7: {
                // Flipping the flag rebinds the analysis text and the two answer panels; with no
                // observable set, the click does nothing.
                ObservableBoolean showAnswer = this.mShowAnswer;
                if (showAnswer != null) {
                    boolean toggled = !showAnswer.get();
                    showAnswer.set(toggled);
                }
                break;
            }
            case 8: {
                ObservableInt questionPosition = this.mQuestionPosition;
                if (questionPosition != null) {
                    // For example, position 3 becomes 4 and the text changes from "3" to "4" after
                    // the rebind; the page object is not told of the change here.
                    int nextPosition = questionPosition.get() + 1;
                    questionPosition.set(nextPosition);
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Uses the default component, so any custom binding adapters come from whatever
     * DataBindingUtil has registered globally.
     */
    public static QuestionbankQuestionErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionbankQuestionErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, attach it to root if asked, and create this
        // binding from the layout id.
        return (QuestionbankQuestionErrorBinding) DataBindingUtil.inflate(inflater, R.layout.questionbank_question_error, root, attachToRoot, bindingComponent);
    }

    public static QuestionbankQuestionErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionbankQuestionErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters from the XML have nothing to
        // resolve against until it is added to a view group.
        return bind(inflater.inflate(R.layout.questionbank_question_error, null, false), bindingComponent);
    }

    public static QuestionbankQuestionErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionbankQuestionErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag the inflated layout sets; a view from any other
        // layout fails with a RuntimeException naming the tag it found.
        if (!"layout/questionbank_question_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new QuestionbankQuestionErrorBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Slots 38 to 45 are views known only by id, such as the toolbar and the reload button;
        // their tags are left as they are in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.toolbar, 38);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.toBack, 39);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.title, 40);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.mScrollView, 41);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.panel_text_question, 42);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.btnCollect, 43);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.mQuestionCard, 44);
        sViewsWithIds.put(com.telrevan.train2teacher.R.id.reload, 45);
    }
}
