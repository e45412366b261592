/*
 * Exercises the question-bank tab end to end under Robolectric. It covers the login gate for a
 * logged-out user, the banner and entry buttons, and daily practice saved to the local database
 * and resumed. It also covers notes and techniques opened as web pages, the studentType
 * restriction, and the answer rules for past papers. Screens are followed through next(), which
 * takes the activity the previous one started. Network results arrive asynchronously, so each step
 * waits on a condition before asserting. The app's DaoSession is read directly to check what
 * ExamPage stored.
 */
package com.telrevan.train2teacher.questionbank;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.telrevan.train2teacher.App;
import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.account.LoginPage;
import com.telrevan.train2teacher.base.WebViewActivity;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.bean.ExamQuestion;
import com.telrevan.train2teacher.data.bean.ExamTag;
import com.telrevan.train2teacher.data.dao.DaoSession;
import com.telrevan.train2teacher.databinding.QuestionbankExamPageBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.telrevan.train2teacher.questionbank.QuestionBankSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionBankTest extends AppCase {

    @Test
    public void questionBankTabAsksForLoginThenShowsBannerAndOpensEntries() throws Exception {
        // With the login data cleared, the practice entry asks for a login instead of opening.
        UserInfo.cleanData();
        MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(loggedOut).findViewById(R.id.toDailyPractice).performClick();
        assertEquals("需要登录后才能继续操作", dialogMessage());
        // Confirming the login dialog must start LoginPage, which next() checks.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        next(loggedOut, LoginPage.class);

        MainActivity main = startLoggedIn();
        waitFor(() -> UserInfo.isLogin.get());
        View tab = openTab(main);
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.mBannerLayout)).getChildAt(0);
        // The banner's ViewPager is the first child of the banner layout; one child means its page
        // has been built from the loaded data.
        waitFor(() -> banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        // The banner links to technique 1, so its URL is API_HOST plus the showTechnique path with
        // id 1.
        assertEquals(ApiRetrofit.API_HOST + "Home/Api/showTechnique?id=1",
                next(main, WebViewActivity.class).getIntent().getStringExtra("url"));
        tab.findViewById(R.id.toOldExam).performClick();
        assertEquals("历年真题", ((TextView) next(main, SwitchExamKind.class).findViewById(R.id.title)).getText().toString());
        tab.findViewById(R.id.toExamTechnique).performClick();
        next(main, ExamTechniqueList.class);
    }

    @Test
    public void dailyPracticeIsSavedAnsweredCollectedAndContinued() throws Exception {
        String phone = Steps.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main).findViewById(R.id.toDailyPractice).performClick();
        SwitchExamKind kinds = next(main, SwitchExamKind.class);
        // Showing tab2 and running the pending fragment transactions makes the second ExamList
        // exist and load; it is checked before returning to tab1.
        kinds.findViewById(R.id.tab2).performClick();
        kinds.getFragmentManager().executePendingTransactions();
        ExamList other = (ExamList) kinds.getFragments()[1];
        waitFor(() -> other.isVisible() && other.getDataList().size() == 1);
        kinds.findViewById(R.id.tab1).performClick();
        ExamList list = (ExamList) kinds.getFragments()[0];
        waitFor(() -> list.getDataList().size() == 2);
        // The tap leads to ExamPage and to a locally saved ExamTag whose title must match the
        // tapped row's.
        tapRow(list.mRecyclerView, 0);
        waitFor(Steps.startsNext(kinds));
        ExamPage exam = next(kinds, ExamPage.class);
        waitFor(() -> exam.getQuestionCount().get() == 2);
        DaoSession db = ((App) RuntimeEnvironment.getApplication()).getDaoSession();
        ExamTag tag = db.getExamTagDao().loadAll().get(0);
        assertEquals(list.getDataList().get(0).getItemTitle(), tag.getTitle());

        QuestionbankExamPageBinding page = exam.getBinding();
        // Child 1 is option B; when the exam is resumed below, the first question must still carry
        // "B".
        page.panelOptionQuestion.getChildAt(1).performClick();
        ((ViewGroup) page.btnCollect.getParent()).getChildAt(1).performClick();   // question card
        // Card row 1 jumps to the second question. Positions count from 1, so the position becomes
        // 2, and card row 0, the answered first question, shows as selected.
        tapRow(page.mQuestionCard, 1);
        assertTrue(page.mQuestionCard.getChildAt(0).isSelected());
        assertEquals(2, exam.getQuestionPosition().get());
        page.btnCollect.performClick();
        // The collect applies to the question now shown, 102, so UserInfo records it and the
        // server stores it as "4:102".
        waitFor(() -> UserInfo.isQuestionCollect("102"));
        assertTrue(this.<Map<String, Set<String>>>serverState("collects").get(phone).contains("4:102"));

        // Tapping the same paper again finds its saved tag and asks whether to continue; the
        // positive button resumes it with the stored answers.
        tapRow(list.mRecyclerView, 0);
        assertEquals("您已经做过这套题,是否继续上次的进度", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        ExamPage again = next(kinds, ExamPage.class);
        waitFor(() -> again.getQuestionCount().get() == 2);
        assertEquals("B", again.getQuestionList().get(0).getUserAnswerd());
    }

    @Test
    public void notesAndExamTechniquesOpenTheirPages() throws Exception {
        MainActivity main = startLoggedIn();
        waitFor(() -> UserInfo.isLogin.get());
        View tab = openTab(main);
        tab.findViewById(R.id.toNotes).performClick();
        SwitchExamKind kinds = next(main, SwitchExamKind.class);
        // The notes list is the first of SwitchExamKind's fragments. Its one group is expanded by
        // a click at position 0, and flat position 2 is then the group's second child, note id 2.
        NoteList notes = (NoteList) kinds.getFragments()[0];
        waitFor(() -> notes.getDataList().size() == 1);
        ExpandableListView groups = notes.getView().findViewById(R.id.mExpandableListView);
        // Layout is needed both before and after the expand, so that children exist at the flat
        // positions being clicked.
        layout(groups);
        groups.performItemClick(groups.getChildAt(0), 0, groups.getItemIdAtPosition(0));
        layout(groups);
        groups.performItemClick(groups.getChildAt(2), 2, groups.getItemIdAtPosition(2));
        WebViewActivity note = next(kinds, WebViewActivity.class);
        // Note pages use HOST plus the edu path, not API_HOST as the technique pages do.
        assertEquals(ApiRetrofit.HOST + "edu/index.php/Home/Api/showNote?id=2",
                shadowOf((WebView) note.findViewById(R.id.mWebView)).getLastLoadedUrl());
        assertEquals("笔记串讲", ((TextView) note.findViewById(R.id.title)).getText().toString());

        tab.findViewById(R.id.toExamTechnique).performClick();
        ExamTechniqueList techniques = next(main, ExamTechniqueList.class);
        waitFor(() -> techniques.getDataList().size() == 2);
        // Row 1 is the second technique, so its page loads showTechnique with id 2.
        tapRow(techniques.mRecyclerView, 1);
        WebViewActivity technique = next(techniques, WebViewActivity.class);
        assertEquals(ApiRetrofit.API_HOST + "Home/Api/showTechnique?id=2",
                shadowOf((WebView) technique.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void studentType1IsTurnedAwayFromPaidEntriesButKeepsPracticeAndErrorBook() throws Exception {
        MainActivity main = startLoggedIn();
        waitFor(() -> UserInfo.isLogin.get());
        // The value is set only once login is done, so the tab sees studentType 1 when each entry
        // is tapped.
        UserInfo.studentType = 1;
        View tab = openTab(main);
        // Each paid entry must answer with the permission dialog and start no activity.
        for (int entry : new int[]{R.id.toOldExam, R.id.toSimulationExam, R.id.toNotes, R.id.toExamTechnique}) {
            tab.findViewById(entry).performClick();
            assertEquals("您没有权限查看此条目录", errorDialogTitle());
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        }
        // The showWaitMake entry answers with its own error dialog.
        tab.findViewById(R.id.showWaitMake).performClick();
        assertEquals("此功能正在开发中", errorDialogTitle());
        tab.findViewById(R.id.toDailyPractice).performClick();
        next(main, SwitchExamKind.class);
        // The error book stays open to this type; its start is checked by class name, without
        // building the activity.
        tab.findViewById(R.id.toErrorQuestion).performClick();
        assertEquals(QuestionErrorCollect.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pastPaperAnswersFollowChoiceRulesAndRestartDeletesThem() throws Exception {
        MainActivity main = startLoggedIn();
        waitFor(() -> UserInfo.isLogin.get());
        openTab(main).findViewById(R.id.toOldExam).performClick();
        SwitchExamKind kinds = next(main, SwitchExamKind.class);
        ExamList list = (ExamList) kinds.getFragments()[0];
        waitFor(() -> list.getDataList().size() == 1);
        tapRow(list.mRecyclerView, 0);
        waitFor(Steps.startsNext(kinds));
        ExamPage exam = next(kinds, ExamPage.class);
        waitFor(() -> exam.getQuestionCount().get() == 4);          // 单选 101, 102, 多选 104, 材料 105
        ViewGroup options = exam.getBinding().panelOptionQuestion;
        // Of A then C, only the last click is kept, so the first question is stored as "C".
        options.getChildAt(0).performClick();
        options.getChildAt(2).performClick();                         // single choice: the last click wins
        // Position 3 is the multiple-choice question 104. The clicks C, A, D, C toggle C on and
        // then off, leaving A and D in click order: "AD".
        exam.getQuestionPosition().set(3);
        options.getChildAt(2).performClick();
        options.getChildAt(0).performClick();
        options.getChildAt(3).performClick();
        options.getChildAt(2).performClick();                         // multiple choice: toggled, in click order
        // With showAnswer true, the click on B must leave "AD" unchanged.
        exam.getShowAnswer().set(true);
        options.getChildAt(1).performClick();                         // ignored once the answer shows
        // Position 4 is the material question 105, which takes the typed text as its answer.
        exam.getQuestionPosition().set(4);
        exam.getBinding().etTextAnswer.setText("关爱学生");             // other kinds take typed text

        DaoSession db = ((App) RuntimeEnvironment.getApplication()).getDaoSession();
        long tagId = db.getExamTagDao().loadAll().get(0).getId();
        db.clear();                                                   // read the rows, not the session's objects
        // Questions are queried by the tag's id in exam order, so indexes 0, 2 and 3 are 101, 104
        // and 105.
        List<ExamQuestion> saved = db.getExamQuestionDao()._queryExamTag_ExamList(tagId);
        assertEquals(4, saved.size());
        assertEquals("C", saved.get(0).getUserAnswerd());
        assertEquals("AD", saved.get(2).getUserAnswerd());
        assertEquals("关爱学生", saved.get(3).getUserAnswerd());

        tapRow(list.mRecyclerView, 0);
        clickDialog(DialogInterface.BUTTON_NEGATIVE);                 // restart: deleted, then fetched again
        waitFor(Steps.startsNext(kinds));
        // Exactly one tag and four questions remain, and the answers are empty, so the restart
        // replaced the paper rather than adding a second one.
        assertEquals(1, db.getExamTagDao().count());
        List<ExamQuestion> fresh = db.getExamQuestionDao().loadAll();
        assertEquals(4, fresh.size());
        assertEquals("", fresh.get(0).getUserAnswerd());
    }
}
