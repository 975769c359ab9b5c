/*
 * Rate-limits actions per key: tryAcquire succeeds for a key only when it has never been accepted
 * or its last accepted time is more than the interval ago, and it records the new time on success.
 * Rejected calls do not move the window. Both public methods are synchronized on the instance, so
 * one throttle can be shared across threads.
 */
package com.evbebex.weather.support;

import android.os.SystemClock;

import androidx.collection.ArrayMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.TimeUnit;

public final class KeyedThrottle<KEY> {
   private final ArrayMap<KEY, Long> lastAccessTimes;
   private final long intervalMillis;

   public KeyedThrottle(long duration, @NotNull TimeUnit timeUnit) {
      Intrinsics.checkParameterIsNotNull(timeUnit, "timeUnit");
      this.lastAccessTimes = new ArrayMap<KEY, Long>();
      this.intervalMillis = timeUnit.toMillis(duration);
   }

   private final long now() {
      // Uptime ignores wall-clock changes and stops counting during deep sleep, so intervals are
      // measured in awake time.
      return SystemClock.uptimeMillis();
   }

   /**
    * After removal the next tryAcquire for this key succeeds at once; otherwise entries stay in
    * the map for every key ever accepted.
    */
   public final synchronized void remove(@NotNull KEY key) {
      this.lastAccessTimes.remove(key);
   }

   public final synchronized boolean tryAcquire(@Nullable KEY key) {
      boolean acquired = false;
      // A null key is always refused.
      if(key == null) {
         acquired = false;
      } else {
         Long lastTime = (Long)this.lastAccessTimes.get(key);
         long now = this.now();
         if(lastTime == null) {
            this.lastAccessTimes.put(key, Long.valueOf(now));
            acquired = true;
         } else if(now - lastTime.longValue() > this.intervalMillis) {
            this.lastAccessTimes.put(key, Long.valueOf(now));
            acquired = true;
         }
      }

      return acquired;
   }
}
