/*
 * Sizing happens in onStart, so setLeftMenu, setwScale and sethScale must be called before the
 * dialog starts if they are to take effect. The view binding made in onCreateView is kept so
 * onDestroyView can release it.
 */
package com.welretor.ecs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.RxDialogFragment;

/**
 * Base of the dialogs: inflates the layout, binds its views, calls initUI and sizes the window
 * by the screen (wScale, hScale), at the bottom or as a left menu when asked.
 */
public abstract class BaseDialogFragment extends RxDialogFragment {

    protected Context mContext;
    private Unbinder unbinder;
    private boolean leftMenu;
    /**
     * Fraction of the screen width; the default 0.9 gives 972 px on a screen 1080 px wide.
     */
    private float wScale = 0.9f;
    /**
     * Fraction of the screen height; 0 or less leaves the height to the content.
     */
    private float hScale = 0;

    public abstract int getLayoutId();

    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    public abstract boolean isBottomShow();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it comes before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initUI(view, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * wScale);
        params.height = hScale > 0 ? (int) (dm.heightPixels * hScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The left menu wins over isBottomShow; with neither, the window keeps its own gravity.
        if (leftMenu) {
            params.gravity = Gravity.START;
        } else if (isBottomShow()) {
            params.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setLeftMenu(boolean leftMenu) {
        this.leftMenu = leftMenu;
    }

    public void setwScale(float wScale) {
        this.wScale = wScale;
    }

    public void sethScale(float hScale) {
        this.hScale = hScale;
    }
}
