/*
 * Static helpers that take their receiver as the first parameter: reading a Context from a
 * RecyclerView view holder, attaching throttled click listeners, checking for location permission
 * and comparing two lists element by element. Both clickDelay overloads end in the three-argument
 * form, which keeps its throttle state in ClickRecord.INSTANCE (the last clicked view's hash code
 * and the time of the last accepted click), so that state is shared by every view set up this way
 * rather than kept per view.
 */
package com.evbebex.weather.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

public final class CommonExtensionsKt {
   @NotNull
   public static final Context getContext(@NotNull RecyclerView.ViewHolder holder) {
      // Throws if the holder is null; the remaining checks only guard the values read from it.
      Intrinsics.checkParameterIsNotNull(holder, "$this$context");
      View itemView = holder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      Context context = itemView.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
      return context;
   }

   // Ignores repeated clicks on the same view that arrive within the delay.
   public static final void clickDelay(@NotNull final View view, final long delay, @NotNull final Function0<Unit> clickAction) {
      Intrinsics.checkParameterIsNotNull(view, "$this$clickDelay");
      Intrinsics.checkParameterIsNotNull(clickAction, "clickAction");
      // Replaces any click listener already set on the view.
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            try {
               // A click on a different view, judged by hashCode, always runs at once and resets
               // the record, so alternating clicks between two views are never throttled.
               if(view.hashCode() != ClickRecord.INSTANCE.getLastViewHashCode()) {
                  ClickRecord.INSTANCE.setLastViewHashCode(view.hashCode());
                  ClickRecord.INSTANCE.setLastClickTime(System.currentTimeMillis());
                  clickAction.invoke();
               } else {
                  long now = System.currentTimeMillis();
                  long lastClickTime = ClickRecord.INSTANCE.getLastClickTime();
                  // Timing counts from the last accepted click because rejected clicks do not
                  // update the record. Example: delay 500, click at 0 runs, at 300 is ignored, at
                  // 600 runs since 600 - 0 > 500.
                  if(now - lastClickTime > delay) {
                     ClickRecord.INSTANCE.setLastClickTime(System.currentTimeMillis());
                     clickAction.invoke();
                  }
               }
            } catch (Exception ignored) {
            } catch (OutOfMemoryError error) {
               System.gc();
            }

         }
      });
   }

   // Uses a 200 ms delay when bit 0 of the mask is set.
   public static void clickDelay(View view, long delay, Function0 clickAction, int mask, Object object) {
      if((mask & 1) != 0) {
         delay = 200L;
      }

      clickDelay(view, delay, clickAction);
   }

   public static final boolean hasLocationPermission(@Nullable Context context) {
      // Either the fine or the coarse permission is enough; a null context gives false.
      return context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
   }

   public static final <T> boolean isEquals(@Nullable List<? extends T> source, @Nullable List<? extends T> list) {
      // Sizes are compared as boxed values, so two null lists count as equal and a null list never
      // equals a non-null one, even an empty one.
      if(!Intrinsics.areEqual(source != null ? Integer.valueOf(source.size()) : null, list != null ? Integer.valueOf(list.size()) : null)) {
         return false;
      } else {
         if(source != null) {
            Iterator<? extends T> iterator = source.iterator();

            for(int index = 0; iterator.hasNext(); ++index) {
               T item = iterator.next();
               // Only reachable if the index overflows past Integer.MAX_VALUE.
               if(index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               // Elements are compared in order with null-aware equality, so [1, 2] and [2, 1] are
               // not equal.
               if(!Intrinsics.areEqual(item, list != null ? list.get(index) : null)) {
                  return false;
               }
            }
         }

         return true;
      }
   }
}
