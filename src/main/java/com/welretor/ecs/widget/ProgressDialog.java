/*
 * A Dialog holding two text views that callers update through setTint and setProgress while it is
 * shown; a touch outside it does not cancel it.
 */
package com.welretor.ecs.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.welretor.ecs.R;

/**
 * Small waiting dialog: a spinner, a tint text and a progress text.
 */
public class ProgressDialog extends Dialog {

    private TextView tint_tv;
    private TextView progress_tv;

    public ProgressDialog(Context context) {
        super(context);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        tint_tv = findViewById(R.id.tint_tv);
        progress_tv = findViewById(R.id.progress_tv);
    }

    public void setTint(String tint) {
        tint_tv.setText(tint);
    }

    public void setProgress(String progress) {
        progress_tv.setText(progress);
    }
}
