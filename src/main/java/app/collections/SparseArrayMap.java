/*
 * Maps int keys to values using two parallel arrays kept in ascending key order, so lookups
 * binary-search the first size slots. put appends directly when the key is larger than every
 * stored key; otherwise it falls back to insert. insert overwrites an existing key, reuses a
 * TOMBSTONE slot at the insertion point, or shifts later entries right. get treats a TOMBSTONE
 * value as absent, and keyAt and valueAt give positional access for iteration and toString.
 */
package app.collections;

import app.util.IntArrays;

public final class SparseArrayMap<E> implements Cloneable {

    // Marker value; a slot holding it counts as empty.
    public static final Object TOMBSTONE = new Object();
    /**
     * Number of used slots: entries below index size are sorted by key, and slots beyond it are
     * spare capacity.
     */
    public int size;
    public int[] keys;
    public Object[] values;

    public SparseArrayMap() {
        int n = IntArrays.idealSize(10);
        this.keys = new int[n];
        this.values = new Object[n];
    }

    public final void put(int key, E value) {
        int s = this.size;
        // Keys must stay strictly ascending, so an equal or smaller key goes through insert; e.g.
        // with keys {3, 7}, putting 5 or 7 does not append.
        if (s != 0 && key <= this.keys[s - 1]) {
            this.insert(key, value);
            return;
        }

        // When the arrays are full, they are replaced by larger ones sized by IntArrays.idealSize,
        // and every old slot is copied before the append.
        if(s >= this.keys.length) {
            int n = IntArrays.idealSize(s + 1);
            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
            this.keys = nkeys;
            this.values = nvalues;
        }
        this.keys[s] = key;
        this.values[s] = value;
        this.size = s + 1;
    }

    @Override
    public final SparseArrayMap<E> clone() {
        try {
            @SuppressWarnings("unchecked")
            SparseArrayMap<E> clone = (SparseArrayMap<E>) super.clone();
            // The arrays are copied so that inserts and overwrites on the clone do not touch this
            // map, though both still share the value objects.
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final E get(int key, E valueIfKeyNotFound) {
        int i = IntArrays.binarySearch(this.keys, this.size, key);
        if (i < 0 || this.values[i] == TOMBSTONE) {
            return valueIfKeyNotFound;
        }
        return (E) this.values[i];
    }

    public final int keyAt(int index) {
        return this.keys[index];
    }

    public final void insert(int key, E value) {
        int i = IntArrays.binarySearch(this.keys, this.size, key);

        if (i >= 0) {
            this.values[i] = value;
        } else {
            // Not found: ~i is the insertion point.
            i = ~i;

            // A TOMBSTONE at the insertion point can take the new key in place without shifting,
            // because it already sits between the neighbouring keys; e.g. with keys {2, 5
            // (TOMBSTONE), 9}, inserting 4 lands at index 1 and overwrites that slot.
            if(i >= this.size || this.values[i] != TOMBSTONE) {
                if (this.size >= this.keys.length) {
                    int n = IntArrays.idealSize(this.size + 1);
                    int[] nkeys = new int[n];
                    Object[] nvalues = new Object[n];
                    System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                    System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                    this.keys = nkeys;
                    this.values = nvalues;
                }

                int n = this.size - i;
                if (n != 0) {
                    // Shifting the entries from i onward one slot right frees index i and keeps
                    // the keys sorted.
                    System.arraycopy(this.keys, i, this.keys, i + 1, n);
                    System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
                }
                this.keys[i] = key;
                this.values[i] = value;
                ++this.size;
            } else {
                this.keys[i] = key;
                this.values[i] = value;
            }
        }
    }

    public final int getSize() {
        return this.size;
    }

    public final E valueAt(int index) {
        return (E) this.values[index];
    }

    @Override
    public final String toString() {
        if (this.getSize() <= 0) {
            return "{}";
        } else {
            StringBuilder builder = new StringBuilder(this.size * 28);
            builder.append('{');
            for(int i = 0; i < this.size; ++i) {
                if (i > 0) {
                    builder.append(", ");
                }

                int key = this.keyAt(i);
                builder.append(key);
                builder.append('=');
                E value = this.valueAt(i);
                // A map stored inside itself prints a placeholder instead of recursing forever.
                if (value != this) {
                    builder.append(value);
                } else {
                    builder.append("(this Map)");
                }
            }
            builder.append('}');
            return builder.toString();
        }
    }
}
