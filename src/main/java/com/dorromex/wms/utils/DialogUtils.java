/*
 * Builds a two-button confirmation dialog through one shared instance reached by getInstance. The
 * instance holds no state, so each call needs only a context, the message and the two listeners.
 */
package com.dorromex.wms.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Confirmation dialogs.
 */
public class DialogUtils {

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The nested holder class is loaded on the first getInstance call, so the instance is created
     * lazily and the JVM's class initialisation creates it once.
     */
    private static class SingletonHolder {
        private static final DialogUtils INSTANCE = new DialogUtils();
    }

    /**
     * Called when 取消 is tapped.
     */
    public interface CancelClick {
        void cancel();
    }

    /**
     * Called when 确定 is tapped.
     */
    public interface ConfirmClick {
        void confirm();
    }

    /**
     * Shows msg with 取消 and 确定; either button closes the dialog and calls its listener.
     */
    public void showTipDialog(Context context, String msg, final CancelClick cancelClick, final ConfirmClick confirmClick) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is called directly, so cancelClick must not be null; the
                        // same holds for confirmClick below.
                        cancelClick.cancel();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmClick.confirm();
                    }
                })
                .show();
    }
}
