package com.welretor.ecs.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.AppUtil;

import java.util.List;

/**
 * A pick: asks the server for a field code's options and drops them down under the view; the
 * picked text shows and its value goes into the view's tag.
 */
public class DropDownPick {

    public static void show(LifecycleProvider<?> owner, final Activity activity, final TextView view, String fieldCode, String type) {
        HttpFactory.getApiService().getDropDownList(fieldCode, type)
                .compose(owner.<BasicResponse<List<DropDown>>>bindToLifecycle())
                .compose(RxHelper.<BasicResponse<List<DropDown>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<List<DropDown>>>(activity, true) {
                    @Override
                    public void onSuccess(BasicResponse<List<DropDown>> response) {
                        final List<DropDown> dropDowns = response.getData();
                        new DropDownWindow(activity, view, view, dropDowns, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT) {
                            @Override
                            public void initEvents(int position) {
                                DropDown picked = dropDowns.get(position);
                                view.setText(AppUtil.getAppLanguage().equalsIgnoreCase("en") ? picked.getText_En() : picked.getText());
                                view.setTag(picked.getValue());
                                dismiss();
                            }
                        };
                    }
                });
    }
}
