/*
 * Builds the floor list from three number fields whenever the start floor or floor height field
 * loses focus. floors is the one list the adapter shows. The handler clears and refills it,
 * notifies the adapter, and shows other_layout only when floors exist.
 */
package com.welretor.ecs.ui.home.engineering;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnFocusChange;

import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.FloorStationAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼层站点: from the start floor, end floor and floor height, every floor with its height above
 * the lowest one. There is no floor 0: -1 is followed by 1.
 */
public class FloorStationFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.other_layout)
    RelativeLayout other_layout;
    @BindView(R.id.start_floor_et)
    EditText start_floor_et;
    @BindView(R.id.end_floor_et)
    EditText end_floor_et;
    @BindView(R.id.floor_height_et)
    EditText floor_height_et;

    /**
     * Each floor as its name and its height.
     */
    private List<String[]> floors = new ArrayList<>();
    private FloorStationAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_floor_station;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FloorStationAdapter(mContext, floors);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Leaving the start floor or the floor height lists the floors again.
     */
    @OnFocusChange({R.id.start_floor_et, R.id.floor_height_et})
    public void onEditChange(View view, boolean hasFocus) {
        // end_floor_et is not among the watched fields, so a change there shows only after one of
        // the other two fields loses focus.
        if (hasFocus) {
            return;
        }
        floors.clear();
        try {
            int to = Integer.parseInt(end_floor_et.getText().toString());
            double height = Double.parseDouble(floor_height_et.getText().toString());
            // storeys counts listed floors rather than floor numbers, so the skipped 0 adds no
            // height. For example, start -2, end 2 and height 3 give -2 at 0.00, -1 at 3.00, 1 at
            // 6.00 and 2 at 9.00.
            int storeys = 0;
            for (int floor = Integer.parseInt(start_floor_et.getText().toString()); floor <= to; floor++) {
                if (floor != 0) {
                    // The pattern keeps two decimals, so the third listed floor at height 3.5
                    // shows 2 × 3.5 as 7.00.
                    floors.add(new String[]{String.valueOf(floor), new DecimalFormat("0.00").format(storeys++ * height)});
                }
            }
        } catch (NumberFormatException e) {
            // Until the three values are numbers, the list stays empty.
        }
        // A start above the end, or any value that is not a number, leaves floors empty and hides
        // other_layout.
        mAdapter.notifyDataSetChanged();
        other_layout.setVisibility(floors.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
