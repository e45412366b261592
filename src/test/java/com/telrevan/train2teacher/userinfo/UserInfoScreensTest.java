/*
 * Tests the screens reached from the me tab: the comment, message and collection lists, the exam
 * log, feedback, about-us and the student record. Each test seeds data on the server through
 * ApiRetrofit or logs in, then opens the screen with MeTabSteps.open. It waits for the list or
 * text to load, acts on rows or dialogs, and then checks both the list and the server state that
 * AppCase exposes. Two tests cut the network with Steps.offline to check how failures are handled.
 */
package com.telrevan.train2teacher.userinfo;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.base.WebViewActivity;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.bean.Comment;
import com.telrevan.train2teacher.data.bean.Message;
import com.telrevan.train2teacher.databinding.UserinfoMainFragmentBinding;
import com.telrevan.train2teacher.questionbank.ExamPage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.telrevan.train2teacher.Steps.texts;
import static com.telrevan.train2teacher.userinfo.MeTabSteps.PHONE;
import static com.telrevan.train2teacher.userinfo.MeTabSteps.meTab;
import static com.telrevan.train2teacher.userinfo.MeTabSteps.open;
import static com.telrevan.train2teacher.userinfo.MeTabSteps.row;
import static com.telrevan.train2teacher.userinfo.MeTabSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The actions of the screens the me tab opens. */
public class UserInfoScreensTest extends AppCase {

    @Test
    public void commentListDeletesACommentOnConfirm() throws Exception {
        String phone = Steps.login(1);
        // The comment is seeded through the API and blocked on, so it exists before the list
        // loads.
        ApiRetrofit.getInstance().doComment(phone, 1, 1, "写得好").toBlocking().single();
        CommentList screen = (CommentList) open(meTab().toCommentList);
        // The list object is kept and polled, because the screen changes it in place.
        List<?> rows = screen.getDataList();
        waitFor(() -> rows.size() == 1);
        assertTrue(texts(row(screen.mRecyclerView, 0)).contains("写得好"));
        row(screen.mRecyclerView, 0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // In the comment delete dialog, the negative button is the one that confirms.
        waitFor(rows::isEmpty);
        List<JsonObject> comments = serverState("comments");
        // The server must hold no comment from this phone.
        assertTrue(comments.stream().noneMatch(c -> c.get("phone_number").getAsString().equals(phone)));
    }

    @Test
    public void commentListDeletesTheTappedCommentWhileAnotherDeleteIsPending() throws Exception {
        String phone = Steps.login(1);
        // Three comments are seeded in order. Deleting the first and then the second must leave
        // only "三".
        for (String text : new String[]{"一", "二", "三"}) ApiRetrofit.getInstance().doComment(phone, 1, 1, text).toBlocking().single();
        CommentList screen = (CommentList) open(meTab().toCommentList);
        List<Comment> rows = screen.getDataList();
        waitFor(() -> rows.size() == 3);
        View second = row(screen.mRecyclerView, 1);
        row(screen.mRecyclerView, 0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // This view was taken before any removal, so the delete must follow the comment it showed
        // and not its old position.
        second.findViewById(R.id.btnDelete).performClick();            // tapped before the first delete is answered
        waitFor(() -> rows.size() == 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> rows.size() == 1);
        assertEquals("三", rows.get(0).getC_content());
    }

    @Test
    public void messageListMarksATappedMessageReadAndDeletesALongPressedOne() throws Exception {
        String phone = Steps.login(1);
        MessageList screen = (MessageList) open(meTab().toMessageList);
        List<Message> rows = screen.getDataList();
        waitFor(() -> rows.size() == 2);
        // The ids are taken before the list changes, so the later checks name the right messages.
        int read = rows.get(0).getId(), deleted = rows.get(1).getId();
        Steps.tap(screen.mRecyclerView, row(screen.mRecyclerView, 0));
        // The tap opens a web page for that message with its id and the phone in the URL;
        // started() gives the class and extras as one text.
        assertTrue(started().matches(WebViewActivity.class.getName() + ".*showMessageContent\\?id=" + read + "&phone_number=" + phone + ".*"));
        // us_status 1 must be set on the local row and, below, on the server's row.
        waitFor(() -> rows.get(0).getUs_status() == 1);
        // A long press asks to delete the message; unlike with comments, the positive button
        // confirms here.
        row(screen.mRecyclerView, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.size() == 1);
        List<JsonObject> messages = serverState("messages");
        waitFor(() -> messages.stream().noneMatch(m -> m.get("id").getAsInt() == deleted));
        assertTrue(messages.stream().anyMatch(m -> m.get("id").getAsInt() == read && m.get("us_status").getAsInt() == 1));
    }

    @Test
    public void mineCollectRemovesACollectedInformationAndQuestion() throws Exception {
        String phone = Steps.login(1);
        ApiRetrofit.getInstance().doCollected(phone, 1, 1, 1).toBlocking().single();
        // A collect of type 1, id 1 and one of type 4, id 101 appear in the server's set as "1:1"
        // and "4:101".
        ApiRetrofit.getInstance().doCollected(phone, 101, 4, 1).toBlocking().single();
        Set<String> collects = AppCase.<Map<String, Set<String>>>serverState("collects").get(phone);
        MineCollect screen = (MineCollect) open(meTab().toMineCollcet);
        List<?> information = screen.getCollectInformation().getDataList();
        waitFor(() -> information.size() == 1);
        row(screen.getCollectInformation().mRecyclerView, 0).findViewById(R.id.btnDelete).performClick();
        waitFor(information::isEmpty);
        assertFalse(collects.contains("1:1"));

        // The questions tab is found by its text in the toolbar.
        MeTabSteps.withText(screen.getBinding().toolbar, "试题").performClick();
        // Running the pending transactions makes the fragment switch take effect before the check
        // that the fragment is shown.
        screen.getFragmentManager().executePendingTransactions();
        assertFalse(screen.getCollectExam().isHidden());
        List<?> questions = screen.getCollectExam().getDataList();
        waitFor(() -> questions.size() == 1);
        // In the question list, the collect button takes the question back out of the collection.
        screen.getCollectExam().getView().findViewById(R.id.btnCollect).performClick();
        waitFor(questions::isEmpty);
        assertFalse(collects.contains("4:101"));
    }

    @Test
    public void examLogReopensASavedExam() throws Exception {
        // The saved tag's title is what both the log row and the exam toolbar must show.
        MeTabSteps.saveExam("每日一练 11-11", 1);
        ExamLogList log = (ExamLogList) open(meTab().toExamLog);
        List<?> rows = log.getDataList();
        waitFor(() -> rows.size() == 1);
        assertEquals("每日一练 11-11|每日一练-综合素质|", texts(row(log.mRecyclerView, 0)));
        Steps.tap(log.mRecyclerView, row(log.mRecyclerView, 0));
        // open builds the activity the tap on the row recorded.
        ExamPage exam = (ExamPage) open(log.mRecyclerView);
        List<?> questions = exam.getQuestionList();
        // Two questions, the number saveExam stored for daily practice 1.
        waitFor(() -> questions.size() == 2);
        assertTrue(texts(exam.findViewById(R.id.toolbar)).contains("每日一练 11-11"));
    }

    @Test
    public void feelBackSendsTheTextAndCloses() throws Exception {
        Steps.loginAs(PHONE);
        FeelBack screen = (FeelBack) open(meTab().toFeelBack);
        // nanoTime makes the text unique, so the server check finds this submission and not an
        // earlier one.
        String text = "题目再多一些 " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.tvFeelbackContent)).setText(text);
        screen.findViewById(R.id.btnFeedback).performClick();
        waitFor(screen::isFinishing);
        List<JsonObject> feedback = serverState("feedback");
        assertTrue(feedback.stream().anyMatch(f -> f.get("feed_content").getAsString().equals(text) && f.get("phone_number").getAsString().equals(PHONE)));
    }

