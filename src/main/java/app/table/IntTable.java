package app.table;

public final class IntTable extends Table {

    // Field 6 holds a relative offset to a vector; the first int there is returned.
    public final int getCount() {
        // Zero means the field is absent and the count is 0.
        int offset = this.__offset(6);
        int vector = offset + this.pos;
        // The stored int is relative to its own position, so it is added to vector.
        return offset != 0 ? this.bb.getInt(this.bb.getInt(vector) + vector) : 0;
    }
}
