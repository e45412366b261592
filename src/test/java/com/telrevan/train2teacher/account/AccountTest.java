/*
 * Runs the account screens end to end against the stub server: login, registration, password
 * reset, stage choice, the settings page and automatic login from a saved account. Each test
 * starts logged out and reaches a screen through MainActivity's me tab or a saved account. It then
 * types into form fields, clicks, and polls for a toast, a dialog message or a finishing activity.
 * Results are checked in UserInfo, in the config table of the app's DAO session, and in the
 * server's private account map read by reflection. The nested Steps adds screen-level actions to
 * the shared helpers.
 */
package com.telrevan.train2teacher.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevan.train2teacher.App;
import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.dao.ConfigDao;
import com.telrevan.train2teacher.userinfo.UserInfoMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppCase {

    @Before
    public void loggedOut() {
        // UserInfo's fields are static and outlive a test within the JVM, so each test first
        // clears them.
        UserInfo.cleanData();
    }

    @Test
    public void loginSavesTheAccountStartsTheSessionCheckAndOpensTheMainPage() throws Exception {
        LoginPage login = Steps.openLogin(Steps.main());
        // 13800138000 with 123456 is an account the stub server already knows, with stage 1, as
        // the classType check shows.
        Steps.login(login, "13800138000", "123456");
        waitFor(login::isFinishing);
        assertTrue(UserInfo.isLogin.get());
        assertEquals(1, UserInfo.classType);
        assertEquals(CheckLoginStatusService.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The login is stored in the DAO config table as rows keyed username and password, with
        // the password as typed.
        ConfigDao config = ((App) login.getApplication()).getDaoSession().getConfigDao();
        assertEquals("13800138000", config.load("username").getValue());
        assertEquals("123456", config.load("password").getValue());
    }

    @Test
    public void registerWithTheSentCodeThenResetThePassword() throws Exception {
        LoginPage login = Steps.openLogin(Steps.main());
        String phone = Steps.newPhone();
        login.findViewById(R.id.toRegister).performClick();
        RegisterForgetPwd register = Steps.next(login, RegisterForgetPwd.class);
        assertEquals("注册", Steps.text(register, R.id.title));
        Steps.fillForm(register, phone, "abc123");
        // fillForm has just asked for a code, so the countdown has started: the button shows 60 s
        // and is disabled, and the wait below sees it tick to 59 s.
        assertEquals("重新获取(60s)", Steps.text(register, R.id.btnGetVerifyCode));
        assertFalse(register.findViewById(R.id.btnGetVerifyCode).isEnabled());
        waitFor(() -> Steps.text(register, R.id.btnGetVerifyCode).equals("重新获取(59s)"));
        // Registration posts the code the server sent; the stored password is then read from the
        // server's account object by reflection.
        register.findViewById(R.id.btnPost).performClick();
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", Steps.account(phone, "password"));

        // The same RegisterForgetPwd activity opens from the login page in reset mode, told apart
        // by its other title; the new password replaces abc123 on the server.
        login.findViewById(R.id.toForgetPwd).performClick();
        RegisterForgetPwd reset = Steps.next(login, RegisterForgetPwd.class);
        assertEquals("忘记密码", Steps.text(reset, R.id.title));
        Steps.fillForm(reset, phone, "xyz789");
        reset.findViewById(R.id.btnPost).performClick();
        waitFor(reset::isFinishing);
        assertEquals("重置密码成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("xyz789", Steps.account(phone, "password"));
    }

    @Test
    public void aNewUserChoosesAStageAfterLogin() throws Exception {
        // Stage 0 leaves l_id at 0, so the login does not finish the page but starts ChooseStage
        // instead.
        String phone = Steps.newAccount("abc123", 0);
        LoginPage login = Steps.openLogin(Steps.main());
        Steps.login(login, phone, "abc123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertFalse(login.isFinishing());
        ChooseStage choose = Steps.next(login, ChooseStage.class);
        assertEquals("选择阶段", Steps.text(choose, R.id.title));
        ((ViewGroup) Steps.root(choose)).getChildAt(2).performClick();
        // The row at index 2 of the chooser's root layout picks stage 2, which both the server
        // account and UserInfo.classType then hold.
        waitFor(choose::isFinishing);
        assertEquals(2, Steps.account(phone, "l_id"));
        assertEquals(2, UserInfo.classType);
        assertTrue(UserInfo.isLogin.get());
        assertEquals(MainActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingOpensStageAndPasswordAndClearsTheCache() throws Exception {
        String phone = Steps.newAccount("abc123", 3);
        // Saving an account with stage 3 as the stored login makes MainActivity log in by itself
        // on start.
        UserInfo.saveLogin(RuntimeEnvironment.getApplication(), phone, "abc123");
        MainActivity main = Steps.main();
        waitFor(() -> UserInfo.isLogin.get());
        // 900 zero bytes give the cache a known size: 900 / 1024 = 0.8789, shown as 0.88KB.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "page.html"))) {
            out.write(new byte[900]);
        }
        Steps.meTab(main).getBinding().llTopShow.performClick();
        Setting setting = Steps.next(main, Setting.class);
        waitFor(() -> Steps.text(setting, R.id.cacheCount).equals("清除缓存 (0.88KB)"));
        ViewGroup rows = (ViewGroup) Steps.root(setting);
        // The settings rows are found by index in the root layout: 1 opens the stage chooser, 2
        // the password change, 3 the cache clearing.
        rows.getChildAt(1).performClick();
        // next takes and checks the ChooseStage intent; the built activity is not used further.
        Steps.next(setting, ChooseStage.class);
        rows.getChildAt(2).performClick();
        ModifyPassword modify = Steps.next(setting, ModifyPassword.class);
        // The wrong old password must bring its error toast first; only the right one then changes
        // the stored password to new456.
        Steps.type(modify, R.id.tvOldPassword, "wrong1");
        Steps.type(modify, R.id.tvNewPassword, "new456");
        modify.findViewById(R.id.btnPost).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Steps.type(modify, R.id.tvOldPassword, "abc123");
        modify.findViewById(R.id.btnPost).performClick();
        waitFor(() -> "修改密码成功,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new456", Steps.account(phone, "password"));
        // A changed password logs the user out and starts LoginPage, then MainActivity, in that
        // order in the started queue.
        assertFalse(UserInfo.isLogin.get());
        assertEquals(LoginPage.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());

        rows.getChildAt(3).performClick();
        // Row 3 asks for confirmation in a dialog; the positive button starts the clearing.
        Steps.clickDialog(DialogInterface.BUTTON_POSITIVE);
        setting.finish();                                        // leaving while it clears
        // The completion dialog still appears after finish, and the directory ends empty; list()
        // may return null, which counts as zero files.
        waitFor(() -> Steps.dialogMessage().equals("缓存清理完成!"));
        assertEquals("清除缓存 (0B)", Steps.text(setting, R.id.cacheCount));
        assertEquals(0, setting.getCacheDir().list() == null ? 0 : setting.getCacheDir().list().length);
    }

    @Test
    public void theSavedAccountIsReadBackAndLogsInOnTheNextStart() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        UserInfo.saveLogin(app, "13800138000", "123456");
        ConfigDao config = app.getDaoSession().getConfigDao();
        // The saved password is found by a query on the Key column as well as by load, which the
        // other tests use.
        assertEquals("123456", config.queryBuilder().where(ConfigDao.Properties.Key.eq("password")).unique().getValue());
        MainActivity main = Steps.main();
        waitFor(() -> UserInfo.isLogin.get());
        assertEquals("13800138000", UserInfo.phone);
        // Starting with a saved account logs in and starts CheckLoginStatusService, as a manual
        // login does.
        assertEquals(CheckLoginStatusService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void loginRefusesBadInputAndUnknownOrWrongAccounts() throws Exception {
        LoginPage login = Steps.openLogin(Steps.main());
        // Each case is phone, password and expected toast: empty phone, a 10-digit phone, empty
        // password, a 5-character password, a fresh unknown number and a wrong password.
        String[][] cases = {{"", "123456", "请输入手机号"}, {"1380013800", "123456", "请输入正确的手机号"},
                {"13800138000", "", "请输入密码"}, {"13800138000", "12345", "密码错误"},
                {Steps.newPhone(), "123456", "当前帐号不存在,请核对或注册"}, {"13800138000", "654321", "密码错误"}};
        for (String[] c : cases) {
            // Resetting the toasts stops an equal message left by an earlier case from ending the
            // wait early.
            ShadowToast.reset();
            Steps.login(login, c[0], c[1]);
            waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // No case may start an activity or save anything to the config table.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, ((App) login.getApplication()).getDaoSession().getConfigDao().count());
    }

    @Test
    public void autoLoginWithAStaleAccountAsksToLogInAgain() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // A fresh number has no server account, so the automatic login on start fails with a
        // dialog; confirming it deletes every saved row and opens LoginPage.
        UserInfo.saveLogin(app, Steps.newPhone(), "123456");
        MainActivity main = Steps.main();
        waitFor(() -> Steps.dialogMessage().equals("当前帐号不存在,请核对或注册"));
        Steps.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, app.getDaoSession().getConfigDao().count());
        assertEquals(LoginPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A known account with a wrong password loses only its password row; the username row
        // stays.
        UserInfo.saveLogin(app, "13800138000", "wrong1");
        MainActivity again = Steps.main();
        waitFor(() -> Steps.dialogMessage().equals("密码错误"));
        Steps.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, app.getDaoSession().getConfigDao().queryBuilder().where(ConfigDao.Properties.Key.eq("password")).count());
        assertEquals("13800138000", app.getDaoSession().getConfigDao().load("username").getValue());
        assertEquals(LoginPage.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        Steps.main();                                            // the username row alone starts without logging in
        assertFalse(UserInfo.isLogin.get());
    }

    @Test
    public void registerRefusesABadPhoneATakenPhoneAWrongCodeAndAShortPassword() throws Exception {
        LoginPage login = Steps.openLogin(Steps.main());
        login.findViewById(R.id.toRegister).performClick();
        RegisterForgetPwd register = Steps.next(login, RegisterForgetPwd.class);
        String phone = Steps.newPhone();
        // Asking for a code is refused for a 10-digit number and for a number the stub server
        // already has registered.
        String[][] codeCases = {{"1234567890", "请输入正确的手机号"}, {"13800138000", "该手机号已注册"}};
        for (String[] c : codeCases) {
            Steps.type(register, R.id.tvPhone, c[0]);
            register.findViewById(R.id.btnGetVerifyCode).performClick();
            waitFor(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // A 5-character password is refused by the page before any request, so the toast is
        // checked without waiting.
        Steps.fillForm(register, phone, "abc12");
        register.findViewById(R.id.btnPost).performClick();
        assertEquals("请输入6位以上密码", ShadowToast.getTextOfLatestToast());
        Steps.type(register, R.id.tvPassword, "abc123");
        // Prefixing x to the code the server sent makes it wrong; afterwards the account map must
        // still lack the phone.
        Steps.type(register, R.id.tvVerifyCode, "x" + Steps.text(register, R.id.tvVerifyCode));
        register.findViewById(R.id.btnPost).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertNull(((Map<?, ?>) serverState("accounts")).get(phone));
    }

    @Test
    public void settingHidesAccountRowsWhenLoggedOutAndSizesCacheByUnit() throws Exception {
        MainActivity main = Steps.main();
        Steps.meTab(main).getBinding().llTopShow.performClick();
        Setting setting = Steps.next(main, Setting.class);
        ViewGroup rows = (ViewGroup) Steps.root(setting);
        // Logged out, the stage and password rows are gone and only the cache row shows.
        assertEquals(View.GONE, rows.getChildAt(1).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(3).getVisibility());
        // 819 bytes stay in bytes while 820 switch to KB: 820 / 1024 = 0.80 with two decimals.
        // Each larger unit divides by 1024 again, so 3·512·1024·1024 bytes are 1.50GB.
        assertEquals("819B", setting.memorySizeString(819));
        assertEquals("0.80KB", setting.memorySizeString(820));
        assertEquals("1.00MB", setting.memorySizeString(1024 * 1024));
        assertEquals("1.50GB", setting.memorySizeString(3L * 512 * 1024 * 1024));
    }

    /** The steps a user takes on the account screens, on top of the shared ones (a helper: JUnit never reads its types). */
    static class Steps extends com.telrevan.train2teacher.Steps {
        /**
         * Reads a private field of the server's account object for this phone; an unknown phone
         * gives a null account and a NullPointerException here.
         */
        static Object account(String phone, String field) throws Exception {
            Object account = ((Map<?, ?>) serverState("accounts")).get(phone);
            Field f = account.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(account);
        }

        /**
         * Builds a fresh MainActivity through its whole lifecycle on each call, so a test calling
         * it twice gets two separate activities.
         */
        static MainActivity main() {
            return Robolectric.buildActivity(MainActivity.class).setup().get();
        }

        static UserInfoMainFragment meTab(MainActivity main) {
            return (UserInfoMainFragment) openTab(main, 2);
        }

        static LoginPage openLogin(MainActivity main) {
            // The me tab's login button starts LoginPage, which next then builds from the started
            // intent.
            meTab(main).getBinding().btnLoginState.performClick();
            return next(main, LoginPage.class);
        }

        static View root(Activity activity) {
            // The first child of the content frame is the root of the layout the activity set.
            return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        }

        static String text(Activity activity, int id) {
            return ((TextView) activity.findViewById(id)).getText().toString();
        }

        /**
         * Sets the text directly, so no key events or focus changes take place.
         */
        static void type(Activity activity, int id, String text) {
            ((TextView) activity.findViewById(id)).setText(text);
        }

        /**
         * The result arrives later from the server, so callers wait for a toast or a finishing
         * page.
         */
        static void login(LoginPage login, String phone, String password) {
            type(login, R.id.tvPhone, phone);
            type(login, R.id.tvPassword, password);
            login.findViewById(R.id.btnLogin).performClick();
        }

        /** Asks for a code, then fills in the code the server sent, the phone and the password. */
        static void fillForm(Activity page, String phone, String password) throws Exception {
            type(page, R.id.tvPhone, phone);
            page.findViewById(R.id.btnGetVerifyCode).performClick();
            waitFor(() -> !page.findViewById(R.id.btnGetVerifyCode).isEnabled());
            // The code is read from the server's private codes map, keyed by phone.
            type(page, R.id.tvVerifyCode, AccountTest.<Map<String, String>>serverState("codes").get(phone));
            type(page, R.id.tvPassword, password);
        }
    }
}
