/*
 * Retrofit interface for air quality requests by coordinates, with a companion object holding the
 * base URL that its relative paths are resolved against.
 */
package com.evbebex.weather.network;

import com.evbebex.weather.model.AqiResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * To get AQI data.
 */
public interface AqiService {
    AqiService.Companion Companion = AqiService.Companion.INSTANCE;

    /**
     * Coordinates fill the path and the token goes in the query, e.g. lat 1.5 and lng 2.25 give
     * feed/geo:1.5;2.25/?token=TOKEN.
     */
    @NotNull
    @GET("feed/geo:{lat};{lng}/")
    Observable<AqiResponse> requestAqiData(@Path("lat") float lat, @Path("lng") float lng, @Query("token") @NotNull String token);

    /**
     * Holds the base URL, reachable through the Companion field and getBASE_URL.
     */
    final class Companion {
        static final AqiService.Companion INSTANCE;
        @NotNull
        private static String BASE_URL;

        static {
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
