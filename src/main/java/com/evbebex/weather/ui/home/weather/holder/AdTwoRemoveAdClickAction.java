/*
 * Click action for the remove-ad button of AdTwoHolder, kept as one shared instance; invoking it
 * posts a HomeEvent built with 0 to RxBus and returns Unit.
 */
package com.evbebex.weather.ui.home.weather.holder;

import com.evbebex.rx.bus.RxBus;

import com.evbebex.weather.rx.HomeEvent;

import kotlin.Unit;

final class AdTwoRemoveAdClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final com.evbebex.weather.ui.home.weather.holder.AdTwoRemoveAdClickAction INSTANCE = new AdTwoRemoveAdClickAction();
    
    AdTwoRemoveAdClickAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        postHomeEvent();
        return Unit.INSTANCE;
    }

    public final void postHomeEvent() {
        RxBus.post(new HomeEvent(0));
    }
}
