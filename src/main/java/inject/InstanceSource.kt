/*
 * Supplies an object of any type, or null, each time create() is called.
 */
package inject

interface InstanceSource {
    fun create(): Any?
}
