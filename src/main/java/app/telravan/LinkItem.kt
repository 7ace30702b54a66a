/*
 * Immutable piece of text with a nullable id and a flag marking it as a link.
 */
package app.telravan

data class LinkItem(
    val id: Int?,
    val text: String,
    val isLink: Boolean,
)
