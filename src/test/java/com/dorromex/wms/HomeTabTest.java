/*
 * Drives the home tab of a signed-in main screen under Robolectric and compares what it shows with
 * the StubApiServer's own answers for index/data and index/menu. Each test signs in and finds the
 * HomeFragment's view. It then runs the main looper until the chart placeholder is GONE, which
 * marks the figures as loaded. The first test checks the figures, the chart's private fields and
 * the menu routing, then adds a record and posts UpdateGoodsTypeEvent to see the order count rise.
 * The second runs the pull-to-refresh listener through a refused call and a successful one, and
 * the third destroys screens while reloads are still pending.
 */
package com.dorromex.wms;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.wms.receiver.UpdateGoodsTypeEvent;
import com.dorromex.wms.view.HomeFragment;
import com.dorromex.wms.view.MainActivity;
import com.dorromex.wms.view.home.ClientListActivity;
import com.dorromex.wms.view.home.GoodsListActivity;
import com.dorromex.wms.view.home.StorageListActivity;
import com.dorromex.wms.view.home.TitleListActivity;
import com.dorromex.wms.weight.DoubleLineChatView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import stubserver.StubApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends JobTestSupport {

    /** Figure views and the index/data fields they show. */
    private static final int[] FIGURES = {R.id.tvTodayEnterNum, R.id.tvTodayOutNum, R.id.tvTodayEnterContract,
            R.id.tvTodayOutContract, R.id.tvOrderNum, R.id.tvPrintNum};
    /**
     * FIELDS[i] is the index/data key whose string form the view FIGURES[i] must show, so the two
     * arrays must keep the same length and order; figuresMatchServer walks them by index.
     */
    private static final String[] FIELDS = {"today_put_number", "today_out_number", "put_surplus_sum",
            "out_surplus_sum", "today_pl_count", "today_print_count"};
    /**
     * All seven must be GONE once data has arrived; the last one, over the chart, is the view the
     * waits below poll as the sign that figures are loaded.
     */
    private static final int[] PLACEHOLDERS = {R.id.ivTodayEnterNumPlace, R.id.ivTodayOutNumPlace,
            R.id.ivTodayEnterContractPlace, R.id.ivTodayOutContractPlace, R.id.ivOrderNumPlace,
            R.id.ivPrintNumPlace, R.id.ivPlaceLineChat};

    @Test
    public void homeShowsServerMenuFiguresAndChartOpensListsByMarkAndReloadsOnEvent() throws Exception {
        MainActivity main = signInToMain();
        View home = homeView(main);
        RecyclerView grid = ((EasyRecyclerView) home.findViewById(R.id.easyRecycleViewAction)).getRecyclerView();
        // Four menu entries and a hidden chart placeholder together mean both index/menu and
        // index/data have been answered; checking earlier would compare against empty views.
        waitUntil("menu and figures", () -> grid.getAdapter().getItemCount() == 4
                && home.findViewById(R.id.ivPlaceLineChat).getVisibility() == View.GONE);

        assertTrue(figuresMatchServer(home));
        for (int id : PLACEHOLDERS) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
        // Asks the server directly with the signed-in token, so the expected values come from the
        // same data the screen loaded.
        JsonObject data = serverData("index/data").get(0).getAsJsonObject();
        float[] put = floats(data.getAsJsonArray("rank_put_goods"));
        float[] out = floats(data.getAsJsonArray("rank_out_goods"));
        assertTrue(put.length > 0);
        // The expected chart ceiling is the largest value across both series, starting from 0: for
        // put {3, 8} and out {5, 2} it is 8; out must be at least as long as put, since it is
        // indexed by put's length.
        float max = 0;
        for (int i = 0; i < put.length; i++) {
            max = Math.max(max, Math.max(put[i], out[i]));
        }
        DoubleLineChatView chart = home.findViewById(R.id.doubleline);
        // The chart keeps its data in private fields, read by reflection through field().
        assertEquals(max, (float) field(chart, "mMaxData"), 0f);
        assertArrayEquals(put, (float[]) field(chart, "mMainData"), 0f);
        assertArrayEquals(out, (float[]) field(chart, "mChildData"), 0f);
        JsonArray labels = data.getAsJsonArray("rank_category_list");
        String[] xLabels = (String[]) field(chart, "mXLabels");
        assertEquals(labels.size(), xLabels.length);
        for (int i = 0; i < xLabels.length; i++) {
            assertEquals(labels.get(i).getAsString(), xLabels[i]);
        }

        // A fixed 1080 by 5000 measure and layout lets the grid bind all four rows, so
        // findViewHolderForAdapterPosition returns a holder instead of null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        JsonArray menu = serverData("index/menu");
        Class<?>[] screens = {ClientListActivity.class, GoodsListActivity.class, StorageListActivity.class,
                TitleListActivity.class};
        for (int i = 0; i < 4; i++) {
            JsonObject entry = menu.get(i).getAsJsonObject();
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(entry.get("title").getAsString(), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            click(row);
            // The menu's mark is 1-based and picks the expected screen: mark "3" selects
            // screens[2], StorageListActivity, and startNext fails unless the last started intent
            // names that class.
            startNext(main, screens[Integer.parseInt(entry.get("mark").getAsString()) - 1].asSubclass(Activity.class));
        }

        // Read before a type-1 record is added for today, so the reloaded order count can be
        // checked as exactly one more.
        String count = ((TextView) home.findViewById(R.id.tvOrderNum)).getText().toString();
        addTodayRecord("1", 12.5);
        // The event is the only trigger here for the reload, and the wait then requires all six
        // figures to equal the server's new answer.
        EventBus.getDefault().post(new UpdateGoodsTypeEvent());
        waitUntil("figures reloaded", () -> figuresMatchServer(home));
        assertEquals(String.valueOf(Integer.parseInt(count) + 1),
                ((TextView) home.findViewById(R.id.tvOrderNum)).getText().toString());
    }

    @Test
    public void pullToRefreshStopsSpinnerOnErrorAndOnSuccess() throws Exception {
        MainActivity main = signInToMain();
        View home = homeView(main);
        waitUntil("figures", () -> home.findViewById(R.id.ivPlaceLineChat).getVisibility() == View.GONE);
        SwipeRefreshLayout refresh = home.findViewById(R.id.refreshLayout);

        // Copies and empties the server's token map under its lock, so the next call is refused as
        // not signed in and the error path runs.
        Map<String, StubApiServer.User> tokens;
        synchronized (server) {
            tokens = new HashMap<>(server.tokens);
            server.tokens.clear();
        }
        // The refused answer must still turn the spinner off, checked after the toast appears.
        pull(refresh);
        waitForToast("请先登录");
        assertFalse(refresh.isRefreshing());

        // Putting back the same tokens makes the signed-in user valid again without a new login.
        synchronized (server) {
            server.tokens.putAll(tokens);
        }
        addTodayRecord("2", 7.5);
        pull(refresh);
        // The answer comes back on another thread, so right after the pull the spinner is still
        // running.
        assertTrue(refresh.isRefreshing());
        waitUntil("refreshed figures", () -> figuresMatchServer(home));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aReloadOrAnswerDueAfterTheMainScreenIsGoneIsDropped() throws Exception {
        signInToMain();
        // A pull, then the screen goes before the reload starts 200 ms later.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        View home = homeView(first.get());
        waitUntil("figures", () -> home.findViewById(R.id.ivPlaceLineChat).getVisibility() == View.GONE);
        pull(home.findViewById(R.id.refreshLayout));
        // Destroying right after the pull leaves the delayed reload queued; idling 300 ms runs
        // past its 200 ms delay, so any exception from that late task surfaces here.
        first.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // A reload whose answer is waiting on the main thread when the screen goes.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        View again = homeView(second.get());
        waitUntil("figures", () -> again.findViewById(R.id.ivPlaceLineChat).getVisibility() == View.GONE);
        EventBus.getDefault().post(new UpdateGoodsTypeEvent());
        // Waits up to 20 s of wall time for the reload's answer, coming from an io thread, to be
        // queued on the main looper, which is not run meanwhile.
        long deadline = System.currentTimeMillis() + 20_000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // Proves the answer is really pending before the screen is destroyed, so the final idle()
        // delivers it to a screen that is gone.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        second.pause().stop().destroy();
        idle();
    }

    /**
     * Returns the root view of the first HomeFragment in the main screen's fragment manager, and
     * fails the test if none is attached.
     */
    private static View homeView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    /** What a pull gesture does: shows the spinner and calls the fragment's own listener. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        // setRefreshing(true) does not notify the listener, so the private mListener is fetched by
        // reflection and called directly.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener")).onRefresh();
    }

    /**
     * Calls index/data afresh on every check, so inside a wait it follows changes made on the
     * server; any one of the six fields differing returns false.
     */
    private static boolean figuresMatchServer(View home) {
        JsonObject data = serverData("index/data").get(0).getAsJsonObject();
        for (int i = 0; i < FIGURES.length; i++) {
            String shown = ((TextView) home.findViewById(FIGURES[i])).getText().toString();
            if (!data.get(FIELDS[i]).getAsString().equals(shown)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds a record dated server.today with day 0; type "1" gets CG-001 and customer 1, any other
     * type XS-001 and customer 2, and the id is "9" plus the type, so "1" gives "91".
     */
    private static void addTodayRecord(String type, double weight) {
        StubApiServer.Record r = new StubApiServer.Record();
        r.id = "9" + type;
        r.type = type;
        r.contract_no = type.equals("1") ? "CG-001" : "XS-001";
        r.customer_id = type.equals("1") ? "1" : "2";
        r.goods_id = "1";
        r.storage_bin_id = "10";
        r.print_status = "1";
        r.weight = weight;
        r.day = 0;
        r.date = server.today;
        // The add is synchronised on server, like the token changes in the refresh test.
        synchronized (server) {
            server.data.records.add(r);
        }
    }

    /**
     * Each element is read as a string and then parsed, so JSON numbers and numeric strings both
     * work; a non-numeric entry throws NumberFormatException.
     */
    private static float[] floats(JsonArray values) {
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = Float.parseFloat(values.get(i).getAsString());
        }
        return result;
    }

    /**
     * Looks the field up on the object's class and then each superclass in turn, so private fields
     * declared in a parent are found; if no class declares it, the last NoSuchFieldException is
     * thrown.
     */
    private static Object field(Object target, String name) throws Exception {
        Class<?> type = target.getClass();
        while (true) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) {
                    throw e;
                }
            }
        }
    }
}
