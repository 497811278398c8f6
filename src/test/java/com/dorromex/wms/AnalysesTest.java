/*
 * Robolectric tests of the data tab and the four analysis screens it opens, each screen checked
 * against the stub server's own answer. A test signs in, taps a menu tile through tap or open, and
 * then calls shows, which waits until the line chart carries the period's labels before comparing
 * the figures, chart series and placeholders. assertPie and assertRanks check the pie legend and
 * the ranking bars, choose switches the period through the filter popup, and pull drives
 * pull-to-refresh by touch. The period is chosen before the helpers that read the new answer are
 * called, so the order of calls in each test matters. One test empties the server's token map to
 * make every request fail, then restores it.
 */
package com.dorromex.wms;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorromex.wms.view.MainActivity;
import com.dorromex.wms.view.data.*;
import com.dorromex.wms.weight.ThreeLineChatView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.*;

import stubserver.StubApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;
import static org.robolectric.util.ReflectionHelpers.getField;

public class AnalysesTest extends JobTestSupport {
    /**
     * Indexed by mark - 1: a menu entry with mark 1 opens ClientAnalyseActivity and mark 4 opens
     * StockInOutAnalyseActivity, so the order must match the marks.
     */
    private static final Class<?>[] SCREENS = {ClientAnalyseActivity.class, ContractAnalyseActivity.class,
            GoodsAnalyseActivity.class, StockInOutAnalyseActivity.class};
    /**
     * Pairs of view id and answer field, read two at a time by shows; both stock tests share them.
     */
    private static final Object[] STOCK = {R.id.tvIncreaseStockInNum, "put_number", R.id.tvIncreaseStockOutNum,
            "out_number", R.id.tvEnterNum, "put_number_sum", R.id.tvOutNum, "out_number_sum",
            R.id.tvNoEnterNum, "put_surplus_sum", R.id.tvNoOutNum, "out_surplus_sum"};

