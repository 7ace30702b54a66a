package app.text11

/**
 * In-memory list of [CardEntry] objects, matched by their label.
 *
 * [register] reports `true` when the repository already holds a slot with the card's label;
 * otherwise the card is kept in the list. [find] returns a kept card and removes it from the list.
 */
class CardRegistry(private val repository: CardRepository) {
    @Synchronized
    fun register(card: CardEntry): Boolean {
        return try {
            val labelStr = String(card.label)
            // Blocks on the repository while holding this lock; a label already stored is never
            // added.
            val existingSlot: CardSlot? = repository.loadCards(null).blockingGet()
                .firstOrNull { it.label == labelStr }
            if (existingSlot != null) return true
            items.add(card)
            false
        } catch (e: Exception) {
            false
        }
    }

    @Synchronized
    fun find(label: String): CardEntry? = items.firstOrNull { String(it.label) == label }?.also {
        // Removes every entry with this label, not only the one returned.
        items.removeAll { entry -> String(entry.label) == label }
    }

    private val items = java.util.ArrayList<CardEntry>()
}
