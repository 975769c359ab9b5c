/*
 * Shared click action for the remove-ad button of AdOneHolder; invoke posts the same HomeEvent(0)
 * to RxBus as AdTwoRemoveAdClickAction, so both ad slots raise one event.
 */
package com.evbebex.weather.ui.home.weather.holder;

import com.evbebex.rx.bus.RxBus;

import com.evbebex.weather.rx.HomeEvent;

import kotlin.Unit;

final class RemoveAdClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final com.evbebex.weather.ui.home.weather.holder.RemoveAdClickAction INSTANCE = new RemoveAdClickAction();
    
    RemoveAdClickAction() {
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
