/*
 * Sends analytics events through Firebase Analytics behind a single shared instance. initialize
 * must run first: it initializes the FirebaseApp and stores the analytics handle in a static
 * field, and logEvent reads that field and returns without doing anything while it is still null,
 * so events logged earlier are dropped, not queued. Each logged event carries at most one
 * parameter, stored as a string.
 */
package com.evbebex.weather.support;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker
{
    public static final AnalyticsTracker instance = new AnalyticsTracker();
    /**
     * Static and written only by initialize; every call that reaches logEvent reads it, and it
     * stays null if initialization fails.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    
    private AnalyticsTracker() {
        
    }
    
    public final void logScreen(@NotNull final String tag) {
    }

    /**
     * Bit 2 of mask replaces the key with null and bit 4 replaces the value with null; other bits
     * and object are ignored. Example: mask 6 gives logEvent(tag, null, null), which sends the
     * event with an empty bundle.
     */
    public static void logEvent(AnalyticsTracker tracker, String tag, String key, Object value, int mask, Object object){
        tracker.logEvent(tag, (mask & 2) != 0 ? null : key, (mask & 4) != 0 ? null : value);
    }
    
    public final void logEvent(@NotNull String tag, @Nullable String key, @Nullable Object value) {
        // The null check runs outside the try, so a null tag throws to the caller instead of being
        // swallowed.
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        try {

            if(firebaseAnalytics == null){
                return;
            }
            FirebaseAnalytics fa = firebaseAnalytics;
            Bundle bundle = new Bundle();
            if(key != null){
                // A null key leaves the bundle empty and the value unused; a null value with a
                // non-null key stores a null string under that key.
                bundle.putString(key, value != null ? value.toString(): null);
            }
            // Any exception from here is caught and ignored, so logging never disturbs the caller.
            fa.logEvent(tag, bundle);
        } catch (Exception e){
        }
    }
    
    public final void logEventName(@NotNull final String tag) {
    }
    
    public final void initialize(@NotNull final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        try{
            // The app is initialized before the analytics instance is fetched; if either call
            // throws, the field keeps its previous value.
            FirebaseApp.initializeApp(context);
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void logEventValue(@NotNull String tag, @Nullable String key, @Nullable Object value) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");

    }

    public final void prepare(@NotNull final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

    }

    public final void recordValue(@NotNull String tag, @NotNull String key, @NotNull Object value) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");

        try {
            final Map<String, String> extras = new HashMap<String, String>();
            extras.put(key, value.toString());
        } catch (Exception e) {
        }

    }

    public final void setContext(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

    }
}
