/*
 * Loads the privacy page whose address Hawk holds under "privacy_url" into a WebView, and destroys
 * that WebView when the screen is destroyed. The back row finishes the screen.
 */
package com.dorromex.wms.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

/**
 * 隐私协议: shows the page at the privacy_url that common/config stored in Hawk.
 */
public class WebviewActivity extends BaseActivity {
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        webView = (WebView) findViewById(R.id.webView);
        setStatusBar();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("隐私协议");
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The key must be stored before this screen opens; Hawk.get returns null for a missing
        // key.
        String url = Hawk.get("privacy_url");
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView's internal state, so no WebView call may follow it. It runs
        // before super.onDestroy, while the activity is still being torn down.
        webView.destroy();
        super.onDestroy();
    }
}
