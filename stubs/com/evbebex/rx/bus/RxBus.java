// Stand-in for the maker's rx library (not available): one process-wide event bus.
package com.evbebex.rx.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    /** Hands the event to every current subscriber of its type. */
    public static void post(Object event) {
        BUS.onNext(event);
    }

    /** The events of the given type posted from now on. */
    public static <T> Observable<T> toObservable(Class<T> eventType) {
        return BUS.ofType(eventType);
    }
}
