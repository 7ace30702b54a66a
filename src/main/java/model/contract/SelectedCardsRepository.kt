package model.contract

import identifiable.list.IdentifiableEntry

/**
 * Keeps the id of the selected card (getId, add, remove of IdentifiableEntry).
 */
interface SelectedCardsRepository : IdentifiableEntry
