/*
 * Base of the application object: keeps the activities that register themselves while they live,
 * and the points check that screens run on resume.
 */
package com.lorvatia.ifont.x.installer;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    private final List<Activity> activities = new ArrayList<>();

    public void registerActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 检查积分: the points come from an offer wall, an ad service this build does not have, so there
     * are none to check.
     */
    public void checkPoint(Activity activity) {
    }
}
