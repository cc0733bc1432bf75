/*
 * Signs the user in by name and password, or sends a WeChat authorisation request, and links to
 * registration and password recovery. Saved preferences fill in the form on start. A successful
 * login stores the user through UserManager, records the remember choice together with either the
 * credentials or blanks, then opens MainActivity and finishes.
 */
package com.welretor.ecs.ui.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.User;
import com.welretor.ecs.model.UserManager;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.SPUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_name_edittext)
    AutoCompleteTextView login_name_edittext;
    @BindView(R.id.login_pwd_edittext)
    EditText login_pwd_edittext;
    @BindView(R.id.version_tv)
    TextView version_tv;
    @BindView(R.id.remember_cb)
    CheckBox remember_cb;
    @BindView(R.id.bg_iv)
    ImageView bg_iv;
    @BindView(R.id.logo_iv)
    ImageView logo_iv;
    @BindView(R.id.username_iv)
    ImageView username_iv;
    @BindView(R.id.psd_iv)
    ImageView psd_iv;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.reg_tv)
    TextView reg_tv;
    @BindView(R.id.findback_tv)
    TextView findback_tv;
    @BindView(R.id.wx_login_tv)
    TextView wx_login_tv;
    @BindView(R.id.login_name_line)
    View login_name_line;
    @BindView(R.id.login_pwd_line)
    View login_pwd_line;
    @BindView(R.id.vertical_line1)
    View vertical_line1;
    @BindView(R.id.vertical_line2)
    View vertical_line2;
    @BindView(R.id.vertical_line3)
    View vertical_line3;
    @BindView(R.id.country_code_et)
    EditText country_code_et;
    @BindView(R.id.country_code_line)
    View country_code_line;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // The label shows this package's versionName. A package can always look up its own
            // info, so NameNotFoundException is rethrown unchecked instead of being handled.
            version_tv.setText(getString(R.string.version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Each default fixes the cast: false yields a Boolean and the empty strings yield Strings,
        // and these defaults apply before the first login.
        remember_cb.setChecked((Boolean) SPUtils.get(this, "remember", false));
        login_name_edittext.setText((String) SPUtils.get(this, "login_name", ""));
        login_pwd_edittext.setText((String) SPUtils.get(this, "login_pwd", ""));
    }

    @OnClick({R.id.login_btn, R.id.reg_tv, R.id.findback_tv, R.id.wx_login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.reg_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.findback_tv:
                startActivity(new Intent(this, FindBackPasswordActivity.class));
                break;
            case R.id.wx_login_tv:
                wxLogin();
                break;
        }
    }

    private void login() {
        // The name is trimmed, but the password is kept as typed, so spaces around it count.
        final String name = login_name_edittext.getText().toString().trim();
        final String pwd = login_pwd_edittext.getText().toString();
        // Both fields are required; if either is empty, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, R.string.input_all, Toast.LENGTH_SHORT).show();
            return;
        }
        baseResponseObservable = HttpFactory.getApiService().login(name, pwd);
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<User>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<User> response) {
                        // The user is saved before MainActivity starts, so it is already in
                        // UserManager when that screen opens.
                        UserManager.getInstance().saveUser(response.getData());
                        boolean remember = remember_cb.isChecked();
                        SPUtils.put(mContext, "remember", remember);
                        // When remember is unticked, empty strings overwrite any saved name and
                        // password, so the next start shows blank fields.
                        SPUtils.put(mContext, "login_name", remember ? name : "");
                        SPUtils.put(mContext, "login_pwd", remember ? pwd : "");
                        startActivity(new Intent(mContext, MainActivity.class));
                        // finish removes the login screen, so pressing Back from MainActivity does
                        // not return to it.
                        finish();
                    }
                });
    }

    private void wxLogin() {
        String appId = getString(R.string.wx_app_id);
        // The third argument, true, turns on signature checking for this app id.
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
        // If the WeChat app is not installed, no request is sent and a toast says why.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, R.string.wx_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The app id is registered before sendReq so that the request is made on behalf of this
        // app.
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        // The request asks for the snsapi_userinfo scope; this activity does not handle the reply.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }
}
