/*
 * Checks UnitUtils.toBeaufortScale at sample wind speeds: 0.2 gives force 0 and 0.3 force 1, 12
 * gives 6, and 40 reaches the top force 12.
 */
package com.evbebex.weather.support;

import static org.junit.Assert.assertEquals;

import com.evbebex.weather.utils.UnitUtils;

import org.junit.Test;

public class SupportRulesTest {
    @Test
    public void windSpeedsMapOntoTheBeaufortScale() {
        assertEquals(0, UnitUtils.INSTANCE.toBeaufortScale(0.2f));
        assertEquals(1, UnitUtils.INSTANCE.toBeaufortScale(0.3f));
        assertEquals(6, UnitUtils.INSTANCE.toBeaufortScale(12f));
        assertEquals(12, UnitUtils.INSTANCE.toBeaufortScale(40f));
    }
}
