/*
 * Starts the app through its launcher entry and checks that the sign-in form shows its account and
 * password fields, and that tapping the login button with an empty account only asks for the
 * account.
 */
package com.dorromex.wms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AppStartTest extends JobTestSupport {

    @Test
    public void launcherShowsSignInFormAndAsksForTheAccount() throws Exception {
        // Asks the package manager for the launch intent, so the test follows whichever activity
        // is registered as launcher instead of naming a class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorromex.wms");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.etAccount).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.etPwd).getVisibility());
        click(screen.findViewById(R.id.fbLogin));
        assertEquals("请输入账号", toast());
        // The empty form must start nothing: Robolectric records each started activity, and none
        // was recorded.
        assertNull(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
