/*
 * Exercises the account screens from the me tab through the app and checks the results in the test
 * server's state, which the tests read and edit directly under a lock on it. Users are added with
 * SHA-256 password hashes, tokens are looked up or removed, and uploaded files are inspected by
 * path. Most tests reach a screen from the main activity kept in the field, set either by logging
 * in or by opening the login page. They then type, click and wait for the toast, started activity
 * or server change that follows a network answer.
 */
package cn.valsatix.konggangproject.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.SecurityCode;
import cn.valsatix.konggangproject.activity.Dialog.Table_HandWrite_Dialog;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.login.AboutMy_Activity;
import cn.valsatix.konggangproject.activity.login.About_Activity;
import cn.valsatix.konggangproject.activity.login.AccountLogin_Activity;
import cn.valsatix.konggangproject.activity.login.ForgetPassword_Activity;
import cn.valsatix.konggangproject.activity.login.MyInfo_Activity;
import cn.valsatix.konggangproject.activity.login.MyNameSign_Activity;
import cn.valsatix.konggangproject.activity.login.MySetting_Activity;
import cn.valsatix.konggangproject.activity.login.PrivacyPolicy_Activity;
import cn.valsatix.konggangproject.activity.login.Register_Activity;
import cn.valsatix.konggangproject.activity.login.ResetPwd_Activity;
import cn.valsatix.konggangproject.activity.login.UnRegistActivity;
import cn.valsatix.konggangproject.activity.login.UserXieYi_Activity;
import cn.valsatix.konggangproject.bean.UserBean;
import cn.valsatix.konggangproject.util.RoleUtil;
import cn.valsatix.konggangproject.util.SPUtil;
import cn.valsatix.konggangproject.util.UserConfig;

import com.android.lib.util.SystemInfo;

import common.android.https.config.HttpConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import server.State;

/** The account jobs from the me page, and the rules they rest on. */
public class AccountTest extends AppTestBase {

    /**
     * The main screen that openSettings and the back-navigation checks work from; openLogin or a
     * loginAs result must set it before openSettings or openResetPwd runs.
     */
    private MainActivity main;

    // ---- jobs

    @Test
    public void loginKeepsTokenAndSignatureAndShowsUserOnMePage() {
        // The record returned by addUser is edited after creation, so the fields set below are
        // what the server answers with at login.
        State.User u = newUser("13900000101", "pw101");
        u.username = "赵六";
        u.role = 2;
        u.signature = "/upload/sign101.png";

        main = loginAs("13900000101", "pw101");

        // Role 2 is expected as roleList[1], one index lower; the profile test below expects a new
        // user's default role as roleList[0].
        assertTrue(texts(main), texts(main).contains("赵六 | " + RoleUtil.roleList[1]));
        UserBean kept = (UserBean) SPUtil.getObject(main, "kg_userInfo");
        // The server's token map gives the user id for the token the app kept, so the saved token
        // must be one the server issued to this user.
        assertEquals(u.id, server.state.tokens.get(kept.getToken()));
        assertEquals(kept.getToken(), UserConfig.getInstance().getToken());
        assertEquals("/upload/sign101.png", kept.getUser().getNameSign());
    }

    @Test
    public void registerFromLoginPageLogsTheNewUserIn() {
        AccountLogin_Activity login = openLogin();
        click(login.findViewById(R.id.code_login));
        Register_Activity reg = follow(Register_Activity.class);
        // The account number goes into the username field; the server record is later found by
        // that number.
        type(reg, R.id.apply_username_input, "13900000201");
        type(reg, R.id.apply_userphone_input, "520131");
        type(reg, R.id.apply_password_input, "reg201");
        click(reg.findViewById(R.id.forgetpassword_next_but));
        // Without the agreement ticked the page only toasts, so the register page stays open and
        // nothing reaches the server.
        assertEquals("请先阅读用户协议！", ShadowToast.getTextOfLatestToast());

        click(reg.findViewById(R.id.ifselect_image));
        click(reg.findViewById(R.id.forgetpassword_next_but));
        waitUntil("register page to close", reg::isFinishing);

        State.User u = server.state.userByAccount("13900000201");
        // The server keeps only the SHA-256 of the password, so it is compared with the hash of
        // what was typed.
        assertEquals(State.sha256("reg201"), u.password);
        assertEquals(u.id, server.state.tokens.get(UserConfig.getInstance().getToken()));
        // Backing out of the login page returns to the main screen, whose me tab must now show the
        // new account number.
        login.onBackPressed();
        returnTo(main);
        waitForText(main, "13900000201");
    }

