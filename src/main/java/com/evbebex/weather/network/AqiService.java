package com.evbebex.weather.network;

import com.evbebex.weather.model.AqiResponse;

import io.reactivex.Observable;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * To get AQI data.
 */
@Metadata(
        mv = {1, 1, 16},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\0 \n2\u00020\u0001:\u0001\nJ,\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u00062\b\b\u0001\u0010\u0007\u001a\u00020\u00062\b\b\u0001\u0010\b\u001a\u00020\tH'\u00a8\u0006\u000b"},
        d2 = {"Lcom/evbebex/weather/api/AqiService;", "", "requestAqiBy", "Lio/reactivex/Observable;", "Lcom/evbebex/weather/model/AqiResponse;", "lat", "", "lng", "token", "", "Companion", "app_release"}
)
public interface AqiService {
    AqiService.Companion Companion = AqiService.Companion.INSTANCE;

    @NotNull
    @GET("feed/geo:{lat};{lng}/")
    Observable<AqiResponse> requestAqiData(@Path("lat") float lat, @Path("lng") float lng, @Query("token") @NotNull String token);

    final class Companion {
        static final AqiService.Companion INSTANCE;
        @NotNull
        private static String BASE_URL;

        static {
            BASE_URL = "https://api.waqi.info/";
            INSTANCE = new AqiService.Companion();
            BASE_URL = "https://api.waqi.info/";
        }

        private Companion() {
        }

        @NotNull
        public final String getBASE_URL() {
            return BASE_URL;
        }
    }
}
