package com.evbebex.weather.ui.home.weather.holder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

final class DailyUnitObserver implements Observer<Integer> {
    @Override
    public final void onChanged(Integer it) {
        int unitType = this.holder.adapter.getType();
        // Refreshes only when the daily display type differs from the adapter's. The type also
        // sets how many days are listed.
        if ((it == null) || unitType != it) {
            // Failures during the refresh are swallowed. On OutOfMemoryError a collection is only
            // requested.
            try {
                this.holder.adapter.setType(it);
                this.holder.refreshUI();
            } catch (Exception e) {
                // ignore
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        }
    }

    private final DailyWeatherHolder holder;

    private final LifecycleOwner owner;

    DailyUnitObserver(LifecycleOwner owner, DailyWeatherHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
