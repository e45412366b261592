/*
 * Checks that CheckLoginStatusService turns a server-refused token into a forced logout. The test
 * logs in through MainActivity and drives the service by hand with the intent the activity
 * started. The first check accepts the token, so the service waits for its next check and shows no
 * error dialog. A second login with the same phone makes the server refuse the token the app
 * holds. The service then shows a dialog whose confirm button logs the user out and starts
 * LoginPage and then MainActivity.
 */
package com.telrevan.train2teacher.account;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SessionTest extends AppCase {

    @Test
    public void aTokenRefusedAfterALoginElsewhereShowsTheErrorDialogAndLeadsToLogin() throws Exception {
        UserInfo.cleanData();
        // the manager is a JVM-wide singleton: drop the receivers of earlier tests' never-paused activities
        Field manager = LocalBroadcastManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
        // The saved phone and password let the main screen log in by itself, which waitFor then
        // polls for.
        UserInfo.saveLogin(RuntimeEnvironment.getApplication(), "13800138000", "123456");
        MainActivity main = AccountTest.Steps.main();
        waitFor(() -> UserInfo.isLogin.get());
        // The service intent MainActivity started after the login is reused, so the test controls
        // when each check runs.
        Intent start = shadowOf(main).getNextStartedService();
        // Start id 1 runs the first check against the token from the login above.
        CheckLoginStatusService service = Robolectric.buildService(CheckLoginStatusService.class, start)
                .create().startCommand(0, 1).get();
        waitFor(() -> service.waitSubscription != null);     // accepted: the next check waits
        // No dialog holds the confirm button yet, because the accepted token raised no error.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfim));

        // A second login of the same phone makes the server refuse the older token the app still
        // holds.
        ApiRetrofit.getInstance().login("13800138000", "123456").toBlocking().first();
        // A second start command, with id 2, runs the check again with the now refused token.
        service.onStartCommand(start, 0, 2);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnConfim) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message text is read from the second child of the confirm button's parent layout.
        ViewGroup box = (ViewGroup) dialog.findViewById(R.id.btnConfim).getParent();
        assertEquals("您的帐号已在其他设备登录,请重新登录", ((TextView) box.getChildAt(1)).getText().toString());
        dialog.findViewById(R.id.btnConfim).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(UserInfo.isLogin.get());
        // LoginPage is started before MainActivity, so the two reads of the next started activity
        // must stay in this order.
        assertEquals(LoginPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
