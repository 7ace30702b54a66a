/*
 * Sealed contract for alert kinds, each of which supplies a title.
 */
package gp.model

sealed interface AlertType {
    val title: String
}
