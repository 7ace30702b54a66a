/*
 * Counts global search hits in three categories.
 */
package globalsearch

data class SearchCounterModel(
    val actionsCounter: Int = 0,
    val helpCounter: Int = 0,
    val movementsCounter: Int = 0
) {
    fun getTotal(): Int {
        return listOf(actionsCounter, helpCounter, movementsCounter).sum()
    }

    /**
     * True when at least two counters exceed zero. For example, (1,0,3) gives true and (2,0,0)
     * gives false.
     */
    fun hasTwoPositiveCounters(): Boolean {
        return actionsCounter > 0 && helpCounter > 0 ||
                actionsCounter > 0 && movementsCounter > 0 ||
                helpCounter > 0 && movementsCounter > 0
    }
}
