/*
 * Declares a contract for any type that exposes a single string value.
 */
package app.value

interface NamedValue {

    val value: String
}
