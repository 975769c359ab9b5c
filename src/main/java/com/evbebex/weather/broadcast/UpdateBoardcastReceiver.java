package com.evbebex.weather.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evbebex.weather.work.WeatherWorkScheduler;

/**
 * Registered by the notification service while it runs: when the screen comes on, the weather
 * of the notification and the widgets is brought up to date.
 */
public final class UpdateBoardcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(false, false);
        }
    }
}
