/*
 * Fills its list only once it is registered with the Application's activity lifecycle callbacks.
 * Creation appends an activity and destruction removes it, so the list follows creation order, not
 * which screen is visible.
 */
package com.telrevan.train2teacher.widgets;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the created activities in start order, so the swipe-back helper can reach the screen
 * below the top one.
 */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    /**
     * Only the created and destroyed callbacks change this list.
     */
    private List<Activity> activities = new ArrayList<>();

    /**
     * The activity just below the top one, or null when fewer than two are alive.
     */
    public Activity getPreActivity() {
        // With A, B and C alive it returns B; once C is destroyed it returns A.
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
