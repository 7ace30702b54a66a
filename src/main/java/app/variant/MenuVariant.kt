/*
 * A closed set of three singleton menu variants, allowing exhaustive when matches.
 */
package app.variant

sealed interface MenuVariant {

    object Primary : MenuVariant
    object Secondary : MenuVariant
    object Tertiary : MenuVariant
}
