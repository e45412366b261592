/*
 * Unit checks for StringUtils' phone, date and display helpers, plus two navigation flows run in
 * Robolectric: picking a city in SelectCity, and ActivityUtil opening pages. The date test pins
 * the default time zone so that server timestamps in seconds fall on fixed local dates, then
 * restores it. The navigation tests build MainActivity, open SelectCity from its city button, and
 * start each activity from the intent Robolectric recorded.
 */
package com.telrevan.train2teacher.utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.telrevan.train2teacher.AppCase;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.Steps;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.bean.DailyPractice;
import com.telrevan.train2teacher.information.InformationList;
import com.telrevan.train2teacher.information.InformationMainFragment;
import com.telrevan.train2teacher.information.SelectCity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UtilsTest extends AppCase {

    @Test
    public void phoneChecks() {
        // Numbers starting 13 and 19 pass; the rejections below cover 10 and 12 digits, a letter
        // and empty input.
        assertTrue(StringUtils.isPhone("13800138000"));
        assertTrue(StringUtils.isPhone("19912345678"));
        assertFalse(StringUtils.isPhone("12800138000"));   // no mobile number starts 12
        assertFalse(StringUtils.isPhone("1380013800"));
        assertFalse(StringUtils.isPhone("138001380000"));
        assertFalse(StringUtils.isPhone("1380013800a"));
        assertFalse(StringUtils.isPhone(""));
    }

    @Test
    public void dateHelpersReadTheServersSecondsAsLocalDays() {
        TimeZone zone = TimeZone.getDefault();
        // Fixing the zone makes the second-based timestamps below fall on known local days; the
        // finally block restores it so that other tests keep the JVM's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            DailyPractice practice = new DailyPractice();
            practice.setD_date("1731254400");                               // 2024-11-11 00:00 in Beijing
            // d_date holds seconds, not milliseconds, and getItemTitle must turn them into the
            // local yyyy-MM-dd day.
            assertEquals("2024-11-11", practice.getItemTitle());
            // 11 November 2024 was a Monday, so Monday's name is expected; null gives an empty
            // string.
            assertEquals("星期一", StringUtils.getWeekDay(practice.getItemTitle()));
            assertEquals("", StringUtils.getWeekDay(null));
            assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), StringUtils.getDateTime("yyyy-MM-dd"));
            Date lateEvening = new Date(1731254400000L + 23 * 3600_000L);  // 2024-11-11 23:00
            // daysBetween counts calendar days, not 24-hour spans: from 23:00 on the 11th to
            // midnight on the 12th is one hour, yet it gives 1.
            assertEquals(1, StringUtils.daysBetween(lateEvening, new Date(1731340800000L)));
            assertEquals(30, StringUtils.daysBetween(lateEvening, new Date(1731254400000L + 30 * 86400_000L)));
            assertEquals(0, StringUtils.daysBetween(lateEvening, new Date(1731254400000L)));
            // One millisecond before the 11th is still the 10th, so a second date earlier than the
            // first gives a negative count.
            assertEquals(-1, StringUtils.daysBetween(lateEvening, new Date(1731254400000L - 1)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void questionAndStageDisplayRules() {
        assertTrue(StringUtils.isSmaller(-1, 0));       // ExamPage's timeCount -1: not a timed exam
        // Only a strictly smaller first value gives true: 0 against 0 and 90 against 0 both give
        // false.
        assertFalse(StringUtils.isSmaller(0, 0));
        assertFalse(StringUtils.isSmaller(90, 0));
        // Options show only for the single- and multiple-choice labels, the same topic names the
        // server's Simulation_Rand groups questions by.
        assertTrue(StringUtils.isOptionShow("单选题"));
        assertTrue(StringUtils.isOptionShow("多选题"));
        assertFalse(StringUtils.isOptionShow("简答题"));
        assertFalse(StringUtils.isOptionShow("材料分析题"));
        assertFalse(StringUtils.isOptionShow("综合题"));
        assertEquals("未选择", StringUtils.stageName(0));
        assertEquals("幼儿园", StringUtils.stageName(1));
        assertEquals("初中", StringUtils.stageName(3));
        assertEquals("高中", StringUtils.stageName(4));
    }

    @Test
    public void aTapOnACityRowReachesOnItemClickWithThatRow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((InformationMainFragment) main.getFragments()[0]).getBinding().btnCitySelect.performClick();
        // Robolectric only records the started intent, so the test builds SelectCity from that
        // intent itself.
        SelectCity city = Robolectric.buildActivity(SelectCity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = city.mRecyclerView;
        waitFor(Steps.childCount(list, 3));
        Steps.tap(list, list.getChildAt(2));
        // The test expects the third row to be 广州, and choosing it to finish the picker.
        assertEquals("广州", UserInfo.localAddress.getRess_name());
        assertTrue(city.isFinishing());
    }

    @Test
    public void pagesOpenFromTheTopOfTheActivityStack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((InformationMainFragment) main.getFragments()[0]).getBinding().btnCitySelect.performClick();
        SelectCity city = Robolectric.buildActivity(SelectCity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_TYPE", 4);
        // SelectCity is now the top activity, so the start is recorded on it rather than on main,
        // carrying the bundle's extras.
        ActivityUtil.getAppManager().move2NextPage(InformationList.class, bundle);
        Intent next = shadowOf(city).getNextStartedActivity();
        assertEquals(InformationList.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("INTENT_TYPE", 0));
        ActivityUtil.getAppManager().finishActivity(city);
        assertTrue(city.isFinishing());
        ActivityUtil.getAppManager().move2NextPage(InformationList.class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The flags equal exactly CLEAR_TOP, so move2NextPage adds no flags of its own.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(main).getNextStartedActivity().getFlags());
        main.onBackPressed();                                  // back on the main page closes every screen
        assertTrue(main.isFinishing());
    }
}
