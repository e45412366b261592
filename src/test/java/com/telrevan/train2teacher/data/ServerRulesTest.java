/*
 * Calls NetworkApi directly, without any screen, to pin down the server rules the app relies on.
 * It covers login status codes, refused verify codes for register and password reset, and a newer
 * login invalidating the older token. It also checks that practice and notes are filtered by stage
 * (l_id) and subject (top_id). Codes are read from the server's shared state through
 * AppCase.serverState.
 */
package com.telrevan.train2teacher.data;

import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.data.bean.DailyPractice;
import com.telrevan.train2teacher.data.bean.HttpResult;
import com.telrevan.train2teacher.data.bean.NotesGroup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ServerRulesTest extends AppCase {

    @Test
    public void loginOfAnUnknownPhoneAnswersMinusOne() {
        // A phone that was never registered gets status -1, not 0.
        HttpResult<?> result = ApiRetrofit.getInstance().login(Steps.newPhone(), "123456").toBlocking().single();
        assertEquals(-1, result.getStatus());
    }

    @Test
    public void registerAndResetWithAWrongVerifyCodeFailWithAMsg() throws Exception {
        NetworkApi api = ApiRetrofit.getInstance();
        String phone = Steps.newPhone();
        // Requesting a code first makes the server store one for the phone, which wrong() reads
        // back.
        api.getVerifyCode(phone).toBlocking().single();
        HttpResult<String> register = api.register(phone, "123456", wrong(phone)).toBlocking().single();
        assertEquals(0, register.getStatus());
        assertFalse(register.getMsg().isEmpty());
        // The refused registration created no account, so logging in still gives -1.
        assertEquals(-1, api.login(phone, "123456").toBlocking().single().getStatus());

        String user = Steps.newAccount("123456", 1);
        api.getForgetPasswordVerifyCode(user).toBlocking().single();
        HttpResult<String> reset = api.forgetPassword(user, "654321", wrong(user)).toBlocking().single();
        assertEquals(0, reset.getStatus());
        assertFalse(reset.getMsg().isEmpty());
        // The refused reset left the old password in place, so it still logs in with status 1.
        assertEquals(1, api.login(user, "123456").toBlocking().single().getStatus());
    }

    @Test
    public void aNewerLoginOfThePhoneRefusesTheOlderToken() throws Exception {
        NetworkApi api = ApiRetrofit.getInstance();
        String phone = Steps.newAccount("123456", 1);
        String older = api.login(phone, "123456").toBlocking().single().getData().getToken();
        // Status 1 means the token is accepted while it is the phone's latest.
        assertEquals(1, api.checkToken(older, phone).toBlocking().single().getStatus());
        String newer = api.login(phone, "123456").toBlocking().single().getData().getToken();
        HttpResult<?> refused = api.checkToken(older, phone).toBlocking().single();
        assertEquals(0, refused.getStatus());
        assertFalse(refused.getMsg().isEmpty());
        assertEquals(1, api.checkToken(newer, phone).toBlocking().single().getStatus());
    }

    @Test
    public void practiceAndNotesAreFilteredByStageAndSubject() {
        NetworkApi api = ApiRetrofit.getInstance();
        List<Integer> stage1Subject1 = practice("1", "1"), stage1Subject2 = practice("1", "2"), stage2Subject1 = practice("2", "1");
        assertFalse(stage1Subject1.isEmpty());
        // Lists are compared by d_id in server order, so two stages or subjects must differ in
        // their ids.
        assertNotEquals(stage1Subject1, stage1Subject2);
        assertNotEquals(stage1Subject1, stage2Subject1);
        assertTrue(practice("3", "1").isEmpty());
        List<NotesGroup> notes = api.loadNotes("2", "1").toBlocking().single().getData();
        assertFalse(notes.isEmpty());
        // Every notes group must carry l_id 2 and top_id 1, joined as "2|1".
        for (NotesGroup group : notes) assertEquals("2|1", group.getL_id() + "|" + group.getTop_id());
        assertTrue(api.loadNotes("2", "2").toBlocking().single().getData().isEmpty());
        // no stage chosen yet (l_id 0): the server asks for one
        HttpResult<?> noStage = api.loadDailyPractice("0", "1").toBlocking().single();
        assertEquals(0, noStage.getStatus());
        assertFalse(noStage.getMsg().isEmpty());
    }

    /**
     * Loads the daily practice of a stage and subject and keeps only each entry's d_id, in the
     * order the server sent them.
     */
    private static List<Integer> practice(String lId, String topId) {
        List<Integer> ids = new ArrayList<>();
        for (DailyPractice p : ApiRetrofit.getInstance().loadDailyPractice(lId, topId).toBlocking().single().getData()) {
            ids.add(p.getD_id());
        }
        return ids;
    }

    /** A code other than the one the server sent the phone. */
    private static String wrong(String phone) throws Exception {
        // Reads the code the server stored for this phone when getVerifyCode was called.
        String sent = AppCase.<Map<String, String>>serverState("codes").get(phone);
        // Adds one modulo 1000000 and pads to six digits, so the result always differs from the
        // sent code: "012345" gives "012346", and "999999" wraps to "000000".
        return String.format("%06d", (Integer.parseInt(sent) + 1) % 1_000_000);
    }
}
