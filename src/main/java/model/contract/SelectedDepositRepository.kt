package model.contract

import identifiable.list.IdentifiableEntry

/**
 * Keeps the id of the selected deposit (getId, add, remove of IdentifiableEntry).
 */
interface SelectedDepositRepository : IdentifiableEntry
