/*
 * A full-screen activity that closes itself as soon as its panel is touched.
 */
package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;

public class PayQrCodeActivity extends BaseActivity implements View.OnTouchListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_qr_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.ll_panel).setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        finish();
        // Returning false leaves the touch unconsumed, but finish has already been called on the
        // first event.
        return false;
    }
}
