// Stand-in for the maker's commonutil library (not available): intents of the system's clock and
// settings screens.
package com.evbebex.commonutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.AlarmClock
import android.provider.Settings

object CommonUtil {
    /** Opens the clock app's alarms. */
    fun getClockIntent(): Intent = Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    object SettingsLauncher {
        /** The system's date and time settings. */
        @JvmStatic
        fun settingsIntent(): Intent = Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /** The system's settings page of this app, where its permissions are granted. */
        @JvmStatic
        fun openSettings(activity: Activity) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
