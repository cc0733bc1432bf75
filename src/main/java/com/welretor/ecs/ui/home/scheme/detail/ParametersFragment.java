/*
 * Loads the parameters of the scheme named by the guid extra and fills four sections, basic, well,
 * room and location, each from the matching key of the answer map. Each section header folds and
 * unfolds its own body and arrow through toggle, so one section changes without affecting the
 * others.
 */
package com.welretor.ecs.ui.home.scheme.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Content;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.util.SchemeUtil;

import java.util.List;
import java.util.Map;

/**
 * The scheme's parameters in four sections that their headers fold and unfold.
 */
public class ParametersFragment extends BaseFragment {

    /**
     * These are the four section bodies that SchemeUtil.rows fills and toggle folds.
     */
    @BindView(R.id.basic_params_layout)
    LinearLayout basic_params_layout;
    @BindView(R.id.well_params_layout)
    LinearLayout well_params_layout;
    @BindView(R.id.room_params_layout)
    LinearLayout room_params_layout;
    @BindView(R.id.location_params_layout)
    LinearLayout location_params_layout;
    @BindView(R.id.plane)
    ImageView plane;
    @BindView(R.id.solid)
    ImageView solid;
    @BindView(R.id.door)
    ImageView door;
    @BindView(R.id.left_layout)
    RelativeLayout left_layout;
    @BindView(R.id.right_layout)
    RelativeLayout right_layout;
    @BindView(R.id.basic_expand_iv)
    ImageView basic_expand_iv;
    @BindView(R.id.well_expand_iv)
    ImageView well_expand_iv;
    @BindView(R.id.room_expand_iv)
    ImageView room_expand_iv;
    @BindView(R.id.location_expand_iv)
    ImageView location_expand_iv;
    @BindView(R.id.room_area_layout)
    RelativeLayout room_area_layout;
    @BindView(R.id.room_area_line)
    View room_area_line;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parameters;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        SchemeUtil.ask(this, getActivity(), HttpFactory.getApiService().getSchemeParams(getActivity().getIntent().getStringExtra("guid")), new SchemeUtil.OnAnswer<Map<String, List<Content>>>() {
            @Override
            public void onAnswer(Map<String, List<Content>> sections) {
                // Each key selects one section's rows; a key missing from the map gives null,
                // which is passed on to SchemeUtil.rows unchanged.
                SchemeUtil.rows(basic_params_layout, sections.get("basic"));
                SchemeUtil.rows(well_params_layout, sections.get("well"));
                SchemeUtil.rows(room_params_layout, sections.get("room"));
                SchemeUtil.rows(location_params_layout, sections.get("location"));
            }
        });
    }

    /** The arrow points down when the section is unfolded. */
    private void toggle(View section, ImageView arrow) {
        // open is read before the change. A visible section becomes GONE with its arrow at -90,
        // and a hidden one becomes VISIBLE with the arrow back at 0. The rotation is set
        // absolutely rather than added to, so repeated taps cannot put the arrow out of step with
        // the section.
        boolean open = section.getVisibility() == View.VISIBLE;
        section.setVisibility(open ? View.GONE : View.VISIBLE);
        arrow.setRotation(open ? -90 : 0);
    }

    @OnClick(R.id.basic_area_layout)
    public void basicAreaAction() {
        toggle(basic_params_layout, basic_expand_iv);
    }

    @OnClick(R.id.well_area_layout)
    public void wellAreaAction() {
        toggle(well_params_layout, well_expand_iv);
    }

    /**
     * room_area_layout is also bound as a field, but its click is handled here like the other
     * headers.
     */
    @OnClick(R.id.room_area_layout)
    public void roomAreaAction() {
        toggle(room_params_layout, room_expand_iv);
    }

    @OnClick(R.id.location_area_layout)
    public void locationAreaAction() {
        toggle(location_params_layout, location_expand_iv);
    }
}
