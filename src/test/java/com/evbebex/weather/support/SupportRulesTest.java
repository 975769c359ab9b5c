package com.evbebex.weather.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import com.evbebex.commonutil.Utils;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.utils.UnitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import weatherforecast.pro.weather.radar.R;

@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {
    @Before
    public void setUp() {
        Utils.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void weatherIconNumbersGiveTheirKindOfWeatherByDayAndNight() {
        WeatherIcons icons = WeatherIcons.INSTANCE;
        assertEquals(0, icons.getWeatherType(1, true));
        assertEquals(1, icons.getWeatherType(33, false));
        assertEquals(8, icons.getWeatherType(11, true));
        assertEquals(9, icons.getWeatherType(11, false));
        assertEquals(12, icons.getWeatherType(22, true));
        assertEquals(13, icons.getWeatherType(15, true));
        // An unknown number is clear weather of the time of day.
        assertEquals(1, icons.getWeatherType(99, false));

        assertEquals(R.drawable.ic_weather_rain, icons.getIconRes(18, true));
        assertEquals(R.drawable.ic_weather_clear_night, icons.getIconRes(1, false));
        assertEquals(R.drawable.notify_color_bg_snow, icons.getBackgroundRes(22, true));
    }

    @Test
    public void timesFollowTheClockSettingInTheLocationsZone() {
        long noonUtc = 1718884800000L; // 2024-06-20 12:00 UTC
        TimeZone tokyo = TimeZone.getTimeZone("Asia/Tokyo");
        assertTrue(DateFormatter.INSTANCE.is12HourFormat());
        assertEquals("9", DateFormatter.INSTANCE.getHourlyTime(noonUtc, tokyo));
        assertEquals("Thu", DateFormatter.INSTANCE.formatWeekDay(noonUtc, tokyo));
        assertEquals("06/20", DateFormatter.INSTANCE.formatDate(noonUtc, tokyo));
        assertEquals("21:00", DateFormatter.INSTANCE.format(noonUtc, "HH:mm", tokyo));
    }

    @Test
    public void windSpeedsMapOntoTheBeaufortScale() {
        assertEquals(0, UnitUtils.INSTANCE.toBeaufortScale(0.2f));
        assertEquals(1, UnitUtils.INSTANCE.toBeaufortScale(0.3f));
        assertEquals(6, UnitUtils.INSTANCE.toBeaufortScale(12f));
        assertEquals(12, UnitUtils.INSTANCE.toBeaufortScale(40f));
    }

    @Test
    public void throttleRefusesAKeyWithinItsIntervalAndNullKeys() {
        KeyedThrottle<String> throttle = new KeyedThrottle<>(1, TimeUnit.SECONDS);
        assertTrue(throttle.tryAcquire("300001"));
        assertFalse(throttle.tryAcquire("300001"));
        assertTrue(throttle.tryAcquire("300002"));
        assertFalse(throttle.tryAcquire(null));

        SystemClock.sleep(1001);
        assertTrue(throttle.tryAcquire("300001"));
    }

    @Test
    public void aRepeatedClickWithinTheDelayIsIgnored() {
        AtomicInteger clicks = new AtomicInteger();
        View button = new View(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());
        CommonExtensionsKt.clickDelay(button, TimeUnit.HOURS.toMillis(1), () -> { clicks.incrementAndGet(); return Unit.INSTANCE; });
        CommonExtensionsKt.clickDelay(other, TimeUnit.HOURS.toMillis(1), () -> { clicks.incrementAndGet(); return Unit.INSTANCE; });

        button.performClick();
        button.performClick();
        assertEquals(1, clicks.get());
        other.performClick();
        assertEquals(2, clicks.get());
    }
}
