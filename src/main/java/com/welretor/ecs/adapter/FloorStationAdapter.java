/*
 * Shows each floor as a two-line platform list item built from an array of strings.
 */
package com.welretor.ecs.adapter;

import android.content.Context;

import com.welretor.ecs.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The floors of FloorStationFragment: each floor's name and its height.
 */
public class FloorStationAdapter extends CommonAdapter<String[]> {

    public FloorStationAdapter(Context context, List<String[]> floors) {
        super(context, android.R.layout.simple_list_item_2, floors);
    }

    @Override
    protected void convert(ViewHolder holder, String[] floor, int position) {
        // Each array needs at least two entries: index 0 is the name and index 1 the height passed
        // into the floor_height format; a shorter array throws.
        holder.setText(android.R.id.text1, floor[0]);
        holder.setText(android.R.id.text2, mContext.getString(R.string.floor_height, floor[1]));
    }
}
