/*
 * Loads the instruments once and repairs two conditions on that same snapshot. If none is
 * preferred, one is prepared and made the active card. If none is locked, one is removed by id.
 * Setting the active card does not change what the locked check sees.
 */
package app.text11

class CardDefaultUpdater(
    private val instrumentStore: PaymentInstrumentStore,
    private val cardStore: PaymentSessionHolder,
) {
    fun applyDefaults(selectedId: String, removedId: String) {
        val instruments = instrumentStore.loadInstruments(true)
        val hasPreferred = instruments.any { it.isPreferred() }
        if (hasPreferred.not()) {
            // Falls back to the first instrument when no id matches selectedId; an empty list
            // skips the step.
            val newPreferred = instruments.firstOrNull { String(it.idChars()) == selectedId }
                ?: instruments.firstOrNull()
            newPreferred?.also { candidate ->
                candidate.prepare()
                instrumentStore.setActiveCard(candidate.id())
            }
        }

        val hasLocked = instruments.any { it.isLocked() }
        if (hasLocked.not()) {
            // Same fallback as above: with no match for removedId, the first instrument is
            // removed.
            val toRemove = instruments.firstOrNull { String(it.idChars()) == removedId }
                ?: instruments.firstOrNull()
            toRemove?.also { instrumentStore.removeById(it.id()) }
        }
    }
}
