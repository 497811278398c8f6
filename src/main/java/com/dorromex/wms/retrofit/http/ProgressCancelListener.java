/*
 * Callback interface with a single no-argument method, onCancelProgress, that implementers run on
 * cancellation.
 */
package com.dorromex.wms.retrofit.http;

public interface ProgressCancelListener {
    void onCancelProgress();
}
