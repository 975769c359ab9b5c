/*
 * Gives the app's first-install time in milliseconds through a single shared instance, using
 * SPUtils as a cache in front of the PackageManager lookup.
 */
package com.evbebex.weather.support;

import android.content.Context;

import com.evbebex.commonutil.SPUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InstallTime {
   private static String installTimeKey = "key_install_time";
   public static final InstallTime instance = new InstallTime();

   private InstallTime() {
   }

   // Reads the cached install time, falling back to the package's first install time and caching it.
   public final long getInstallTime(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      SPUtils spUtils = SPUtils.Companion.getInstance();
      long installTime = spUtils.getLong(installTimeKey, 0L);
      // 0 means nothing is cached. Only a positive result is stored, so a failed lookup returns 0
      // now and is retried on the next call.
      if(installTime == 0L) {
         try {
            installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            if(installTime > 0L) {
               spUtils.putLong(installTimeKey, installTime, false);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return installTime;
   }
}
