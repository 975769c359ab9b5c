package com.evbebex.weather.extensions;

import android.os.Handler;
import android.os.Looper;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u001e\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00042\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u001a\n\u0010\u0007\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\b\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\t\u001a\u00020\u0001*\u00020\u0002\u001a1\u0010\n\u001a\u00020\u0001\"\u0004\b\0\u0010\u000b*\u0002H\u000b2\u0017\u0010\f\u001a\u0013\u0012\u0004\u0012\u0002H\u000b\u0012\u0004\u0012\u00020\u00010\r\u00a2\u0006\u0002\b\u000eH\u0086\b\u00a2\u0006\u0002\u0010\u000f\u001a\n\u0010\u0010\u001a\u00020\u0002*\u00020\u0002\u00a8\u0006\u0011", d2 = {"delayRun", "", "Ljava/lang/Runnable;", "delay", "", "looper", "Landroid/os/Looper;", "runCatch", "runMain", "safeRunNewThread", "tryCatch", "T", "block", "Lkotlin/Function1;", "Lkotlin/ExtensionFunctionType;", "(Ljava/lang/Object;Lkotlin/jvm/functions/Function1;)V", "wrapSafe", "app_release"}, k = 2, mv = {1, 1, 16})
public final class RunnableExtensionsKt {
    public static final <T> void tryCatch(T t, @NotNull Function1<? super T, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        try {
            block.invoke(t);
        } catch (Exception ignored) {
        } catch (OutOfMemoryError ignored) {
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
