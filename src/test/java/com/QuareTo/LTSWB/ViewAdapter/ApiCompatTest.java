/*
 * Checks ApiCompat's wrappers. An Optional unwraps to its value, or to null when empty, and the
 * UTC zone keeps the id UTC. A media style is created, and a list's spliterator and the stream
 * built from it keep the list's size and order.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Spliterator;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatTest {
    @Test
    public void wrapsPlatformAndJdkCalls() {
        assertEquals("a", ApiCompat.unwrapOptional(Optional.of("a")));
        assertNull(ApiCompat.unwrapOptional(Optional.empty()));
        assertEquals("UTC", ApiCompat.getUtcTimeZone().getID());
        assertNotNull(ApiCompat.createMediaStyle());

        List<String> list = Arrays.asList("x", "y", "z");
        Spliterator s = ApiCompat.toSpliterator(list);
        // The expected flags are 1296 combined with SIZED and SUBSIZED, and estimateSize gives the
        // exact count of three.
        assertEquals(1296 | Spliterator.SIZED | Spliterator.SUBSIZED, s.characteristics());
        assertEquals(3, s.estimateSize());
        assertEquals(list, ApiCompat.toStream(() -> ApiCompat.toSpliterator(list)).collect(Collectors.toList()));
    }
}
