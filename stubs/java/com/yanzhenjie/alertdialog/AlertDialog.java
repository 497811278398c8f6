/*
 * Small stand-in for the yanzhenjie AlertDialog library, written for this project; it is not the
 * library itself. It hands everything on to the support library's AlertDialog.
 */
package com.yanzhenjie.alertdialog;

import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Dialog built by {@link Builder}; wraps an android.support.v7.app.AlertDialog.
 */
public class AlertDialog {

    private final android.support.v7.app.AlertDialog mDialog;

    private AlertDialog(android.support.v7.app.AlertDialog dialog) {
        mDialog = dialog;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Window getWindow() {
        return mDialog.getWindow();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public static class Builder {

        private final android.support.v7.app.AlertDialog.Builder mBuilder;

        private Builder(Context context) {
            mBuilder = new android.support.v7.app.AlertDialog.Builder(context);
        }

        public Builder setView(View view) {
            mBuilder.setView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mBuilder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(mBuilder.create());
        }
    }
}
