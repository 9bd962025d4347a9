/*
 * An immutable pair of two untyped, nullable values.
 */
package com.lantefen.i3dadi

class InputPair(val first: Any?, val second: Any?)
