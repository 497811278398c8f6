/*
 * Lists two client types and hands the tapped one back to the screen that started it for a result.
 * The back row finishes without setting a result, so the caller gets RESULT_CANCELED and no data.
 */
package com.dorromex.wms.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseActivity;

/**
 * Client type picker started by AddClientActivity. A tap on 上游 or 下游 returns RESULT_OK with the
 * row's text under the "ClientType" extra.
 */
public class ChooseClientTypeActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvUpstream;
    private TextView tvDownstream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_client_type);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvUpstream = (TextView) findViewById(R.id.tvUpstream);
        tvDownstream = (TextView) findViewById(R.id.tvDownstream);
        setStatusBar();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("客户类型");
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One listener serves both rows and reads the tapped view's own text, so the returned
        // value is whatever the row shows, e.g. "上游". The cast needs each row to be a TextView.
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("ClientType", ((TextView) v).getText().toString());
                // setResult must come before finish for the starting screen to receive the data.
                setResult(RESULT_OK, data);
                finish();
            }
        };
        tvUpstream.setOnClickListener(choose);
        tvDownstream.setOnClickListener(choose);
    }
}
