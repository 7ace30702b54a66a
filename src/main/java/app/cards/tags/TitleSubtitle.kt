/*
 * Pairs a title with a subtitle; neither has a default value.
 */
package app.cards.tags

public data class TitleSubtitle(
    public val title: String,
    public val subtitle: String,
) {
    public companion object
}
