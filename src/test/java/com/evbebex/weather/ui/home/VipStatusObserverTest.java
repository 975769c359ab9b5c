package com.evbebex.weather.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evbebex.weather.vip.Vip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipStatusObserverTest {
    @Test
    public void billingsVipStateBecomesTheAppsVipState() {
        VipStatusObserver.INSTANCE.onChanged(true);
        assertTrue(Vip.INSTANCE.isVip());
        assertEquals(Boolean.TRUE, Vip.INSTANCE.getVipLiveData().getValue());

        VipStatusObserver.INSTANCE.onChanged(null);
        assertFalse(Vip.INSTANCE.isVip());
    }
}
