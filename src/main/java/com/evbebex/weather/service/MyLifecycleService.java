/*
 * Android service that exposes an AndroidX Lifecycle. It passes each framework callback to a
 * ServiceLifecycleDispatcher before the superclass runs, so observers of getLifecycle see create,
 * start and destroy events in step with the service.
 */
package com.evbebex.weather.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

@SuppressLint("Registered")
public class MyLifecycleService extends Service implements LifecycleOwner {
    /**
     * Built with this service as its owner; every event reported through getLifecycle comes from
     * this dispatcher.
     */
    private final ServiceLifecycleDispatcher mDispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return mDispatcher.getLifecycle();
    }

    @Override
    @CallSuper
    @Nullable
    public IBinder onBind(@NonNull Intent intent) {
        // Binding counts as a start for lifecycle observers. Returning null offers no binder, so
        // clients cannot bind.
        mDispatcher.onServicePreSuperOnBind();
        return null;
    }

    @Override
    @CallSuper
    public void onCreate() {
        mDispatcher.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        mDispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onStart(@Nullable Intent intent, int startId) {
        mDispatcher.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    @CallSuper
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // There is no dispatch here because the platform's default onStartCommand calls onStart,
        // which already reports the start event; dispatching here as well would report it twice.
        return super.onStartCommand(intent, flags, startId);
    }
}