    @Test
    public void forgotPasswordSetsTheNewOne() {
        newUser("13900000301", "old301");
        AccountLogin_Activity login = openLogin();
        click(login.findViewById(R.id.forgetpwd_txt));
        ForgetPassword_Activity fp = follow(ForgetPassword_Activity.class);
        // With no field focused yet, the button answers.
        click(fp.findViewById(R.id.forgetpassword_next_but));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(fp, R.id.fp_phone_input, "13900000301");
        type(fp, R.id.fp_code_input, "8866");
        type(fp, R.id.fp_new_password_input, "new301");
        click(fp.findViewById(R.id.forgetpassword_next_but));
        // The new password goes to the server asynchronously, so the test polls until the stored
        // hash matches.
        waitUntil("new password stored", () -> State.sha256("new301")
                .equals(server.state.userByAccount("13900000301").password));
        click(fp.findViewById(R.id.back_image));
        assertTrue(fp.isFinishing());

        // The login page opened before the reset is still open; its closing is the sign that the
        // new password was accepted.
        submitLogin(login, "13900000301", "new301");
        waitUntil("login page to close", login::isFinishing);
    }

    @Test
    public void changePasswordLogsOutAndOpensLogin() {
        State.User u = newUser("13900000401", "old401");
        main = loginAs("13900000401", "old401");
        ResetPwd_Activity rp = openResetPwd();
        type(rp, R.id.old_password_edit, "old401");
        type(rp, R.id.new_password_edit, "new401");
        type(rp, R.id.more_password_edit, "new401");
        click(rp.findViewById(R.id.updatepassword_next_but));

        // The login page opens only after the server answers, so the test waits for it to be
        // queued before taking it up.
        waitForStarted(AccountLogin_Activity.class);
        assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(State.sha256("new401"), u.password);
        // A logged-out token is the empty string, not null.
        assertEquals("", UserConfig.getInstance().getToken());
        assertNull(app().loginbean.getUser());
    }

