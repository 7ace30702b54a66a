/*
 * Single-method contract for objects that support a no-argument remove().
 */
package app.login

interface Removable {
    fun remove()
}
