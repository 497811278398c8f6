package com.dorromex.wms.retrofit.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import rx.Subscriber;

/**
 * Subscriber of one request: shows a progress dialog while asked to, hands the data to _onNext
 * and shows the error's message as a toast.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private final Context context;
    private ProgressDialog progressDialog;

    public ProgressSubscriber(Context context) {
        this.context = context;
    }

    protected abstract void _onNext(T t);

    /**
     * Shows "加载中..." when the context is an activity that is not finishing. Cancelling the
     * dialog ends the request.
     */
    public void showProgressDialog() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /**
     * An ApiException shows the server's message; any other error a network error text.
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        String message = e instanceof ApiException ? e.getMessage() : "网络异常，请稍后重试";
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCancelProgress() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }
}
