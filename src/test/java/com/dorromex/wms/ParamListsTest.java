/*
 * Drives the param list screens for goods (type 1), storage bins (type 2) and titles (type 3)
 * against the server's common/param_list answer. Before each test a user signs in through the
 * login screen and an UpdateCounter is registered on EventBus. open() and close() keep only one
 * list screen alive at a time. Adding, editing and deleting go through the screens' dialogs. After
 * each step the test waits for the toast, then for the rows to equal the server's titles again,
 * and then checks the server's params list and the event count.
 */
package com.dorromex.wms;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.wms.receiver.UpdateGoodsTypeEvent;
import com.dorromex.wms.view.LoginActivity;
import com.dorromex.wms.view.home.GoodsListActivity;
import com.dorromex.wms.view.home.StorageListActivity;
import com.dorromex.wms.view.home.TitleListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import stubserver.StubApiServer.Param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ParamListsTest extends JobTestSupport {

    /** Counts the UpdateGoodsTypeEvents that the home tab would reload on. */
    public static class UpdateCounter {
        public int count;

        @Subscribe
        public void on(UpdateGoodsTypeEvent event) {
            count++;
        }
    }

    /**
     * JUnit makes a new test instance for each test, so each test starts with a count of 0; it is
     * registered in signIn and unregistered in closeScreen.
     */
    private final UpdateCounter updates = new UpdateCounter();
    private ActivityController<? extends Activity> screen;

    @Before
    public void signIn() {
        LoginActivity login = typeAndLogin(ACCOUNT, PASSWORD);
        waitUntil("sign-in", login::isFinishing);
        // Events posted before this registration, such as during sign-in, are not counted.
        EventBus.getDefault().register(updates);
    }

    @After
    public void closeScreen() {
        EventBus.getDefault().unregister(updates);
        close();
    }

    /** The list screens all take the row events, so only one is open at a time, as in the app. */
    private void close() {
        // screen is cleared after the destroy, so a second call does nothing.
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    /**
     * Closes any open list first, then builds and sets up the new screen and keeps its controller
     * so close() can tear it down.
     */
    private <T extends Activity> T open(Class<T> type) {
        close();
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screen = controller;
        return controller.get();
    }

    /** The bound rows of the list (the "no more" footer left out). */
    private static List<View> rows(Activity a) {
        RecyclerView rv = ((EasyRecyclerView) a.findViewById(R.id.easyRecycleView)).getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // Only holders whose view has a tvName count as rows, which leaves the footer out;
            // positions with no bound holder at the fixed layout return null and are skipped.
            if (holder != null && holder.itemView.findViewById(R.id.tvName) != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, String title) {
        for (View row : rows(a)) {
            if (title.equals(text(row, R.id.tvName))) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static List<String> titles(JsonArray items) {
        List<String> titles = new ArrayList<>();
        for (JsonElement item : items) {
            titles.add(item.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** Waits until the list shows the server's param_list for the type (and keyword, if given). */
    private static JsonArray waitForList(Activity a, String type, String... keyword) {
        // The expected titles come from the server with the same type and keyword; the wait
        // compares the lists in order, so the screen must show exactly those titles in that order.
        JsonArray expected = keyword.length == 0 ? serverData("common/param_list", "type", type)
                : serverData("common/param_list", "type", type, "keyword", keyword[0]);
        waitUntil("list " + titles(expected), () -> rows(a).stream().map(r -> text(r, R.id.tvName))
                .collect(Collectors.toList()).equals(titles(expected)));
        return expected;
    }

    /**
     * Returns the server's own Param object, so assertSame can prove that an edit renamed the same
     * entry; returns null when no title matches.
     */
    private static Param param(String title) {
        return server.data.params.stream().filter(p -> title.equals(p.title)).findFirst().orElse(null);
    }

    /** Opens the dialog by tapping the view, checks its field and heading, types and submits. */
    private static Dialog submitDialog(View opener, String shown, String heading, String typed) {
        // The latest dialog is the one this click opened; it must be closed after submit, even for
        // the blank title in the last test.
        click(opener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText field = dialog.findViewById(R.id.etDialogContent);
        assertEquals(shown, field.getText().toString());
        assertEquals(heading, text(dialog.getWindow().getDecorView(), R.id.tvDialogTitle));
        field.setText(typed);
        click(dialog.findViewById(R.id.tvSubmit));
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /** Taps the row's delete, checks the question and confirms. */
    private static void confirmDelete(View row, String question) {
        click(row.findViewById(R.id.tvDelete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, text(confirm.getWindow().getDecorView(), android.R.id.message));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void goodsListAddEditDeleteAndSearch() {
        GoodsListActivity goods = open(GoodsListActivity.class);
        assertEquals("新增商品", text(goods.getWindow().getDecorView(), R.id.tvAdd));
        JsonArray items = waitForList(goods, "1");
        List<View> rows = rows(goods);
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            View row = rows.get(i);
            assertEquals(item.get("create_time_text").getAsString(), text(row, R.id.tvDate));
            assertEquals("序号：" + item.get("sort").getAsString(), text(row, R.id.tvSort));
            // Edit and delete are visible only where edit_status is "1"; any other value hides
            // both.
            int shown = "1".equals(item.get("edit_status").getAsString()) ? View.VISIBLE : View.GONE;
            assertEquals(shown, row.findViewById(R.id.tvEdit).getVisibility());
            assertEquals(shown, row.findViewById(R.id.tvDelete).getVisibility());
        }

        // Add: empty field and the add heading; the server's msg, the reloaded list, the event.
        submitDialog(goods.findViewById(R.id.tvAdd), "", "新增商品", "不锈钢板");
        waitForToast("添加成功");
        waitForList(goods, "1");
        Param added = param("不锈钢板");
        assertEquals("1", added.type);
        // Each successful add, edit and delete posts one event, so the count goes 1, 2, 3.
        assertEquals(1, updates.count);

        // Edit the new row: filled with its title and the edit heading; same id renamed.
        submitDialog(row(goods, "不锈钢板").findViewById(R.id.tvEdit), "不锈钢板", "编辑商品", "不锈钢卷");
        waitForToast("修改成功");
        waitForList(goods, "1");
        // The same object now carries the new title, so the edit renamed it rather than removing
        // it and adding a new one.
        assertSame(added, param("不锈钢卷"));
        assertEquals(2, updates.count);

        confirmDelete(row(goods, "不锈钢卷"), "是否删除该商品？");
        waitForToast("删除成功");
        waitForList(goods, "1");
        assertFalse(server.data.params.contains(added));
        assertEquals(3, updates.count);

        // Search with the button and with the keyboard's action; clearing the box reloads all.
        EditText search = (EditText) goods.findViewById(R.id.etSearchContent);
        search.setText("板");
        click(goods.findViewById(R.id.tvSearch));
        waitForList(goods, "1", "板");
        search.setText("钢");
        // The keyboard's search action must filter the list the same way the button does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForList(goods, "1", "钢");
        // Clearing the box must reload the whole type-1 list without pressing search.
        search.setText("");
        waitForList(goods, "1");
    }

    @Test
    public void storageBinsAndTitlesAddAndDeleteTheirOwnType() {
        // Each entry holds the screen class, its param type, the noun used in its heading, hint
        // and delete question, and a title to add.
        Object[][] screens = {
                {StorageListActivity.class, "2", "库位", "D区01库位"},
                {TitleListActivity.class, "3", "标题", "华南仓储有限公司"},
        };
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity list = open((Class<? extends Activity>) s[0]);
            String type = (String) s[1], noun = (String) s[2], title = (String) s[3];
            assertEquals("新增" + noun, text(list.getWindow().getDecorView(), R.id.tvAdd));
            waitForList(list, type);

            Dialog dialog = submitDialog(list.findViewById(R.id.tvAdd), "", "新增" + noun, title);
            // The hint is read from the already closed dialog and must be built from the same noun
            // as the heading.
            assertEquals("请输入" + noun + "名称",
                    ((EditText) dialog.findViewById(R.id.etDialogContent)).getHint().toString());
            waitForToast("添加成功");
            waitForList(list, type);
            Param added = param(title);
            assertEquals(type, added.type);

            confirmDelete(row(list, title), "是否删除该" + noun + "？");
            waitForToast("删除成功");
            waitForList(list, type);
            assertFalse(server.data.params.contains(added));
        }
    }

    @Test
    public void blankGoodsTitleShowsToastAndSendsNothing() {
        GoodsListActivity goods = open(GoodsListActivity.class);
        waitForList(goods, "1");
        // A copy of the server's list, compared afterwards to show that nothing was added.
        List<Param> before = new ArrayList<>(server.data.params);

        Dialog dialog = submitDialog(goods.findViewById(R.id.tvAdd), "", "新增商品", "");
        // The blank title is refused on the screen: the toast appears, no new dialog is opened
        // after idling, the server's list is unchanged and no event is posted.
        assertEquals("请输入商品名称", toast());
        idle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(before, server.data.params);
        assertEquals(0, updates.count);
    }
}
