/*
 * Holds FlameIcon's optional click callback; when it is null, no clickable modifier is added.
 */
package app.components.icon

data class IconInteraction(
    val onClick: (() -> Unit)? = null,
)
