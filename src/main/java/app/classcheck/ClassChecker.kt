/*
 * A single check that takes a class name and a Class and returns a Boolean.
 */
package app.classcheck

interface ClassChecker {
    fun <T> hasClassNamed(
        className: String,
        obfuscatedClass: Class<T>,
    ): Boolean
}
