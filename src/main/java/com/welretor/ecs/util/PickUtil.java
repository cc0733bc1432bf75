/*
 * Helpers for record forms. pick loads dropdown options from a server observable into a text
 * view's text and tag, and date fills a view from a date picker. show and put copy a string map to
 * and from a row of views. In show and put, keys and views are parallel; the first picks of them
 * are pick fields, whose tag holds the value under the key and whose text is stored under key +
 * "Text". A record loaded by show and written back by put therefore keeps both.
 */
package com.welretor.ecs.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.widget.DropDownWindow;
import com.welretor.module.common.constants.Constants;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The fields of a form over a record. A pick field drops down the options the server gives; the
 * picked text shows and its value goes into the field's tag. The record keeps a pick's value under
 * its key and the shown text under key + "Text".
 */
public class PickUtil {

    public static void pick(final Activity activity, LifecycleProvider lifecycle, Observable options,
                            final TextView view, final Runnable picked) {
        // The subscription is bound to the lifecycle, so an answer that arrives after the page
        // ends opens no window.
        options.compose(lifecycle.bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<DropDown>>>(activity, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<DropDown>> result) {
                        final List<DropDown> list = result.getData();
                        new DropDownWindow(activity, view, view, list, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT) {
                            @Override
                            public void initEvents(int position) {
                                DropDown option = list.get(position);
                                // The label follows the app language at the moment of the pick,
                                // matching the texts that DropDownWindow lists.
                                view.setText(AppUtil.getAppLanguage().equalsIgnoreCase(Constants.LANGUAGE_EN) ? option.getText_En() : option.getText());
                                // The tag holds the option's value, which put later writes under
                                // the bare key.
                                view.setTag(option.getValue());
                                dismiss();
                                // picked runs after the tag is set, so the caller can read the new
                                // value.
                                if (picked != null) {
                                    picked.run();
                                }
                            }
                        };
                    }
                });
    }

    /**
     * A date field opens a DatePickerDialog from today; the set date shows as yyyy-MM-dd.
     */
    public static void date(Context context, final TextView view) {
        Calendar today = Calendar.getInstance();
        // Calendar months start at zero, hence month + 1. A fixed locale keeps ASCII digits
        // whatever the device locale; the dialog always opens on today, not on the field's current
        // date.
        new DatePickerDialog(context, (picker, year, month, day) -> view.setText(
                String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows the record in the views, key by key; the first picks views are pick fields.
     */
    public static void show(Map<String, String> record, String[] keys, int picks, TextView... views) {
        for (int i = 0; i < keys.length; i++) {
            // A missing key gives null text, which empties the view. There must be at least as
            // many views as keys.
            views[i].setText(record.get(i < picks ? keys[i] + "Text" : keys[i]));
            if (i < picks) {
                // A missing value leaves the tag null, which SchemeUtil.params treats as not
                // picked.
                views[i].setTag(record.get(keys[i]));
            }
        }
    }

    /**
     * Writes the views into the record, key by key; the first picks views are pick fields.
     */
    public static void put(Map<String, String> record, String[] keys, int picks, TextView... views) {
        for (int i = 0; i < keys.length; i++) {
            record.put(i < picks ? keys[i] + "Text" : keys[i], views[i].getText().toString());
            if (i < picks) {
                // An unpicked field stores an empty string, not null. For example, keys {"type",
                // "note"} with picks 1 write type and typeText from the first view and note from
                // the second.
                record.put(keys[i], views[i].getTag() == null ? "" : views[i].getTag().toString());
            }
        }
    }
}
