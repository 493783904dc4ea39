/*
 * Checks the array and collection wrappers in ArraysKt and CollectionsKt by their results on small
 * inputs: copies at offsets with range checks, joining with separators and brackets, and sorting
 * into a new list. It also covers minimum, zip, drop, a size default and addAll.
 */
package com.QuareTo.LTSWB.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WrappersTest {
    @Test
    public void arrayWrappers() {
        int[] dst = new int[4];
        // Three elements from source index 0 up to 3 land at destination offset 1, so {0,0,0,0}
        // becomes {0,1,2,3}; a range of two into a one-slot array throws instead.
        ArraysKt.copyInto(new int[]{1, 2, 3}, dst, 1, 0, 3);
        assertArrayEquals(new int[]{0, 1, 2, 3}, dst);
        assertThrows(IndexOutOfBoundsException.class, () -> ArraysKt.copyInto(new int[]{1, 2}, new int[1], 0, 0, 2));

        Object[] to = new Object[3];
        ArraysKt.copyInto(new Object[]{"a", "b", "c"}, to, 5, 1, 2, 2 | 8);
        assertArrayEquals(new Object[]{"b", "c", null}, to);

        StringBuilder sb = new StringBuilder();
        ArraysKt.joinTo(new Object[]{"a", "b"}, sb, null);
        assertEquals("<a, b>", sb.toString());
        assertEquals("1, 2", ArraysKt.joinToString(new Object[]{1, 2}));

        Object[] unsorted = {3, 1, 2};
        assertEquals(Arrays.asList(1, 2, 3), ArraysKt.sortedWith(unsorted, (x, y) -> ((Integer) x) - ((Integer) y)));
        // sortedWith returns a new sorted list and leaves the array in its original order.
        assertArrayEquals(new Object[]{3, 1, 2}, unsorted);
    }

    @Test
    public void collectionWrappers() {
        assertNull(CollectionsKt.minOrNull(new ArrayList<Integer>()));
        assertEquals(Integer.valueOf(1), CollectionsKt.minOrNull(new ArrayList<>(Arrays.asList(3, 1))));
        // zip stops at the shorter input: three numbers and two letters give two pairs.
        assertEquals(2, CollectionsKt.zip(Arrays.asList(1, 2, 3), new ArrayList<>(Arrays.asList("a", "b"))).size());
        assertThrows(IllegalArgumentException.class, () -> CollectionsKt.drop(Collections.singletonList(1), -1));
        // A lambda Iterable is not a Collection, so the default of 10 comes back instead of a
        // size.
        assertEquals(10, CollectionsKt.collectionSizeOrDefault(() -> Collections.emptyIterator()));
        assertEquals("a-b", CollectionsKt.joinToString(Arrays.asList("a", "b"), "-", null, null, null, 2 | 4));
        assertEquals("[a, b]", CollectionsKt.joinToString(Arrays.asList("a", "b"), null, "[", "]", null, 1));
        List<Object> l = new ArrayList<>();
        CollectionsKt.addAll(l, new Object[]{1, 2});
        assertEquals(2, l.size());
    }
}
