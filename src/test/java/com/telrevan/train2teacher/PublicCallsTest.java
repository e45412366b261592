/*
 * Drives whole screens through their public calls. It covers an edge swipe on a second activity
 * that drags the main page behind it, the exam page filled from the stub server through its data
 * bindings, and the manifest entry of WBShareActivity. Robolectric does not launch started
 * activities itself, so each test builds the next one from the intent the previous screen asked
 * for. Each test polls with waitFor while network results arrive.
 */
package com.telrevan.train2teacher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.databinding.QuestionbankExamPageBinding;
import com.telrevan.train2teacher.information.InformationMainFragment;
import com.telrevan.train2teacher.information.SelectCity;
import com.telrevan.train2teacher.questionbank.ExamList;
import com.telrevan.train2teacher.questionbank.ExamPage;
import com.telrevan.train2teacher.questionbank.SwitchExamKind;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublicCallsTest extends AppCase {

    @Test
    public void swipingBackFromTheEdgeMovesThePreviousScreenAThirdBehind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mainContent = main.findViewById(android.R.id.content);
        Steps.touch(main, MotionEvent.ACTION_DOWN, 2);                 // nothing below the main page: no swipe
        Steps.touch(main, MotionEvent.ACTION_MOVE, 152);
        assertEquals(0f, mainContent.getX(), 0);

        ((InformationMainFragment) main.getFragments()[0]).getBinding().btnCitySelect.performClick();
        // Building SelectCity from main's started intent keeps main's views alive, so the swipe
        // can be seen moving them.
        SelectCity city = Robolectric.buildActivity(SelectCity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View cityContent = city.findViewById(android.R.id.content);
        int width = main.getResources().getDisplayMetrics().widthPixels;
        Steps.touch(city, MotionEvent.ACTION_DOWN, 2);
        Steps.touch(city, MotionEvent.ACTION_MOVE, 152);
        // A move from x=2 to x=152 shifts the top content by 150 pixels. The page below starts a
        // third of the width to the left and follows at a third of the speed: with a width of 480
        // it sits at -160 + 50 = -110.
        assertEquals(150f, cityContent.getX(), 0);
        assertEquals(-width / 3 + 150 / 3f, mainContent.getX(), 0.01);
        Steps.touch(city, MotionEvent.ACTION_UP, 152);                // past a third of the width: back
        // Idling a second of looper time lets the release animation run to its end before the
        // finish and the restored position are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(city.isFinishing());
        assertEquals(mainContent.getLeft(), mainContent.getX(), 0);
    }

    @Test
    public void theExamPageShowsWhatTheBindingAdaptersSet() throws Exception {
        // Sets up a logged-in account with stage 1 before the main page is created.
        Steps.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = ((InformationMainFragment) main.getFragments()[0]).getBinding().mRecyclerView;
        // Waits for three news rows; the second row's first image must then be one Glide actually
        // loaded.
        waitFor(Steps.childCount(news, 3));
        waitFor(Steps.showsLoadedImage(news.getChildAt(1)));            // the item's image from the server
        SwitchExamKind kinds = Steps.openDailyPractice(main);
        RecyclerView list = ((ExamList) kinds.getFragments()[0]).mRecyclerView;
        waitFor(Steps.childCount(list, 2));
        Steps.tap(list, list.getChildAt(0));                            // 2024-11-11: questions 101 and 102
        waitFor(Steps.startsNext(kinds));
        // ExamPage is built from the intent the list asked for; its binding fills from the server,
        // so the first option is polled before the others are read.
        ExamPage exam = Robolectric.buildActivity(ExamPage.class, shadowOf(kinds).getNextStartedActivity()).setup().get();
        QuestionbankExamPageBinding page = exam.getBinding();
        ViewGroup options = page.panelOptionQuestion;
        waitFor(Steps.shows((TextView) ((ViewGroup) options.getChildAt(0)).getChildAt(1), "爱国守法"));
        assertEquals("为人师表", ((TextView) ((ViewGroup) options.getChildAt(3)).getChildAt(1)).getText().toString());
        // The question text goes into a WebView with the API host as base URL, so Robolectric's
        // record of the last loadDataWithBaseURL call is checked instead of a visible text.
        ShadowWebView.LoadDataWithBaseURL title = shadowOf(page.wvQustionShow).getLastLoadDataWithBaseURL();
        assertEquals(ApiRetrofit.HOST, title.baseUrl);
        assertTrue(title.data.endsWith("教师职业道德的核心是（ ）"));
        Spanned analysis = (Spanned) page.tvQuestionAnalysis.getText();
        assertEquals("【解析】关爱学生是师德的灵魂，也是其核心。", analysis.toString());
        // Only the first ForegroundColorSpan is read; its end at index 4 means it covers exactly
        // the four-character bracketed label at the start.
        ForegroundColorSpan mark = analysis.getSpans(0, analysis.length(), ForegroundColorSpan.class)[0];
        assertEquals(4, analysis.getSpanEnd(mark));

        options.getChildAt(1).performClick();                           // answers B
        // executePendingBindings applies the binding changes the click caused at once, instead of
        // on the next frame.
        page.executePendingBindings();
        assertTrue(options.getChildAt(1).isSelected());
        assertFalse(options.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, page.panelOptionAnswer.getChildAt(2).getVisibility());   // reference answer B
        assertEquals(View.GONE, page.panelOptionAnswer.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, page.panelOptionAnswer.getChildAt(7).getVisibility());   // the user's answer B
        assertEquals(View.GONE, page.panelOptionAnswer.getChildAt(8).getVisibility());
    }

    @Test
    public void theWeiboShareCallbackScreenIsDeclaredAndStarts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest entry is read through the package manager. Created with no intent, the
        // activity has already finished itself by the end of create.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, WBShareActivity.class), 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);
        assertFalse(info.exported);
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).create().get().isFinishing());
    }
}
