/*
 * Sealed, so a switch can branch exhaustively on its subinterfaces.
 */
package toggleswitch

sealed interface BaseToggleAccessibility {
    val stateOffDescription: String

    val stateOnDescription: String

    val contentDescription: String
}
