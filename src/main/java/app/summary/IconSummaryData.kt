/*
 * Value holder for an icon's name and optional URL, compared field by field.
 */
package app.summary

data class IconSummaryData(
    val name: CharSequence,
    val url: CharSequence?
)
