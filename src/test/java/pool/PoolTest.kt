package pool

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
            assertFalse(pool.release(Any()))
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
    fun aSizeOfZeroThrows() {
        assertThrows(IllegalArgumentException::class.java) { ObjectPool(0) }
        assertThrows(IllegalArgumentException::class.java) { SynchronizedObjectPool(0) }
    }
}
