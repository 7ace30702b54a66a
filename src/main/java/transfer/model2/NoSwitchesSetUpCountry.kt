/*
 * Singleton SwitchesSetUpCountry value that SwitchesSetUpModel uses by default.
 */
package transfer.model2

object NoSwitchesSetUpCountry : SwitchesSetUpCountry
