/*
 * Sealed state type; GenericError is a data object, so it is a single instance with no fields.
 */
package blik.settings

sealed interface PaymentsSettingsState {
    data object GenericError : PaymentsSettingsState
}
