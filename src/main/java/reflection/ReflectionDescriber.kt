/*
 * Formats a constructor's signature as text; a constructor with no parameters gives the declaring
 * class name followed by ().
 */
package reflection

import java.lang.reflect.Constructor

object ReflectionDescriber {
    /** The declaring class and the parameter types, e.g. `pkg.Cls(java.lang.String, int)`. */
    fun describe(constructor: Constructor<*>): String =
        constructor.declaringClass.name + constructor.parameterTypes.joinToString(", ", "(", ")") { it.typeName }
}
