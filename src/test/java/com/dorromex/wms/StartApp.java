/*
 * Finds the launcher activity through the package manager's launch intent, builds it through
 * setup() and prints its visible texts. If an account is given, it fills both fields, clicks
 * sign-in and polls for a started activity for up to 500 rounds. That activity is then built from
 * the intent it was started with, run for a while and printed. If sign-in starts nothing, the
 * latest toast is printed instead.
 */
package com.dorromex.wms;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a phone would: MyApplication and the launcher activity from
 * the manifest, against the server named by -Dwms.api.url. With -Dwms.account and -Dwms.password
 * it signs in and opens the main screen. It prints each screen's texts. Not part of the test run:
 * started by the README's command (mvn test -Dtest=StartApp ...).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Returns null when the manifest has no launcher activity, and the next line would then
        // throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorromex.wms");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        print(screen);
        String account = System.getProperty("wms.account");
        if (account == null) {
            return;
        }
        ((EditText) screen.findViewById(R.id.etAccount)).setText(account);
        ((EditText) screen.findViewById(R.id.etPwd)).setText(System.getProperty("wms.password", ""));
        screen.findViewById(R.id.fbLogin).performClick();
        Intent next = null;
        // 500 rounds of run(20) gives about 10 s of waiting before giving up.
        for (int i = 0; i < 500 && next == null; i++) {
            run(20);
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("Not signed in: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        run(3000);
        print(main);
    }

    /**
     * Each step advances the main looper by 10 ms and sleeps 10 ms of real time, counting 20
     * toward millis. Background work therefore gets real time while queued main-thread work runs.
     * For example, run(3000) makes 150 steps: 1.5 s of looper time and 1.5 s of sleep.
     */
    private static void run(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==" + texts);
    }

    /**
     * Walks the view tree depth first. An invisible view is skipped together with all of its
     * children, and a TextView with empty text falls back to its hint.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.append("\n  ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
