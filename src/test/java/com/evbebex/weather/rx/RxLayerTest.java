package com.evbebex.weather.rx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.evbebex.rx.bus.RxBus;
import com.evbebex.rx.schedulers.RxSchedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxLayerTest {
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void busEventsReachALiveSubscriberOnTheMainThreadUntilItsOwnerIsDestroyed() throws Exception {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        List<Integer> events = new ArrayList<>();
        RxBus.toObservable(HomeEvent.class)
                .compose(Live.bindLifecycle(owner))
                .compose(RxSchedulers.ioToMain())
                .subscribe(event -> events.add(event.getEvent()));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        RxBus.post(new HomeEvent(HomeEvent.EVENT_SETTINGS));
        RxBus.post(new RxAction(RxAction.locationAction()));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(HomeEvent.EVENT_SETTINGS), events);

        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        RxBus.post(new HomeEvent(HomeEvent.EVENT_DEFAULT));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(HomeEvent.EVENT_SETTINGS), events);
    }
}
