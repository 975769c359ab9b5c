/*
 * OkHttp interceptor that asks FirebaseRepository for a key on every request and adds it to the
 * URL as the apikey query parameter before passing the request down the chain. If anything goes
 * wrong, including the network call itself, the request is sent again as it arrived.
 */
package com.evbebex.weather.network;

import com.evbebex.weather.repository.FirebaseRepository;

import java.io.IOException;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import org.jetbrains.annotations.NotNull;

/**
 * An interceptor to intercept every API request, append api key to it.
 */
public final class ApiKeyInterceptor implements Interceptor {
   /**
    * Read on every intercepted request, so a changed key takes effect on the next call.
    */
   private final FirebaseRepository repository;

   @Inject
   public ApiKeyInterceptor(@NotNull FirebaseRepository firebaseRepository) {
      Intrinsics.checkParameterIsNotNull(firebaseRepository, "firebaseRepository");
      this.repository = firebaseRepository;
   }


   @Override
   @NotNull
   public Response intercept(@NotNull Chain chain) throws IOException {
      Intrinsics.checkParameterIsNotNull(chain, "chain");
      Request original = chain.request();
      Response response;

      // For example, a request to path?q=1 leaves as path?q=1&apikey=KEY, with KEY being what
      // getApiKey returned; existing parameters are kept.
      try {
         HttpUrl url = original.url()
            .newBuilder()
             .addQueryParameter("apikey", repository.getApiKey())
            .build();
         Request request = original.newBuilder().url(url).build();
         response = chain.proceed(request);
         // Kotlin-style assertion that proceed returned a non-null response.
         Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(\n         \u2026  ).build()\n            )");
      } catch (Exception e) {
         // Falls back to the unmodified request.
         response = chain.proceed(chain.request());
         // An exception from this second proceed is not caught and reaches the caller.
         Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(chain.request())");
      }

      return response;
   }
}