    @Test
    public void settingsShowVersionAboutAndLogOut() {
        main = loginAs("13800000001", "123456");
        MySetting_Activity set = openSettings();
        assertTrue(texts(set).contains("当前版本 | v" + SystemInfo.getVersionName(set)));

        click(set.findViewById(R.id.about));
        AboutMy_Activity about = follow(AboutMy_Activity.class);
        click(about.findViewById(R.id.jianjie_text));
        About_Activity intro = follow(About_Activity.class);
        // The intro heading carries the same version name the settings page shows, with two spaces
        // before the v.
        assertTrue(texts(intro), texts(intro).contains("简介 | 空港项目  v" + SystemInfo.getVersionName(set)));
        about.finish();

        click(set.findViewById(R.id.logout));
        AccountLogin_Activity login = follow(AccountLogin_Activity.class);
        // After logout the login page is prefilled with the account that just left.
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.phone_edit)).getText().toString());
        assertNull(app().loginbean.getUser());
        assertEquals("", UserConfig.getInstance().getToken());
        assertNull(app().loginResult);
        // "gone" has brought the main screen back to its home page.
        assertTrue(texts(main), texts(main).contains("视频监控"));
    }

    @Test
    public void deleteAccountForgetsTheUser() {
        newUser("13900000601", "del601");
        main = loginAs("13900000601", "del601");
        MySetting_Activity set = openSettings();
        click(set.findViewById(R.id.unregist));
        UnRegistActivity un = follow(UnRegistActivity.class);
        // The confirm page names the account being deleted.
        assertTrue(texts(un), texts(un).contains("将账号13900000601注销"));

        click(un.findViewById(R.id.t7));
        About_Activity terms = follow(About_Activity.class);
        assertTrue(texts(terms).contains("账户注销协议"));
        // The agreement page loads the URL taken from HttpConfig.unregist_app into its WebView.
        assertEquals(HttpConfig.unregist_app, shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
        terms.finish();

        click(un.findViewById(R.id.unregist));
        // The deletion asks for confirmation in a dialog, found by its button text in the latest
        // dialog's window.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AccountLogin_Activity login = waitForStarted(AccountLogin_Activity.class);
        assertNull(server.state.userByAccount("13900000601"));
        assertEquals("", UserConfig.getInstance().getToken());

        submitLogin(login, "13900000601", "del601");
        // Logging in again with the old credentials is refused by the server because the record is
        // gone.
        waitForToast("账号不存在");
    }

    @Test
    public void drawnOrPickedSignatureIsUploadedStoredAndShown() throws Exception {
        State.User u = newUser("13900000701", "sig701");
        main = loginAs("13900000701", "sig701");
        tap(main.getWindow().getDecorView(), "签名模板");
        MyNameSign_Activity sign = follow(MyNameSign_Activity.class);
        waitForNetwork();
        assertTrue(texts(sign), texts(sign).contains("上传签名"));

        // The storage permission is granted before the click that opens the signature pad.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(sign.findViewById(R.id.update));
        Table_HandWrite_Dialog pad = (Table_HandWrite_Dialog) ShadowDialog.getLatestDialog();
        assertTrue(pad.isShowing());
        draw(pad.findViewById(R.id.hidenwrite));
        click(pad.sure);

        waitUntil("signature stored", () -> !u.signature.isEmpty());
        // A PNG file's bytes 1 to 3 read "PNG" in ISO-8859-1, so this checks that the drawn stroke
        // was uploaded as a PNG image.
        assertTrue(new String(server.state.files.get(u.signature).bytes, 1, 3, StandardCharsets.ISO_8859_1).equals("PNG"));
        waitForText(sign, "更改签名");
        // The app's cached user must take the same server path that the server stored.
        assertEquals(u.signature, app().loginbean.getUser().getNameSign());
        ImageView shown = sign.findViewById(R.id.signimg);
        waitUntil("signature shown", () -> shown.getDrawable() != null);

        // A picture from the phone replaces it.
        File picture = new File(sign.getCacheDir(), "mysign.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 200 by 100 blank bitmap written as PNG stands for the picture picked from the
            // phone; PNG ignores the quality argument of 100.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The drawn signature's path is kept so the wait below can tell when the picked picture
        // has replaced it.
        String drawn = u.signature;
        click(sign.findViewById(R.id.update));
        click(pad.getPic);
        // The pick request is taken from the activity's started-for-result queue, and the file URI
        // is handed back as its result.
        Intent pick = shadowOf(sign).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(sign).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil("picture stored", () -> !u.signature.equals(drawn));
        // The server keeps the picked file's own name.
        assertEquals("mysign.png", server.state.files.get(u.signature).name);
    }

    @Test
    public void profileShowsTheUserAsTheServerKnowsHim() {
        State.User u = newUser("13900000801", "info801");
        // The email is set before login, so it is part of the account from the start.
        u.email = "info801@example.com";
        main = loginAs("13900000801", "info801");
        // The nickname is changed after login, so the profile page can only show it by fetching
        // the user from the server again; the last assertion checks that the cached user was
        // refreshed too.
        u.nickName = "周工";

        tap(main.getWindow().getDecorView(), "个人信息");
        MyInfo_Activity info = follow(MyInfo_Activity.class);
        waitForText(info, "周工");
        assertTrue(texts(info), texts(info).contains("手机号 | 13900000801"));
        assertTrue(texts(info), texts(info).contains("邮箱 | info801@example.com"));
        assertTrue(texts(info), texts(info).contains("角色 | " + RoleUtil.roleList[0]));
        assertEquals("周工", app().loginbean.getUser().getNickName());
    }

    @Test
    public void agreementPagesShowTheServersPages() throws Exception {
        AccountLogin_Activity login = openLogin();
        click(login.findViewById(R.id.user_xieyi_txt));
        UserXieYi_Activity terms = follow(UserXieYi_Activity.class);
        assertTrue(texts(terms).contains("用户协议"));
        String termsUrl = shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page's URL is fetched directly over HTTP, so this checks the server's content rather
        // than what the WebView rendered.
        assertTrue(fetch(termsUrl).contains("用户服务协议"));

        // The login page stays reachable behind the terms page, so its privacy link is clicked on
        // the same activity.
        click(login.findViewById(R.id.privacypolicy_txt));
        PrivacyPolicy_Activity privacy = follow(PrivacyPolicy_Activity.class);
        assertTrue(texts(privacy).contains("隐私政策"));
        String privacyUrl = shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(fetch(privacyUrl).contains("我们仅为提供项目管理服务而收集"));
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() {
        newUser("13900001001", "exp1001");
        main = loginAs("13900001001", "exp1001");
        // Taken under the same lock as newUser, so the token map is not changed while the server
        // reads it.
        synchronized (server.state) {
            // With its token gone, the app's next authenticated request is refused, which must log
            // it out.
            server.state.tokens.remove(UserConfig.getInstance().getToken());
        }

        tap(main.getWindow().getDecorView(), "个人信息");
        follow(MyInfo_Activity.class);
        waitForStarted(AccountLogin_Activity.class);
        assertNull(app().loginbean.getUser());
        assertEquals("", UserConfig.getInstance().getToken());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录已失效"));
    }

    // ---- rules

    @Test
    public void loginRefusesEmptyFieldsWrongCaptchaAndWrongPassword() {
        AccountLogin_Activity login = openLogin();
        View button = login.findViewById(R.id.login_but);
        click(button);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_edit, "13800000001");
        click(button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.pwd_edit, "654321");
        // The captcha plus one extra character is refused by the app before any request is sent.
        type(login, R.id.security_code_edit, SecurityCode.getInstance().getCode() + "x");
        click(button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Any case passes the captcha; the server refuses the password.
        type(login, R.id.security_code_edit, SecurityCode.getInstance().getCode().toUpperCase());
        click(button);
        waitForToast("密码错误");
        // A refused password leaves the login page open and no token stored.
        assertFalse(login.isFinishing());
        assertEquals("", UserConfig.getInstance().getToken());
    }

    @Test
    public void changePasswordRefusesMismatchAndWrongOldPassword() {
        State.User u = newUser("13900000402", "old402");
        main = loginAs("13900000402", "old402");
        ResetPwd_Activity rp = openResetPwd();
        type(rp, R.id.old_password_edit, "old402");
        type(rp, R.id.new_password_edit, "new402");
        // The repeat differs from the new password, so the app refuses before contacting the
        // server.
        type(rp, R.id.more_password_edit, "new403");
        click(rp.findViewById(R.id.updatepassword_next_but));
        assertEquals("新密码和重复密码不一致", ShadowToast.getTextOfLatestToast());

        // Only the old password is wrong now, since the repeat is set back to match, so the
        // refusal must come from the server.
        type(rp, R.id.old_password_edit, "bad402");
        type(rp, R.id.more_password_edit, "new402");
        click(rp.findViewById(R.id.updatepassword_next_but));
        waitForToast("原密码错误");
        assertFalse(rp.isFinishing());
        // The server's hash still matches the old password and the session token survives the
        // refusal.
        assertEquals(State.sha256("old402"), u.password);
        assertFalse(UserConfig.getInstance().getToken().isEmpty());
    }

    // ---- helpers

    private static State.User newUser(String phone, String password) {
        synchronized (server.state) {
            // Hashing here matches how the tests compare stored passwords, with State.sha256.
            return server.state.addUser(phone, State.sha256(password));
        }
    }

    private static MyApplication app() {
        return MyApplication.getInstance();
    }

    /** The main screen, the me tab, its header: the login page. */
    private AccountLogin_Activity openLogin() {
        // A fresh main screen is launched and kept in the field, and the privacy agreement is
        // accepted before the tab is clicked.
        main = launch(MainActivity.class, new Intent());
        agreePrivacy(main);
        click(main.findViewById(R.id.tab4));
        click(main.findViewById(R.id.myinfo_liner));
        return follow(AccountLogin_Activity.class);
    }

    private MySetting_Activity openSettings() {
        // The settings entry is found by its label in the me page's view tree.
        tap(main.getWindow().getDecorView(), "设置");
        return follow(MySetting_Activity.class);
    }

    private ResetPwd_Activity openResetPwd() {
        MySetting_Activity set = openSettings();
        click(set.findViewById(R.id.resetpwd));
        return follow(ResetPwd_Activity.class);
    }

    private void submitLogin(AccountLogin_Activity login, String phone, String password) {
        type(login, R.id.phone_edit, phone);
        type(login, R.id.pwd_edit, password);
        // The current captcha is read from the SecurityCode singleton, so this helper always
        // passes the captcha check.
        type(login, R.id.security_code_edit, SecurityCode.getInstance().getCode());
        click(login.findViewById(R.id.login_but));
    }

    /** Taps the field (it takes the focus, which Robolectric's activity only knows when told) and types. */
    private void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    /** A finger stroke across the pad. */
    private void draw(View pad) {
        // All four events share the down time t; their event times step by 20 from t to t+60 while
        // the point moves from (20,20) through (80,60) and (140,30) to (200,70), giving the pad a
        // stroke to save.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 140, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 200, 70, 0));
        idle();
    }

    private void waitForToast(String text) {
        // Objects.equals also covers the case where no toast has been shown yet and the latest
        // text is null.
        waitUntil("toast \"" + text + "\"", () -> Objects.equals(text, ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the app opens the screen (after a network answer), and starts it. */
    private <T extends Activity> T waitForStarted(Class<T> cls) {
        waitUntil(cls.getSimpleName() + " to be started", () -> {
            // Peeking leaves the intent queued, so follow can still take it up once the wait is
            // over.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && cls.getName().equals(next.getComponent().getClassName());
        });
        return follow(cls);
    }

    private static String fetch(String url) throws Exception {
        // A separate OkHttpClient fetches the page outside the app; the response is closed by
        // try-with-resources.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().string();
        }
    }
}
