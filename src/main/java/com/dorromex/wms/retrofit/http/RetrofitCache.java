/*
 * Wraps a request Observable with a Hawk-backed cache keyed by cacheKey. load returns either the
 * network stream alone, or the cache stream followed by the network stream, cut off after the
 * first non-null item.
 */
package com.dorromex.wms.retrofit.http;

import com.orhanobut.hawk.Hawk;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 需要添加到请求前对请求数据进行缓存处理。
 */

public class RetrofitCache {
    public static <T> Observable<T> load(final String cacheKey, final Observable<T> source, boolean saveToCache, boolean forceRefresh) {
        //通过cacheKey取缓存，调用next返回数据，如果没数据则OnCompleted()
        Observable<T> fromCache = Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // Hawk.get returns null for a missing key, so the stream simply completes and
                // concat moves on to the network.
                T result = Hawk.get(cacheKey);
                if (result != null) {
                    subscriber.onNext(result);
                } else {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        //先判断参数，是否要保存到缓存
        Observable<T> fromNetwork = source;
        // With saveToCache false the network result is not stored. A value saved earlier under the
        // same key is still read unless forceRefresh is true.
        if (saveToCache) {
            fromNetwork = source.map(new Func1<T, T>() {
                @Override
                public T call(T result) {
                    //缓存结果后原样返回
                    Hawk.put(cacheKey, result);
                    return result;
                }
            });
        }
        //forceRefresh 为true表示强制只从网络获取数据（不读取缓存），false就是有缓存读缓存，没缓存就请求网络
        // concat 先取缓存，再从网络获取数据  .concat 为线性执行
        return forceRefresh ? fromNetwork :
                //takeFirst()只传递第一个非空的 Item
                Observable.concat(fromCache, fromNetwork).takeFirst(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        return t != null;
                    }
                });
    }
}
