/*
 * Drives the app's account screens end to end under Robolectric, against the local backend that
 * AppHarness starts. Each test opens activities, types and clicks, then follows the intents the
 * app starts through next, nextName and awaitNext. Steps that wait on the server run the main
 * looper through waitFor until a toast, a started activity or a stored value appears. The static
 * helpers at the top are also imported by AccountRulesTest. Accounts come fresh from newUser or
 * freshPhone, while the token and chat user live in the shared preferences file "dayingjia" that
 * both the screens and these checks read.
 */
package com.raldetix.dayingjia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.raldetix.dayingjia.ui.adviser.AdvisterFragment;
import com.raldetix.dayingjia.ui.home.HomeFragment;
import com.raldetix.dayingjia.ui.my.MyFragment;
import com.raldetix.dayingjia.ui.my.activity.MsgActivity;
import com.raldetix.dayingjia.ui.my.activity.MyInfoActivity;
import com.raldetix.dayingjia.ui.my.activity.SetPwdActivity;
import com.raldetix.dayingjia.ui.my.activity.SettingActivity;
import com.raldetix.dayingjia.ui.tools.ToolsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the main shell, sign-in, registration, password recovery, sign-out and the chat notices do, one test each. */
public class AccountJobsTest extends AppHarness {
    /**
     * Raised on each freshPhone call, so two calls in the same microsecond still give different
     * numbers.
     */
    private static int phones;

    // ---- helpers shared with AccountRulesTest

