/*
 * Lets a newly signed-in user add a real name, email and company, or skip that step. complete_btn
 * sends these values with the current login user to perfectInformation, and on success saves the
 * returned user and goes to MainActivity. next_btn goes to MainActivity directly, and either way
 * this screen finishes.
 */
package com.welretor.ecs.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.User;
import com.welretor.ecs.model.UserManager;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;

/**
 * 完善信息
 */
public class PerfectInformationActivity extends BaseActivity {

    @BindView(R.id.real_name_et)
    EditText real_name_et;
    @BindView(R.id.email_et)
    EditText email_et;
    @BindView(R.id.company_et)
    EditText company_et;
    @BindView(R.id.username_iv)
    ImageView username_iv;
    @BindView(R.id.email_iv)
    ImageView email_iv;
    @BindView(R.id.company_iv)
    ImageView company_iv;
    @BindView(R.id.complete_btn)
    Button complete_btn;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.bg_iv)
    ImageView bg_iv;
    @BindView(R.id.logo_iv)
    ImageView logo_iv;
    @BindView(R.id.real_name_line)
    View real_name_line;
    @BindView(R.id.email_line)
    View email_line;
    @BindView(R.id.company_line)
    View company_line;
    @BindView(R.id.tip_tv)
    TextView tip_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_information;
    }

    /**
     * Nothing needs setting up here; the bound views need no starting state.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick({R.id.complete_btn, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete_btn:
                complete();
                break;
            case R.id.next_btn:
                toMain();
                break;
        }
    }

    private void complete() {
        String realName = real_name_et.getText().toString().trim();
        // Only the real name is required; email and company may be empty and are then sent as
        // empty strings after trimming.
        if (TextUtils.isEmpty(realName)) {
            Toast.makeText(this, R.string.input_real_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // UserManager's login user is read when the request is made and passed first, ahead of the
        // three trimmed values.
        baseResponseObservable = HttpFactory.getApiService().perfectInformation(UserManager.getInstance().getLoginUser(),
                realName, email_et.getText().toString().trim(), company_et.getText().toString().trim());
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<User>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<User> response) {
                        // The returned user replaces the stored one before MainActivity starts.
                        UserManager.getInstance().saveUser(response.getData());
                        toMain();
                    }
                });
    }

    /**
     * Shared by the skip button and the success path; calling finish keeps this screen out of the
     * back stack.
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
