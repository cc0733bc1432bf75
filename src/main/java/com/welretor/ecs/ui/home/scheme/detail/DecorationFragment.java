/*
 * Shows the decoration parts in one grid and the selected part's options in another, filtered by
 * the search text. Tapping an option saves it for the scheme named by the activity's guid extra
 * and paints the car preview in the option's colour. The fields parts, options and current are
 * shared: a part tap sets current, refresh rebuilds options from parts.get(current), and both
 * adapters read the lists directly. The other buttons fold the part grid, restore the default car
 * image, swap the tool bars, check AR support and open the scheme drawing as a PDF.
 */
package com.welretor.ecs.ui.home.scheme.detail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.DecorationPart;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.util.ArUtil;
import com.welretor.ecs.util.SchemeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The car's decoration: choosing an option saves it with the scheme and shows its finish on the car.
 */
public class DecorationFragment extends BaseFragment {

    @BindView(R.id.part_rv)
    RecyclerView part_rv;
    @BindView(R.id.part_content_rv)
    RecyclerView part_content_rv;
    @BindView(R.id.vr_layout)
    RelativeLayout vr_layout;
    @BindView(R.id.part_expand_btn)
    ImageView part_expand_btn;
    @BindView(R.id.ar_btn)
    Button ar_btn;
    @BindView(R.id.ar_door_btn)
    Button ar_door_btn;
    @BindView(R.id.default_car_iv)
    ImageView default_car_iv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.car_toolbtn_layout)
    LinearLayout car_toolbtn_layout;
    @BindView(R.id.ar_toolbtn_layout)
    LinearLayout ar_toolbtn_layout;

    /**
     * Filled once from getSchemeDecoration. The part adapter holds this same list, so it is
     * changed in place rather than replaced.
     */
    private final List<DecorationPart> parts = new ArrayList<>();
    /**
     * Holds the options of parts.get(current) that match the search text; refresh rebuilds it and
     * the option adapter reads it directly.
     */
    private final List<DecorationPart.Option> options = new ArrayList<>();
    /**
     * Index into parts of the selected part; it starts at 0, so the first part's options show once
     * the data loads.
     */
    private int current;
    private EditText search_et;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_decoration;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // search_et is looked up by hand rather than bound; refresh reads its text on every call.
        search_et = view.findViewById(R.id.search_et);
        part_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        part_rv.setAdapter(new CommonAdapter<DecorationPart>(mContext, R.layout.item_check_tips, parts) {
            @Override
            protected void convert(ViewHolder holder, DecorationPart part, final int position) {
                holder.setText(R.id.item_content_tv, part.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this row was bound, and the listener
                        // is replaced on each rebind.
                        current = position;
                        refresh();
                    }
                });
            }
        });
        part_content_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        part_content_rv.setAdapter(new CommonAdapter<DecorationPart.Option>(mContext, R.layout.item_check_tips, options) {
            @Override
            protected void convert(ViewHolder holder, final DecorationPart.Option option, int position) {
                holder.setText(R.id.item_content_tv, option.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // parts.get(current) is read at click time, so the option is saved against
                        // whichever part is selected at that moment.
                        choose(parts.get(current), option);
                    }
                });
            }
        });
        SchemeUtil.ask(this, getActivity(), HttpFactory.getApiService().getSchemeDecoration(), new SchemeUtil.OnAnswer<List<DecorationPart>>() {
            @Override
            public void onAnswer(List<DecorationPart> data) {
                parts.addAll(data);
                refresh();
            }
        });
    }

    /**
     * Keeps only the options whose name contains the trimmed search text, and an empty search
     * keeps all of them because every string contains the empty string. Matching is
     * case-sensitive: a search for oak keeps Dark oak but not Oak wood. Both grids are notified,
     * so the part grid also redraws after a part tap.
     */
    private void refresh() {
        options.clear();
        for (DecorationPart.Option option : parts.get(current).getOptions()) {
            if (option.getName().contains(search_et.getText().toString().trim())) {
                options.add(option);
            }
        }
        part_rv.getAdapter().notifyDataSetChanged();
        part_content_rv.getAdapter().notifyDataSetChanged();
    }

    private void choose(final DecorationPart part, final DecorationPart.Option option) {
        // The preview changes inside onAnswer, after the save request returns, and not at the
        // moment the option is tapped; the colour string goes through Color.parseColor, which
        // takes forms such as #RRGGBB.
        SchemeUtil.ask(this, getActivity(), HttpFactory.getApiService().saveSchemeDecoration(getActivity().getIntent().getStringExtra("guid"), part.getCode(), option.getValue()), new SchemeUtil.OnAnswer<String>() {
            @Override
            public void onAnswer(String saved) {
                default_car_iv.setImageDrawable(new ColorDrawable(Color.parseColor(option.getColor())));
            }
        });
    }

    @OnClick({R.id.part_expand_btn, R.id.ar_btn, R.id.ar_door_btn, R.id.search_btn, R.id.back_car_btn,
            R.id.ar_photograph_screenshot_btn, R.id.ar_show_car_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.part_expand_btn:
                // Toggles between VISIBLE and GONE, so a hidden grid also gives up its space.
                part_rv.setVisibility(part_rv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.search_btn:
                refresh();
                break;
            case R.id.back_car_btn:
                default_car_iv.setImageResource(R.drawable.car);
                break;
            // The AR buttons land here; the only feedback is a short toast, shown when
            // ArUtil.isSupported returns false.
            default:
                if (!ArUtil.isSupported(mContext)) {
                    Toast.makeText(mContext, R.string.ar_unsupported, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @OnClick(R.id.switch_btn)
    public void switchAction() {
        // car records which bar is showing now, and the two bars are always set to opposite
        // visibility.
        boolean car = car_toolbtn_layout.getVisibility() == View.VISIBLE;
        car_toolbtn_layout.setVisibility(car ? View.GONE : View.VISIBLE);
        ar_toolbtn_layout.setVisibility(car ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.cad_btn)
    public void cadAction() {
        SchemeUtil.ask(this, getActivity(), HttpFactory.getApiService().getSchemeDrawing(getActivity().getIntent().getStringExtra("guid")), new SchemeUtil.OnAnswer<String>() {
            @Override
            public void onAnswer(String url) {
                try {
                    // The url goes to any app that views PDFs; ActivityNotFoundException means
                    // none is installed, and a toast reports that instead of the activity
                    // crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, R.string.no_app_for_file, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
