package app.globalposition.model

/**
 * From the DTO, a missing code becomes empty, visibility true and order -1. Data class: equals and hashCode
 * cover code, visibility and order together.
 */
data class ShortcutViewConfiguration(
    val code: String,
    val isVisible: Boolean,
    val presentationOrder: Int
)
