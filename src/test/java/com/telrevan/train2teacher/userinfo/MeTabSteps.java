/*
 * Helpers for the me-tab tests: building MainActivity on its me tab, reading or launching the
 * activity a click started, finding rows and texts in the view tree, and saving a daily-practice
 * record locally. Robolectric records started intents instead of launching them. started() and
 * open() therefore read that record from the application, and open() builds the activity itself
 * with setup().
 */
package com.telrevan.train2teacher.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevan.train2teacher.App;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.bean.ExamQuestion;
import com.telrevan.train2teacher.data.bean.ExamTag;
import com.telrevan.train2teacher.data.dao.DaoSession;
import com.telrevan.train2teacher.databinding.UserinfoMainFragmentBinding;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Steps the me-tab tests share (a helper, not a test: its signatures may name Android types). */
public class MeTabSteps {
    /**
     * Phone of the preset account that several tests log in as.
     */
    public static final String PHONE = "13800138000";

    /** MainActivity switched to its me tab by the tab bar. */
    public static UserinfoMainFragmentBinding meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 is the me tab; the cast gives the fragment's binding, whose fields the tests
        // click.
        return ((UserInfoMainFragment) Steps.openTab(main, 2)).getBinding();
    }

    /** Once the main thread is idle: the next started activity's class and extras (or its data), or null. */
    public static String started() {
        // Idling first lets posted click handlers start their activity before the record is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent with no component, such as one with a tel: URI, is described by its data
        // string; with no intent at all the result is null.
        if (intent == null || intent.getComponent() == null) return intent == null ? null : intent.getDataString();
        // The class name and the Bundle's toString are joined, so callers match them with a
        // pattern rather than exact text.
        return intent.getComponent().getClassName() + (intent.getExtras() == null ? "" : intent.getExtras().toString());
    }

    /** Clicks the view and starts the activity the click asked for, as Android would. */
    public static Activity open(View view) throws ClassNotFoundException {
        view.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Passing the recorded intent to buildActivity lets the new activity see its extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The list's row at this position, once laid out. */
    public static View row(ViewGroup list, int position) {
        // Idling lets the adapter bind and lay out its rows, so a child exists at the position.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    /** A condition for AppCase.waitFor: the screen shows this text somewhere. */
    public static BooleanSupplier showing(Activity screen, String text) {
        return () -> Steps.texts(screen.getWindow().getDecorView()).contains(text);
    }

    public static boolean showsImage(ImageView view, int drawable) {
        // Drawables from the same resource share a ConstantState, so this compares those states
        // instead of the Drawable objects.
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
    }

    /** The first shown view under root whose text is this text, or null. */
    public static View withText(View root, String text) {
        // A view that is not visible ends the search for its whole subtree, so text under a gone
        // or invisible parent is never found.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // The search is depth-first over children in order, so the first match in layout order
        // wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Saves a daily practice locally the way ExamList does: its tag, then its questions under the tag's id. */
    public static void saveExam(String title, int dId) {
        DaoSession session = ((App) RuntimeEnvironment.getApplication()).getDaoSession();
        // insert returns the new row's id, and that id links each question to the tag.
        long tagId = session.getExamTagDao().insert(new ExamTag(null, title, 1, 1));
        // Blocks on the download of daily practice dId before storing its questions.
        for (ExamQuestion q : ApiRetrofit.getInstance().loadDailyPracticeExam(dId).toBlocking().single().getData()) {
            q.setExamTagId(tagId);
            session.getExamQuestionDao().insert(q);
        }
    }
}
