/*
 * Resets a forgotten password. get_code_tv requests a verification code, and reg_btn sends the
 * login name, the code and the new password to resetPassword and finishes on success. It reuses
 * RegisterActivity's static sendCode and filled, so both screens send codes and check input the
 * same way.
 */
package com.welretor.ecs.ui.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;

/**
 * 找回密码
 */
public class FindBackPasswordActivity extends BaseActivity {

    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.login_name_et)
    EditText login_name_et;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.pwd_et2)
    EditText pwd_et2;
    @BindView(R.id.bg_iv)
    ImageView bg_iv;
    @BindView(R.id.logo_iv)
    ImageView logo_iv;
    @BindView(R.id.reg_btn)
    Button reg_btn;
    @BindView(R.id.username_iv)
    ImageView username_iv;
    @BindView(R.id.vercode_iv)
    ImageView vercode_iv;
    @BindView(R.id.psd_iv)
    ImageView psd_iv;
    @BindView(R.id.login_name_line)
    View login_name_line;
    @BindView(R.id.code_line)
    View code_line;
    @BindView(R.id.pwd_line)
    View pwd_line;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_back_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, "找回密码");
    }

    @OnClick({R.id.get_code_tv, R.id.reg_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // get_code_tv is passed along with the trimmed name, so sendCode receives the same
                // view that was tapped.
                RegisterActivity.sendCode(this, login_name_et.getText().toString().trim(), get_code_tv);
                break;
            case R.id.reg_btn:
                reset();
                break;
        }
    }

    private void reset() {
        // All four fields go through filled, including the repeated password, which is itself
        // never sent.
        if (!RegisterActivity.filled(this, login_name_et, code_et, pwd_et, pwd_et2)) {
            return;
        }
        // The name and code are trimmed, but the password is sent exactly as typed, so leading or
        // trailing spaces stay part of it.
        baseResponseObservable = HttpFactory.getApiService().resetPassword(login_name_et.getText().toString().trim(),
                code_et.getText().toString().trim(), pwd_et.getText().toString());
        // bindToLifecycle ends the subscription together with the activity, so a late answer does
        // not reach a screen that has already finished.
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<String>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Toast.makeText(mContext, R.string.password_reset, Toast.LENGTH_SHORT).show();
                        // finish returns to the previous screen; within these files, LoginActivity
                        // is the screen that starts this one.
                        finish();
                    }
                });
    }
}
