package com.torvato.admoblibrary.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen navigation helpers.
 */
public class Utils {
    private static final Utils instance = new Utils();

    public static Utils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Starts cls as the only screen of its task and finishes the caller, so Back returns to none
     * of the screens before it.
     */
    public void replaceActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
