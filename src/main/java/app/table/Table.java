/*
 * Reads a table stored in a ByteBuffer. The constructor creates the shared Codec.instance if it is
 * missing. init finds the vtable at pos minus the int stored at pos, and reads the vtable length
 * from its first short. A null buffer zeroes all of these.
 */
package app.table;

import java.nio.ByteBuffer;

import app.codec.Codec;

public class Table {
    public int vtableLength;
    public ByteBuffer bb;
    public int pos;
    public int vtableStart;

    public Table() {
        if (Codec.instance == null) {
            Codec.instance = new Codec();
        }
    }

    public final int __offset(int vtableOffset) {
        // Offsets at or past the vtable length give 0, meaning the field is absent.
        return vtableOffset < this.vtableLength ? this.bb.getShort(this.vtableStart + vtableOffset) : 0;
    }

    // Points this table at pos and reads its vtable start and length.
    public final void init(int pos, ByteBuffer buffer) {
        this.bb = buffer;
        short length = 0;
        if (buffer != null) {
            this.pos = pos;
            this.vtableStart = pos - this.bb.getInt(pos);
            length = this.bb.getShort(this.vtableStart);
        } else {
            this.pos = 0;
            this.vtableStart = 0;
        }
        this.vtableLength = length;
    }
}
