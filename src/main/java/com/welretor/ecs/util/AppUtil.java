/*
 * Reads the app-wide language choice from shared preferences through the application context, so
 * callers need no Context of their own.
 */
package com.welretor.ecs.util;

import android.content.Context;

import com.welretor.ecs.App;
import com.welretor.module.common.constants.Constants;

import java.util.Locale;

public class AppUtil {

    /**
     * The language the user chose (Constants.SHARED_LANGUAGE), else the system's.
     */
    public static String getAppLanguage() {
        return App.getContext().getSharedPreferences(Constants.SHARED_LANGUAGE, Context.MODE_PRIVATE)
                .getString(Constants.SHARED_LANGUAGE, Locale.getDefault().getLanguage());
    }
}
