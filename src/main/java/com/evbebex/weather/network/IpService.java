package com.evbebex.weather.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

/**
 * To get the public IP of the device.
 */
public interface IpService {
    /**
     * The raw body comes back undecoded; the subscriber must read and close it.
     */
    @NotNull
    @GET("getip.aspx")
    Observable<ResponseBody> fetchPublicIp();
}
