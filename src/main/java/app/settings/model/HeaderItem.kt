/*
 * Declares description, item and title strings, which HeaderTag builds from its type.
 */
package app.settings.model

interface HeaderItem {
    val description: String
    val item: String
    val title: String
}
