package model.contract

import identifiable.list.IdentifiableEntry

/**
 * Keeps the id of the selected pension product (getId, add, remove of IdentifiableEntry).
 */
interface SelectedPensionProductRepository : IdentifiableEntry
