/*
 * A fixed-capacity last-in, first-out store of reusable objects. Release pushes into the next free
 * slot, and acquire pops the most recent one and clears its slot.
 */
package pool

open class ObjectPool : Pool {
    val pool: Array<Any?>
    var size = 0

    constructor() {
        this.pool = arrayOfNulls(256)
    }

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.pool = arrayOfNulls(maxPoolSize)
    }

    /**
     * Rejects an instance already held, compared by identity. Returns false without storing when
     * all slots are full.
     */
    override fun release(instance: Any): Boolean {
        val inPool = pool.take(size).any { it === instance }
        if (inPool) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    /**
     * Skips the duplicate check and silently drops the instance when the pool is full.
     */
    open fun releaseUnchecked(instance: Any?) {
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }

    override fun acquire(): Any? {
        if (size > 0) {
            size--
            val lastIndex = size
            val result = pool[lastIndex]
            pool[lastIndex] = null
            return result
        } else {
            return null
        }
    }
}
