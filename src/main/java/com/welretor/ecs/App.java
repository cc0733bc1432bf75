/*
 * Keeps the single Application object in a static field and sets FileDownloader up with it when
 * the process starts.
 */
package com.welretor.ecs;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * Sets up once what the app needs: the context for SPUtils, UserManager and HttpFactory, and
 * FileDownloader.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileDownloader.setup(this);
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return instance;
    }
}
