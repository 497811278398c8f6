/*
 * Lazily created singleton, built through the holder class, that wires a request Observable into
 * the shared pipeline. toSubscribe applies RxHelper.handleResult with the lifecycle event and
 * subject, and shows the progress dialog on subscription when asked. It then routes the stream
 * through RetrofitCache.load and subscribes the ProgressSubscriber.
 */
package com.dorromex.wms.retrofit.http;

import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

/**
 * 请求数据
 */
public class HttpUtil {
    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

    /**
     * 处理http请求
     */
    public void toSubscribe(Observable o, ProgressSubscriber subscriber, String key, ActivityLifeCycleEvent bindEvent, PublishSubject<ActivityLifeCycleEvent> lifecycle,
                            boolean saveToCache, boolean forceRefresh, final boolean isshowProgressDialog) {
        RetrofitCache.load(key, (o.compose(RxHelper.handleResult(bindEvent, lifecycle))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isshowProgressDialog) {
                            subscriber.showProgressDialog();
                        }
                    }
                }))
                , saveToCache, forceRefresh).subscribe(subscriber);
    }


}
