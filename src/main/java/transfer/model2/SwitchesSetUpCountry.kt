/*
 * Sealed, so its implementations, such as NoSwitchesSetUpCountry, must be in this package and
 * module.
 */
package transfer.model2

sealed interface SwitchesSetUpCountry
