package com.dorromex.wms;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;

import com.dorromex.wms.base.MyApplication;
import com.dorromex.wms.view.LoginActivity;
import com.dorromex.wms.view.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the job tests: one stand-in server per test class (Api is pointed at it through the
 * "wms.api.url" setting), waiting for answers that arrive on io threads, and signing in through
 * the login screen as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestSupport {
    protected static final String ACCOUNT = "admin";
    protected static final String PASSWORD = "123456";
    protected static StubApiServer server;

    @BeforeClass
    public static void startServer() {
        server = StubApiServer.start(0);
        System.setProperty("wms.api.url", server.url());
    }

    /**
     * What a new process would start with, but the test JVM keeps in statics: a new EventBus
     * (screens of earlier tests stay registered with the old one), FileProvider's roots (they
     * name the earlier test's data folder) and ButterKnife's click guard (a click that threw
     * leaves it shut).
     */
    @Before
    public void freshProcessState() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for up to 20 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Signs in on the login screen with the given account and returns the screen. */
    protected static LoginActivity typeAndLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        click(login.findViewById(R.id.fbLogin));
        return login;
    }

    /** Signs in as the stand-in server's user and opens the main screen that login started. */
    protected static MainActivity signInToMain() {
        LoginActivity login = typeAndLogin(ACCOUNT, PASSWORD);
        waitUntil("sign-in", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        return main.get();
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The server's own answer for a path, called with the signed-in token: its data array. */
    protected static JsonArray serverData(String path, String... keyValues) {
        Map<String, String> form = new HashMap<>();
        form.put("token", MyApplication.getInstances().getToken());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.put(keyValues[i], keyValues[i + 1]);
        }
        JsonObject answer = new JsonParser().parse(server.call(path, form)).getAsJsonObject();
        return answer.getAsJsonArray("data");
    }
}
