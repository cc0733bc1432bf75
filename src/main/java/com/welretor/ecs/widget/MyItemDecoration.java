/*
 * Adds spacing below every RecyclerView item; the spacing is kept in dp and converted to pixels
 * through DensityUtil each time the layout asks for an item's offsets.
 */
package com.welretor.ecs.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welretor.ecs.util.DensityUtil;

/**
 * Leaves a gap of the given dp below each row of a list.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = DensityUtil.dip2px(view.getContext(), space);
    }
}
