/*
 * Tests the int-keyed sparse map: sorted insertion and replacement, reading past and reusing
 * tombstoned slots, growth from either direction, independent clones and toString. The keys helper
 * copies only the first getSize() keys, because the backing array is longer than the live entries.
 */
package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class SparseArrayMapTest {
    private static int[] keys(SparseArrayMap<?> map) {
        return Arrays.copyOf(map.keys, map.getSize());
    }

    @Test
    public void putKeepsKeysSortedAndReplaces() {
        SparseArrayMap<String> map = new SparseArrayMap<>();
        map.put(5, "e");
        map.put(1, "a");
        map.put(9, "i");
        map.put(3, "c");
        // Putting key 3 again replaces its value in place, so there are still four keys.
        map.put(3, "C");
        assertArrayEquals(new int[] {1, 3, 5, 9}, keys(map));
        assertEquals("C", map.get(3, null));
        assertEquals("i", map.get(9, null));
        assertEquals("none", map.get(4, "none"));
    }

    @Test
    public void tombstonedSlotReadsAbsentAndIsReused() {
        SparseArrayMap<String> map = new SparseArrayMap<>();
        map.put(1, "a");
        map.put(3, "c");
        map.put(5, "e");
        // Writing TOMBSTONE straight into the value array marks index 1 as removed without calling
        // a remove method.
        map.values[1] = SparseArrayMap.TOMBSTONE;
        assertEquals("none", map.get(3, "none"));
        // Key 2 sorts between 1 and 5, so it lands in the tombstoned slot at index 1 and
        // overwrites key 3 instead of shifting entries; the keys become {1, 2, 5}.
        map.put(2, "b");
        assertArrayEquals(new int[] {1, 2, 5}, keys(map));
        assertEquals("b", map.get(2, null));
    }

    @Test
    public void growsPastTenInAndOutOfOrder() {
        SparseArrayMap<Integer> ascending = new SparseArrayMap<>();
        SparseArrayMap<Integer> descending = new SparseArrayMap<>();
        // Ascending puts always append at the end, while descending puts insert at index 0 and
        // shift every entry, so both growth paths run well past the initial capacity.
        for (int i = 0; i < 40; i++) {
            ascending.put(i, i);
            descending.put(39 - i, 39 - i);
        }
        assertEquals(40, ascending.getSize());
        assertEquals(40, descending.getSize());
        for (int i = 0; i < 40; i++) {
            assertEquals(Integer.valueOf(i), ascending.get(i, null));
            // keyAt and valueAt follow sorted order whatever the insertion order was.
            assertEquals(i, descending.keyAt(i));
            assertEquals(Integer.valueOf(i), descending.valueAt(i));
        }
    }

    @Test
    public void cloneChangesIndependently() {
        SparseArrayMap<String> map = new SparseArrayMap<>();
        map.put(1, "a");
        SparseArrayMap<String> copy = map.clone();
        // Changing the copy must leave the original's arrays untouched.
        copy.put(1, "z");
        copy.put(0, "y");
        assertEquals("a", map.get(1, null));
        assertNull(map.get(0, null));
        assertEquals("z", copy.get(1, null));
    }

    @Test
    public void toStringListsEntriesAndMarksItself() {
        SparseArrayMap<Object> map = new SparseArrayMap<>();
        assertEquals("{}", map.toString());
        map.put(2, "b");
        // A map that holds itself prints as "(this Map)" instead of recursing without end.
        map.put(7, map);
        assertEquals("{2=b, 7=(this Map)}", map.toString());
    }
}
