/*
 * An empty class; it declares no state or methods of its own.
 */
package components

class ComponentPart
