package com.weldanex.medicaldoctorapp.tools.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * Version-specific methods for API level 16.
 * 
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
    /**
     * Posts the runnable to run on the next animation frame.
     */
    public static void postOnAnimation(View view, Runnable action) {
        // Needs API level 16 or higher; callers must check the SDK version before calling.
        view.postOnAnimation(action);
    }
}
