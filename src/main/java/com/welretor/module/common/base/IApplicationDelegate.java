/*
 * Declares the lifecycle callbacks a delegate implements: onCreate receives a Context, and
 * onTrimMemory receives a trim level.
 */
package com.welretor.module.common.base;

import android.content.Context;
import android.support.annotation.Keep;

/**
 * Application的代理类
 */
@Keep
public interface IApplicationDelegate {

    public void onCreate(Context context);

    public void onTerminate();

    public void onLowMemory();

    public void onTrimMemory(int level);
}
