/*
 * Gives every screen one creation order: layout, view binding, context, then the subclass's
 * initView. It also gives every screen one progress dialog, made once and reused.
 */
package com.welretor.ecs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.welretor.ecs.widget.ProgressDialog;

import io.reactivex.Observable;

/**
 * Base of every screen: sets the layout, binds its views and calls initView.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected Context mContext;
    protected ProgressDialog progressDialog;
    protected Observable baseResponseObservable;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // mContext is set before initView so subclasses can use it there.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        initView(savedInstanceState);
    }

    /**
     * Shows the title, and a back arrow that finishes the screen.
     */
    protected void initTitleBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the dialog on first use and reuses that same dialog on later calls.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Because the one dialog is reused, both values are set again on every call before it
        // shows.
        progressDialog.setTint("");
        progressDialog.setProgress("");
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing if showProgress was never called or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public Activity getActivity() {
        return this;
    }
}
