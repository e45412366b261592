/*
 * Covers mock exams from the choice of type through the info screen, answering in ExamPage and
 * posting. It then checks the result counts, the errors sent to the server, a recreated result
 * screen and the answer review. It also checks checkAnswer and MockExamInfo.isZeroCount as plain
 * units, an exam running out of time, a second attempt at the same paper, and failed downloads.
 * UserInfo.classType decides which stage the server is asked about, so tests set it before
 * building SimulationExam. Values are read by row and column positions in the bindings, so these
 * tests follow the layouts' child order.
 */
package com.telrevan.train2teacher.questionbank;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.bean.ExamQuestion;
import com.telrevan.train2teacher.data.bean.MockExamInfo;
import com.telrevan.train2teacher.databinding.QuestionbankExamPageBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import static com.telrevan.train2teacher.questionbank.QuestionBankSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SimulationExamTest extends AppCase {

    @Test
    public void mockExamFromTheQuestionBankToResultAndAnswers() throws Exception {
        MainActivity main = startLoggedIn();
        waitFor(() -> UserInfo.isLogin.get());
        openTab(main).findViewById(R.id.toSimulationExam).performClick();
        SelectSimulationType select = next(main, SelectSimulationType.class);
        select.findViewById(R.id.startExam1).performClick();
        SimulationExam exam = next(select, SimulationExam.class);
        waitFor(() -> exam.getMMockExamInfo() != null);
        ViewGroup info = (ViewGroup) exam.getBinding().getRoot();
        // The third row's value child reads 3 for this paper.
        assertEquals("3", ((TextView) ((ViewGroup) info.getChildAt(2)).getChildAt(1)).getText().toString());
        assertEquals(View.GONE, info.getChildAt(4).getVisibility());    // tab 1 asks no short-answer question

        exam.findViewById(R.id.startExam).performClick();
        waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        ExamPage page = next(exam, ExamPage.class);
        waitFor(() -> page.getQuestionCount().get() == 5);
        QuestionbankExamPageBinding b = page.getBinding();
        // The next-question button is child 5 of the post button's parent, so it relies on that
        // bar's order.
        View nextQuestion = ((ViewGroup) b.btnPostExam.getParent()).getChildAt(5);
        ExamQuestion right = page.getQuestionList().get(0), wrong = page.getQuestionList().get(1);
        b.panelOptionQuestion.getChildAt("ABCD".indexOf(right.getTo_answer())).performClick();
        nextQuestion.performClick();
        // Adding 1 modulo 4 always picks an option other than the right one: a right answer of
        // "D", index 3, gives index 0, "A".
        b.panelOptionQuestion.getChildAt(("ABCD".indexOf(wrong.getTo_answer()) + 1) % 4).performClick();
        ExamQuestion writing = page.getQuestionList().get(3);
        // Two more taps move from question 2 to question 4, the writing question taken above at
        // index 3.
        for (int i = 0; i < 2; i++) nextQuestion.performClick();
        b.etTextAnswer.setText("为人师表,从我做起");                   // the writing question: an essay, not graded
        // This last tap reaches question 5, the material analysis question.
        nextQuestion.performClick();
        b.etTextAnswer.setText("因材施教");                            // the material analysis question
        b.btnPostExam.performClick();
        // The negative button of the post dialog is the one that leads on to the result screen.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);

        // The result is built from the intent that ExamPage started, and through an
        // ActivityController so it can be recreated below.
        ActivityController<SimulationExamResult> shownResult = Robolectric.buildActivity(SimulationExamResult.class, started(page, SimulationExamResult.class)).setup();
        SimulationExamResult result = shownResult.get();
        ViewGroup counts = (ViewGroup) result.getBinding().getRoot();
        BiFunction<Integer, Integer, String> shown = (row, column) ->
                ((TextView) ((ViewGroup) counts.getChildAt(row)).getChildAt(column)).getText().toString();
        waitFor(() -> !result.waitDialog.isShowing());                 // every count is set
        result.getBinding().executePendingBindings();
        assertEquals("2", shown.apply(2, 2));                           // single choice: 2 of 3 answered
        assertEquals("3", shown.apply(2, 1));
        assertEquals("1 1", shown.apply(5, 1) + " " + shown.apply(5, 2));  // writing: 1, answered
        assertEquals("1 1", shown.apply(4, 1) + " " + shown.apply(4, 2));  // material analysis: 1, answered
        assertEquals("1分钟", shown.apply(7, 1));
        // The question answered wrong must be in the server's error set, and the ungraded writing
        // question must not.
        Set<String> errors = this.<Map<String, Set<String>>>serverState("errors").get("13800138000");
        assertTrue(errors.contains(wrong.getQ_id()));
        assertFalse(errors.contains(writing.getQ_id()));

        // recreate destroys and rebuilds the activity. The time must come back, read here as row
        // 7's texts joined by "|".
        SimulationExamResult turned = shownResult.recreate().get();     // the screen made anew, as a turn does
        waitFor(() -> !turned.waitDialog.isShowing());
        turned.getBinding().executePendingBindings();
        assertEquals("用时|1分钟|", texts(((ViewGroup) turned.getBinding().getRoot()).getChildAt(7)));
        turned.findViewById(R.id.btnViewAnswers).performClick();
        ExamPage answers = next(turned, ExamPage.class);
        waitFor(() -> answers.getQuestionCount().get() == 5);
        // Viewing the answers opens ExamPage with the answers shown and a title of its own.
        assertTrue(answers.getShowAnswer().get());
        assertEquals("模拟考试答案", answers.getBinding().title.getText().toString());
    }

    @Test
    public void checkAnswerAndIsZeroCount() {
        SimulationExamResult result = new SimulationExamResult();
        // Letter order does not matter and "|" separators are ignored, so "A|||C" matches "AC". A
        // missing letter, an extra letter or an empty answer is wrong.
        assertTrue(result.checkAnswer("AC", "CA"));
        assertTrue(result.checkAnswer("A|||C", "AC"));
        assertFalse(result.checkAnswer("AB", "A"));
        assertFalse(result.checkAnswer("A", "AB"));
        assertFalse(result.checkAnswer("B", ""));

        MockExamInfo info = new MockExamInfo();
        // A fresh MockExamInfo counts as zero, and so does one holding "0" and "-1". One positive
        // count, "2" for parsing, ends that.
        assertTrue(info.isZeroCount());
        info.setRadio("0");
        info.setSive("-1");
        assertTrue(info.isZeroCount());
        info.setParsing("2");
        assertFalse(info.isZeroCount());
    }

    @Test
    public void aStageWithoutMockExamsTimeRunningOutAndTodaysAttempt() throws Exception {
        UserInfo.classType = 3;                                         // the server has no mock exam for it
        // For a stage with no exam, the wait dialog closes, a message dialog appears, and
        // startExam starts nothing.
        SimulationExam none = Robolectric.buildActivity(SimulationExam.class).setup().get();
        waitFor(() -> !none.waitDialog.isShowing());
        assertEquals("暂无模拟考试", dialogMessage());
        none.findViewById(R.id.startExam).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());

        UserInfo.classType = 1;
        // The "tab" extra selects tab 2, whose paper loads 5 questions.
        Intent tab2 = new Intent().putExtra("tab", 2);
        SimulationExam exam = Robolectric.buildActivity(SimulationExam.class, tab2).setup().get();
        waitFor(() -> exam.getMMockExamInfo() != null);
        exam.findViewById(R.id.startExam).performClick();
        waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        ExamPage page = next(exam, ExamPage.class);
        waitFor(() -> page.getQuestionCount().get() == 5);
        // Idling the looper for 121 minutes runs the exam's timer out. The timeout dialog appears,
        // and its positive button goes on to the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(121));
        assertEquals("考试时间已结束", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        SimulationExamResult result = next(page, SimulationExamResult.class);
        waitFor(() -> !result.waitDialog.isShowing());

        // A second start of the same paper asks first, and its positive button opens the whole
        // paper for viewing, as getShowAll confirms.
        SimulationExam again = Robolectric.buildActivity(SimulationExam.class, tab2).setup().get();
        waitFor(() -> again.getMMockExamInfo() != null);
        again.findViewById(R.id.startExam).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);                  // "查看试卷": the time is used up
        assertTrue(next(again, ExamPage.class).getShowAll());
    }

    @Test
    public void aFailedExamDownloadClosesTheWaitDialog() throws Exception {
        UserInfo.classType = 1;
        SimulationExam exam = Robolectric.buildActivity(SimulationExam.class, new Intent().putExtra("tab", 2)).setup().get();
        waitFor(() -> exam.getMMockExamInfo() != null);
        // classType changes only after the info has loaded, so only the question download fails;
        // the wait dialog must still close, and a toast appears.
        UserInfo.classType = 3;                                         // the server has no questions for it
        exam.findViewById(R.id.startExam).performClick();
        waitFor(() -> !exam.waitDialog.isShowing());
        assertEquals("没有找到试题", ShadowToast.getTextOfLatestToast());

        UserInfo.classType = 1;
        // Offline, the download fails and shows the network dialog. Its positive button is pressed
        // after the try block has restored the network, so the reload starts the exam.
        try (AutoCloseable noNetwork = Steps.offline(server)) {
            exam.findViewById(R.id.startExam).performClick();
            waitFor(() -> !exam.waitDialog.isShowing());
        }
        assertEquals("无法连接到网络，请检查网络后重试", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);                  // reload, with the network back
        waitFor(startsNext(exam));
    }
}
