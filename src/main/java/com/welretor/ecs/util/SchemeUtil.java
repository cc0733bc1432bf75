package com.welretor.ecs.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.widget.DropDownWindow;
import com.welretor.ecs.widget.SeekSpiderWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * What the scheme screens share: the picks of a scheme's options, the size edits that their seek
 * bars (and an axis of the spider web) follow, and the choice as the server reads it.
 */
public class SchemeUtil {

    /** The server's names of the picks and of the sizes (the fourth is the budget). */
    private static final String[] PICK_KEYS = {"room", "category", "load", "speed", "decoration"};
    private static final String[] SIZE_KEYS = {"width", "depth", "layer", "budget"};

    /**
     * Drops down the options of the field code under the view; the picked text shows and its
     * value goes in the view's tag.
     */
    public static void pick(LifecycleProvider provider, final Activity activity, final TextView view, String fieldCode) {
        Observable observable = HttpFactory.getApiService().getDropDownList(fieldCode, "Scheme");
        // Bound after the hop to the main thread, so an answer that arrives once the page is gone is dropped.
        observable.compose(RxHelper
                .<BaseResponse<List<DropDown>>>rxSchedulerHelper()).compose(provider.bindToLifecycle()).subscribe(new DefaultObserver<BaseResponse<List<DropDown>>>(activity, true) {
            @Override
            public void onSuccess(BaseResponse<List<DropDown>> result) {
                final List<DropDown> dropDowns = result.getData();
                new DropDownWindow(activity, view, view, dropDowns, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT) {
                    @Override
                    public void initEvents(int position) {
                        DropDown dropDown = dropDowns.get(position);
                        view.setText(AppUtil.getAppLanguage().equalsIgnoreCase("en") ? dropDown.getText_En() : dropDown.getText());
                        view.setTag(dropDown.getValue());
                        dismiss();
                    }
                };
            }
        });
    }

    /**
     * The edit, its seek bar and the web's axis (when there is a web) follow each other: a number
     * typed moves the bar and the web, a bar moved by hand writes the edit. The edit starts at
     * value.
     */
    public static void follow(final EditText et, final IndicatorSeekBar sb, final SeekSpiderWeb web, final int axis,
                              String title, int min, int max, int value) {
        sb.setMin(min);
        sb.setMax(max);
        if (web != null) {
            web.setAxis(axis, title, min, max);
        }
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Util.isNumeric(s.toString())) {
                    float number = Float.parseFloat(s.toString());
                    sb.setProgress(number);
                    if (web != null) {
                        web.setValue(axis, number);
                    }
                }
            }
        });
        sb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                if (seekParams.fromUser) {
                    et.setText(String.valueOf(seekParams.progress));
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        et.setText(String.valueOf(value));
    }

    /**
     * The picked values and typed sizes under the server's names; null, after saying which pick
     * is missing (the pick's hint), when one is.
     */
    public static Map<String, String> params(Context context, TextView[] picks, EditText... sizes) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < picks.length; i++) {
            if (picks[i].getTag() == null) {
                Toast.makeText(context, picks[i].getHint(), Toast.LENGTH_SHORT).show();
                return null;
            }
            params.put(PICK_KEYS[i], picks[i].getTag().toString());
        }
        for (int i = 0; i < sizes.length; i++) {
            params.put(SIZE_KEYS[i], sizes[i].getText().toString());
        }
        return params;
    }
}
