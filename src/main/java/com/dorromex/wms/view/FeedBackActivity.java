/*
 * Collects feedback text and pictures and sends them through Api feedback. Tapping the camera icon
 * calls CommonApi.checkPermission. The picked file comes back in onActivityResult and is handed to
 * CommonApi.setPath. Each result then arrives in resultImageUrl, which appends to two paired lists
 * and redraws the thumbnail row. A SuggestEvent posted on EventBus removes one picture from both
 * lists by position, and submitting joins the parameter values with "@" and posts them with the
 * trimmed text.
 */
package com.dorromex.wms.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseActivity;
import com.dorromex.wms.receiver.SuggestEvent;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.CommonApi;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.CommonUtils;
import com.dorromex.wms.viewholer.SuggestViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements CommonApi.UpLoadImageParam {


    /**
     * Path of the last picked file, read from RxGalleryFinalApi.fileImagePath after a successful
     * pick.
     */
    private String localImagePath;

    private List<String> imageUrlList = new ArrayList<>();
    /**
     * Display URLs of the held pictures, in the order they were added; index i here matches index
     * i of paramList.
     */
    private List<String> imageTrueList = new ArrayList<>();
    /**
     * Values sent to the server for each picture, joined with "@" on submit.
     */
    private List<String> paramList = new ArrayList<>();

    /**
     * Replaced by a new adapter on every setImage call; onDataSynEvent clears the current one
     * before the lists change.
     */
    private RecyclerArrayAdapter<String> adapter;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.suggest_et)
    EditText suggestEt;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.suggest_iv)
    ImageView suggestIv;
    @BindView(R.id.suggest_submit)
    TextView suggestSubmit;
    private String paramsImg;
    private File file;
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");
        // Registration lets onDataSynEvent receive SuggestEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.rl_back, R.id.suggest_iv, R.id.suggest_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.suggest_iv:
                // Starts the permission check and picture flow; the chosen file comes back through
                // onActivityResult with request code 19001.
                CommonApi.getInstance().checkPermission(this, "user", "image", "", "", FeedBackActivity.this);
                break;
            case R.id.suggest_submit:
                // When isEmpty reports the raw text as empty, a toast is shown and nothing is
                // sent, even if pictures are held.
                if (isEmpty(suggestEt.getText().toString())) {
                    showToast("请输入内容");
                    return;
                }
                subFeedback();
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void subFeedback() {
        // Builds image_path by joining paramList with "@" and no trailing separator, e.g.
        // ["a","b","c"] gives "a@b@c"; with no pictures nothing is appended.
        StringBuffer sb = new StringBuffer();
        Map<String, String> map = MapUtils.createMap();
        // The text is trimmed here, while the empty check in onViewClicked used the untrimmed
        // text.
        map.put("content", suggestEt.getText().toString().trim());
        if (paramList.size() > 0) {
            for (int i = 0; i < paramList.size(); i++) {
                if (i != paramList.size() - 1) {
                    sb.append(paramList.get(i) + "@");
                } else {
                    sb.append(paramList.get(i));
                }
            }
        }
        map.put("image_path", sb.toString());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().feedback(map);
        // Only success is handled here, by showing a message; the lists and the text field are
        // left as they are.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                CommonUtils.showSuccess(FeedBackActivity.this, "反馈成功");
            }

        }, "feedback", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, only logs.
        if (requestCode == 19001 && resultCode == Activity.RESULT_OK) {
            localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
            // Passes this activity as the UpLoadImageParam callback, so the outcome lands in
            // resultImageUrl.
            CommonApi.getInstance().setPath(this, "user", localImagePath, FeedBackActivity.this);
        } else {
            Logger.i("失敗");
        }
    }

    @Override
    public void resultImageUrl(String netUrl, String paramsUrl) {
        // Both lists grow together so that a removal by position in onDataSynEvent drops the
        // matching pair.
        paramsImg = paramsUrl;
        imageTrueList.add(netUrl);
        paramList.add(paramsImg);
        setImage();
    }

    /**
     * 设置图片
     */
    private void setImage() {
        // Sets a new horizontal layout manager and adapter each time and fills it from
        // imageTrueList, so the row mirrors the list.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SuggestViewHolder(parent);
            }
        });
        adapter.addAll(imageTrueList);
        // The camera icon reflects how many pictures are held: 0 shows camera_suggest, 1
        // camera_two, 2 camera_three, 3 camera_four, and at 4 it is hidden so no more can be
        // picked; any other count leaves it unchanged.
        if (imageTrueList.size() == 4) {
            suggestIv.setVisibility(View.GONE);
        } else if (imageTrueList.size() == 1) {
            suggestIv.setImageResource(R.mipmap.camera_two);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 2) {
            suggestIv.setImageResource(R.mipmap.camera_three);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 3) {
            suggestIv.setImageResource(R.mipmap.camera_four);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 0) {
            suggestIv.setImageResource(R.mipmap.camera_suggest);
            suggestIv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(SuggestEvent event) {
        // Clears the current adapter and removes the same position from both lists so they stay
        // paired. setImage then rebuilds the row and resets the icon, e.g. going from 4 pictures
        // to 3 makes it visible again as camera_four.
        adapter.clear();
        //注意这个list.remove的索引，要从item上获取
        imageTrueList.remove(event.getPosition());
        paramList.remove(event.getPosition());
        setImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
