/*
 * Process-wide registry of open activities, which their owners push and pop. popAllActivity
 * finishes every activity still listed. The single instance is created when the class loads. The
 * list holds strong references, so an activity stays reachable until it is popped.
 */
package com.zalsavio.kukr.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in start order, so all of them can be closed at once (logout, relogin).
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the activity; with finish true it is also finished unless it is already finishing or
     * being destroyed (BaseActivity pops itself from onDestroy).
     */
    public void popActivity(Activity activity, boolean finish) {
        // Removing an activity that is not listed does nothing, so popping twice does no harm.
        activities.remove(activity);
        if (finish && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public void popAllActivity() {
        // Copying and clearing first means that pops made while or after these activities finish
        // find nothing to remove and cannot disturb this loop.
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
