/*
 * Gives a reusable RxJava 1 transformer that runs the source on the io scheduler and delivers
 * results on the Android main thread, applied with compose.
 */
package com.valtario.xhs.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxJavaHelper {

    /**
     * 在io线程请求，在主线程回调
     */
    public static <T> Observable.Transformer<T, T> io_main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn picks where the source runs and observeOn picks where downstream
                // callbacks run; a new transformer is built on each call.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
