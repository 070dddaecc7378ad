package com.raldetix.dayingjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the backend replacement started in this JVM before any app class
 * reads base.URL, the main looper run until the HTTP answers are in, and the user's gestures.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static final String PASSWORD = "123456";
    private static int users;

    @BeforeClass
    public static void startBackend() {
        BackendServer.startLocal();
    }

    /** a test that failed inside a bound click leaves ButterKnife's shared click guard shut */
    @Before
    public void openClickGuard() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * a load whose answer a past test's end dropped from the main looper would hold every later
     * load of that image, so each test starts with a new Glide
     */
    @Before
    public void newGlide() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** runs the main looper, letting pending HTTP answers arrive, until the condition holds */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    /** lets the answers of the requests under way arrive (for checks that nothing changes) */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app(), cls));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(app(), cls)).setup().get();
    }

    /** the next activity the app started, which must be of the given class, opened */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** the class name of the next activity the app started, or null */
    protected static String nextName() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A map page is loaded first; its locationBuilding (latitude, then longitude) is called once the page has loaded. */
    protected static void locatesOnceLoaded(WebView wv) {
        String page = shadowOf(wv).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http"));
        shadowOf(wv).getWebViewClient().onPageFinished(wv, page);
        String call = shadowOf(wv).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:locationBuilding(") && call.contains("\"lat\":39.913607,\"lon\":116.419791"));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** a finger drag from (x0, y0) to (x1, y1) */
    protected static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** the backend's JSON answer to a form POST (for setting up a user, not for the screen under test) */
    protected static JSONObject post(String api, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(BackendServer.startLocal() + "api/" + api).post(form.build()).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** a new account on the backend, with PASSWORD; its phone number */
    protected static String newUser() throws Exception {
        String phone = String.format("139%08d", (System.nanoTime() / 1000 + ++users) % 100000000);
        String message = post("getverifycode", "phone", phone).getString("message");
        String code = message.replaceAll("\\D", "");
        JSONObject answer = post("register", "phone", phone, "password", com.raldetix.dayingjia.utils.MD5Util.encode(PASSWORD),
                "verifyCode", code);
        assertEquals(answer.toString(), "success", answer.getString("status"));
        return phone;
    }

    /** a new account, signed in as the app stores it after the sign-in screen */
    protected static String signedInUser() throws Exception {
        String phone = newUser();
        JSONObject info = post("login", "phone", phone, "password", com.raldetix.dayingjia.utils.MD5Util.encode(PASSWORD))
                .getJSONObject("userinfo");
        app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).edit()
                .putString("token", info.getString("LoginToken")).putString("PADUser", info.getString("PADUser")).commit();
        return phone;
    }
}
