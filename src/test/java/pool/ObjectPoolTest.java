/*
 * Checks that ObjectPool hands back instances last-in first-out and refuses releases beyond its
 * capacity. It also checks that releasing an instance already in the pool, or building a pool with
 * a size below one, throws.
 */
package pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {

    @Test
    public void theLastReleasedIsAcquiredFirstAndAFullPoolRefuses() {
        ObjectPool pool = new ObjectPool(2);
        Object first = new Object();
        Object second = new Object();
        assertTrue(pool.release(first));
        assertTrue(pool.release(second));
        // Capacity 2 is already filled by the two releases, so the third release returns false and
        // the object is not kept.
        assertFalse(pool.release(new Object()));
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        // Both stored instances have been taken, so acquire returns null.
        assertNull(pool.acquire());
    }

    @Test
    public void releasingTwiceOrASizeBelowOneThrows() {
        ObjectPool pool = new ObjectPool(2);
        Object instance = new Object();
        pool.release(instance);
        // The instance is still in the pool, so releasing it again throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> pool.release(instance));
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }
}
