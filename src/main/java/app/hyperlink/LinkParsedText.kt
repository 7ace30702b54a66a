/*
 * Holds the markup-free text, with link texts paired to targets by index.
 */
package app.hyperlink

data class LinkParsedText(
    val cleanText: CharSequence,
    val listLinks: List<String>,
    val listTargets: List<String>
)
