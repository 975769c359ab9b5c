/*
 * Disposes an RxJava Disposable only when it is non-null and not yet disposed, so null or repeated
 * calls do nothing.
 */
package com.evbebex.weather.extensions;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

public final class DisposableExtensionsKt {
    public static final void disposeSafely(@Nullable Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
