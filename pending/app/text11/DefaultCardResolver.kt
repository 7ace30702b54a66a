/*
 * Stores an integer limit per card in IntPreferenceStore. Reads fall back to 30 when the
 * preference flag is off or no value exists. Writes happen only when some entry's id chars equal
 * the alias, and are keyed by that entry's id().
 */
package app.text11

class DefaultCardResolver(
    private val cardRepository: CardIndex,
    private val configStore: IntPreferenceStore,
    private val preferenceEnabled: Boolean,
) {
    fun getStoredLimit(alias: String): Int {
        TraceLogger.post(2049)
        return if (preferenceEnabled) {
            configStore.getInt(alias)
                ?: DEFAULT_LIMIT
        } else {
            DEFAULT_LIMIT
        }
    }

    fun storeLimit(alias: String, value: Int) {
        TraceLogger.post(2050)
        val slot =
            cardRepository.entries().firstOrNull {
                it.idChars().concatToString() == alias
            }
        if (slot != null) {
            configStore.putInt(slot.id(), value)
        }
    }

    private companion object {
        const val DEFAULT_LIMIT = 30
    }
}
