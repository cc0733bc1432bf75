/*
 * Builds a BGANormalRefreshViewHolder whose pull, release, refreshing and load-more labels come
 * from the app's string resources.
 */
package com.welretor.ecs.widget;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.welretor.ecs.R;

public class BGARefreshHeaderUtil {

    public static BGANormalRefreshViewHolder getNormalHeader(Context context, boolean isLoadingMoreEnabled) {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, isLoadingMoreEnabled);
        refreshViewHolder.setPullDownRefreshText(context.getString(R.string.pulldown_refresh));
        refreshViewHolder.setReleaseRefreshText(context.getString(R.string.release_refresh));
        refreshViewHolder.setRefreshingText(context.getString(R.string.refreshing));
        // Load-more reuses the refreshing string, so both states show the same label.
        refreshViewHolder.setLoadingMoreText(context.getString(R.string.refreshing));
        return refreshViewHolder;
    }
}
