/*
 * Covers the information tab: its recommended list, the banner row with its four entries and
 * banner pages, the city shown from location or choice, and the page states through refresh,
 * empty, failure and reload. It also covers how App.getLocation hands out a fix to callbacks.
 * InfoSteps holds the shared steps that InformationScreensTest also uses. They lay out
 * RecyclerView rows so they can be clicked, open the screen the last click started with its own
 * ActivityController, and close it through the rest of its lifecycle. They also change the
 * server's shared data under its lock, and set or clear the location through a system property
 * together with the fix App keeps.
 */
package com.telrevan.train2teacher.information;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrevan.train2teacher.App;
import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.account.LoginPage;
import com.telrevan.train2teacher.base.WebViewActivity;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.databinding.InformationMainFragmentBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The information tab, its banner row, city choice and page states; App.getLocation. */
public class InformationTest extends AppCase {

    /**
     * Running before and after each test also clears the location property and App's saved fix, so
     * every test starts without a city.
     */
    @Before
    @After
    public void forgetUserAndPlace() throws Exception {
        UserInfo.cleanData();
        UserInfo.localAddress = null;
        InfoSteps.locateIn(null);
    }

    @Test
    public void theTabListsTheServersItemsAndOpensADetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InformationMainFragment tab = InfoSteps.tab(main);
        RecyclerView list = tab.getBinding().mRecyclerView;
        assertEquals(2, tab.getDataList().size());              // the recommended items, below the banner row
        // Row 0 is the banner row, so row 2 is the second recommended item and row 1 is the first.
        assertTrue(Steps.texts(InfoSteps.row(list, 2)).contains("面试备考要点汇总"));
        InfoSteps.row(list, 1).performClick();
        InformationDetails details = InfoSteps.next(main, InformationDetails.class);
        assertEquals("实时资讯详情", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals(1, details.getId());
        // The first recommended item opens detail id 1 with comments shown.
        assertTrue(details.getShowComments());
    }

