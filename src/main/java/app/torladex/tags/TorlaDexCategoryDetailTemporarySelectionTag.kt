package app.torladex.tags

/**
 * Temporary selection tag for the category detail
 */
data class TorlaDexCategoryDetailTemporarySelectionTag(
    val temporarySelectionChip: String = "categoryDetailTemporarySelectionChip"
)
