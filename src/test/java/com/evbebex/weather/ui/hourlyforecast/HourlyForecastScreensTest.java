package com.evbebex.weather.ui.hourlyforecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.flexiableadapter.flexibleadapter.FlexibleAdapter;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import weatherforecast.pro.weather.radar.R;

/** The hourly forecast screen, its rows, and the hourly detail screen a row opens. */
@RunWith(RobolectricTestRunner.class)
public class HourlyForecastScreensTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theHoursShowAndARowOpensThatHour() {
        HourlyForecastBean hour = WeatherStandIn.weatherRepository().fetchHourlyForecasts("300070").blockingFirst().get(3);
        Activity caller = host.launch(Activity.class, new Intent());
        HourlyForecastActivity.companion.start(caller, WeatherStandIn.weatherRepository().fetchLocation("300070").blockingFirst());
        HourlyForecastActivity activity = host.launch(HourlyForecastActivity.class, shadowOf(caller).getNextStartedActivity());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null));
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(Math.round(hour.getTempC()) + "°", text(row, R.id.tv_temp));

        row.performClick();
        View detail = host.launch(HourlyDetailActivity.class, shadowOf(activity).getNextStartedActivity()).getWindow().getDecorView();
        AppHost.idleFor(100);
        assertEquals(text(row, R.id.tv_time).replaceFirst("^0", ""), text(detail, R.id.tv_time));
        assertEquals(Math.round(hour.getTempC()) + "°", text(detail, R.id.tv_temp));
    }

    @Test
    public void snowComesFirstInTheChosenPrecipitationUnitAndRainOtherwise() {
        String[][] expected = {{"1.25", "0.30"}, {"12.5", "3.0"}, {"0.49", "0.12"}, {"80%", "80%"}};
        for (int unit = 0; unit < 4; unit++) {
            AppSettings.INSTANCE.setPrecipitationUnit(unit);
            assertEquals(expected[unit][0], precipitation(1.25));
            assertEquals(expected[unit][1], precipitation(0));
        }
    }

    /** The precipitation a row shows for an hour of 3 mm liquid, with this much snow in cm. */
    private static String precipitation(double snowCm) {
        HourlyForecastBean hour = new Gson().fromJson("{\"TotalLiquid\":{\"Value\":3.0},\"Snow\":{\"Value\":" + snowCm
                + "},\"PrecipitationProbability\":80,\"Wind\":{\"Speed\":{\"Value\":36,\"Unit\":\"km/h\"}}}", HourlyForecastBean.class);
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_hourly_forecast, null);
        new HourlyForecastSubItem("1", hour, new Gson().fromJson("{}", LocationBean.class), true)
                .bindViewHolder(null, new HourlyForecastSubItem.ChildViewHolder(row, new FlexibleAdapter<>(null)), 0, new ArrayList<>());
        return text(row, R.id.tv_precip_value);
    }
}
