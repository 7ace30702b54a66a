/*
 * Carries the optional description FlameIcon passes to Icon and checks before making the icon
 * focusable.
 */
package app.components.icon

data class IconAccessibility(
    val contentDescription: String? = null,
)
