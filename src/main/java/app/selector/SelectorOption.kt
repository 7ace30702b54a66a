/*
 * State texts, an optional label and an enabled flag that SelectorHorizontal reads for a row.
 */
package app.selector

interface SelectorOption {
    val unselectedText: String
    val selectedText: String
    val contentDescription: String?
    val isEnabled: Boolean
}
