/*
 * Shows a fixed title, the app's label and "版本号：" followed by its version name, both read from the
 * package manager's record for this app. The back row closes the screen.
 */
package com.dorromex.wms.view;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseActivity;

/**
 * 关于我们: the app's name and version name, read from its PackageInfo.
 */
public class AboutUsActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvAppName;
    private TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // The views can only be found after setContentView, and initData needs them, so the
        // lookups come before initData.
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvAppName = (TextView) findViewById(R.id.tvAppName);
        tvVersion = (TextView) findViewById(R.id.tvVersion);
        setStatusBar();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("关于我们");
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // Flag 0 asks for no optional sections; applicationInfo and versionName belong to the
            // basic record.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // loadLabel gives the label from the manifest and falls back to the package name when
            // there is none.
            tvAppName.setText(info.applicationInfo.loadLabel(getPackageManager()));
            tvVersion.setText("版本号：" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package.
            e.printStackTrace();
        }
    }
}
