/*
 * Walks the login, registration and password-recovery screens end to end. Each activity is built
 * with Robolectric, typed into and clicked, and next() checks which activity was started. next()
 * then builds that activity from the very intent that started it, so any extras reach it. Results
 * that follow a server reply, such as toasts, started activities and countdown text, are waited
 * for with waitFor. Checks the screen makes on its own fields are asserted right after the click.
 * Verification codes are read from LoginApi.sentCode only after get_code_tv has been clicked for
 * the same number.
 */
package com.welretor.ecs.ui.login;

import static org.junit.Assert.assertEquals;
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
        // setup() also makes the activity visible, which the getHeight() checks in the tests rely
        // on.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the intent queued while waiting; getNextStartedActivity then removes it, so
        // a second next() on the same activity sees the start after it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the intent lets the new activity read whatever extras the previous screen put in
        // it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        // Before any toast the latest text is null, and text.equals(null) is simply false, so the
        // wait keeps polling instead of throwing.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fills both fields but does not click, so callers can change the screen, as with remember_cb,
     * before logging in.
     */
    private static LoginActivity login(String name, String pwd) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name_edittext, name);
        type(login, R.id.login_pwd_edittext, pwd);
        return login;
    }

    @Test
    public void signInStoresTheUserOpensMainAndRemembers() {
        LoginActivity login = login("admin", "123456");
        assertEquals("版本 1.0.0", login.version_tv.getText().toString());
        assertTrue(login.version_tv.getHeight() > 0);
        // Checked before the click so that reopening LoginActivity afterwards shows the stored
        // password.
        login.remember_cb.setChecked(true);
        click(login.login_btn);
        next(login, MainActivity.class);
        assertEquals("wang@welretor.com", UserManager.getInstance().getUserEmail());
        assertTrue(login.isFinishing());
        assertEquals("123456", open(LoginActivity.class).login_pwd_edittext.getText().toString());
    }

    @Test
    public void emptyOrWrongSaysSoAndOpensNothing() {
        LoginActivity login = login("admin", "");
        click(login.login_btn);
        // The empty-field toast is asserted at once and no dialog is open, so this rejection
        // happens before any request.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        type(login, R.id.login_pwd_edittext, "nope");
        click(login.login_btn);
        // A wrong password is reported only after a reply, hence the wait; the test then expects
        // that no activity was started.
        toast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void linksOpenTheirScreensAndWeChatNeedsItsApp() {
        LoginActivity login = open(LoginActivity.class);
        click(login.reg_tv);
        next(login, RegisterActivity.class);
        // The register start was already consumed by next(), so this next() sees the find-back
        // screen's start.
        click(login.findback_tv);
        next(login, FindBackPasswordActivity.class);
        click(login.wx_login_tv);
        // The test environment has no WeChat package installed, so this toast is expected at once.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithACodeThenCompleteTheInformation() {
        RegisterActivity register = open(RegisterActivity.class);
        assertTrue(register.reg_btn.getHeight() > 0);
        click(register.get_code_tv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.login_name_et, "13800000001");
        click(register.get_code_tv);
        // The countdown label is updated after the code request, so the test waits for its suffix
        // instead of asserting at once.
        waitFor(() -> register.get_code_tv.getText().toString().endsWith("秒后重发"));

        type(register, R.id.code_et, LoginApi.sentCode("13800000001"));
        type(register, R.id.pwd_et, "abc123");
        type(register, R.id.confirm_pwd_et, "abc124");
        click(register.reg_btn);
        // Mismatched passwords are rejected on the screen itself, before any request, so the toast
        // is checked synchronously.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.confirm_pwd_et, "abc123");
        click(register.reg_btn);
        PerfectInformationActivity perfect = next(register, PerfectInformationActivity.class);

        assertTrue(perfect.next_btn.getHeight() > 0);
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
        assertTrue(find.reg_btn.getHeight() > 0);
        type(find, R.id.login_name_et, "13900000000");
        click(find.get_code_tv);
        // A disabled code button shows the request went out; "x" is then a wrong code whose error
        // arrives asynchronously.
        waitFor(() -> !find.get_code_tv.isEnabled());
        type(find, R.id.code_et, "x");
        type(find, R.id.pwd_et, "654321");
        type(find, R.id.pwd_et2, "654321");
        click(find.reg_btn);
        toast("验证码错误");

        type(find, R.id.code_et, LoginApi.sentCode("13900000000"));
        click(find.reg_btn);
        waitFor(find::isFinishing);
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password reaching MainActivity shows the reset took effect.
        LoginActivity login = login("13900000000", "654321");
        click(login.login_btn);
        next(login, MainActivity.class);
    }
}
