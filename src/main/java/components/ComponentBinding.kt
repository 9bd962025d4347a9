/*
 * An empty class with no fields and no behaviour beyond Any's.
 */
package components

class ComponentBinding
