/*
 * Declares one method that produces an object of any type, or null.
 */
package objects

interface ObjectFactory {
    fun newInstance(): Any?
}
