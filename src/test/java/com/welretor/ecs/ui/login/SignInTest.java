package com.welretor.ecs.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.UserManager;
import com.welretor.server.LoginApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signInStoresTheUserOpensMainAndRemembers() {
        LoginActivity login = open(LoginActivity.class);
        assertEquals("版本 1.0.0", login.version_tv.getText().toString());
        type(login, R.id.login_name_edittext, "admin");
        type(login, R.id.login_pwd_edittext, "123456");
        login.remember_cb.setChecked(true);
        click(login.login_btn);
        next(login, MainActivity.class);
        assertEquals("wang@welretor.com", UserManager.getInstance().getUserEmail());
        assertTrue(login.isFinishing());

        LoginActivity again = open(LoginActivity.class);
        assertEquals("admin", again.login_name_edittext.getText().toString());
        assertEquals("123456", again.login_pwd_edittext.getText().toString());
    }

    @Test
    public void emptyFieldsSaySoAndSendNothing() {
        LoginActivity login = open(LoginActivity.class);
        click(login.login_btn);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_name_edittext, "admin");
        click(login.login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name_edittext, "admin");
        type(login, R.id.login_pwd_edittext, "nope");
        click(login.login_btn);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void linksOpenTheirScreensAndWeChatNeedsItsApp() {
        LoginActivity login = open(LoginActivity.class);
        click(login.reg_tv);
        next(login, RegisterActivity.class);
        click(login.findback_tv);
        next(login, FindBackPasswordActivity.class);
        click(login.wx_login_tv);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithACodeThenCompleteTheInformation() {
        RegisterActivity register = open(RegisterActivity.class);
        click(register.get_code_tv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.login_name_et, "13800000001");
        click(register.get_code_tv);
        waitFor(() -> !register.get_code_tv.isEnabled());
        assertTrue(register.get_code_tv.getText().toString().endsWith("秒后重发"));

        type(register, R.id.code_et, LoginApi.sentCode("13800000001"));
        type(register, R.id.pwd_et, "abc123");
        type(register, R.id.confirm_pwd_et, "abc124");
        click(register.reg_btn);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.confirm_pwd_et, "abc123");
        click(register.reg_btn);
        PerfectInformationActivity perfect = next(register, PerfectInformationActivity.class);

        click(perfect.complete_btn);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(perfect, R.id.real_name_et, "李工");
        type(perfect, R.id.email_et, "li@welretor.com");
        click(perfect.complete_btn);
        next(perfect, MainActivity.class);
        assertEquals("li@welretor.com", UserManager.getInstance().getUserEmail());
    }

    @Test
    public void findBackSetsANewPasswordAndReturns() {
        FindBackPasswordActivity find = open(FindBackPasswordActivity.class);
        type(find, R.id.login_name_et, "admin");
        click(find.get_code_tv);
        waitFor(() -> !find.get_code_tv.isEnabled());
        type(find, R.id.code_et, "000000".equals(LoginApi.sentCode("admin")) ? "111111" : "000000");
        type(find, R.id.pwd_et, "654321");
        type(find, R.id.pwd_et2, "654321");
        click(find.reg_btn);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());

        type(find, R.id.code_et, LoginApi.sentCode("admin"));
        click(find.reg_btn);
        waitFor(find::isFinishing);
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name_edittext, "admin");
        type(login, R.id.login_pwd_edittext, "654321");
        click(login.login_btn);
        next(login, MainActivity.class);
    }
}
