package pool

class SynchronizedObjectPool(maxPoolSize: Int) : ObjectPool(maxPoolSize) {
    val lock = Any()

    /**
     * All calls take the same lock object, so the size check and the slot write run as one step.
     */
    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun releaseUnchecked(instance: Any?) {
        synchronized(lock) {
            super.releaseUnchecked(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
