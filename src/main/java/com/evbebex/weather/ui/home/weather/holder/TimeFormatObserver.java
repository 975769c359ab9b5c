/*
 * Reacts to time format setting changes for the daily card by storing the new format in the holder
 * and redrawing the holder.
 */
package com.evbebex.weather.ui.home.weather.holder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evbebex.weather.settings.AppSettings;

final class TimeFormatObserver implements Observer<Integer> {
    @Override
    public final void onChanged(Integer it) {
        // While the daily type is 0 the emission is ignored entirely. timeFormatType then keeps
        // its old value, and a later comparison uses that older value.
        if (AppSettings.INSTANCE.getDailyType() != 0) {
            //only update ui when type changes
            int current = this.holder.timeFormatType;
            if ((it == null) || current != it) {
                this.holder.timeFormatType = it;
                try {
                    this.holder.refreshUI();
                } catch (Exception e) {
                    // ignore
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            }
        }
    }

    private final DailyWeatherHolder holder;

    private final LifecycleOwner owner;

    TimeFormatObserver(LifecycleOwner owner, DailyWeatherHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

}
