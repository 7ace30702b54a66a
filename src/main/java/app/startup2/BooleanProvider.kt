/*
 * Reports a single enabled flag synchronously through isEnabled.
 */
package app.startup2

interface BooleanProvider {
    fun isEnabled(): Boolean
}
