/*
 * Shared helpers for the scheme screens. follow links each size edit to its seek bar, and
 * optionally to an axis of a SeekSpiderWeb, so that a change in any one reaches the others. params
 * reads picks and sizes into the map the server expects, and favorite sends that map with a price
 * through ask. ask runs a server call tied to the page's lifecycle and hands the response data to
 * a callback, while pick loads a field's options for the Scheme form. The position of each edit or
 * pick selects its range and server key from the parallel static tables, so callers must pass the
 * views in that order.
 */
package com.welretor.ecs.util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Content;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.widget.SeekSpiderWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * What the scheme screens share: picks, sizes, the choice as the server reads it, favourites.
 */
public class SchemeUtil {

    /**
     * The callback for ask; it receives the response data, typed by the caller.
     */
    public interface OnAnswer<T> {
        void onAnswer(T data);
    }

    /** The server's names of the picks and of the sizes. */
    private static final String[] PICK_KEYS = {"room", "category", "load", "speed", "decoration"};
    private static final String[] SIZE_KEYS = {"width", "depth", "layer"};
    /** The ranges and first values of width, depth, layer and budget. */
    private static final int[] MIN = {600, 600, 2, 5}, MAX = {2000, 2500, 32, 100}, START = {1100, 1400, 6, 30};

    /** Asks the server while the page lives; the answer's data goes to onAnswer. */
    public static <T> void ask(LifecycleProvider provider, Activity activity, Observable observable, final OnAnswer<T> onAnswer) {
        // Bound after the hop to the main thread, so an answer that comes once the page is gone is dropped.
        observable.compose(RxHelper.rxSchedulerHelper()).compose(provider.bindToLifecycle()).subscribe(new DefaultObserver<BaseResponse<T>>(activity, true) {
            @Override
            public void onSuccess(BaseResponse<T> result) {
                onAnswer.onAnswer(result.getData());
            }
        });
    }

    public static void pick(LifecycleProvider provider, Activity activity, TextView view, String fieldCode) {
        // "Scheme" names the form whose field options are fetched. No follow-up action is passed,
        // so nothing else runs after a pick.
        PickUtil.pick(activity, provider, HttpFactory.getApiService().getDropDownList(fieldCode, "Scheme"), view, null);
    }

    /** Each edit, its seek bar and the web's axis (if any) follow each other. */
    public static void follow(final EditText[] edits, IndicatorSeekBar[] bars, final SeekSpiderWeb web) {
        // Index i selects the edit, the bar, and MIN, MAX and START together. bars must be at
        // least as long as edits, and more than four edits throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < edits.length; i++) {
            final int axis = i;
            final EditText et = edits[i];
            final IndicatorSeekBar sb = bars[i];
            sb.setMin(MIN[i]);
            sb.setMax(MAX[i]);
            if (web != null) {
                // The web axis gets the same range as its bar.
                web.setAxis(i, MIN[i], MAX[i]);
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
                    // Text that is not a number, such as empty text or a lone "-", leaves the bar
                    // and the web unchanged. Decimals round to the nearest step: 1100.6 moves the
                    // bar to 1101, while the web gets 1100.6.
                    if (Util.isNumeric(s.toString())) {
                        float number = Float.parseFloat(s.toString());
                        sb.setProgress(Math.round(number));
                        if (web != null) {
                            web.setValue(axis, number);
                        }
                    }
                }
            });
            sb.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // Only user drags write back to the edit. The watcher's own setProgress is not
                    // echoed, so edit and bar do not update each other in a loop.
                    if (seekParams.fromUser) {
                        et.setText(String.valueOf(seekParams.progress));
                    }
                }
            });
            // Set after both listeners are attached, so the start value also reaches the bar and
            // the web; width, for example, starts at 1100.
            et.setText(String.valueOf(START[i]));
        }
        if (web != null) {
            web.setOnValueChangeListener(new SeekSpiderWeb.OnValueChangeListener() {
                @Override
                public void onValueChanged(int axis, int value) {
                    // The edit's watcher then moves the bar and sets the web value, keeping all
                    // three in step.
                    edits[axis].setText(String.valueOf(value));
                }
            });
        }
    }

    /** The choice under the server's names; null, after naming the missing pick, when one is. */
    public static Map<String, String> params(Activity activity, TextView[] picks, EditText... sizes) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < picks.length; i++) {
            // Picks are checked in order, and the first one without a tag stops the build, with
            // its hint shown as the message.
            if (picks[i].getTag() == null) {
                Toast.makeText(activity, picks[i].getHint(), Toast.LENGTH_SHORT).show();
                return null;
            }
            params.put(PICK_KEYS[i], picks[i].getTag().toString());
        }
        for (int i = 0; i < sizes.length; i++) {
            // Sizes are sent exactly as typed, so empty or out-of-range text goes to the server as
            // it is.
            params.put(SIZE_KEYS[i], sizes[i].getText().toString());
        }
        return params;
    }

    /** Lists the rows in the layout, a title and a content each. */
    public static void rows(LinearLayout layout, List<Content> rows) {
        for (Content row : rows) {
            // attachToRoot is false so the row gets the layout's parameters before addView. Rows
            // are appended, so a second call lists them again.
            View item = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_show_price, layout, false);
            ((TextView) item.findViewById(R.id.item_title_tv)).setText(row.getTitle());
            ((TextView) item.findViewById(R.id.item_content_tv)).setText(row.getContent());
            layout.addView(item);
        }
    }

    /** Keeps the scheme (its picks and sizes, or its guid) at this price among the favourites. */
    public static void favorite(final BaseActivity activity, Map<String, String> params, String price) {
        // Changes the caller's map in place by adding the price to it.
        params.put("price", price);
        ask(activity, activity, HttpFactory.getApiService().addSchemeFavorite(params), new OnAnswer<String>() {
            @Override
            public void onAnswer(String guid) {
                // On success, only a toast is shown.
                Toast.makeText(activity, R.string.favorite_saved, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
