/*
 * Tests sign-in and the main screen end to end. A good sign-in stores the token, company and
 * photo, sets the push alias, and lets a later launch skip the form. An empty password and a wrong
 * password are both rejected, with different results. Also covered: saving the common config,
 * switching tabs, the two-press exit, and the forced-update prompt. Before each test, the reset
 * clears GetTime's last press by reflection and clears the push alias, so no test inherits these
 * from another. A test that changes server settings puts them back in a finally block.
 */
package com.dorromex.wms;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dorromex.wms.base.MyApplication;
import com.dorromex.wms.retrofit.http.ApiException;
import com.dorromex.wms.utils.GetTime;
import com.dorromex.wms.view.AboutUsActivity;
import com.dorromex.wms.view.LoginActivity;
import com.dorromex.wms.view.MainActivity;
import com.dorromex.wms.weight.NoScrollViewPager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInAndMainTest extends JobTestSupport {

    /**
     * GetTime is a singleton that outlives a test while Robolectric's clock restarts for each,
     * so its last press is forgotten here (the app's own state before a first back press).
     */
    @Before
    public void forgetLastBackPress() throws Exception {
        // Reflection on a private field; renaming lastClickTime makes this throw
        // NoSuchFieldException.
        Field last = GetTime.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(GetTime.getInstance(), -1);
        // Cleared so that each alias assertion sees only this test's setAlias call.
        JPushInterface.lastAlias = null;
    }

    @Test
    public void signInSavesUserSetsAliasAndOpensMain() {
        LoginActivity login = typeAndLogin(ACCOUNT, PASSWORD);
        waitUntil("sign-in", login::isFinishing);

        MyApplication app = MyApplication.getInstances();
        assertFalse(app.getToken().isEmpty());
        // The stored token must map to the server's session for this account, not just be
        // non-empty.
        assertEquals(ACCOUNT, server.tokens.get(app.getToken()).username);
        // The expected values come from the server's own login answer for the same credentials.
        JsonObject user = serverData("user/login", "username", ACCOUNT, "pwd", PASSWORD).get(0).getAsJsonObject();
        assertEquals(user.get("company_name").getAsString(), app.getCompanyName());
        assertEquals(user.get("profile_photos").getAsString(), app.getProfilePhotos());
        // Guards against both sides being empty, which would make the equality checks above pass
        // trivially.
        assertFalse(app.getCompanyName().isEmpty() || app.getProfilePhotos().isEmpty());
        assertEquals(ACCOUNT, JPushInterface.lastAlias);
        startNext(login, MainActivity.class);

        // Started again with the token stored, it skips the form.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Finishing straight after setup shows that the stored token made it redirect without
        // showing the form.
        assertTrue(again.isFinishing());
        startNext(again, MainActivity.class);
    }

    @Test
    public void emptyPasswordSendsNothingAndWrongPasswordShowsServerMessage() {
        LoginActivity empty = typeAndLogin(ACCOUNT, "");
        assertEquals("请输入密码", toast());
        // No dialog and no started activity show that the empty password stopped the flow before
        // any request.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(empty).getNextStartedActivity());

        Map<String, String> form = new HashMap<>();
        form.put("username", ACCOUNT);
        form.put("pwd", "wrong");
        // Calling the server directly with the same form gives the exact error text, so the test
        // follows whatever the server says.
        String message = new JsonParser().parse(server.call("user/login", form)).getAsJsonObject().get("msg").getAsString();
        LoginActivity wrong = typeAndLogin(ACCOUNT, "wrong");
        waitForToast(message);
        // Each error keeps its own text, also when a later one comes before it is shown.
        ApiException first = new ApiException(message);
        new ApiException("请先登录");
        assertEquals(message, first.getMessage());
        // The latest dialog, opened for the request, must be closed once the error arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(wrong.isFinishing());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        // The token stays an empty string, not null.
        assertEquals("", MyApplication.getInstances().getToken());
        assertNull(JPushInterface.lastAlias);
    }

    @Test
    public void mainTabsSwitchPagesConfigIsSavedAndQuickSecondBackExits() {
        MainActivity main = signInToMain();
        JsonObject config = serverData("common/config").get(0).getAsJsonObject();
        // The config request is asynchronous, so this waits until privacy_url is saved before
        // comparing values.
        waitUntil("common/config", () -> Hawk.contains("privacy_url"));
        assertEquals(config.get("server_mobile").getAsString(), MyApplication.getInstances().getServerMobile());
        assertEquals(config.get("privacy_url").getAsString(), Hawk.get("privacy_url"));

        TabLayout tabs = (TabLayout) main.findViewById(R.id.homeTabLayout);
        NoScrollViewPager pager = (NoScrollViewPager) main.findViewById(R.id.homeViewPager);
        // The order 2, 1, 0 makes every click move to a different tab.
        for (int chosen : new int[]{2, 1, 0}) {
            // The click goes to the tab's own view, the parent of its custom view.
            click((View) tabs.getTabAt(chosen).getCustomView().getParent());
            assertEquals(chosen, pager.getCurrentItem());
            for (int i = 0; i < 3; i++) {
                View label = tabs.getTabAt(i).getCustomView().findViewById(R.id.home_action_item_tv);
                // Exactly the chosen tab's label may be selected; every other label must not be.
                assertEquals("tab " + i + " after choosing " + chosen, i == chosen, label.isSelected());
            }
        }

        // A second open activity is created here so the exit can be shown to finish it too.
        Activity other = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // A second press after more than 2 s only asks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes 1 s after the previous one, inside the 2 s window: press at t asks,
        // t+2.5 s asks again, t+3.5 s exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void forcedUpdateShowsPromptAndOneBackExits() {
        // The copy lets the finally block restore the version settings for later tests.
        Map<String, String> settings = new HashMap<>(server.data.settings);
        server.data.settings.put("version_code", "2");
        server.data.settings.put("is_force", "1");
        try {
            MainActivity main = signInToMain();
            waitUntil("forced update", () -> main.forceUpDate);
            JsonObject version = serverData("common/version_info").get(0).getAsJsonObject();
            AlertDialog prompt = null;
            // Keeps the last AlertDialog that was shown; if there is none, prompt stays null and
            // the next line throws.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog) {
                    prompt = (AlertDialog) dialog;
                }
            }
            assertTrue(prompt.isShowing());
            assertEquals("发现新版本" + version.get("version_name").getAsString() + "\n"
                            + version.get("content").getAsString(),
                    ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

            // With a forced update pending, a single back press finishes the screen.
            main.onBackPressed();
            assertTrue(main.isFinishing());
        } finally {
            server.data.settings.putAll(settings);
        }
    }
}
