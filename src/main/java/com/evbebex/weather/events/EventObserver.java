package com.evbebex.weather.events;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s value has
 * already been handled.
 *
 * <p>[onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
public final class EventObserver<T> implements Observer<Event<? extends T>> {

    private final Function1<T, Unit> onEventUnhandledContent;

    public EventObserver(@NotNull Function1<? super T, Unit> onEventUnhandledContent) {
        Intrinsics.checkParameterIsNotNull(onEventUnhandledContent, "onEventUnhandledContent");
        this.onEventUnhandledContent = (Function1)onEventUnhandledContent;
    }

    /**
     * A null event is ignored. Reading marks the event handled, so with several observers only the
     * first to run gets it. Null content is never passed on.
     */
    @Override
    public void onChanged(@Nullable Event<? extends T> event) {
        if (event != null) {
            T content =  event.getContentIfNotHandled();
            if (content != null) {
                this.onEventUnhandledContent.invoke(content);
            }
        }

    }
}
