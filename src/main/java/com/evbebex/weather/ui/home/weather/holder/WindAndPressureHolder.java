/*
 * Shows the current wind direction, Beaufort level and speed, plus the air pressure, in a weather
 * page item, and spins two wind views while the page is resumed. Observers registered from the
 * constructor copy unit codes and condition data into fields, and each change calls refreshUI.
 * updateUI then reads those fields and writes the text views. onResume and onPause start and
 * cancel one AnimatorSet, which is built on the first start and reused afterward.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.Status;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.utils.UnitUtils;
import com.evbebex.weatherapi.WindBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import weatherforecast.pro.weather.radar.R;

public final class WindAndPressureHolder extends com.evbebex.weather.ui.home.weather.holder.BaseWeatherHolder {
    /**
     * Holds the last condition that arrived with non-null data. It stays null until then, and
     * while it is null updateUI writes nothing.
     */
    private com.evbebex.weatherapi.current.CurrentConditionBean data;
    /**
     * Starts at -1, outside the wind codes updateUI names (0 to 2). Any code not named there,
     * including -1, shows knots.
     */
    private int windUnitType = -1;
    /**
     * Starts at -1, which matches none of the pressure codes 0 to 4, so updateUI leaves the
     * pressure text unchanged until a handled code is stored.
     */
    private int pressureUnitType = -1;
    private android.animation.AnimatorSet animator;
    
    /**
     * Builds the set only on the first call and starts it on every call, so resuming after a pause
     * reuses the same two animators.
     */
    private final void startWindAnim() {
        if (this.animator == null) {
            this.animator = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(
                    this.itemView.findViewById(com.evbebex.weather.R.id.view_wind_path1),
                    "rotation", new float[]{0.0F, 360.0F});
            animator1.setDuration(2500L);
            // -1 is ObjectAnimator's infinite repeat count, so the rotation runs until
            // stopWindAnim cancels it. The linear interpolator keeps each 2500 ms turn at a steady
            // speed, with no easing near 0 and 360 degrees.
            animator1.setRepeatCount(-1);
            animator1.setInterpolator(new LinearInterpolator());
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(
                    this.itemView.findViewById(com.evbebex.weather.R.id.view_wind_path2),
                    "rotation", new float[]{0.0F, 360.0F});
            animator2.setDuration(2500L);
            animator2.setRepeatCount(-1);
            animator2.setInterpolator(new LinearInterpolator());
            // Both views get the same duration and start together, so they rotate in step.
            this.animator.playTogether(animator1, animator2);
        }
        // Animation failures are ignored; on out-of-memory a GC is requested.
        try {
            AnimatorSet animator = this.animator;
            if (animator != null) {
                animator.start();
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }
    
    /**
     * Cancel keeps the set, so the next startWindAnim starts the same animators again instead of
     * building new ones.
     */
    private final void stopWindAnim() {
        AnimatorSet animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }
    
    @com.evbebex.weather.settings.PressureUnit
    private static void pressureUnitType$annotations() {
    }
    
    @com.evbebex.weather.settings.WindUnit
    private static void windUnitType$annotations() {
    }
    
    private final void bindLiveData() {
        // With no lifecycle owner, no observer is registered, so the holder never receives data or
        // unit changes.
        LifecycleOwner owner = getViewModel().getLifecycleOwner();
        if (owner != null) {
            getViewModel().getWindUnitType().observe(owner, new Observer<Integer>() {
                @Override
                public void onChanged(Integer value) {
                    int type = value.intValue();
                    // Refreshes only when the code differs from the stored one, so re-emitting the
                    // same unit causes no redraw.
                    if (windUnitType != type) {
                        windUnitType = type;
                        refreshUI();
                    }
                }
            });
            getViewModel().getPressureUnitType().observe(owner, new Observer<Integer>() {
                @Override
                public void onChanged(Integer value) {
                    int type = value.intValue();
                    if (pressureUnitType != type) {
                        pressureUnitType = type;
                        refreshUI();
                    }
                }
            });
            getViewModel().getCurrentConditionLiveData().observe(owner, new Observer<Resource<CurrentConditionBean>>() {
                @Override
                public void onChanged(Resource<CurrentConditionBean> resource) {
                    if (resource != null) {
                        Status status = resource.getStatus();
                        // SUCCESS and LOADING both refresh the display, and every other status
                        // keeps the last display. This branch also rereads both unit codes from
                        // AppSettings, overwriting whatever the unit observers stored.
                        switch (status) {
                            case SUCCESS:
                            case LOADING:
                                windUnitType = AppSettings.INSTANCE.getWindUnit();
                                pressureUnitType = AppSettings.INSTANCE.getPressureUnit();
                                // A LOADING update without data keeps the previous data instead of
                                // clearing it.
                                if (resource.getData() != null) {
                                    data = resource.getData();
                                }
                                refreshUI();
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }
    
    @java.lang.Override()
    public void onPause() {
        super.onPause();
        stopWindAnim();
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        startWindAnim();
    }
    
    @java.lang.Override()
    protected void updateUI() {
        CurrentConditionBean data = this.data;
        if (data != null) {
            WindBean wind = data.getWind();
            View itemView = this.itemView;
            TextView windDirectionView = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_wind_direction);
            windDirectionView.setText(wind.getDirectionName());
            TextView windLevelView = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_wind_level);
            // The Beaufort number comes from UnitUtils applied to the m/s speed and is printed as
            // an integer before the beaufort label.
            windLevelView.setText(String.format("%d %s",
                    Integer.valueOf(UnitUtils.INSTANCE.toBeaufortScale(wind.getSpeedByMs())),
                    getString(R.string.beaufort)));

            TextView windView = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_wind);
            int windType = this.windUnitType;
            // Codes 0, 1 and 2 pick km/h, mph and m/s, and any other code falls through to knots.
            // %s prints the float through its string form, so 12.5 appears as "12.5" followed by a
            // space and the unit label.
            if (windType == 0) {
                windView.setText(String.format("%s %s",
                        Float.valueOf(wind.getSpeedByKmh()), getString(R.string.kmh)));
            } else if (windType == 1) {
                windView.setText(String.format("%s %s",
                        Float.valueOf(wind.getSpeedByMph()), getString(R.string.mph)));
            } else if (windType == 2) {
                windView.setText(String.format("%s %s",
                        Float.valueOf(wind.getSpeedByMs()), getString(R.string.ms)));
            } else {
                windView.setText(String.format("%s %s",
                        Float.valueOf(wind.getSpeedByKt()), getString(R.string.kt)));
            }

            int pressureType = this.pressureUnitType;
            // Millibars are rounded to a whole number, so 1013.6 shows as 1014. The other units
            // keep two decimals, and Locale.getDefault() picks the separator: 29.921 inHg becomes
            // 29.92 in English and 29,92 in German. A code outside 0 to 4 leaves the old pressure
            // text in place.
            if (pressureType == 0) {
                TextView pressureView = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_pressure);
                pressureView.setText(String.format(Locale.getDefault(), "%d%s",
                        Integer.valueOf(Math.round(data.getPressureMbar())), getString(R.string.mbar)));
            } else if (pressureType == 1) {
                TextView pressureView = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_pressure);
                pressureView.setText(String.format(Locale.getDefault(), "%.2f%s",
                        Float.valueOf(data.getPressureBar()), getString(R.string.bar)));
            } else if (pressureType == 2) {
                TextView pressureView = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_pressure);
                pressureView.setText(String.format(Locale.getDefault(), "%.2f%s",
                        Float.valueOf(data.getPressurePsi()), getString(R.string.psi)));
            } else if (pressureType == 3) {
                TextView pressureView = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_pressure);
                pressureView.setText(String.format(Locale.getDefault(), "%.2f%s",
                        this.data.getPressureInHg(), getString(R.string.inHg)));
            } else if (pressureType == 4) {
                TextView pressureView = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_pressure);
                pressureView.setText(String.format(Locale.getDefault(), "%.2f%s",
                        this.data.getPressureMmHg(), getString(R.string.mmHg)));
            }
        }
    }
    
    public WindAndPressureHolder(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.NotNull()
    com.evbebex.weather.ui.home.WeatherPagerViewModel viewModel) {
        super(view, viewModel);
        // Observers are registered once, when the holder is constructed.
        bindLiveData();
    }
}
