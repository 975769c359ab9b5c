/*
 * Runs a Runnable or block with every Exception and OutOfMemoryError swallowed. It can run now, on
 * a Handler after a delay, on the main thread, on a new Thread, or later through a returned
 * wrapper. Only runMain prints the exception.
 */
package com.evbebex.weather.extensions;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RunnableExtensionsKt {
    /**
     * Passes t through to block. Errors other than OutOfMemoryError still propagate to the caller.
     */
    public static final <T> void tryCatch(T t, @NotNull Function1<? super T, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        try {
            block.invoke(t);
        } catch (Exception ignored) {
        } catch (OutOfMemoryError ignored) {
            // System.gc only requests a collection and does not guarantee memory is freed.
            System.gc();
        }
    }

    public static final void runCatch(@NotNull final Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "$this$runCatch");
        try {
            runnable.run();
        } catch (Exception ignored) {
        } catch (OutOfMemoryError ignored) {
        }
    }

    /**
     * A null looper falls back to the main looper; delay is in milliseconds. The catching sits
     * inside the posted task because it runs later, outside this call.
     */
    public static final void delayRun(@NotNull final Runnable runnable, long delay, @Nullable Looper looper) {
        Intrinsics.checkParameterIsNotNull(runnable, "$this$delayRun");
        new Handler(looper == null ? Looper.getMainLooper() : looper).postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    runnable.run();
                } catch (Exception ignored) {
                } catch (OutOfMemoryError ignored) {
                }
            }
        }, delay);
    }

    /**
     * Posts even when already on the main thread, so the runnable runs after the current message
     * rather than inline.
     */
    public static final void runMain(@NotNull final Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "$this$runMain");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError ignored) {
                }
            }
        });
    }

    /**
     * Each call starts its own new thread; there is no pooling.
     */
    public static final void safeRunNewThread(@NotNull final Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "$this$safeRunNewThread");
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    runnable.run();
                } catch (Exception ignored) {
                } catch (OutOfMemoryError ignored) {
                }
            }
        }).start();
    }

    /**
     * The catching happens each time the returned Runnable runs, not when it is wrapped.
     */
    @NotNull
    public static final Runnable wrapSafe(@NotNull final Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "$this$wrapSafe");
        return new Runnable() {
            @Override
            public final void run() {
                try {
                    runnable.run();
                } catch (Exception ignored) {
                } catch (OutOfMemoryError ignored) {
                }
            }
        };
    }
}
