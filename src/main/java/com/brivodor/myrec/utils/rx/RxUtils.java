/*
 * Builds a 60-second countdown stream whose values are delivered on the Android main thread.
 */
package com.brivodor.myrec.utils.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Rx 工具
 */
public class RxUtils {

    private static final long CUT_DOWN_SECONDS = 60;

    /**
     * 倒计时: 每秒发出剩余秒数 60..1, 然后结束; 在主线程回调
     */
    public static Observable<Long> timeCutDown() {
        // The first tick comes at once, so 60 appears without a one-second wait. Each subscription
        // starts its own timer.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(CUT_DOWN_SECONDS)
                .map(t -> CUT_DOWN_SECONDS - t)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
