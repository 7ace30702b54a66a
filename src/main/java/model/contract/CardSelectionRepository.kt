package model.contract

import identifiable.list.IdentifiableEntry

/**
 * Keeps the id of the card selected in the cards screens (getId, add, remove of
 * IdentifiableEntry).
 */
interface CardSelectionRepository : IdentifiableEntry
