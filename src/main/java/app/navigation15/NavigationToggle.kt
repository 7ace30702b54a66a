/*
 * Single-method contract that reports, without arguments, whether something is available.
 */
package app.navigation15

interface NavigationToggle {

    fun isAvailable(): Boolean
}