    /** a phone number no account has yet */
    static String freshPhone() {
        // Builds "137" plus eight zero-padded digits from the microsecond clock plus the counter,
        // kept under 10^8; a sum ending in 5 gives 13700000005. The 137 prefix never meets
        // newUser's 139 numbers, so a number meant to be unregistered can't belong to an account
        // made that way.
        return String.format("137%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    /**
     * An absent key comes back as "", which is why the sign-out checks compare against the empty
     * string.
     */
    static String stored(String key) {
        return app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).getString(key, "");
    }

    /** the next activity the app starts (from any thread), which must be of the given class, opened */
    static <T extends android.app.Activity> T awaitNext(Class<T> cls) throws Exception {
        // Peeks rather than pops, so the intent stays in place for next() to consume and check its
        // class; a start made from a network callback shows up only after the looper has run.
        waitFor(cls.getSimpleName() + " to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(cls);
    }

    /** clicks the view and waits for the toast it brings (e.g. the server's answer) */
    static String toastAfter(android.app.Activity activity, int id) throws Exception {
        // The count is taken before the click, so an older toast with the same text can't end the
        // wait.
        int count = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor("a toast", () -> ShadowToast.shownToastCount() > count);
        return toast();
    }

    /**
     * Fills both fields and clicks without waiting; callers wait for the started activity or the
     * toast themselves.
     */
    static void signIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_login_name, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
    }

    /**
     * The most recently created popup, such as the forgotten-password choice; whether it is
     * showing is left to the caller.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Idles after the click so that what the button triggers, such as finishing or starting
     * activities, has run before the caller checks.
     */
    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** the image of a tab icon loaded from getimgs (one per address), null while none is loaded */
    private static Bitmap icon(MainActivity main, int id) {
        ImageView view = main.findViewById(id);
        // getCurrent gives the drawable actually shown, and the cast expects Glide's bitmap
        // drawable; the tab test compares these bitmaps by reference to tell a focus icon from a
        // plain one.
        return view.getDrawable() == null ? null : ((GlideBitmapDrawable) view.getDrawable().getCurrent()).getBitmap();
    }

    /**
     * Only the first fragment of the class in the manager is looked at; a class never added counts
     * as not shown.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return !f.isHidden();
            }
        }
        return false;
    }

    /** a new account signed in through the sign-in screen; MainActivity with its my tab open */
    private static MainActivity signedInMain(String phone) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        signIn(login, phone, PASSWORD);
        final MainActivity main = awaitNext(MainActivity.class);
        click(main.llMy);
        // The test waits for the profile name on the my tab before returning, so callers start
        // from a filled page.
        waitFor("the user's name", () -> phone.equals(text(main, R.id.tv_my_name)));
        // the profile PerfectInfoActivity keeps for the info check
        app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).edit().putString("Identity", "330106199001011234").commit();
        return main;
    }

    // ---- main shell

    @Test
    public void mainShellSwitchesTabsAndClosesOnTwoBacks() throws Exception {
        final MainActivity main = open(MainActivity.class);
        // All four tab icons must hold a bitmap before the home and tools ones are recorded for
        // the reference checks below.
        waitFor("the tab icons", () -> icon(main, R.id.iv_home_img) != null && icon(main, R.id.iv_tools_img) != null
                && icon(main, R.id.iv_advister_img) != null && icon(main, R.id.iv_mu_img) != null);
        final Bitmap home = icon(main, R.id.iv_home_img);
        final Bitmap tools = icon(main, R.id.iv_tools_img);
        assertTrue(main.tvHomeText.isSelected());
        assertTrue(shown(main, HomeFragment.class));

        click(main.llTools);
        // != compares references, so any newly loaded bitmap for tools and home counts as the
        // switch.
        waitFor("the focus icon of tools", () -> icon(main, R.id.iv_tools_img) != null && icon(main, R.id.iv_tools_img) != tools
                && icon(main, R.id.iv_home_img) != null && icon(main, R.id.iv_home_img) != home);
        assertTrue(main.tvToolsText.isSelected());
        assertFalse(main.tvHomeText.isSelected());
        assertTrue(shown(main, ToolsFragment.class));
        assertFalse(shown(main, HomeFragment.class));

        click(main.llAdviser);
        assertTrue(main.tvAdviserText.isSelected());
        assertTrue(shown(main, AdvisterFragment.class));
        assertFalse(shown(main, ToolsFragment.class));
        click(main.llHome);
        // == needs the very Bitmap objects recorded at the start, not merely equal images.
        waitFor("the focus icon of home", () -> icon(main, R.id.iv_home_img) == home && icon(main, R.id.iv_tools_img) == tools);
        assertTrue(shown(main, HomeFragment.class));

        // signed out, the my tab opens the sign-in screen instead
        click(main.llMy);
        // Consuming the sign-in intent here keeps it from being taken for a later start.
        assertEquals(LoginActivity.class.getName(), nextName());
        assertFalse(shown(main, MyFragment.class));

        // A second open activity shows that the double back closes it as well as main.
        LoginActivity other = open(LoginActivity.class);
        // The first back only shows the toast; the second finishes main and the other activity
        // together.
        main.onBackPressed();
        assertEquals("连续两次按返回键就能退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    // ---- sign in

    @Test
    public void signInStoresTheTokenAndOpensTheMyTab() throws Exception {
        String phone = newUser();
        MainActivity start = open(MainActivity.class);
        click(start.llMy);
        LoginActivity login = next(LoginActivity.class);
        signIn(login, phone, PASSWORD);
        final MainActivity main = awaitNext(MainActivity.class);
        assertTrue(login.isFinishing());
        // The token and PADUser are saved from the server's sign-in answer; PADUser is "u"
        // followed by the phone.
        assertFalse(stored("token").isEmpty());
        assertEquals("u" + phone, stored("PADUser"));
        // The chat sign-in completes later than the screen switch, so it is waited for rather than
        // asserted at once.
        waitFor("the chat sign-in", () -> ("u" + phone).equals(EMClient.getInstance().getCurrentUser()));

        click(main.llMy);
        assertTrue(shown(main, MyFragment.class));
        assertTrue(main.tvMyText.isSelected());
        // Signed in, the my tab starts no activity; null means nothing was started.
        assertNull(nextName());
        waitFor("the user's name", () -> phone.equals(text(main, R.id.tv_my_name)));
    }

    // ---- show or hide the password

    @Test
    public void eyeShowsAndHidesThePassword() {
        LoginActivity login = open(LoginActivity.class);
        EditText pwd = login.findViewById(R.id.et_login_pwd);
        type(login, R.id.et_login_pwd, "secret");
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.iv_login_look);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // Making the text visible leaves the cursor after the six typed characters.
        assertEquals(6, pwd.getSelectionStart());
        click(login, R.id.iv_login_look);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    // ---- register

    @Test
    public void registerCreatesTheAccountThenSignsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = next(RegisterActivity.class);
        // The link back to sign-in starts LoginActivity; consuming that intent leaves the register
        // screen open for the rest of the test.
        click(reg, R.id.tv_register_tologin);
        assertEquals(LoginActivity.class.getName(), nextName());

        String phone = freshPhone();
        type(reg, R.id.et_register_tel, phone);
        // The code request's answer is shown as a toast that carries the code; stripping every
        // non-digit gives the code typed below.
        String sent = toastAfter(reg, R.id.tv_register_getyzm);
        assertTrue(sent, sent.startsWith("验证码已发送"));
        // The button turns into the countdown as soon as the code has been sent.
        assertEquals("60s", text(reg, R.id.tv_register_getyzm));
        type(reg, R.id.et_register_yzm, sent.replaceAll("\\D", ""));
        type(reg, R.id.et_register_pwd, "abc123");
        type(reg, R.id.et_register_pwd_agin, "abc123");
        click(reg, R.id.btn_register);
        LoginActivity again = awaitNext(LoginActivity.class);
        assertTrue(reg.isFinishing());

        signIn(again, phone, "abc123");
        awaitNext(MainActivity.class);
        assertEquals("u" + phone, stored("PADUser"));
    }

    // ---- recover the password

    @Test
    public void recoverByCodeReplacesThePassword() throws Exception {
        String phone = newUser();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_forget_pwd);
        PopupWindow choice = popup();
        assertTrue(choice.isShowing());
        // The confirm button takes whatever the picker shows; untouched, that is the phone-code
        // recovery.
        click(choice.getContentView().findViewById(R.id.tv_price_ok));   // 手机验证码找回, the first choice
        assertFalse(choice.isShowing());
        MsgActivity msg = next(MsgActivity.class);
        type(msg, R.id.et_msg_tel, phone);
        type(msg, R.id.et_msg_yzm, toastAfter(msg, R.id.tv_msg_getyzm).replaceAll("\\D", ""));
        click(msg, R.id.tv_msg_next);
        SetPwdActivity set = next(SetPwdActivity.class);
        type(set, R.id.et_pwd, "newpw1");
        type(set, R.id.et_pwd_agin, "newpw1");
        click(set, R.id.tv_finish);
        LoginActivity again = awaitNext(LoginActivity.class);

        type(again, R.id.et_login_name, phone);
        type(again, R.id.et_login_pwd, PASSWORD);
        // After the reset the old password is refused with the server's wrong-password toast.
        assertEquals("密码错误", toastAfter(again, R.id.btn_login));
        signIn(again, phone, "newpw1");
        awaitNext(MainActivity.class);

        // signed in, 我的资料's 修改密码 row starts the same recovery
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info, R.id.rl_info_xgmm);
        assertEquals(MsgActivity.class.getName(), nextName());
    }

    // ---- sign out

    private static void assertSignedOut(MainActivity main, String token) throws Exception {
        // Checks local and remote sign-out together: preferences cleared, the signed-out name on
        // the my tab, and no chat user.
        assertEquals("", stored("token"));
        assertEquals("", stored("Identity"));
        assertEquals("未登录", text(main, R.id.tv_my_name));
        assertEquals("", EMClient.getInstance().getCurrentUser());
        // The old token is posted straight to the backend, which must now ask for a sign-in, so
        // the sign-out reached the server too.
        assertEquals("请先登录", post("getmyinfo", "token", token).getString("message"));
    }

    @Test
    public void signOutFromSettingsOrTheMyTab() throws Exception {
        // Two fresh accounts: the first signs out through settings, the second through the button
        // on the my tab.
        MainActivity main = signedInMain(newUser());
        String token = stored("token");
        assertNotEquals("", EMClient.getInstance().getCurrentUser());
        click(main, R.id.rl_my_setting);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.tv_my_loginout);
        awaitNext(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertSignedOut(main, token);

        main = signedInMain(newUser());
        token = stored("token");
        assertNotEquals("", EMClient.getInstance().getCurrentUser());
        click(main, R.id.tv_my_loginout);
        awaitNext(LoginActivity.class);
        assertSignedOut(main, token);
        click(main.llMy);   // back from the sign-in screen: the tab lit and the page shown agree
        awaitNext(LoginActivity.class);
        // The my tab only opened sign-in, so the home tab stays lit and the home fragment stays
        // shown.
        assertTrue(main.tvHomeText.isSelected() && shown(main, HomeFragment.class));
        assertFalse(shown(main, MyFragment.class));
    }

    // ---- notices from the chat service

    /** the chat server drops the user; EaseHelper brings MainActivity up with the reason */
    private static AlertDialog notice(ActivityController<MainActivity> main, int error, String message) {
        // The disconnect is raised on the chat client itself; the app answers by starting
        // MainActivity, and that intent is delivered to the existing activity with newIntent
        // instead of a new instance.
        EMClient.getInstance().notifyDisconnected(error);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        main.newIntent(intent);
        // The cast needs the latest dialog to be an AlertDialog.
        AlertDialog dialog = (AlertDialog) dialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage());
        return dialog;
    }

    /** connection lost: OK signs the chat in again as the stored user */
    private static void reconnect(ActivityController<MainActivity> main, final String user) throws Exception {
        // NETWORK_ERROR while a network is available gives the reconnect message; OK must sign the
        // chat in again and keep main open.
        ok(notice(main, EMError.NETWORK_ERROR, "连接不到聊天服务器，请重新登录"));
        waitFor("the chat sign-in", () -> user.equals(EMClient.getInstance().getCurrentUser()));
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void chatNoticesShowTheirDialogs() throws Exception {
        String user = "u" + signedInUser();
        // Signing the chat out first means the reconnect can only pass by signing in again as the
        // stored user.
        EMClient.getInstance().logout(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        reconnect(main, user);

        // signed in elsewhere: the chat signs out, OK leaves for the sign-in screen in a fresh task
        AlertDialog conflict = notice(main, EMError.USER_LOGIN_ANOTHER_DEVICE, "您的帐号已在其他设备登录");
        assertEquals("", EMClient.getInstance().getCurrentUser());
        ok(conflict);
        assertTrue(main.get().isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly these two, so the sign-in screen starts in a new task with the
        // old back stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());

        // removed: the same
        main = Robolectric.buildActivity(MainActivity.class).setup();
        reconnect(main, user);
        AlertDialog removed = notice(main, EMError.USER_REMOVED, "此用户已被移除");
        assertEquals("", EMClient.getInstance().getCurrentUser());
        ok(removed);
        assertTrue(main.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), nextName());

        // no network: OK only closes the dialog
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog net = notice(main, EMError.NETWORK_ERROR, "当前网络不可用，请检查网络设置");
        ok(net);
        assertFalse(net.isShowing());
        assertFalse(main.get().isFinishing());
        assertNull(nextName());
    }
}
