// Stand-in for the maker's weather API client library (not available): the Retrofit interface of the
// AccuWeather-style weather API. The app's interceptor adds "apikey" to every request.
package com.evbebex.weatherapi;

import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WeatherApiService {
    @GET("locations/v1/cities/search")
    Observable<List<LocationBean>> searchCity(@Query("q") String text);

    @GET("locations/v1/{key}")
    Observable<LocationBean> getLocation(@Path("key") String key);

    @GET("locations/v1/cities/geoposition/search")
    Observable<LocationBean> getLocationByGeoPosition(@Query("q") String latCommaLng);

    @GET("currentconditions/v1/{key}?details=true")
    Observable<List<CurrentConditionBean>> getCurrentConditions(@Path("key") String key);

    @GET("forecasts/v1/daily/10day/{key}?details=true&metric=true")
    Observable<DailyForecastsBean> getDailyForecasts(@Path("key") String key);

    @GET("forecasts/v1/hourly/24hour/{key}?details=true&metric=true")
    Observable<List<HourlyForecastBean>> getHourlyForecasts(@Path("key") String key);

    @GET("alerts/v1/{key}?details=true")
    Observable<List<AlertBean>> getAlerts(@Path("key") String key);
}
