package com.dorromex.wms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Small screen helpers: dialling, success toasts and hiding the keyboard.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final CommonUtils INSTANCE = new CommonUtils();
    }

    /**
     * Opens the dialler with the number filled in; the user still places the call.
     */
    public void call(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Shows the message and closes the screen.
     */
    public static void showSuccess(Activity activity, String msg) {
        setSuccessNoFinish(activity, msg);
        activity.finish();
    }

    /**
     * Shows the message and leaves the screen open.
     */
    public static void setSuccessNoFinish(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard opened for the given field.
     */
    public static void hideSoft(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
