/*
 * Checks two things of the shared page base. ExamList's page moves through its states: the
 * server's message, loading, an empty answer and a network error. MainActivity's named
 * subscription map ends one entry on unSubscribe and all the rest on unSubscribeAll.
 */
package com.telrevan.train2teacher.base;

import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding;
import com.telrevan.train2teacher.questionbank.ExamList;

import org.junit.Test;
import org.robolectric.Robolectric;

import rx.Observable;
import rx.Subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PageStateTest extends AppCase {

    @Test
    public void dailyPracticeShowsTheServersMsgLoadingAnEmptyAnswerAndANetworkError() throws Exception {
        String phone = Steps.login(0);                                  // a new user who has not chosen a stage
        // Fragment 0 of the daily practice screen is the exam list whose binding holds the
        // page-state views.
        ExamList list = (ExamList) Steps.openDailyPractice(Robolectric.buildActivity(MainActivity.class).setup().get()).getFragments()[0];
        BaseRecyclerviewBinding page = list.getBinding();
        waitFor(Steps.shows(page.failedDesc, "请先选择学段"));
        // The refresh list stays hidden while the error message is shown.
        assertFalse(page.mSwipeRefresh.isShown());

        ApiRetrofit.getInstance().setClassType(phone, 3).toBlocking().single();   // picks 初中, which has no practice yet
        // The local classType is set to match the server, so the retry asks for stage 3.
        UserInfo.classType = 3;
        page.internalEmpty.performClick();
        // Pending bindings are applied now, so the loading state is visible before the asserts
        // read it.
        page.executePendingBindings();
        assertTrue(page.progressContainer.isShown());
        assertFalse(page.internalEmpty.isShown());
        waitFor(Steps.shows(page.failedDesc, "暂无数据"));

        // Going offline inside try-with-resources restores the network when the block ends, even
        // if the wait fails.
        try (AutoCloseable network = Steps.offline(server)) {
            page.internalEmpty.performClick();
            waitFor(Steps.shows(page.failedDesc, "网络连接失败"));
        }
        // A failed load takes the loading container down again.
        assertFalse(page.progressContainer.isShown());
    }

    @Test
    public void unSubscribeEndsTheNamedRunningSubscriptionsAndUnSubscribeAllTheRest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Observable.never() subscriptions stay live until unsubscribed, so isUnsubscribed shows
        // only what the activity ended.
        Subscription a = Observable.never().subscribe(), b = Observable.never().subscribe();
        main.subscriptions.put("a", a);
        main.subscriptions.put("b", b);
        main.unSubscribe("a");
        assertTrue(a.isUnsubscribed());
        assertFalse(b.isUnsubscribed());
        main.unSubscribeAll();
        assertTrue(b.isUnsubscribed() && main.subscriptions.isEmpty());
    }
}