    @Test
    public void theBannerAndTheFourEntriesOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InformationMainFragment tab = InfoSteps.tab(main);
        // Both banner pages are loaded before the pager's children are clicked.
        waitFor(() -> tab.getAdapter().getBannerList().size() == 2);
        View top = InfoSteps.row(tab.getBinding().mRecyclerView, 0);
        top.findViewById(R.id.toRealInformation).performClick();
        // The real-time entry passes INTENT_TYPE 1, and the recruit entry below passes 4.
        assertEquals(1, Steps.started(main, InformationList.class).getIntExtra("INTENT_TYPE", 0));
        top.findViewById(R.id.toExamGuide).performClick();
        Steps.started(main, InformationExamGuide.class);
        top.findViewById(R.id.toExamCalendar).performClick();
        Steps.started(main, InformationExamCalendar.class);
        top.findViewById(R.id.toRecruitRule).performClick();
        assertEquals(4, Steps.started(main, InformationList.class).getIntExtra("INTENT_TYPE", 0));
        // a banner without a link opens its information, one with a link the web page
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                ((android.view.ViewGroup) top.findViewById(R.id.pagerBanner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals(1, Steps.started(main, InformationDetails.class).getIntExtra("type", 0));
        // Page 1 is made current, so it is laid out as child 1 before it is clicked.
        pager.setCurrentItem(1);
        pager.getChildAt(1).performClick();
        assertTrue(Steps.started(main, WebViewActivity.class).getStringExtra("url").startsWith(ApiRetrofit.HOST));
    }

    @Test
    public void aChosenCityReplacesTheLocatedOneOnTheTab() throws Exception {
        // The location is set before the activity is built, so the tab first shows the located
        // city.
        InfoSteps.locateIn("深圳");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView city = InfoSteps.tab(controller.get()).getBinding().btnCitySelect;
        waitFor(() -> city.getText().toString().equals("深圳"));
        // City position 1 stores localAddress with a_id 2.
        InfoSteps.chooseCity(controller.get(), 1);
        assertEquals(2, UserInfo.localAddress.getA_id());
        // After a pause and resume, the chosen city still outranks the location.
        controller.pause().resume();
        assertEquals("上海", city.getText().toString());
    }

    @Test
    public void pullToRefreshAndReloadFollowTheServerThroughThePageStates() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InformationMainFragment tab = InfoSteps.tab(main);
        InformationMainFragmentBinding binding = tab.getBinding();
        // Frames are let pass so the status binding has set the views' visibility.
        InfoSteps.frames();
        assertEquals(View.VISIBLE, binding.mSwipeRefresh.getVisibility());
        assertEquals(View.GONE, binding.internalEmpty.getVisibility());
        List<JsonObject> items = InfoSteps.serverItems("realtime");
        // Each item's recommend flag is saved by index, so the finally block can restore the
        // server data.
        int[] recommended = items.stream().mapToInt(item -> item.get("recommend").getAsInt()).toArray();
        try {
            InfoSteps.onServer(() -> items.forEach(item -> item.addProperty("recommend", 0)));   // the empty page
            InfoSteps.pull(binding.mSwipeRefresh);
            // The spinner stops once the refresh has answered.
            waitFor(() -> !binding.mSwipeRefresh.isRefreshing());
            InfoSteps.frames();
            assertEquals(View.VISIBLE, binding.internalEmpty.getVisibility());
            assertEquals("暂无数据", binding.failedDesc.getText().toString());
            InfoSteps.onServer(() -> items.get(0).remove("recommend"));   // a garbled item: the server fails
            binding.internalEmpty.performClick();
            assertEquals(2, binding.getStatus().get());                // loading
            // The wait ends when the status leaves 2, the loading state.
            waitFor(() -> binding.getStatus().get() != 2);
            InfoSteps.frames();
            // The removed field makes the server fail, and the page shows the server error text.
            assertEquals("服务器出问题了，请稍后重试", binding.failedDesc.getText().toString());
        } finally {
            InfoSteps.onServer(() -> {
                for (int i = 0; i < items.size(); i++) items.get(i).addProperty("recommend", recommended[i]);
            });
        }
        // After the restore, a reload lists both items and shows the refresh list again.
        binding.internalEmpty.performClick();
        waitFor(() -> tab.getDataList().size() == 2);
        InfoSteps.frames();
        assertEquals(View.VISIBLE, binding.mSwipeRefresh.getVisibility());
    }

    @Test
    public void getLocationGivesTheSetFixAndQueuesCallbacksUntilOneArrives() throws Exception {
        List<String> first = new ArrayList<>(), second = new ArrayList<>();
        InfoSteps.locateIn(null);
        App.getLocation(location -> first.add(location.getCity()));
        InfoSteps.idle();
        assertTrue(first.isEmpty());                              // no fix: the failure is dropped, the callback waits
        // The fix is set only after the failure; the next request reads it.
        System.setProperty("train2teacher.location", "杭州");
        App.getLocation(location -> second.add(location.getCity()));
        // Without a saved fix, even the new callback is not called before the main looper runs.
        assertTrue(second.isEmpty());
        InfoSteps.idle();
        assertEquals(List.of("杭州"), first);                    // the queued callback and the new one get the fix
        assertEquals(List.of("杭州"), second);
        List<String> third = new ArrayList<>();
        App.getLocation(location -> third.add(location.getCity()));
        assertEquals(List.of("杭州"), third);                    // with a fix, at once
        InfoSteps.idle();
        assertEquals(List.of("杭州"), third);
        assertEquals(List.of("杭州"), first);                    // a callback gets one fix, then is dropped
    }

    /** Steps of the information tests; Android types may appear here. */
    public static class InfoSteps {
        /**
         * Fragment 0 of MainActivity is the information tab, which is returned only once its list
         * holds data, so rows can be laid out.
         */
        static InformationMainFragment tab(MainActivity main) throws Exception {
            InformationMainFragment tab = (InformationMainFragment) main.getFragments()[0];
            waitFor(() -> !tab.getDataList().isEmpty());
            return tab;
        }

        /** The row at a position, laid out. */
        static View row(RecyclerView list, int position) {
            // The list is measured and laid out at 480 by 4000 pixels, because
            // findViewHolderForAdapterPosition gives null for a position that is not laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.findViewHolderForAdapterPosition(position).itemView;
        }

