package com.evbebex.weather.events;

import org.jetbrains.annotations.Nullable;

/**
 * Represents a value that can be consumed just once.
 *
 * @param <T> the type of the content
 */
public class Event<T> {

    private final T content;

    /**
     * Set by the first getContentIfNotHandled call and never cleared.
     */
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the event and prevents re-use.
     */
    @Nullable
    public final T getContentIfNotHandled() {
        // A null result means either already handled or null content; callers cannot tell which.
        T result;
        if (hasBeenHandled) {
            result = null;
        } else {
            this.hasBeenHandled = true;
            result = this.content;
        }
        return result;
    }

    /**
     * Whether or not {@link #getContentIfNotHandled()} was called at least once.
     */
    public final boolean isHandled() {
        return this.hasBeenHandled;
    }

    /**
     * Returns the content and does **not** prevent re-use.
     */
    public final T peekContent() {
        return this.content;
    }
}
