/*
 * Tests four separate app behaviours under Robolectric: how the manifest routes push broadcasts
 * and what an opened notification starts, the city table reached through the app's database
 * session, the cached menu request made through HttpUtil, and which API base address is chosen
 * from the debuggable flag. Small helpers turn each result into a string or a list, so that each
 * assertion compares a single value. The Keep subscriber records what one request delivered, and
 * menu() waits until that request has ended. Each test uses only public app entry points and the
 * shared support class.
 */
package com.dorromex.wms;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.dorromex.wms.base.MyApplication;
import com.dorromex.wms.greendao.City;
import com.dorromex.wms.greendao.gen.CityDao;
import com.dorromex.wms.model.common.DataBoardModel;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.ApiException;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.http.Url;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.SPUtils;
import com.dorromex.wms.view.AboutUsActivity;
import com.dorromex.wms.view.MainActivity;
import com.google.gson.JsonElement;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushCityCacheTest extends JobTestSupport {
    private static final String PKG = "com.dorromex.wms";
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /**
     * Looks up which receiver of this package the manifest registers for an action. It returns the
     * class name only when exactly one receiver matches; otherwise it returns the whole list as
     * text (for example "[]"), so a failed assertion shows every match instead of throwing an
     * index error.
     */
    private static String receiverFor(String action) {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent(action).setPackage(PKG), 0);
        return found.size() == 1 ? found.get(0).activityInfo.name : String.valueOf(found);
    }

    /** Sends a notification-opened push as the push service would and returns what it started. */
    private static Intent openNotification(String extraJson) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers. The notification id 42 and the extra
        // JSON are the values that the started intent must carry on.
        app.sendBroadcast(new Intent(OPENED).setPackage(PKG).addCategory(PKG)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 42)
                .putExtra("cn.jpush.android.EXTRA", extraJson));
        idle();
        // getNextStartedActivity removes the oldest started intent from the queue, so each
        // openNotification call consumes exactly one.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationStartsMainScreenWithItsExtras() {
        assertEquals("com.dorromex.wms.receiver.MyReceiver", receiverFor(OPENED));
        assertEquals("com.dorromex.wms.receiver.MyPushMsgReceive", receiverFor("cn.jpush.android.intent.RECEIVE_MESSAGE"));
        assertEquals("com.dorromex.wms.receiver.MediaButtonBroadcastReceiver", receiverFor(Intent.ACTION_MEDIA_BUTTON));
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(new Intent("cn.jiguang.user.service.action").setPackage(PKG), 0);
        // get(0) expects at least one match and throws IndexOutOfBoundsException if the service is
        // not declared.
        assertEquals("com.dorromex.wms.receiver.MyCommonReceive", services.get(0).serviceInfo.name);

        Intent main = openNotification("{\"jpush_type\":\"order\",\"model_id\":\"7\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are compared exactly, so any other flag the receiver adds makes this fail.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertEquals("{\"jpush_type\":\"order\",\"model_id\":\"7\"}", main.getStringExtra("cn.jpush.android.EXTRA"));
        assertEquals(42, main.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));

        // A malformed EXTRA is only logged; the screen still opens with it.
        Intent again = openNotification("{not json");
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("{not json", again.getStringExtra("cn.jpush.android.EXTRA"));
        boolean logged = false;
        // Every entry logged under the tag is scanned; the |= keeps logged true once any message
        // matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JIGUANG-Example")) {
            logged |= item.msg.equals("Get message extra JSON error!");
        }
        assertTrue("bad EXTRA logged", logged);
    }

    @Test
    public void cityTableStoresAndQueriesRowsThroughTheAppsSession() {
        CityDao dao = MyApplication.getInstances().getDaoSession().getCityDao();

        dao.insert(new City("110000", "北京市", "1", "100000"));
        // A null pid checks that a missing column survives the round trip; rows() shows it as
        // "null".
        dao.insert(new City("120000", "天津市", "1", null));

        assertEquals("[110000/北京市/1/100000, 120000/天津市/1/null]", rows(dao.loadAll()));
        assertEquals("[120000/天津市/1/null]",
                rows(dao.queryBuilder().where(CityDao.Properties.Region_name.eq("天津市")).list()));
    }

    /**
     * Joins the four fields with "/", so the first row becomes "110000/北京市/1/100000". String
     * concatenation turns a null field into the text "null".
     */
    private static String rows(List<City> cities) {
        List<String> out = new ArrayList<>();
        for (City c : cities) {
            out.add(c.getRegion_id() + "/" + c.getRegion_name() + "/" + c.getRegion_type() + "/" + c.getPid());
        }
        return out.toString();
    }

    /** Keeps what one request delivers. */
    private static class Keep extends ProgressSubscriber<List<DataBoardModel>> {
        /**
         * Stays null when _onNext is never called, as in the forced request below that fails.
         */
        List<DataBoardModel> data;
        Throwable error;
        boolean completed;

        Keep(AboutUsActivity screen) {
            super(screen);
        }

        @Override
        protected void _onNext(List<DataBoardModel> models) {
            data = models;
        }

        @Override
        public void onCompleted() {
            // The parent's completion handling runs first, so menu() only sees the flag once that
            // work is done.
            super.onCompleted();
            completed = true;
        }

        @Override
        public void onError(Throwable e) {
            // The parent's error handling runs before the error is recorded, for the same reason
            // as in onCompleted.
            super.onError(e);
            error = e;
        }
    }

    /**
     * Sends the menu request through HttpUtil under the cache key "menuCache", bound to the
     * screen's lifecycle up to DESTROY. forceRefresh is passed through, and the call blocks until
     * the subscriber reports either completion or an error.
     */
    private static Keep menu(AboutUsActivity screen, boolean forceRefresh) {
        Keep keep = new Keep(screen);
        HttpUtil.getInstance().toSubscribe(Api.getDefault().menu(MapUtils.createMap()), keep, "menuCache",
                ActivityLifeCycleEvent.DESTROY, screen.lifecycleSubject, true, forceRefresh, false);
        waitUntil("data/menu", () -> keep.completed || keep.error != null);
        return keep;
    }

    /**
     * Maps each model to its title in order. A null list, such as a missing cache entry, throws
     * NullPointerException.
     */
    private static List<String> titles(List<DataBoardModel> models) {
        List<String> out = new ArrayList<>();
        for (DataBoardModel m : models) {
            out.add(m.getTitle());
        }
        return out;
    }

    @Test
    public void savedAnswerIsServedWithoutTheNetworkUnlessForced() {
        // The method reference is evaluated once, so typeAndLogin runs a single time and only its
        // activity's isFinishing is polled. Signing in first gives the first menu request a valid
        // token.
        waitUntil("sign-in", typeAndLogin(ACCOUNT, PASSWORD)::isFinishing);
        List<String> expected = new ArrayList<>();
        // The expected titles are read from the server's own data, in its order, rather than
        // written into the test.
        for (JsonElement e : serverData("data/menu")) {
            expected.add(e.getAsJsonObject().get("title").getAsString());
        }
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        Keep first = menu(screen, false); // nothing saved yet: the network answers and is saved
        assertEquals(expected, titles(first.data));
        assertEquals(expected, titles(Hawk.get("menuCache")));

        SPUtils.put(screen, "token", "expired"); // the server would now refuse the request
        Keep cached = menu(screen, false);
        assertNull(cached.error);
        assertEquals(expected, titles(cached.data));

        // A forced refresh skips the saved answer and reaches the server with the expired token.
        // The result is an ApiException, and _onNext is never called.
        Keep forced = menu(screen, true);
        assertNull(forced.data);
        assertTrue(forced.error instanceof ApiException);
        // The server's refusal text is expected as the toast.
        assertEquals("请先登录", toast());
        // The failed forced request leaves the saved answer unchanged.
        assertEquals(expected, titles(Hawk.get("menuCache")));
    }

    @Test
    public void apiAddressFollowsBuildTypeUnlessSet() {
        ApplicationInfo info = MyApplication.getInstances().getApplicationInfo();
        // The flag is changed in place on the app's ApplicationInfo; the assertions show that Url
        // reads it again on every call.
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(Url.BASE_TEST_URL, Url.getUrl());
        assertEquals("https://oapi-staging.alct56.com", Url.getAlctBase());
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(Url.BASE_RELEASE_URL, Url.getUrl());
        assertEquals("https://oapi.alct56.com", Url.getAlctBase());
        // The "wms.api.url" setting (the stand-in server) wins over the build type.
        assertEquals(200, Api.getDefault().config(MapUtils.createMap()).toBlocking().first().getCode());
    }
}
