/*
 * Checks MainActivity's start state and tab switching: which of its three fragments shows, how the
 * tab bar answers clicks, and how the contact button gets its data from the stub server. The
 * contact data is also checked after a load made while the server port is closed has failed.
 */
package com.telrevan.train2teacher;

import android.app.Dialog;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.information.InformationMainFragment;
import com.telrevan.train2teacher.questionbank.QuestionBankMainFragment;
import com.telrevan.train2teacher.userinfo.UserInfoMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppCase {

    @Test
    public void appStartsOnTheInformationTabWithTheTabBarAndTheContactButton() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Clearing the cached contact info first means the wait below can only pass once the new
        // activity has loaded it again.
        UserInfo.mConnectInfo = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar is found by position, as the second child of the container's parent; these
        // tests break if that layout order changes.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.container).getParent()).getChildAt(1);
        assertEquals(3, tabBar.getChildCount());
        assertTrue(tabBar.isShown());
        Fragment[] fragments = main.getFragments();
        assertTrue(fragments[0] instanceof InformationMainFragment && fragments[0].isVisible());
        assertTrue(fragments[1] instanceof QuestionBankMainFragment && fragments[1].isHidden());
        assertTrue(fragments[2] instanceof UserInfoMainFragment && fragments[2].isHidden());
        waitFor(() -> UserInfo.mConnectInfo != null);
        main.findViewById(R.id.showConnectPanel).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("800012345", ((TextView) contact.findViewById(R.id.tvQQ)).getText().toString());
        assertEquals("400-800-1234", ((TextView) contact.findViewById(R.id.tvPhone)).getText().toString());

        UserInfo.mConnectInfo = null;
        // With the port closed the load started by refresh cannot succeed; the wait ends when its
        // subscription is gone, and leaving the try block reopens the port before the next click.
        try (AutoCloseable network = Steps.offline(server)) {
            main.refresh();
            waitFor(() -> main.getLoadConnectInfo().isUnsubscribed());
        }
        // mConnectInfo is still null here, because it was cleared and the offline load never set
        // it, so only a request made by this click can satisfy the wait.
        main.findViewById(R.id.showConnectPanel).performClick();     // after a failed request the button asks again
        waitFor(() -> UserInfo.mConnectInfo != null);
    }

    @Test
    public void clickingTheTabBarSwitchesTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.container).getParent()).getChildAt(1);
        View me = tabBar.getChildAt(2);
        me.performClick();
        // performClick only queues the fragment transaction; running it now lets the hidden states
        // be read at once. Selection of the button is polled with waitFor instead of asserted
        // directly.
        main.getFragmentManager().executePendingTransactions();
        assertEquals(2, main.getPosition().get());
        waitFor(me::isSelected);
        assertTrue(main.getFragments()[0].isHidden());
        assertFalse(main.getFragments()[2].isHidden());
        tabBar.getChildAt(1).performClick();
        main.getFragmentManager().executePendingTransactions();
        assertFalse(main.getFragments()[1].isHidden());
        assertTrue(main.getFragments()[2].isHidden());
    }
}
