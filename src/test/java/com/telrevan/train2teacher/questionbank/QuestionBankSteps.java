/*
 * Adds question-bank actions to the shared Steps helpers: starting MainActivity logged in, opening
 * the bank tab, laying out and tapping list rows, and reading an error dialog's title. Tests use
 * these as static imports. Each helper drains or advances Robolectric's main looper wherever the
 * screen's work is posted there.
 */
package com.telrevan.train2teacher.questionbank;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.data.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The steps a user takes in the question bank, added to the shared Steps (Android types are fine here). */
final class QuestionBankSteps extends Steps {

    /** MainActivity started with the preset account stored, so its auto-login logs in as the app does. */
    static MainActivity startLoggedIn() {
        // Clearing first keeps an earlier test's login from leaking in. The saved credentials are
        // what MainActivity reads to log in on its own, so callers still wait on UserInfo.isLogin.
        UserInfo.cleanData();
        UserInfo.saveLogin(RuntimeEnvironment.getApplication(), "13800138000", "123456");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The question bank tab, opened by its button in the tab bar. */
    static View openTab(MainActivity main) {
        return openTab(main, 1).getView();
    }

    /** Lays a view out on a 480x800 screen, as a frame would. */
    static void layout(View view) {
        // Without an exact measure and layout, a RecyclerView has no laid-out rows and
        // findViewByPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** A finger's tap on row {@code position} of a list, then time enough that the next tap is no double tap. */
    static void tapRow(RecyclerView list, int position) {
        layout(list);
        Steps.tap(list, list.getLayoutManager().findViewByPosition(position));
        // Advancing the looper by a second lets posted click work run, and it keeps two taps in a
        // row from counting as one double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The main line of the latest ErrorAlertDialog (its type's title). */
    static String errorDialogTitle() {
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btnConfim);
        // The title is read as the second child of the confirm button's parent, so it relies on
        // that order in the dialog's layout.
        return ((TextView) ((ViewGroup) confirm.getParent()).getChildAt(1)).getText().toString();
    }
}
