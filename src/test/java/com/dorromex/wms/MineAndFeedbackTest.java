/*
 * Exercises the Mine tab and the feedback screen reached from it, under Robolectric against the
 * StubApiServer. mineTab signs in, waits until common/config has been saved in Hawk, then selects
 * the third tab. The tab test compares the company name, dial number and privacy URL with the
 * server's data, and checks that logout clears the stored token, company name and config. The
 * feedback tests take pictures by writing bytes to the path in RxGalleryFinalApi.fileImagePath and
 * delivering the camera result. They then check the thumbnails, the camera icon that changes with
 * the picture count, and the files and feedback the server received.
 */
package com.dorromex.wms;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.wms.base.MyApplication;
import com.dorromex.wms.retrofit.util.CommonApi;
import com.dorromex.wms.utils.SPUtils;
import com.dorromex.wms.view.AboutUsActivity;
import com.dorromex.wms.view.FeedBackActivity;
import com.dorromex.wms.view.LoginActivity;
import com.dorromex.wms.view.MainActivity;
import com.dorromex.wms.view.WebviewActivity;
import com.dorromex.wms.viewholer.SuggestViewHolder;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import stubserver.StubApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineAndFeedbackTest extends JobTestSupport {

    /** The Mine tab of a freshly signed-in main screen, once common/config has been stored. */
    private static MainActivity mineTab() {
        MainActivity main = signInToMain();
        // The test later reads privacy_url and server_mobile from config, so the config answer
        // must be stored before the tab is used; tab index 2 is the Mine tab.
        waitUntil("config", () -> Hawk.contains("privacy_url"));
        ((TabLayout) main.findViewById(R.id.homeTabLayout)).getTabAt(2).select();
        idle();
        return main;
    }

    @Test
    public void mineTabShowsCompanyAboutHotlinePrivacyAndLogsOut() {
        MainActivity main = mineTab();
        JsonObject config = serverData("common/config").get(0).getAsJsonObject();
        // The expected name is company_name of the first user in the server's data.
        assertEquals(server.data.users.get(0).company_name, ((TextView) main.findViewById(R.id.tv_name)).getText().toString());

        click(main.findViewById(R.id.ll_about_info));
        startNext(main, AboutUsActivity.class);

        click(main.findViewById(R.id.ll_hotline));
        // The hotline starts an ACTION_DIAL intent rather than placing a call, with a tel: URI
        // built from config's server_mobile.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + config.get("server_mobile").getAsString(), dial.getDataString());

        // The protocol row can lie below the visible area, so it is reached by swiping, and the
        // web view's last loaded URL must then be config's privacy_url.
        swipeToAndTap(main, main.findViewById(R.id.ll_protocol));
        WebviewActivity web = startNext(main, WebviewActivity.class);
        assertEquals(config.get("privacy_url").getAsString(),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // 取消 keeps the user signed in on the tabs.
        swipeToAndTap(main, main.findViewById(R.id.ll_quit));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(main.isFinishing());
        assertFalse(MyApplication.getInstances().getToken().isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.findViewById(R.id.ll_quit));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming must clear the token and company name to empty strings, remove both config
        // keys from Hawk, set isfirst to "1", finish the main screen and start LoginActivity.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("", MyApplication.getInstances().getToken());
        assertEquals("", MyApplication.getInstances().getCompanyName());
        assertFalse(Hawk.contains("server_mobile") || Hawk.contains("privacy_url"));
        assertEquals("1", SPUtils.get(main, "isfirst", ""));
        assertTrue(main.isFinishing());
        LoginActivity login = startNext(main, LoginActivity.class);
        // The new login screen must show its form and must not move on to another screen by
        // itself.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.etAccount).getVisibility());
    }

    /** Taps a row as a user can: swiping the page up until the row lies wholly on screen. */
    private static void swipeToAndTap(Activity screen, View row) {
        Rect onScreen = new Rect();
        // Up to three swipes are tried; the loop stops once the row's visible rect has the row's
        // full height, since a row partly off screen has a shorter visible rect.
        for (int swipes = 0; swipes < 3 && !(row.getGlobalVisibleRect(onScreen) && onScreen.height() == row.getHeight()); swipes++) {
            View window = screen.getWindow().getDecorView();
            float x = window.getWidth() / 2f;
            float y = window.getHeight() / 2f;
            // Each swipe is a DOWN at the window's centre, ten MOVEs 15 px and 50 ms apart, and an
            // UP 150 px higher at 1000 ms, so the page is dragged up by at most 150 px per swipe.
            long start = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(start, start + 50 * step, MotionEvent.ACTION_MOVE, x, y - 15 * step, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000, MotionEvent.ACTION_UP, x, y - 150, 0));
            idle();
        }
        // If three swipes were not enough the test fails here instead of clicking a row a user
        // could not reach.
        assertTrue("row on screen", row.getGlobalVisibleRect(onScreen));
        assertEquals(row.getHeight(), onScreen.height());
        click(row);
    }

    private static FeedBackActivity openFeedback() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_feedback));
        return startNext(main, FeedBackActivity.class);
    }

    /** Taps the camera button, "takes" a picture with the given bytes and delivers the camera's answer. */
    private static void takePicture(FeedBackActivity screen, byte[] picture, int resultCode) throws IOException {
        // The request code 19001 and the capture action tie the result delivered below to the
        // camera request the screen made.
        tapCamera(screen);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(19001, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Writing the given bytes where the camera would have saved its photo lets the test later
        // match the uploaded file byte for byte.
        try (FileOutputStream out = new FileOutputStream(RxGalleryFinalApi.fileImagePath)) {
            out.write(picture);
        }
        // The result carries no data intent, so the picture exists only in the file just written.
        shadowOf(screen).receiveResult(camera.intent, resultCode, null);
    }

    /** Taps the camera button as a user can: only where it lies wholly on screen. */
    private static void tapCamera(FeedBackActivity screen) {
        View button = screen.findViewById(R.id.suggest_iv);
        idle();
        Rect onScreen = new Rect();
        // Requiring the full width to be visible rejects a button that is clipped at the screen
        // edge.
        assertTrue("camera button on screen", button.getGlobalVisibleRect(onScreen));
        assertEquals(button.getWidth(), onScreen.width());
        click(button);
    }

    /**
     * Grants camera and storage write permission to the application; without them a camera tap
     * asks for permissions instead, as the second feedback test checks.
     */
    private static void grantCamera() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static RecyclerView thumbnails(Activity screen) {
        RecyclerView rv = ((EasyRecyclerView) screen.findViewById(R.id.easyrecycleview)).getRecyclerView();
        // A fixed 1080 by 5000 layout makes the list bind its rows so view holders can be found by
        // position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private static int cameraIcon(Activity screen) {
        // The camera button's drawable resource id, read through the Robolectric shadow, is what
        // changes with the number of attached pictures.
        return shadowOf(((ImageView) screen.findViewById(R.id.suggest_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void feedbackUploadsThreeImagesRemovesOneAndSubmits() throws IOException {
        FeedBackActivity screen = openFeedback();
        grantCamera();
        byte[] first = "first picture".getBytes(StandardCharsets.UTF_8);
        byte[] second = "second picture".getBytes(StandardCharsets.UTF_8);
        byte[] third = "third picture".getBytes(StandardCharsets.UTF_8);

        // Each taken picture adds one thumbnail and moves the icon one step: camera_two after one,
        // camera_three after two, camera_four after three.
        takePicture(screen, first, Activity.RESULT_OK);
        // The adapter can still be null until the first picture's thumbnail is shown, so it is
        // checked before counting.
        waitUntil("first thumbnail", () -> thumbnails(screen).getAdapter() != null
                && thumbnails(screen).getAdapter().getItemCount() == 1);
        assertTrue(thumbnails(screen).findViewHolderForAdapterPosition(0) instanceof SuggestViewHolder);
        assertEquals(R.mipmap.camera_two, cameraIcon(screen));

        takePicture(screen, second, Activity.RESULT_OK);
        waitUntil("second thumbnail", () -> thumbnails(screen).getAdapter().getItemCount() == 2);
        assertEquals(R.mipmap.camera_three, cameraIcon(screen));

        takePicture(screen, third, Activity.RESULT_OK);
        waitUntil("third thumbnail", () -> thumbnails(screen).getAdapter().getItemCount() == 3);
        assertEquals(R.mipmap.camera_four, cameraIcon(screen));

        // Removing the first keeps the others, on screen and in what is submitted.
        click(thumbnails(screen).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.suggest_item_close));
        // Removal takes effect without a wait: the count drops to 2 and the icon goes back to
        // camera_three.
        assertEquals(2, thumbnails(screen).getAdapter().getItemCount());
        // Kept to check below that the first remaining item ends with the file name the server
        // stored.
        String shown = ((RecyclerArrayAdapter<?>) thumbnails(screen).getAdapter()).getItem(0).toString();
        assertEquals(R.mipmap.camera_three, cameraIcon(screen));

        ((EditText) screen.findViewById(R.id.suggest_et)).setText("扫码入库很方便");
        click(screen.findViewById(R.id.suggest_submit));
        waitForToast("反馈成功");
        assertTrue(screen.isFinishing());
        // The last feedback is the one just sent; the part of its first image path after the last
        // '/' keys server.files, whose bytes must be the second picture, so the removed first one
        // was not sent.
        StubApiServer.Feedback sent = server.feedbacks.get(server.feedbacks.size() - 1);
        assertEquals("扫码入库很方便", sent.content);
        assertEquals(2, sent.images.size());
        String name = sent.images.get(0).substring(sent.images.get(0).lastIndexOf('/') + 1);
        assertArrayEquals(second, server.files.get(name));
        assertTrue(shown.endsWith("/" + name));
    }

    @Test
    public void feedbackNeedsTextPermissionAndATakenPicture() throws IOException {
        FeedBackActivity screen = openFeedback();
        int before = server.feedbacks.size();

        // With no text the toast is checked at once, with no wait, because nothing is sent to the
        // server.
        click(screen.findViewById(R.id.suggest_submit));
        assertEquals("请输入内容", toast());
        // Blank text passes the screen's check; the server refuses it and the screen stays open.
        ((EditText) screen.findViewById(R.id.suggest_et)).setText("   ");
        // The server's refusal shows the same text as the screen's own check, so only a rise in
        // the toast count shows that a new toast arrived.
        int toasts = ShadowToast.shownToastCount();
        click(screen.findViewById(R.id.suggest_submit));
        waitUntil("server refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请输入内容", toast());
        assertFalse(screen.isFinishing());

        // Without the permissions the camera is not opened; they are asked for.
        tapCamera(screen);
        // Without permissions the screen starts the permission request under
        // CommonApi.REQUEST_PERMISSION_CODE instead of the camera, and CAMERA is among the
        // permissions asked for.
        assertEquals(CommonApi.REQUEST_PERMISSION_CODE, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));

        // A cancelled camera uploads nothing.
        grantCamera();
        // After RESULT_CANCELED the server's file count must not change, the icon stays
        // camera_suggest, and no feedback was sent during the whole test.
        int files = server.files.size();
        takePicture(screen, new byte[]{1, 2, 3}, Activity.RESULT_CANCELED);
        idle();
        assertEquals(files, server.files.size());
        assertEquals(R.mipmap.camera_suggest, cameraIcon(screen));
        assertEquals(before, server.feedbacks.size());
    }
}
