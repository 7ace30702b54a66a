/*
 * Tags by the runtime class's simple name, so subclasses report their own name.
 */
package util.extensions

fun Any.logTag(): String = this::class.java.simpleName