        /** Pulls the list down: the layout's own refresh listener runs with the spinner shown. */
        static void pull(SwipeRefreshLayout swipe) throws Exception {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner is shown before the listener runs, as a real pull would leave it.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        }

        /**
         * Maps each screen opened by next to its controller, so close can drive its remaining
         * lifecycle. The map is static, so a screen left unclosed stays in it across tests.
         */
        static final java.util.Map<Activity, ActivityController<?>> screens = new java.util.HashMap<>();

        /** The screen that the last step started, set up as Android would. */
        static <T extends Activity> T next(Activity from, Class<T> type) {
            // The screen is built with the intent the last click started, so its extras reach it.
            ActivityController<T> controller = Robolectric.buildActivity(type, Steps.started(from, type)).setup();
            screens.put(controller.get(), controller);
            return controller.get();
        }

        /** Leaves a screen opened by next (back, unless it finished itself) as Android would. */
        static void close(Activity screen) {
            // Back is pressed only on a screen still running, since one that finished itself, such
            // as SelectCity after a pick, must not be backed out again.
            if (!screen.isFinishing()) screen.onBackPressed();
            // A screen not opened by next has no entry, so remove returns null and the chained
            // pause fails.
            screens.remove(screen).pause().stop().destroy();
        }

        /** Opens from the tab the detail of its list row at a position (1: the first item). */
        static InformationDetails detail(MainActivity main, int row) throws Exception {
            // Row numbers count the banner row, so row 1 is the tab's first item.
            View item = row(tab(main).getBinding().mRecyclerView, row);
            waitFor(() -> UserInfo.showsInformation != null);          // the recruit item every detail shows
            item.performClick();
            return next(main, InformationDetails.class);
        }

        /** Chooses the city at a position of SelectCity, opened by the tab's city button. */
        static void chooseCity(MainActivity main, int position) throws Exception {
            tab(main).getBinding().btnCitySelect.performClick();
            SelectCity select = next(main, SelectCity.class);
            // SelectCity lists three cities, and tapping one finishes it, which the assert checks
            // before close.
            waitFor(() -> select.getDataList().size() == 3);
            Steps.tap(select.mRecyclerView, row(select.mRecyclerView, position));
            assertTrue(select.isFinishing());
            close(select);
        }

        /** Lets some frames pass: bindings and layouts apply on frames. */
        static void frames() {
            // Advances the main looper's clock by 100 ms and runs the tasks that fall due in that
            // time.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }

        static void idle() {
            // Runs only the tasks due now, without moving the clock.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        /** Sets the location service's city (null: no fix) and forgets the fix App keeps. */
        static void locateIn(String city) throws Exception {
            if (city == null) System.clearProperty("train2teacher.location");
            else System.setProperty("train2teacher.location", city);
            // App's static savedLocation is reset, so the next getLocation asks the location
            // service again.
            Field saved = App.class.getDeclaredField("savedLocation");
            saved.setAccessible(true);
            saved.set(null, null);
        }

        /**
         * Copies references to the server's items, so changes made to them through onServer change
         * what the server answers.
         */
        static List<JsonObject> serverItems(String name) throws Exception {
            List<JsonObject> items = new ArrayList<>();
            ((JsonObject) serverState("data")).getAsJsonArray(name).forEach(e -> items.add(e.getAsJsonObject()));
            return items;
        }

        /** Changes the server's content between requests (it answers one request at a time). */
        static void onServer(Runnable change) {
            // Holding the server's lock keeps a change from landing in the middle of a request the
            // server is answering.
            synchronized (server) {
                change.run();
            }
        }

        /**
         * Expects the login dialog, confirms it, and checks that the screen then started
         * LoginPage.
         */
        static void assertLoginAsked(Activity screen) {
            assertEquals("需要登录后才能继续操作", Steps.dialogMessage());
            Steps.clickDialog(DialogInterface.BUTTON_POSITIVE);
            Steps.started(screen, LoginPage.class);
        }
    }
}
