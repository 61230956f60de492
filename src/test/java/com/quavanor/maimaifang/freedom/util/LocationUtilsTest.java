/*
 * Checks two LocationUtils helpers: formatDistance, which turns two latitude/longitude pairs into
 * a distance label, and parseDoubleOrZero, which reads a stored coordinate. Each distance is built
 * by putting both points on the equator and moving the second one east by a chosen number of
 * metres.
 */
package com.quavanor.maimaifang.freedom.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The distance label the property lists show beside each property. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {
    /** Degrees of longitude along the equator for a given number of metres. */
    private static double lng(double metres) {
        // Arc length divided by the equatorial radius gives radians, which are then turned into
        // degrees; for example, 850 m comes to about 0.00764 degrees.
        return Math.toDegrees(metres / 6378137.0);
    }

    @Test
    public void formatsMetresKilometresAndTheTenKilometreBoundary() {
        assertEquals("", LocationUtils.formatDistance(0, 120, 0, 120));
        assertEquals("850m", LocationUtils.formatDistance(0, 0, 0, lng(850)));
        assertEquals("2.3km", LocationUtils.formatDistance(0, 0, 0, lng(2345)));
        assertEquals("10km", LocationUtils.formatDistance(0, 0, 0, lng(10000)));
        assertEquals("12km", LocationUtils.formatDistance(0, 0, 0, lng(12345)));
    }

    @Test
    public void storedCoordinatesFallBackToZero() {
        assertEquals(0.0, LocationUtils.parseDoubleOrZero(""), 0);
        assertEquals(0.0, LocationUtils.parseDoubleOrZero("north"), 0);
        assertEquals(31.2, LocationUtils.parseDoubleOrZero("31.2"), 0);
    }
}
