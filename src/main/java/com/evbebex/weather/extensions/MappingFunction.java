package com.evbebex.weather.extensions;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to the function type taken by Transformations. */
final class MappingFunction implements Function {
    private final Function1 body;

    MappingFunction(Function1 body) {
        this.body = body;
    }

    /**
     * Hands each value straight to body; this adapter adds no cast or null check.
     */
    @Override
    public final Object apply(Object obj) {
        return this.body.invoke(obj);
    }
}
