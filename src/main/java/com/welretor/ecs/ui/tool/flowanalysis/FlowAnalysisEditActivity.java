/*
 * Sizes a lift group from form input. The use and phase dropdowns store the chosen index in their
 * tag, and the calculate button reads population, travel height, floors and stops. calculation
 * picks the slowest listed speed that covers the travel within TRAVEL_TIME. It then tries groups
 * from one lift upward, and within each group every car size from the smallest, computing
 * round-trip time, interval and five-minute capacity. It prints the first combination that meets
 * both the use's interval limit and its arrival rate; the static tables are parallel arrays
 * indexed by use or by car size.
 */
package com.welretor.ecs.ui.tool.flowanalysis;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.util.Util;
import com.welretor.ecs.widget.DropDownWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Lift traffic calculation: the fewest lifts, then the smallest car, whose 5-minute handling
 * capacity meets the peak arrival rate of the use and phase within the use's longest interval.
 */
public class FlowAnalysisEditActivity extends BaseActivity {

    // Per use (R.array.flow_uses): the peak 5-minute arrival rate (% of the population) in each
    // phase (R.array.flow_phases), and the longest average interval (s).
    private static final double[][] ARRIVAL_RATES = {{12, 10, 13}, {5, 7.5, 6}, {10, 12, 12}, {10, 10, 12}};
    /**
     * Indexed like the rows of ARRIVAL_RATES, by the use tag.
     */
    private static final double[] INTERVALS = {30, 60, 40, 35};
    /**
     * LOADS and PERSONS are parallel, so index k selects a rated load and that car's person count
     * together, smallest first.
     */
    private static final int[] LOADS = {630, 800, 1000, 1250, 1350, 1600};
    private static final int[] PERSONS = {8, 10, 13, 16, 18, 21};
    /**
     * Sorted ascending, so the first speed that fits the travel time is the slowest one that does.
     */
    private static final double[] SPEEDS = {1.0, 1.5, 1.75, 2.0, 2.5, 3.0, 4.0, 5.0, 6.0};
    // At most 8 lifts; the whole travel in at most 25 s at rated speed; cars run 80% full; a stop
    // loses speed / acceleration (1 m/s²) in braking and starting, and 5.5 s of doors; 1.2 s to enter or leave.
    private static final int MAX_LIFTS = 8;
    private static final double TRAVEL_TIME = 25, CAR_LOADING = 0.8, ACCELERATION = 1.0, DOOR_TIME = 5.5, TRANSFER_TIME = 1.2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.project_name_tv)
    EditText project_name_tv;
    @BindView(R.id.country_tv)
    TextView country_tv;
    @BindView(R.id.project_address_tv)
    EditText project_address_tv;
    @BindView(R.id.use_tv)
    TextView use_tv;
    @BindView(R.id.population_tv)
    EditText population_tv;
    @BindView(R.id.qty_number_of_floors_tv)
    TextView qty_number_of_floors_tv;
    @BindView(R.id.dim_travel_height_h_tv)
    TextView dim_travel_height_h_tv;
    @BindView(R.id.nstop_tv)
    TextView nstop_tv;
    @BindView(R.id.qty_emergency_space)
    TextView qty_emergency_space;
    @BindView(R.id.traffic_phase_tv)
    TextView traffic_phase_tv;
    @BindView(R.id.print1_tv)
    TextView print1_tv;
    @BindView(R.id.print2_tv)
    TextView print2_tv;
    @BindView(R.id.print3_tv)
    TextView print3_tv;
    @BindView(R.id.calculation_btn)
    Button calculation_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_analysis_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.flow_edit_title));
    }

    /** The tag gets the picked option's index. */
    @OnClick({R.id.country_tv, R.id.use_tv, R.id.traffic_phase_tv})
    public void viewClick(final View view) {
        // The clicked view picks the string array, and any view other than use or phase falls back
        // to the country list. Both text fields of each option get the same string, so
        // DropDownWindow shows it whichever app language is set.
        final String[] texts = getResources().getStringArray(view == use_tv ? R.array.flow_uses
                : view == traffic_phase_tv ? R.array.flow_phases : R.array.flow_countries);
        List<DropDown> dropDowns = new ArrayList<>();
        for (String text : texts) {
            DropDown dropDown = new DropDown();
            dropDown.setText(text);
            dropDown.setText_En(text);
            dropDowns.add(dropDown);
        }
        // The clicked view also serves as the text view, so the option it currently shows is
        // marked. The window shows itself on creation, so no reference is kept.
        new DropDownWindow(mContext, view, (TextView) view, dropDowns, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void initEvents(int position) {
                ((TextView) view).setText(texts[position]);
                // calculation casts this Integer tag to an index into ARRIVAL_RATES and INTERVALS;
                // a null tag means nothing has been picked yet.
                view.setTag(position);
                dismiss();
            }
        };
    }

    @OnClick(R.id.calculation_btn)
    public void calculation() {
        // number answers -1 for text that is not a plain number, and the checks below reject that
        // value as missing input.
        double people = number(population_tv);
        double height = number(dim_travel_height_h_tv);
        int floorCount = (int) number(qty_number_of_floors_tv);
        int stopCount = (int) number(nstop_tv);
        // Requiring 2 <= stops <= floors also forces floors >= 2, so the storey height below never
        // divides by zero. Decimal floor and stop counts were already truncated by the int casts.
        if (use_tv.getTag() == null || traffic_phase_tv.getTag() == null || people <= 0 || height <= 0
                || stopCount < 2 || stopCount > floorCount) {
            Toast.makeText(this, R.string.flow_input_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        int use = (Integer) use_tv.getTag();
        // Floors served above the main terminal; floors passed without a stop form an express zone.
        int served = stopCount - 1;
        // For example, 20 floors with 8 stops give 7 served floors above the terminal and 12
        // floors passed express.
        int express = floorCount - stopCount;
        // Average storey height over floorCount - 1 gaps: 57 m over 20 floors gives 3 m.
        double storey = height / (floorCount - 1);
        // Falls back to the fastest speed when none covers the height within TRAVEL_TIME. For 57
        // m, 57 / 2.0 = 28.5 s is too long and 57 / 2.5 = 22.8 s fits, so the speed is 2.5 m/s.
        double speed = SPEEDS[SPEEDS.length - 1];
        for (double v : SPEEDS) {
            if (height / v <= TRAVEL_TIME) {
                speed = v;
                break;
            }
        }
        // The row is the use and the column is the phase index.
        double rate = ARRIVAL_RATES[use][(Integer) traffic_phase_tv.getTag()];
        // Lifts form the outer loop, so the fewest lifts win over a smaller car.
        for (int lifts = 1; lifts <= MAX_LIFTS; lifts++) {
            for (int k = 0; k < LOADS.length; k++) {
                // Round trip: to the highest reversal floor and back, a stop at each probable stop
                // and at the main terminal, and each passenger entering and leaving.
                double passengers = PERSONS[k] * CAR_LOADING;
                // Highest reversal floor H = N minus the sum of (i/N)^P for i below N. With one
                // served floor the loop is empty and H is 1.
                double reversal = served;
                for (int i = 1; i < served; i++) {
                    reversal -= Math.pow((double) i / served, passengers);
                }
                // Probable stops S = N(1 - (1 - 1/N)^P). For N = 7 and P = 8, (6/7)^8 ≈ 0.291, so
                // S ≈ 4.96; when N is 1, S is exactly 1.
                double stops = served * (1 - Math.pow(1 - 1.0 / served, passengers));
                // Travel covers the express floors plus H storeys, up and back. Each of the S
                // stops, plus the terminal, costs speed / acceleration for braking and starting
                // plus the door time.
                double rtt = 2 * (express + reversal) * storey / speed + (stops + 1) * (speed / ACCELERATION + DOOR_TIME)
                        + 2 * passengers * TRANSFER_TIME;
                double interval = rtt / lifts;
                // Passengers carried in 300 s by the whole group.
                double capacity = 300 * passengers * lifts / rtt;
                // Capacity as a percentage of the population must reach the peak rate. For
                // example, 60 persons in five minutes for 500 people is 12%, which meets a rate of
                // 12.
                if (interval <= INTERVALS[use] && capacity * 100 / people >= rate) {
                    print1_tv.setText(getString(R.string.flow_print1, LOADS[k], PERSONS[k], speed, lifts));
                    print2_tv.setText(getString(R.string.flow_print2, rtt, interval, INTERVALS[use]));
                    print3_tv.setText(getString(R.string.flow_print3, capacity, capacity * 100 / people, rate));
                    return;
                }
            }
        }
        // Reached only when even eight lifts with the largest car fail either the interval or the
        // capacity test.
        Toast.makeText(this, R.string.flow_no_group, Toast.LENGTH_SHORT).show();
    }

    /** The typed number, or -1 when there is none. */
    private static double number(TextView textView) {
        String text = textView.getText().toString();
        // Util.isNumeric accepts only plain decimals, so empty text, a leading '+' or an exponent
        // gives -1. A typed negative number passes through, and the checks in calculation reject
        // it like missing input.
        return Util.isNumeric(text) ? Double.parseDouble(text) : -1;
    }
}
