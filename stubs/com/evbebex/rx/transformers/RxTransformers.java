// Stand-in for the maker's rx library (not available): the default error handling of a stream.
package com.evbebex.rx.transformers;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class RxTransformers {
    private RxTransformers() {
    }

    /** An error is printed and ends the stream quietly, so a subscriber without onError survives it. */
    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return upstream -> upstream.doOnError(Throwable::printStackTrace).onErrorResumeNext(Observable.<T>empty());
    }
}
