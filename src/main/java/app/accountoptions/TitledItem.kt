/*
 * Sealed supertype giving every detail row a non-null title string.
 */
package app.accountoptions

sealed interface TitledItem {
    val title: String
}
