/*
 * Fallback link with empty text and no content description; other members keep LinkConfig's
 * defaults.
 */
package app.figures

object DefaultLinkConfig : LinkConfig {
    override val linkText: CharSequence = ""
    override val linkContentDescription: CharSequence? = null
}
