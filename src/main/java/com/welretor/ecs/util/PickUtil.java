package com.welretor.ecs.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.welretor.ecs.R;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.widget.DropDownWindow;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The pick fields of a form: the options the server gives drop down under the field, the picked
 * text shows and its value goes into the field's tag. A record keeps a field's value under its
 * key and the shown text under key + "Text".
 */
public class PickUtil {

    public interface OnPicked {
        void onPicked(DropDown picked);
    }

    public static void pick(final Activity activity, LifecycleProvider lifecycle, Observable options,
                            final TextView view, final OnPicked onPicked) {
        options.compose(lifecycle.bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<DropDown>>>(activity, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<DropDown>> result) {
                        final List<DropDown> list = result.getData();
                        if (list.isEmpty()) {
                            Toast.makeText(activity, R.string.no_options, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        new DropDownWindow(activity, view, view, list, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT) {
                            @Override
                            public void initEvents(int position) {
                                DropDown picked = list.get(position);
                                view.setText(AppUtil.getAppLanguage().equalsIgnoreCase("en") ? picked.getText_En() : picked.getText());
                                view.setTag(picked.getValue());
                                dismiss();
                                if (onPicked != null) {
                                    onPicked.onPicked(picked);
                                }
                            }
                        };
                    }
                });
    }

    public static void show(Map<String, String> record, TextView view, String key) {
        view.setText(record.get(key + "Text"));
        view.setTag(record.get(key));
    }

    public static void put(Map<String, String> record, TextView view, String key) {
        record.put(key, view.getTag() == null ? "" : view.getTag().toString());
        record.put(key + "Text", view.getText().toString());
    }
}
