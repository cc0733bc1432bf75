/*
 * Collects phone, verification code and password for a new account. The code button sends the
 * trimmed phone number to the server and starts a one-minute countdown on itself. The register
 * button checks the four fields with filled before posting them. A successful registration stores
 * the returned user through UserManager and replaces this screen with PerfectInformationActivity.
 * filled and sendCode are static and take the activity as an argument, so other screens in the
 * package can reuse the same checks and countdown.
 */
package com.welretor.ecs.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.welretor.ecs.R;
import com.welretor.ecs.model.User;
import com.welretor.ecs.model.UserManager;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.login_name_et)
    EditText login_name_et;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.confirm_pwd_et)
    EditText confirm_pwd_et;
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
    @BindView(R.id.confirm_psd_iv)
    ImageView confirm_psd_iv;
    @BindView(R.id.login_name_line)
    View login_name_line;
    @BindView(R.id.code_line)
    View code_line;
    @BindView(R.id.pwd_line)
    View pwd_line;
    @BindView(R.id.confirm_pwd_line)
    View confirm_pwd_line;
    @BindView(R.id.country_code_et)
    EditText country_code_et;
    @BindView(R.id.country_code_line)
    View country_code_line;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick({R.id.get_code_tv, R.id.reg_btn})
    public void onClick(View view) {
        // Both bound views share this handler and the view id picks the action; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.get_code_tv:
                // The phone is trimmed, so input of only spaces counts as empty in sendCode and
                // shows the phone prompt without calling the server.
                sendCode(this, login_name_et.getText().toString().trim(), get_code_tv);
                break;
            case R.id.reg_btn:
                register();
                break;
        }
    }

    private void register() {
        // The argument order matters, because filled compares the third and fourth fields as the
        // password and its repetition.
        if (!filled(this, login_name_et, code_et, pwd_et, confirm_pwd_et)) {
            return;
        }
        // The observable is kept in a field declared in a superclass. Phone and code are trimmed,
        // but the password is sent as typed, so leading or trailing spaces are part of it.
        baseResponseObservable = HttpFactory.getApiService().register(login_name_et.getText().toString().trim(),
                code_et.getText().toString().trim(), pwd_et.getText().toString());
        // bindToLifecycle ties the subscription to this activity, so an answer that arrives after
        // the screen is gone is not delivered here.
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<User>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<User> response) {
                        // The user is stored before the next screen starts, and finish removes
                        // registration from the back stack.
                        UserManager.getInstance().saveUser(response.getData());
                        startActivity(new Intent(mContext, PerfectInformationActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Phone, code, password and its repetition: says so and answers false when one is empty or the
     * two passwords differ.
     */
    static boolean filled(BaseActivity activity, TextView... fields) {
        for (TextView field : fields) {
            // TextUtils.isEmpty is true only for null or zero-length text, so a field holding only
            // spaces passes this check.
            if (TextUtils.isEmpty(field.getText())) {
                Toast.makeText(activity, R.string.input_all, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Needs at least four fields, with the password and its repetition at indexes 2 and 3;
        // with fewer, this throws ArrayIndexOutOfBoundsException once every given field is filled.
        // The texts are compared exactly, so case and spaces count.
        if (!fields[2].getText().toString().equals(fields[3].getText().toString())) {
            Toast.makeText(activity, R.string.password_differ, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Has the server send a code to the phone; the button then counts down a minute.
     */
    static void sendCode(BaseActivity activity, String phone, final TextView get_code_tv) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, R.string.input_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        // The explicit type arguments let the generic compose calls type-check inside a static
        // method, where the types cannot be inferred from an enclosing activity.
        HttpFactory.getApiService().sendCode(phone).compose(activity.<BaseResponse<String>>bindToLifecycle())
                .compose(RxHelper.<BaseResponse<String>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<String>>(activity, true) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The button is disabled only after the server accepts the request, so a
                        // failed send leaves it usable for another try.
                        get_code_tv.setEnabled(false);
                        // 60000 ms in 1000 ms ticks. Integer division truncates the remaining
                        // time, for example 42700 ms left shows 42, so the label counts down from
                        // 59 or 60 to 1.
                        new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                get_code_tv.setText(get_code_tv.getContext().getString(R.string.code_countdown, (int) (millisUntilFinished / 1000)));
                            }

                            @Override
                            public void onFinish() {
                                // Re-enables the button and restores its label so another code can
                                // be requested.
                                get_code_tv.setEnabled(true);
                                get_code_tv.setText(R.string.get_code);
                            }
                        }.start();
                    }
                });
    }
}
