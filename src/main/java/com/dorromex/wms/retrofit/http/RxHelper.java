package com.dorromex.wms.retrofit.http;

import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.orhanobut.hawk.Hawk;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Turns the server's envelope into its data.
 */
public class RxHelper {

    /**
     * Code 200 emits data (and keeps msg in Hawk under "msg"); any other code fails with an
     * ApiException carrying msg. The request runs on the io scheduler, delivers on the main
     * thread and ends when lifecycleSubject emits event.
     */
    public static <T> Observable.Transformer<HttpResult<T>, T> handleResult(final ActivityLifeCycleEvent event, final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> source) {
                Observable<ActivityLifeCycleEvent> lifecycleEnd = lifecycleSubject.takeFirst(new Func1<ActivityLifeCycleEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityLifeCycleEvent activityLifeCycleEvent) {
                        return activityLifeCycleEvent == event;
                    }
                });
                return source.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> result) {
                        if (result.getCode() == 200) {
                            if (result.getMsg() != null) {
                                Hawk.put("msg", result.getMsg());
                            }
                            return Observable.just(result.getData());
                        }
                        return Observable.error(new ApiException(result.getMsg()));
                    }
                }).takeUntil(lifecycleEnd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
