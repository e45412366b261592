/*
 * Drives the error-book screen, QuestionErrorCollect, against the server that AppCase provides.
 * Errors are first posted to the server for an account. The tests then check the screen's loaded
 * list, answer checking, the removal of a question answered right, and collecting, through the
 * screen's binding and the server's recorded state. The first test goes through the main tab as a
 * logged-in user. The second builds the screen directly for a fresh account and then cuts the
 * network. Each waitFor polls until the asynchronous loads and posts have landed, so the
 * assertions after it read settled state.
 */
package com.telrevan.train2teacher.questionbank;

import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.bean.ExamQuestion;
import com.telrevan.train2teacher.databinding.QuestionbankQuestionErrorBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.telrevan.train2teacher.questionbank.QuestionBankSteps.*;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ErrorBookTest extends AppCase {

    @Test
    public void errorBookShowsTheServersErrorsDropsOneAnsweredRightAndCollects() throws Exception {
        MainActivity main = startLoggedIn();
        waitFor(() -> UserInfo.isLogin.get());
        // Posting two errors before opening the screen makes sure the list holds at least these
        // two ids, whatever the account already had.
        ApiRetrofit.getInstance().postErrorQuestion("13800138000", "201,202").execute();
        openTab(main).findViewById(R.id.toErrorQuestion).performClick();
        QuestionErrorCollect book = next(main, QuestionErrorCollect.class);
        waitFor(() -> book.getQuestionCount().get() > 0);
        QuestionbankQuestionErrorBinding b = book.getBinding();
        assertEquals("所有错题", b.title.getText().toString());
        assertTrue(book.getQuestionList().stream().map(ExamQuestion::getQ_id).collect(toList()).containsAll(List.of("201", "202")));

        ExamQuestion shown = book.getQuestionList().get(0);             // the errors are all single choice
        // The option panel's children are in A to D order, so indexOf maps the right answer's
        // letter to its view; "C" gives child 2.
        b.panelOptionQuestion.getChildAt("ABCD".indexOf(shown.getTo_answer())).performClick();
        assertTrue(book.getShowAnswer().get());
        // The live server set is fetched once and then polled, so the wait ends when the server
        // drops the question just answered right.
        Set<String> errors = this.<Map<String, Set<String>>>serverState("errors").get("13800138000");
        waitFor(() -> !errors.contains(shown.getQ_id()));

        b.btnCollect.performClick();
        waitFor(() -> UserInfo.isQuestionCollect(shown.getQ_id()));
        // The server stores a collected question as "type:id", and 4 is the type these tests use
        // for questions.
        assertTrue(this.<Map<String, Set<String>>>serverState("collects").get("13800138000").contains("4:" + shown.getQ_id()));
        assertTrue(b.btnCollect.isSelected());
    }

    @Test
    public void emptyBookReloadsAndACollectWithoutNetworkTurnsTheButtonBack() throws Exception {
        UserInfo.phone = Steps.newAccount("123456", 1);
        QuestionErrorCollect book = Robolectric.buildActivity(QuestionErrorCollect.class).setup().get();
        QuestionbankQuestionErrorBinding b = book.getBinding();
        waitFor(() -> book.getPageStatus().get() == 5);                 // empty
        ApiRetrofit.getInstance().postErrorQuestion(UserInfo.phone, "101").execute();
        // Tapping the empty view reloads the list, which now finds the error posted just before;
        // that is why the status moves on.
        b.internalEmpty.performClick();
        waitFor(() -> book.getPageStatus().get() == 1);
        List<Throwable> crashes = new ArrayList<>();                   // what ends the app on a device
        // Exceptions reaching this thread's handler during the offline steps are recorded instead
        // of ending the run, so the last assertion shows that neither the failed removal nor the
        // failed collect raised one.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try (AutoCloseable noNetwork = Steps.offline(server)) {
            b.panelOptionQuestion.getChildAt(1).performClick();         // 101's right answer, B: its removal fails too
            b.btnCollect.performClick();
            waitFor(() -> "操作失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Once the collect has failed, the button must read as not selected.
        assertFalse(b.btnCollect.isSelected());
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(List.of(), crashes);
    }
}
