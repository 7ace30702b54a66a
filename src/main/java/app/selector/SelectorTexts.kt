/*
 * Visible text of a selector row: the required option label and an optional ISO text.
 */
package app.selector

interface SelectorTexts {
    val optionText: String
    val isoText: String?
}
