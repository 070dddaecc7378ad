/*
 * Checks the rules the account screens keep before and after a request. Empty or malformed input
 * is refused with a toast and starts nothing, server refusals leave the screen open, the get-code
 * button counts down and ignores taps meanwhile, and passwords travel as MD5 hex. It uses
 * AccountJobsTest's flow helpers and the harness's backend; assertServerTakes and post go straight
 * to the API to see what the app stored there. freshPhone supplies numbers that must be
 * unregistered, and newUser or signedInUser supply a ready account.
 */
package com.raldetix.dayingjia;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.ui.home.activity.PushSellActivity;
import com.raldetix.dayingjia.ui.my.activity.EMActivity;
import com.raldetix.dayingjia.ui.my.activity.MsgActivity;
import com.raldetix.dayingjia.ui.my.activity.PerfectInfoActivity;
import com.raldetix.dayingjia.ui.my.activity.SetPwdActivity;
import com.raldetix.dayingjia.ui.my.activity.SettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.raldetix.dayingjia.AccountJobsTest.awaitNext;
import static com.raldetix.dayingjia.AccountJobsTest.freshPhone;
import static com.raldetix.dayingjia.AccountJobsTest.popup;
import static com.raldetix.dayingjia.AccountJobsTest.signIn;
import static com.raldetix.dayingjia.AccountJobsTest.stored;
import static com.raldetix.dayingjia.AccountJobsTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the account screens: the form checks, the code countdown, the MD5 sent for a password. */
public class AccountRulesTest extends AppHarness {

    /** the server takes the password as its MD5 in 32 lower-case hex digits */
    private static void assertServerTakes(String phone, String md5) throws Exception {
        // Signing in directly with the given hash succeeds only if the app stored exactly that
        // string; the whole answer becomes the failure message.
        JSONObject answer = post("login", "phone", phone, "password", md5);
        assertEquals(answer.toString(), "success", answer.getString("status"));
    }

