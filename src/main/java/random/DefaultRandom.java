package random;

import kotlin.random.Random;

/**
 * A Random whose bits come from kotlin's default random source.
 */
public final class DefaultRandom extends Random {
    @Override
    public int nextBits(int bitCount) {
        // Ignores this instance; every call draws from the shared Random.Default.
        return Random.Default.nextBits(bitCount);
    }
}
