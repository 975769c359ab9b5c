package com.evbebex.weather.ui.home.weather.holder;

import static org.junit.Assert.assertEquals;

import com.evbebex.rx.bus.RxBus;
import com.evbebex.weather.rx.HomeEvent;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

public class RemoveAdClickActionTest {
    @Test
    public void bothRemoveAdButtonsPostThePurchaseEventOnTheOneBus() {
        TestObserver<HomeEvent> observer = RxBus.toObservable(HomeEvent.class).test();
        RemoveAdClickAction.INSTANCE.invoke();
        AdTwoRemoveAdClickAction.INSTANCE.invoke();

        observer.assertValueCount(2);
        assertEquals(HomeEvent.EVENT_DEFAULT, observer.values().get(0).getEvent());
        assertEquals(HomeEvent.EVENT_DEFAULT, observer.values().get(1).getEvent());
    }
}