    @Test
    public void aboutUsShowsTheContactAndDialsIt() throws Exception {
        AboutUs screen = (AboutUs) open(meTab().toAboutUs);
        waitFor(MeTabSteps.showing(screen, "400-800-1234"));
        assertTrue(texts(screen.getWindow().getDecorView()).matches(".*800012345.*service@training-site.example.*北京市海淀区学院路1号.*"));
        screen.findViewById(R.id.showConnectPanel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConnectPhone).performClick();
        // The connect panel's phone button starts an intent with a tel: URI and no component, so
        // started() returns its data string.
        assertEquals("tel:400-800-1234", started());
    }

    @Test
    public void aboutUsThatCannotLoadClosesItsLoadingDialogAndHasNoContactToShow() throws Exception {
        UserInfo.mConnectInfo = null;                                  // an earlier test's value would not wait
        UserinfoMainFragmentBinding me = meTab();
        // Waiting for the main page's own load and then clearing the value makes AboutUs start
        // with no contact info to fall back on.
        waitFor(() -> UserInfo.mConnectInfo != null);                  // the main page's own load is over
        UserInfo.mConnectInfo = null;
        try (AutoCloseable noNetwork = Steps.offline(server)) {
            AboutUs screen = (AboutUs) open(me.toAboutUs);
            waitFor(() -> Steps.dialogMessage().equals("无法连接到网络，请检查网络后重试"));
            // The failed load must have closed the wait dialog by the time the error dialog shows.
            assertFalse(screen.waitDialog.isShowing());
            Steps.clickDialog(AlertDialog.BUTTON_POSITIVE);
            screen.findViewById(R.id.showConnectPanel).performClick();
            // With no contact info, the panel shows a loading toast instead of opening.
            assertEquals("正在加载,请稍候...", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void userInfoDetailsShowsTheStudentRecord() throws Exception {
        Steps.loginAs(PHONE);
        UserInfoDetails screen = (UserInfoDetails) open(meTab().toUserInfoDetails);
        waitFor(MeTabSteps.showing(screen, "师范学院"));
        // The record's fields must appear in this order in the joined texts of the window.
        assertTrue(texts(screen.getWindow().getDecorView()).matches(".*XY2024001.*202411001.*86.*二级甲等.*"));
    }

    @Test
    public void aNewUserSeesEmptyPagesOnlyThePhoneAndCannotSendBlankFeedback() throws Exception {
        String phone = Steps.login(1);
        CommentList comments = (CommentList) open(meTab().toCommentList);
        // A new account has no comments and no exam log, so each list shows its no-data text.
        waitFor(Steps.shows(comments.getBinding().failedDesc, "暂无数据"));
        ExamLogList log = (ExamLogList) open(meTab().toExamLog);
        waitFor(Steps.shows(log.getBinding().failedDesc, "暂无数据"));

        UserInfoDetails details = (UserInfoDetails) open(meTab().toUserInfoDetails);
        waitFor(MeTabSteps.showing(details, phone));
        // A new user's details show the phone but not the school field.
        assertFalse(texts(details.getWindow().getDecorView()).contains("师范学院"));

        FeelBack feelBack = (FeelBack) open(meTab().toFeelBack);
        ((EditText) feelBack.findViewById(R.id.tvFeelbackContent)).setText("   ");
        feelBack.findViewById(R.id.btnFeedback).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feelBack.isFinishing());
    }
}
