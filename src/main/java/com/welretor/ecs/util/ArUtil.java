/*
 * Reports AR support as absent for every device; the context argument is never read.
 */
package com.welretor.ecs.util;

import android.content.Context;

/**
 * Stand-in for the device's AR (the AR runtime this build has not): it answers that this device
 * has none, so the AR and VR buttons say so.
 */
public class ArUtil {

    public static boolean isSupported(Context context) {
        return false;
    }
}
