/*
 * Drives the screens that the information tab opens: the real-time and recruit lists, the detail
 * with its WebView, comments, collect, like and share, the exam guide and the exam calendar. Each
 * test builds MainActivity and reaches a screen through InfoSteps, which lays out list rows,
 * starts the next activity from the intent the last click produced, and closes it again. Results
 * are checked both on screen and in the server's shared state read with serverState. Where a test
 * changes that state, it does so through InfoSteps.onServer and restores it in a finally block,
 * because the state outlives the test.
 */
package com.telrevan.train2teacher.information;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.information.InformationTest.InfoSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lists, details (with share), exam guide and exam calendar the information tab opens. */
public class InformationScreensTest extends AppCase {
    /**
     * The page path the detail of type 1, id 1 loads, appended to ApiRetrofit.HOST in the WebView
     * and share checks.
     */
    static final String LINK = "edu/index.php/Home/Api/showInformation?type=1&id=1";

    /**
     * UserInfo keeps the login and the chosen place in static fields, so they are cleared both
     * before and after each test to keep tests independent.
     */
    @Before
    @After
    public void forgetUserAndPlace() {
        UserInfo.cleanData();
        UserInfo.localAddress = null;
    }

    @Test
    public void theRealTimeAndRecruitListsShowTheirItems() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 0 of the tab's list is the banner row, which holds the four entry buttons.
        View top = InfoSteps.row(InfoSteps.tab(main).getBinding().mRecyclerView, 0);
        top.findViewById(R.id.toRealInformation).performClick();
        InformationList real = InfoSteps.next(main, InformationList.class);
        // The server holds three real-time items, and waitFor polls until the list has loaded them
        // all.
        waitFor(() -> real.getDataList().size() == 3);
        assertEquals("实时资讯", ((TextView) real.findViewById(R.id.title)).getText().toString());
        // The real-time list is torn down before the recruit list is opened from the same banner
        // row.
        InfoSteps.close(real);
        top.findViewById(R.id.toRecruitRule).performClick();
        InformationList recruit = InfoSteps.next(main, InformationList.class);
        waitFor(() -> recruit.getDataList().size() == 2);
        assertEquals("招生简章", ((TextView) recruit.findViewById(R.id.title)).getText().toString());
        assertTrue(Steps.texts(InfoSteps.row(recruit.mRecyclerView, 1)).contains("中职校招生简章"));
        InfoSteps.row(recruit.mRecyclerView, 1).performClick();
        // The recruit row opens its detail with type 3 and the item's id 2.
        Intent detail = Steps.started(recruit, InformationDetails.class);
        assertEquals(3, detail.getIntExtra("type", 0));
        assertEquals(2, detail.getIntExtra("id", 0));
    }

    @Test
    public void aDetailShowsItsPageAndTakesCollectLikeAndAComment() throws Exception {
        // The returned phone is the one the comment row masks and the server records.
        String phone = Steps.login(1);
        InformationDetails details = InfoSteps.detail(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        waitFor(() -> !details.getCommentsList().isEmpty());
        View header = InfoSteps.row(details.mRecyclerView, 0);
        assertEquals(ApiRetrofit.HOST + LINK, shadowOf((WebView) header.findViewById(R.id.mWebView)).getLastLoadedUrl());
        assertTrue(details.getCommentsList().stream().anyMatch(c -> c.getContent().equals("资讯很及时，谢谢！")));
        details.findViewById(R.id.btnCollcet).performClick();
        details.findViewById(R.id.btnPraise).performClick();
        ((EditText) header.findViewById(R.id.etCommentContent)).setText(" 写得好 ");
        header.findViewById(R.id.btnPostComment).performClick();
        // The input is emptied once the comment is posted.
        assertEquals("", ((EditText) header.findViewById(R.id.etCommentContent)).getText().toString());
        // The new comment row appears at once and shows the phone's first three digits followed by
        // eight asterisks, for example 13800138000 as 138********.
        assertTrue(Steps.texts(InfoSteps.row(details.mRecyclerView, 1)).contains(phone.substring(0, 3) + "********|写得好"));
        List<JsonObject> comments = serverState("comments");
        // The server receives the comment asynchronously, so its list is polled rather than read
        // once.
        waitFor(() -> comments.stream().anyMatch(c -> c.get("phone_number").getAsString().equals(phone)
                && c.get("c_content").getAsString().equals("写得好")));
        // Collect and like are stored per phone under this item's key "1:1".
        assertTrue(AppCase.<Map<String, Set<String>>>serverState("collects").get(phone).contains("1:1"));
        assertTrue(AppCase.<Map<String, Set<String>>>serverState("likes").get(phone).contains("1:1"));
        assertTrue(details.findViewById(R.id.btnCollcet).isSelected() && details.findViewById(R.id.btnPraise).isSelected());
    }

    @Test
    public void aShareReachesTheStandInWithTheTitleLinkAndPickedPlatform() throws Exception {
        InformationDetails details = InfoSteps.detail(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        View header = InfoSteps.row(details.mRecyclerView, 0);
        WebView page = header.findViewById(R.id.mWebView);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // Earlier log lines are dropped, so only the two shares below are counted.
        ShadowLog.clear();
        header.findViewById(R.id.share2Wxcircle).performClick();
        header.findViewById(R.id.share2QQ).performClick();
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareAction");
        String title = "2024年下半年教师资格考试报名即将开始", app = details.getString(R.string.app_name);
        // The text, url and image fields are shared by both platforms; startsWith leaves whatever
        // follows image= unchecked.
        String sent = ", text=" + title + ", url=" + ApiRetrofit.HOST + LINK + ", image=";
        assertEquals(2, shares.size());
        assertTrue(shares.get(0).msg.startsWith("share to WEIXIN_CIRCLE: title=" + app + " - " + title + sent));
        assertTrue(shares.get(1).msg.startsWith("share to QQ: title=" + app + sent));   // only the circle gets the title
    }

    @Test
    public void aCommentTheServerCannotTakeIsReportedAndTakenBack() throws Exception {
        Steps.login(1);
        InformationDetails details = InfoSteps.detail(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        waitFor(() -> !details.getCommentsList().isEmpty());
        // The comment count is taken before posting, so the failed post can be shown to have added
        // nothing.
        int comments = details.getCommentsList().size();
        View header = InfoSteps.row(details.mRecyclerView, 0);
        ((EditText) header.findViewById(R.id.etCommentContent)).setText("写得好");
        try (AutoCloseable noNetwork = Steps.offline(server)) {
            header.findViewById(R.id.btnPostComment).performClick();
            waitFor(() -> "操作失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        }
        // The comment that failed to post is no longer in the list.
        assertEquals(comments, details.getCommentsList().size());
    }

    @Test
    public void aCommentByAShortUserNameShowsTheWholeName() throws Exception {
        // A server comment on r_id 1 whose phone is only two characters long.
        JsonObject comment = new JsonObject();
        comment.addProperty("phone_number", "ab");
        comment.addProperty("r_id", 1);
        comment.addProperty("c_content", "同意");
        List<JsonObject> comments = serverState("comments");
        // The comment is added under the server lock and removed in finally, so no request sees a
        // half change and later tests see the original list.
        InfoSteps.onServer(() -> comments.add(comment));
        try {
            InformationDetails details = InfoSteps.detail(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
            waitFor(() -> !details.getCommentsList().isEmpty());
            // A name shorter than three characters is shown whole, still followed by the eight
            // asterisks.
            assertTrue(Steps.texts(InfoSteps.row(details.mRecyclerView, 1)).contains("ab********|同意"));
        } finally {
            InfoSteps.onServer(() -> comments.remove(comment));
        }
    }

    @Test
    public void aDetailThatCannotLoadClosesItsLoadingDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InfoSteps.tab(main);
        // The tab and the recruit item are loaded while still online, because detail() waits for
        // showsInformation before it clicks.
        waitFor(() -> UserInfo.showsInformation != null);
        try (AutoCloseable noNetwork = Steps.offline(server)) {
            InformationDetails details = InfoSteps.detail(main, 1);
            waitFor(() -> Steps.dialogMessage().equals("无法连接到网络，请检查网络后重试"));
            // The loading dialog is dismissed even though the detail failed to load.
            assertFalse(details.waitDialog.isShowing());
        }
    }

    @Test
    public void aPageConfirmStaysUntilTheUserAnswersIt() throws Exception {
        InformationDetails details = InfoSteps.detail(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        WebView page = InfoSteps.row(details.mRecyclerView, 0).findViewById(R.id.mWebView);
        // The answer object records the user's choice, which its shadow reports through
        // wasCancelled.
        JsResult answer = new JsResult(null);
        shadowOf(page).getWebChromeClient().onJsConfirm(page, ApiRetrofit.HOST + LINK, "确定提交吗？", answer);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Back does not dismiss the confirm, so the page waits for a real answer.
        confirm.onBackPressed();
        assertTrue(confirm.isShowing());
        // The negative button cancels the page's JsResult.
        Steps.clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(answer).wasCancelled());
    }

    @Test
    public void theExamGuideOpensATopicOfAKind() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InfoSteps.row(InfoSteps.tab(main).getBinding().mRecyclerView, 0).findViewById(R.id.toExamGuide).performClick();
        InformationExamGuide guide = InfoSteps.next(main, InformationExamGuide.class);
        waitFor(() -> guide.getDataList().size() == 2);
        guide.mExpandableListView.expandGroup(0);
        // With group 0 expanded, flat position 0 is its header and position 1 is its first child
        // topic.
        guide.mExpandableListView.performItemClick(null, 1, 0);
        Intent topic = Steps.started(guide, InformationDetails.class);
        assertEquals(2, topic.getIntExtra("type", 0));
        assertEquals(1, topic.getIntExtra("id", 0));
        assertEquals("学历要求", topic.getStringExtra("title"));
    }

    @Test
    public void theExamCalendarCountsDownToTheChosenCitysExam() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InfoSteps.chooseCity(main, 0);
        InfoSteps.row(InfoSteps.tab(main).getBinding().mRecyclerView, 0).findViewById(R.id.toExamCalendar).performClick();
        InformationExamCalendar calendar = InfoSteps.next(main, InformationExamCalendar.class);
        waitFor(() -> calendar.getBinding().getDay() != null);
        // The exam time in epoch seconds becomes a date in the system zone, and the countdown is
        // the number of days from today, zero-padded to three digits, so 45 days reads "045".
        LocalDate exam = Instant.ofEpochSecond(1899216000L).atZone(ZoneId.systemDefault()).toLocalDate();
        assertEquals(String.format("%03d", ChronoUnit.DAYS.between(LocalDate.now(), exam)), calendar.getBinding().getDay());
        // Frames are let pass so the bound values reach the views before their texts are read.
        InfoSteps.frames();
        assertTrue(Steps.texts(calendar.findViewById(android.R.id.content)).contains("考试日历|距离考试还有|" + calendar.getBinding().getDay()
                + "|天|考试日期：" + exam));
    }

    @Test
    public void collectLikeAndCommentAskForALoginAndACommentForText() throws Exception {
        InformationDetails details = InfoSteps.detail(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        waitFor(() -> !details.getCommentsList().isEmpty());
        // Without a login, each button stays unselected and shows the login dialog, which
        // assertLoginAsked confirms before it checks that LoginPage was started.
        for (int button : new int[]{R.id.btnCollcet, R.id.btnPraise}) {
            details.findViewById(button).performClick();
            assertFalse(details.findViewById(button).isSelected());
            InfoSteps.assertLoginAsked(details);
        }
        View header = InfoSteps.row(details.mRecyclerView, 0);
        ((EditText) header.findViewById(R.id.etCommentContent)).setText("写得好");
        // The count is taken here to show that neither the refused post nor the empty post adds a
        // row.
        int comments = details.getCommentsList().size();
        header.findViewById(R.id.btnPostComment).performClick();
        InfoSteps.assertLoginAsked(details);
        Steps.login(1);
        header.findViewById(R.id.btnPostComment).performClick();      // the field was emptied: nothing to post
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, details.getCommentsList().size());
    }

    @Test
    public void whatTheServerRefusesShowsAsItSays() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InformationDetails closed = InfoSteps.detail(main, 2);                 // an item that takes no comments
        // An item without comments has no comment list to wait for, so the test waits for the
        // loading dialog to close.
        waitFor(() -> !closed.waitDialog.isShowing());
        // The comment box is hidden when the item takes no comments.
        assertEquals(View.GONE, InfoSteps.row(closed.mRecyclerView, 0).findViewById(R.id.llComment).getVisibility());
        assertTrue(Steps.texts(InfoSteps.row(closed.mRecyclerView, 1)).contains("暂无评论"));
        InfoSteps.close(closed);
        // Finds the server item behind this detail, so its r_id can be changed and later restored.
        JsonObject item = InfoSteps.serverItems("realtime").stream()
                .filter(i -> i.get("r_id").getAsInt() == closed.getId()).findFirst().get();
        try {
            InfoSteps.onServer(() -> item.addProperty("r_id", 0));         // deleted since the tab loaded
            InformationDetails gone = InfoSteps.detail(main, 2);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertEquals("该资讯已删除", Steps.dialogMessage());
            Steps.clickDialog(AlertDialog.BUTTON_POSITIVE);
            // Confirming the deletion notice finishes the detail screen.
            assertTrue(gone.isFinishing());
        } finally {
            // r_id is restored even if the test failed, because the server data is shared by later
            // tests.
            InfoSteps.onServer(() -> item.addProperty("r_id", closed.getId()));
        }
        InfoSteps.chooseCity(main, 2);                                         // a city without an exam calendar
        InfoSteps.row(InfoSteps.tab(main).getBinding().mRecyclerView, 0).findViewById(R.id.toExamCalendar).performClick();
        InformationExamCalendar calendar = InfoSteps.next(main, InformationExamCalendar.class);
        waitFor(() -> "暂无该地区的考试日历".equals(ShadowToast.getTextOfLatestToast()));
        // Without a calendar for the city, the day stays null and no countdown is shown.
        assertNull(calendar.getBinding().getDay());
    }
}
