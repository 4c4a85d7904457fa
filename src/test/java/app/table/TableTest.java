/*
 * Tests the table reader against a hand-built 24-byte buffer: field offsets from the vtable, a
 * vector count read through a field, and zero when the vtable is too short or the buffer is null.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.codec.Codec;

import java.nio.ByteBuffer;

import org.junit.Test;

public class TableTest {
    /** A vtable of the given length at 0, the table at 8 and, when field 6 is there, a vector at 20. */
    private static ByteBuffer buffer(short vtableLength) {
        ByteBuffer bb = ByteBuffer.allocate(24);
        bb.putShort(0, vtableLength);
        bb.putShort(4, (short) 4);
        bb.putShort(6, (short) 4);
        // The table at 8 holds soffset 8, so its vtable sits at 8 - 8 = 0.
        bb.putInt(8, 8);
        // Field 6 points to 12, whose relative offset 8 leads to the vector at 20 with length 3.
        bb.putInt(12, 8);
        bb.putInt(20, 3);
        return bb;
    }

    @Test
    public void readsFieldOffsetAndCount() {
        IntTable table = new IntTable();
        // Creating the first table must already have set up the shared Codec.
        assertNotNull(Codec.instance);
        table.init(8, buffer((short) 8));
        assertEquals(4, table.__offset(6));
        assertEquals(3, table.getCount());
    }

    @Test
    public void absentFieldAndNullBufferReadAsZero() {
        IntTable table = new IntTable();
        table.init(8, buffer((short) 6));
        // With vtable length 6, field 4 still reads 4, but field 6 lies past the end, so the count
        // is 0.
        assertEquals(4, table.__offset(4));
        assertEquals(0, table.getCount());
        table.init(8, null);
        assertEquals(0, table.__offset(4));
        assertEquals(0, table.getCount());
    }
}
