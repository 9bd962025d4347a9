/*
 * Runs the same checks on ObjectPool and SynchronizedObjectPool, each built by pools() with room
 * for two: acquire order, a full pool, a repeated release and a zero size. A further check covers
 * the synchronized pool's locking.
 */
package pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoolTest {
    private fun pools(): List<Pool> = listOf(ObjectPool(2), SynchronizedObjectPool(2))

    @Test
    fun lastReleasedIsAcquiredFirstAndAFullPoolRefuses() {
        for (pool in pools()) {
            val a = Any()
            val b = Any()
            assertTrue(pool.release(a))
            assertTrue(pool.release(b))
            // The pool already holds two objects, so a third release must return false.
            assertFalse(pool.release(Any()))
            // Acquire gives back the most recent release first, b then a, then null once the pool
            // is empty.
            assertSame(b, pool.acquire())
            assertSame(a, pool.acquire())
            assertNull(pool.acquire())
        }
    }

    @Test
    fun releasingTheSameObjectTwiceThrows() {
        for (pool in pools()) {
            val a = Any()
            pool.release(a)
            assertThrows(IllegalStateException::class.java) { pool.release(a) }
        }
    }

    @Test
    fun synchronizedReleaseUncheckedWaitsForTheLock() {
        val pool = SynchronizedObjectPool(2)
        val a = Any()
        val releasing = Thread { pool.releaseUnchecked(a) }
        // While lock is held here the release thread cannot finish, so size is still 0 after the
        // 200 ms join; the plain join after the block waits for it.
        synchronized(pool.lock) {
            releasing.start()
            releasing.join(200)
            assertEquals(0, pool.size)
        }
        releasing.join()
        assertSame(a, pool.acquire())
    }

    @Test
    fun aSizeOfZeroThrows() {
        assertThrows(IllegalArgumentException::class.java) { ObjectPool(0) }
        assertThrows(IllegalArgumentException::class.java) { SynchronizedObjectPool(0) }
    }
}