    @Test
    public void dataTabListsTheMenuAndATapOpensTheAnalysisOfItsMark() {
        MainActivity main = signInToMain();
        JsonArray menu = serverData("data/menu");
        // rows waits until the list holds exactly as many tiles as the server's menu has entries.
        List<View> tiles = rows(main.findViewById(R.id.easyRecycleViewData), menu.size());
        for (int i = 0; i < menu.size(); i++) {
            JsonObject entry = menu.get(i).getAsJsonObject();
            View tile = tiles.get(i);
            assertEquals(entry.get("title").getAsString(), text(tile.findViewById(R.id.tvTitle)));
            click(tile);
            // getNextStartedActivity removes the intent it returns, so each tap is checked against
            // the activity that tap started.
            assertEquals(SCREENS[entry.get("mark").getAsInt() - 1].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void customersShowFiguresPieAndRankingsAndKeepTheChosenRankTabForTheYear() {
        // Pairs of view id and field of data/customer; the field is also the message when a figure
        // differs.
        Object[] figures = {R.id.tvIncreaseStockInNum, "customer_count", R.id.tvIncreaseStockOutNum,
                "use_customer_count", R.id.tvSupplyNum, "buyer_customer_count", R.id.tvSignSupplyNum,
                "buyer_use_customer_count", R.id.tvSaleNum, "sale_customer_count", R.id.tvSignSaleNum,
                "sale_use_customer_count"};
        Activity a = open(1);
        // The screen first loads data_type "1"; after choosing 本年 the tests expect data_type "2".
        JsonObject d = shows(a, "data/customer", "1", figures);
        assertPie(a, R.id.pieChartViewClient, R.id.easyRecycleViewClinet, d, "buyer_sale_ratio");
        assertEquals(View.GONE, a.findViewById(R.id.ivDefPie).getVisibility());
        assertRanks(a, R.id.easyRecycleViewClientRank, d, "rank_buyer");
        // The second rank tab switches the list from rank_buyer to rank_sale.
        click(((ViewGroup) a.findViewById(R.id.commonTabLayoutClientRank)).getChildAt(1));
        assertRanks(a, R.id.easyRecycleViewClientRank, d, "rank_sale");

        choose(a, R.id.tvYear, "本年");
        d = shows(a, "data/customer", "2", figures);
        assertPie(a, R.id.pieChartViewClient, R.id.easyRecycleViewClinet, d, "buyer_sale_ratio");
        // After the period change the rank list still shows rank_sale, so the chosen tab survives
        // the reload.
        assertRanks(a, R.id.easyRecycleViewClientRank, d, "rank_sale");
    }

    @Test
    public void contractsShowBothRankingsForTheYearAndTheMonthAgainAfterwards() {
        Object[] figures = {R.id.tvIncreaseContractNum, "contract_count", R.id.tvEnterNum, "put_contract_count",
                R.id.tvEnterWeight, "put_contract_number", R.id.tvOutNum, "out_contract_count",
                R.id.tvOutWeight, "out_contract_number"};
        Activity a = open(2);
        shows(a, "data/contract", "1", figures);
        choose(a, R.id.tvYear, "本年");
        JsonObject d = shows(a, "data/contract", "2", figures);
        assertRanks(a, R.id.easyRecycleViewEnterRank, d, "rank_put");
        assertRanks(a, R.id.easyRecycleViewOutRank, d, "rank_out");
        choose(a, R.id.tvMonth, "本月");
        // Going back to 本月 must load data_type "1" again.
        shows(a, "data/contract", "1", figures);
    }

    @Test
    public void goodsShowRankingSeriesTitlesAndThreeLines() {
        Object[] figures = {R.id.tvCategory, "category_count", R.id.tvGoodsTotal, "number_sum",
                R.id.tvBuyNum, "put_number_sum", R.id.tvSaleNum, "out_number_sum"};
        Activity a = open(3);
        shows(a, "data/goods", "1", figures);
        choose(a, R.id.tvYear, "本年");
        JsonObject d = shows(a, "data/goods", "2", figures);
        assertRanks(a, R.id.easyRecycleViewCateRank, d, "rank_put");
        JsonArray titles = d.getAsJsonArray("month_goods_title");
        // One title row per entry of month_goods_title, in the server's order.
        List<View> list = rows(a.findViewById(R.id.easyRecycleViewGoodsTitle), titles.size());
        for (int i = 0; i < titles.size(); i++) {
            assertEquals(titles.get(i).getAsString(), text(list.get(i).findViewById(R.id.tvTitle)));
        }
    }

    @Test
    public void stockPieFollowsTheTabKeepsItForTheYearAndTheHeaderFadesInOnScroll() {
        Activity a = open(4);
        JsonObject d = shows(a, "data/out_put", "1", STOCK);
        assertPie(a, R.id.pieChartViewStock, R.id.easyRecycleViewStock, d, "rank_put_storage_bin");
        // The second stock tab switches the pie and its legend from rank_put_storage_bin to
        // rank_out_storage_bin.
        click(((ViewGroup) a.findViewById(R.id.commonTabLayoutStock)).getChildAt(1));
        assertPie(a, R.id.pieChartViewStock, R.id.easyRecycleViewStock, d, "rank_out_storage_bin");
        assertEquals(View.GONE, a.findViewById(R.id.ivDefPie).getVisibility());
        choose(a, R.id.tvYear, "本年");
        d = shows(a, "data/out_put", "2", STOCK);
        assertPie(a, R.id.pieChartViewStock, R.id.easyRecycleViewStock, d, "rank_out_storage_bin");

        // The header's alpha follows scroll over image height: with a height of 400, scrolling to
        // 200 gives (int) (255f * 200 / 400) = 127.
        int height = a.findViewById(R.id.ivTopImg).getHeight();
        a.findViewById(R.id.scroll).scrollTo(0, height / 2);
        assertEquals(Color.argb((int) (255f * (height / 2) / height), 21, 119, 223),
                ((ColorDrawable) a.findViewById(R.id.rlTopContainer).getBackground()).getColor());
    }

    @Test
    public void aRejectedLoadKeepsThePlaceholdersAndTabsAndPullToRefreshStopsTheSpinnerAndReloads() {
        MainActivity main = tap(4);
        Map<String, StubApiServer.User> tokens;
        // Taking every token out makes the server treat each request as signed out; the copy
        // restores them later, and the swap is done under the server's lock.
        synchronized (server) {
            tokens = new HashMap<>(server.tokens);
            server.tokens.clear();
        }
        Activity a = startNext(main, StockInOutAnalyseActivity.class);
        // The first load is rejected and answered with the sign-in toast.
        waitForToast("请先登录");
        // Switching tabs with no data loaded must still work; the later reload then shows the out
        // tab.
        click(((ViewGroup) a.findViewById(R.id.commonTabLayoutStock)).getChildAt(1));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) a.findViewById(R.id.refreshLayout);
        // Clears earlier toasts so that toast() reports the one raised by this refresh.
        ShadowToast.reset();
        pull(refresh);
        assertEquals("请先登录", toast());
        assertEquals("", text(a.findViewById(R.id.tvEnterNum)));
        // Every placeholder stays visible: the set of their visibilities is exactly {VISIBLE}.
        assertEquals(Collections.singleton(View.VISIBLE), placeholders(a));

        synchronized (server) {
            // With the tokens back, the next pull loads the month's data, and the pie shows the
            // out tab chosen earlier.
            server.tokens.putAll(tokens);
        }
        pull(refresh);
        JsonObject d = shows(a, "data/out_put", "1", STOCK);
        assertPie(a, R.id.pieChartViewStock, R.id.easyRecycleViewStock, d, "rank_out_storage_bin");
    }

    /** Signs in and taps the data tab's entry with this mark. */
    private static MainActivity tap(int mark) {
        MainActivity main = signInToMain();
        // rows waits for all four tiles; tile mark - 1 is the one with that mark.
        click(rows(main.findViewById(R.id.easyRecycleViewData), 4).get(mark - 1));
        return main;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(int mark) {
        return startNext(tap(mark), (Class<Activity>) SCREENS[mark - 1]);
    }

    /**
     * Waits for the period's answer (the line chart's labels), checks the figures (view id, field),
     * the line chart and the placeholders against the server's own answer, and returns it.
     */
    private static JsonObject shows(Activity a, String path, String type, Object... figures) {
        // The first element of the server's data for this period is the object the screen renders.
        JsonObject d = serverData(path, "data_type", type).get(0).getAsJsonObject();
        View chart = a.findViewById(R.id.doubleline);
        String[] labels = new Gson().fromJson(d.get("month_list"), String[].class);
        // The chart's mXLabels change only when an answer is drawn, so matching them to month_list
        // marks that this period's answer has arrived.
        waitUntil(path + " " + type, () -> Arrays.equals(labels, (String[]) getField(chart, "mXLabels")));
        for (int i = 0; i < figures.length; i += 2) {
            String field = (String) figures[i + 1];
            // The field name is the assertion message, so a failure names the figure.
            assertEquals(field, d.get(field).getAsString(), text(a.findViewById((Integer) figures[i])));
        }
        // A three-line chart draws month_left_sum, month_middle_sum and month_right_sum; the
        // two-line chart draws month_put_sum and month_out_sum. Each pair is chart field, then
        // answer field.
        String[] series = chart instanceof ThreeLineChatView
                ? new String[]{"mMainData", "month_left_sum", "mMiddleData", "month_middle_sum", "mChildData", "month_right_sum"}
                : new String[]{"mMainData", "month_put_sum", "mChildData", "month_out_sum"};
        // max starts at 0, so empty or all-negative series expect mMaxData to be 0.
        float max = 0;
        for (int i = 0; i < series.length; i += 2) {
            float[] shown = getField(chart, series[i]);
            assertArrayEquals(new Gson().fromJson(d.get(series[i + 1]), float[].class), shown, 0.001f);
            for (float v : shown) {
                max = Math.max(max, v);
            }
        }
        // mMaxData must be the largest value over all drawn series, as the chart scales every line
        // to it.
        assertEquals(max, (float) getField(chart, "mMaxData"), 0.001f);
        // Once data is shown, every placeholder is hidden: the set is exactly {GONE}.
        assertEquals(Collections.singleton(View.GONE), placeholders(a));
        return d;
    }

    /** The slices are the rows' ratios; the legend rows show "title：" and count, else number. */
    private static void assertPie(Activity a, int pie, int legend, JsonObject d, String key) {
        JsonArray expected = d.getAsJsonArray(key);
        PieDataSet set = ((PieChart) a.findViewById(pie)).getData().getDataSet();
        List<View> list = rows(a.findViewById(legend), expected.size());
        // One slice per row of the answer, and the slice value is the row's ratio.
        assertEquals(expected.size(), set.getEntryCount());
        for (int i = 0; i < expected.size(); i++) {
            JsonObject e = expected.get(i).getAsJsonObject();
            assertEquals(e.get("ratio").getAsFloat(), set.getEntryForIndex(i).getValue(), 0.001f);
            View row = list.get(i);
            assertEquals(e.get("title").getAsString() + "：", text(row.findViewById(R.id.tvTitle)));
            // Rows with a count show it; other rows show their number.
            assertEquals(e.get(e.has("count") ? "count" : "number").getAsString(), text(row.findViewById(R.id.tvNum)));
        }
    }

    /** Each ranking row shows its name and weight, and its bar grows to its ratio. */
    private static void assertRanks(Activity a, int listId, JsonObject d, String key) {
        JsonArray expected = d.getAsJsonArray(key);
        // An empty ranking would make the loop check nothing, so at least one row is required.
        assertTrue(expected.size() > 0);
        List<View> list = rows(a.findViewById(listId), expected.size());
        // Moves the main looper 1200 ms ahead so the bars' growth animations reach their end
        // before mCurrentRatio is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        for (int i = 0; i < expected.size(); i++) {
            JsonObject e = expected.get(i).getAsJsonObject();
            View row = list.get(i);
            View bar = row.findViewById(R.id.horRatioView);
            // Goods rankings carry goods_name, customer rankings customer_name, so the same helper
            // checks both.
            assertEquals(e.get(e.has("goods_name") ? "goods_name" : "customer_name").getAsString(), text(row.findViewById(R.id.tvTitle)));
            assertEquals(e.get("net_weight_sum").getAsString(), getField(bar, "mTextNum"));
            assertEquals(e.get("ratio").getAsFloat(), (float) getField(bar, "mCurrentRatio"), 0.001f);
        }
    }

    /** Taps the filter row, then the option in the popup that it opened. */
    private static void choose(Activity a, int option, String label) {
        click(a.findViewById(R.id.llShowFilter));
        // The filter row's tap opens a PopupWindow, which Robolectric records as the application's
        // latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(option));
        // Choosing an option closes the popup and writes its label into the filter text.
        assertFalse(popup.isShowing());
        assertEquals(label, text(a.findViewById(R.id.tvFilterText)));
    }

    /**
     * Drags the page down far enough to refresh and waits for the spinner to stop. The layout calls
     * its listener when the spinner view's animation ends at a draw, which Robolectric's animation
     * runner skips, so that end is delivered here.
     */
    private static void pull(SwipeRefreshLayout layout) {
        // Each move is an action and a y position at x 100: down at 10, then 40 and 400, so the
        // drag goes far past the distance that starts a refresh.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] m : moves) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], 100, m[1], 0));
        }
        // Still refreshing after the release shows that the drag was long enough to trigger a
        // refresh.
        assertTrue(layout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        callInstanceMethod(getField(layout, "mCircleView"), "onAnimationEnd");
        // Waits until the screen has reloaded and turned the spinner off.
        waitUntil("the spinner to stop", () -> !layout.isRefreshing());
    }

    /** The visibilities of the views whose id ends with "Place". */
    private static Set<Integer> placeholders(Activity a) {
        Set<Integer> seen = new HashSet<>();
        // Views are taken from the front and children added at the back, so the tree under the
        // content view is walked level by level.
        Deque<View> todo = new ArrayDeque<>(Collections.singleton(a.findViewById(android.R.id.content)));
        while (!todo.isEmpty()) {
            View v = todo.pop();
            // Views with no id are skipped, as they have no resource entry name to test.
            if (v.getId() > 0 && a.getResources().getResourceEntryName(v.getId()).endsWith("Place")) {
                seen.add(v.getVisibility());
            }
            // The loop also checks for ViewGroup, so a leaf view adds no children.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return seen;
    }

    /** Waits for the list's rows and lays them out; returns their views. */
    private static List<View> rows(View list, int count) {
        RecyclerView rv = ((EasyRecyclerView) list).getRecyclerView();
        // Waits for exactly count items in the adapter before laying out.
        waitUntil(count + " rows", () -> rv.getAdapter().getItemCount() == count);
        // A 1080 by 5000 exact layout binds every row that fits; a row outside those 5000 pixels
        // has no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            views.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return views;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
