/*
 * Declares one method that creates an object of any type, or null.
 */
package runtime

interface ComponentSource {
    fun create(): Any?
}
