/*
 * Tests that the suppressor attaches the second throwable to the first as suppressed, rejects null
 * on either side, and that its random source gives varied values in range.
 */
package app.throwable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import kotlin.random.Random;

import org.junit.Test;

public class ThrowableSuppressorTest {
    @Test
    public void addSuppressedAttachesSecondToFirst() {
        Throwable cause = new IllegalStateException("cause");
        Throwable other = new RuntimeException("other");
        new ThrowableSuppressor().addSuppressed(cause, other);
        assertArrayEquals(new Throwable[] {other}, cause.getSuppressed());
    }

    @Test
    public void addSuppressedRejectsNull() {
        ThrowableSuppressor suppressor = new ThrowableSuppressor();
        // Either argument being null must throw NullPointerException.
        assertThrows(NullPointerException.class, () -> suppressor.addSuppressed(null, new RuntimeException()));
        assertThrows(NullPointerException.class, () -> suppressor.addSuppressed(new RuntimeException(), null));
    }

    @Test
    public void createRandomGivesRandomNumbersInRange() {
        Random random = new ThrowableSuppressor().createRandom();
        Set<Integer> seen = new HashSet<>();
        // 200 draws from [10, 20) must all stay in range and hit more than five of the ten values,
        // a loose check that the source is not constant.
        for (int i = 0; i < 200; i++) {
            int n = random.nextInt(10, 20);
            assertTrue(n >= 10 && n < 20);
            seen.add(n);
        }
        assertTrue(seen.size() > 5);
    }
}
