/*
 * An object pool contract: acquire returns an instance or null, and release hands one back and
 * returns a Boolean.
 */
package pool

interface Pool {
    fun release(instance: Any): Boolean

    fun acquire(): Any?
}