    /**
     * Sends a raw down and up touch through the view's touch handling, unlike click, which calls
     * performClick directly, and then idles the looper.
     */
    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 2, 2);
        touch(view, MotionEvent.ACTION_UP, 2, 2);
        idle();
    }

    @Test
    public void signInChecksBeforeAndAfterTheServer() throws Exception {
        String phone = newUser();
        LoginActivity login = open(LoginActivity.class);
        // A name of blanks alone is refused like an empty one.
        signIn(login, "  ", PASSWORD);
        assertEquals("请输入用户名", toast());
        signIn(login, phone, "");
        assertEquals("请输入密码", toast());

        // The phone typed in the call before stays in its field; a refused sign-in stores no token
        // and starts nothing.
        type(login, R.id.et_login_pwd, "wrong1");
        assertEquals("密码错误", toastAfter(login, R.id.btn_login));
        assertEquals("", stored("token"));
        assertNull(nextName());
    }

    @Test
    public void registerChecksTheFormAndTheCode() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class);
        // Each number breaks one rule: ten digits, twelve digits, a second digit of 2, a first
        // digit of 2, and a letter.
        for (String bad : new String[]{"1381234567", "138123456789", "12812345678", "23812345678", "1381234567a"}) {
            type(reg, R.id.et_register_tel, bad);
            click(reg, R.id.tv_register_getyzm);
            assertEquals(bad, "请输入正确的手机号", toast());
        }
        // settle gives any request that got through time to answer; the idle label still showing
        // means no countdown began.
        settle();
        assertEquals("获取验证码", text(reg, R.id.tv_register_getyzm));

        String phone = freshPhone();
        type(reg, R.id.et_register_tel, phone);
        type(reg, R.id.et_register_pwd, "abc123");
        type(reg, R.id.et_register_pwd_agin, "abc123");
        click(reg, R.id.btn_register);
        assertEquals("请输入验证码", toast());
        // 000000 only gets past the empty-code check; once the passwords match, the server refuses
        // it.
        type(reg, R.id.et_register_yzm, "000000");
        type(reg, R.id.et_register_pwd_agin, "abc124");
        click(reg, R.id.btn_register);
        assertEquals("2次输入的密码不一致", toast());
        type(reg, R.id.et_register_pwd_agin, "abc123");
        assertEquals("验证码错误或已过期", toastAfter(reg, R.id.btn_register));
        assertFalse(reg.isFinishing());
        assertNull(nextName());
    }

    /** "get code" counts 60 s down, a tap meanwhile sends nothing, then it offers a new code */
    private static void assertCountdown(Activity screen, int button) throws Exception {
        toastAfter(screen, button);
        String start = text(screen, button);
        // Either 60s or 59s is accepted, since one tick may already have run before the label is
        // read.
        assertTrue(start, start.matches("60s|59s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One simulated second lowers the label by one, e.g. 60s to 59s.
        assertEquals((Integer.parseInt(start.replace("s", "")) - 1) + "s", text(screen, button));
        int toasts = ShadowToast.shownToastCount();
        // A tap during the countdown must send no request: settle lets any answer arrive, and the
        // toast count must not move.
        tap(screen.findViewById(button));
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Sixty more seconds end the countdown from whatever value it had reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(screen, button));
        tap(screen.findViewById(button));
        waitFor("a new code", () -> ShadowToast.shownToastCount() > toasts);
        assertTrue(text(screen, button).matches("60s|59s"));
    }

    @Test
    public void codeCountdownOnRegisterAndRecovery() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.et_register_tel, freshPhone());
        assertCountdown(reg, R.id.tv_register_getyzm);
        MsgActivity msg = open(MsgActivity.class);
        type(msg, R.id.et_msg_tel, freshPhone());
        assertCountdown(msg, R.id.tv_msg_getyzm);
    }

    @Test
    public void passwordsAreSentAsTheirMd5() throws Exception {
        // registration sends the MD5 of the UTF-8 text
        String phone = freshPhone();
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.et_register_tel, phone);
        type(reg, R.id.et_register_yzm, toastAfter(reg, R.id.tv_register_getyzm).replaceAll("\\D", ""));
        type(reg, R.id.et_register_pwd, "密码123");
        type(reg, R.id.et_register_pwd_agin, "密码123");
        click(reg, R.id.btn_register);
        awaitNext(LoginActivity.class);
        // The number was fresh, so this direct login reaches only the account just registered.
        assertServerTakes(phone, "d18902dd4cc8df459a9e769dc749888d");

        // the new password keeps the leading zeros of its MD5
        MsgActivity msg = open(MsgActivity.class);
        type(msg, R.id.et_msg_tel, phone);
        type(msg, R.id.et_msg_yzm, toastAfter(msg, R.id.tv_msg_getyzm).replaceAll("\\D", ""));
        click(msg, R.id.tv_msg_next);
        SetPwdActivity set = next(SetPwdActivity.class);
        // Its hash begins with two zeros, so a hex conversion that drops leading zeros would send
        // 30 digits and fail the check.
        type(set, R.id.et_pwd, "363");
        type(set, R.id.et_pwd_agin, "363");
        click(set, R.id.tv_finish);
        awaitNext(LoginActivity.class);
        assertServerTakes(phone, "00411460f7c92d2124a67ea0f4cb5f85");

        // sign-in sends it the same way
        String other = freshPhone();
        // The account is registered directly with a hash the test supplies, so the app's sign-in
        // with the plain text reaches MainActivity only if the app turns it into the same string.
        String code = post("getverifycode", "phone", other).getString("message").replaceAll("\\D", "");
        post("register", "phone", other, "password", "e14fcd72fc01736928c70c08a0328de5", "verifyCode", code);
        signIn(open(LoginActivity.class), other, "123456");
        awaitNext(MainActivity.class);
    }

    @Test
    public void recoveryChoicesAndChecks() throws Exception {
        String phone = signedInUser();
        String mail = "m" + phone + "@example.com";
        // Binds a mail address to the account through the API for the mail branch below; the
        // sign-in screen stays open throughout.
        post("updatemyinfo", "token", stored("token"), "Email", mail);
        LoginActivity login = open(LoginActivity.class);

        // 取消 closes the choice
        click(login, R.id.tv_login_forget_pwd);
        PopupWindow choice = popup();
        click(choice.getContentView().findViewById(R.id.tv_price_cancle));
        assertFalse(choice.isShowing());
        assertNull(nextName());

        // the code step needs a code; the password step needs both fields equal and the right code
        MsgActivity msg = open(MsgActivity.class);
        // Without a code the next step is refused. Any code, even 999999x, moves on, because the
        // code is checked only when the new password is sent.
        click(msg, R.id.tv_msg_next);
        assertEquals("请输入验证码", toast());
        assertNull(nextName());
        type(msg, R.id.et_msg_tel, phone);
        type(msg, R.id.et_msg_yzm, "999999x");
        click(msg, R.id.tv_msg_next);
        SetPwdActivity set = next(SetPwdActivity.class);
        click(set, R.id.tv_finish);
        assertEquals("请输入密码", toast());
        type(set, R.id.et_pwd, "newpw1");
        click(set, R.id.tv_finish);
        assertEquals("请输入确认密码", toast());
        type(set, R.id.et_pwd_agin, "newpw2");
        click(set, R.id.tv_finish);
        assertEquals("两次输入密码不一致", toast());
        type(set, R.id.et_pwd_agin, "newpw1");
        assertEquals("验证码错误或已过期", toastAfter(set, R.id.tv_finish));
        assertFalse(set.isFinishing());

        // 邮箱找回, the second choice: a code sent to the bound address resets the password
        click(login, R.id.tv_login_forget_pwd);
        choice = popup();
        WheelPicker wheel = (WheelPicker) choice.getContentView().findViewById(R.id.wp_login);
        // With the item height taken as a fifth of the wheel's height, the tap lands one row below
        // the centred one, the second choice; a 500-pixel wheel gives y = 250 + 100 = 350.
        int item = wheel.getHeight() / 5;
        touch(wheel, MotionEvent.ACTION_DOWN, 150, wheel.getHeight() / 2f + item);
        touch(wheel, MotionEvent.ACTION_UP, 150, wheel.getHeight() / 2f + item);
        click(choice.getContentView().findViewById(R.id.tv_price_ok));
        EMActivity em = next(EMActivity.class);
        // An address with nothing after the domain name's dot, indeed no dot at all, is refused
        // before any request is sent.
        type(em, R.id.et_em_email, "m" + phone + "@example");
        click(em, R.id.tv_em_getyzm);
        assertEquals("请输入正确的邮箱地址", toast());
        type(em, R.id.et_em_email, mail);
        type(em, R.id.et_em_yzm, toastAfter(em, R.id.tv_em_getyzm).replaceAll("\\D", ""));
        type(em, R.id.et_pwd, "mailpw");
        type(em, R.id.et_pwd_agin, "mailpw");
        assertEquals("密码重置成功", toastAfter(em, R.id.tv_finish));
        assertTrue(em.isFinishing());
        // The sign-in screen opened at the start is still there and signs in with the mail-reset
        // password.
        signIn(login, phone, "mailpw");
        awaitNext(MainActivity.class);
    }

    @Test
    public void theInfoCheckFollowsTheSignedInAccountsProfile() throws Exception {
        String phone = signedInUser();
        PerfectInfoActivity info = open(PerfectInfoActivity.class);
        type(info, R.id.et_msg_rename, "张三");
        type(info, R.id.et_msg_sfzh, "330106199001011234");
        click(info, R.id.tv_msg_next);
        // The screen finishes only after the profile has been sent and kept, so the check waits on
        // isFinishing.
        waitFor("the profile to be kept", () -> info.isFinishing());
        assertEquals("张三", stored("Name"));

        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.tv_my_loginout);
        // A second new account signs in over the same preferences; the first account's saved
        // profile must not let it pass.
        signIn(awaitNext(LoginActivity.class), newUser(), PASSWORD);
        MainActivity main = awaitNext(MainActivity.class);
        click(main, R.id.ll_house_sell_new);   // 发布 asks the new account for its own profile
        assertNull(nextName());
        // No activity starts; a dialog asks for the profile instead.
        assertEquals("请先完善个人信息", shadowOf((android.app.AlertDialog) dialog()).getMessage());

        click(open(SettingActivity.class), R.id.tv_my_loginout);
        signIn(awaitNext(LoginActivity.class), phone, PASSWORD);   // the first account again: its profile is full
        click(awaitNext(MainActivity.class), R.id.ll_house_sell_new);
        assertEquals(PushSellActivity.class.getName(), nextName());
    }
}
