/*
 * Builds an IconClickSource from an optional source, with onClick defaulting to null.
 */
package app.navbar.icon

class IconClickBuilder(
    source: IconClickSource? = null
) {

    var onClick: (() -> Unit)? = (source?.onClick) ?: NoIconClick.onClick

    fun build(): IconClickSource = IconInteraction(
        onClick = onClick
    )
}
