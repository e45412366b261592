/*
 * Shared helpers for the app tests. They make fresh accounts on the stub server through the app's
 * own Retrofit API and copy a login into UserInfo. They move between screens by clicking and then
 * building the next activity from its started intent, fake touches, and build conditions for
 * AppCase.waitFor. The network calls block on their observables, so they run on the test thread.
 * offline stops the server and returns a closer that binds a new HTTP listener to the same port
 * and routes it to the server's own handler.
 */
package com.telrevan.train2teacher;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.NetworkApi;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.bean.LoginData;
import com.telrevan.train2teacher.questionbank.SwitchExamKind;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the rule tests share (a helper, not a test: its signatures may name Android types). */
public class Steps {
    /**
     * Seeded from nanoTime modulo 10,000,000, so the counter starts at a varying point; every
     * caller in this JVM shares it.
     */
    private static int phones = (int) (System.nanoTime() % 10000000);

    /** A phone number no other call in this JVM gets. */
    public static String newPhone() {
        // Eight zero-padded digits after the 139 prefix: a counter of 4567 gives 13900004567. The
        // modulo keeps it to eight digits, so within one JVM a number repeats only after
        // 100,000,000 calls.
        return "139" + String.format("%08d", phones++ % 100000000);
    }

    /** Registers a new phone with the code the server sent it and sets its stage (0: none chosen). */
    public static String newAccount(String password, int lId) throws Exception {
        String phone = newPhone();
        NetworkApi api = ApiRetrofit.getInstance();
        api.getVerifyCode(phone).toBlocking().single();
        // The server keeps the code it sent in its private codes map, keyed by phone; serverState
        // reads it so registration gets the right code.
        api.register(phone, password, AppCase.<Map<String, String>>serverState("codes").get(phone)).toBlocking().single();
        // Stage 0 means none chosen, so setClassType is skipped and the account keeps l_id 0.
        if (lId != 0) api.setClassType(phone, lId).toBlocking().single();
        return phone;
    }

    /** A new account logged in. */
    public static String login(int lId) throws Exception {
        String phone = newAccount("123456", lId);
        loginAs(phone);
        return phone;
    }

    /** Logs the account (password 123456) in through the app's login call and keeps its session as LoginPage does. */
    public static void loginAs(String phone) {
        LoginData data = ApiRetrofit.getInstance().login(phone, "123456").toBlocking().single().getData();
        UserInfo.classType = data.getL_id();
        UserInfo.studentType = data.getStatus();
        UserInfo.phone = phone;
        UserInfo.token = data.getToken();
        // isLogin is set only for a nonzero stage, so an account with l_id 0 ends up not logged
        // in.
        UserInfo.isLogin.set(data.getL_id() != 0);
    }

    /** The main page's tab at this index, opened by its button in the tab bar. */
    public static Fragment openTab(MainActivity main, int index) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.container).getParent()).getChildAt(1)).getChildAt(index).performClick();
        // Runs the queued fragment transaction so the tab change has taken effect before the
        // fragment is returned.
        main.getFragmentManager().executePendingTransactions();
        return main.getFragments()[index];
    }

    /** From the main page: the question bank tab, then its daily practice entry. */
    public static SwitchExamKind openDailyPractice(MainActivity main) {
        openTab(main, 1).getView().findViewById(R.id.toDailyPractice).performClick();
        // The click only records an intent; next builds SwitchExamKind from it.
        return next(main, SwitchExamKind.class);
    }

    /** The activity that {@code from} asked for last, checking its class. */
    public static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be taken only once; if nothing was started the intent is null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity that {@code from} asked for last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The message of the latest alert dialog while it shows, else "". */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog, a dialog no longer showing, or one without a message view all yield the empty
        // string, so waitFor can poll this before any dialog exists.
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Clicks a button (DialogInterface.BUTTON_...) of the latest alert dialog. */
    public static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling runs the work the button click posted to the main looper before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under the view, each followed by '|'. */
    public static String texts(View view) {
        // A hidden view adds nothing, children included, and a TextView (buttons too) ends the
        // descent. Example: a visible layout holding texts A and B gives A|B|.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        return s.toString();
    }

    /** A finger put down and lifted at the middle of the parent's child. */
    public static void tap(ViewGroup parent, View child) {
        // Coordinates are in the parent's space, taken from the child's layout bounds; the up
        // event comes 50 ms after the down, well under the long-press time.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger event at x (y fixed), given to the activity as the window gives it. */
    public static void touch(Activity activity, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // Dispatching through the activity rather than a view lets any handling the activity does
        // before its views take part, as with a real window.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 200, 0));
    }

    public static BooleanSupplier startsNext(Activity activity) {
        // Peeks without removing the intent, so a later started or next call still gets it.
        return () -> shadowOf(activity).peekNextStartedActivity() != null;
    }

    /** The row's first image shows a picture Glide loaded (not its error art). */
    public static BooleanSupplier showsLoadedImage(View row) {
        // Follows first children down until it reaches an ImageView. An empty group gives null at
        // index 0, which is neither type, so the check is false and waitFor keeps polling.
        return () -> row instanceof ImageView ? ((ImageView) row).getDrawable() instanceof GlideBitmapDrawable
                : row instanceof ViewGroup && showsLoadedImage(((ViewGroup) row).getChildAt(0)).getAsBoolean();
    }

    public static BooleanSupplier childCount(ViewGroup view, int count) {
        return () -> view.getChildCount() == count;
    }

    public static BooleanSupplier shows(TextView view, String text) {
        // isShown also requires every ancestor to be visible, so text set on a hidden view does
        // not satisfy the wait.
        return () -> view.isShown() && text.equals(view.getText().toString());
    }

    /** Closes the server's port (the network gone); closing the result opens it again with the same state. */
    public static AutoCloseable offline(Server server) {
        // The port is read before stop so the reopened listener binds the same address the app
        // already uses.
        int port = server.port();
        server.stop();
        return () -> {
            // A stopped HttpServer cannot be started again, so a new one is made. Its root context
            // hands every exchange to the server's private handle method, so the server's data
            // stays the same.
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Method handle = Server.class.getDeclaredMethod("handle", HttpExchange.class);
            handle.setAccessible(true);
            http.createContext("/", exchange -> {
                try {
                    handle.invoke(server, exchange);
                } catch (ReflectiveOperationException e) {
                    // Reflection failures are rethrown as IOException because that is the only
                    // checked exception a handler may throw.
                    throw new IOException(e);
                }
            });
            http.start();
            // Puts the new listener into the server's private http field in place of the stopped
            // one.
            Field field = Server.class.getDeclaredField("http");
            field.setAccessible(true);
            field.set(server, http);
        };
    }
}
