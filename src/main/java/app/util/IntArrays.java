package app.util;

public final class IntArrays {
    /**
     * Rounds need up so that the array's bytes, with 12 bytes of overhead, fill a power of two.
     */
    public static int idealSize(int need) {
        // Example: need 6 is 24 bytes, which rounds up to 64 - 12 = 52 bytes, giving 13 ints.
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    /**
     * Searches keys[0..size); gives the key's index, or ~insertionPoint when it is absent.
     */
    public static int binarySearch(int[] keys, int size, int key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (keys[mid] < key) {
                lo = mid + 1;
            } else if (keys[mid] > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // ~lo is negative even when lo is 0, so any negative result means absent.
        return ~lo;
    }
}
