/*
 * Robolectric checks of the me tab against the app's server state. Logged in, the tab must show
 * the unread badge, the phone number, the logout button text and the online avatar. Each entry
 * must start its activity, and clicking the login button must switch the tab to its logged-out
 * look. Logged out, each entry that needs an account must first raise a dialog whose confirm
 * button opens the login page.
 */
package com.telrevan.train2teacher.userinfo;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.account.LoginPage;
import com.telrevan.train2teacher.account.Setting;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.databinding.UserinfoMainFragmentBinding;
import com.telrevan.train2teacher.information.InformationDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.telrevan.train2teacher.userinfo.MeTabSteps.PHONE;
import static com.telrevan.train2teacher.userinfo.MeTabSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The me tab. */
public class UserInfoTest extends AppCase {

    @Test
    public void meTabShowsTheLoggedInUserAndOpensEachEntry() throws Exception {
        Steps.loginAs(PHONE);
        UserinfoMainFragmentBinding me = MeTabSteps.meTab();
        List<JsonObject> messages = serverState("messages");
        // Counts this phone's messages with us_status 0, the same filter the server's MessageNum
        // applies, so the badge must show exactly this number.
        long unread = messages.stream().filter(m -> m.get("phone_number").getAsString().equals(PHONE) && m.get("us_status").getAsInt() == 0).count();
        waitFor(Steps.shows(me.mBadgeView, String.valueOf(unread)));
        // The wait matters because the student book check below reads this item's id.
        waitFor(() -> UserInfo.showsInformation2 != null);
        assertEquals(PHONE, me.tvPhone.getText().toString());
        assertEquals("退出登录", me.btnLoginState.getText().toString());
        assertTrue(MeTabSteps.showsImage(me.ivUserHead, R.drawable.img_user_header_online));

        // Each row pairs an entry view with the activity its click must start; llTopShow opens
        // Setting.
        Object[][] entries = {{me.toUserInfoDetails, UserInfoDetails.class}, {me.toMineCollcet, MineCollect.class},
                {me.toCommentList, CommentList.class}, {me.toMessageList, MessageList.class}, {me.toExamLog, ExamLogList.class},
                {me.toFeelBack, FeelBack.class}, {me.toAboutUs, AboutUs.class}, {me.llTopShow, Setting.class}};
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            assertTrue(started().startsWith(((Class<?>) entry[1]).getName()));
        }
        me.toRecruit.performClick();
        // The started intent must carry the id of the item held in showsInformation; the student
        // book entry must carry showsInformation2's id.
        assertTrue(started().matches(InformationDetails.class.getName() + ".*id=" + UserInfo.showsInformation.getG_id() + ".*"));
        me.toStudentBook.performClick();
        assertTrue(started().matches(InformationDetails.class.getName() + ".*id=" + UserInfo.showsInformation2.getG_id() + ".*"));

        me.btnLoginState.performClick();
        // Flushes the binding so the assertions below see the logged-out values rather than the
        // old ones.
        me.executePendingBindings();
        assertFalse(UserInfo.isLogin.get());
        assertEquals("点击登录", me.btnLoginState.getText().toString());
        assertTrue(MeTabSteps.showsImage(me.ivUserHead, R.drawable.img_user_header_offline));
        assertEquals("", me.tvPhone.getText().toString());
        // Once logged out, the same button opens the login page instead of logging out.
        me.btnLoginState.performClick();
        assertTrue(started().startsWith(LoginPage.class.getName()));
    }

    @Test
    public void loggedOutEntriesAskForALoginFirst() throws Exception {
        UserInfo.cleanData();
        UserinfoMainFragmentBinding me = MeTabSteps.meTab();
        assertEquals("点击登录", me.btnLoginState.getText().toString());
        for (View entry : new View[]{me.toUserInfoDetails, me.toMineCollcet, me.toCommentList, me.toMessageList, me.toFeelBack}) {
            entry.performClick();
            // Nothing may start until the dialog's positive button is pressed.
            assertNull(started());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(started().startsWith(LoginPage.class.getName()));
        }
        // The exam log needs no account, so it opens without the dialog.
        me.toExamLog.performClick();
        assertTrue(started().startsWith(ExamLogList.class.getName()));
    }
}
