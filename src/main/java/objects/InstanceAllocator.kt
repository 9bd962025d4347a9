/*
 * A single shared allocator, built when the companion object initializes. allocate returns an
 * object whose fields keep their default values, because no constructor runs.
 */
package objects

import java.lang.reflect.Method

/** Makes instances without running a constructor, through sun.misc.Unsafe found reflectively. */
class InstanceAllocator private constructor(private val unsafe: Any, private val allocateInstance: Method) {
    fun allocate(clazz: Class<*>): Any = allocateInstance.invoke(unsafe, clazz)

    companion object {
        @JvmField
        val INSTANCE: InstanceAllocator = Class.forName("sun.misc.Unsafe").let { unsafeClass ->
            val field = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }
            InstanceAllocator(field.get(null), unsafeClass.getMethod("allocateInstance", Class::class.java))
        }
    }
}
