/*
 * Robolectric tests of the customer list and the add and edit screens, each checked against the
 * stub server's customer/index and customer/detail answers. One test walks paging, adding a client
 * with a type from the chooser, search, editing, deleting and pull to refresh; the other checks
 * that blank required fields and a cancelled delete send nothing. openList signs in and keeps the
 * list's controller so closeList can tear it down after each test. shown, footer and row lay the
 * RecyclerView out tall and read the bound holders, and waitForList compares the rows with the
 * server's answer for up to 100 clients. Results between screens are handed back by receiveResult.
 */
package com.dorromex.wms;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.wms.view.ChooseClientTypeActivity;
import com.dorromex.wms.view.LoginActivity;
import com.dorromex.wms.view.home.AddClientActivity;
import com.dorromex.wms.view.home.ClientListActivity;
import com.dorromex.wms.viewholer.ClientListViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClientsTest extends JobTestSupport {
    /**
     * The client added in the first test, renamed to NEW_NAME on edit; the second test uses it
     * only to fill the form.
     */
    private static final String NAME = "新港物流有限公司";
    private static final String NEW_NAME = "新港物流集团有限公司";

    @Test
    public void listPagesAndAClientIsAddedFoundEditedAndDeleted() {
        ClientListActivity list = openList();
        // Page 1 of 10 clients from the server; the list must first show exactly these, in this
        // order.
        List<String> all = serverNames("page_index", "1", "page_size", "10");
        waitUntil("page 1", () -> shown(list).size() == 10);
        assertEquals(all, shown(list));
        // Page 2 is appended, so after loading more the rows must equal pages 1 and 2 in order.
        all.addAll(serverNames("page_index", "2", "page_size", "10"));
        waitUntil("page 2", () -> shown(list).equals(all));
        waitForList(list);

        // New client, its type from the chooser.
        click(list.findViewById(R.id.tvAdd));
        AddClientActivity add = startNext(list, AddClientActivity.class);
        assertEquals("新建客户", text(add, R.id.tvTitle));
        // Concatenated, so an empty result means name, type and phone are all empty on a new form.
        assertEquals("", text(add, R.id.etClientName) + text(add, R.id.tvClientType) + text(add, R.id.etConnectPhone));
        type(add, R.id.etClientName, NAME);
        type(add, R.id.etConnectName, "钱进");
        type(add, R.id.etConnectPhone, "13700001111");
        type(add, R.id.etDetailAddress, "天津市滨海新区港口路1号");
        chooseType(add, R.id.tvUpstream);
        assertEquals("上游", text(add, R.id.tvClientType));
        click(add.findViewById(R.id.tvSubmit));
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // The add screen ends with RESULT_OK, which the list receives below.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The new client's id is found by searching its name, then its detail is read.
        String id = serverData("customer/index", "keyword", NAME).get(0).getAsJsonObject().get("customer_id").getAsString();
        JsonObject detail = serverData("customer/detail", "customer_id", id).get(0).getAsJsonObject();
        // Choosing tvUpstream must store customer_type 1, and the typed address must be saved as
        // is.
        assertEquals("1天津市滨海新区港口路1号", detail.get("customer_type").getAsString() + detail.get("address").getAsString());
        // Hands the add screen's result back to the list, which then reloads.
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        waitForList(list);

        // Search: the keyboard's action, the search button, then clearing the box.
        EditText search = (EditText) list.findViewById(R.id.etSearchContent);
        search.setText("钢材");
        // Fires the keyboard's search action without tapping the button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForList(list, "keyword", "钢材");
        // The stub data holds exactly two clients matching 钢材.
        assertEquals(2, shown(list).size());
        search.setText(NAME);
        click(list.findViewById(R.id.tvSearch));
        waitForList(list, "keyword", NAME);
        assertEquals(Collections.singletonList(NAME), shown(list));
        // Clearing the box must bring back the full list, with no keyword sent.
        search.setText("");
        waitForList(list);

        // Edit: the form is filled from customer/detail.
        click(row(list, NAME).findViewById(R.id.tvEdit));
        AddClientActivity edit = startNext(list, AddClientActivity.class);
        // The edit screen is opened with the row's customer_id as an extra.
        assertEquals(id, edit.getIntent().getStringExtra("customer_id"));
        assertEquals("编辑客户信息", text(edit, R.id.tvTitle));
        // The form fills after customer/detail answers, so the test waits for the name.
        waitUntil("detail", () -> NAME.equals(text(edit, R.id.etClientName)));
        String[] keys = {"contact_realname", "contact_phone", "customer_type_text", "address",
                "business_license_number", "id_number"};
        int[] ids = {R.id.etConnectName, R.id.etConnectPhone, R.id.tvClientType, R.id.etDetailAddress,
                R.id.etCode, R.id.etConnectId};
        for (int i = 0; i < ids.length; i++) {
            // The key names the field when a value differs.
            assertEquals(keys[i], detail.get(keys[i]).getAsString(), text(edit, ids[i]));
        }
        type(edit, R.id.etClientName, NEW_NAME);
        click(edit.findViewById(R.id.tvSubmit));
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        detail = serverData("customer/detail", "customer_id", id).get(0).getAsJsonObject();
        assertEquals(NEW_NAME, detail.get("customer_name").getAsString());
        // Renaming leaves the type chosen on add unchanged.
        assertEquals("1", detail.get("customer_type").getAsString());
        // Passes on whatever result code the edit screen set.
        shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        waitForList(list);

        // Delete after confirming.
        click(askDelete(list, NEW_NAME).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("删除成功");
        // After the delete no client with the new name is left on the server.
        assertEquals(0, serverData("customer/index", "keyword", NEW_NAME).size());
        waitForList(list);

        // Pull to refresh starts again from page 1 (where a client added meanwhile comes first)
        // and replaces the rows.
        serverData("customer/edit", "customer_name", NAME, "contact_realname", "钱进",
                "contact_phone", "13700001111", "customer_type", "2");
        SwipeRefreshLayout pull = ((EasyRecyclerView) list.findViewById(R.id.easyRecycleView)).getSwipeToRefresh();
        // Sets the spinner and calls the layout's listener through reflection, instead of
        // dragging; the screen is expected to turn the spinner off when done.
        pull.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        waitUntil("refresh", () -> !pull.isRefreshing());
        waitForList(list);
    }

    @Test
    public void blankRequiredFieldsAndCancelledDeleteSendNothing() {
        ClientListActivity list = openList();
        waitForList(list);
        // Baselines: the number of dialogs shown so far and the number of clients on the server.
        int dialogs = ShadowDialog.getShownDialogs().size();
        int clients = serverNames("page_size", "100").size();

        click(list.findViewById(R.id.tvAdd));
        AddClientActivity add = startNext(list, AddClientActivity.class);
        View submit = add.findViewById(R.id.tvSubmit);
        // Each submit stops at the first empty required field, in this order: name, type, contact,
        // phone.
        click(submit);
        assertEquals("请输入客户名称", toast());
        type(add, R.id.etClientName, NAME);
        click(submit);
        assertEquals("请选择客户类型", toast());
        chooseType(add, R.id.tvDownstream);
        assertEquals("下游", text(add, R.id.tvClientType));
        click(submit);
        assertEquals("请输入联系人", toast());
        type(add, R.id.etConnectName, "钱进");
        click(submit);
        assertEquals("请输入联系电话", toast());
        assertFalse(add.isFinishing());
        // A request would show a progress dialog, so an unchanged dialog count means nothing was
        // sent.
        assertEquals("no request (no progress dialog)", dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(clients, serverNames("page_size", "100").size());

        // Delete, then cancel.
        List<String> before = shown(list);
        String first = before.get(0);
        AlertDialog dialog = askDelete(list, first);
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        // The confirmation is the only new dialog; cancelling sent no request.
        assertEquals("only the tip dialog", dialogs + 1, ShadowDialog.getShownDialogs().size());
        // The client is still on the server and the rows are unchanged.
        assertEquals(Collections.singletonList(first), serverNames("keyword", first));
        assertEquals(before, shown(list));
    }

    /**
     * Kept so closeList can close the list that openList built.
     */
    private ActivityController<ClientListActivity> listScreen;

    /** Closes the list, as leaving it does: it unregisters from the (static) EventBus. */
    @After
    public void closeList() {
        if (listScreen != null) {
            // Destroying the list unregisters it from the static EventBus, so events from one test
            // don't reach a list left over from another.
            listScreen.pause().stop().destroy();
        }
    }

    private ClientListActivity openList() {
        LoginActivity login = typeAndLogin(ACCOUNT, PASSWORD);
        waitUntil("sign-in", login::isFinishing);
        // The list is built directly once sign-in has finished, not opened from the main screen.
        listScreen = Robolectric.buildActivity(ClientListActivity.class).setup();
        return listScreen.get();
    }

    /** Picks a type on the chooser that the add screen opens and hands its result back. */
    private static void chooseType(AddClientActivity add, int choice) {
        click(add.findViewById(R.id.llClientTypeClick));
        ChooseClientTypeActivity chooser = startNext(add, ChooseClientTypeActivity.class);
        click(chooser.findViewById(choice));
        assertTrue(chooser.isFinishing());
        // Passes the chooser's result code and intent to the add screen, which then shows the
        // type.
        shadowOf(add).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Waits until the list, read to its end ("no more"), shows what the server has for the search. */
    private static void waitForList(ClientListActivity list, String... keyword) {
        // Adds page_size 100 after the keyword pairs: ("keyword", "钢材") becomes ("keyword", "钢材",
        // "page_size", "100").
        String[] form = Arrays.copyOf(keyword, keyword.length + 2);
        form[keyword.length] = "page_size";
        form[keyword.length + 1] = "100";
        waitUntil("the list of " + Arrays.toString(keyword),
                () -> "没有更多了".equals(footer(list)) && shown(list).equals(serverNames(form)));
    }

    private static List<String> serverNames(String... keyValues) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : serverData("customer/index", keyValues)) {
            names.add(e.getAsJsonObject().get("customer_name").getAsString());
        }
        return names;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Lays the list out tall enough to bind every row (and the footer: reaching the end). */
    private static RecyclerView laidOut(ClientListActivity list) {
        // Laying out 5000 pixels tall binds the rows and the footer at the end of the adapter.
        RecyclerView rv = ((EasyRecyclerView) list.findViewById(R.id.easyRecycleView)).getRecyclerView();
        int exactly = View.MeasureSpec.EXACTLY;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(5000, exactly));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private static List<String> shown(ClientListActivity list) {
        RecyclerView rv = laidOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Only client holders carry a company name; the footer and any other rows are skipped.
            if (h instanceof ClientListViewHolder) {
                names.add(((TextView) h.itemView.findViewById(R.id.tvCompanyName)).getText().toString());
            }
        }
        return names;
    }

    private static String footer(ClientListActivity list) {
        RecyclerView rv = laidOut(list);
        // The footer is the adapter's last item; null comes back when it is not bound or not a
        // TextView.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
        return h != null && h.itemView instanceof TextView ? ((TextView) h.itemView).getText().toString() : null;
    }

    private static View row(ClientListActivity list, String name) {
        // The position among client rows is used as the adapter position, which holds only while
        // client rows come first.
        int position = shown(list).indexOf(name);
        assertTrue(name + " is listed", position >= 0);
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's delete and returns the confirmation it asks. */
    private static AlertDialog askDelete(ClientListActivity list, String name) {
        click(row(list, name).findViewById(R.id.tvDelete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation must ask whether to delete the user before a button is tapped.
        assertEquals("是否删除该用户？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }
}
