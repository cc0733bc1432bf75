/*
 * The base RxJava observer for server calls. onSubscribe shows the progress dialog, and onNext or
 * onError hide it before either calling onSuccess or toasting the message. Subclasses implement
 * only onSuccess.
 */
package com.welretor.ecs.net;

import android.app.Activity;
import android.widget.Toast;

import com.welretor.ecs.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a successful answer to onSuccess; an answer that is not a success, and an error, show
 * their message. With showProgress the activity's progress dialog shows while it waits.
 */
public abstract class DefaultObserver<T extends BaseResponse> implements Observer<T> {

    private final Activity activity;
    private final boolean showProgress;

    public DefaultObserver(Activity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    public abstract void onSuccess(T response);

    @Override
    public void onSubscribe(Disposable d) {
        // Only a BaseActivity has the dialog, so any other activity gets no progress indicator
        // even when showProgress is true.
        if (showProgress && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress();
        }
    }

    @Override
    public void onNext(T response) {
        // Dismissing first means the dialog is already closed when onSuccess runs, even if
        // onSuccess throws or opens another screen.
        dismiss();
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            // A failed answer is shown as a short toast of the server's msg, and onSuccess is not
            // called.
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }

    private void dismiss() {
        if (showProgress && activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissProgress();
        }
    }
}
