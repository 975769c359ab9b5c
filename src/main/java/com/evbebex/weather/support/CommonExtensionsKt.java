package com.evbebex.weather.support;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u00004\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\u001a\"\u0010\u0005\u001a\u00020\u0006*\u00020\u00072\b\b\u0002\u0010\b\u001a\u00020\t2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00060\u000b\u001a\f\u0010\f\u001a\u00020\r*\u0004\u0018\u00010\u0001\u001a(\u0010\u000e\u001a\u00020\r\"\u0004\b\0\u0010\u000f*\n\u0012\u0004\u0012\u0002H\u000f\u0018\u00010\u00102\u000e\u0010\u0011\u001a\n\u0012\u0004\u0012\u0002H\u000f\u0018\u00010\u0010\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0012"},
   d2 = {"context", "Landroid/content/Context;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "getContext", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)Landroid/content/Context;", "clickDelay", "", "Landroid/view/View;", "delay", "", "clickAction", "Lkotlin/Function0;", "hasLocationPermission", "", "isEquals", "T", "", "list", "app_release"},
   k = 2,
   mv = {1, 1, 16}
)
public final class CommonExtensionsKt {
   @NotNull
   public static final Context getContext(@NotNull RecyclerView.ViewHolder holder) {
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
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            try {
               if(view.hashCode() != ClickRecord.INSTANCE.getLastViewHashCode()) {
                  ClickRecord.INSTANCE.setLastViewHashCode(view.hashCode());
                  ClickRecord.INSTANCE.setLastClickTime(System.currentTimeMillis());
                  clickAction.invoke();
               } else {
                  long now = System.currentTimeMillis();
                  long lastClickTime = ClickRecord.INSTANCE.getLastClickTime();
                  if(now - lastClickTime > delay) {
                     ClickRecord.INSTANCE.setLastClickTime(System.currentTimeMillis());
                     clickAction.invoke();
                  }
               }
            } catch (Exception ignored) {
               ;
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
      byte flag;
      if(context != null && (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
         flag = 1;
      } else {
         flag = 0;
      }

      boolean granted;
      if(flag != 0) {
         granted = true;
      } else {
         granted = false;
      }

      return granted;
   }

   public static final <T> boolean isEquals(@Nullable List<? extends T> source, @Nullable List<? extends T> list) {
      if(!Intrinsics.areEqual(source != null ? Integer.valueOf(source.size()) : null, list != null ? Integer.valueOf(list.size()) : null)) {
         return false;
      } else {
         if(source != null) {
            Iterator<? extends T> iterator = source.iterator();

            for(int index = 0; iterator.hasNext(); ++index) {
               T item = iterator.next();
               if(index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               if(!Intrinsics.areEqual(item, list != null ? list.get(index) : null)) {
                  return false;
               }
            }
         }

         return true;
      }
   }
}
