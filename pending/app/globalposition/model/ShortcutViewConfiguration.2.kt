package app.globalposition.model

/**
 * Data class: equals and hashCode cover code, visibility and order together.
 */
data class ShortcutViewConfiguration(
    val code: String,
    val isVisible: Boolean,
    val presentationOrder: Int
)
