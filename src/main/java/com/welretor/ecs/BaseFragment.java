/*
 * Sets mContext before initUI runs so that subclasses can use it there, and keeps the view binding
 * so that onDestroyView can release it.
 */
package com.welretor.ecs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.RxFragment;

/**
 * Base of the plain fragments: inflates the layout, binds its views and calls initUI.
 */
public abstract class BaseFragment extends RxFragment {

    protected Context mContext;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getActivity is read at view creation, so mContext is the activity the fragment is
        // attached to at that moment.
        mContext = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initUI(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
