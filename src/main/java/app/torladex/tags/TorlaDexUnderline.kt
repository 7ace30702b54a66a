/*
 * Holds one CharSequence that defaults to a single underscore.
 */
package app.torladex.tags

data class TorlaDexUnderline(
    val underline: CharSequence = "_"
)
