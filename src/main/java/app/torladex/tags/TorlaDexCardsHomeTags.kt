package app.torladex.tags

/**
 * Suffixes added to the tags of the home cards, so each card's sections can be told apart.
 */
data class TorlaDexCardsHomeTags(
    val budgetSuffix: String = "_budget",
    val savingsSuffix: String = "_savings"
)
