/*
 * Keeps one shared stack of activities: callers push with addActivity, pop with finishActivity or
 * empty it with finishAllActivity, and move2NextPage starts new screens from whichever activity
 * was added last. The same instance is always returned, so every screen works on the same stack.
 */
package com.telrevan.train2teacher.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open activities, newest on top; pages opened from outside an activity start from
 * the top one.
 */
public class ActivityUtil {
    private static final ActivityUtil instance = new ActivityUtil();
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityUtil getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // Iterates over a copy, so anything that removes entries from the stack while finish()
        // runs cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    public void move2NextPage(Class<?> c, Bundle bundle) {
        move2NextPage(c, bundle, 0);
    }

    /**
     * Flags of 0 or less leave the intent flags unchanged.
     */
    public void move2NextPage(Class<?> c, Bundle bundle, int flags) {
        // Requires at least one added activity; on an empty stack lastElement throws.
        Activity top = activityStack.lastElement();
        Intent intent = new Intent(top, c);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flags > 0) {
            // setFlags replaces all flags on the intent rather than adding to them.
            intent.setFlags(flags);
        }
        top.startActivity(intent);
    }
}
